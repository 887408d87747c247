package co.gov.lantera.models;

import java.io.Serializable;

public class RouteExtent implements Serializable {
    private double xmax;
    private double xmin;
    private double ymax;
    private double ymin;

    public double getXmax() {
        return xmax;
    }

    public double getXmin() {
        return xmin;
    }

    public double getYmax() {
        return ymax;
    }

    public double getYmin() {
        return ymin;
    }

    public void setXmax(double xmax) {
        this.xmax = xmax;
    }

    public void setXmin(double xmin) {
        this.xmin = xmin;
    }

    public void setYmax(double ymax) {
        this.ymax = ymax;
    }

    public void setYmin(double ymin) {
        this.ymin = ymin;
    }
}
