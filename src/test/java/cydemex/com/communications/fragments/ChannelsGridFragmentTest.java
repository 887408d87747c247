/*
 * Tests the channels grid on the main screen: the greeting and tip, the summary cards, the fab
 * toggle to a news slider with per-channel cards, and how the session's container type picks the
 * card adapter. Tests that change the stored Session through SessionApi do so before openChannels,
 * which builds a new MainActivity, so the fragment reads the changed config. Card taps are checked
 * through the intents that tapChannel returns.
 */
package cydemex.com.communications.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydemex.mobile.dto.Channel;
import com.cydemex.mobile.dto.Session;
import com.glide.slider.library.SliderLayout;

import java.util.List;

import org.junit.Test;

import app.category.cards.CategoryFrameCardAdapter;
import app.category.cards.CategoryLinearCardAdapter;
import app.category.cards.CategoryResumeCardAdapter;
import app.category.cards.CategoryRoundCardAdapter;
import app.remote.SessionApi;
import cydemex.com.communications.CommListActivity;
import cydemex.com.communications.CommsTest;
import cydemex.com.communications.R;
import cydemex.com.communications.model.ChannelCommunications;

public class ChannelsGridFragmentTest extends CommsTest {

    @Test
    public void greetsSumsUpUnreadChannelsAndTogglesToNewsAndCards() throws Exception {
        signIn("usuario@metro.example", "Usuario2024");
        ChannelsGridFragment grid = openChannels();
        View root = grid.getView();
        // The greeting ends with the signed-in user's first name followed by an exclamation mark.
        assertTrue(((TextView) root.findViewById(R.id.txtGreeting)).getText().toString().endsWith("Ana!"));
        TextView tip = root.findViewById(R.id.txtTipTitle);
        waitUntil(() -> tip.getText().length() > 0);
        RecyclerView cards = root.findViewById(R.id.root);
        assertTrue(cards.getAdapter() instanceof CategoryResumeCardAdapter);
        // Four summary cards are shown, and loading them leaves three items cached under the news
        // channel's name in the extras.
        assertEquals(4, cards.getAdapter().getItemCount());
        assertEquals(3, ((List<?>) SessionApi.getExtras().get("Noticias")).size());

        // The fab switches from summary cards to the slider and linear cards; the wait covers the
        // slider becoming visible and four cards being laid out.
        root.findViewById(R.id.fab).performClick();
        SliderLayout slider = root.findViewById(R.id.home_slider);
        waitUntil(() -> slider.getVisibility() == View.VISIBLE && cards.getAdapter() instanceof CategoryLinearCardAdapter
                && cards.getChildCount() == 4);
        ((ViewGroup) slider.getChildAt(0)).findViewWithTag(0).performClick();
        Intent news = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, news.getAction());
        assertEquals("https://api.example/pages/comm/30010", news.getDataString());

        Intent list = tapChannel(grid, "Cívica");
        assertEquals("Cívica", ((Channel) list.getSerializableExtra("PARAM_DETAIL")).getName());
    }

    @Test
    public void theContainerTypePicksRoundOrDiagonalFrameCards() throws Exception {
        signIn("usuario@metro.example", "Usuario2024");
        // Container type 3 must give round cards and type 2 diagonal frame cards, with nav type 3
        // in both runs; each run saves the config and then reopens the channels screen.
        for (int containerType : new int[]{3, 2}) {
            Session session = new SessionApi().getSession(context);
            session.getConfig().setContainerType(containerType);
            session.getConfig().setNavType(3);
            new SessionApi().saveSession(context, session);
            ChannelsGridFragment grid = openChannels();
            RecyclerView cards = grid.getView().findViewById(R.id.root);
            grid.getView().findViewById(R.id.fab).performClick();
            // The adapter swap after the fab tap is asynchronous, so the wait ends only when the
            // summary adapter is gone and rows exist.
            waitUntil(() -> !(cards.getAdapter() instanceof CategoryResumeCardAdapter) && cards.getChildCount() > 0);
            assertEquals(containerType == 3 ? CategoryRoundCardAdapter.class : CategoryFrameCardAdapter.class, cards.getAdapter().getClass());
            assertEquals(CommListActivity.class.getName(), tapChannel(grid, "Participa").getComponent().getClassName());
        }
    }

    @Test
    public void aLinearCardReboundToAChannelWithoutColourLosesTheCardColour() throws Exception {
        signIn("usuario@metro.example", "Usuario2024");
        Session session = new SessionApi().getSession(context);
        // Container type 0 leads to linear cards once the fab is tapped.
        session.getConfig().setContainerType(0);
        new SessionApi().saveSession(context, session);
        ChannelsGridFragment grid = openChannels();
        RecyclerView cards = grid.getView().findViewById(R.id.root);
        grid.getView().findViewById(R.id.fab).performClick();
        waitUntil(() -> cards.getAdapter() instanceof CategoryLinearCardAdapter && cards.getChildCount() > 1);
        CategoryLinearCardAdapter linear = (CategoryLinearCardAdapter) cards.getAdapter();
        CategoryLinearCardAdapter.LinearViewHolder card = (CategoryLinearCardAdapter.LinearViewHolder) cards.getChildViewHolder(cards.getChildAt(0));
        // The first card has a colour background; rebinding the same holder to item 1 after that
        // channel's colour is cleared must remove the background, not keep the old one.
        assertTrue(card.root.getBackground() instanceof ColorDrawable);
        ((ChannelCommunications) linear.getItems().get(1)).getChannel().setColor(null);
        linear.onBindViewHolder(card, 1);
        assertNull(card.root.getBackground());
    }
}
