package cydemex.com.location.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

/**
 * Tells the screen that set a listener when the location providers change (GPS turned on or off).
 */
public class GpsLocationReceiver extends BroadcastReceiver {

    private static Runnable listener;

    public static void setListener(Runnable listener) {
        GpsLocationReceiver.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction()) && listener != null) {
            listener.run();
        }
    }
}
