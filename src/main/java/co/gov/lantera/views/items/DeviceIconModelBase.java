/*
 * Holds a drawable resource id and shows it in the row's one image view, which the holder finds
 * once when its view is attached.
 */
package co.gov.lantera.views.items;

import android.view.View;
import android.widget.ImageView;

import co.gov.lantera.R;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

abstract public class DeviceIconModelBase extends EpoxyModelWithHolder<DeviceIconModelBase.DeviceIconHolder> {

    /**
     * Package-private so the generated subclass can set it; it stays at the int default of zero
     * until setIconRes runs.
     */
    int iconRes;

    @Override
    public void bind(DeviceIconHolder holder) {

        // Icon item.
        holder.iconView.setImageResource(iconRes);

    }

    static class DeviceIconHolder extends EpoxyHolder {

        private ImageView iconView;

        @Override
        protected void bindView(View view) {
            iconView = view.findViewById(R.id.iv_image);
        }
    }
}
