package co.gov.lantera;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cydemex.mobile.dto.AppConfig;
import com.cydemex.mobile.dto.User;
import com.google.android.material.tabs.TabLayout;

import app.form.MenuIds;
import app.form.ViewIds;
import cydemex.com.communications.fragments.ChannelsGridFragment;
import cydemex.com.forms.ui.ViewProfileActivity;
import cydemex.com.uiutils.realm.TranslationDAO;
import cydemex.com.uiutils.screen.SettingsUI;

/**
 * The main screen that Splash opens with "User" and "Config": the metro home and the channels,
 * one tab each, and the menu to the profile and the settings.
 */
public class MainActivity extends AppCompatActivity {

    private User user;
    private AppConfig config;
    private Fragment home;
    private Fragment channels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(ViewIds.toolbar));
        user = (User) getIntent().getSerializableExtra("User");
        config = (AppConfig) getIntent().getSerializableExtra("Config");
        home = HomeFragment.newInstance(user, config);
        channels = new ChannelsGridFragment();
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.addTab(tabs.newTab().setText(text(R.string.tab_metro)));
        tabs.addTab(tabs.newTab().setText(text(R.string.tab_channels)));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition() == 0 ? home : channels);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        show(home);
    }

    private String text(int id) {
        return TranslationDAO.getInstance().getTextByCode(getString(id));
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(ViewIds.container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_profile, menu);
        menu.findItem(ViewIds.profile).setTitle(text(R.string.profile));
        menu.findItem(ViewIds.action_settings).setTitle(text(R.string.settings));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = new Intent(this, item.getItemId() == ViewIds.profile ? ViewProfileActivity.class : SettingsUI.class);
        intent.putExtra("User", user);
        intent.putExtra("Config", config);
        // The profile hands back the reloaded user with result code 2; the next screens get it.
        startActivityForResult(intent, 0);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2 && data != null) {
            user = (User) data.getSerializableExtra("User");
        }
    }
}
