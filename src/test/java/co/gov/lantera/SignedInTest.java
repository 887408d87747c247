package co.gov.lantera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydemex.mobile.dto.User;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.remote.SessionApi;
import app.resources.storage.AuthStore;
import cydemex.com.login.SplashActivity;

/**
 * Signs in as a seed user and opens the main screen the way the app does: Splash, with the stored
 * token, hands MainActivity the "User" and "Config" extras.
 */
public abstract class SignedInTest extends ServerTest {

    private String token;

    protected MainActivity openHome(String mail, String password) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        User user = new User();
        user.setMail(mail);
        user.setPassword(password);
        token = null;
        new SessionApi().login(context, user, args -> token = (String) args[0], null);
        waitUntil(() -> token != null);
        new AuthStore(context).put("Authorization", token);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(splash)).setup().get();
        // The role form has answered once a role-driven part shows: the instructions or the social icons.
        waitUntil(() -> main.findViewById(R.id.instrucciones_operativas).getVisibility() == View.VISIBLE
                || main.findViewById(R.id.linear_social_red).getVisibility() == View.VISIBLE);
        return main;
    }

    /**
     * Lays the list out and returns the text of the view with the given id in each row that has one.
     */
    protected static List<String> rowTexts(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    protected static Intent nextStarted(Activity activity) throws InterruptedException {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
