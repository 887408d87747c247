/*
 * Base for the form screen tests: it saves a signed-in session as startup does, then offers
 * helpers that start forms, drive pickers, search view trees and check rebound list rows. Waiting
 * always goes through the inherited waitUntil, idle and idleFor, so each helper leaves the looper
 * and the request queue to be advanced by those calls.
 */
package cydemex.com.forms.ui;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.cydemex.mobile.dto.Session;
import com.cydemex.mobile.dto.User;

import java.time.Duration;

import app.form.ViewIds;
import app.remote.SessionApi;
import co.gov.lantera.ServerTest;
import cydemex.com.networkmanager.RequestQueueManager;

/**
 * Signs in and loads the app config the way the Splash does, so the screens start as the app
 * starts them.
 */
abstract class FormsTest extends ServerTest {

    /**
     * Robolectric's application context, used by the helpers and subclasses to build intents and
     * call the session APIs.
     */
    final Context app = RuntimeEnvironment.getApplication();

    /** Stores the token and saves a session holding its user. */
    User signIn(String mail, String password) throws Exception {
        // The token is stored before currentUser is asked for the user that goes into the session.
        storeToken(mail, password);
        Session session = new Session();
        session.setUser(currentUser());
        // Screens that read the saved session find this user.
        new SessionApi().saveSession(app, session);
        return session.getUser();
    }

    /**
     * Starts a server-defined form. As on a device, its first frame, which builds the options menu
     * the form's actions go into, comes before the server's answer: the queue waits till then.
     */
    <T extends BaseFormActivity> T startForm(Class<T> type, Intent intent) throws InterruptedException {
        RequestQueue queue = RequestQueueManager.getInstance(app).getRequestQueue();
        // With the queue stopped, requests the form sends while being created stay queued until
        // setup has run through resume and the first frame.
        queue.stop();
        T form = Robolectric.buildActivity(type, intent).setup().get();
        queue.start();
        // The form counts as ready once its form object is set and the progress dialog is gone,
        // both of which wait on the server's answer.
        waitUntil(() -> form.form != null && !form.getProgressDialog().isShowing());
        return form;
    }

    /** Picks the time in the time picker the last tap opened and confirms it. */
    static void pickTime(int hour, int minute) {
        // Assumes the latest dialog is a TimePickerDialog; any other dialog fails with a
        // ClassCastException.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the click's callbacks run, so the caller reads the updated field.
        idle();
    }

    /**
     * Depth-first, pre-order search that checks the root first and returns the first match, or
     * null when no view of the type exists.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    static void waitFinished(Activity activity) throws InterruptedException {
        // Polls until the activity has called finish.
        waitUntil(activity::isFinishing);
    }

    /**
     * Binds row 0, which has a picture, then row 1, which has none, into one holder, and row 0 into
     * another. Both loads of the picture end together, so once the other holder has it the first
     * would have it too: it must still show the icon row 1 gave it. Picasso hands finished loads
     * over in batches 200 ms apart on the looper's clock.
     */
    static <H extends RecyclerView.ViewHolder> void assertReboundRowKeepsItsIcon(RecyclerView.Adapter<H> adapter, RecyclerView list) throws InterruptedException {
        // Both holders are created with view type 0, the only type the adapters under test are
        // given.
        H row = adapter.createViewHolder(list, 0), other = adapter.createViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        // Rebinding to position 1 leaves the picture load started for position 0 still pending for
        // this holder.
        adapter.onBindViewHolder(row, 1);
        adapter.onBindViewHolder(other, 0);
        ImageView image = row.itemView.findViewById(ViewIds.image);
        Drawable icon = image.getDrawable();
        // Each poll moves the looper clock 200 ms so one Picasso batch is handed over, and stops
        // once the second holder shows the picture.
        waitUntil(() -> {
            idleFor(Duration.ofMillis(200));
            return ((ImageView) other.itemView.findViewById(ViewIds.image)).getDrawable() != null;
        });
        // assertSame needs the very drawable row 1 gave, so a late delivery of row 0's picture
        // into this holder would fail here.
        assertSame(icon, image.getDrawable());
    }
}
