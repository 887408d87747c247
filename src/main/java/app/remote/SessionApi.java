/*
 * Holds app-wide session state in static fields and wraps the account service's endpoints as
 * asynchronous Volley requests. Most network methods build an ObjectBodyRequest or
 * JsonArrayRequest, attach actions that pass the response arguments to the caller's success or
 * failure action, and add the request to the queue from RequestQueueManager, so results arrive
 * only through those actions. The session itself is stored as JSON under one key in the private
 * "SESSION_DATA" preferences. getSession and clearSessionUser read that key, and saveSession
 * writes it, copying in the token that saveToken stored under a separate key. register chains into
 * login once the account is created. trackScreen sends screen views through a Google Analytics
 * tracker that it creates on first use, once a tracking id has been set.
 */
package app.remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import common.data.core.util.JsonUtils;
import common.data.core.model.dto.JsonBody;
import common.data.core.model.dto.PositionResponse;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.cydemex.mobile.dto.Session;
import com.cydemex.mobile.dto.User;
import com.cydemex.model.Action;
import com.cydemex.model.Gift;
import com.cydemex.model.Level;
import com.cydemex.model.RedeemRequest;
import com.cydemex.model.ScoreBoard;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import cydemex.com.networkmanager.JsonArrayRequest;
import cydemex.com.networkmanager.ObjectBodyRequest;
import cydemex.com.networkmanager.RequestQueueManager;
import cydemex.com.sessionmanager.models.CustomAppConfig;

public class SessionApi {

    /**
     * getExtras returns this static map as-is, so every caller shares one instance for the life of
     * the process, and a change by one caller is seen by all.
     */
    private static Map<String, Object> extras = new HashMap<>();

    public static Class configClass;
    /**
     * token is read and written only through getToken and setToken, apart from the preferences
     * copy that saveToken manages. trackingId stays null until setTrackingId runs, and until then
     * trackScreen creates no tracker.
     */
    private static String token,trackingId;
    public static int cardMargin = 15, pendingCount = 0;
    /**
     * Held only in memory through getSessionId and setSessionId; nothing in this class writes it
     * to preferences.
     */
    private static Long sessionId;

    public static String label = null;
    public static boolean reloadChannels = false;
    public static boolean isBusy = false, isReady = false;
    /**
     * needsRefresh: an action changed a cached channel list. goHome: the last action asks the
     * communications list to return home.
     */
    public static boolean needsRefresh = false, goHome = false;

    /**
     * The authority of the app's FileProvider, as declared in the manifest.
     */
    public static String getFileProviderAuthority() {
        // Returned as a constant, so it has to match the provider authority declared in the
        // manifest, or file URIs built with it will not resolve.
        return "co.gov.lantera.fileprovider";
    }

    /**
     * Changes only the in-memory value; the persisted copy under "TOKEN_DATA" changes only through
     * saveToken.
     */
    public static void setToken(String token) {
        SessionApi.token = token;
    }

    public static void setTrackingId(String trackingId) {
        SessionApi.trackingId = trackingId;
    }

    public static String getToken(){
        return SessionApi.token;
    }

    /**
     * The user is the PUT body, and PositionResponse.class is passed as the request's response
     * class. Both actions are null-checked, so either may be null.
     */
    public void updateSession(final Context context, User user, final Action success, final Action failure) throws UnsupportedEncodingException {

        // The queue is looked up with the application context, while the request itself still
        // receives the caller's context.
        RequestQueue requestQueue = RequestQueueManager.getInstance(context.getApplicationContext()).getRequestQueue();

        ObjectBodyRequest request = new ObjectBodyRequest(Request.Method.PUT, context, "https://account-api.example/session/update/", user, new Action() {
            @Override
            public void run(Object... args) throws Exception {
                if (success != null) {
                    success.run(args);
                }
            }
        }, PositionResponse.class, new Action() {
            @Override
            public void run(Object... args) throws Exception {
                if (failure != null) {
                    failure.run(args);
                }
            }
        });

        requestQueue.add(request);
    }

    /**
     * POSTs the user to the reset endpoint with the same null-checked forwarding as updateSession,
     * but declares no checked exception.
     */
    public void resetPassword(final Context context, User user, final Action success, final Action failure){

        RequestQueue requestQueue = RequestQueueManager.getInstance(context.getApplicationContext()).getRequestQueue();

        ObjectBodyRequest request = new ObjectBodyRequest(Request.Method.POST, context, "https://account-api.example/session/reset-password/", user, new Action() {
            @Override
            public void run(Object... args) throws Exception {
                if (success != null) {
                    success.run(args);
                }
            }
        }, PositionResponse.class, new Action() {
            @Override
            public void run(Object... args) throws Exception {
                if (failure != null) {
                    failure.run(args);
                }
            }
        });

        requestQueue.add(request);

    }

