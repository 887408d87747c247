/*
 * Tests server-defined forms in BaseFormActivity: prefilled time and switch values, a picked time
 * surviving a save and reopen, masked password input here and in the profile screen, and the
 * progress dialog being hidden both when a save is rejected and when a toast comes from a
 * background thread. open builds the launch intent, and data reads a field's stored value from the
 * form model, so tests check the model as well as the views.
 */
package cydemex.com.forms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Switch;

import com.cydemex.mobile.dto.Field;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.resources.DialogUtils;

public class BaseFormActivityTest extends FormsTest {

    @Test
    public void prefilledTimeAndSwitchReachTheSavedForm() throws Exception {
        signIn("usuario@metro.example", "Usuario2024");
        BaseFormActivity form = open("001");
        EditText time = (EditText) form.findFieldView("F_TRAVEL_TIME");
        assertEquals("07:30", time.getText().toString());
        assertTrue(((Switch) form.findFieldView("F_NEWS")).isChecked());
        // The switch's checked state is stored in the model as the text "true".
        assertEquals("true", data(form, "F_NEWS"));

        time.performClick();
        pickTime(18, 5);
        assertEquals("18:05", data(form, "F_TRAVEL_TIME"));
        // Menu item 1 saves the form; after the activity finishes, opening form 001 again must
        // show the picked time, which proves it was stored.
        form.menu.performIdentifierAction(1, 0);
        waitFinished(form);

        BaseFormActivity again = open("001");
        assertEquals("18:05", ((EditText) again.findFieldView("F_TRAVEL_TIME")).getText().toString());
    }

    @Test
    public void passwordFieldsHideTheirText() throws Exception {
        signIn("usuario@metro.example", "Usuario2024");
        // The expected input type combines the text class with the password variation and is
        // compared as a whole value.
        int password = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        assertEquals(password, ((EditText) open("001").findFieldView("F_PIN")).getInputType());
        MProfileActivity profile = MProfileActivityTest.open(new Intent(app, MProfileActivity.class)
                .putExtra("DATE_FORMAT", "dd/MM/yyyy").putExtra("TIME_FORMAT", "HH:mm"));
        assertEquals(password, ((EditText) MProfileActivityTest.field(profile, "F_PIN")).getInputType());
    }

    @Test
    public void failedSaveHidesTheProgressDialog() throws Exception {
        signIn("usuario@metro.example", "Usuario2024");
        BaseFormActivity form = open("001");
        ((EditText) form.findFieldView("F_MAIL")).setText("sin-arroba");
        form.menu.performIdentifierAction(1, 0);
        waitUntil(() -> !form.getProgressDialog().isShowing());
        assertEquals("Correo electrónico: valor no válido", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aToastFromAnotherThreadHidesTheProgressDialog() throws Exception {
        signIn("usuario@metro.example", "Usuario2024");
        BaseFormActivity form = open("001");
        form.getProgressDialog().show();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // The toast is raised off the main thread; any exception is captured so the test can
        // assert none was thrown and that the dialog was still hidden.
        Thread worker = new Thread(() -> {
            try {
                DialogUtils.showToast(form, "Listo");
            } catch (Throwable e) {
                failure.set(e);
            }
        });
        worker.start();
        worker.join();
        assertNull(failure.get());
        waitUntil(() -> !form.getProgressDialog().isShowing());
        assertEquals("Listo", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the server-defined form as a caller would: form code, build on start, stored values. */
    BaseFormActivity open(String code) throws InterruptedException {
        // The format extras set how values are shown, so a picked time of 18 and 5 displays as
        // 18:05 with HH:mm.
        Intent intent = new Intent(app, BaseFormActivity.class).putExtra("FORM_CODE", code)
                .putExtra("INIT", true).putExtra("LOAD_FORM", true)
                .putExtra("DATE_FORMAT", "dd/MM/yyyy").putExtra("TIME_FORMAT", "HH:mm");
        return startForm(BaseFormActivity.class, intent);
    }

    static String data(BaseFormActivity form, String code) {
        // Returns the data of the first field with that code, or null when no field has it.
        for (Field field : form.form.getFields())
            if (code.equals(field.getCode())) return field.getData();
        return null;
    }
}
