/*
 * Follows Splash through each way out: no token, a returning user, a user still to register, a
 * failed stage and no network. Each test first sets up the token or the connectivity, then runs
 * Splash through runSplash and reads the start it made or the error panel it shows.
 */
package co.gov.lantera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.cydemex.mobile.dto.User;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import app.remote.SessionApi;
import app.resources.storage.AuthStore;
import cydemex.com.forms.ui.MProfileActivity;
import cydemex.com.login.SignInActivity;
import cydemex.com.login.SplashActivity;

public class SplashTest extends ServerTest {

    @Test
    public void withoutTokenGoesToSignInWithConfig() throws Exception {
        SplashActivity splash = runSplash();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // Sign-in gets the config too, and the translations from it are now readable through
        // text().
        assertNotNull(next.getSerializableExtra("Config"));
        // the config's translations were saved for the screens to read
        assertEquals("Ingresar", text("login"));
    }

    @Test
    public void returningUserGoesToMainScreenAndSessionIsSaved() throws Exception {
        storeToken("usuario@metro.example", "Usuario2024");
        Intent next = shadowOf(runSplash()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("usuario@metro.example", ((User) next.getSerializableExtra("User")).getMail());
        assertNotNull(next.getSerializableExtra("Config"));
        // Splash has saved the session, so the session SessionApi keeps holds the same user and a
        // config.
        assertEquals("usuario@metro.example", new SessionApi().getSession(context()).getUser().getMail());
        assertNotNull(new SessionApi().getSession(context()).getConfig());
    }

    @Test
    public void unregisteredUserFillsTheProfileThenGoesHome() throws Exception {
        storeToken("nuevo@metro.example", "Nuevo2024");
        SplashActivity splash = runSplash();
        // Splash starts the profile form for result with request code 100.
        ShadowActivity.IntentForResult form = shadowOf(splash).getNextStartedActivityForResult();
        shadowOf(splash).getNextStartedActivity(); // the same start, also kept among all starts
        assertEquals(MProfileActivity.class.getName(), form.intent.getComponent().getClassName());
        assertEquals(100, form.requestCode);

        // An OK result with no data makes Splash start itself again with REGISTERED set to true.
        shadowOf(splash).receiveResult(form.intent, Activity.RESULT_OK, null);
        Intent again = shadowOf(splash).getNextStartedActivity();
        assertTrue(again.getBooleanExtra("REGISTERED", false));
        // the server still has the user unregistered; REGISTERED takes it home all the same
        Intent next = shadowOf(runSplash(again)).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void failedStageShowsErrorPanelAndTryAgainStartsOver() throws Exception {
        // A token the server rejects makes a stage fail, so Splash shows the global_error text and
        // starts nothing.
        new AuthStore(context()).put("Authorization", "expired");
        SplashActivity splash = runSplash();
        assertEquals(text("global_error"), ((TextView) splash.findViewById(R.id.splash_text_error_message)).getText().toString());
        assertTrue(shadowOf(splash).peekNextStartedActivity() == null);

        // A valid token is stored before Try again, which hides the panel at once and runs the
        // stages from the start.
        storeToken("usuario@metro.example", "Usuario2024");
        splash.findViewById(R.id.splash_button_try_again).performClick();
        assertEquals(View.GONE, splash.findViewById(R.id.splash_container).getVisibility());
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutNetworkShowsSplashConnection() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the message comes straight from the app's string resources, not
        // from TranslationDAO.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = runSplash();
        assertEquals(context().getString(R.string.splash_connection),
                ((TextView) splash.findViewById(R.id.splash_text_error_message)).getText().toString());
    }
}