    /**
     * Returns the shared map itself, not a copy, so callers can add or remove entries seen by all
     * other callers.
     */
    public static Map<String, Object> getExtras() {
        return SessionApi.extras;
    }

    /**
     * The tracker is created by the first call that finds a tracking id set and is reused by later
     * calls, so calls made before setTrackingId send nothing. Any exception from the analytics
     * library is caught and dropped, so screen tracking never interrupts the caller.
     */
    public static synchronized void trackScreen(Context context, String screenTag){
        try {
            synchronized (SessionApi.class) {
                // Both conditions are required: while trackingId is null the tracker stays null,
                // and the send below is skipped.
                if (tracker == null && trackingId!=null) {
                    tracker = GoogleAnalytics.getInstance(context).newTracker(trackingId);
                }

                if (tracker != null) {
                    tracker.setScreenName(screenTag);
                    tracker.send(new HitBuilders.ScreenViewBuilder().build());
                }
            }
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * The GET carries a null body and User.class as its response class. success is invoked without
     * a null check, so the caller must pass a non-null success action; only failure may be null.
     */
    public void fetchUser(final Context context, final Action success, final Action failure) {

        RequestQueue requestQueue = RequestQueueManager.getInstance(context.getApplicationContext()).getRequestQueue();
        ObjectBodyRequest request = new ObjectBodyRequest(Request.Method.GET, context, "https://account-api.example/session/user", null , new Action() {
            @Override
            public void run(Object... args) throws Exception {
                success.run(args);
            }
        }, User.class, new Action() {
            @Override
            public void run(Object... args) throws Exception {
                if(failure!=null){
                    failure.run(args);
                }
            }
        });
        requestQueue.add(request);
    }

    public void login(final Context context, final User user, final Action success, final Action failure) {

        RequestQueue requestQueue = RequestQueueManager.getInstance(context.getApplicationContext()).getRequestQueue();

        // Uses the constructor without a method argument, as register does, with the user as the
        // body and String.class as the response class. success is invoked directly and must be
        // non-null.
        ObjectBodyRequest request = new ObjectBodyRequest(context, "https://account-api.example/session/login/", user, new Action() {
            @Override
            public void run(Object... args) throws Exception {
                success.run(args);
            }
        }, String.class, new Action() {
            @Override
            public void run(Object... args) throws Exception {
                if(failure!=null){
                    failure.run(args);
                }
            }
        });

        requestQueue.add(request);
    }

    public void uploadAvatar(final Context context, String base64, final Action success, final Action failure) throws UnsupportedEncodingException {

        RequestQueue requestQueue = RequestQueueManager.getInstance(context.getApplicationContext()).getRequestQueue();

        // The base64 string itself is passed as the PUT body, with Object.class as the response
        // class.
        ObjectBodyRequest request = new ObjectBodyRequest(Request.Method.PUT, context, "https://account-api.example/session/avatar", base64, new Action() {
            @Override
            public void run(Object... args) throws Exception {
                if (success != null) {
                    success.run(args);
                }
            }
        }, Object.class, new Action() {
            @Override
            public void run(Object... args) throws Exception {
                if (failure != null) {
                    failure.run(args);
                }
            }
        });

        requestQueue.add(request);
    }

    /**
     * A RuntimeException thrown while getting the queue or building and queuing the request is
     * printed and swallowed, and neither caller action runs in that case.
     */
    public void fetchScoreboard(final Context context, final Action success, final Action failure){

        try {
            RequestQueue requestQueue = RequestQueueManager.getInstance(context).getRequestQueue();
            // Removing the cached entry for this URL before queuing means the scoreboard is
            // fetched again rather than served from Volley's cache.
            requestQueue.getCache().remove("https://account-api.example/mojo/scoreboard/");
            JsonArrayRequest request = new JsonArrayRequest(context, Request.Method.GET, "https://account-api.example/mojo/scoreboard/", null , ScoreBoard.class, new Action() {
                @Override
                public void run(Object... args) throws Exception {
                    if(success!=null){
                        success.run(args);
                    }
                }
            }, new Action() {
                @Override
                public void run(Object... args) throws Exception {
                    if(failure!=null){
                        failure.run(args);
                    }
                }
            });
            requestQueue.add(request);
        }
        catch (RuntimeException e){
            e.printStackTrace();
        }
    }

    /**
     * The outcome is only logged under the "token" tag; the caller gets no callback and cannot
     * learn whether the token was accepted.
     */
    public void sendToken(final Context context, String token) {


        RequestQueue requestQueue = RequestQueueManager.getInstance(context.getApplicationContext()).getRequestQueue();

        ObjectBodyRequest request = new ObjectBodyRequest(Request.Method.PUT, context, "https://account-api.example/session/token", token, new Action() {
            @Override
            public void run(Object... args) {
                Log.i("token", "success");
            }
        }, String.class, new Action() {
            @Override
            public void run(Object... args) {
                Log.i("token", "failes");
            }
        });

        requestQueue.add(request);

    }

    /**
     * The URL is the string resource followed by the user's app, a "/" and the user's id. For app
     * "a" and id 7, the URL ends in "a/7". The user is also serialized into the request body. user
     * must be non-null because its getters run before the request is built.
     */
    public void getLevel(final Context context, final User user, final Action success, final Action failure) throws UnsupportedEncodingException {

        RequestQueue requestQueue = RequestQueueManager.getInstance(context.getApplicationContext()).getRequestQueue();
        JsonBody body = new JsonBody();
        body.setContent(JsonUtils.toJson(user));
        ObjectBodyRequest request = new ObjectBodyRequest(Request.Method.GET, context,context.getResources().getString(StringResources.BACK_END_LEVEL)+user.getApp()+"/"+user.getId(), body, new Action() {
            @Override
            public void run(Object... args) throws Exception {
                if(success!=null){
                    success.run(args);
                }
            }
        }, Level.class, new Action() {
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
     * Created by trackScreen and shared by all callers; it is only read and written while the
     * class lock is held.
     */
    private static Tracker tracker;

    /**
     * Reads the stored session, removes its user and writes it back. When the stored JSON yields
     * no session, nothing is written.
     */
    public void clearSessionUser(final Context context) throws UnsupportedEncodingException {

        SharedPreferences p = context.getSharedPreferences("SESSION_DATA", Context.MODE_PRIVATE);

        Session session = JsonUtils.fromJson(p.getString("SESSION_PAYLOAD", null), Session.class);
        if (session != null) {

            session.setUser(null);
            SharedPreferences.Editor editor = p.edit();
            editor.putString("SESSION_PAYLOAD", JsonUtils.toJson(session));
            // commit writes synchronously, so the cleared user is persisted by the time the method
            // returns.
            editor.commit();
        }
    }

    /**
     * Creates the account first, then on success logs in with the same user and the caller's
     * actions. The caller's success therefore fires only after both requests succeed. A
     * registration failure reaches failure directly, and a login failure reaches it through login.
     */
    public void register(final Context context, final User user, final Action success, final Action failure){

        RequestQueue requestQueue = RequestQueueManager.getInstance(context.getApplicationContext()).getRequestQueue();

        ObjectBodyRequest request = new ObjectBodyRequest(context,"https://account-api.example/session/register", user, new Action() {
            @Override
            public void run(Object... args) throws Exception {
                // The type is set on the caller's own user object, so the change stays visible to
                // the caller after registration.
                user.setType(User.TYPE.MANUAL);
                login(context,user, success,failure);
            }
        }, Long.class, new Action() {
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
     * The id is appended to the init path and logged at debug level before the GET is queued. The
     * request carries no body and has CustomAppConfig.class as its response class.
     */
    public void initSession(final Context context, final Long id, final Action success, final Action failure) throws UnsupportedEncodingException {
        RequestQueue requestQueue = RequestQueueManager.getInstance(context).getRequestQueue();

        Log.d("SessionApi", "https://account-api.example/session/init/" + id);

        ObjectBodyRequest request = new ObjectBodyRequest(Request.Method.GET, context, "https://account-api.example/session/init/" + id, null, new Action() {
            @Override
            public void run(Object... args) throws Exception {
                if (success != null) {
                    success.run(args);
                }
            }
        }, CustomAppConfig.class, new Action() {
            @Override
            public void run(Object... args) throws Exception {
                if (failure != null) {
                    failure.run(args);
                }
            }
        });
        requestQueue.add(request);
    }

    public void refreshSession(final Context context, final Action success, final Action failure) {

        RequestQueue requestQueue = RequestQueueManager.getInstance(context).getRequestQueue();
        // POST with a null body; the caller's actions are forwarded only when non-null.
        ObjectBodyRequest request = new ObjectBodyRequest(Request.Method.POST, context, "https://account-api.example/session/refresh", null, new Action() {
            @Override
            public void run(Object... args) throws Exception {
                if (success != null) {
                    success.run(args);
                }
            }
        }, String.class, new Action() {
            @Override
            public void run(Object... args) throws Exception {
                if (failure != null) {
                    failure.run(args);
                }
            }
        });
        requestQueue.add(request);
    }

    /**
     * Follows fetchScoreboard: the cached gifts entry is dropped before queuing, and a
     * RuntimeException is printed and swallowed without calling either action.
     */
    public void fetchGifts(final Context context, final Action success, final Action failure){

        try {
            RequestQueue requestQueue = RequestQueueManager.getInstance(context).getRequestQueue();
            requestQueue.getCache().remove("https://account-api.example/mojo/gifts/");
            JsonArrayRequest request = new JsonArrayRequest(context, Request.Method.GET, "https://account-api.example/mojo/gifts/", null , Gift.class, new Action() {
                @Override
                public void run(Object... args) throws Exception {
                    if(success!=null){
                        success.run(args);
                    }
                }
            }, new Action() {
                @Override
                public void run(Object... args) throws Exception {
                    if(failure!=null){
                        failure.run(args);
                    }
                }
            });
            requestQueue.add(request);
        }
        catch (RuntimeException e){
            e.printStackTrace();
        }
    }

    /**
     * Never returns null. When the stored JSON yields no session, a new empty Session is returned,
     * but it is not saved.
     */
    public Session getSession(Context context) throws UnsupportedEncodingException {

        SharedPreferences p = context.getSharedPreferences("SESSION_DATA", Context.MODE_PRIVATE);

        Session session = JsonUtils.fromJson(p.getString("SESSION_PAYLOAD", null), Session.class);
        if (session == null) {
            session = new Session();
        }

        return session;
    }

    /**
     * Edits go to the same "SESSION_DATA" file that getSession reads.
     */
    private SharedPreferences.Editor getPrefsEditor(Context context) {
        SharedPreferences p = context.getSharedPreferences("SESSION_DATA", Context.MODE_PRIVATE);
        return p.edit();
    }

    /**
     * Stored under "TOKEN_DATA", apart from the session JSON; saveSession later copies this value
     * into the session's user.
     */
    public void saveToken(Context context, String token) throws UnsupportedEncodingException {
        SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putString("TOKEN_DATA", token);
        editor.commit();
    }

    /**
     * When the session has a user, the user gets the token from "TOKEN_DATA" and its password is
     * cleared before writing, so the stored JSON never carries a password. The token is null if
     * saveToken has not run. This changes the passed session object too. saveToken has to run
     * before saveSession for the token to be included.
     */
    public void saveSession(Context context, Session session) throws UnsupportedEncodingException {
        SharedPreferences.Editor editor = getPrefsEditor(context);
        if (session.getUser() != null) {
            session.getUser().setToken(context.getSharedPreferences("SESSION_DATA", Context.MODE_PRIVATE).getString("TOKEN_DATA", null));
            session.getUser().setPassword(null);
        }
        editor.putString("SESSION_PAYLOAD", JsonUtils.toJson(session));
        editor.commit();
        getSession(context);
    }

    public static Long getSessionId() {
        return SessionApi.sessionId;
    }

    public static void setSessionId(Long sessionId) {
        SessionApi.sessionId = sessionId;
    }

    public void redeem(Context context, RedeemRequest request, final Action success, final Action failure) {

        RequestQueue requestQueue = RequestQueueManager.getInstance(context.getApplicationContext()).getRequestQueue();

        // The redeem request is the PUT body. success is invoked without a null check and must be
        // non-null, while failure may be null.
        ObjectBodyRequest objectBodyRequest = new ObjectBodyRequest(Request.Method.PUT, context, "https://account-api.example/mojo/redeem/", request, new Action() {
            @Override
            public void run(Object... args) throws Exception {
                success.run(args);
            }
        }, String.class, new Action() {
            @Override
            public void run(Object... args) throws Exception {
                if (failure != null) {
                    failure.run(args);
                }
            }
        });

        requestQueue.add(objectBodyRequest);
    }

}
