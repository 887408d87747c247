// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.tasks.geocode.ReverseGeocodeParameters (not
// served by Maven Central).
package com.esri.arcgisruntime.tasks.geocode;

import com.esri.arcgisruntime.geometry.SpatialReference;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeocodeParameters {

    private final List<String> resultAttributeNames = new ArrayList<>();
    private SpatialReference outputSpatialReference;

    public List<String> getResultAttributeNames() {
        return resultAttributeNames;
    }

    public SpatialReference getOutputSpatialReference() {
        return outputSpatialReference;
    }

    public void setOutputSpatialReference(SpatialReference outputSpatialReference) {
        this.outputSpatialReference = outputSpatialReference;
    }

    /**
     * Ignored: reverse geocoding here always gives exactly one result.
     */
    public void setMaxResults(int maxResults) {
    }
}
