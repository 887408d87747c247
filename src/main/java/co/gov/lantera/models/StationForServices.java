package co.gov.lantera.models;

import java.io.Serializable;
import java.util.List;

public class StationForServices implements Serializable {
    private List<Device> devices;
    private String name;
    private String suffix;

    public List<Device> getDevices() {
        return devices;
    }

    public String getName() {
        return name;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public String toString() {
        return name;
    }
}
