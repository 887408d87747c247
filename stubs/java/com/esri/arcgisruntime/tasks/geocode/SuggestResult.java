// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.tasks.geocode.SuggestResult (not served by Maven
// Central).
package com.esri.arcgisruntime.tasks.geocode;

public class SuggestResult {

    private final String label;

    SuggestResult(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
