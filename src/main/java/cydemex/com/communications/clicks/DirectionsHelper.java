/*
 * Builds a driving-directions request URL from two coordinate pairs and draws one route from a
 * directions JSON response on a Google map as a polyline. The two static methods share no state;
 * drawRoute expects the JSON text of such a response.
 */
package cydemex.com.communications.clicks;

import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

import org.json.JSONObject;

import common.geo.maps.polyline.PolylineDecoder;

public class DirectionsHelper {

    /**
     * Each pair is written as latitude,longitude via Double.toString, so an origin of 1.5 and
     * -2.25 gives origin=1.5,-2.25; alternative routes are requested, but drawRoute reads only the
     * first.
     */
    public static String buildDirectionsUrl(double originLatitude, double originLongitude, double destinationLatitude, double destinationLongitude) {
        return "https://maps.example/api/directions/" +
                "json?origin=" + Double.toString(originLatitude) + "," + Double.toString(originLongitude) +
                "&destination=" + Double.toString(destinationLatitude) + "," + Double.toString(destinationLongitude) +
                "&sensor=false&mode=driving&alternatives=true" +
                "&key=YOUR_API_KEY";
    }

    public static void drawRoute(String result, GoogleMap googleMap) {
        try {
            //Transform the string into a json object
            JSONObject json = new JSONObject(result);

            // Only routes[0] is drawn; an empty routes array or a missing field throws and is
            // caught below, so nothing is added to the map.
            List<LatLng> list = PolylineDecoder.decode(json.getJSONArray("routes").getJSONObject(0).getJSONObject("overview_polyline").getString("points"));
            PolylineOptions line = new PolylineOptions();

            line.addAll(list);
            line.width(12.0F);
            line.color(Color.parseColor("#000000"));
            line.geodesic(true);
            googleMap.addPolyline(line);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
