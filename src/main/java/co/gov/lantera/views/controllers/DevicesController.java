/*
 * Turns a list of devices into a scrolling list where each device has a header row followed by
 * optional alerts, status and commands groups, each opened from the header. Header taps call
 * updateExpandedState, which changes the Device inside the shared data list and hands the same
 * list back through setData. That makes buildModels run again and add or drop group rows according
 * to each device's expanded flags. Item ids pair a text prefix with the device index, and detail
 * rows add their own index, so ids stay apart across devices and groups. Command rows pass both
 * suffixes to the CommandListener given at construction.
 */
package co.gov.lantera.views.controllers;

import android.view.View;

import co.gov.lantera.R;
import co.gov.lantera.models.Device;
import co.gov.lantera.models.ServiceBase;
import co.gov.lantera.views.items.DeviceDetailModel;
import co.gov.lantera.views.items.DeviceIconModel;
import co.gov.lantera.views.items.DeviceModel;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;

public class DevicesController extends TypedEpoxyController<List<Device>> {

    /**
     * Receives command taps; it is read only when a command row's button is clicked, so it must be
     * non-null by then.
     */
    private CommandListener mListener;
    private boolean change;

    public DevicesController(CommandListener listener) {
        mListener = listener;
    }

    /**
     * Sets all four flags on the device at once, so every group passed as false closes; with no
     * data set yet the call does nothing.
     */
    private void updateExpandedState(int index, boolean isStatusExpanded, boolean isAlertsExpanded,
            boolean isCommandsExpanded, boolean isSeeAll) {

        // index is the row position captured when the models were built, so it must still fit the
        // current list or get throws.
        List<Device> data = getCurrentData();
        if (data != null) {
            change = !change;
            Device device = data.get(index);
            device.updateExpandedState(isStatusExpanded, isAlertsExpanded, isCommandsExpanded, isSeeAll);
            data.set(index, device);
            // Hands back the same, now changed list; setData asks for a new model build, which
            // reads the updated flags.
            setData(data);
        }

    }

