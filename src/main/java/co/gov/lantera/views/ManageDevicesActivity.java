/*
 * Android screen that loads one station and its devices from a remote service and lets the user
 * send commands to single devices. onCreate prepares the toolbar, views and list before checking
 * connectivity, so the list controller exists by the time station data arrives. Each network
 * request turns on a loading state that blocks touch and shows a progress bar. Each success or
 * error callback turns it off, directly or through showMessage. Service errors are mapped from
 * their code to translated text and shown as a toast.
 */
package co.gov.lantera.views;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.AppUtils;
import app.resources.DialogUtils;
import co.gov.lantera.R;
import co.gov.lantera.network.MetroApiClient;
import co.gov.lantera.models.EErros;
import co.gov.lantera.models.ServiceBase;
import co.gov.lantera.models.StationForServices;
import co.gov.lantera.views.controllers.DevicesController;

import cydemex.com.networkmanager.DefaultError;
import cydemex.com.uiutils.realm.TranslationDAO;

public class ManageDevicesActivity extends AppCompatActivity implements DevicesController.CommandListener {

    private RecyclerView devicesList;
    private ProgressBar progressBar;
    private LinearLayoutManager layoutManager;
    private DevicesController devicesController;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_devices);

        setupToolbar();
        bindViews();
        // Must run before checkConnectionAndLoad, because onStationLoaded calls setData on the
        // controller created here, and after bindViews, because devicesList is needed to attach
        // the adapter.
        setupRecyclerView();
        checkConnectionAndLoad();
    }

    /**
     * Setup toolbar with all settings
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Bind all needed views
     */
    private void bindViews() {
        progressBar = findViewById(R.id.progress_bar);
        devicesList = findViewById(R.id.rv_devices);
    }

    /**
     * Check connection, if connected load the data, otherwise offer to retry or leave the activity
     */
    private void checkConnectionAndLoad() {
        if (AppUtils.isNetworkConnected(this)) {
            setLoading(true);
            loadStations();
        } else {
            DialogUtils.showAlertDialogWithCancel(this, false, TranslationDAO.getInstance().getTextByCode(getString(R.string.check_connection)),
                    TranslationDAO.getInstance().getTextByCode(getString(R.string.try_again)), (dialog, which) -> {
                        // Retrying calls this method again, so while the device stays offline the
                        // user gets another dialog until the connection returns or they choose to
                        // exit.
                        checkConnectionAndLoad();
                        dialog.dismiss();
                    },
                    TranslationDAO.getInstance().getTextByCode(getString(R.string.exit)), (dialog, which) -> {
                        dialog.dismiss();
                        // Exiting leaves the screen through normal back navigation, since nothing
                        // can be shown without the station data.
                        onBackPressed();
                    });
        }
    }

    /**
     * Load the station and its devices from the services
     */
    private void loadStations() {
        MetroApiClient metroApiClient = new MetroApiClient();
        metroApiClient.getDevices(ManageDevicesActivity.this, (response) -> {
            // The success callback delivers an Object array whose first element is cast to
            // StationForServices; any other type there would throw ClassCastException.
            onStationLoaded((StationForServices) response[0]);
        }, (response) -> {
            showError(response);
        });
    }

    /**
     * Setup RecyclerView list items
     */
    private void setupRecyclerView() {
        // The activity passes itself as the CommandListener, so command taps on list items come
        // back to onCommandClick.
        devicesController = new DevicesController(this);
        devicesList.setAdapter(devicesController.getAdapter());

        layoutManager = new LinearLayoutManager(this);
        devicesList.setLayoutManager(layoutManager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // This is the up arrow enabled in setupToolbar, handled the same as the back button.
            case android.R.id.home:
                this.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCommandClick(String deviceId, String command) {
        // Touch is blocked until one of the callbacks below reaches showMessage, which clears the
        // loading state again.
        setLoading(true);
        MetroApiClient metroApiClient = new MetroApiClient();
        metroApiClient.executeCommand(ManageDevicesActivity.this, deviceId,
                command, (response) -> {
                    onCommandExecuted((ServiceBase) response[0]);
                }, (response) -> {
                    showError(response);
                });
    }

    /**
     * Show toast with error
     *
     * @param defaultError error data returned by the service
     */
    private void showError(Object[] defaultError) {
        String errorTranslated = TranslationDAO.getInstance().getTextByCode(getString(R.string.global_error));
        // Falls back to the generic global_error text when the array is null, empty, or its first
        // element is not a DefaultError.
        if (defaultError != null && defaultError.length > 0 && defaultError[0] instanceof DefaultError) {
            DefaultError error = (DefaultError) defaultError[0];
            // The service code becomes a string resource id, whose text is then used as the key
            // for the translation lookup.
            int messageId = EErros.getMessageByCode(error.getCode());
            errorTranslated = TranslationDAO.getInstance().getTextByCode(getString(messageId));
        }
        showMessage(errorTranslated);
    }

    /**
     * Show toast with custom message
     *
     * @param message to show
     */
    private void showMessage(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
        // Ending the loading state here lets both the error path and the command-success path
        // unlock the screen.
        setLoading(false);
    }

    /**
     * when the command was executed
     * msg: response of the service
     *
     * @param msg
     */
    private void onCommandExecuted(ServiceBase msg) {
        // Shows only a fixed translated confirmation; nothing from the service response goes into
        // the message.
        showMessage(TranslationDAO.getInstance().getTextByCode(getString(R.string.command_executed)));
    }

    /**
     * when the data was loaded successfully
     *
     * @param station
     */
    private void onStationLoaded(StationForServices station) {
        setLoading(false);

        if (getSupportActionBar() != null) {
            // Replaces the empty title set in setupToolbar with the loaded station's name.
            getSupportActionBar().setTitle(station.getName());
        }
        devicesController.setData(station.getDevices());
    }

    private void setLoading(boolean loading) {
        // Touch is disabled exactly while loading, so the user cannot start a second request in
        // parallel.
        AppUtils.setTouchEnabled(this, !loading);
        if (loading) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE also frees the layout space the progress bar took.
            progressBar.setVisibility(View.GONE);
        }
    }
}
