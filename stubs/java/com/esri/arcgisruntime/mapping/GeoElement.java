// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.mapping.GeoElement (not served by Maven
// Central): something on the map with attributes and a geometry.
package com.esri.arcgisruntime.mapping;

public interface GeoElement {
}
