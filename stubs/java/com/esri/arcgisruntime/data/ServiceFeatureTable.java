// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.data.ServiceFeatureTable (not served by Maven
// Central): loading reads every feature of the layer (points and polylines) from its query endpoint,
// on a background thread.
package com.esri.arcgisruntime.data;

import android.util.Log;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.loadable.Loadable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ServiceFeatureTable extends Loadable {

    private final String uri;
    private List<Feature> features = new ArrayList<>();

    public ServiceFeatureTable(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    /** The features read when the table loaded; empty before that. */
    public List<Feature> getFeatures() {
        return features;
    }

    @Override
    protected void onLoad() {
        // Loading runs one query for every feature; ArcGIS Runtime's ServiceFeatureTable loads
        // only the service's metadata, fetches features through queries and has no getFeatures.
        ListenableFuture<List<Feature>> future = ListenableFuture.inBackground(this::readFeatures);
        future.addDoneListener(() -> {
            try {
                features = future.get();
                loadDone(true);
            } catch (Exception e) {
                Log.e("ServiceFeatureTable", "load " + uri, e);
                loadDone(false);
            }
        });
    }

    private List<Feature> readFeatures() throws Exception {
        HttpURLConnection connection = (HttpURLConnection)
                new URL(uri + "/query?where=1%3D1&outFields=*&f=pjson").openConnection();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, read);
            }
        } finally {
            connection.disconnect();
        }
        JSONObject response = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
        JSONObject reference = response.optJSONObject("spatialReference");
        // Date fields arrive as epoch milliseconds and are handed out as calendars.
        Set<String> dateFields = new HashSet<>();
        JSONArray fields = response.optJSONArray("fields");
        for (int i = 0; fields != null && i < fields.length(); i++) {
            if ("esriFieldTypeDate".equals(fields.getJSONObject(i).optString("type"))) {
                dateFields.add(fields.getJSONObject(i).getString("name"));
            }
        }
        List<Feature> result = new ArrayList<>();
        JSONArray items = response.optJSONArray("features");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            Map<String, Object> attributes = new LinkedHashMap<>();
            JSONObject values = item.optJSONObject("attributes");
            for (Iterator<String> keys = values != null ? values.keys() : null; keys != null && keys.hasNext(); ) {
                String key = keys.next();
                Object value = values.isNull(key) ? null : values.get(key);
                if (value instanceof Number && dateFields.contains(key)) {
                    GregorianCalendar calendar = new GregorianCalendar();
                    calendar.setTimeInMillis(((Number) value).longValue());
                    value = calendar;
                }
                attributes.put(key, value);
            }
            Geometry shape = null;
            JSONObject geometry = item.optJSONObject("geometry");
            if (geometry != null && geometry.has("paths")) {
                shape = Geometry.fromJson(geometry.toString(),
                        SpatialReference.create(reference != null ? reference.optInt("wkid", 3857) : 3857));
            } else if (geometry != null) {
                double x = geometry.getDouble("x");
                double y = geometry.getDouble("y");
                // Without a stated reference, coordinates within degree range are taken as WGS84.
                int wkid = reference != null ? reference.optInt("wkid", 4326)
                        : (Math.abs(x) <= 180 && Math.abs(y) <= 90 ? 4326 : 3857);
                shape = new Point(x, y, SpatialReference.create(wkid));
            }
            result.add(new Feature(attributes, shape));
        }
        return result;
    }
}
