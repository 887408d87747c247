/*
 * Tests the main screen's tabs and menu, and checks that it keeps the user handed back by the
 * profile screen. The first test builds MainActivity straight from the User and Config extras,
 * while the second goes through Splash with openHome.
 */
package co.gov.lantera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cydemex.mobile.dto.User;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import app.form.ViewIds;

import cydemex.com.communications.fragments.ChannelsGridFragment;
import cydemex.com.forms.ui.ViewProfileActivity;
import cydemex.com.uiutils.screen.SettingsUI;

public class MainActivityTest extends ServerTest {

    @Test
    public void showsHomeAndChannelsTabsAndTheMenuReachesProfileAndSettings() throws Exception {
        // The token must be stored before currentUser, which fetches the user of that token.
        storeToken("usuario@metro.example", "Usuario2024");
        User user = currentUser();
        Intent intent = new Intent(context(), MainActivity.class).putExtra("User", user).putExtra("Config", config());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);

        TabLayout tabs = main.findViewById(R.id.tabs);
        // The tab title is the translation saved by config() under tab_channels.
        assertEquals(text("tab_channels"), tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        // Selecting a tab only queues a fragment transaction. Running the pending ones puts the
        // channels grid in the container before it is checked.
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ChannelsGridFragment);

        shadowOf(main).clickMenuItem(R.id.profile);
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen receives the same user, compared by mail, and the config.
        assertEquals(user.getMail(), ((User) profile.getSerializableExtra("User")).getMail());
        assertNotNull(profile.getSerializableExtra("Config"));

        shadowOf(main).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsUI.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theUserTheProfileHandsBackGoesToTheNextProfile() throws Exception {
        MainActivity main = openHome("usuario@metro.example", "Usuario2024");
        shadowOf(main).clickMenuItem(R.id.profile);
        // The profile is started for result, so its start is taken from the for-result queue and
        // its intent is used to build the profile screen.
        ShadowActivity.IntentForResult first = shadowOf(main).getNextStartedActivityForResult();
        ViewProfileActivity profile = Robolectric.buildActivity(ViewProfileActivity.class, first.intent).setup().get();
        // The scroll view shows once the profile has loaded, and this is waited for before the
        // avatar is picked.
        waitUntil(() -> profile.findViewById(ViewIds.scroll).getVisibility() == View.VISIBLE);
        pickAvatar(profile);
        profile.onBackPressed();
        // Back makes the profile set its result, which is handed to main as if the system had
        // returned it.
        shadowOf(main).receiveResult(first.intent, shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());

        shadowOf(main).clickMenuItem(R.id.profile);
        String avatar = ((User) shadowOf(main).getNextStartedActivity().getSerializableExtra("User")).getAvatar();
        assertNotNull(avatar);
        // The avatar in the next profile start equals the one in the User the profile returned, so
        // main replaced its user with that one.
        assertEquals(((User) shadowOf(profile).getResultIntent().getSerializableExtra("User")).getAvatar(), avatar);
    }
}
