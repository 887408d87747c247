// Stand-in for Google Maps' com.google.android.gms.maps.GoogleMap (not served by Maven Central). A map
// renderer is not rebuilt: the map keeps the markers and polylines added to it and where the camera is.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private LatLng cameraTarget;

    GoogleMap() {
    }

    /**
     * Does nothing, while Google Maps throws SecurityException here without location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        // The options are not read, so the polyline has no points, color or width.
        Polyline polyline = new Polyline();
        polylines.add(polyline);
        return polyline;
    }

    /** What is on the map now (the stand-in's own view of it; the real map draws these). */
    public List<Marker> getMarkers() {
        return markers;
    }

    public List<Polyline> getPolylines() {
        return polylines;
    }
}
