/*
 * Concrete Epoxy model for a device detail row, adding to DeviceDetailModelBase the setters,
 * equality and bind-time checks that Epoxy relies on. Each setter calls onMutation before changing
 * a field, so fields must be set before addTo. addTo records the model's hash for debug
 * validation, and the pre- and post-bind hooks compare the current hash with it and throw when
 * they differ. equals and hashCode drive Epoxy's diffing: text and visibilities compare by value,
 * listeners only by whether they are null.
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

public class DeviceDetailModel extends DeviceDetailModelBase
        implements GeneratedModel<DeviceDetailModelBase.DeviceDetailHolder> {
    /**
     * Optional callback run after the base unbind; null skips it.
     */
    private OnModelUnboundListener<DeviceDetailModel, DeviceDetailHolder> unboundListener;

    private OnModelBoundListener<DeviceDetailModel, DeviceDetailHolder> boundListener;

    @Override
    public void unbind(DeviceDetailHolder holder) {
        // The base unbind runs first and clears the button's listener before any callback sees the
        // holder.
        super.unbind(holder);
        if (unboundListener != null)
          unboundListener.onModelUnbound(this, holder);
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof DeviceDetailModel)) return false;
      if (!super.equals(o)) return false;
      DeviceDetailModel that = (DeviceDetailModel) o;
      // Listeners compare only by nullness, so a new non-null listener alone does not make two
      // models differ or force a rebind.
      if ((boundListener == null) != (that.boundListener == null)) {
        return false;
      }
      if ((unboundListener == null) != (that.unboundListener == null)) {
        return false;
      }
      if (name != null ? !name.equals(that.name) : that.name != null) {
        return false;
      }
      if (lineVisibility != that.lineVisibility) {
        return false;
      }
      if (commandVisibility != that.commandVisibility) {
        return false;
      }
      if ((executeCommandOnClick == null) != (that.executeCommandOnClick == null)) {
        return false;
      }
      return true;
    }

    @Override public int hashCode() {
      // Mirrors equals field by field, so equal models hash alike and the bind-time check sees
      // changes to name and visibilities.
      int result = super.hashCode();
      result = 31 * result + (boundListener != null ? 1 : 0);
      result = 31 * result + (unboundListener != null ? 1 : 0);
      result = 31 * result + (name != null ? name.hashCode() : 0);
      result = 31 * result + lineVisibility;
      result = 31 * result + commandVisibility;
      result = 31 * result + (executeCommandOnClick != null ? 1 : 0);
      return result;
    }

    @Override public String toString() {
      return "DeviceDetailModel_{"
          + "name=" + name
          + ", lineVisibility=" + lineVisibility
          + ", commandVisibility=" + commandVisibility
          + ", executeCommandOnClick=" + executeCommandOnClick
          + "}"
          + super.toString();
    }

    @Override
    protected DeviceDetailHolder createNewHolder(ViewParent parent) {
        return new DeviceDetailHolder();
    }

    @Override
    public EpoxyModel id(long id) {
        // Numeric ids go through withLongId, so both paths set the id the same way.
        withLongId(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Stores this model's hash once it is in the controller; the bind hooks later compare
        // against it.
        addWithDebugValidation(controller);
    }

    /**
     * Takes a View visibility constant, such as View.GONE or View.VISIBLE, applied to the
     * separator line.
     */
    public DeviceDetailModel setLineVisibility(int lineVisibility) {
        onMutation();
        this.lineVisibility = lineVisibility;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DeviceDetailHolder holder, int position) {
        // Throws if any field changed after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DeviceDetailHolder holder, int position) {
        // The bound callback runs before the check, so a callback that changes the model is
        // caught.
        if (boundListener != null) {
        boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public DeviceDetailModel setName(String name) {
        onMutation();
        this.name = name;
        return this;
    }

    public DeviceDetailModel setCommandVisibility(int commandVisibility) {
        onMutation();
        this.commandVisibility = commandVisibility;
        return this;
    }

    public DeviceDetailModel setExecuteCommandOnClick(View.OnClickListener executeCommandOnClick) {
        onMutation();
        this.executeCommandOnClick = executeCommandOnClick;
        return this;
    }

    public DeviceDetailModel withLongId(long id) {
        super.id(id);
        return this;
    }

    public DeviceDetailModel withStringId(CharSequence value, long nodeIndex) {
        // Epoxy folds the text and the index into one numeric id, so the pair, not the index
        // alone, identifies the row.
        super.id(value, nodeIndex);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // The inflated layout must hold the three views DeviceDetailHolder looks up.
        return R.layout.device_detail_model;
    }

}
