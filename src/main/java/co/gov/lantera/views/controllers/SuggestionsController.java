/*
 * Shows each geocoding suggestion's label as a tappable row; a tap passes that label to the
 * SuggestionListener.
 */
package co.gov.lantera.views.controllers;

import co.gov.lantera.views.items.SuggestionModel;

import com.airbnb.epoxy.TypedEpoxyController;
import com.esri.arcgisruntime.tasks.geocode.SuggestResult;

import java.util.List;

public class SuggestionsController extends TypedEpoxyController<List<SuggestResult>> {

    private SuggestionListener mListener;

    public SuggestionsController(SuggestionListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void buildModels(List<SuggestResult> suggestions) {

        if (suggestions != null) {
            for (int i = 0; i < suggestions.size(); i++) {

                // Get suggestion text.
                String text = suggestions.get(i).getLabel();

                // Setup item.
                SuggestionModel model = new SuggestionModel();
                // Ids are positions, so a new list of the same size reuses ids and rows rebind
                // only where the text differs.
                model.setId(i);
                model.setText(text);
                // text is captured per row, so a tap reports that row's own label.
                model.setOnClickListener(__ -> mListener.onSuggestionClick(text));
                model.addTo(this);
            }
        }
    }

    public interface SuggestionListener {

        void onSuggestionClick(String text);

    }
}
