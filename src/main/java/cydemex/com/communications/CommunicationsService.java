/*
 * Wraps the communications REST endpoints as Volley requests placed on the shared queue from
 * RequestQueueManager. Each method builds a URL and an optional body, then picks JsonArrayRequest
 * when the response is a list or ObjectBodyRequest when it is one object. It passes the class used
 * to parse the result. Its own Action wrappers forward to the caller's onSuccess or onError only
 * when that callback is non-null, so either may be passed as null. Every method returns as soon as
 * the request is queued, and results arrive later through those callbacks. Some reads first drop
 * the cached entry for their URL so that stale data is not reused.
 */
package cydemex.com.communications;

import common.data.core.model.dto.JsonBody;
import common.data.core.util.JsonUtils;
import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.cydemex.mobile.dto.Channel;
import com.cydemex.mobile.dto.Communication;
import com.cydemex.mobile.dto.CommunicationAction;
import com.cydemex.mobile.dto.Slider;
import com.cydemex.mobile.dto.Tip;
import com.cydemex.mobile.dto.User;
import com.cydemex.model.Action;

import java.io.UnsupportedEncodingException;

import cydemex.com.communications.model.ChannelCommunications;
import cydemex.com.networkmanager.JsonArrayRequest;
import cydemex.com.networkmanager.ObjectBodyRequest;
import cydemex.com.networkmanager.RequestQueueManager;

public class CommunicationsService {

