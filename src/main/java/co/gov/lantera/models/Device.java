/*
 * Extends ServiceBase with a device's active state and three ServiceBase lists for status, alarms
 * and commands. It also carries four view flags that record which sections are expanded and
 * whether everything is shown. The flags have no individual setters and change together through
 * updateExpandedState.
 */
package co.gov.lantera.models;

import java.util.List;

public class Device extends ServiceBase {
    /**
     * Active state is kept as a string, not a boolean, so callers compare text.
     */
    private String active;
    private List<ServiceBase> status;
    private List<ServiceBase> alarms;
    private List<ServiceBase> commands;
    private boolean commandsExpanded;
    private boolean alertsExpanded;
    private boolean statusExpanded;
    private boolean seeAll;

    public String getActive() {
        return active;
    }

    public List<ServiceBase> getAlarms() {
        return alarms;
    }

    public List<ServiceBase> getCommands() {
        return commands;
    }

    public List<ServiceBase> getStatus() {
        return status;
    }

    public boolean isAlertsExpanded() {
        return alertsExpanded;
    }

    public boolean isCommandsExpanded() {
        return commandsExpanded;
    }

    public boolean isSeeAll() {
        return seeAll;
    }

    public boolean isStatusExpanded() {
        return statusExpanded;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setAlarms(List<ServiceBase> alarms) {
        this.alarms = alarms;
    }

    public void setCommands(List<ServiceBase> commands) {
        this.commands = commands;
    }

    public void setStatus(List<ServiceBase> status) {
        this.status = status;
    }

    /**
     * Overwrites all four flags at once, so a caller must pass the current value of any flag it
     * does not mean to change. For example, expanding only alerts from an all-false state takes
     * (false, true, false, false).
     */
    public void updateExpandedState(boolean statusExpanded, boolean alertsExpanded, boolean commandsExpanded, boolean seeAll) {
        this.statusExpanded = statusExpanded;
        this.alertsExpanded = alertsExpanded;
        this.commandsExpanded = commandsExpanded;
        this.seeAll = seeAll;
    }
}
