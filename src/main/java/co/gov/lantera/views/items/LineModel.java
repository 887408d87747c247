/*
 * Describes a list row that carries no data of its own, only a fixed layout, for use with an Epoxy
 * controller. With no fields, equals and hashCode depend only on the base class and on whether
 * each listener is set. It follows the same order as the other models here: add to a controller,
 * then bind, with debug checks in the bind hooks.
 */
package co.gov.lantera.views.items;

import android.view.ViewParent;

import co.gov.lantera.R;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class LineModel extends LineModelBase implements GeneratedModel<LineModelBase.LineHolder> {
    private OnModelBoundListener<LineModel, LineModelBase.LineHolder> onBoundListener;
    private OnModelUnboundListener<LineModel, LineModelBase.LineHolder> onUnboundListener;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LineModel)) return false;
        if (!super.equals(o)) return false;
        LineModel that = (LineModel) o;
        if ((onBoundListener == null) != (that.onBoundListener == null)) { return false; }
        if ((onUnboundListener == null) != (that.onUnboundListener == null)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With super hash h and no listeners this gives 961·h; setting only the bound listener
        // gives 961·h + 31.
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LineModel_{}" + super.toString();
    }

    @Override
    protected LineHolder createNewHolder(ViewParent parent) {
        return new LineHolder();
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
    public void handlePreBind(EpoxyViewHolder viewHolder, LineModelBase.LineHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(LineModelBase.LineHolder holder, int position) {
        // Because the listener runs before the check, a change it makes is reported as a change
        // during bind.
        if (onBoundListener != null) {
            onBoundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(LineModelBase.LineHolder holder) {
        // Base cleanup runs before the unbound listener is told.
        super.unbind(holder);
        if (onUnboundListener != null) {
            onUnboundListener.onModelUnbound(this, holder);
        }
    }

    public LineModel setId(long id) {
        // Returns LineModel rather than EpoxyModel so calls can be chained on this type.
        super.id(id);
        return this;
    }

    /**
     * Hands the key to super.id(CharSequence); this class keeps no field for it.
     */
    public LineModel setId(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // The template layout has no views that LineHolder reads.
        return R.layout.template_line;
    }
}
