// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.mapping.view.Graphic (not served by Maven
// Central): a geometry held by a graphics overlay; its attributes and symbol are not kept.
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.symbology.Symbol;

import java.util.Map;

public class Graphic {

    private final Geometry geometry;

    public Graphic() {
        this(null, null, null);
    }

    public Graphic(Geometry geometry, Symbol symbol) {
        this(geometry, null, symbol);
    }

    public Graphic(Geometry geometry, Map<String, Object> attributes, Symbol symbol) {
        this.geometry = geometry;
    }

    public Geometry getGeometry() {
        return geometry;
    }
}
