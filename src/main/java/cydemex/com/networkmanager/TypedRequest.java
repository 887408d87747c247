/*
 * Sends a Volley string request and converts a non-blank reply into an instance of clazz with
 * JsonUtils.fromJson for successAction. HTTP failures reach errorAction as a DefaultError carrying
 * the status code. The three constructors build the same pair of listeners. They differ only in
 * the HTTP method, which the first fixes to POST, and in Content-Type, which the third takes as an
 * argument. After super, each writes Authorization, Accept-Language and Content-Type into the
 * shared static headers map, copies that map into requestHeaders and sets the retry policy, and
 * getHeaders returns only the copy.
 */
package cydemex.com.networkmanager;

import org.apache.commons.lang3.StringUtils;
import app.resources.storage.AuthStore;
import common.data.core.util.JsonUtils;
import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.cydemex.model.Action;

import cydemex.com.uiutils.screen.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TypedRequest extends com.android.volley.toolbox.StringRequest {

    /**
     * Shared by every instance and separate from the map in JsonArrayRequest. Each new request
     * overwrites these entries and then copies them into its own requestHeaders, which it sends.
     */
    public static final Map<String, String> headers = new HashMap<>();
    /**
     * A snapshot taken at the end of the constructor. Later changes to the static map, including
     * clearHeaders, do not reach a request that is already built.
     */
    private final Map<String, String> requestHeaders = new HashMap<>();

    /**
     * The anonymous listeners capture context, url, successAction, clazz and errorAction here and
     * use them later, when Volley delivers the result.
     */
    public TypedRequest(
            final Context context, String url, final Action successAction, final Class clazz, final Action errorAction) {
        // POST is fixed here. The other constructors take the method as an argument.
        super(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // StringUtils.isBlank treats null, "" and whitespace-only replies alike: none of
                // them is parsed, and successAction runs with no argument.
                if (!StringUtils.isBlank(response)) {
                    try {
                        // A parse failure and an exception thrown by successAction both land in
                        // the catch below. A null successAction would also end up there, because
                        // it is checked only in the blank branch.
                        successAction.run(JsonUtils.fromJson(response, clazz));
                    } catch (Exception e) {
                        System.out.println(url);
                        e.printStackTrace();

                        // Only a BaseActivity context has its progress dialog hidden. Any other
                        // context gets no UI change.
                        if (context instanceof BaseActivity) {
                            BaseActivity activity = (BaseActivity) context;
                            activity.getProgressDialog().hide();
                        }

                        if (errorAction != null) {
                            try {
                                // Here errorAction receives the Exception itself, while the error
                                // listener passes a DefaultError or nothing. Callers therefore
                                // have to accept all three forms.
                                errorAction.run(e);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                } else {
                    try {
                        if (successAction != null) {
                            successAction.run();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        },
        new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    System.out.println(url);
                    error.printStackTrace();
                    // When a body is present, it is read as UTF-8 into DefaultError, and setStatus
                    // is given error.networkResponse.statusCode. Without a body, errorAction runs with no argument.
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        try {
                            String json = new String(error.networkResponse.data, "UTF-8");
                            // fromJson may return null for a body that does not map to
                            // DefaultError, and errorAction then receives null with no status.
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
                } catch (Exception e) {
                    // Also reached when errorAction(defaultError) itself throws, so errorAction
                    // can run a second time, then without an argument.
                    try {
                        errorAction.run();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });

        // Writes into the static map, not the instance. The two puts below and the copy must
        // follow it so that this request's values are the ones copied.
        addAuthHeader(context);

        headers.put("Accept-Language", getLanguage());
        headers.put("Content-Type", "application/json");
        // Copies every entry in the public static map, including any that other code put there,
        // since only these three keys are overwritten.
        requestHeaders.putAll(headers);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 30000 ms timeout, 0 retries, backoff multiplier 1.0: one attempt only. Below API 21,
            // Volley's default policy stays.
            this.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, 0, 1.0F));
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

    /**
     * Empties only the shared map. Requests already built keep their copied requestHeaders, and
     * the next constructor puts the three keys back.
     */
    public static void clearHeaders() {
        headers.clear();
    }

    private void addAuthHeader(Context context) {
        AuthStore authStore = new AuthStore(context);
        String authorization = authStore.get("Authorization");
        // With no stored token, Authorization is put with a null value. A token "abc" becomes
        // "Bearer abc".
        if (authorization != null) {
            authorization = "Bearer ".concat(authorization);
        }
        headers.put("Authorization", authorization);
    }

    /**
     * Returns the per-request copy and not the shared static map, so a later request cannot change
     * the headers of one already queued.
     */
    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        return requestHeaders;
    }

    /**
     * The same listeners and header setup as the POST constructor, with the HTTP method supplied
     * by the caller, for example Request.Method.GET.
     */
    public TypedRequest(
            int method, final Context context, String url, final Action successAction, final Class clazz, final Action errorAction) {
        super(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Blank replies go to successAction with no argument. Parse or callback failures
                // hide a BaseActivity's progress dialog and pass the Exception to errorAction.
                if (!StringUtils.isBlank(response)) {
                    try {
                        successAction.run(JsonUtils.fromJson(response, clazz));
                    } catch (Exception e) {

                        System.out.println(url);
                        e.printStackTrace();

                        if (context instanceof BaseActivity) {
                            BaseActivity activity = (BaseActivity) context;
                            activity.getProgressDialog().hide();
                        }

                        if (errorAction != null) {
                            try {
                                errorAction.run(e);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                } else {
                    try {
                        if (successAction != null) {
                            successAction.run();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            System.out.println(url);
                            error.printStackTrace();
                            // An HTTP error body becomes a DefaultError with its status code set.
                            // Without a body, errorAction runs with no argument.
                            if (error.networkResponse != null && error.networkResponse.data != null) {
                                try {
                                    String json = new String(error.networkResponse.data, "UTF-8");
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
                        } catch (Exception e) {
                            try {
                                errorAction.run();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                });

        // The same order as the POST constructor: write the shared map first, then take the
        // snapshot.
        addAuthHeader(context);

        headers.put("Accept-Language", getLanguage());
        headers.put("Content-Type", "application/json");
        requestHeaders.putAll(headers);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The same single 30-second attempt, applied only from API 21.
            this.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, 0, 1.0F));
        }
    }

    /**
     * Same as above, except that Content-Type comes from contentType.
     */
    public TypedRequest(
            final String contentType, int method, final Context context, String url, final Action successAction, final Class clazz, final Action errorAction) {
        // Its listeners behave exactly like those of the other two constructors, and only the
        // header setup below differs.
        super(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!StringUtils.isBlank(response)) {
                    try {
                        successAction.run(JsonUtils.fromJson(response, clazz));
                    } catch (Exception e) {
                        System.out.println(url);
                        e.printStackTrace();

                        if (context instanceof BaseActivity) {
                            BaseActivity activity = (BaseActivity) context;
                            activity.getProgressDialog().hide();
                        }

                        if (errorAction != null) {
                            try {
                                errorAction.run(e);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                } else {
                    try {
                        if (successAction != null) {
                            successAction.run();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            System.out.println(url);
                            error.printStackTrace();
                            if (error.networkResponse != null && error.networkResponse.data != null) {
                                try {
                                    String json = new String(error.networkResponse.data, "UTF-8");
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
                        } catch (Exception e) {
                            try {
                                errorAction.run();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                });

        addAuthHeader(context);

        // A null contentType is stored as a null Content-Type entry and copied like the other
        // entries.
        headers.put("Content-Type", contentType);
        headers.put("Accept-Language", getLanguage());
        // Taken after all three puts, so the snapshot holds the caller's Content-Type.
        requestHeaders.putAll(headers);

        // The same single 30-second attempt, applied only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, 0, 1.0F));
        }
    }
}
