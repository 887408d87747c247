/*
 * Opens the Civica screen from the home card and checks the balance, its links and the
 * blocked-card message. The card data arrives from the server after setup, so each check first
 * waits for the card number. The second test saves a new profile through FormRepository and hands
 * back an OK result, which makes the screen load again.
 */
package co.gov.lantera.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.cydemex.mobile.dto.Communication;
import com.cydemex.mobile.dto.Field;
import com.cydemex.mobile.dto.Form;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.form.FormRepository;
import co.gov.lantera.MainActivity;
import co.gov.lantera.R;
import co.gov.lantera.ServerTest;
import cydemex.com.communications.CommunicationDetail;
import cydemex.com.forms.ui.MProfileActivity;

public class CivicaActivityTest extends ServerTest {

    /**
     * Signs in through Splash as the given role and builds CivicaActivity from the start the
     * balance card makes.
     */
    private CivicaActivity openCivica(String mail, String password) throws Exception {
        MainActivity main = openHome(mail, password);
        main.findViewById(R.id.cv_consulta_saldo).performClick();
        return Robolectric.buildActivity(CivicaActivity.class, nextStarted(main)).setup().get();
    }

    @Test
    public void showsTheBalanceAndOpensTheLinks() throws Exception {
        CivicaActivity civica = openCivica("usuario@metro.example", "Usuario2024");
        waitUntil(() -> !text(civica, R.id.tv_civica_number).isEmpty());
        assertEquals("1010123456", text(civica, R.id.tv_civica_number));
        // Number formatting may put a non-breaking space after the currency sign, and turning it
        // into a plain space keeps the expected text simple.
        assertEquals("$ 15.400,00", text(civica, R.id.tv_balance).replace('\u00a0', ' '));
        // Only the part up to the first letter of the afternoon marker is compared, since the rest
        // of that marker's spelling depends on the locale data.
        assertTrue(text(civica, R.id.tv_last_balance_date).startsWith("09/03/2025 - 06:40 p"));

        civica.findViewById(R.id.tv_recharge_civica).performClick();
        Intent recharge = nextStarted(civica);
        assertEquals(CommunicationDetail.class.getName(), recharge.getComponent().getClassName());
        // The recharge link opens CommunicationDetail with a Communication under the PARAM_DETAIL
        // key.
        assertEquals(15410L, (long) ((Communication) recharge.getSerializableExtra(civica.getString(R.string.PARAM_DETAIL))).getId());

        civica.findViewById(R.id.cv_civica_mall).performClick();
        Intent store = nextStarted(civica);
        // The mall card opens a store page by ACTION_VIEW rather than a screen of the app.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=co.example.civicamall", store.getDataString());
    }

    @Test
    public void blockedCardShowsItsMessageUntilTheFixedProfileReloads() throws Exception {
        CivicaActivity civica = openCivica("empleado@metro.example", "Empleado2024");
        View panel = civica.findViewById(R.id.cl_message_container);
        // The employee's card comes back blocked, so the message panel shows with a button to the
        // profile.
        waitUntil(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals("Tu tarjeta Cívica está bloqueada", text(civica, R.id.tv_civica_message));
        Button profile = civica.findViewById(R.id.btn_go_profile);
        assertEquals("Ver perfil", profile.getText().toString());

        profile.performClick();
        Intent profileIntent = nextStarted(civica);
        assertEquals(MProfileActivity.class.getName(), profileIntent.getComponent().getClassName());
        // What the profile screen saves: another card, whose last balance was at 12:30 p. m.
        saveProfile("Esteban Empleado", "empleado@metro.example", "1010777777");
        // An OK result from the profile form makes the screen reload the card, now the one just
        // saved.
        shadowOf(civica).receiveResult(profileIntent, Activity.RESULT_OK, null);

        waitUntil(() -> !text(civica, R.id.tv_civica_number).isEmpty());
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("1010777777", text(civica, R.id.tv_civica_number));
        assertTrue(text(civica, R.id.tv_last_balance_date).startsWith("08/03/2025 - 12:30 p"));
    }

    private void saveProfile(String... values) throws Exception {
        // Values go to these codes by position, so at least three are needed. The form is saved as
        // code 001 of app 23, and the wait ends only once it is saved.
        String[] codes = {"F_NAME", "F_MAIL", "F_CIVICA"};
        List<Field> fields = new ArrayList<>();
        for (int i = 0; i < codes.length; i++) {
            Field field = new Field();
            field.setCode(codes[i]);
            field.setData(values[i]);
            fields.add(field);
        }
        Form form = new Form();
        form.setApp(23L);
        form.setCode("001");
        form.setFields(fields);
        boolean[] saved = {false};
        new FormRepository().saveForm(context(), form, args -> saved[0] = true, null);
        waitUntil(() -> saved[0]);
    }
}
