/*
 * Holds a suggestion's text and click listener and puts both on a single text view when bound.
 */
package co.gov.lantera.views.items;

import android.view.View;
import android.widget.TextView;

import co.gov.lantera.R;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class SuggestionModelBase extends EpoxyModelWithHolder<SuggestionModelBase.SuggestionHolder> {

    String text;

    View.OnClickListener onClickListener;

    @Override public void bind(SuggestionHolder holder) {
        holder.addressText.setText(text);
        // The listener goes on the text view, not the whole item, so only taps on that view reach
        // it.
        holder.addressText.setOnClickListener(onClickListener);
    }

    static class SuggestionHolder extends EpoxyHolder {
        TextView addressText;

        @Override
        protected void bindView(View itemView) {
            addressText = itemView.findViewById(R.id.suggestion_address);
        }
    }
}
