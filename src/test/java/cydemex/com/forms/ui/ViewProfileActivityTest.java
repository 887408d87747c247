/*
 * Opens ViewProfileActivity with a signed-in user and a config, checks the name, code, level line
 * and field rows, then taps through to the screens it links to. It also checks that picking an
 * avatar hands the user back to the caller. open waits until the scroll view is visible, which
 * marks the profile as loaded.
 */
package cydemex.com.forms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydemex.mobile.dto.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import app.form.ViewIds;
import cydemex.com.login.RememberPasswordActivity;

public class ViewProfileActivityTest extends FormsTest {

    @Test
    public void showsTheProfileAndOpensItsScreens() throws Exception {
        ViewProfileActivity profile = open(signIn("usuario@metro.example", "Usuario2024"));
        assertEquals("Ana Usuaria", text(profile, ViewIds.text_name));
        assertEquals("3", text(profile, ViewIds.text_value_code));
        // The level line fills in after the rest of the screen, so it is awaited before being
        // compared.
        waitUntil(() -> !text(profile, ViewIds.text_level).isEmpty());
        assertEquals("Bronce (90/500)", text(profile, ViewIds.text_level));
        LinearLayout fields = profile.findViewById(ViewIds.ll_fields);
        // Nine field rows; the fifth, at index 4, holds a date in day/month/year form.
        assertEquals(9, fields.getChildCount());
        assertEquals("03/09/1995", ((TextView) fields.getChildAt(4).findViewById(ViewIds.text_value)).getText().toString());

        ShadowActivity shadow = shadowOf(profile);
        profile.findViewById(ViewIds.text_edit_data).performClick();
        // Editing starts MProfileActivity for a result with request code 100, Up shown and a
        // 24-hour time format.
        ShadowActivity.IntentForResult edit = shadow.getNextStartedActivityForResult();
        assertEquals(MProfileActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(100, edit.requestCode);
        assertTrue(edit.intent.getBooleanExtra("SHOW_BACK", false));
        assertEquals("HH:mm", edit.intent.getStringExtra("TIME_FORMAT"));
        // openGifts and openScores are called directly with a null view.
        profile.openGifts(null);
        assertNotNull(shadow.getNextStartedActivity().getSerializableExtra("Level"));
        profile.openScores(null);
        assertEquals(ScoreBoardActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Changing the password opens RememberPasswordActivity and passes the config on.
        profile.findViewById(ViewIds.text_change).performClick();
        Intent home = shadow.getNextStartedActivity();
        assertEquals(RememberPasswordActivity.class.getName(), home.getComponent().getClassName());
        assertNotNull(home.getSerializableExtra("Config"));
    }

    @Test
    public void pickedAvatarIsUploadedAndHandedBack() throws Exception {
        ViewProfileActivity profile = open(signIn("usuario@metro.example", "Usuario2024"));
        // The avatar pick goes out through a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, pickAvatar(profile).intent.getAction());

        // Going back sets result code 2 and returns the user, now carrying an avatar.
        profile.onBackPressed();
        assertEquals(2, shadowOf(profile).getResultCode());
        assertNotNull(((User) shadowOf(profile).getResultIntent().getSerializableExtra("User")).getAvatar());
    }

    /** Opens the profile with the extras the main screen's menu gives it. */
    ViewProfileActivity open(User user) throws Exception {
        // The extras are the same ones the main screen's menu gives: the user and the config.
        Intent intent = new Intent(app, ViewProfileActivity.class).putExtra("User", user).putExtra("Config", config());
        ViewProfileActivity profile = Robolectric.buildActivity(ViewProfileActivity.class, intent).setup().get();
        // The scroll view turns visible only once the profile has loaded.
        waitUntil(() -> profile.findViewById(ViewIds.scroll).getVisibility() == View.VISIBLE);
        return profile;
    }
}
