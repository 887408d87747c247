// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.mapping.Basemap (not served by Maven Central):
// only the basemap type is named; the stand-in draws no basemap.
package com.esri.arcgisruntime.mapping;

public class Basemap {

    public enum Type {
        OPEN_STREET_MAP
    }
}
