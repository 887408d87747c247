package co.gov.lantera.models;

import java.io.Serializable;

public class RouteTimeDistance implements Serializable {
    private String distance;
    private String time;

    public String getDistance() {
        return distance;
    }

    public String getTime() {
        return time;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
