package cydemex.com.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.cydemex.mobile.dto.AppConfig;
import com.cydemex.mobile.dto.User;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.resources.storage.AuthStore;
import co.gov.lantera.R;
import co.gov.lantera.ServerTest;
import cydemex.com.networkmanager.ObjectBodyRequest;
import cydemex.com.networkmanager.TypedRequest;

/**
 * Covers SignInActivity against the test server: mail sign-in, validation, wrong credentials,
 * offline, config-driven rows, input types, stroke colors, and Google and Facebook sign-in. The
 * last test checks that requests keep the headers they were built with. open builds the screen
 * from a config, fill types and taps, and waitForToastOrNext blocks until either a toast or a
 * started screen shows the outcome.
 */
public class SignInActivityTest extends ServerTest {

    private static SignInActivity open(AppConfig config) {
        Intent intent = new Intent(context(), SignInActivity.class).putExtra("Config", config);
        return Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
    }

    private static void fill(Activity activity, String mail, String password) {
        ((EditText) activity.findViewById(R.id.input_mail)).setText(mail);
        ((EditText) activity.findViewById(R.id.input_password)).setText(password);
        activity.findViewById(R.id.button_sign_in).performClick();
    }

    private static String error(Activity activity, int layout) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layout)).getError();
        // Gives null when the box shows no error, so the tests can assertNull it.
        return error == null ? null : error.toString();
    }

    /** Takes the start for result also off the list of all starts. */
    private static ShadowActivity.IntentForResult startedForResult(Activity activity) {
        // Robolectric records a start for result in both lists; draining the plain one here keeps
        // the later getNextStartedActivity on the Splash start.
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private static void waitForToastOrNext(SignInActivity signIn) throws Exception {
        // Ends on either outcome, so the assertions after it see which one happened.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null || shadowOf(signIn).peekNextStartedActivity() != null);
    }

    @Test
    public void signInStoresTheTokenAndOpensSplash() throws Exception {
        SignInActivity signIn = open(config());
        fill(signIn, "usuario@metro.example", "Usuario2024");
        waitForToastOrNext(signIn);
        assertEquals(SplashActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
        // The signed-in user must now be the one stored.
        assertEquals("usuario@metro.example", currentUser().getMail());
        assertTrue(signIn.isFinishing());
    }

    @Test
    public void emptyFieldsAreMarkedAndNothingIsSent() throws Exception {
        SignInActivity signIn = open(config());
        // A mail of one space counts as empty, as the specify_an_email error shows.
        fill(signIn, " ", "");
        assertEquals(text("specify_an_email"), error(signIn, R.id.til_mail));
        assertEquals(text("specify_password"), error(signIn, R.id.til_password));
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.button_sign_in).getVisibility());
        // Validation failed before any request, so no token was stored.
        assertNull(new AuthStore(signIn).get("Authorization"));
    }

    @Test
    public void wrongPasswordShowsWrongCredentialsAndOfflineCheckConnection() throws Exception {
        SignInActivity signIn = open(config());
        fill(signIn, "usuario@metro.example", "Otra2024");
        waitForToastOrNext(signIn);
        assertEquals(text("wrong_credentials"), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.button_sign_in).getVisibility());

        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app sees itself offline, and the check_connection toast comes
        // at once, with no wait.
        shadowOf(cm).setActiveNetworkInfo(null);
        fill(signIn, "usuario@metro.example", "Usuario2024");
        assertEquals(text("check_connection"), ShadowToast.getTextOfLatestToast());
        assertNull(new AuthStore(signIn).get("Authorization"));
    }

    @Test
    public void configDecidesWhichRowsShow() throws Exception {
        AppConfig config = config();
        SignInActivity all = open(config);
        assertEquals(View.VISIBLE, all.findViewById(R.id.ll_sign_up).getVisibility());
        assertEquals(View.VISIBLE, all.findViewById(R.id.view_sn_space).getVisibility());
        assertEquals(View.VISIBLE, all.findViewById(R.id.text_slogan).getVisibility());
        assertEquals(View.VISIBLE, all.findViewById(R.id.img_logo).getVisibility());

        // Turning off registration and Facebook and blanking the intro should hide the sign-up
        // row, the social spacer and the slogan, while Google stays.
        config.setAllowRegister(false);
        config.setAllowFacebookAuth(false);
        config.setIntro(" ");
        SignInActivity some = open(config);
        assertEquals(View.GONE, some.findViewById(R.id.ll_sign_up).getVisibility());
        assertEquals(View.GONE, some.findViewById(R.id.view_sn_space).getVisibility());
        assertEquals(View.GONE, some.findViewById(R.id.text_slogan).getVisibility());
        // isOrWillBeShown also counts a button whose show animation is still running.
        assertTrue(((FloatingActionButton) some.findViewById(R.id.fab_google)).isOrWillBeShown());
        assertFalse(((FloatingActionButton) some.findViewById(R.id.fab_facebook)).isOrWillBeShown());

        config.setAllowGoogleAuth(false);
        // With both social logins off the whole social row is gone.
        assertEquals(View.GONE, open(config).findViewById(R.id.ll_social_networks).getVisibility());
    }

    @Test
    public void passwordFieldsAreTextPasswords() throws Exception {
        AppConfig config = config();
        // Expected type for all three boxes: text class with the password variation.
        int password = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        assertEquals(password, ((EditText) open(config).findViewById(R.id.input_password)).getInputType());
        Intent intent = new Intent(context(), SignUpActivity.class).putExtra("Config", config);
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        assertEquals(password, ((EditText) signUp.findViewById(R.id.input_password)).getInputType());
        assertEquals(password, ((EditText) signUp.findViewById(R.id.input_confirm_password)).getInputType());
    }

    @Test
    public void inputBoxesTakeTheThemeStrokeColor() throws Exception {
        SignInActivity signIn = open(config());
        // Reads the private defaultStrokeColor of TextInputLayout by reflection, so the test
        // depends on that Material field name.
        Field stroke = TextInputLayout.class.getDeclaredField("defaultStrokeColor");
        stroke.setAccessible(true);
        int gray = signIn.getColor(android.R.color.darker_gray);
        assertEquals(gray, stroke.getInt(signIn.findViewById(R.id.til_mail)));
        assertEquals(gray, stroke.getInt(signIn.findViewById(R.id.til_password)));
    }

    @Test
    public void googleSignInLogsInWithItsAccount() throws Exception {
        SignInActivity signIn = open(config());
        signIn.findViewById(R.id.fab_google).performClick();
        ShadowActivity.IntentForResult google = startedForResult(signIn);
        // The test expects request code 9001 for the Google start.
        assertEquals(9001, google.requestCode);
        // The launch intent is handed back as the result data, and the test expects the account
        // mail read from its email extra.
        shadowOf(signIn).receiveResult(google.intent, Activity.RESULT_OK, google.intent);
        waitForToastOrNext(signIn);
        assertEquals(SplashActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
        User user = currentUser();
        assertEquals(google.intent.getStringExtra("email"), user.getMail());
        // A social sign-in is expected to store the user with type AUTO.
        assertEquals(User.TYPE.AUTO, user.getType());
    }

    @Test
    public void facebookSignInLogsInWithItsAccount() throws Exception {
        SignInActivity signIn = open(config());
        signIn.findViewById(R.id.fab_facebook).performClick();
        ShadowActivity.IntentForResult facebook = startedForResult(signIn);
        shadowOf(signIn).receiveResult(facebook.intent, Activity.RESULT_OK, facebook.intent);
        waitForToastOrNext(signIn);
        assertEquals(SplashActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
        User user = currentUser();
        // The Facebook account's mail is its user_id extra with "@facebook.com" appended.
        assertEquals(facebook.intent.getStringExtra("user_id") + "@facebook.com", user.getMail());
        assertEquals(User.TYPE.AUTO, user.getType());
    }

    @Test
    public void aRequestSendsTheHeadersItWasBuiltWith() throws Exception {
        new AuthStore(context()).put("Authorization", "token-uno");
        // Built while the stored token is token-uno.
        TypedRequest first = new ObjectBodyRequest(0, context(), "https://account-api.example/session/user", null, null, User.class, null);
        new AuthStore(context()).put("Authorization", "token-dos");
        // A second request built after the token changed, with its own text/plain type; it must
        // not change what the first one sends.
        new ObjectBodyRequest("text/plain", 1, context(), "https://account-api.example/session/refresh", "", null, Object.class, null);
        // The first request still sends token-uno as a Bearer token, and the JSON content type it
        // was built with.
        assertEquals("Bearer token-uno", first.getHeaders().get("Authorization"));
        assertEquals("application/json", first.getHeaders().get("Content-Type"));
    }
}
