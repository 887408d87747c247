/*
 * Runs the app from its launcher against the stub server and prints what the user would see.
 * follow keeps building each screen the previous one starts until none starts another, and print
 * walks the visible view tree. When the mail and password properties are both set and the run
 * ended on sign-in, it fills the form, taps sign-in and follows again.
 */
package co.gov.lantera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import cydemex.com.login.SignInActivity;
import cydemex.com.login.SplashActivity;

/**
 * The start command (see README): starts the launcher against the stub server and prints the
 * screen it ends on; with -Dmail and -Dpassword it then signs in and prints where that leads.
 */
public class StartApp extends ServerTest {

    @Test
    public void start() throws Exception {
        Activity screen = follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
        print(screen);
        String mail = System.getProperty("mail"), password = System.getProperty("password");
        // Sign-in is skipped if either property is missing or the app already went past the
        // sign-in screen.
        if (mail != null && password != null && screen instanceof SignInActivity) {
            ((EditText) screen.findViewById(R.id.input_mail)).setText(mail);
            ((EditText) screen.findViewById(R.id.input_password)).setText(password);
            screen.findViewById(R.id.button_sign_in).performClick();
            print(follow(screen));
        }
    }

    /** Runs the screen and each one it opens until one stays put for a few seconds. */
    private static Activity follow(Activity screen) throws Exception {
        while (true) {
            Activity current = screen;
            // Each screen gets up to 50 rounds of 100 ms looper time plus 100 ms of real sleep,
            // about five seconds, for a start to appear.
            for (int i = 0; i < 50 && shadowOf(current).peekNextStartedActivity() == null; i++) {
                idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                return current;
            }
            // Starts made for result are in the same queue, so they are followed too, and the
            // class named by the intent must be an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view's children are skipped along with it.
        if (!view.isShown()) {
            return;
        }
        // A TextInputLayout prints its hint in brackets and then its children, so a non-empty
        // field text prints below it, and buttons print as TextViews.
        if (view instanceof TextInputLayout && ((TextInputLayout) view).getHint() != null) {
            System.out.println("   [" + ((TextInputLayout) view).getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
