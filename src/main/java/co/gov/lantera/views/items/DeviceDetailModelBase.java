/*
 * Holds the state of one device detail row and writes it to the views: the name text, the
 * separator line's visibility, and the execute button's visibility and click listener. The holder
 * finds its three views once, when its view is first attached.
 */
package co.gov.lantera.views.items;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import co.gov.lantera.R;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

abstract public class DeviceDetailModelBase extends EpoxyModelWithHolder<DeviceDetailModelBase.DeviceDetailHolder> {

    /**
     * Package-private so the generated subclass in the same package can set them.
     */
    String name;
    int lineVisibility;
    int commandVisibility;
    View.OnClickListener executeCommandOnClick;

    @Override
    public void unbind(DeviceDetailHolder holder) {
        // Drops the click listener, so a recycled view does not keep the previous row's command
        // callback.
        holder.commandButton.setOnClickListener(null);
    }

    @Override
    public void bind(DeviceDetailHolder holder) {

        // Name item.
        holder.nameView.setText(name);

        // Line item.
        holder.lineView.setVisibility(lineVisibility);

        // Command item.
        holder.commandButton.setVisibility(commandVisibility);
        // A null listener leaves the button with no click action.
        holder.commandButton.setOnClickListener(executeCommandOnClick);

    }

    static class DeviceDetailHolder extends EpoxyHolder {

        private TextView nameView;
        private View lineView;
        private Button commandButton;

        @Override
        protected void bindView(View view) {
            nameView = view.findViewById(R.id.tv_name);
            lineView = view.findViewById(R.id.line);
            commandButton = view.findViewById(R.id.btn_execute_command);
        }
    }

}
