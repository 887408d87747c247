/*
 * Checks what tapping a communication does. A communication mapped through the stored contact_form
 * setting opens that screen, with the communication in PARAM_DETAIL and no PARAM_DETAIL_COMM. One
 * without a mapping opens CommunicationDetail, and its row then switches from the unread mark to
 * the read mark.
 */
package cydemex.com.communications.clicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cydemex.mobile.dto.Communication;

import org.junit.Test;

import app.resources.storage.AuthStore;
import cydemex.com.communications.CommListActivity;
import cydemex.com.communications.CommsTest;
import cydemex.com.communications.CommunicationDetail;
import cydemex.com.communications.R;
import cydemex.com.forms.ui.ContactActivity;

public class CommunicationNavigatorTest extends CommsTest {

    @Test
    public void opensTheMappedScreenOrTheDetailAndMarksItRead() throws Exception {
        // The mapping is stored before the list opens, so it is in place when the tap is handled.
        new AuthStore(context).put("contact_form", ContactActivity.class.getName());
        CommListActivity activity = openList("Participa");
        RecyclerView items = activity.findViewById(R.id.root);

        Intent contact = tapItem(activity, items, "Contáctenos");
        assertEquals(ContactActivity.class.getName(), contact.getComponent().getClassName());
        assertEquals(30006L, (long) ((Communication) contact.getSerializableExtra("PARAM_DETAIL")).getId());
        assertNull(contact.getSerializableExtra("PARAM_DETAIL_COMM"));

        View form = row(items, "Cuéntanos tu viaje");
        assertEquals(View.VISIBLE, form.findViewById(R.id.img_unread).getVisibility());
        form.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommunicationDetail.class.getName(), detail.getComponent().getClassName());
        // The read mark updates asynchronously after the tap, so the test waits instead of
        // checking at once.
        waitUntil(() -> form.findViewById(R.id.img_read).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, form.findViewById(R.id.img_unread).getVisibility());
    }
}
