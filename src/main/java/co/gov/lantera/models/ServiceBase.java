package co.gov.lantera.models;

import java.io.Serializable;

public class ServiceBase implements Serializable {
    private String name;
    private String suffix;

    public String getName() {
        return name;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
