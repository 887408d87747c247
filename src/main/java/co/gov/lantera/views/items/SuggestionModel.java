/*
 * Describes one suggestion row, a text and its click listener, for an Epoxy controller, with the
 * fields kept in SuggestionModelBase. Setters mark the model as changing and return it for
 * chaining. equals and hashCode cover the text and whether each listener is set, which Epoxy uses
 * for diffing and for its checks after addTo. Set everything before adding; handlePreBind and
 * handlePostBind fail if the state has changed since.
 */
package co.gov.lantera.views.items;

import android.view.View;
import android.view.ViewParent;

import co.gov.lantera.R;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class SuggestionModel extends SuggestionModelBase implements GeneratedModel<SuggestionModelBase.SuggestionHolder> {
    /**
     * Optional callbacks, run after bind and after unbind respectively when non-null.
     */
    private OnModelBoundListener<SuggestionModel, SuggestionModelBase.SuggestionHolder> onBoundListener;
    private OnModelUnboundListener<SuggestionModel, SuggestionModelBase.SuggestionHolder> onUnboundListener;

    @Override
    public void unbind(SuggestionModelBase.SuggestionHolder holder) {
        // Base cleanup runs before the unbound listener is told.
        super.unbind(holder);
        if (onUnboundListener != null) {
            onUnboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SuggestionModel)) return false;
        if (!super.equals(o)) return false;
        SuggestionModel that = (SuggestionModel) o;
        if ((onBoundListener == null) != (that.onBoundListener == null)) { return false; }
        if ((onUnboundListener == null) != (that.onUnboundListener == null)) { return false; }
        if (text != null ? !text.equals(that.text) : that.text != null) { return false; }
        // Only null-ness counts, so swapping one click listener for another leaves the models
        // equal.
        if ((onClickListener == null) != (that.onClickListener == null)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        // With super hash h, no listeners and a null text, this gives 31^4·h = 923521·h; a set
        // click listener adds 1 at the final step.
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (onClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the text and listener, then the base description.
        return "SuggestionModel_{"
                + "text=" + text
                + ", onClickListener=" + onClickListener
                + "}"
                + super.toString();
    }

    @Override
    protected SuggestionModelBase.SuggestionHolder createNewHolder(ViewParent parent) {
        // A fresh holder per call; addressText is filled in SuggestionHolder.bindView.
        return new SuggestionHolder();
    }

    @Override
    public EpoxyModel id(long id) {
        // Delegates to setId, which calls super.id; calling this.id there would recurse.
        setId(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registration comes first, then the state is recorded for the later bind checks.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, SuggestionModelBase.SuggestionHolder holder, int position) {
        // Fails with this message if the text or a listener's presence changed after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(SuggestionModelBase.SuggestionHolder holder, int position) {
        // Because the listener runs before the check, a change it makes is reported as a change
        // during bind.
        if (onBoundListener != null) {
            onBoundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public SuggestionModel setText(String text) {
        // Calls onMutation() before the field changes, as every setter here does.
        this.onMutation();
        this.text = text;
        return this;
    }

    /**
     * Attached to the text view in bind; only whether it is null affects equality.
     */
    public SuggestionModel setOnClickListener(View.OnClickListener onClickListener) {
        this.onMutation();
        this.onClickListener = onClickListener;
        return this;
    }

    /**
     * Returns SuggestionModel so calls can be chained on this type.
     */
    public SuggestionModel setId(long id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // The layout must contain the suggestion_address text view.
        return R.layout.suggestion;
    }
}
