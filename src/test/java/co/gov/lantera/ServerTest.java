/*
 * Base for the app's screen tests. Each test gets a fresh StubServer, and the helpers reproduce
 * the app's own start: storing a login token, running Splash until it moves on, and opening
 * MainActivity from the start Splash made. Answers arrive while the main looper is idled, so every
 * wait goes through waitUntil, which keeps idling it. Helpers depend on order: storeToken comes
 * before currentUser or signInThroughSplash, and config comes before reading texts. Tests that
 * stop the server reassign the server field.
 */
package co.gov.lantera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydemex.mobile.dto.User;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.form.ViewIds;
import app.remote.SessionApi;
import app.resources.storage.AuthStore;
import cydemex.com.forms.ui.ViewProfileActivity;
import cydemex.com.login.SplashActivity;
import cydemex.com.sessionmanager.models.CustomAppConfig;
import cydemex.com.uiutils.realm.TranslationDAO;
import stubserver.StubServer;

/**
 * Runs each test against a fresh stub server on the port that the server_url setting names, and
 * signs in, fetches the config and opens the main screen the way the app does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    /**
     * Tests that stop the server assign a newly started one here, so stopServer always has the
     * current instance.
     */
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8089);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds, while the requests go over the network.
     */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 15 seconds of wall-clock time. The condition is checked after each idle,
        // so one that is already true returns after a single pass, and each miss sleeps 20 ms to
        // let network threads progress.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        // Reaching the deadline fails the test instead of hanging it.
        throw new AssertionError("condition not met in time");
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        // Runs only tasks due at the current looper time, while idleFor moves that time forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the time pass on the main looper, running what falls due. */
    protected static void idleFor(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The config of app 23, its translations saved the way Splash saves them. */
    protected static CustomAppConfig config() throws Exception {
        AtomicReference<CustomAppConfig> config = new AtomicReference<>();
        // The config is args[0] of the success callback, and the wait ends only once it is set.
        new SessionApi().initSession(context(), 23L, args -> config.set((CustomAppConfig) args[0]), null);
        waitUntil(() -> config.get() != null);
        TranslationDAO.getInstance().saveInternationalization(config.get().getTranslations());
        // After saving, the returned config carries no translation map, so the texts are read only
        // from TranslationDAO.
        config.get().setTranslations(null);
        return config.get();
    }

    /** Logs in and stores the token under "Authorization", as sign-in does. */
    protected static String storeToken(String mail, String password) throws Exception {
        User user = new User();
        user.setMail(mail);
        user.setPassword(password);
        // A manual sign-in with mail and password for app 23, the same app id config() uses.
        user.setType(User.TYPE.MANUAL);
        user.setApp(23L);
        AtomicReference<String> token = new AtomicReference<>();
        new SessionApi().login(context(), user, args -> token.set((String) args[0]), null);
        waitUntil(() -> token.get() != null);
        // Helpers that sign in through Splash rely on the token being saved under this key.
        new AuthStore(context()).put("Authorization", token.get());
        return token.get();
    }

    /** The user of the stored token. */
    protected static User currentUser() throws Exception {
        AtomicReference<User> user = new AtomicReference<>();
        new SessionApi().fetchUser(context(), args -> user.set((User) args[0]), null);
        waitUntil(() -> user.get() != null);
        return user.get();
    }

    protected static String text(String code) {
        return TranslationDAO.getInstance().getTextByCode(code);
    }

    /**
     * Reads the text a screen shows, unlike text(String), which looks up a translation code.
     */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts Splash and runs it until it leaves or shows its error panel. */
    protected static SplashActivity runSplash(Intent intent) throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // One second of looper time lets anything Splash posts with a short delay fall due before
        // the polling starts.
        idleFor(Duration.ofSeconds(1));
        // peek leaves the start in the queue, so callers can still take it with
        // getNextStartedActivity.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null
                || splash.findViewById(R.id.splash_container).getVisibility() == View.VISIBLE);
        return splash;
    }

    protected static SplashActivity runSplash() throws Exception {
        return runSplash(new Intent(context(), SplashActivity.class));
    }

    /**
     * Signs in with the stored token: Splash saves the session and texts and hands the main screen
     * the "User" and "Config" extras. Returns that start.
     */
    protected static Intent signInThroughSplash(String mail, String password) throws Exception {
        // The token goes in first so Splash finds it. The assert fails at once if Splash went
        // elsewhere, such as sign-in or the profile form.
        storeToken(mail, password);
        Intent home = nextStarted(runSplash());
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        return home;
    }

    /** Signs in and opens the main screen the way the app does. */
    protected static MainActivity openHome(String mail, String password) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signInThroughSplash(mail, password)).setup().get();
        // The role form has answered once a role-driven part shows: the instructions or the social icons.
        waitUntil(() -> main.findViewById(R.id.instrucciones_operativas).getVisibility() == View.VISIBLE
                || main.findViewById(R.id.linear_social_red).getVisibility() == View.VISIBLE);
        return main;
    }

    /**
     * Taps the profile's picture, picks a 400 × 300 image in the chooser and waits until the
     * upload has answered. Returns the chooser's start.
     */
    protected static ShadowActivity.IntentForResult pickAvatar(ViewProfileActivity profile) throws Exception {
        profile.findViewById(ViewIds.image_profile).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        // A blank 400 × 300 bitmap compressed as PNG is registered as the content of the Uri, so
        // the profile can open it through its content resolver.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(profile.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png.toByteArray()));
        // Hands the chooser's start back as if the user had picked the image, with the Uri as the
        // result data.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        // The progress indicator hiding marks the upload's answer.
        waitUntil(() -> profile.findViewById(ViewIds.progress_image).getVisibility() == View.GONE);
        return pick;
    }

    protected static Intent nextStarted(Activity activity) throws InterruptedException {
        // Waits for a start, then consumes it, and starts come out in the order they were made.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lays the list out on a 1080 × 4000 screen, so that its rows are there. */
    protected static void layOut(RecyclerView list) {
        // EXACTLY measure specs force the list to 1080 × 4000 px, and rows are created only for
        // what fits in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /**
     * Lays the list out and returns the text of the view with the given id in each row that has one.
     */
    protected static List<String> rowTexts(RecyclerView list, int id) {
        layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            // Rows without a view of that id are skipped, so the result can be shorter than the
            // row count.
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }
}
