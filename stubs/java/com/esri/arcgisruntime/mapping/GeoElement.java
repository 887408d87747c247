// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.mapping.GeoElement (not served by Maven
// Central): something on the map (the feature type the identify results hold).
package com.esri.arcgisruntime.mapping;

/**
 * Declares no members here, while ArcGIS Runtime's GeoElement gives a geometry and attributes.
 */
public interface GeoElement {
}
