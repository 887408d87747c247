// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.mapping.GeoElement (not served by Maven
// Central): something on the map with attributes and a geometry.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.geometry.Geometry;

import java.util.Map;

public interface GeoElement {

    Map<String, Object> getAttributes();

    Geometry getGeometry();
}
