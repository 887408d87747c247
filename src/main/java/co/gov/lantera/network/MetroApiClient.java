/*
 * Wraps the backend API. Each method builds its URL from the metro_url string resource plus a
 * path, queues one Volley request on the shared queue and returns at once, and results reach the
 * success or error Action later. GET calls fetch a card balance, stations, status, next trains,
 * devices and the ArcGIS configuration, plus one command execution; POST calls send an occupancy
 * report and a route-planning request. No slash is added before the path, so metro_url must end
 * with one.
 */
package co.gov.lantera.network;

import common.data.core.util.JsonUtils;
import android.content.Context;
import android.util.Log;

import co.gov.lantera.R;
import co.gov.lantera.models.CivicaBalance;
import co.gov.lantera.models.NextTrainsResponse;
import co.gov.lantera.models.ReportTrainState;
import co.gov.lantera.models.RouteArcgisRequest;
import co.gov.lantera.models.RouteArcgisResponse;
import co.gov.lantera.models.ServiceBase;
import co.gov.lantera.models.Station;
import co.gov.lantera.models.StationForServices;
import co.gov.lantera.models.StatusStationDTO;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.cydemex.model.Action;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import cydemex.com.networkmanager.JsonArrayRequest;
import cydemex.com.networkmanager.RequestQueueManager;
import cydemex.com.networkmanager.ObjectBodyRequest;

public class MetroApiClient {

  private static String TAG = "MetroApiClient";

  public MetroApiClient() {
  }

  /**
   * The card number goes into the path in decimal form, so 123 gives '.../civica-balance/123'.
   * This is the only method that skips null callbacks.
   */
  public void getCivicaBalance(Context context,final long numberCIVICA, final Action success, final Action error) {
    try {
      RequestQueueManager.getInstance(context).getRequestQueue().add(
        new ObjectBodyRequest(Request.Method.GET, context,
          context.getResources().getString(R.string.metro_url) + "civica-balance/" + numberCIVICA,
          null,
          response -> {
            if (success != null) {
              success.run(response);
            }
          }, CivicaBalance.class,
          errorArgs -> {
            if (error != null) {
              error.run(errorArgs);
            }
          }));
    } catch (RuntimeException e) {
      // Build or queue failures are logged under TAG and swallowed, and no callback runs.
      e.printStackTrace();
      Log.e(TAG,"getCivicaBalance",e);
    }
  }

  /**
   * Uses JsonArrayRequest with Station.class, so the reply must be a JSON array of stations.
   */
  public void getStations (Context context, final Action success, final Action error) {
    JsonArrayRequest request = new JsonArrayRequest(context, Request.Method.GET, context.getResources().getString(R.string.metro_url) + "stations", null, Station.class, success, error);
    RequestQueueManager.getInstance(context).getRequestQueue().add(request);
  }

  /**
   * Same array request shape as getStations, but against the ccif-sge stations path, with
   * StationForServices elements.
   */
  public void getStationsForServices (Context context, final Action success, final Action error) {
    JsonArrayRequest request = new JsonArrayRequest(context, Request.Method.GET, context.getResources().getString(R.string.metro_url) + "ccif-sge/stations", null, StationForServices.class, success, error);
    RequestQueueManager.getInstance(context).getRequestQueue().add(request);
  }

  public void getStatus(Context context, final Action success, final Action error) {
    RequestQueue queue = RequestQueueManager.getInstance(context).getRequestQueue();
    String url = context.getResources().getString(R.string.metro_url) + "status";
    // Drops any cached reply for this URL before queueing, so each call asks the server instead of
    // returning a stored status.
    queue.getCache().remove(url);
    JsonArrayRequest request = new JsonArrayRequest(context, Request.Method.GET, url, null, StatusStationDTO.class, success, error);
    queue.add(request);
  }


  /**
   * shortName is appended to the path as given. This constructor variant also passes the
   * 'application/json' content type.
   */
  public void getNextTrains(Context context, final String shortName, final Action success, final Action error) {
    RequestQueueManager.getInstance(context).getRequestQueue().add(
      new ObjectBodyRequest("application/json", Request.Method.GET, context,
        context.getResources().getString(R.string.metro_url) + "next-trains/"
          + shortName, null, success, NextTrainsResponse.class,
        error));
  }


  /**
   * Reply typed as StationForServices, the same as getUserDevices.
   */
  public void getDevices (Context context, final Action success, final Action error) {
    RequestQueueManager.getInstance(context).getRequestQueue().add(
        new ObjectBodyRequest(Request.Method.GET, context,
            context.getResources().getString(R.string.metro_url) + "ccif-sge/devices",
            null, success, StationForServices.class,
            error));
  }

  /**
   * Posts reportTrainState as the body to occupancy-report/ followed by the device id, and expects
   * a ReportTrainState back.
   */
  public void sendOccupancyReport(Context context, ReportTrainState reportTrainState, int deviceId, final Action success, final Action fail) {
    RequestQueueManager.getInstance(context).getRequestQueue().add(
        new ObjectBodyRequest("application/json", Request.Method.POST, context,
            context.getResources().getString(R.string.metro_url) + "occupancy-report/"+deviceId, reportTrainState, success, ReportTrainState.class,
            fail));
  }

  /**
   * userId is appended to the path as given, with no encoding step here.
   */
  public void getUserDevices (Context context, String userId, final Action success, final Action error) {
    RequestQueueManager.getInstance(context).getRequestQueue().add(
        new ObjectBodyRequest(Request.Method.GET, context,
            context.getResources().getString(R.string.metro_url) + "ccif-sge/devices-user/"+userId,
            null, success, StationForServices.class,
            error));
  }

  /**
   * Logs the serialized route at debug level before sending. A serialization error is only
   * printed, and the request is still sent.
   */
  public void getRoute(Context context, RouteArcgisRequest route, final Action success, final Action error) {
    try{
      String json = JsonUtils.toJson(route);

      Log.d(TAG, "getRoute JSON: "+ json);
      Log.d(TAG, "getRoute routeOptionSelected: 0");
    } catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
    }

    // The route object itself is the POST body; the JSON built above only feeds the log. The path
    // fixes the option at 0, matching the logged value.
    RequestQueueManager.getInstance(context).getRequestQueue().add(
        new ObjectBodyRequest(Request.Method.POST, context,
            context.getResources().getString(R.string.metro_url) + "planning/0",
            route, success, RouteArcgisResponse.class,
            error));
  }

  /**
   * '%1s' is a string format with width 1 and no argument index, so the two placeholders take
   * shortName and commandId in order. For example, 'D1' and '7' give
   * 'ccif-sge/executeCommand/device/D1/command/7', while an empty string is padded to a single
   * space.
   */
  public void executeCommand(Context context, final String shortName,final String commandId, final Action success, final Action error) {
    RequestQueueManager.getInstance(context).getRequestQueue().add(
        new ObjectBodyRequest(Request.Method.GET, context,
            context.getResources().getString(R.string.metro_url) + String.format("ccif-sge/executeCommand/device/%1s/command/%1s", shortName,commandId),
            null, success, ServiceBase.class,
            error));
  }

  /**
   * Reply typed as a raw Map, so the caller must read the keys itself.
   */
  public void getArcgisMobileConfig(Context context,final Action success, final Action fail) {
    RequestQueueManager.getInstance(context).getRequestQueue().add(
        new ObjectBodyRequest(Request.Method.GET, context,
            context.getResources().getString(R.string.metro_url) + "arcgismobileconfig",
            null, success, Map.class,
            fail));
  }

}
