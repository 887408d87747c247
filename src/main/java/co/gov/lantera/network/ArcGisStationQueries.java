/*
 * Issues three ArcGIS REST queries on the shared Volley request queue: stations near a point, the
 * picture URLs of a station, and a station by abbreviation. Each layer's base address comes from a
 * string resource passed through ArcgisConfigStore.getMessage, and the query string is appended to
 * it. Each reply is typed as ArcGisResponse and goes to the success Action, failures go to the
 * error Action, and null callbacks are skipped. The methods return as soon as the request is
 * queued, so results arrive later.
 */
package co.gov.lantera.network;

import android.content.Context;

import co.gov.lantera.R;
import co.gov.lantera.models.ArcGisResponse;
import co.gov.lantera.models.MainConstants;
import co.gov.lantera.utils.ArcgisConfigStore;

import com.android.volley.Request;
import com.cydemex.model.Action;

import cydemex.com.networkmanager.RequestQueueManager;
import cydemex.com.networkmanager.ObjectBodyRequest;

public class ArcGisStationQueries {

  public void getNearbyStations(final Context context, final String geometry, final double distance,
    final Action success, final Action error) {
    // A RuntimeException while building or queueing the request is printed and swallowed, so in
    // that case neither callback runs.
    try {
      // Distance is in metres and the geometry is read as a point. A distance of 500.0, for
      // example, appends '&distance=500.0', and every field of the matching features is returned.
      RequestQueueManager.getInstance(context).getRequestQueue().add(
        new ObjectBodyRequest(Request.Method.GET, context, ArcgisConfigStore.getInstance()
            .getMessage(context.getResources().getString(R.string.paw_print_prox_stations_url_arcgis_map))
            + "/query?geometry=" + geometry + "&geometryType=esriGeometryPoint&spatialRel=esriSpatialRelIntersects"
            + "&outFields=*&distance=" + distance + "&units=esriSRUnit_Meter&f=pjson",
          null, (response) -> {
          if (success != null) {
            success.run(response);
          }
        }, ArcGisResponse.class,
          (errorArgs) -> {
            if (error != null) {
              error.run(errorArgs);
            }
          }));
    } catch (RuntimeException e) {
      e.printStackTrace();
    }

  }

  public void getStationPictures(final Context context, final String stationCode, final Action success, final Action error) {
    try {
      // Filters on COD_ESTACION and asks only for the URL field. Quotes in the code are doubled
      // first, so AB'C is sent as AB''C.
      RequestQueueManager.getInstance(context).getRequestQueue().add(new ObjectBodyRequest(Request.Method.GET, context,
        ArcgisConfigStore.getInstance()
          .getMessage(context.getResources().getString(R.string.pictures_url_arcgis))
          + "/query?where=COD_ESTACION='" + escapeQuotes(stationCode) + "'&outFields="
          + MainConstants.URL + "&f=pjson",
        null, (response) -> {
          if (success != null) {
            success.run(response);
          }
        }, ArcGisResponse.class,
        errorArgs -> {
          if (error != null) {
            error.run(errorArgs);
          }
        }));
    } catch (RuntimeException e) {
      e.printStackTrace();
    }


  }

  public void getStationByAbbreviation(final Context context, final String value, final Action success, final Action error) {
    try {
      // Matches ABR_ESTACION exactly and returns all fields. Any feature with that abbreviation
      // appears in the feature list.
      RequestQueueManager.getInstance(context).getRequestQueue().add(
        new ObjectBodyRequest(Request.Method.GET, context, ArcgisConfigStore.getInstance()
            .getMessage(context.getResources().getString(R.string.ref_stations_url_arcgis_map))
            + "/query?where=ABR_ESTACION='" + escapeQuotes(value) + "'&outFields=*&f=pjson",
          null, (response) -> {
          if (success != null) {
            success.run(response);
          }
        }, ArcGisResponse.class,
          (errorArgs) -> {
            if (error != null) {
              error.run(errorArgs);
            }
          }));
    } catch (RuntimeException e) {
      e.printStackTrace();
    }


  }

  // Doubles single quotes so a value cannot break out of the where clause literal
  private static String escapeQuotes(String value) {
    // A null value stays null, and string concatenation then puts the literal text 'null' into the
    // clause.
    return value == null ? null : value.replace("'", "''");
  }
}
