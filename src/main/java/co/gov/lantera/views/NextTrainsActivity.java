/*
 * Shows the next trains and wagon occupancy for a metro station, picked from a list or found from
 * the device location, and refreshes them every 5000 ms. On create the station list is loaded into
 * a picker dialog; picking a station or resolving the nearest one calls selectCurrentStation,
 * which loads the first result and starts the refresh loop on refreshHandler. The location path
 * runs permission check, GPS-enabled check, then GPS and network listeners with a 15000 ms
 * timeout; the first fix is projected and sent to a nearby-station query, whose first feature's
 * code is matched against the loaded stations. Each network call goes through runIfOnline, which
 * locks touch until a callback or message clears loading.
 */
package co.gov.lantera.views;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.resources.AppUtils;
import app.resources.DialogUtils;
import co.gov.lantera.R;
import co.gov.lantera.network.ArcGisStationQueries;
import co.gov.lantera.network.MetroApiClient;
import co.gov.lantera.models.ArcGisResponse;
import co.gov.lantera.models.CustomFeature;
import co.gov.lantera.models.EErros;
import co.gov.lantera.models.NextTrainsResponse;
import co.gov.lantera.models.Station;
import co.gov.lantera.models.StationPlatform;
import co.gov.lantera.models.Train;

import com.esri.arcgisruntime.geometry.CoordinateFormatter;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.cydemex.model.Action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cydemex.com.networkmanager.DefaultError;
import cydemex.com.uiutils.realm.TranslationDAO;

public class NextTrainsActivity extends AppCompatActivity {

    /**
     * Tag for the two Log.e calls in this class.
     */
    private static String logTag = NextTrainsActivity.class.getName();

    LinearLayout llDestination;
    Button btnOccupationReport;

    TextView nearStationText;
    TextView selectStationText;
    LinearLayout occupancyInfoLayout;
    TextView lineText;

    TextView fewTravellersText;
    TextView withSpaceText;
    TextView fullText;
    List<CardView> platformCards;
    List<TextView> platformDestinations;
    List<ImageView> directionImages;
    List<Integer> trainLabelResIds;
    /**
     * Keyed by platform slot 0 or 1, each holding "labels" and "values" lists of three TextViews
     * built by bindPlatformViews, matched by position.
     */
    Map<Integer, Map<String, List<TextView>>> platformLabelViews;
    List<LinearLayout> occupationLayouts;
    /**
     * Null until the first station load succeeds; getNearStation and findStationByCode rely on it
     * being set.
     */
    List<Station> stations;
    ProgressBar progressBar;
    View lineView;

    /**
     * The three wagon arrays are indexed by occupation state minus one, so state 1 picks green, 2
     * yellow and 3 red; any other state value is out of range.
     */
    int[] wagonIcons;
    int[] wagonRightIcons;
    int[] wagonLeftIcons;

    /**
     * Read by refreshTask on every tick; while it is null the refresh loop does nothing, which is
     * how onDestroy stops it.
     */
    private Station selectedStation;
    /**
     * Null until stations load; selectStation then either shows it or defers until
     * showStationPicker builds it.
     */
    AlertDialog stationDialog;

    /**
     * Deferred requests: set when the user asks before stations are loaded, and consumed once by
     * showStationPicker.
     */
    private boolean nearStationRequested;
    private boolean showDialogWhenReady;
    /**
     * False only while a location request is pending; whichever comes first, a fix or the timeout,
     * sets it back to true so the other does nothing.
     */
    private boolean locationResolved;

    private Handler locationTimeoutHandler;
    private Runnable locationTimeoutRunnable;
    private Handler refreshHandler;
    private Runnable refreshTask;

    private LocationManager locationManager;
    /**
     * Index 0 listens to the GPS provider and index 1 to the network provider; both are removed as
     * soon as either reports.
     */
    NextTrainsActivity.LocationUpdateListener[] locationListeners = new NextTrainsActivity.LocationUpdateListener[] {
            new NextTrainsActivity.LocationUpdateListener(), new NextTrainsActivity.LocationUpdateListener()
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_trains);

        setupToolbar();
        bindViews();

