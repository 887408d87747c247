package co.gov.lantera.views.items;

import android.view.View;
import android.widget.TextView;

import co.gov.lantera.R;

import com.airbnb.epoxy.l;
import com.airbnb.epoxy.n;

public abstract class SuggestionModelBase extends n<SuggestionModelBase.SuggestionHolder> {

    String text;

    View.OnClickListener onClickListener;

    /**
     * The click listener goes on the address text, not on the whole row, so only taps on the text
     * reach it.
     */
    @Override public void a(SuggestionHolder holder) {
        holder.addressText.setText(text);
        holder.addressText.setOnClickListener(onClickListener);
    }

    static class SuggestionHolder extends l {
        TextView addressText;

        @Override
        protected void a(View itemView) {
            addressText = itemView.findViewById(R.id.suggestion_address);
        }
    }
}
