package cydemex.com.networkmanager;

import android.content.Context;

import c.b.b.i;
import c.b.b.r.h;

/**
 * Holds a single request queue for the whole process.
 */
public class RequestQueueManager  {
    private static Context appContext;
    private static RequestQueueManager instance;
    private static i requestQueue;

    private RequestQueueManager(Context context) {
        appContext = context;
        requestQueue = getRequestQueue();
    }

    public i getRequestQueue() {
        if (requestQueue == null) {
            // Built once from the application context, so the queue is not tied to the calling
            // screen.
            requestQueue = h.a(appContext.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Only the first caller's context is stored. Later calls return the same instance and ignore
     * their context.
     */
    public static synchronized RequestQueueManager getInstance(Context classContext){
        if (instance == null) {
            instance = new RequestQueueManager(classContext);
        }
        return instance;
    }
}