        // Starts true so that the listeners and timeout runnable stay inert until
        // startLocationListening clears it.
        locationResolved = true;
        initTrainLabels();
        initLocationTimeout();
        initRefreshTask();

        wagonIcons = new int[]{
                R.drawable.ic_green_wagon,
                R.drawable.ic_yellow_wagon,
                R.drawable.ic_red_wagon
        };

        wagonRightIcons = new int[]{
                R.drawable.ic_green_wagon_right,
                R.drawable.ic_yellow_wagon_right,
                R.drawable.ic_red_wagon_right
        };

        wagonLeftIcons = new int[]{
                R.drawable.ic_green_wagon_left,
                R.drawable.ic_yellow_wagon_left,
                R.drawable.ic_red_wagon_left
        };
        // First load only fills the picker; no dialog is shown because showDialogWhenReady is
        // still false.
        runIfOnline(args -> loadStations());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the refresh loop and location listening; a response still in flight schedules a
        // refresh that does nothing without a station.
        refreshHandler.removeCallbacks(refreshTask);
        selectedStation = null;
        locationTimeoutHandler.removeCallbacks(locationTimeoutRunnable);
        if (locationManager != null) {
            locationManager.removeUpdates(locationListeners[0]);
            locationManager.removeUpdates(locationListeners[1]);
        }
    }

    /**
     * Builds the 15000 ms timeout body; it is also run directly when requesting updates throws,
     * and acts only while locationResolved is false.
     */
    private void initLocationTimeout() {
        locationTimeoutHandler = new Handler();
        locationTimeoutRunnable = () -> {
            if (!locationResolved) {
                locationResolved = true;
                locationManager.removeUpdates(locationListeners[0]);
                locationManager.removeUpdates(locationListeners[1]);
                // showMessageRes also turns loading off, which re-enables touch.
                showMessageRes(R.string.not_possible_find_your_location);
                // Drops any pending refresh so the last station's trains stop updating once the
                // location search has failed.
                refreshHandler.removeCallbacks(refreshTask);
                nearStationText.setText(TranslationDAO.getInstance().getTextByCode(getResources().getString(R.string.nearest_station)));
                setStationTextStyle(false, nearStationText);
            }
        };
    }

    /**
     * The same Handler and Runnable instances are used by scheduleRefresh and every
     * removeCallbacks call, so removal matches what was posted.
     */
    private void initRefreshTask() {
        refreshHandler = new Handler();
        // Does nothing when no station is selected. On failure both platform cards are hidden
        // without a message, and the refresh is tried again 5000 ms later.
        refreshTask = () -> {
            if (selectedStation != null) {
                // A successful tick goes through showNextTrains, which posts the next tick, so the
                // loop continues for as long as responses arrive.
                new MetroApiClient().getNextTrains(this, selectedStation.getStationCode(), (args) -> {
                            showNextTrains((NextTrainsResponse) args[0]);
                        }, (args) -> {
                            platformCards.get(0).setVisibility(View.GONE);
                            platformCards.get(1).setVisibility(View.GONE);
                            scheduleRefresh();
                        }

                );
            }
        };
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The resource string is passed to TranslationDAO as a lookup code and the returned
            // text is displayed; the same pattern is used for every visible string here.
            getSupportActionBar().setTitle(TranslationDAO.getInstance().getTextByCode(getResources().getString(R.string.next_trains)));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Position i holds the label resource for the i-th train row: next, arriving, third.
     */
    private void initTrainLabels() {
        trainLabelResIds = new ArrayList<>();
        trainLabelResIds.add(R.string.next_train);
        trainLabelResIds.add(R.string.train_arriving);
        trainLabelResIds.add(R.string.third_train);
    }

    /**
     * Must run before initTrainLabels users and any network callback, because every list and map
     * filled here is indexed later without null checks.
     */
    private void bindViews() {
        platformCards = new ArrayList<>();
        platformDestinations = new ArrayList<>();
        platformLabelViews = new HashMap<>();
        occupationLayouts = new ArrayList<>();
        directionImages = new ArrayList<>();
        progressBar = findViewById(R.id.progress_bar);
        occupancyInfoLayout = findViewById(R.id.ll_occupancy_info);

        nearStationText = findViewById(R.id.tv_near_station);
        nearStationText.setText(TranslationDAO.getInstance().getTextByCode(getResources().getString(R.string.nearest_station)));
        selectStationText = findViewById(R.id.tv_select_station);
        selectStationText.setText(TranslationDAO.getInstance().getTextByCode(getResources().getString(R.string.select_station)));
        lineText = findViewById(R.id.tv_line);

        fewTravellersText = findViewById(R.id.tv_few_travellers);
        fewTravellersText.setText(TranslationDAO.getInstance().getTextByCode(getString(R.string.few_travellers)));
        withSpaceText = findViewById(R.id.tv_with_space);
        withSpaceText.setText(TranslationDAO.getInstance().getTextByCode(getString(R.string.with_space)));
        fullText = findViewById(R.id.tv_full);
        fullText.setText(TranslationDAO.getInstance().getTextByCode(getString(R.string.full)));

        llDestination = findViewById(R.id.ll_destination);
        lineView = findViewById(R.id.v_line);

        btnOccupationReport = findViewById(R.id.btn_go_occupation_report);

        // Slot 0 is the "a" card and slot 1 the "b" card; the other per-platform lists below
        // follow the same order.
        platformCards.add(findViewById(R.id.cv_platform_a_trains));
        platformCards.add(findViewById(R.id.cv_platform_b_trains));

        platformDestinations.add(findViewById(R.id.tv_platform_a_destination));
        platformDestinations.add(findViewById(R.id.tv_platform_b_destination));

        occupationLayouts.add(findViewById(R.id.ll_occupation_a));
        occupationLayouts.add(findViewById(R.id.ll_occupation_b));

        directionImages.add(findViewById(R.id.iv_direction_a));
        directionImages.add(findViewById(R.id.iv_direction_b));

        btnOccupationReport.setAllCaps(false);
        btnOccupationReport.setText(TranslationDAO.getInstance().getTextByCode(getString(R.string.occupation_report)));
        // Leaving for the report closes this screen (see openOccupationReport).
        btnOccupationReport.setOnClickListener(view -> openOccupationReport());
        bindPlatformViews();
    }

    /**
     * finish() removes this screen, so onDestroy runs and stops both the refresh loop and location
     * listening.
     */
    private void openOccupationReport() {
        Intent intent = new Intent(this, ReportTrainStateAcivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Click handler; if stations are not loaded yet, it asks for them and showStationPicker calls
     * back here with a null view once they arrive.
     */
    public void getNearStation(View view) {
        if (stations == null) {
            nearStationRequested = true;
            runIfOnline((args) -> loadStations());
        } else {
            checkLocationPermission();
        }
    }

    /**
     * Success hands the list to showStationPicker; failure goes to handleError, which shows a
     * message and clears loading.
     */
    private void loadStations() {
        new MetroApiClient().getStations(this, (args) -> {
                    showStationPicker((List<Station>) args[0]);
                }, (args) ->

                {
                    handleError(args);
                }

        );
    }

    /**
     * Rebuilds the dialog on each successful load, replacing any earlier one, then replays
     * whichever deferred request was pending.
     */
    private void showStationPicker(List<Station> stations) {
        this.stations = stations;
        setLoading(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(TranslationDAO.getInstance().getTextByCode(getResources().getString(R.string.select_station)));

        // The adapter shows each station through its toString and colours it by line.
        StationAdapter adapter = new StationAdapter(this, android.R.layout.select_dialog_item);
        adapter.addAll(stations);

        // which is the tapped row; it indexes the same list handed to the adapter, so positions
        // match.
        builder.setAdapter(adapter, (dialog, which) -> {
                    dialog.dismiss();
                    Station selectedStation = stations.get(which);
                    selectStationText.setText(selectedStation.toString());
                    // The chosen station is shown in bold in the picker field and the
                    // nearest-station field goes back to its grey placeholder, so only one source
                    // appears selected.
                    setStationTextStyle(true, selectStationText);
                    nearStationText.setText(TranslationDAO.getInstance().getTextByCode(getResources().getString(R.string.nearest_station)));
                    setStationTextStyle(false, nearStationText);
                    selectCurrentStation(selectedStation);
                }

        );
        stationDialog = builder.create();
        // Flag is cleared before showing so a later reload does not pop the dialog again by
        // itself.
        if (showDialogWhenReady) {
            showDialogWhenReady = false;
            stationDialog.show();
        }
        if (nearStationRequested) {
            nearStationRequested = false;
            // stations is now set, so this call goes straight to the permission check instead of
            // loading again.
            getNearStation(null);
        }
    }

    /**
     * Click handler; shows the picker immediately when it exists, otherwise loads stations and
     * shows it once they arrive.
     */
    public void selectStation(View view) {
        if (stationDialog == null) {
            showDialogWhenReady = true;
            runIfOnline((args) -> loadStations());
        } else {
            stationDialog.show();
        }
    }

    /**
     * Both instances share this logic; only the first callback after a request reaches
     * onLocationReceived.
     */
    private class LocationUpdateListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            // Removing both listeners on every callback stops further fixes even when this one is
            // ignored.
            locationManager.removeUpdates(locationListeners[0]);
            locationManager.removeUpdates(locationListeners[1]);
            if (!locationResolved) {
                locationResolved = true;
                // Cancels the pending timeout so it cannot report a failure after a fix already
                // arrived.
                locationTimeoutHandler.removeCallbacks(locationTimeoutRunnable);
                onLocationReceived(location);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 101 is the request code passed by checkLocationPermission.
        if (requestCode == 101) {
            // An empty result, as when the request is cancelled, counts as denied; otherwise every
            // requested permission must be granted. Denial shows nothing and leaves the screen as
            // it was.
            boolean isGranted = grantResults.length > 0;
            for (int result : grantResults) isGranted &= result == PackageManager.PERMISSION_GRANTED;
            if (isGranted) {
                checkLocationEnabled();
            }
        }
    }

    /**
     * Precondition: permission granted and location enabled, as checked by checkLocationEnabled.
     */
    private void startLocationListening() {
        if (locationManager == null) {
            // Fetched once and kept, so removeUpdates in the timeout and in onDestroy reach the
            // same manager.
            locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        }
        try {
            // Cleared before requesting so the catch below can still run the timeout body and have
            // it act.
            locationResolved = false;
            // Updates are asked for at most every 1000 ms and 10 m; the listener index matches the
            // provider noted on locationListeners.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 10, locationListeners[1]);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 10, locationListeners[0]);
            setLoading(true);
            nearStationText.setText(TranslationDAO.getInstance().getTextByCode(getResources().getString(R.string.getting_location)));
            setStationTextStyle(false, nearStationText);
            selectStationText.setText(TranslationDAO.getInstance().getTextByCode(getResources().getString(R.string.select_station)));
            setStationTextStyle(false, selectStationText);
            // If no fix arrives within 15000 ms, the timeout body stops listening and reports that
            // no location was found.
            scheduleLocationTimeout();
        } catch (SecurityException | IllegalArgumentException e) {
            Log.e(logTag, "startListenLocation", e);
            // Ends listening as the timeout would: listeners removed, message shown, loading off.
            locationTimeoutRunnable.run();
        }
    }

    private void scheduleLocationTimeout() {
        locationTimeoutHandler.postDelayed(locationTimeoutRunnable, 15000);
    }

    /**
     * Only fine location is checked here, but both fine and coarse are requested; the result
     * returns through onRequestPermissionsResult.
     */
    private void checkLocationPermission() {
        int locationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (locationPermission == PackageManager.PERMISSION_GRANTED) {
            checkLocationEnabled();
        } else {
            String[] permissions = new String[] {
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            };
            ActivityCompat.requestPermissions(this, permissions, 101);
        }
    }

    /**
     * Location listening starts only when AppUtils reports GPS on and the device is online;
     * otherwise an alert offers the system location settings and nothing is retried when the user
     * returns.
     */
    private void checkLocationEnabled() {
        if (AppUtils.isGpsEnabled(this)) {
            runIfOnline((args) -> startLocationListening());
        } else {
            DialogUtils.showAlertDialog(this, TranslationDAO.getInstance().getTextByCode(getString(R.string.gps_disenabled)), TranslationDAO.getInstance().getTextByCode(getString(R.string.accept)), (dialog, which) -> {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            });
        }
    }

    /**
     * Shows a message mapped from the DefaultError code in args[0]; any other shape, including an
     * empty array, gets the generic error text.
     */
    private void handleError(Object[] args) {
        if (args.length == 0 || !(args[0] instanceof DefaultError)) {
            showMessageRes(R.string.global_error);
            return;
        }
        DefaultError error = (DefaultError) args[0];
        showMessageRes(EErros.getMessageByCode(error.getCode()));
        // showMessageRes already clears loading through showToast.
        setLoading(false);
    }

    /**
     * Linear search over the loaded list returning the first station whose code equals the given
     * one, or null when none matches; stations must be loaded first.
     */
    private Station findStationByCode(String code) {
        for (Station station : stations) {
            if (station.getStationCode().equals(code)) {
                return station;
            }
        }
        return null;
    }

    /**
     * Every message in this screen passes here, so showing one always ends the loading state.
     */
    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        setLoading(false);
    }

    private void showMessageRes(@StringRes int messageResId) {
        showToast(TranslationDAO.getInstance().getTextByCode(getString(messageResId)));
    }

    /**
     * First load for a newly selected station; unlike refreshTask, a failure here reports the
     * error and does not reschedule.
     */
    private void loadNextTrains(Station station) {
        new MetroApiClient().getNextTrains(this, station.getStationCode(), (args) -> {
                    showNextTrains((NextTrainsResponse) args[0]);
                }, (args) -> {
                    platformCards.get(0).setVisibility(View.GONE);
                    platformCards.get(1).setVisibility(View.GONE);
                    handleError(args);
                }

        );
    }

    /**
     * Forms the refresh loop: each successful response schedules refreshTask 5000 ms later, and
     * refreshTask fetches again and lands back here. A failed refresh schedules the next one
     * itself; a failed first load stops the loop. Color.parseColor throws on a malformed colour
     * string before any view is touched.
     */
    private void showNextTrains(NextTrainsResponse response) {
        int lineColor = Color.parseColor(response.getLineColor());
        // The response's platform A is drawn in slot 1 and platform B in slot 0.
        showPlatform(response.getPlatformA(), 1);
        showPlatform(response.getPlatformB(), 0);
        llDestination.setVisibility(View.VISIBLE);
        lineText.setText(response.getLine());
        lineText.setTextColor(lineColor);
        lineView.setBackgroundColor(lineColor);
        occupancyInfoLayout.setVisibility(View.VISIBLE);
        btnOccupationReport.setVisibility(View.VISIBLE);
        setLoading(false);
        scheduleRefresh();
    }

    /**
     * Schedules the next refresh in 5000 ms. A refresh still in flight when another station was
     * picked lands here too; only one refresh is kept pending.
     */
    private void scheduleRefresh() {
        refreshHandler.removeCallbacks(refreshTask);
        refreshHandler.postDelayed(refreshTask, 5000);
    }

    /**
     * Cancels the old station's pending refresh before switching, so ticks for the previous
     * station do not overwrite the new one.
     */
    private void selectCurrentStation(Station station) {
        refreshHandler.removeCallbacks(refreshTask);
        selectedStation = station;
        runIfOnline((args) -> loadNextTrains(station));
    }

    /**
     * Fills up to three label and value rows for one platform slot, then redraws its occupancy
     * from the first train.
     */
    private void showPlatformTrains(int platformIndex, List<Train> trains) {
        Map<String, List<TextView>> labelViews = platformLabelViews.get(platformIndex);

        // Labels come from trainLabelResIds by position; rows in use are shown again, views beyond
        // the train count are hidden below. Trains beyond the three rows are not shown.
        for (int i = 0; i < trains.size() && i < labelViews.get("labels").size(); i++) {
            labelViews.get("labels").get(i).setVisibility(View.VISIBLE);
            labelViews.get("values").get(i).setVisibility(View.VISIBLE);
            labelViews.get("labels")
                    .get(i)
                    .setText(TranslationDAO.getInstance().getTextByCode(getString(getTrainLabelRes(i))));
            labelViews.get("values")
                    .get(i)
                    .setText(formatEta(trains.get(i)));
        }

        // Starts at the train count, so with three or more trains nothing is hidden, and with an
        // empty list every row is hidden.
        for (int j = trains.size(); j < labelViews.get("labels").size(); j++) {
            labelViews.get("labels").get(j).setVisibility(View.GONE);
            labelViews.get("values").get(j).setVisibility(View.GONE);
        }
        showOccupation(platformIndex, trains);
    }

    /**
     * A null platform hides its card; otherwise the card shows the translated "toward" format
     * filled with the destination and then the train rows.
     */
    private void showPlatform(StationPlatform platform, int platformIndex) {
        if (platform == null) {
            platformCards.get(platformIndex).setVisibility(View.GONE);
        } else {
            platformCards.get(platformIndex).setVisibility(View.VISIBLE);
            platformDestinations.get(platformIndex)
                    .setText(String.format(TranslationDAO.getInstance().getTextByCode(getResources().getString(R.string.android_toward_format)), platform.getDestination()));
            showPlatformTrains(platformIndex, platform.getTrains());
        }
    }

    /**
     * Slot 0 maps to the "_a" views and slot 1 to the "_b" views, matching platformCards; rows are
     * next, arriving and third in that order.
     */
    private void bindPlatformViews() {
        Map<String, List<TextView>> labelsInPlatformA = new HashMap<>();

        // A raw list is used so findViewById results can be added before the map stores it as a
        // TextView list.
        List views = new ArrayList();
        views.add(findViewById(R.id.tv_next_label_a));
        views.add(findViewById(R.id.tv_arriving_label_a));
        views.add(findViewById(R.id.tv_third_label_a));
        labelsInPlatformA.put("labels", views);

        views = new ArrayList();
        views.add(findViewById(R.id.tv_next_a));
        views.add(findViewById(R.id.tv_arriving_a));
        views.add(findViewById(R.id.tv_third_a));
        labelsInPlatformA.put("values", views);

        platformLabelViews.put(0, labelsInPlatformA);

        Map<String, List<TextView>> labelsInPlatformB = new HashMap<>();

        views = new ArrayList();
        views.add(findViewById(R.id.tv_next_label_b));
        views.add(findViewById(R.id.tv_arriving_label_b));
        views.add(findViewById(R.id.tv_third_label_b));
        labelsInPlatformB.put("labels", views);

        views = new ArrayList();
        views.add(findViewById(R.id.tv_next_b));
        views.add(findViewById(R.id.tv_arriving_b));
        views.add(findViewById(R.id.tv_third_b));
        labelsInPlatformB.put("values", views);
        platformLabelViews.put(1, labelsInPlatformB);
    }

    /**
     * Returns the label for row index; indexes past the list fall back to the arriving label, e.g.
     * 0 gives next_train and 2 gives third_train.
     */
    private int getTrainLabelRes(int index) {
        if (index >= trainLabelResIds.size())
            return R.string.train_arriving;
        return trainLabelResIds.get(index);
    }

    // Platform 0 is drawn front to back, platform 1 back to front with mirrored end wagons.
    private void showOccupation(int platformIndex, List<Train> trains) {
        int wagonIconRes;

        // Clears the previous drawing first, so each refresh rebuilds the wagons rather than
        // appending.
        occupationLayouts.get(platformIndex).removeAllViews();
        if (trains.size() <= 0) {
            directionImages.get(platformIndex).setVisibility(View.GONE);
        } else {
            directionImages.get(platformIndex).setVisibility(View.VISIBLE);
            // Only the first train's occupation is drawn; each entry is a wagon state from 1 to 3.
            int[] states = trains.get(0).getOccupation();
            // With no occupation the direction arrow is hidden and the cleared layout stays empty.
            if (states == null) {
                directionImages.get(platformIndex).setVisibility(View.GONE);
            } else if (platformIndex == 0) {
                // Wagons 0 and 3 get the left end icon and 2 and 5 the right end icon; e.g. states
                // {1,3,2} draw green-left, red, yellow-right.
                for (int i = 0; i < states.length; i++) {
                    wagonIconRes = wagonIcons[states[i] - 1];
                    if (i == 0) {
                        wagonIconRes = wagonLeftIcons[states[i] - 1];
                    }
                    if (i == 2) {
                        wagonIconRes = wagonRightIcons[states[i] - 1];
                    }
                    if (i == 3) {
                        wagonIconRes = wagonLeftIcons[states[i] - 1];
                    }
                    if (i == 5) {
                        wagonIconRes = wagonRightIcons[states[i] - 1];
                    }
                    addWagonIcon(platformIndex, wagonIconRes);
                }
            } else {
                // Walks from the last wagon, with end icons swapped; the same {1,3,2} draws
                // yellow-left, red, green-right.
                for (int i = states.length - 1; i >= 0; i--) {
                    wagonIconRes = wagonIcons[states[i] - 1];
                    if (i == 0) {
                        wagonIconRes = wagonRightIcons[states[i] - 1];
                    }
                    if (i == 2) {
                        wagonIconRes = wagonLeftIcons[states[i] - 1];
                    }
                    if (i == 3) {
                        wagonIconRes = wagonRightIcons[states[i] - 1];
                    }
                    if (i == 5) {
                        wagonIconRes = wagonLeftIcons[states[i] - 1];
                    }
                    addWagonIcon(platformIndex, wagonIconRes);
                }
            }
        }
    }

    /**
     * Appends one wrap-content wagon image with a 1 dp margin on each side, so wagons line up in
     * the order they are added.
     */
    private void addWagonIcon(int platformIndex, int iconRes) {
        ImageView iv = new ImageView(this);
        iv.setImageResource(iconRes);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins((int) AppUtils.dipToPixels(this, 1), 0, (int) AppUtils.dipToPixels(this, 1), 0);
        iv.setLayoutParams(params);
        occupationLayouts.get(platformIndex).addView(iv);
    }

    /**
     * Turns an "HH:MM:SS" time into a rounded text: hours when any hour is left, else minutes,
     * else a seconds-based choice. The string "???" shows as zero minutes.
     */
    private String formatEta(Train train) {
        int timeCode = R.string.android_train_minute_time_format;
        // The estimated arrival is preferred; the departure time is used only when it is null.
        String eta = train.getEta() != null ? train.getEta() : train.getEtd();
        if (eta.equals("???")) {
            return String.format(TranslationDAO.getInstance().getTextByCode(getString(timeCode)), "0");
        }
        // Needs three colon-separated integer fields; anything else throws from the split index or
        // parseInt.
        String[] split = eta.split(":");
        int hours = Integer.parseInt(split[0]);
        int minutes = Integer.parseInt(split[1]);
        int seconds = Integer.parseInt(split[2]);
        if (hours > 0) {
            // Rounds to the nearest hour, e.g. "01:45:00" gives 2 and "01:20:00" gives 1.
            if (minutes >= 30) {
                hours++;
            }
            return String.format(TranslationDAO.getInstance().getTextByCode(getString(R.string.android_train_hour_format)), String.valueOf(hours));
        }
        if (minutes > 0) {
            // Rounds to the nearest minute, e.g. "00:04:30" gives 5 and "00:04:29" gives 4.
            if (seconds >= 30) {
                minutes++;
            }
            return String.format(TranslationDAO.getInstance().getTextByCode(getString(timeCode)), String.valueOf(minutes));
        }
        // Under a minute: 51 to 59 seconds show as 1 minute, 11 to 50 seconds show the
        // less-than-a-minute text, and 10 or fewer show 0 minutes.
        if (seconds > 50) {
            return String.format(TranslationDAO.getInstance().getTextByCode(getString(timeCode)), "1");
        }
        if (seconds > 10) {
            return TranslationDAO.getInstance().getTextByCode(getResources().getString(R.string.android_train_less_minute_format));
        }
        return String.format(TranslationDAO.getInstance().getTextByCode(getString(timeCode)), "0");
    }

    /**
     * Reuses the base adapter's TextView and text, only recolouring it by line.
     */
    public class StationAdapter extends ArrayAdapter<Station> {

        public StationAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView mTextView = (TextView) super.getView(position, convertView, parent);
            Station station = getItem(position);
            if (station != null) {
                // A line of "a" in any case gets the line A colour; every other line value gets
                // the line B colour.
                int colorRes = station.getLine().equalsIgnoreCase("a") ? R.color.line_a_background : R.color.line_b_background;
                mTextView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
            }
            return mTextView;
        }
    }

    /**
     * Builds a "latitude,longitude" string, converts it to a Point in spatial reference 102100 and
     * sends its x,y with the fix accuracy to the nearby-station query.
     */
    private void onLocationReceived(Location location) {
        Point point = CoordinateFormatter.fromLatitudeLongitude(String.valueOf(location.getLatitude()).replace(",", ".") + "," + String.valueOf(location.getLongitude()).replace(",", "."), SpatialReference.create(102100));
        final String coordinate = point.getX() + "," + point.getY();
        runIfOnline((args) -> queryNearestStation(coordinate, location.getAccuracy()));
    }

    private void queryNearestStation(String coordinate, double accuracy) {
        // On success the first matching feature selects the station; loading is cleared afterwards
        // even when no station matched.
        new ArcGisStationQueries().getNearbyStations(this, coordinate, accuracy, (args) -> {
            handleNearestStation((ArcGisResponse) args[0]);
            setLoading(false);
        }, (args) -> {
            // A failed query also stops the previous station's refresh and resets the placeholder.
            refreshHandler.removeCallbacks(refreshTask);
            nearStationText.setText(TranslationDAO.getInstance().getTextByCode(getResources().getString(R.string.nearest_station)));
            setStationTextStyle(false, nearStationText);
            handleError(args);
        });
    }

    private void handleNearestStation(ArcGisResponse response) {
        // A null response, null features or an empty list all mean no station near the fix.
        if (response == null || response.getFeatures() == null || response.getFeatures().size() <= 0) {
            refreshHandler.removeCallbacks(refreshTask);
            showMessageRes(R.string.you_are_not_in_a_station_location);
            nearStationText.setText(TranslationDAO.getInstance().getTextByCode(getResources().getString(R.string.nearest_station)));
            setStationTextStyle(false, nearStationText);
        } else {
            selectStationFromFeatures(response.getFeatures());
        }
    }

    /**
     * Only the first feature is used; its COD_ESTACION attribute must match a code in the loaded
     * list, otherwise the screen silently keeps the placeholder.
     */
    private void selectStationFromFeatures(List<CustomFeature> features) {
        setLoading(false);
        String stationCode = (String) features.get(0).getAttributes().get("COD_ESTACION");
        Station station = findStationByCode(stationCode);
        if (station != null) {
            nearStationText.setText(station.toString());
            setStationTextStyle(true, nearStationText);
            selectCurrentStation(station);
        }
    }

    /**
     * Selected text is bold black, unselected normal dark grey; the base typeface is always taken
     * from nearStationText, for either view.
     */
    private void setStationTextStyle(boolean isSelected, TextView textView) {
        if (isSelected) {
            textView.setTypeface(nearStationText.getTypeface(), Typeface.BOLD);
            textView.setTextColor(getResources().getColor(android.R.color.black));
        } else {
            textView.setTypeface(nearStationText.getTypeface(), Typeface.NORMAL);
            textView.setTextColor(getResources().getColor(android.R.color.darker_gray));
        }
    }

    /**
     * Offline, only a message is shown and the action never runs; online, loading is switched on
     * before the action, and its callbacks are expected to switch it off.
     */
    private void runIfOnline(@NonNull Action action) {
        if (!AppUtils.isNetworkConnected(this)) {
            showMessageRes(R.string.check_connection);
        } else {
            setLoading(true);
            try {
                // Exceptions thrown by the action itself are logged and not rethrown.
                action.run();
            } catch (Exception e) {
                Log.e(logTag, "validateInternetToExecuteMethod", e);
            }
        }
    }

    /**
     * Touch input is disabled for the whole screen while the progress bar is visible.
     */
    private void setLoading(boolean isLoading) {
        AppUtils.setTouchEnabled(this, !isLoading);
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
        }else{
            progressBar.setVisibility(View.GONE);
        }
    }
}
