/*
 * Sends an arbitrary object as the body of a TypedRequest. A String goes out as its UTF-8 bytes,
 * and any other object is first serialised with JsonUtils.toJson. Response handling, headers and
 * the retry policy all come from the TypedRequest constructor that each overload delegates to, and
 * every overload turns off Volley's response cache.
 */
package cydemex.com.networkmanager;

import common.data.core.util.JsonUtils;
import android.content.Context;
import android.util.Log;

import com.cydemex.model.Action;

public class ObjectBodyRequest extends TypedRequest {

    /**
     * Holds a reference that is serialised only when Volley calls getBody, so changes made to the
     * object before the request is sent are included.
     */
    private Object body;

    public ObjectBodyRequest(
            Context context, String url, Object body, Action successAction, Class clazz, Action errorAction) {
        super(context, url, successAction, clazz, errorAction);
        this.body = body;
        setShouldCache(false);
    }

    @Override
    public byte[] getBody() throws com.android.volley.AuthFailureError {
        try {
            // A String is sent as it stands, so JSON that is already built is not quoted a second
            // time.
            if (body instanceof String) {
                return ((String)body).getBytes("utf-8");
            }
            String bodyJson = JsonUtils.toJson(body);
            Log.d("Request", "JSON - " + bodyJson);
            return bodyJson.getBytes("utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            // If serialisation or encoding throws, null is returned, and Volley then writes no
            // body.
            return null;
        }
    }

    public ObjectBodyRequest(
            int method, Context context, String url, Object body, Action successAction, Class clazz, Action errorAction) {
        super(method, context, url, successAction, clazz, errorAction);
        this.body = body;
        setShouldCache(false);
    }

    public ObjectBodyRequest(String contentType, int method, Context context, String url, Object body, Action successAction, Class clazz, Action errorAction) {
        super(contentType, method, context, url, successAction, clazz, errorAction);
        this.body = body;
        setShouldCache(false);
    }
}
