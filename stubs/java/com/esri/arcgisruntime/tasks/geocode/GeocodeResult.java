// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.tasks.geocode.GeocodeResult (not served by Maven
// Central): a matched place, where to show it and the extent around it.
package com.esri.arcgisruntime.tasks.geocode;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Point;

import java.util.Map;

public class GeocodeResult {

    /**
     * Only these three values are kept; ArcGIS Runtime's result also has a label, a score and an
     * input location.
     */
    private final Point displayLocation;
    private final Map<String, Object> attributes;
    private final Envelope extent;

    GeocodeResult(Point displayLocation, Map<String, Object> attributes, Envelope extent) {
        this.displayLocation = displayLocation;
        this.attributes = attributes;
        this.extent = extent;
    }

    public Point getDisplayLocation() {
        return displayLocation;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public Envelope getExtent() {
        return extent;
    }
}
