package core.widgets.material.spinner.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * A single-choice list: the text is picked from the adapter's options, never typed. A tap opens
 * the whole list, whatever is chosen already.
 */
public class DropdownTextView extends AppCompatAutoCompleteTextView {

    public DropdownTextView(Context context) {
        super(context);
        setInputType(InputType.TYPE_NULL);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropDown();
            }
        });
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        super.performFiltering("", keyCode);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && getAdapter() != null && getWindowToken() != null)
            showDropDown();
    }
}
