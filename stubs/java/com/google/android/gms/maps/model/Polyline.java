// Stand-in for Google Maps' com.google.android.gms.maps.model.Polyline (not served by Maven Central): a
// line on the map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {

    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.points;
    }

    public int getColor() {
        return options.color;
    }

    public float getWidth() {
        return options.width;
    }

    public boolean isGeodesic() {
        return options.geodesic;
    }
}
