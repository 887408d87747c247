package co.gov.lantera.models;

import java.io.Serializable;

public class StatusStationDTO implements Serializable {
    private String color;
    private String line;

    public String getColor() {
        return color;
    }

    public String getLine() {
        return line;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setLine(String line) {
        this.line = line;
    }
}
