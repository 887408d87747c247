/*
 * Checks the channel list screen. It shows the channel's name and subtitle and filters items by a
 * query that must match every word. A tap opens the detail with the item and its channel as
 * extras, and a confirmed long-press deletes the item both from the list and from SessionApi's
 * stored extras.
 */
package cydemex.com.communications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cydemex.mobile.dto.Channel;
import com.cydemex.mobile.dto.Communication;

import java.util.List;

import org.junit.Test;

import app.remote.SessionApi;

public class CommListActivityTest extends CommsTest {

    @Test
    public void showsTheChannelFiltersByAllWordsOpensAndDeletesAfterConfirm() throws Exception {
        CommListActivity activity = openList("Noticias");
        assertEquals("Noticias", activity.getTitle().toString());
        assertEquals("Lo último del metro", activity.getSupportActionBar().getSubtitle());
        RecyclerView items = activity.findViewById(R.id.root);
        // Waits until all three items are laid out before searching.
        waitUntil(() -> items.getChildCount() == 3);

        androidx.appcompat.widget.SearchView search = searchView(activity);
        // Every word must match: "trenes nuevos" keeps one item, while "trenes horario" keeps none
        // because no item has both words.
        search.setQuery("trenes nuevos", true);
        assertEquals(1, items.getAdapter().getItemCount());
        search.setQuery("trenes horario", true);
        assertEquals(0, items.getAdapter().getItemCount());
        // An empty query restores the full list; the next wait lets the rows lay out again before
        // the first one is tapped.
        search.setQuery("", false);
        assertEquals(3, items.getAdapter().getItemCount());
        waitUntil(() -> items.getChildCount() == 3);

        items.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommunicationDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(30010L, (long) ((Communication) detail.getSerializableExtra("PARAM_DETAIL")).getId());
        // The channel travels with the item, so the detail knows where it came from.
        assertEquals("Noticias", ((Channel) detail.getSerializableExtra("PARAM_DETAIL_COMM")).getName());

        items.getChildAt(0).performLongClick();
        // Deletion waits for confirmation. After it, the adapter and the stored list for
        // "Noticias" both drop from three to two.
        confirm();
        assertEquals(2, items.getAdapter().getItemCount());
        assertEquals(2, ((List<?>) SessionApi.getExtras().get("Noticias")).size());
    }
}
