/*
 * Opens a communication in a new activity and, once it is launched, marks it read on the server
 * and swaps its read and unread icons. show forwards to openCommunication, which picks the target
 * screen from the communication's JSON payload and hands the finished intent to launchIntent. A
 * payload naming a screen opens a class whose name is looked up in AuthStore; anything else,
 * including any exception on that path, opens CommunicationDetail.
 */
package cydemex.com.communications.clicks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cydemex.mobile.dto.Channel;
import com.cydemex.mobile.dto.Communication;
import com.cydemex.model.Action;

import java.io.UnsupportedEncodingException;

import app.resources.storage.AuthStore;
import common.data.core.util.JsonUtils;
import cydemex.com.communications.CommunicationDetail;
import cydemex.com.communications.CommunicationResourceIds;
import cydemex.com.communications.CommunicationsService;
import cydemex.com.communications.model.CustomScreen;

public class CommunicationNavigator {


    /**
     * The channel extra is added only on the CommunicationDetail paths; a custom screen gets the
     * communication but not the channel.
     */
    private static void openCommunication(final Context context, final Communication communication, Channel channel, final View readIcon, final View unreadIcon) {
        try {
            Intent intent;
            CustomScreen customScreen = JsonUtils.fromJson(communication.getPayload(), CustomScreen.class);
            if (customScreen != null && customScreen.getScreen() != null) {
                // The payload's screen value is a key into AuthStore, and the stored value must be
                // a fully qualified class name for Class.forName; an unknown key or class throws
                // and lands in the catch below.
                String screenPath = new AuthStore(context).get(customScreen.getScreen());
                Class screenClass = Class.forName(screenPath);
                intent = new Intent(context, screenClass);
                // A form screen builds the form the payload names.
                intent.putExtra("FORM_CODE", customScreen.getPayload());
                intent.putExtra("LOAD_FORM", true);
                intent.putExtra(context.getString(CommunicationResourceIds.PARAM_DETAIL), communication);
                launchIntent(context, intent, communication, readIcon, unreadIcon);
            } else {
                intent = new Intent(context, CommunicationDetail.class);
                intent.putExtra(context.getString(CommunicationResourceIds.PARAM_DETAIL), communication);
                if (channel != null) {
                    intent.putExtra(context.getString(CommunicationResourceIds.PARAM_DETAIL_COMM), channel);
                }
                launchIntent(context, intent, communication, readIcon, unreadIcon);
            }


        } catch (Exception e) {
            e.printStackTrace();

            // Any failure above, such as a payload that is not JSON or a class that cannot be
            // loaded, falls back to the plain detail screen with the same extras as the else
            // branch.
            Intent intent = new Intent(context, CommunicationDetail.class);
            intent.putExtra(context.getString(CommunicationResourceIds.PARAM_DETAIL), communication);

            if (channel != null) {
                intent.putExtra(context.getString(CommunicationResourceIds.PARAM_DETAIL_COMM), channel);
            }
            launchIntent(context, intent, communication, readIcon, unreadIcon);
        }
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity; the result comes back
     * with request code 0.
     */
    private static void launchIntent(Context context, Intent intent, final Communication communication, final View readIcon, final View unreadIcon) {
        ((Activity) context).startActivityForResult(intent, 0);
        // The read mark is sent only when both icon views and an id are present; otherwise the
        // activity opens and nothing is marked.
        if ((readIcon != null) && (unreadIcon != null)) {
            if (communication.getId() != null) {
                try {
                    new CommunicationsService().markCommunicationRead(context, communication.getId(), new Action() {
                        @Override
                        public void run(Object... params) throws Exception {
                            communication.setReaded(true);
                            // Type 2 that is not read-only shows unreadIcon; every other case shows
                            // readIcon.
                            if (communication.getType() != 2) {
                                readIcon.setVisibility(View.VISIBLE);
                                unreadIcon.setVisibility(View.GONE);
                            } else {
                                if (communication.isReadOnly()) {
                                    readIcon.setVisibility(View.VISIBLE);
                                    unreadIcon.setVisibility(View.GONE);
                                } else {
                                    readIcon.setVisibility(View.GONE);
                                    unreadIcon.setVisibility(View.VISIBLE);
                                }

                            }
                        }
                    }, null);
                } catch (UnsupportedEncodingException e) {
                    // An encoding failure is only printed; the activity has already been started
                    // by this point.
                    e.printStackTrace();
                }

            }

        }
    }

    /**
     * This is the only public entry point, and it simply forwards to openCommunication.
     */
    public static void show(Context context, Communication communication, Channel channel, View readIcon, View unreadIcon) {
        openCommunication(context, communication, channel, readIcon, unreadIcon);
    }
}
