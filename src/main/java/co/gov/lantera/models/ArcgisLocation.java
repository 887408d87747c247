package co.gov.lantera.models;

import java.io.Serializable;

public class ArcgisLocation implements Serializable {
    private double x;
    private double y;
    private String name;

    public ArcgisLocation(double x, double y, String name) {
        this.x = x;
        this.y = y;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }
}
