// Stand-in for the Facebook SDK's Graph API request (com.facebook.GraphRequest). The Graph service is not rebuilt:
// the "me" request answers for the local account of the token, its mail built from the account id.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    /**
     * Ignored: the answer always holds just the email field, whatever fields are asked for.
     */
    public void setParameters(Bundle parameters) {
    }

    /** Answers on the main thread with the account's mail. */
    public void executeAsync() {
        // Returns nothing and sends no network request, where the SDK's executeAsync returns the
        // running task.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject me = new JSONObject();
                try {
                    me.put("email", accessToken.getUserId() + "@facebook.com");
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                callback.onCompleted(me, new GraphResponse());
            }
        });
    }
}
