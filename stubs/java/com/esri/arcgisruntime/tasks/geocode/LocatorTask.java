// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.tasks.geocode.LocatorTask (not served by Maven
// Central). It calls no geocoding service: it searches a small list of places in Medellín. A place
// matches when each comma-separated part of the text is found in its long label (ignoring case and
// accents); reverse geocoding answers the nearest place.
package com.esri.arcgisruntime.tasks.geocode;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.loadable.Loadable;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LocatorTask extends Loadable {

    private static final String CITY = "Medellín";
    private static final String REGION = "Antioquia";
    private static final String COUNTRY = "COL";
    /** Half the side of the extent around a match, in degrees (about 280 m). */
    private static final double HALF_EXTENT = 0.0025;
    /** Name, latitude, longitude. */
    private static final Object[][] PLACES = {
            {"Parque Berrío", 6.25047, -75.56818},
            {"Plaza Botero", 6.25226, -75.56874},
            {"Parque San Antonio", 6.24718, -75.56835},
            {"Parque de los Pies Descalzos", 6.24458, -75.57740},
            {"Pueblito Paisa", 6.23666, -75.57867},
            {"Estadio Atanasio Girardot", 6.25685, -75.59020},
            {"Universidad de Antioquia", 6.26750, -75.56870},
            {"Parque Explora", 6.27100, -75.56560},
            {"Jardín Botánico", 6.27060, -75.56420},
            {"Parque Lleras", 6.20880, -75.56760},
            {"Aeropuerto Olaya Herrera", 6.21990, -75.59000},
            {"Terminal del Norte", 6.27820, -75.57020},
            {"Terminal del Sur", 6.21670, -75.58750},
    };

    public LocatorTask(String uri) {
    }

    @Override
    protected void onLoad() {
        loadDone(true);
    }

    public ListenableFuture<List<SuggestResult>> suggestAsync(String text, SuggestParameters parameters) {
        List<SuggestResult> results = new ArrayList<>();
        // Matches come in the order of PLACES, capped at maxResults, rather than ranked by match
        // score as from ArcGIS Runtime's locator.
        for (Object[] place : search(text, parameters.getMaxResults())) {
            results.add(new SuggestResult(longLabel(place)));
        }
        return ListenableFuture.completed(results);
    }

    public ListenableFuture<List<GeocodeResult>> geocodeAsync(String text, GeocodeParameters parameters) {
        List<GeocodeResult> results = new ArrayList<>();
        for (Object[] place : search(text, parameters.getMaxResults())) {
            // Results are always in WGS84 and carry only the LongLabel attribute, whatever result
            // attribute names were asked for.
            results.add(result(place, SpatialReference.create(4326)));
        }
        return ListenableFuture.completed(results);
    }

    public ListenableFuture<List<GeocodeResult>> reverseGeocodeAsync(Point location, ReverseGeocodeParameters parameters) {
        Point point = (Point) GeometryEngine.project(location, SpatialReference.create(4326));
        Object[] nearest = null;
        double best = Double.MAX_VALUE;
        // Exactly one place is always answered, the nearest in the list however far away, with
        // only its LongLabel attribute and the requested attribute names ignored.
        for (Object[] place : PLACES) {
            // Degrees of longitude shrink with the cosine of the latitude.
            double dx = ((double) place[2] - point.getX()) * Math.cos(Math.toRadians(point.getY()));
            double dy = (double) place[1] - point.getY();
            if (dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                nearest = place;
            }
        }
        List<GeocodeResult> results = new ArrayList<>();
        results.add(result(nearest, parameters.getOutputSpatialReference()));
        return ListenableFuture.completed(results);
    }

    private static List<Object[]> search(String text, int maxResults) {
        List<Object[]> found = new ArrayList<>();
        for (Object[] place : PLACES) {
            boolean matches = true;
            for (String part : normalize(text).split(",")) {
                matches &= normalize(longLabel(place)).contains(part.trim());
            }
            if (matches && found.size() < maxResults) {
                found.add(place);
            }
        }
        return found;
    }

    private static GeocodeResult result(Object[] place, SpatialReference outputSpatialReference) {
        Point location = (Point) GeometryEngine.project(
                new Point((double) place[2], (double) place[1], SpatialReference.create(4326)), outputSpatialReference);
        Envelope extent = (Envelope) GeometryEngine.project(new Envelope(
                (double) place[2] - HALF_EXTENT, (double) place[1] - HALF_EXTENT,
                (double) place[2] + HALF_EXTENT, (double) place[1] + HALF_EXTENT,
                SpatialReference.create(4326)), outputSpatialReference);
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("LongLabel", longLabel(place));
        return new GeocodeResult(location, attributes, extent);
    }

    private static String longLabel(Object[] place) {
        return place[0] + ", " + CITY + ", " + REGION + ", " + COUNTRY;
    }

    private static String normalize(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }
}
