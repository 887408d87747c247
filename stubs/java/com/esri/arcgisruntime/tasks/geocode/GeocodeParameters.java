// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.tasks.geocode.GeocodeParameters (not served by
// Maven Central).
package com.esri.arcgisruntime.tasks.geocode;

import java.util.ArrayList;
import java.util.List;

public class GeocodeParameters {

    private final List<String> resultAttributeNames = new ArrayList<>();
    private int maxResults;

    public List<String> getResultAttributeNames() {
        return resultAttributeNames;
    }

    public int getMaxResults() {
        return maxResults;
    }

    public void setMaxResults(int maxResults) {
        this.maxResults = maxResults;
    }

    /**
     * Ignored, as the search only covers its own list of places.
     */
    public void setCountryCode(String countryCode) {
    }
}
