/*
 * Groups the trains bound for one destination at a platform. The list is stored and returned by
 * reference, without a copy.
 */
package co.gov.lantera.models;

import java.util.List;

public class StationPlatform {
    private String destination;
    private List<Train> trains;

    public String getDestination() {
        return destination;
    }

    public List<Train> getTrains() {
        return trains;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setTrains(List<Train> trains) {
        this.trains = trains;
    }
}
