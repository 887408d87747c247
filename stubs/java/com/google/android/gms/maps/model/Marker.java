// Stand-in for Google Maps' com.google.android.gms.maps.model.Marker (not served by Maven Central): a
// marker on the map; removing it takes it off the map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

    private final MarkerOptions options;
    private final List<Marker> onMap;

    /** onMap is the map's marker list, which remove() takes this marker out of. */
    public Marker(MarkerOptions options, List<Marker> onMap) {
        this.options = options;
        this.onMap = onMap;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public void showInfoWindow() {
    }

    public void remove() {
        onMap.remove(this);
    }
}
