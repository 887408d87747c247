/*
 * Checks the password reset screen reached from SignInActivity. A known mail closes the screen
 * with a toast, and an unknown one puts an error on the mail box and keeps the screen open.
 * openFromSignIn goes through the sign-in tap, so the reset screen gets the intent the app builds,
 * config included.
 */
package cydemex.com.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import co.gov.lantera.R;
import co.gov.lantera.ServerTest;

public class RememberPasswordActivityTest extends ServerTest {

    private static RememberPasswordActivity openFromSignIn() throws Exception {
        Intent intent = new Intent(context(), SignInActivity.class).putExtra("Config", config());
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
        // The remember-password tap starts the reset screen and is expected to carry the Config
        // extra over.
        signIn.findViewById(R.id.text_remember).performClick();
        Intent next = shadowOf(signIn).getNextStartedActivity();
        assertNotNull(next.getSerializableExtra("Config"));
        // The reset screen is built from the very intent sign-in started.
        return Robolectric.buildActivity(RememberPasswordActivity.class, next).setup().get();
    }

    private static void reset(RememberPasswordActivity activity, String mail) {
        ((EditText) activity.findViewById(R.id.input_email)).setText(mail);
        // The mail is set before the tap, since the tap reads the field.
        activity.findViewById(R.id.button_reset_password).performClick();
    }

    @Test
    public void resetSendsThePasswordAndCloses() throws Exception {
        RememberPasswordActivity reset = openFromSignIn();
        assertEquals(text("reset_password_description"),
                ((android.widget.TextView) reset.findViewById(R.id.text_description)).getText().toString());
        reset(reset, "usuario@metro.example");
        // Success is asynchronous: the screen finishes first, then the toast is checked.
        waitUntil(reset::isFinishing);
        assertEquals(text("password_sended_at_email"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownMailIsMarked() throws Exception {
        RememberPasswordActivity reset = openFromSignIn();
        reset(reset, "nadie@metro.example");
        TextInputLayout mail = reset.findViewById(R.id.til_email);
        // The error appears only once the server has answered.
        waitUntil(() -> mail.getError() != null);
        assertEquals(text("email_not_found"), mail.getError().toString());
        // A rejected mail leaves the screen open for another try.
        assertFalse(reset.isFinishing());
    }
}
