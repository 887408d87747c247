// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.mapping.view.IdentifyLayerResult (not served by
// Maven Central): the elements of one layer found under a tap.
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.GeoElement;

import java.util.List;

public class IdentifyLayerResult {

    private final Layer layerContent;
    private final List<GeoElement> elements;

    IdentifyLayerResult(Layer layerContent, List<GeoElement> elements) {
        this.layerContent = layerContent;
        this.elements = elements;
    }

    /**
     * Typed as Layer here, where ArcGIS Runtime returns a LayerContent.
     */
    public Layer getLayerContent() {
        return layerContent;
    }

    public List<GeoElement> getElements() {
        return elements;
    }
}
