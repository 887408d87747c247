/*
 * Robolectric base that reaches the communication screens by user steps. signIn keeps the intent
 * that the splash sign-in yields in home. openChannels builds MainActivity from that intent, so
 * signIn must run first, since home holds nothing until then. openList and openDetail chain these
 * steps with taps to build CommListActivity and CommunicationDetail. freshSession resets static
 * SessionApi state before each test. Rows are found by scrolling a RecyclerView one position at a
 * time and matching text anywhere in a row's view tree.
 */
package cydemex.com.communications;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.remote.SessionApi;
import co.gov.lantera.MainActivity;
import co.gov.lantera.ServerTest;
import cydemex.com.communications.fragments.ChannelsGridFragment;

/**
 * Signs in through the splash screen and walks from the main screen's channels tab to a channel's
 * list, the way a user gets there.
 */
public abstract class CommsTest extends ServerTest {

    /**
     * Robolectric's application, for tests that work with sessions or services outside any
     * activity.
     */
    protected final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by openChannels to the built MainActivity; tapChannel reads started intents from it, so
     * openChannels must have run first.
     */
    protected AppCompatActivity host;
    /**
     * Written by signIn and read by openChannels to start the main screen.
     */
    private Intent home;
    /** The seed user openList signs in as. */
    protected String mail = "usuario@metro.example", password = "Usuario2024";

    /** Each test starts as a fresh app would: nothing cached, no pending return home. */
    @Before
    public void freshSession() {
        SessionApi.goHome = false;
        // SessionApi state is static, so it outlives a test; the extras hold lists cached under
        // channel names, which a later test would otherwise see.
        SessionApi.getExtras().clear();
    }

    /** Signs in with the stored token; Splash saves the session and heads for the main screen. */
    protected void signIn(String mail, String password) throws Exception {
        home = signInThroughSplash(mail, password);
    }

    /**
     * Opens the main screen Splash started, selects its second tab, the channels grid, and waits
     * until its cards are there.
     */
    protected ChannelsGridFragment openChannels() throws Exception {
        host = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        ((com.google.android.material.tabs.TabLayout) host.findViewById(co.gov.lantera.R.id.tabs)).getTabAt(1).select();
        idle();
        ChannelsGridFragment grid = (ChannelsGridFragment) host.getSupportFragmentManager().findFragmentById(co.gov.lantera.R.id.container);
        RecyclerView cards = grid.getView().findViewById(R.id.root);
        // The cards come from a server answer, so this waits for an adapter with items and
        // laid-out children; tapping earlier would find no row.
        waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0 && cards.getChildCount() > 0);
        return grid;
    }

    /** Taps the card of the named channel and returns the intent for its list. */
    protected Intent tapChannel(ChannelsGridFragment grid, String name) throws InterruptedException {
        return tapItem(host, grid.getView().findViewById(R.id.root), name);
    }

    /** Scrolls to the row that shows the text, taps it and returns the intent it started. */
    protected static Intent tapItem(Activity activity, RecyclerView list, String text) throws InterruptedException {
        row(list, text).performClick();
        // Robolectric records started activities instead of launching them; this takes the next
        // recorded one off the queue, so each tap's intent is read once.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Scrolls the list to the row that shows the text, waiting for the list to be laid out again
     * where a late answer has just refreshed it.
     */
    protected static View row(RecyclerView list, String text) throws InterruptedException {
        // Positions are checked in adapter order and matched by substring, so the first row that
        // contains the text wins.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int position = i;
            // Scrolls again while waiting: a late answer may set a new layout manager, which drops
            // the pending scroll.
            waitUntil(() -> {
                list.scrollToPosition(position);
                return list.findViewHolderForAdapterPosition(position) != null;
            });
            // The wait just proved the holder exists for this position, so it is read again here
            // without a null check.
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (containsText(row, text))
                return row;
        }
        // Reached when no row contains the text, including when the adapter is empty.
        throw new AssertionError("no row " + text);
    }

    /** Presses the latest dialog's accept button. */
    protected static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle runs the work the accept click posted before the caller checks its result.
        idle();
    }

    /** The search view of the list's toolbar. */
    protected static SearchView searchView(CommListActivity activity) {
        // The search field is the action view of the toolbar menu's search item, not a view in the
        // layout, so it is reached through the menu.
        return (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
    }

    /** Signs in and opens the named channel's list from the channels grid. */
    protected CommListActivity openList(String name) throws Exception {
        signIn(mail, password);
        Intent intent = tapChannel(openChannels(), name);
        // The tap only records the intent; the list activity is built from it here so the extras
        // it carries reach CommListActivity.
        CommListActivity list = Robolectric.buildActivity(CommListActivity.class, intent).setup().get();
        idle();
        return list;
    }

    /** Opens the named channel's list and taps the communication with that title. */
    protected CommunicationDetail openDetail(String channel, String title) throws Exception {
        CommListActivity list = openList(channel);
        // The title is looked up in the list screen's own RecyclerView, so that communication must
        // be one of the channel's rows.
        return openDetail(tapItem(list, list.findViewById(R.id.root), title));
    }

    /**
     * Builds the detail from any intent, so tests can change its extras before the screen starts.
     */
    protected static CommunicationDetail openDetail(Intent intent) {
        CommunicationDetail detail = Robolectric.buildActivity(CommunicationDetail.class, intent).setup().get();
        idle();
        return detail;
    }

    /**
     * Searches depth-first through nested groups and matches by substring, so a text is found only
     * when a single TextView holds all of it.
     */
    protected static boolean containsText(View view, String text) {
        if (view instanceof android.widget.TextView)
            return ((android.widget.TextView) view).getText().toString().contains(text);
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                if (containsText(((android.view.ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }
}
