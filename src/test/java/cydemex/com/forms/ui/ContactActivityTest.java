/*
 * Checks that a communication whose payload points at the contact form opens ContactActivity, and
 * that the form then sends. The form opened from that intent shows the signed-in mail locked,
 * takes a subject and a message, and closes with RESULT_OK and the success toast. The steps run in
 * order: config, sign-in, navigation, form start, send.
 */
package cydemex.com.forms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cydemex.mobile.dto.Communication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import common.data.core.util.JsonUtils;
import cydemex.com.communications.clicks.CommunicationNavigator;

public class ContactActivityTest extends FormsTest {

    @Test
    public void contactCommunicationOpensTheFormAndSendsIt() throws Exception {
        config();
        signIn("usuario@metro.example", "Usuario2024");
        // The payload is itself a JSON string inside the communication's JSON, so its quotes are
        // escaped twice.
        Communication contact = (Communication) JsonUtils.fromJson(
                "{\"id\":30006,\"type\":3,\"payload\":\"{\\\"screen\\\":\\\"contact_form\\\",\\\"payload\\\":\\\"003\\\"}\"}", Communication.class);
        Activity host = Robolectric.setupActivity(Activity.class);
        // Robolectric records the start instead of launching it, so the intent is read back from
        // the host's shadow.
        CommunicationNavigator.show(host, contact, null, null, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ContactActivity.class.getName(), intent.getComponent().getClassName());

        // startForm holds the request queue until the first frame has built the options menu,
        // which the send action below goes through.
        ContactActivity form = startForm(ContactActivity.class, intent);
        EditText mail = (EditText) form.findFieldView("F_MAIL");
        assertEquals("usuario@metro.example", mail.getText().toString());
        // The mail comes from the session signIn saved, and the form is expected to lock it.
        assertFalse(mail.isEnabled());
        ((TextView) form.findFieldView("F_SUBJECT")).setText("Sugerencia");
        ((TextView) form.findFieldView("F_MESSAGE")).setText("Más trenes en la hora pico.");
        // Triggers the form's menu action by its item id, without opening the menu.
        form.menu.performIdentifierAction(31, 0);
        // Sending is asynchronous, so the result is checked only once the form has called finish.
        waitFinished(form);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals(text("data_sent_successfully"), ShadowToast.getTextOfLatestToast());
    }
}
