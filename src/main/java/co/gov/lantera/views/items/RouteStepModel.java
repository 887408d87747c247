/*
 * Describes one route step as a list row for an Epoxy controller. Its data sits in
 * RouteStepModelBase: transfer, detail, description and distance texts, a colour, three icon
 * resource ids, three display flags and a click listener. Each setter changes one field and
 * returns this for chaining. equals and hashCode cover every data field and, for the listeners,
 * only whether each is set, which Epoxy's diffing and checks rely on. Fields must be set before
 * addTo; the bind hooks fail if they change afterwards.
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

public class RouteStepModel extends RouteStepModelBase implements GeneratedModel<RouteStepModelBase.RouteStepHolder> {
    /**
     * Optional callbacks, run after bind and after unbind respectively when non-null.
     */
    private OnModelBoundListener<RouteStepModel, RouteStepModelBase.RouteStepHolder> onBoundListener;
    private OnModelUnboundListener<RouteStepModel, RouteStepModelBase.RouteStepHolder> onUnboundListener;

    @Override
    public void unbind(RouteStepModelBase.RouteStepHolder holder) {
        // super.unbind clears the row's click listener first, then the unbound listener is told.
        super.unbind(holder);
        if (onUnboundListener != null) {
            onUnboundListener.onModelUnbound(this, holder);
        }
    }

    public RouteStepModel setSubSystemDetail(String subSystemDetail) {
        // Setters call onMutation() before writing the field; keep that order.
        this.onMutation();
        this.subSystemDetail = subSystemDetail;
        return this;
    }

    public RouteStepModel setTransfer(String transfer) {
        this.onMutation();
        this.transfer = transfer;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RouteStepModel)) return false;
        if (!super.equals(o)) return false;
        RouteStepModel that = (RouteStepModel) o;
        if ((onBoundListener == null) != (that.onBoundListener == null)) { return false; }
        if ((onUnboundListener == null) != (that.onUnboundListener == null)) { return false; }
        // Strings compare by content, with two nulls counting as equal; ints and booleans compare
        // by value.
        if (transfer != null ? !transfer.equals(that.transfer) : that.transfer != null) { return false; }
        if (subSystemDetail != null ? !subSystemDetail.equals(that.subSystemDetail) : that.subSystemDetail != null) { return false; }
        if (stepDescription != null ? !stepDescription.equals(that.stepDescription) : that.stepDescription != null) { return false; }
        if (distance != null ? !distance.equals(that.distance) : that.distance != null) { return false; }
        if (color != that.color) { return false; }
        if (systemIcon != that.systemIcon) { return false; }
        if (subSystemIcon != that.subSystemIcon) { return false; }
        if (subSystemDetailIcon != that.subSystemDetailIcon) { return false; }
        if (street != that.street) { return false; }
        if (showSubSystemIcons != that.showSubSystemIcons) { return false; }
        if (showSubSystemDetailIcon != that.showSubSystemDetailIcon) { return false; }
        // Only the null-ness of onClick counts, so replacing one click listener with another
        // leaves the models equal and diffing sees no change.
        if ((onClick == null) != (that.onClick == null)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        // Fourteen values are folded in, one multiply-by-31 step each; true booleans and set
        // listeners add 1, nulls add 0. For example, if two models differ only in street, their
        // hashes differ by 31^3 = 29791, because three steps follow street.
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + (transfer != null ? transfer.hashCode() : 0);
        result = 31 * result + (subSystemDetail != null ? subSystemDetail.hashCode() : 0);
        result = 31 * result + (stepDescription != null ? stepDescription.hashCode() : 0);
        result = 31 * result + (distance != null ? distance.hashCode() : 0);
        result = 31 * result + color;
        result = 31 * result + systemIcon;
        result = 31 * result + subSystemIcon;
        result = 31 * result + subSystemDetailIcon;
        result = 31 * result + (street ? 1 : 0);
        result = 31 * result + (showSubSystemIcons ? 1 : 0);
        result = 31 * result + (showSubSystemDetailIcon ? 1 : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every data field, then the base description.
        return "RouteStepModel_{"
                + "transfer=" + transfer
                + ", subSystemDetail=" + subSystemDetail
                + ", stepDescription=" + stepDescription
                + ", distance=" + distance
                + ", color=" + color
                + ", systemIcon=" + systemIcon
                + ", subSystemIcon=" + subSystemIcon
                + ", subSystemDetailIcon=" + subSystemDetailIcon
                + ", isStreet=" + street
                + ", showSubSystemIcons=" + showSubSystemIcons
                + ", showSubSystemDetailIcon=" + showSubSystemDetailIcon
                + ", onClick=" + onClick
                + "}"
                + super.toString();
    }

    @Override
    protected RouteStepModelBase.RouteStepHolder createNewHolder(ViewParent parent) {
        // A fresh holder per call; its views are filled in RouteStepHolder.bindView.
        return new RouteStepHolder();
    }

    @Override
    public EpoxyModel id(long id) {
        // Delegates to setId, which calls super.id; calling this.id there would recurse.
        setId(id);
        return this;
    }

    /**
     * Icon values are drawable resource ids that bind passes to setImageResource.
     */
    public RouteStepModel setSubSystemIcon(int subSystemIcon) {
        this.onMutation();
        this.subSystemIcon = subSystemIcon;
        return this;
    }

    public RouteStepModel setSystemIcon(int systemIcon) {
        this.onMutation();
        this.systemIcon = systemIcon;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Registration comes first, then the state is recorded for the later bind checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public RouteStepModel setStepDescription(String stepDescription) {
        this.onMutation();
        this.stepDescription = stepDescription;
        return this;
    }

    /**
     * In bind this flag shows or hides both the subsystem icon and the subsystem detail card.
     */
    public RouteStepModel setShowSubSystemIcons(boolean showSubSystemIcons) {
        this.onMutation();
        this.showSubSystemIcons = showSubSystemIcons;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, RouteStepModelBase.RouteStepHolder holder, int position) {
        // Fails with this message if any field changed after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public RouteStepModel setSubSystemDetailIcon(int subSystemDetailIcon) {
        this.onMutation();
        this.subSystemDetailIcon = subSystemDetailIcon;
        return this;
    }

    /**
     * When true, bind shows the detail icon and hides the detail text; when false it does the
     * reverse.
     */
    public RouteStepModel setShowSubSystemDetailIcon(boolean showSubSystemDetailIcon) {
        this.onMutation();
        this.showSubSystemDetailIcon = showSubSystemDetailIcon;
        return this;
    }

    @Override
    public void handlePostBind(RouteStepModelBase.RouteStepHolder holder, int position) {
        // Because the listener runs before the check, a change it makes is reported as a change
        // during bind.
        if (onBoundListener != null) {
            onBoundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public RouteStepModel setDistance(String distance) {
        this.onMutation();
        this.distance = distance;
        return this;
    }

    /**
     * Used for the circle card, the detail card, and either the line or the street indicator's
     * cards.
     */
    public RouteStepModel setColor(int color) {
        this.onMutation();
        this.color = color;
        return this;
    }

    /**
     * When true, bind hides the line and shows the street indicator.
     */
    public RouteStepModel setStreet(boolean street) {
        this.onMutation();
        this.street = street;
        return this;
    }

    /**
     * Attached to the whole row view in bind and removed in unbind.
     */
    public RouteStepModel setOnClickListener(View.OnClickListener onClick) {
        this.onMutation();
        this.onClick = onClick;
        return this;
    }

    /**
     * Returns RouteStepModel so calls can be chained on this type.
     */
    public RouteStepModel setId(long id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // The layout must contain every id that RouteStepHolder looks up.
        return R.layout.route_step_model;
    }
}
