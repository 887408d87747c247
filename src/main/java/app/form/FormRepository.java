/*
 * Sends form requests over HTTP through a shared request queue, and reports each result through
 * caller-supplied Action callbacks. fetchForm issues a GET keyed by the form's app and code, and
 * asks for a Form back. saveForm issues a PUT with the whole form as its body. Both return as soon
 * as the request is queued, and neither keeps any state between calls.
 */
package app.form;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.cydemex.mobile.dto.Form;
import com.cydemex.model.Action;
import cydemex.com.networkmanager.ObjectBodyRequest;
import cydemex.com.networkmanager.RequestQueueManager;

import java.io.UnsupportedEncodingException;

public class FormRepository {


//: Fetches form and invokes the appropriate callback, either success or error
    public void fetchForm(Context context, Form form,
                          final Action success, final Action error) throws UnsupportedEncodingException {

        // The path is built by plain concatenation. For example, app "crm" and code "F1" give
        // .../forms/get/crm/F1. The form must be non-null, and its values are inserted exactly as
        // they are.
        String serviceUrl = "https://api.example/forms/get";
        String requestUrl = serviceUrl + "/" + form.getApp() + "/" + form.getCode();
        // Both methods take the queue from the same manager for the given context, so their
        // requests share one queue.
        RequestQueue requestQueue = RequestQueueManager.getInstance(context).getRequestQueue();
        // The GET sends a null body and names Form.class as the response type. The two anonymous
        // Actions wrap the caller's callbacks.
        ObjectBodyRequest objectBodyRequest = new ObjectBodyRequest(com.android.volley.Request.Method.GET, context,
                 requestUrl,null, new Action() {
            @Override
            public void run(Object... params) throws Exception {
                // A null callback is allowed; the outcome is then ignored. Otherwise the callback
                // receives the exact parameters the request passed in.
                if(null != success){
                    success.run(params);
                }

            }
        }, Form.class, new Action() {
            @Override
            public void run(Object... params) throws Exception {
                if(null != error){
                    error.run(params);
                }
            }
        });

        // No request is sent until it is added to the queue. The method returns right away, and
        // success or error runs later, once the queue completes the request.
        requestQueue.add(objectBodyRequest);

    }



    public void saveForm(Context context, Form form, final Action success, final Action error) throws UnsupportedEncodingException {
        // Unlike fetchForm, this URL is fixed. The form's identity travels in the PUT body, not in
        // the path.
        String requestUrl = "https://api.example/forms/set/";
        RequestQueue requestQueue = RequestQueueManager.getInstance(context).getRequestQueue();
        ObjectBodyRequest objectBodyRequest = new ObjectBodyRequest(com.android.volley.Request.Method.PUT, context,
                requestUrl,form, new Action() {
            @Override
            public void run(Object... params) throws Exception {
                // The same null guard as in fetchForm applies, so callers can ignore either
                // outcome by passing null.
                if(null != success){
                    success.run(params);
                }

            }
        }, Object.class, new Action() {
            @Override
            public void run(Object... params) throws Exception {
                if(null != error){
                    error.run(params);
                }
            }
        });
        // Adding the request to the queue sends the PUT. The response is requested only as a plain
        // Object.
        requestQueue.add(objectBodyRequest);

    }


}