    /**
     * After each header, group rows follow in a fixed order: alerts, then status, then commands,
     * each only when its flag is set and its list has entries.
     */
    @Override
    protected void buildModels(List<Device> data) {

        if (data != null) {

            for (int i = 0; i < data.size(); i++) {

                // Get device by list position.
                Device device = data.get(i);

                // Setup device name item.
                DeviceModel deviceModel = new DeviceModel();
                // The third device, for example, gets the id pair ("device", 2), kept apart from
                // its ("alert-2", j) rows by the prefix.
                deviceModel.withStringId("device", i);
                deviceModel.setName(device.getName());

                // We need this value to render properly icons and buttons.
                deviceModel.setShowStatus(device.getStatus().size() > 0);
                // getStatus, getCommands and getAlarms must return lists, not null, since size is
                // called on them directly.
                deviceModel.setShowAction(device.getCommands().size() > 0);
                deviceModel.setShowWarning(device.getAlarms().size() > 0);

                // Setup device name block item.
                final int position = i;
                deviceModel.setStatusClickListener(__ -> {
                    // With see-all on, a status tap leaves status open (true) and closes the rest;
                    // otherwise it toggles status and closes the others, so at most one group
                    // stays open.
                    boolean isStatusExpanded = device.isSeeAll() || !device.isStatusExpanded();
                    updateExpandedState(position, isStatusExpanded, false, false, false);
                });
                deviceModel.setAlertsClickListener(__ -> {
                    boolean isAlertsExpanded = device.isSeeAll() || !device.isAlertsExpanded();
                    updateExpandedState(position, false, isAlertsExpanded, false, false);
                });
                deviceModel.setCommandsClickListener(__ -> {
                    boolean isCommandsExpanded = device.isSeeAll() || !device.isCommandsExpanded();
                    updateExpandedState(position, false, false, isCommandsExpanded, false);
                });
                deviceModel.setSeeAllClickListener(__ -> {

                    // isAll holds only when all three groups are open at once.
                    boolean isAll = device.isStatusExpanded() && device.isCommandsExpanded()
                            && device.isAlertsExpanded();

                    // With only alerts open, isAll is false and all four flags become true; with
                    // all three open, all four become false and every group closes.
                    updateExpandedState(position, !isAll, !isAll, !isAll, !isAll);
                });
                // The header goes in before its group rows, so the groups render below it.
                deviceModel.addTo(this);

                // Alerts group.
                if (device.isAlertsExpanded() && device.getAlarms().size() > 0) {

                    // Setup alerts icon.
                    DeviceIconModel alertsIconModel = new DeviceIconModel();
                    alertsIconModel.withStringId("alert-icon", i);
                    alertsIconModel.setIconRes(R.drawable.ic_alerts);
                    alertsIconModel.addTo(this);

                    for (int j = 0; j < device.getAlarms().size(); j++) {

                        // Get alert by list position.
                        ServiceBase service = device.getAlarms().get(j);

                        // Setup alert name item.
                        DeviceDetailModel alertModel = new DeviceDetailModel();
                        // The prefix carries the device index and the second argument the alarm
                        // index, so alarm 1 of device 0 gets ("alert-0", 1).
                        alertModel.withStringId("alert-" + i, j);
                        alertModel.setName(service.getName());
                        // The last row of a group hides its separator: with three alarms, j of 2
                        // gets GONE while 0 and 1 get VISIBLE.
                        alertModel.setLineVisibility(j == device.getAlarms().size() - 1 ? View.GONE : View.VISIBLE);
                        // Only command rows show the execute button.
                        alertModel.setCommandVisibility(View.GONE);
                        alertModel.addTo(this);
                    }
                }

                // Status group.
                if (device.isStatusExpanded() && device.getStatus().size() > 0) {

                    // Setup status icon.
                    DeviceIconModel statusIconModel = new DeviceIconModel();
                    statusIconModel.withStringId("status-icon", i);
                    statusIconModel.setIconRes(R.drawable.ic_status);
                    statusIconModel.addTo(this);

                    for (int j = 0; j < device.getStatus().size(); j++) {

                        // Get status by list position.
                        ServiceBase service = device.getStatus().get(j);

                        // Setup status item.
                        DeviceDetailModel statusModel = new DeviceDetailModel();
                        statusModel.withStringId("status-" + i, j);
                        statusModel.setName(service.getName());
                        statusModel.setLineVisibility(j == device.getStatus().size() - 1 ? View.GONE : View.VISIBLE);
                        statusModel.setCommandVisibility(View.GONE);
                        statusModel.addTo(this);
                    }
                }

                // Commands group.
                if (device.isCommandsExpanded() && device.getCommands().size() > 0) {

                    // Setup commands icon.
                    DeviceIconModel commandIconModel = new DeviceIconModel();
                    commandIconModel.withStringId("command-icon", i);
                    commandIconModel.setIconRes(R.drawable.ic_commands);
                    commandIconModel.addTo(this);

                    for (int j = 0; j < device.getCommands().size(); j++) {

                        // Get command by list position.
                        ServiceBase service = device.getCommands().get(j);

                        // Setup command item.
                        DeviceDetailModel commandModel = new DeviceDetailModel();
                        commandModel.withStringId("command-" + i, j);
                        commandModel.setName(service.getName());
                        commandModel.setLineVisibility(j == device.getCommands().size() - 1 ? View.GONE : View.VISIBLE);
                        commandModel.setCommandVisibility(View.VISIBLE);
                        // device and service are captured per row, so each button sends its own
                        // device suffix and command suffix.
                        commandModel.setExecuteCommandOnClick(__ -> mListener.onCommandClick(device.getSuffix(), service.getSuffix()));
                        commandModel.addTo(this);
                    }
                }

            }

        }
    }

    public interface CommandListener {

        /**
         * Called with the suffix of the device and of the chosen command when a command row's
         * button is tapped.
         */
        void onCommandClick(String deviceSuffix, String commandSuffix);

    }

}
