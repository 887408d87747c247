/*
 * Sends a device location to a remote service and fetches a stored position by id, both as
 * asynchronous Volley requests. Each request goes on the queue that RequestQueueManager holds for
 * the given context. Each method wraps the caller's success and failure actions in actions that
 * forward the response arguments only when the caller's action is non-null, so either may be
 * passed as null. Neither method waits for a reply; results arrive only through those actions.
 */
package app.location;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import common.data.core.util.JsonUtils;
import common.data.core.model.dto.JsonBody;
import common.data.core.model.dto.PositionResponse;

import com.cydemex.mobile.dto.Location;
import com.cydemex.model.Action;

import java.io.UnsupportedEncodingException;

import cydemex.com.networkmanager.ObjectBodyRequest;
import cydemex.com.networkmanager.RequestQueueManager;

public class LocationApi {

    /**
     * The location object is the body of a PUT request, and the method returns as soon as the
     * request is queued.
     */
    public void notifyLocation(final Context context, Location location, final Action success, final Action failure) throws UnsupportedEncodingException {

        RequestQueue requestQueue = RequestQueueManager.getInstance(context).getRequestQueue();
        ObjectBodyRequest request = new ObjectBodyRequest(Request.Method.PUT, context,"https://location-api.example/notify/", location, new Action() {
            @Override
            public void run(Object... args) throws Exception {
                if(success!=null){
                    success.run(args);
                }
            }
        }, Object.class, new Action() {
            @Override
            public void run(Object... args) throws Exception {
                if(failure!=null){
                    failure.run(args);
                }
            }
        });
        requestQueue.add(request);
    }

    /**
     * The id is serialized to JSON by JsonUtils and set as the content of a JsonBody, which
     * becomes the body of a GET request.
     */
    public void fetchPosition(final Context context, Long positionId, final Action success, final Action failure) throws UnsupportedEncodingException {

        RequestQueue requestQueue = RequestQueueManager.getInstance(context).getRequestQueue();
        JsonBody body = new JsonBody();
        body.setContent(JsonUtils.toJson(positionId));
        ObjectBodyRequest request = new ObjectBodyRequest(Request.Method.GET, context,"https://location-api.example/getPosition/", body , new Action() {
            @Override
            public void run(Object... args) throws Exception {
                if(success!=null){
                    success.run(args);
                }
            }
        }, PositionResponse.class, new Action() {
            @Override
            public void run(Object... args) throws Exception {
                if(failure!=null){
                    failure.run(args);
                }
            }
        });
        requestQueue.add(request);
    }

}
