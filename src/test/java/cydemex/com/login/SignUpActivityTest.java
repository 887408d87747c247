/*
 * Covers SignUpActivity. It is started for a result from sign-in, registers and signs the user in,
 * then hands RESULT_OK back so that sign-in opens the Splash. Bad input is marked on the fields
 * and sends nothing, and a server refusal shows the server's message as a toast. open() builds the
 * screen with a fresh config, and the other open takes the intent sign-in started.
 */
package cydemex.com.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.resources.storage.AuthStore;
import co.gov.lantera.R;
import co.gov.lantera.ServerTest;

public class SignUpActivityTest extends ServerTest {

    private static SignUpActivity open(Intent intent) {
        return Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
    }

    private static SignUpActivity open() throws Exception {
        return open(new Intent(context(), SignUpActivity.class).putExtra("Config", config()));
    }

    private static void fill(Activity activity, String mail, String password, String confirm) {
        ((EditText) activity.findViewById(R.id.input_mail)).setText(mail);
        ((EditText) activity.findViewById(R.id.input_password)).setText(password);
        ((EditText) activity.findViewById(R.id.input_confirm_password)).setText(confirm);
        activity.findViewById(R.id.button_sign_up).performClick();
    }

    private static String error(Activity activity, int layout) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layout)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void signUpRegistersSignsInAndSignInOpensSplash() throws Exception {
        Intent toSignIn = new Intent(context(), SignInActivity.class).putExtra("Config", config());
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, toSignIn).setup().get();
        // The sign-up tap starts SignUpActivity for a result with request code 100.
        signIn.findViewById(R.id.button_sign_up).performClick();
        ShadowActivity.IntentForResult request = shadowOf(signIn).getNextStartedActivityForResult();
        assertEquals(100, request.requestCode);

        SignUpActivity signUp = open(request.intent);
        fill(signUp, "viajera@correo.example", "Viajera2025", "Viajera2025");
        // Registration is asynchronous; the screen finishes with RESULT_OK once it succeeds.
        waitUntil(signUp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).getResultCode());
        // A successful sign-up also leaves the new user signed in.
        assertEquals("viajera@correo.example", currentUser().getMail());

        // Hands RESULT_OK back to sign-in, which then opens the Splash.
        shadowOf(signIn).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(SplashActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void invalidInputIsMarkedAndNothingIsSent() throws Exception {
        SignUpActivity signUp = open();
        // A mail without a domain ending, a short password and a confirmation that differs each
        // mark their own box.
        fill(signUp, "viajera@correo", "corta1", "corta2");
        assertEquals(text("specified_mail_no_valid"), error(signUp, R.id.til_mail));
        assertEquals(text("password_suggestion"), error(signUp, R.id.til_password));
        assertEquals(text("keys_must_match"), error(signUp, R.id.til_confirm_password));

        // Empty boxes replace the earlier errors. An empty confirmation equals the empty password,
        // so its box shows no error.
        fill(signUp, "", "", "");
        assertEquals(text("specify_an_email"), error(signUp, R.id.til_mail));
        assertEquals(text("specify_password"), error(signUp, R.id.til_password));
        assertNull(error(signUp, R.id.til_confirm_password));
        // No request was sent, so nothing is stored and the screen stays open.
        assertNull(new AuthStore(signUp).get("Authorization"));
        assertTrue(!signUp.isFinishing());
    }

    @Test
    public void serverErrorShowsItsMessage() throws Exception {
        SignUpActivity signUp = open();
        // The server refuses a mail that is already registered, and its message is shown as given.
        fill(signUp, "usuario@metro.example", "Usuario2025", "Usuario2025");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("El correo usuario@metro.example ya está registrado", ShadowToast.getTextOfLatestToast());
        assertTrue(!signUp.isFinishing());
    }
}
