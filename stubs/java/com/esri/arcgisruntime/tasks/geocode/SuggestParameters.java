// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.tasks.geocode.SuggestParameters (not served by
// Maven Central).
package com.esri.arcgisruntime.tasks.geocode;

public class SuggestParameters {

    private int maxResults;

    public int getMaxResults() {
        return maxResults;
    }

    public void setMaxResults(int maxResults) {
        this.maxResults = maxResults;
    }

    /**
     * Ignored, as only the listed places can match.
     */
    public void setCountryCode(String countryCode) {
    }
}
