package com.cydemex.mobile.dto;

import java.io.Serializable;

/**
 * One point of a map communication.
 */
public class MapMarker implements Serializable {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
