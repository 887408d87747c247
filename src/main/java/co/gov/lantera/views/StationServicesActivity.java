/*
 * Lets a user pick a station and see its device list, with a map popup and an alerts entry that
 * depend on the user's role. onCreate sets up the toolbar and views. Once a network connection is
 * confirmed, it fetches form "004". onFormLoaded takes the first field's selected value as the
 * operator choice, shows the alerts button when that value matches the translated operator label,
 * and fetches the station list. The list becomes a picker dialog opened by selectStation, and
 * choosing a station loads its devices into the list. setLoading blocks touches and shows the
 * progress bar during requests, and the result and error callbacks turn it off again.
 */
package co.gov.lantera.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.gov.lantera.R;
import co.gov.lantera.models.StationForServices;
import co.gov.lantera.network.MetroApiClient;
import co.gov.lantera.views.controllers.DevicesUsersController;

import com.github.chrisbanes.photoview.PhotoView;
import com.cydemex.mobile.dto.Field;
import com.cydemex.mobile.dto.Form;
import com.cydemex.model.Action;

import app.form.FormRepository;
import app.resources.AppUtils;
import app.resources.DialogUtils;

import java.io.UnsupportedEncodingException;
import java.util.List;

import cydemex.com.networkmanager.DefaultError;
import cydemex.com.uiutils.realm.TranslationDAO;

public class StationServicesActivity extends AppCompatActivity {
    private static String formCode = "004";
    /**
     * Static, so it is shared by every instance of this activity. It is set in onFormLoaded and
     * read in onDevicesLoaded, which runs only after a station is picked from the dialog built
     * once the form has loaded.
     */
    private static String selectedOperator;
    /**
     * Translated operator label, set in initViews. Equality with selectedOperator shows the alerts
     * button and keeps the map button hidden.
     */
    private static String operatorLabel;
    private DevicesUsersController devicesController;
    private ProgressBar progressBar;
    private AlertDialog stationDialog;
    private TextView stationLabel;
    private RecyclerView devicesList;
    private Button alertsButton;
    private Button mapButton;

    private void initViews() {
        progressBar = findViewById(R.id.progress_bar);
        stationLabel = findViewById(R.id.tv_select_station);
        devicesList = findViewById(R.id.rv_devices);
        alertsButton = findViewById(R.id.btn_see_alerts);
        mapButton = findViewById(R.id.btn_view_map);

        stationLabel.setText(TranslationDAO.getInstance().getTextByCode(getString(R.string.select_station)));
        alertsButton.setText(TranslationDAO.getInstance().getTextByCode(getString(R.string.see_alerts)));
        mapButton.setText(TranslationDAO.getInstance().getTextByCode(getString(R.string.view_map)));
        operatorLabel = TranslationDAO.getInstance().getTextByCode(getString(R.string.profile_operator));

        mapButton.setOnClickListener(v -> showMapPopup());
    }

    private void checkConnectionAndLoad() {
        boolean isNetworkConnected = AppUtils.isNetworkConnected(this);

        if (isNetworkConnected) {
            setLoading(true);
            fetchForm();
        } else {
            // Retry re-runs this check, so the dialog returns until the device is online; the exit
            // button dismisses it and goes back.
            DialogUtils.showAlertDialogWithCancel(this,
                    false,
                    TranslationDAO.getInstance().getTextByCode(getString(R.string
                            .check_connection)),
                    TranslationDAO.getInstance().getTextByCode(getString(R.string.try_again)),
                    (dialog, which) -> {
                        checkConnectionAndLoad();
                        dialog.dismiss();
                    },
                    TranslationDAO.getInstance().getTextByCode(getString(R.string.exit)),
                    (dialog, which) -> {
                        dialog.dismiss();
                        onBackPressed();
                    });
        }
    }

    /**
     * Default translated error, replaced by a DefaultError's message when one is the first
     * argument. showMessage also ends the loading state.
     */
    private void showError(Object[] args) {
        String error = TranslationDAO.getInstance().getTextByCode(getString(R.string.global_error));
        if (null != args && args.length > 0 && args[0] instanceof DefaultError) {
            error = ((DefaultError) args[0]).getMessage();
        }
        showMessage(error);
    }

