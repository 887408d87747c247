/*
 * Concrete Epoxy model for a device header row, adding to DeviceModelBase the setters, equality
 * and bind-time checks that Epoxy uses. Every setter calls onMutation and returns this for
 * chaining, so all fields must be set before addTo. addTo stores the model's hash, and
 * handlePreBind and handlePostBind compare it with the current hash and throw on a difference.
 * equals and hashCode compare the name and the three show flags by value, but the four click
 * listeners only by whether they are set.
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

public class DeviceModel extends DeviceModelBase
        implements GeneratedModel<DeviceModelBase.DeviceModelHolder> {
    /**
     * Optional callback run after unbind; null means none.
     */
    private OnModelUnboundListener<DeviceModel, DeviceModelHolder> unboundListener;

    private OnModelBoundListener<DeviceModel, DeviceModelHolder> boundListener;

    @Override
    public void unbind(DeviceModelHolder holder) {
        // The base unbind first clears the four view listeners.
        super.unbind(holder);
        if (unboundListener != null)
          unboundListener.onModelUnbound(this, holder);
    }

    /**
     * Controls the warning view, which is the one that opens the alerts group.
     */
    public DeviceModel setShowWarning(boolean showWarning) {
        onMutation();
        this.showWarning = showWarning;
        return this;
    }

    /**
     * Bound to the status view.
     */
    public DeviceModel setStatusClickListener(View.OnClickListener statusClickListener) {
        onMutation();
        this.statusClickListener = statusClickListener;
        return this;
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof DeviceModel)) return false;
      if (!super.equals(o)) return false;
      DeviceModel that = (DeviceModel) o;
      if ((boundListener == null) != (that.boundListener == null)) {
        return false;
      }
      if ((unboundListener == null) != (that.unboundListener == null)) {
        return false;
      }
      if (name != null ? !name.equals(that.name) : that.name != null) {
        return false;
      }
      if (showStatus != that.showStatus) {
        return false;
      }
      if (showAction != that.showAction) {
        return false;
      }
      if (showWarning != that.showWarning) {
        return false;
      }
      // Any two non-null listeners pass here, so the fresh lambdas made on each build leave
      // equality unchanged when the name and flags match.
      if ((statusClickListener == null) != (that.statusClickListener == null)) {
        return false;
      }
      if ((alertsClickListener == null) != (that.alertsClickListener == null)) {
        return false;
      }
      if ((commandsClickListener == null) != (that.commandsClickListener == null)) {
        return false;
      }
      if ((seeAllClickListener == null) != (that.seeAllClickListener == null)) {
        return false;
      }
      return true;
    }

    @Override public int hashCode() {
      // Mirrors equals; each flag adds 1 or 0 at its place in the multiply-by-31 chain, so turning
      // showWarning on adds 31^4 = 923521, since four more multiply steps follow it.
      int result = super.hashCode();
      result = 31 * result + (boundListener != null ? 1 : 0);
      result = 31 * result + (unboundListener != null ? 1 : 0);
      result = 31 * result + (name != null ? name.hashCode() : 0);
      result = 31 * result + (showStatus ? 1 : 0);
      result = 31 * result + (showAction ? 1 : 0);
      result = 31 * result + (showWarning ? 1 : 0);
      result = 31 * result + (statusClickListener != null ? 1 : 0);
      result = 31 * result + (alertsClickListener != null ? 1 : 0);
      result = 31 * result + (commandsClickListener != null ? 1 : 0);
      result = 31 * result + (seeAllClickListener != null ? 1 : 0);
      return result;
    }

    @Override public String toString() {
      return "DeviceModel_{"
          + "name=" + name
          + ", showStatus=" + showStatus
          + ", showAction=" + showAction
          + ", showWarning=" + showWarning
          + ", statusOnClick=" + statusClickListener
          + ", alertsOnClick=" + alertsClickListener
          + ", commandsOnClick=" + commandsClickListener
          + ", seeAllOnClick=" + seeAllClickListener
          + "}"
          + super.toString();
    }

    @Override
    protected DeviceModelHolder createNewHolder(ViewParent parent) {
        return new DeviceModelHolder();
    }

    @Override
    public EpoxyModel id(long id) {
        // Numeric ids go through withLongId.
        withLongId(id);
        return this;
    }

    /**
     * Bound to the see-all button.
     */
    public DeviceModel setSeeAllClickListener(View.OnClickListener seeAllClickListener) {
        onMutation();
        this.seeAllClickListener = seeAllClickListener;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Stores the hash that the bind hooks later compare.
        addWithDebugValidation(controller);
    }

    public DeviceModel setShowStatus(boolean showStatus) {
        onMutation();
        this.showStatus = showStatus;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DeviceModelHolder holder, int position) {
        // Throws if a field changed after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Bound to the action view.
     */
    public DeviceModel setCommandsClickListener(View.OnClickListener commandsClickListener) {
        onMutation();
        this.commandsClickListener = commandsClickListener;
        return this;
    }

    @Override
    public void handlePostBind(DeviceModelHolder holder, int position) {
        // The bound callback runs before the check, so its edits are caught.
        if (boundListener != null) {
        boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public DeviceModel setName(String name) {
        onMutation();
        this.name = name;
        return this;
    }

    /**
     * Controls the action view, which the controller shows when the device has commands.
     */
    public DeviceModel setShowAction(boolean showAction) {
        onMutation();
        this.showAction = showAction;
        return this;
    }

    /**
     * Bound to the warning view.
     */
    public DeviceModel setAlertsClickListener(View.OnClickListener alertsClickListener) {
        onMutation();
        this.alertsClickListener = alertsClickListener;
        return this;
    }

    public DeviceModel withLongId(long id) {
        super.id(id);
        return this;
    }

    public DeviceModel withStringId(CharSequence value, long nodeIndex) {
        // Folds text and index into one id, such as ("device", i).
        super.id(value, nodeIndex);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // The layout must hold the five views DeviceModelHolder looks up.
        return R.layout.device_model;
    }

}
