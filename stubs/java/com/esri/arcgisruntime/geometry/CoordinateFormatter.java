// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.geometry.CoordinateFormatter (not served by
// Maven Central): reads decimal-degree coordinate strings.
package com.esri.arcgisruntime.geometry;

public final class CoordinateFormatter {

    /** Reads "latitude,longitude" in decimal degrees and returns the point in the given reference. */
    public static Point fromLatitudeLongitude(String coordinates, SpatialReference spatialReference) {
        // Unlike ArcGIS Runtime, this reads no degrees-minutes-seconds or hemisphere-letter forms.
        String[] parts = coordinates.trim().split("[,\\s]+");
        Point geographic = new Point(Double.parseDouble(parts[1]), Double.parseDouble(parts[0]),
                SpatialReference.create(4326));
        return (Point) GeometryEngine.project(geographic, spatialReference);
    }
}
