// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.geometry.Point (not served by Maven Central).
package com.esri.arcgisruntime.geometry;

public class Point extends Geometry {

    private final double x;
    private final double y;

    public Point(double x, double y, SpatialReference spatialReference) {
        super(spatialReference);
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    @Override
    public Envelope getExtent() {
        return new Envelope(x, y, x, y, getSpatialReference());
    }

    @Override
    public String toString() {
        return "Point[x=" + x + ", y=" + y + ", " + getSpatialReference() + "]";
    }
}
