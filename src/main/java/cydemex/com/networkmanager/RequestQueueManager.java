package cydemex.com.networkmanager;

import android.content.Context;

import co.gov.lantera.R;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * Holds a single request queue for the whole process.
 */
public class RequestQueueManager  {
    private static Context appContext;
    private static RequestQueueManager instance;
    private static RequestQueue requestQueue;

    private RequestQueueManager(Context context) {
        appContext = context.getApplicationContext();
        requestQueue = getRequestQueue();
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Built once from the application context, so the queue is not tied to the calling
            // screen. Every URL it sends goes through rewriteUrl.
            requestQueue = Volley.newRequestQueue(appContext.getApplicationContext(), new HurlStack(RequestQueueManager::rewriteUrl));
        }
        return requestQueue;
    }

    /**
     * Points a placeholder host at the server_url setting: "https://<host>.example/<rest>" becomes
     * "<server_url><host>/<rest>". Any other URL is returned unchanged.
     */
    public static String rewriteUrl(String url) {
        return url.replaceFirst("^https://([^/.]+)\\.example/", appContext.getString(R.string.server_url) + "$1/");
    }

    /**
     * Only the first caller's application context is stored. Later calls return the same instance
     * and ignore their context.
     */
    public static synchronized RequestQueueManager getInstance(Context classContext){
        if (instance == null) {
            instance = new RequestQueueManager(classContext);
        }
        return instance;
    }
}
