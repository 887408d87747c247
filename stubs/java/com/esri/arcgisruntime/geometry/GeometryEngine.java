// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.geometry.GeometryEngine (not served by Maven
// Central): projection between WGS84 (4326) and Web Mercator, and planar distance.
package com.esri.arcgisruntime.geometry;

public final class GeometryEngine {

    /** The sphere radius Web Mercator uses, in metres. */
    private static final double RADIUS = 6378137.0;

    /** Planar distance in the first geometry's units, the second one projected to its reference. */
    public static double distanceBetween(Geometry geometry1, Geometry geometry2) {
        // Uses extent centers; ArcGIS Runtime measures the shortest distance between the
        // geometries themselves.
        Point a = geometry1.getExtent().getCenter();
        Point b = ((Envelope) project(geometry2.getExtent(), geometry1.getSpatialReference())).getCenter();
        return Math.hypot(a.getX() - b.getX(), a.getY() - b.getY());
    }

    /**
     * Projects between WGS84 and Web Mercator. Between two references of the same kind the
     * coordinates are kept and only the reference changes.
     */
    public static Geometry project(Geometry geometry, SpatialReference to) {
        if (geometry instanceof Point) {
            return project((Point) geometry, to);
        }
        Envelope envelope = (Envelope) geometry;
        Point min = project(new Point(envelope.getXMin(), envelope.getYMin(), envelope.getSpatialReference()), to);
        Point max = project(new Point(envelope.getXMax(), envelope.getYMax(), envelope.getSpatialReference()), to);
        return new Envelope(min.getX(), min.getY(), max.getX(), max.getY(), to);
    }

    private static Point project(Point point, SpatialReference to) {
        SpatialReference from = point.getSpatialReference();
        // Every other reference is treated as WGS84; ArcGIS Runtime projects between any
        // references it supports.
        if (from.isWebMercator() == to.isWebMercator()) {
            return new Point(point.getX(), point.getY(), to);
        }
        if (to.isWebMercator()) {
            double x = Math.toRadians(point.getX()) * RADIUS;
            double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(point.getY()) / 2)) * RADIUS;
            return new Point(x, y, to);
        }
        double longitude = Math.toDegrees(point.getX() / RADIUS);
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp(point.getY() / RADIUS)) - Math.PI / 2);
        return new Point(longitude, latitude, to);
    }
}
