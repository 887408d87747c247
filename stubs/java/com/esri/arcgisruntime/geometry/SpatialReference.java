// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.geometry.SpatialReference (not served by Maven
// Central): a spatial reference known by its well-known id.
package com.esri.arcgisruntime.geometry;

public class SpatialReference {

    private final int wkid;

    private SpatialReference(int wkid) {
        this.wkid = wkid;
    }

    public static SpatialReference create(int wkid) {
        return new SpatialReference(wkid);
    }

    public int getWkid() {
        return wkid;
    }

    /** Web Mercator goes by 3857 and by its older ids 102100 and 102113. */
    boolean isWebMercator() {
        return wkid == 3857 || wkid == 102100 || wkid == 102113;
    }

    @Override
    public String toString() {
        return "wkid " + wkid;
    }
}
