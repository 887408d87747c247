// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.tasks.geocode.SuggestParameters (not served by
// Maven Central).
package com.esri.arcgisruntime.tasks.geocode;

public class SuggestParameters {

    private int maxResults = 5;
    private String countryCode;

    public int getMaxResults() {
        return maxResults;
    }

    public void setMaxResults(int maxResults) {
        this.maxResults = maxResults;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