    /**
     * Fetches the channel list, with each element parsed as ChannelCommunications. The try block
     * catches only RuntimeExceptions thrown while building or queuing the request. Those are
     * printed and the caller gets no callback; network failures reach onError instead.
     */
    public void loadChannelCommunications(Context context, final Action onSuccess, final Action onError) throws UnsupportedEncodingException {
        try {
            RequestQueue requestQueue = RequestQueueManager.getInstance(context).getRequestQueue();
            String url = "https://api.example/comms/comms-channel/";
            // The cached response for this URL is evicted first, so the next fetch does not reuse
            // a previous response for the same list.
            requestQueue.getCache().remove(url);

            // JsonArrayRequest takes context, method, URL, body (null for this GET), element
            // class, then the success and error actions.
            requestQueue.add(new JsonArrayRequest(context, Request.Method.GET, url, null, ChannelCommunications.class, new Action() {
                @Override
                public void run(Object... params) throws Exception {
                    // The null check lets a caller pass null when it does not care about the
                    // result.
                    if (onSuccess != null) {
                        onSuccess.run(params);
                    }
                }
            }, new Action() {
                @Override
                public void run(Object... params) throws Exception {
                    if (onError != null) {
                        onError.run(params);
                    }
                }
            }));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches a single Tip object. There is no cache eviction here, unlike the channel list.
     * ObjectBodyRequest takes the method before the context, and the result class sits between the
     * success and error actions.
     */
    public void loadTips(Context context, final Action onSuccess, final Action onError) throws UnsupportedEncodingException {

        try {
            RequestQueue requestQueue = RequestQueueManager.getInstance(context).getRequestQueue();
            String url = "https://api.example/comms/tip";

            requestQueue.add(new ObjectBodyRequest(Request.Method.GET, context, url, null, new Action() {
                @Override
                public void run(Object... params) throws Exception {
                    if (onSuccess != null) {
                        onSuccess.run(params);
                    }
                }
            }, Tip.class, new Action() {
                @Override
                public void run(Object... params) throws Exception {
                    if (onError != null) {
                        onError.run(params);
                    }
                }
            }));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the action to the actions-by-type endpoint and expects a list of CommunicationAction
     * back. There is no try block, so a RuntimeException from serializing or queuing reaches the
     * caller.
     */
    public void loadActionsByType(Context context, CommunicationAction commAction, final Action onSuccess, final Action onError) throws UnsupportedEncodingException {
        RequestQueue requestQueue = RequestQueueManager.getInstance(context).getRequestQueue();
        String url = "https://api.example/comms/actions-by-type";
        // This endpoint takes a JSON string body, while the ObjectBodyRequest methods take the
        // object itself.
        String json = JsonUtils.toJson(commAction);

        requestQueue.add(new JsonArrayRequest(context, Request.Method.POST, url, json, CommunicationAction.class, new Action() {
            @Override
            public void run(Object... params) throws Exception {
                if (onSuccess != null) {
                    onSuccess.run(params);
                }
            }
        }, new Action() {
            @Override
            public void run(Object... params) throws Exception {
                if (onError != null) {
                    onError.run(params);
                }
            }
        }));
    }

    /**
     * The id is appended to the path, so id 42 requests ".../comms/communication/42", and the
     * response is parsed as one Communication.
     */
    public void loadCommunication(Context context, long id, final Action onSuccess, final Action onError) throws UnsupportedEncodingException {
        try {
            RequestQueueManager.getInstance(context).getRequestQueue().add(new ObjectBodyRequest(Request.Method.GET, context, "https://api.example/comms/communication/" + id, null, new Action() {
                @Override
                public void run(Object... params) throws Exception {
                    if (onSuccess != null) {
                        onSuccess.run(params);
                    }
                }
            }, Communication.class, new Action() {
                @Override
                public void run(Object... params) throws Exception {
                    if (onError != null) {
                        onError.run(params);
                    }
                }
            }));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void markCommunicationRead(Context context, long commId, final Action onSuccess, final Action onError) throws UnsupportedEncodingException {
        RequestQueue requestQueue = RequestQueueManager.getInstance(context).getRequestQueue();
        String url = "https://api.example/comms/read";
        // The body is a new Communication carrying only the id; its other fields are left at
        // whatever the constructor sets.
        Communication comm = new Communication();
        comm.setId(commId);

        // Object.class is used as the response type because no typed result is needed from a
        // mark-read call.
        requestQueue.add(new ObjectBodyRequest(Request.Method.PUT, context, url, comm, new Action() {
            @Override
            public void run(Object... params) throws Exception {
                if (onSuccess != null) {
                    onSuccess.run(params);
                }
            }
        }, Object.class, new Action() {
            @Override
            public void run(Object... params) throws Exception {
                if (onError != null) {
                    onError.run(params);
                }
            }
        }));
    }

    /**
     * Fetches the optional channels as a list of Channel, evicting the cached entry first so the
     * list reflects the latest subscriptions.
     */
    public void loadOptionalChannels(final Context context, User user, final Action onSuccess, final Action onError) throws UnsupportedEncodingException {
        RequestQueue requestQueue = RequestQueueManager.getInstance(context).getRequestQueue();
        requestQueue.getCache().remove("https://api.example/comms/optional-channels");
        JsonBody jsonBody = new JsonBody();
        String json = JsonUtils.toJson(user);
        jsonBody.setContent(json);

        // The GET sends a null body.
        requestQueue.add(new JsonArrayRequest(context, Request.Method.GET, "https://api.example/comms/optional-channels", null, Channel.class, new Action() {
            @Override
            public void run(Object... params) throws Exception {
                if (onSuccess != null) {
                    onSuccess.run(params);
                }
            }
        }, new Action() {
            @Override
            public void run(Object... params) throws Exception {
                if (onError != null) {
                    onError.run(params);
                }
            }
        }));
    }

    public void unsubscribeChannel(Context context, Channel channel, final Action onSuccess, final Action onError) throws UnsupportedEncodingException {
        // The channel id is read for the log before any request is made, so a null channel throws
        // here.
        Log.d("CommsApp", "unsubscribe-channel " + channel.getId());
        RequestQueue requestQueue = RequestQueueManager.getInstance(context).getRequestQueue();
        String url = "https://api.example/comms/unsubscribe-channel/";

        // The whole Channel object is sent as the PUT body.
        requestQueue.add(new ObjectBodyRequest(Request.Method.PUT, context, url, channel, new Action() {
            @Override
            public void run(Object... params) throws Exception {
                if (onSuccess != null) {
                    onSuccess.run(params);
                }
            }
        }, Object.class, new Action() {
            @Override
            public void run(Object... params) throws Exception {
                if (onError != null) {
                    onError.run(params);
                }
            }
        }));
    }

    /**
     * Has no error callback parameter and declares no checked exception. Only success is ever
     * reported to the caller.
     */
    public void loadHomeNews(Context context, final Action onSuccess) {
        RequestQueue requestQueue = RequestQueueManager.getInstance(context).getRequestQueue();
        String url = "https://api.example/comms/home-news/";
        // Like the other list reads, evicts the cached response so home news is fetched again.
        requestQueue.getCache().remove(url);

        requestQueue.add(new JsonArrayRequest(context, Request.Method.GET, url, null, Slider.class, new Action() {
            @Override
            public void run(Object... params) throws Exception {
                if (onSuccess != null) {
                    onSuccess.run(params);
                }
            }
        }, new Action() {
            // The error action is empty, so a failed load produces no callback at all.
            @Override
            public void run(Object... params) throws Exception {
            }
        }));
    }

    /**
     * PUTs the action to commit it, and the response is parsed back into a CommunicationAction for
     * onSuccess.
     */
    public void commitCommunicationAction(Context context, CommunicationAction commAction, final Action onSuccess, final Action onError) throws UnsupportedEncodingException {
        RequestQueue requestQueue = RequestQueueManager.getInstance(context).getRequestQueue();
        String url = "https://api.example/comms/commit";

        // The request is built inline with the same argument order as the other ObjectBodyRequest
        // calls: method, context, URL, body, success, result class, error.
        requestQueue.add(
                new ObjectBodyRequest(
                        Request.Method.PUT, context, url, commAction,
                        new Action() {
                            @Override
                            public void run(Object... params) throws Exception {
                                if (onSuccess != null) {
                                    onSuccess.run(params);
                                }
                            }
                        }, CommunicationAction.class, new Action() {
                    @Override
                    public void run(Object... params) throws Exception {
                        if (onError != null) {
                            onError.run(params);
                        }
                    }
                }
                )
        );
    }

    /**
     * Sends the whole Communication by PUT to the ignore endpoint, and the response is not parsed
     * into a specific type.
     */
    public void ignoreCommunication(Context context, Communication comm, final Action onSuccess, final Action onError) throws UnsupportedEncodingException {
        RequestQueue requestQueue = RequestQueueManager.getInstance(context).getRequestQueue();
        String url = "https://api.example/comms/ignore";

        requestQueue.add(
                new ObjectBodyRequest(
                        Request.Method.PUT, context, url, comm,
                        new Action() {
                            @Override
                            public void run(Object... params) throws Exception {
                                if (onSuccess != null) {
                                    onSuccess.run(params);
                                }
                            }
                        }, Object.class, new Action() {
                    @Override
                    public void run(Object... params) throws Exception {
                        if (onError != null) {
                            onError.run(params);
                        }
                    }
                }
                )
        );

    }

    /**
     * Sends the whole Channel by PUT. Unlike unsubscribeChannel, it logs no id, so a null channel
     * is not dereferenced before the request is built.
     */
    public void subscribeChannel(Context context, Channel channel, final Action onSuccess, final Action onError) throws UnsupportedEncodingException {
        Log.d("CommsApp", "subscribe-channel");
        RequestQueue requestQueue = RequestQueueManager.getInstance(context).getRequestQueue();
        String url = "https://api.example/comms/subscribe-channel/";

        requestQueue.add(new ObjectBodyRequest(Request.Method.PUT, context, url, channel, new Action() {
            @Override
            public void run(Object... params) throws Exception {
                if (onSuccess != null) {
                    onSuccess.run(params);
                }
            }
        }, Object.class, new Action() {
            @Override
            public void run(Object... params) throws Exception {
                if (onError != null) {
                    onError.run(params);
                }
            }
        }));
    }

}
