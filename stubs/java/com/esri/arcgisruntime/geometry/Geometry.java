// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.geometry.Geometry (not served by Maven Central):
// the base of points, polylines and envelopes, and the reader of their Esri JSON.
package com.esri.arcgisruntime.geometry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public abstract class Geometry {

    private final SpatialReference spatialReference;

    Geometry(SpatialReference spatialReference) {
        this.spatialReference = spatialReference;
    }

    public SpatialReference getSpatialReference() {
        return spatialReference;
    }

    public abstract Envelope getExtent();

    /** Reads a polyline {"paths": [[[x, y], ...], ...]}. */
    public static Geometry fromJson(String json, SpatialReference spatialReference) {
        try {
            // Only polylines are read; ArcGIS Runtime's fromJson also reads points, polygons,
            // envelopes and multipoints.
            JSONArray paths = new JSONObject(json).getJSONArray("paths");
            List<List<Point>> parts = new ArrayList<>();
            for (int i = 0; i < paths.length(); i++) {
                JSONArray path = paths.getJSONArray(i);
                List<Point> part = new ArrayList<>();
                for (int j = 0; j < path.length(); j++) {
                    JSONArray xy = path.getJSONArray(j);
                    part.add(new Point(xy.getDouble(0), xy.getDouble(1), spatialReference));
                }
                parts.add(part);
            }
            return new Polyline(parts, spatialReference);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Not a geometry: " + json, e);
        }
    }
}
