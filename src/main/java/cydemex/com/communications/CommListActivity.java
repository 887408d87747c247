/*
 * Shows one channel's communications under a toolbar whose search box filters the embedded
 * communications fragment. onCreate reads the Channel passed in the intent to fill the title and
 * subtitle, then looks up the fragment that every search callback later uses. onCreateOptionsMenu
 * adds the search view and registers this activity for its text and close events. Each event
 * either sets or clears the fragment's query and reloads the list. onResume closes the screen when
 * the shared SessionApi.goHome flag is set.
 */
package cydemex.com.communications;

import org.apache.commons.lang3.StringUtils;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import com.cydemex.mobile.dto.Channel;

import app.remote.SessionApi;
import cydemex.com.communications.fragments.CommunicationsUI;
import cydemex.com.uiutils.realm.TranslationDAO;
import cydemex.com.uiutils.screen.BaseActivity;

public class CommListActivity extends BaseActivity
        implements
        SearchView.OnQueryTextListener,
        SearchView.OnCloseListener {

    private CommunicationsUI communicationsFragment = null;


    @Override
    public boolean onQueryTextChange(String s) {
        // Only a blank query acts while typing: it clears the filter and reloads the full list.
        // Non-blank text does nothing until it is submitted, so the list is not refiltered on
        // every keystroke.
        if (StringUtils.isBlank(s)) {
            communicationsFragment.setSearchQuery(null);
            communicationsFragment.loadCommunications();
        }
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        communicationsFragment.setSearchQuery(s);
        communicationsFragment.loadCommunications();
        return false;
    }

    @Override
    public boolean onClose() {
        // Closing the search view clears the query and reloads, so the unfiltered list comes back.
        communicationsFragment.setSearchQuery(null);
        communicationsFragment.loadCommunications();
        return false;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_comm_list);
        Toolbar toolbar = findViewById(CommunicationsIds.toolbar);
        setSupportActionBar(toolbar);
        // The channel extra is required: if it is absent, channel is null and the getName call
        // below throws.
        Channel channel = (Channel) getIntent().getSerializableExtra(getString(CommunicationResourceIds.PARAM_DETAIL));
        setTitle(channel.getName());
        getSupportActionBar().setSubtitle(channel.getDescription());
        //Set back button on the toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The search callbacks above dereference this field without a null check, so they depend
        // on onCreate having run and on the layout containing this fragment.
        communicationsFragment = (CommunicationsUI)getSupportFragmentManager().findFragmentById(CommunicationsIds.fragment);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(CommunicationsMenus.search_menu, menu);
        MenuItem searchItem = menu.findItem(CommunicationsIds.action_search);
        searchItem.setTitle(TranslationDAO.getInstance().getTextByCode(getString(CommunicationResourceIds.search)));

        //Hook up the search view
        SearchView sv =(SearchView) MenuItemCompat.getActionView(searchItem);
        // The activity handles both query changes and closing, so every route out of a search
        // resets the fragment.
        sv.setOnQueryTextListener(this);
        sv.setOnCloseListener(this);

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(SessionApi.goHome){
            // The flag is cleared before finishing, so a later resume does not finish again.
            // Because it is a static on SessionApi, the reset is seen by every other reader too.
            SessionApi.goHome =false;
            finish();
        }
    }

}
