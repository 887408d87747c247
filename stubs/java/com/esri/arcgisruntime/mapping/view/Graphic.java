// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.mapping.view.Graphic (not served by Maven
// Central): a geometry with attributes and a symbol, held by a graphics overlay.
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.symbology.Symbol;

import java.util.HashMap;
import java.util.Map;

public class Graphic implements GeoElement {

    private final Geometry geometry;
    private final Map<String, Object> attributes = new HashMap<>();
    private final Symbol symbol;

    public Graphic() {
        this(null, null, null);
    }

    public Graphic(Geometry geometry, Symbol symbol) {
        this(geometry, null, symbol);
    }

    public Graphic(Geometry geometry, Map<String, Object> attributes, Symbol symbol) {
        this.geometry = geometry;
        if (attributes != null) {
            this.attributes.putAll(attributes);
        }
        this.symbol = symbol;
    }

    @Override
    public Geometry getGeometry() {
        return geometry;
    }

    @Override
    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public Symbol getSymbol() {
        return symbol;
    }
}