    /**
     * Requests the form with app id 23 and code "004". The success callback casts args[0] to Form.
     * If the repository throws UnsupportedEncodingException, a generic translated error toast is
     * shown.
     */
    private void fetchForm() {
        Form form = new Form();
        form.setApp(23L);
        form.setCode(formCode);
        try {
            new FormRepository().fetchForm(this, form, (args) -> onFormLoaded((Form) args[0]),
                    (args) -> showError(args));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(this, TranslationDAO.getInstance().getTextByCode(getString
                    (R.string.global_error)), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The success callback casts args[0] to a list of StationForServices and builds the picker
     * from it.
     */
    private void fetchStations() {
        new MetroApiClient().getStationsForServices(this,
                (args) -> showStationPicker((List<StationForServices>) args[0]),
                (args) -> showError(args));
    }

    private void setupDevicesList() {
        devicesController = new DevicesUsersController(this);
        devicesList.setAdapter(devicesController.getAdapter());
        devicesList.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(TranslationDAO.getInstance().getTextByCode(getString(R.string
                    .station_services)));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_services);
        setupToolbar();
        initViews();
        // devicesController is first used in onDevicesLoaded, which runs only after a station is
        // chosen from the picker.
        checkConnectionAndLoad();
        setupDevicesList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void seeAlerts(View v) {
        startActivity(new Intent(this, ManageDevicesActivity.class));
    }

    /**
     * Does nothing until showStationPicker has built the dialog, so it has no effect before the
     * station list arrives.
     */
    public void selectStation(View v) {
        if (stationDialog != null) {
            stationDialog.show();
        }
    }

    /**
     * The map button is hidden while the popup is open and restored by the Close button.
     * setCancelable(false) keeps the dialog from being dismissed any other way, which would leave
     * the button hidden. Any exception while building the popup is only printed.
     */
    public void showMapPopup() {
        try {
            mapButton.setVisibility(View.INVISIBLE);

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setCancelable(false);
            View layoutView = getLayoutInflater().inflate(R.layout.popup_stations_services, null);
            PhotoView imageView = layoutView.findViewById(R.id.imageView);
            imageView.setImageResource(R.drawable.ic_map);
            dialogBuilder.setView(layoutView);
            dialogBuilder.setPositiveButton(TranslationDAO.getInstance().getTextByCode(getString(R.string.close)), (dialog, whichButton) -> {
                mapButton.setVisibility(View.VISIBLE);
                dialog.dismiss();
            });
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects at least one field with a non-null selected value; get(0) or equals would throw
     * otherwise. A match with the translated operator label shows the alerts button, and
     * onDevicesLoaded later uses the same stored value to decide on the map button.
     */
    private void onFormLoaded(Form form) {
        setLoading(false);

        Field field = form.getFields().get(0);
        String selectedValue = field.getSelectedValue();

        fetchStations();
        selectedOperator = selectedValue;
        setAlertsVisible(selectedValue.equals(operatorLabel));
    }

    private void setAlertsVisible(boolean visible) {
        alertsButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showErrorMessage(int resId) {
        showMessage(TranslationDAO.getInstance().getTextByCode(getString(resId)));
    }

    /**
     * The map button appears only when the selected value differs from the operator label, the
     * reverse of the alerts button rule.
     */
    private void onDevicesLoaded(StationForServices station) {
        setLoading(false);
        devicesList.setVisibility(View.VISIBLE);

        if (!selectedOperator.equals(operatorLabel)) {
            mapButton.setVisibility(View.VISIBLE);
        }
        devicesController.setData(station.getDevices());
    }

    private void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        setLoading(false);
    }

    /**
     * Builds the picker but doesn't show it; the dialog is kept in stationDialog for
     * selectStation. The ArrayAdapter lists stations by toString, and the tapped position indexes
     * the same list, so the label shows the chosen station's toString.
     */
    private void showStationPicker(final List<StationForServices> stations) {
        setLoading(false);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(TranslationDAO.getInstance().getTextByCode(getString(R.string
                .select_station)));

        ArrayAdapter<StationForServices> arrayAdapter = new ArrayAdapter<>(this,
                android.R.layout.select_dialog_item);
        arrayAdapter.addAll(stations);

        dialogBuilder.setAdapter(arrayAdapter, (dialog, position) -> {
            dialog.dismiss();
            StationForServices station = stations.get(position);
            stationLabel.setText(station.toString());

            runWithConnection((args) -> loadDevices(station));
        });

        stationDialog = dialogBuilder.create();
    }

    /**
     * Requests devices by the station's suffix. The response's args[0] is cast to
     * StationForServices, whose devices fill the list.
     */
    private void loadDevices(final StationForServices station) {
        new MetroApiClient().getUserDevices(StationServicesActivity.this, station.getSuffix(),
                (args) -> onDevicesLoaded((StationForServices) args[0]),
                (args) -> showError(args));
    }

    /**
     * Turns loading on before running the action so the request's callbacks can turn it off. When
     * offline, the check_connection text goes through showMessage, which keeps loading off.
     * Exceptions thrown by the action are printed.
     */
    private void runWithConnection(Action action) {
        if (AppUtils.isNetworkConnected(this)) {
            setLoading(true);
            try {
                action.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showErrorMessage(R.string.check_connection);
        }
    }

    /**
     * Touch is disabled for the whole activity while loading, so no second request can be started
     * from the screen meanwhile.
     */
    private void setLoading(boolean loading) {
        AppUtils.setTouchEnabled(this, !loading);

        if (loading) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }
}
