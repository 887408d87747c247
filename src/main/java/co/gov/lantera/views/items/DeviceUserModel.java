/*
 * Describes one list row with a name, a state value and that value's colour, for use with an Epoxy
 * controller. The setters change fields held in DeviceUserModelBase. equals and hashCode cover
 * those fields plus whether each bind listener is set, so Epoxy's diffing and debug checks see
 * field changes. The expected order is: set the fields, call addTo, then Epoxy runs handlePreBind,
 * bind, handlePostBind and later unbind. The bind hooks fail if the model changed after addTo.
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

public class DeviceUserModel extends DeviceUserModelBase implements GeneratedModel<DeviceUserModelBase.DeviceUserHolder> {
    /**
     * Optional callbacks, run after bind and after unbind respectively when non-null.
     */
    private OnModelBoundListener<DeviceUserModel, DeviceUserModelBase.DeviceUserHolder> onBoundListener;
    private OnModelUnboundListener<DeviceUserModel, DeviceUserModelBase.DeviceUserHolder> onUnboundListener;

    @Override
    public void unbind(DeviceUserModelBase.DeviceUserHolder holder) {
        // The base unbind runs before the listener, so the listener sees the holder after the
        // model's own cleanup.
        super.unbind(holder);
        if (onUnboundListener != null) {
            onUnboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceUserModel)) return false;
        if (!super.equals(o)) return false;
        DeviceUserModel that = (DeviceUserModel) o;
        // Listeners count only by whether they are set, so two models holding different non-null
        // listeners still compare equal.
        if ((onBoundListener == null) != (that.onBoundListener == null)) { return false; }
        if ((onUnboundListener == null) != (that.onUnboundListener == null)) { return false; }
        if (name != null ? !name.equals(that.name) : that.name != null) { return false; }
        if (state != null ? !state.equals(that.state) : that.state != null) { return false; }
        // stateColor is compared as a raw int, so any colour change, alpha included, makes the
        // models differ.
        if (stateColor != that.stateColor) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each step multiplies by 31 and adds the next field. With super hash h, no listeners,
        // null name and state and stateColor 0, the result is 28629151·h (31^5·h), wrapping in
        // int.
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + stateColor;
        return result;
    }

    @Override
    public String toString() {
        return "DeviceUserModel_{"
                + "name=" + name
                + ", state=" + state
                + ", stateColor=" + stateColor
                + "}"
                + super.toString();
    }

    @Override
    protected DeviceUserModelBase.DeviceUserHolder createNewHolder(ViewParent parent) {
        return new DeviceUserHolder();
    }

    @Override
    public EpoxyModel id(long id) {
        // Routes to setId, which calls super.id directly; if setId called this.id instead, the two
        // would recurse without end.
        setId(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo registers the model first, then addWithDebugValidation records its state so
        // the bind hooks can compare against it.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Every setter calls onMutation() before writing its field; keep that order in new setters.
     */
    public DeviceUserModel setState(String state) {
        this.onMutation();
        this.state = state;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DeviceUserModelBase.DeviceUserHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DeviceUserModelBase.DeviceUserHolder holder, int position) {
        // The listener runs before the check, so a change made inside it is reported as a change
        // during the bind call.
        if (onBoundListener != null) {
            onBoundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public DeviceUserModel setName(String name) {
        this.onMutation();
        this.name = name;
        return this;
    }

    public DeviceUserModel setStateColor(int stateColor) {
        this.onMutation();
        this.stateColor = stateColor;
        return this;
    }

    public DeviceUserModel setId(long id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Layout inflated for this row; it must contain the ids that DeviceUserHolder looks up.
        return R.layout.device_user_model;
    }
}
