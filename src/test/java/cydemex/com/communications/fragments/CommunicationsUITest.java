/*
 * Tests the communication list screen: swipe dismissal where the channel allows it, a sideways
 * layout for page channels, deleting from a filtered list, two lists alive at once, and a one-item
 * list that opens its communication by itself. Swipe dismissal is observed through the list's item
 * decoration count, which is one where it is attached and zero for pages. Cached lists are read
 * back through SessionApi's extras under the channel name.
 */
package cydemex.com.communications.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydemex.mobile.dto.Channel;
import com.cydemex.mobile.dto.Communication;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.remote.SessionApi;
import cydemex.com.communications.CommListActivity;
import cydemex.com.communications.CommsTest;
import cydemex.com.communications.CommunicationDetail;
import cydemex.com.communications.CommunicationsService;
import cydemex.com.communications.R;

public class CommunicationsUITest extends CommsTest {

    @Test
    public void swipeDismissalIsAttachedWhenTheChannelAllowsIt() throws Exception {
        RecyclerView cards = openList("Noticias").findViewById(R.id.root);
        assertEquals(1, cards.getItemDecorationCount());
    }

    @Test
    public void pageChannelsScrollSidewaysWithoutSwipeDismissal() throws Exception {
        RecyclerView pages = openList("Cívica").findViewById(R.id.root);
        waitUntil(() -> pages.getChildCount() > 0);
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) pages.getLayoutManager()).getOrientation());
        assertEquals(0, pages.getItemDecorationCount());
        // Page rows carry a next control, which the list rows of other channels are not checked
        // for.
        assertNotNull(pages.getChildAt(0).findViewById(R.id.next));
    }

    @Test
    public void deletingFromAFilteredListDropsThatItemFromTheCache() throws Exception {
        CommListActivity activity = openList("Noticias");
        RecyclerView items = activity.findViewById(R.id.root);
        // Submitting the query filters the list to one row; a long press and then accept delete
        // it, and the channel's cache must drop exactly that item, leaving ids 30010 and 30012 in
        // that order.
        searchView(activity).setQuery("horario", true);
        waitUntil(() -> items.getChildCount() == 1);
        items.getChildAt(0).performLongClick();
        confirm();
        List<Communication> cached = (List<Communication>) SessionApi.getExtras().get("Noticias");
        assertEquals(2, cached.size());
        assertEquals(30010L, (long) cached.get(0).getId());
        assertEquals(30012L, (long) cached.get(1).getId());
    }

    @Test
    public void twoListsShownAtOnceEachKeepTheirOwnItems() throws Exception {
        RecyclerView news = openList("Noticias").findViewById(R.id.root);
        // Opening a second channel's list must not replace the first list's items; the first
        // adapter still has three rows, headed by its first title.
        openList("Cívica");
        assertEquals(3, news.getAdapter().getItemCount());
        assertEquals("Nuevos trenes en la Línea A", rowTexts(news, R.id.title).get(0));
    }

    @Test
    public void aOneItemListOpensItsCommunication() throws Exception {
        signIn("usuario@metro.example", "Usuario2024");
        // Subscribing to channel 4 through the service adds the Operación card to the grid; the
        // callback flag is awaited before the channels screen opens.
        Channel operation = new Channel();
        operation.setId(4L);
        boolean[] subscribed = new boolean[1];
        new CommunicationsService().subscribeChannel(context, operation, args -> subscribed[0] = true, null);
        waitUntil(() -> subscribed[0]);
        Intent intent = tapChannel(openChannels(), "Operación");
        CommListActivity activity = Robolectric.buildActivity(CommListActivity.class, intent).setup().get();
        // The detail is started after a delay, which idleFor covers; a list holding a single
        // communication, here id 20376, opens it without a tap.
        idleFor(Duration.ofMillis(600));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommunicationDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(20376L, (long) ((Communication) detail.getSerializableExtra("PARAM_DETAIL")).getId());
    }
}
