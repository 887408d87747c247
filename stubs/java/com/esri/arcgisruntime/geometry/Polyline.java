// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.geometry.Polyline (not served by Maven Central):
// one or more paths of points.
package com.esri.arcgisruntime.geometry;

import java.util.List;

public class Polyline extends Geometry {

    private final List<List<Point>> parts;

    public Polyline(List<List<Point>> parts, SpatialReference spatialReference) {
        super(spatialReference);
        this.parts = parts;
    }

    @Override
    public Envelope getExtent() {
        double xMin = Double.MAX_VALUE, yMin = Double.MAX_VALUE;
        double xMax = -Double.MAX_VALUE, yMax = -Double.MAX_VALUE;
        for (List<Point> part : parts) {
            for (Point point : part) {
                xMin = Math.min(xMin, point.getX());
                yMin = Math.min(yMin, point.getY());
                xMax = Math.max(xMax, point.getX());
                yMax = Math.max(yMax, point.getY());
            }
        }
        return new Envelope(xMin, yMin, xMax, yMax, getSpatialReference());
    }
}
