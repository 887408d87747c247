package cydemex.com.networkmanager;

import android.content.Context;
import android.os.Build;

import c.b.b.j;
import c.b.b.o.g_2;

import com.cydemex.model.Action;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Requests a JSON array and hands the caller a list with one object per element, each parsed into
 * clazz.
 */
public class JsonArrayRequest<T> extends c.b.b.q.a_2<JSONArray> {

    /**
     * Shared by every instance. Each constructor overwrites these entries, so all requests return
     * whatever the most recently built one wrote.
     */
    public static final Map<String, String> headers = new HashMap<>();

    public JsonArrayRequest (Context context, int method, String url, String jsonRequest, final Class<T> clazz, final Action successAction, final Action errorAction) {
        super(method, url, jsonRequest, new j.b_2<JSONArray>() {
            @Override
            public void a(JSONArray response) {
                List list = new ArrayList<>();
                try {
                    for (int i = 0; i < response.length(); i++){
                        // If an element fails to parse, the loop stops, and successAction still
                        // runs with only the elements parsed before it.
                        list.add(c.d.a.a.a_2.a(response.getJSONObject(i).toString(), clazz));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    successAction.run(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        },
                new j.a_2() {
                    @Override
                    public void a(g_2 error) {
                        try {
                            // When a response body is present, it is read as UTF-8 into
                            // DefaultError and passed on. Otherwise errorAction runs with no
                            // argument.
                            if (error.a != null && error.a.b != null) {
                                try {
                                    String json = new String(error.a.b, "UTF-8");
                                    DefaultError defaultError = (DefaultError) c.d.a.a.a_2.a(json, DefaultError.class);
                                    if (defaultError != null) {
                                        defaultError.setStatus(error.a.a);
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
                            // Any exception here, including one thrown by errorAction itself,
                            // falls back to errorAction with no argument.
                            try {
                                errorAction.run();
                            } catch (Exception ignored) {
                                ignored.printStackTrace();
                            }
                        }
                    }
                });

        addAuthHeader(context);

        headers.put("Content-Type", "application/json");
        headers.put("Accept-Language", getLanguage2());

        // Applied only on API 21 and above. Older devices skip this call.
        if (Build.VERSION.SDK_INT >= 21) {
            a(new c.b.b.c_2(
                    30000,
                    0,
                    1.0F)
            );
        }
    }

    private String getLanguage2() {
        String lang = LanguageConfig.language;
        if (lang != null) {
            return lang;
        } else {
            return Locale.getDefault().getLanguage();
        }
    }

    private void addAuthHeader(Context context) {
        g.a.e.m.a_2 authStore = new g.a.e.m.a_2(context);
        String authorization = authStore.a("Authorization");
        if (authorization != null) {
            authorization = "Bearer ".concat(authorization);
        }
        // A null value is stored when no token exists, replacing any earlier entry.
        headers.put("Authorization", authorization);
    }

    @Override
    public Map<String, String> j() {
        return headers;
    }


    @Override
    protected j<JSONArray> a(c.b.b.g_2 response) {
        try {
            String jsonString = new String(response.b, c.b.b.r.d_2.a(response.c));
            return j.a(new JSONArray(jsonString), c.b.b.r.d_2.a(response));
        } catch (UnsupportedEncodingException e) {
            return j.a(new c.b.b.o.d_2(e));
        } catch (JSONException je) {
            return j.a(new c.b.b.o.d_2(je));
        }
    }
}
