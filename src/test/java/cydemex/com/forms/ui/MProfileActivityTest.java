/*
 * Follows a new user from the Splash into MProfileActivity, checks that saving with a required
 * field empty is refused, then fills a text field, a date dialog, a time picker and a switch.
 * After saving, it reopens the screen with the same intent and reads the stored values back. field
 * maps a field code to its view by its position in the form's field list.
 */
package cydemex.com.forms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.form.ViewIds;
import cydemex.com.login.SplashActivity;

public class MProfileActivityTest extends FormsTest {

    @Test
    public void newUserFillsTheProfileFromSplashAndReadsItBack() throws Exception {
        signIn("nuevo@metro.example", "Nuevo2024");
        SplashActivity splash = runSplash();
        // The Splash starts the profile for a result.
        Intent intent = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(MProfileActivity.class.getName(), intent.getComponent().getClassName());

        MProfileActivity profile = open(intent);
        // Opened from the Splash, the screen shows no Up arrow.
        assertEquals(0, profile.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        profile.findViewById(ViewIds.button_Save).performClick();
        // The toast names the missing field after the missing_fields_to_complete text, and the
        // screen stays open.
        assertEquals(text("missing_fields_to_complete") + ": Nombre completo", ShadowToast.getTextOfLatestToast());
        assertFalse(profile.isFinishing());

        ((EditText) field(profile, "F_NAME")).setText("Nora Nueva");
        field(profile, "F_BIRTH").performClick();
        idle();
        // The date picker is a DialogFragment tagged "mDate"; find digs the DatePicker out of its
        // window.
        AlertDialog date = (AlertDialog) ((DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("mDate")).getDialog();
        // The month is zero-based: 11 is December, read back below as 24/12/1990.
        find(date.getWindow().getDecorView(), DatePicker.class).updateDate(1990, 11, 24);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        field(profile, "F_TRAVEL_TIME").performClick();
        // The time confirmed as 7 and 45 reads back as "07:45".
        pickTime(7, 45);
        ((Switch) field(profile, "F_NEWS")).setChecked(true);
        profile.findViewById(ViewIds.button_Save).performClick();
        waitFinished(profile);
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());

        // Reopening with the same intent must show the saved profile, not empty fields.
        MProfileActivity again = open(intent);
        assertEquals("Nora Nueva", ((TextView) field(again, "F_NAME")).getText().toString());
        assertEquals("24/12/1990", ((TextView) field(again, "F_BIRTH")).getText().toString());
        assertEquals("07:45", ((TextView) field(again, "F_TRAVEL_TIME")).getText().toString());
        assertTrue(((Switch) field(again, "F_NEWS")).isChecked());
    }

    static MProfileActivity open(Intent intent) throws InterruptedException {
        MProfileActivity profile = Robolectric.buildActivity(MProfileActivity.class, intent).setup().get();
        waitUntil(() -> profile.form != null);
        return profile;
    }

    /** The view built for the field: views follow the form's order, inputs in a TextInputLayout. */
    static View field(FormActivity activity, String code) {
        // Index i is used for both the field list and fieldContainer's children, so the two must
        // stay in the same order. An unknown code gives null, and a TextInputLayout gives its
        // inner EditText.
        for (int i = 0; i < activity.form.getFields().size(); i++) {
            if (code.equals(activity.form.getFields().get(i).getCode())) {
                View view = activity.fieldContainer.getChildAt(i);
                return view instanceof TextInputLayout ? ((TextInputLayout) view).getEditText() : view;
            }
        }
        return null;
    }
}
