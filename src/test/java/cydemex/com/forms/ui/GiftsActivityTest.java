/*
 * Exercises GiftsActivity opened with a user and an optional level. The title shows the redeemable
 * points, each card shows a gift's points and maybe a redeem button, and redeeming goes through a
 * confirm dialog to the server. open waits for the adapter, which is set only once the gifts
 * arrive, and row finds a card by gift name after forcing a layout.
 */
package cydemex.com.forms.ui;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydemex.mobile.dto.User;
import com.cydemex.model.Gift;
import com.cydemex.model.Level;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.form.ViewIds;
import app.remote.SessionApi;
import common.data.core.util.JsonUtils;
import cydemex.com.forms.ui.adapters.GiftAdapter;

public class GiftsActivityTest extends FormsTest {

    @Test
    public void redeemsAGiftAndSubtractsItsPoints() throws Exception {
        config();
        User user = signIn("operador@metro.example", "Operador2024");
        User request = new User();
        request.setId(user.getId());
        request.setApp(23L);
        Level[] level = new Level[1];
        // The level comes back through the callback as its first argument; the one-slot array lets
        // the lambda store it, and waitUntil polls for it.
        new SessionApi().getLevel(app, request, args -> level[0] = (Level) args[0], null);
        waitUntil(() -> level[0] != null);

        GiftsActivity gifts = open(new Intent(app, GiftsActivity.class).putExtra("User", user).putExtra("Level", level[0]));
        // Title format is the redeemable_points text, " - ", then the level's points.
        assertEquals(text("redeemable_points") + " - 620", gifts.getSupportActionBar().getTitle());
        // The test expects no redeem button for this gift, whose 1,500 points are above the 620 in
        // the title.
        assertEquals(View.GONE, row(gifts, "Recorrido por los talleres").findViewById(ViewIds.button_redeem).getVisibility());
        // Points are shown with a thousands separator.
        assertEquals("1,500", ((TextView) row(gifts, "Recorrido por los talleres").findViewById(ViewIds.text_point)).getText().toString());

        // The first redemption is expected to fail with the global error toast, and the second to
        // end pending approval.
        redeem(gifts, "Camiseta del Metro");
        waitUntil(() -> text("global_error").equals(ShadowToast.getTextOfLatestToast()));
        redeem(gifts, "Viaje sencillo gratis");
        waitUntil(() -> text("pending_approval").equals(ShadowToast.getTextOfLatestToast()));
        // Only the accepted redemption lowers the title, from 620 to 500.
        assertEquals(text("redeemable_points") + " - 500", gifts.getSupportActionBar().getTitle());
    }

    @Test
    public void opensWithoutALevel() throws Exception {
        User user = signIn("usuario@metro.example", "Usuario2024");
        // A null Level extra must still give the full list of four gifts.
        GiftsActivity gifts = open(new Intent(app, GiftsActivity.class).putExtra("User", user).putExtra("Level", (Level) null));
        assertEquals(4, list(gifts).getAdapter().getItemCount());
    }

    @Test
    public void aCardReboundToAGiftWithoutImageKeepsTheGiftIcon() throws Exception {
        User user = signIn("usuario@metro.example", "Usuario2024");
        GiftsActivity gifts = open(new Intent(app, GiftsActivity.class).putExtra("User", user).putExtra("Level", (Level) null));
        // The first gift has an image and the second none, matching rows 0 and 1 that
        // assertReboundRowKeepsItsIcon binds.
        Gift[] two = JsonUtils.fromJson("[{\"name\": \"Gorra\", \"image\": \"https://assets.example/images/gifts/gorra.png\", \"points\": 50},"
                + " {\"name\": \"Llavero\", \"image\": \"\", \"points\": 20}]", Gift[].class);
        // A fresh adapter over the two gifts, with the activity as its second argument; the
        // screen's list only serves as the holders' parent.
        assertReboundRowKeepsItsIcon(new GiftAdapter(Arrays.asList(two), gifts), list(gifts));
    }

    static GiftsActivity open(Intent intent) throws InterruptedException {
        GiftsActivity gifts = Robolectric.buildActivity(GiftsActivity.class, intent).setup().get();
        // The adapter is set only once the gifts have arrived.
        waitUntil(() -> list(gifts).getAdapter() != null);
        return gifts;
    }

    static RecyclerView list(GiftsActivity gifts) {
        return gifts.findViewById(ViewIds.my_recycler_view);
    }

    static void redeem(GiftsActivity gifts, String name) {
        row(gifts, name).findViewById(ViewIds.button_redeem).performClick();
        // Confirms the dialog the redeem tap opened; without it nothing is sent.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The card showing the gift, once the list is laid out. */
    static View row(GiftsActivity gifts, String name) {
        RecyclerView list = list(gifts);
        // layOut makes the RecyclerView create its cards; before that getChildCount is 0. Only
        // laid-out cards are searched, and a missing name ends in an AssertionError.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(ViewIds.text_name)).getText().toString())) return row;
        }
        throw new AssertionError("no gift " + name);
    }
}
