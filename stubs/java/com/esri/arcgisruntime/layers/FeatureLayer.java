// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.layers.FeatureLayer (not served by Maven
// Central): a layer over a feature table, which it loads at once. Selection only changes drawing,
// which the stand-in does not do.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.ServiceFeatureTable;

public class FeatureLayer extends Layer {

    private final ServiceFeatureTable featureTable;

    public FeatureLayer(ServiceFeatureTable featureTable) {
        this.featureTable = featureTable;
        // Loads at once; ArcGIS Runtime loads the table only when the layer loads.
        featureTable.loadAsync();
    }

    public ServiceFeatureTable getFeatureTable() {
        return featureTable;
    }

    public void setSelectionColor(int color) {
    }

    public void setSelectionWidth(double width) {
    }

    public void selectFeature(Feature feature) {
    }

    public void clearSelection() {
    }
}
