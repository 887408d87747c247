/*
 * Sends a Volley request whose reply is a JSON array, turns each element into an instance of clazz
 * and passes the list to successAction, or reports failure to errorAction. parseNetworkResponse
 * decodes the raw bytes into a JSONArray, and Volley hands that array to the listener built in the
 * constructor. HTTP failures and parse failures go to the error listener instead. The constructor
 * also fills this instance's headers map and sets the retry policy, and getHeaders returns that
 * map when Volley sends the request.
 */
package cydemex.com.networkmanager;

import app.resources.storage.AuthStore;
import common.data.core.util.JsonUtils;
import android.content.Context;
import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.cydemex.model.Action;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayRequest<T> extends com.android.volley.toolbox.JsonRequest<JSONArray> {

    /**
     * Each request keeps its own headers, written by its constructor.
     */
    public final Map<String, String> headers = new HashMap<>();

    /**
     * jsonRequest goes to JsonRequest as the request body string, and clazz is the type each array
     * element is converted to. Headers and the retry policy are set after super returns, before
     * the caller can queue the request.
     */
    public JsonArrayRequest (Context context, int method, String url, String jsonRequest, final Class<T> clazz, final Action successAction, final Action errorAction) {
        super(method, url, jsonRequest, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // A raw list holding whatever JsonUtils.fromJson returns for clazz. An empty array
                // reaches successAction as an empty list.
                List list = new ArrayList<>();
                try {
                    // getJSONObject throws for an element that is not a JSON object, such as a
                    // bare number, so that case also ends in the catch.
                    for (int i = 0; i < response.length(); i++){
                        // If an element fails to parse, the loop stops, and errorAction runs with
                        // no argument instead of successAction.
                        list.add(JsonUtils.fromJson(response.getJSONObject(i).toString(), clazz));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        errorAction.run();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return;
                }

                // Reached only when every element parsed. An exception from successAction is
                // printed and is not passed on to errorAction.
                try {
                    successAction.run(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            // A body exists only when the server answered with an HTTP error.
                            // Failures without one, such as the ParseError from
                            // parseNetworkResponse, take the else branch and run errorAction with
                            // no argument.
                            if (error.networkResponse != null && error.networkResponse.data != null) {
                                try {
                                    String json = new String(error.networkResponse.data, "UTF-8");
                                    // For example, a 401 reply with a JSON body yields a
                                    // DefaultError whose status is 401. If fromJson returns null,
                                    // errorAction still receives null, with no status set.
                                    DefaultError defaultError = JsonUtils.fromJson(json, DefaultError.class);
                                    if (defaultError != null) {
                                        defaultError.setStatus(error.networkResponse.statusCode);
                                    }
                                    errorAction.run(defaultError);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                    errorAction.run();
                                }
                            } else {
                                errorAction.run();
                            }
                        } catch(Exception ex) {
                            // Also reached when errorAction(defaultError) itself throws, so
                            // errorAction can run a second time, then with no argument.
                            try {
                                errorAction.run();
                            } catch (Exception ignored) {
                                ignored.printStackTrace();
                            }
                        }
                    }
                });

        // With no stored token, the Authorization entry is put with a null value.
        addAuthHeader(context);

        headers.put("Content-Type", "application/json");
        headers.put("Accept-Language", getLanguage());

        // 30000 ms timeout, 0 retries and a backoff multiplier of 1.0, so a slow request fails
        // after a single 30-second attempt. Below API 21, Volley's default retry policy stays in
        // place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                    30000,
                    0,
                    1.0F)
            );
        }
    }

    /**
     * Uses LanguageConfig.language when it is set, otherwise the device locale's language code,
     * such as "en".
     */
    private String getLanguage() {
        String lang = LanguageConfig.language;
        if (lang != null) {
            return lang;
        } else {
            return Locale.getDefault().getLanguage();
        }
    }

    private void addAuthHeader(Context context) {
        AuthStore authStore = new AuthStore(context);
        String authorization = authStore.get("Authorization");
        if (authorization != null) {
            // A stored token "abc" becomes "Bearer abc".
            authorization = "Bearer ".concat(authorization);
        }
        headers.put("Authorization", authorization);
    }

    /**
     * Returns the instance map itself, so entries added to headers before the request is sent are
     * included.
     */
    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }


    @Override
    protected Response<JSONArray> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        try {
            // The charset comes from the reply's Content-Type header through HttpHeaderParser. The
            // cache entry parsed from the headers lets Volley cache the response.
            String jsonString = new String(response.data, com.android.volley.toolbox.HttpHeaderParser.parseCharset(response.headers));
            return Response.success(new JSONArray(jsonString), com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Both failures become a ParseError, which Volley delivers to the error listener
            // rather than to onResponse.
            return Response.error(new com.android.volley.ParseError(e));
        } catch (JSONException je) {
            return Response.error(new com.android.volley.ParseError(je));
        }
    }
}
