/*
 * Holds a device header's state and writes it to its views: the name, three tappable indicators
 * shown or hidden by their flags, and an underlined, translated see-all button. The status
 * indicator takes the status listener, the action indicator the commands listener, and the warning
 * indicator the alerts listener. The holder finds its five views once, when its view is first
 * attached. unbind clears the four listeners so recycled views drop them.
 */
package co.gov.lantera.views.items;

import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import co.gov.lantera.R;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import cydemex.com.uiutils.realm.TranslationDAO;

abstract public class DeviceModelBase extends EpoxyModelWithHolder<DeviceModelBase.DeviceModelHolder> {

    /**
     * Package-private so the generated subclass in the same package can set them.
     */
    String name;
    boolean showStatus;
    boolean showAction;
    boolean showWarning;
    View.OnClickListener statusClickListener;
    View.OnClickListener alertsClickListener;
    View.OnClickListener commandsClickListener;
    View.OnClickListener seeAllClickListener;

    @Override
    public void unbind(DeviceModelHolder holder) {
        // Only listeners are cleared; text and visibility are rewritten on the next bind.
        holder.statusView.setOnClickListener(null);
        holder.actionView.setOnClickListener(null);
        holder.warningView.setOnClickListener(null);
        holder.seeAllButton.setOnClickListener(null);
    }

    @Override
    public void bind(DeviceModelHolder holder) {

        // Name item.
        holder.nameView.setText(name);

        // Status item.
        holder.statusView.setVisibility(showStatus ? View.VISIBLE: View.GONE);
        // GONE takes the indicator out of the layout, not just out of sight, so a device with no
        // status leaves no gap for it.
        holder.statusView.setOnClickListener(statusClickListener);

        // Action item.
        holder.actionView.setVisibility(showAction ? View.VISIBLE: View.GONE);
        holder.actionView.setOnClickListener(commandsClickListener);

        // Warning item.
        holder.warningView.setVisibility(showWarning ? View.VISIBLE: View.GONE);
        holder.warningView.setOnClickListener(alertsClickListener);

        // See all item.
        holder.seeAllButton.setPaintFlags(holder.seeAllButton.getPaintFlags() |
                Paint.UNDERLINE_TEXT_FLAG);
        // The underline flag was OR-ed in just above, so rebinding the same recycled button leaves
        // its flags unchanged; the text is looked up again on each bind, using the string
        // resource's value as the translation code.
        holder.seeAllButton.setText(TranslationDAO.getInstance().getTextByCode(holder.seeAllButton
                .getContext().getString(R.string.see_all)));
        holder.seeAllButton.setOnClickListener(seeAllClickListener);
    }

    static class DeviceModelHolder extends EpoxyHolder {

        private TextView nameView;
        private View statusView;
        private View actionView;
        private View warningView;
        private Button seeAllButton;

        @Override
        protected void bindView(View view) {
            nameView = view.findViewById(R.id.tv_name);
            statusView = view.findViewById(R.id.ib_status);
            actionView = view.findViewById(R.id.ib_action);
            warningView = view.findViewById(R.id.ib_warning);
            seeAllButton = view.findViewById(R.id.btn_see_all);
        }
    }

}
