/*
 * Builds one row per device with its name and an on or off label, translated through
 * TranslationDAO using the string resource's value as the lookup code, colored green when on and
 * dark red otherwise.
 */
package co.gov.lantera.views.controllers;

import android.content.Context;

import co.gov.lantera.R;
import co.gov.lantera.models.Device;
import co.gov.lantera.views.items.DeviceUserModel;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;

import cydemex.com.uiutils.realm.TranslationDAO;

public class DevicesUsersController extends TypedEpoxyController<List<Device>> {

    /**
     * Used to read string and color resources on every build.
     */
    private Context context;

    public DevicesUsersController(Context context) {
        this.context = context;
    }

    @Override
    protected void buildModels(List<Device> devices) {

        if (devices != null) {

            // Only the exact string "1" counts as on; any other value, such as "0", gives the off
            // text and red; getActive must not return null.
            for (int i = 0; i < devices.size(); i++) {

                // Get device by list position.
                Device device = devices.get(i);

                // Get on or off text state.
                String text = device.getActive().equals("1")
                        ? TranslationDAO.getInstance().getTextByCode(context.getString(R.string.switched_on))
                        : TranslationDAO.getInstance().getTextByCode(context.getString(R.string.switched_off));

                // Get text color state.
                int color = device.getActive().equals("1") ? context.getResources()
                        .getColor(R.color.default_green) : context.getResources()
                        .getColor(android.R.color.holo_red_dark);

                // Setup item.
                DeviceUserModel model = new DeviceUserModel();
                // Ids are list positions, so rows are matched by position when the list is
                // rebuilt.
                model.setId(i);
                model.setName(device.getName());
                model.setState(text);
                model.setStateColor(color);
                model.addTo(this);

            }

        }

    }
}
