/*
 * Concrete Epoxy model for the icon row that heads a device group, adding setters, equality and
 * bind-time checks to DeviceIconModelBase. setIconRes calls onMutation, so the icon must be set
 * before addTo. addTo stores the model's hash, and the bind hooks throw if the hash has changed
 * since then. Only the icon resource and the presence of bound and unbound callbacks take part in
 * equals and hashCode.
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

public class DeviceIconModel extends DeviceIconModelBase
        implements GeneratedModel<DeviceIconModelBase.DeviceIconHolder> {
    private OnModelUnboundListener<DeviceIconModel, DeviceIconHolder> unboundListener;

    private OnModelBoundListener<DeviceIconModel, DeviceIconHolder> boundListener;

    @Override
    public void unbind(DeviceIconHolder holder) {
        // The base unbind runs first, then the optional callback.
        super.unbind(holder);
        if (unboundListener != null)
          unboundListener.onModelUnbound(this, holder);
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof DeviceIconModel)) return false;
      if (!super.equals(o)) return false;
      DeviceIconModel that = (DeviceIconModel) o;
      if ((boundListener == null) != (that.boundListener == null)) {
        return false;
      }
      if ((unboundListener == null) != (that.unboundListener == null)) {
        return false;
      }
      // After the base checks, the drawable resource is the only field compared by value.
      if (iconRes != that.iconRes) {
        return false;
      }
      return true;
    }

    @Override public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (boundListener != null ? 1 : 0);
      result = 31 * result + (unboundListener != null ? 1 : 0);
      // The icon feeds the hash, so changing it after addTo fails the bind-time check.
      result = 31 * result + iconRes;
      return result;
    }

    @Override public String toString() {
      return "DeviceIconModel_{"
          + "image=" + iconRes
          + "}"
          + super.toString();
    }

    @Override
    protected DeviceIconHolder createNewHolder(ViewParent parent) {
        return new DeviceIconHolder();
    }

    @Override
    public EpoxyModel id(long id) {
        // Numeric ids go through withLongId, just as text ids go through withStringId.
        withLongId(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the hash that handlePreBind and handlePostBind later compare.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DeviceIconHolder holder, int position) {
        // Throws if the icon changed after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DeviceIconHolder holder, int position) {
        if (boundListener != null) {
        // The callback runs before the check, so edits it makes are caught.
        boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public DeviceIconModel setIconRes(int iconRes) {
        onMutation();
        this.iconRes = iconRes;
        return this;
    }

    public DeviceIconModel withLongId(long id) {
        super.id(id);
        return this;
    }

    public DeviceIconModel withStringId(CharSequence value, long nodeIndex) {
        // Folds text and index into one id, as with ("alert-icon", i) from the controller.
        super.id(value, nodeIndex);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // The layout must contain the image view DeviceIconHolder looks up.
        return R.layout.device_icon_model;
    }

}
