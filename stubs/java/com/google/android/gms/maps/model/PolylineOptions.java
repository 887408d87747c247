// Stand-in for Google Maps' com.google.android.gms.maps.model.PolylineOptions (not served by Maven
// Central).
package com.google.android.gms.maps.model;

public final class PolylineOptions {

    /**
     * Points, color, width and geodesic are all dropped here.
     */
    public PolylineOptions add(LatLng point) {
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions geodesic(boolean geodesic) {
        return this;
    }
}
