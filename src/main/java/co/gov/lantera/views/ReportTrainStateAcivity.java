/*
 * Lets a rider at a metro station report how full the arriving train is, per wagon. Location
 * readings from the network and GPS providers become a map point that goes to getNearbyStations.
 * When the station found accepts reports, getStationByAbbreviation returns platform points, and
 * the distance to them suggests a wagon. Separately, a Handler polls getNextTrains every 5 seconds
 * for the current station. The first train on the chosen platform becomes reportable only when it
 * is due within 30 seconds or its time is unknown. The fields stationAttributes, direction,
 * selectedWagon, occupation and trainId decide which panels and buttons show, and a report needs a
 * train, a wagon and a level before it is posted.
 */
package co.gov.lantera.views;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import co.gov.lantera.R;
import co.gov.lantera.network.ArcGisStationQueries;
import co.gov.lantera.network.MetroApiClient;
import co.gov.lantera.models.ArcGisResponse;
import co.gov.lantera.models.CustomFeature;
import co.gov.lantera.models.EErros;
import co.gov.lantera.models.NextTrainsResponse;
import co.gov.lantera.models.ReportTrainState;
import co.gov.lantera.models.StationPlatform;
import co.gov.lantera.models.Train;

import com.esri.arcgisruntime.geometry.CoordinateFormatter;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;

import app.remote.SessionApi;
import app.resources.AppUtils;
import app.resources.DialogUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cydemex.com.location.receivers.GpsLocationReceiver;
import cydemex.com.networkmanager.DefaultError;
import cydemex.com.uiutils.realm.TranslationDAO;

public class ReportTrainStateAcivity extends AppCompatActivity  {

    /**
     * Fetched lazily in startLocationUpdates; it stays null until the first registration, which is
     * why onDestroy checks it before removing updates.
     */
    private LocationManager locationManager;
    /**
     * Cleared in onDestroy; startLocationUpdates and the poll callbacks check it so that nothing
     * registers listeners or reschedules polling once the activity is gone.
     */
    private boolean active = true;

    /**
     * Index 0 is registered with the GPS provider and index 1 with the network provider; both are
     * removed together on any location and in onDestroy.
     */
    WagonLocationListener[] locationListeners =  new WagonLocationListener[]{
            new WagonLocationListener(),
            new WagonLocationListener()
    };

    /**
     * Registers a callback on the shared GPS receiver that restarts location updates once GPS
     * reads as enabled; onDestroy sets the listener back to null so it no longer reaches this
     * activity.
     */
    private void listenForGps(){
         GpsLocationReceiver.setListener(()->{
             if(AppUtils.isGpsEnabled(this)){
                 startLocationUpdates();
             }
         });
    }

    /**
     * Inicializa el handler que consulta periodicamente los proximos trenes
     */
    private void initRefreshHandler(){
        handler = new Handler();
        // The runnable does a single poll; pollNextTrains reposts it after each attempt, so the
        // cycle lasts only as long as every path reschedules.
        refreshRunnable = () -> pollNextTrains();
    }

    private void setupWagons(){
        // Wagon views are numbered in reverse child order: with N children, child 0 is wagon N and
        // the last child is wagon 1, so with 6 children the child at index 2 shows 4; selectWagon
        // and positionApproxWagon undo this with childs - wagon.
        int childs = vagonesLayout.getChildCount();

        for (int index = 0; index < childs; index++) {
            View view = vagonesLayout.getChildAt(index);
            int wagonNumber = childs - index;

            view.setOnClickListener(v -> {
                // A tap is a manual choice; clearing autoSelected stops positionApproxWagon from
                // moving the selection on later locations.
                autoSelected = false;
                selectWagon(wagonNumber);
            });

            ((TextView)view.findViewById(R.id.tv_vagon_number))
                    .setText(String.valueOf(wagonNumber));
        }
    }

    /**
     * Wagon number as shown on the views, starting at 1; 0 means none chosen, which makes
     * updateReportButtons do nothing and reportTrainState return.
     */
    private int selectedWagon = 0;

    private void setupPlatformListeners(){
        radioPlatformA.setOnClickListener(v -> selectDirection("A"));
        radioPlatformB.setOnClickListener(v -> selectDirection("B"));
        // The SAB option is visible only at SAA, and choosing it swaps the station data inside
        // selectDirection.
        radioPlatformSab.setOnClickListener(v -> selectDirection("SAB"));
        // The three occupancy labels map to levels 3, 2 and 1; 0 is kept for no choice yet.
        withoutOccupancyLabel.setOnClickListener(v -> selectOccupation(v,3));
        withOccupancyLabel.setOnClickListener(v -> selectOccupation(v,2));
        enoughOccupancyLabel.setOnClickListener(v -> selectOccupation(v,1));
        reportButton.setOnClickListener(v -> reportTrainState());
    }


    private void setupToolbar() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar's up arrow is handled in onOptionsItemSelected.
        setSupportActionBar(toolbar);

        if(getSupportActionBar() != null){
            getSupportActionBar()
                .setTitle(TranslationDAO.getInstance()
                .getTextByCode(getString(R.string.report_occupation)));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void bindViews(){
        // Must run before the listener and wagon setup in onCreate, since those use these fields.
        stationNameLabel = findViewById(R.id.tv_station);
        goingAtLabel = findViewById(R.id.tv_go_at);
        approximateWagonView = findViewById(R.id.tv_approximate_vagon);
        selectVagonLabel = findViewById(R.id.tv_select_vagon);
        withoutOccupancyLabel = findViewById(R.id.tv_without_occupancy);
        withOccupancyLabel = findViewById(R.id.tv_with_occupancy);
        enoughOccupancyLabel = findViewById(R.id.tv_enough_occupancy);
        occupancyLevelLabel = findViewById(R.id.tv_occupancy_level);
        trainStateLabel = findViewById(R.id.tv_train_state);
        notInStationLabel = findViewById(R.id.tv_is_not_in_station);
        directionsGroup = findViewById(R.id.rg_directions);
        radioPlatformA = findViewById(R.id.rb_platform_a);
        radioPlatformB = findViewById(R.id.rb_platform_b);
        radioPlatformSab = findViewById(R.id.rb_platform_sab);
        vagonesLayout = findViewById(R.id.ll_vagones);
        occupancyLayout = findViewById(R.id.cl_occupancy_level);
        reportButton = findViewById(R.id.btn_report);
        progressBar = findViewById(R.id.progress_bar);
        nextTrainsButton = findViewById(R.id.btn_go_next_trains);

        // Each label's text is looked up in TranslationDAO using the string resource value as the
        // code.
        goingAtLabel.setText(
                TranslationDAO.getInstance().getTextByCode(getString(R.string.going_to))
         );

        selectVagonLabel.setText(
                TranslationDAO.getInstance().getTextByCode(getString(R.string.select_your_wagon))
        );

        occupancyLevelLabel.setText(
                TranslationDAO.getInstance().getTextByCode(getString(R.string.select_the_occupation_level))
        );

        withoutOccupancyLabel.setText(
                TranslationDAO.getInstance().getTextByCode(getString(R.string.without_quota))
        );

        withOccupancyLabel.setText(
                TranslationDAO.getInstance().getTextByCode(getString(R.string.with_space))
        );

        enoughOccupancyLabel.setText(
                TranslationDAO.getInstance().getTextByCode(getString(R.string.enough_quota))
        );

        reportButton.setText(TranslationDAO.getInstance().getTextByCode(getString(R.string.report)));

        trainStateLabel.setText(
                TranslationDAO.getInstance().getTextByCode(getString(R.string.only_report_in_platform_train))
        );


        // The translated text is parsed as HTML, so markup in it is rendered.
        approximateWagonView.setText(
                Html.fromHtml(TranslationDAO.getInstance()
                .getTextByCode(getString(R.string.wagon_approximated)))
        );


        notInStationLabel.setText(
                TranslationDAO.getInstance().getTextByCode(getString(R.string.you_are_not_in_a_station))
        );

        nextTrainsButton.setAllCaps(false);

        nextTrainsButton.setText(
                TranslationDAO.getInstance().getTextByCode(getString(R.string.next_trains))
        );

        nextTrainsButton.setOnClickListener(v-> openNextTrains());

    }

    private void updateReportButtons(){
        // Until a wagon is picked nothing changes, so the layout's initial visibility stays.
        if(selectedWagon == 0) return;

        int reportButtonVisibility = View.VISIBLE;

        if (trainId == null){
            reportButtonVisibility = View.GONE;
        }

        // The next-trains button is hidden only when the report button actually changes, so a
        // steady state does not keep overriding it.
        if(reportButton.getVisibility() != reportButtonVisibility){
            reportButton.setVisibility(reportButtonVisibility);
            nextTrainsButton.setVisibility(View.GONE);
        }

        int noOccupancyButtonVisibility = View.GONE;
        if (trainId == null){
            noOccupancyButtonVisibility = View.VISIBLE;
        }
        // This block runs second, so when a train disappears and the state label turns visible,
        // the next-trains button hidden just above is shown again; when a train appears, label and
        // button both go away.
        if(trainStateLabel.getVisibility() != noOccupancyButtonVisibility){
            trainStateLabel.setVisibility(noOccupancyButtonVisibility);
            nextTrainsButton.setVisibility(noOccupancyButtonVisibility);
        }
    }

    /**
     * Configurar plataformas y la estacion
     */
    private void configurePlatforms(){

        goingAtLabel.setVisibility(View.VISIBLE);
        directionsGroup.setVisibility(View.VISIBLE);

        // Both values come from the current station feature; LINEA picks the radio labels and
        // COD_ESTACION the special cases below.
        String stationAbbreviation = (String) stationAttributes.get("COD_ESTACION");
        String platform = (String) stationAttributes.get("LINEA");
        // Line A gives the resources estrella and niquia, line B gives san_javier and san_antonio,
        // and any other line gives san_javier and niquia.
        int platformALabel = platform.equals("A") ? R.string.estrella : R.string.san_javier;
        int platformBLabel = platform.equals("B") ? R.string.san_antonio : R.string.niquia;

        radioPlatformA.setText(platformALabel);
        radioPlatformB.setText(platformBLabel);

        radioPlatformA.setVisibility(View.VISIBLE);
        radioPlatformB.setVisibility(View.VISIBLE);

        // The extra SAB option is offered only at SAA.
        if(stationAbbreviation.equals("SAA")){
            radioPlatformSab.setVisibility(View.VISIBLE);
        } else {
            radioPlatformSab.setVisibility(View.GONE);
        }

        // At NIQ, STA and JAV only one direction is offered, so it is checked and selected at
        // once, which also shows the wagon selector without a tap; elsewhere nothing is selected
        // until the user taps.
        if(stationAbbreviation.equals("NIQ")){
            radioPlatformB.setVisibility(View.GONE);
            radioPlatformA.setChecked(true);
            selectDirection("A");
        }

        if(stationAbbreviation.equals("STA")){
            radioPlatformA.setVisibility(View.GONE);
            radioPlatformB.setChecked(true);
            selectDirection("B");
        }

        if(stationAbbreviation.equals("JAV")){
            radioPlatformA.setVisibility(View.GONE);
            radioPlatformB.setChecked(true);
            selectDirection("B");
        }
    }

    /**
     * Reset alpha de los niveles de ocupacion
     */
    private void resetOccupancyAlpha(){
        withoutOccupancyLabel.setAlpha(1.0f);
        withOccupancyLabel.setAlpha(1.0f);
        enoughOccupancyLabel.setAlpha(1.0f);
    }

    /**
     * Reset alpha to wagons
     */
    private void resetWagonAlpha(){
        // Undoes the dimming applied by selectWagon; callers reset selectedWagon themselves.
        int childs = vagonesLayout.getChildCount();
        for (int index = 0; index < childs; index++) {
            View view = vagonesLayout.getChildAt(index);
            view.setAlpha(1.0f);
        }
    }

    private void positionApproxWagon(){
        // Both the shown selector and both platform estimates are needed, since 0 from
        // computeDistances means out of range or unknown.
        if(vagonesLayout.getVisibility() != View.VISIBLE) return;
        if(nearestWagonA == 0 || nearestWagonB == 0) return;

        // direction is set whenever the selector is visible, because showWagonSelector is reached
        // only through selectDirection and showNotInStation hides the selector when it clears
        // direction.
        int nearest = direction.equals("A") ? nearestWagonA : nearestWagonB;
        int childs = vagonesLayout.getChildCount();
        // Converts the wagon number back to a child index, e.g. 6 children and nearest 2 give
        // index 4.
        int wagonIndex = childs - nearest;
        View view = vagonesLayout.getChildAt(wagonIndex);
        int[] viewCoordinates = new int[2];
        view.getLocationInWindow(viewCoordinates);
        int viewX = viewCoordinates[0];
        int viewWidth = view.getWidth();
        int markerWidth = approximateWagonView.getWidth();
        // Centres the marker over the wagon: a wagon at x 100 and 60 wide with a 100 wide marker
        // puts the marker at 100 - (100 - 60) / 2 = 80.
        int calculatedPosition = viewX - ((markerWidth - viewWidth)  / 2);
        approximateWagonView.setVisibility(View.VISIBLE);
        approximateWagonView.setX(calculatedPosition);
        approximateWagonView.setY(viewCoordinates[1]);


        // The nearest wagon is chosen when none is selected or the current one was chosen this
        // way, so the suggestion follows the user until they tap a wagon.
        if(selectedWagon == 0 || autoSelected ){
            autoSelected = true;
            selectWagon(nearest);
        }
    }

    /**
     * Mostrar panel para seleccionar nivel de ocupacion
     */
    private void showOccupancyPanel(){
        if(occupancyLevelLabel.getVisibility() != View.VISIBLE){
            occupancyLevelLabel.setVisibility(View.VISIBLE);
        }

        if(occupancyLayout.getVisibility() != View.VISIBLE){
            occupancyLayout.setVisibility(View.VISIBLE);
        }

        // Now that a wagon exists, the report button can be evaluated; updateReportButtons does
        // nothing while selectedWagon is 0.
        updateReportButtons();
    }

    /**
     * Mostrar selector de vagones
     */
    private void showWagonSelector(){

        if(selectVagonLabel.getVisibility() != View.VISIBLE){
            selectVagonLabel.setVisibility(View.VISIBLE);
        }

        if(vagonesLayout.getVisibility() != View.VISIBLE){
            vagonesLayout.setVisibility(View.VISIBLE);
        }

        String platform = (String) stationAttributes.get("LINEA");
        // Line A shows every wagon view; other lines hide children before index 3, making the
        // child at index 3 the first one shown, so it gets the cabin icon and loses its connector
        // line, while on line A it keeps the plain icon and connector.
        int min = platform.equals("A") ? 0 : 3;
        int endWagonIcon = platform.equals("A") ? R.drawable.ic_vagon
                : R.drawable.ic_cabin_vagon_left ;
        int endWagonLineVisibility = platform.equals("A") ? View.VISIBLE : View.GONE;
        View view =  vagonesLayout.getChildAt(3);
        ImageView wagon =  view.findViewById(R.id.wagon);
        ImageView wagonLine =  view.findViewById(R.id.wagon_line);
        wagon.setImageResource(endWagonIcon);
        wagonLine.setVisibility(endWagonLineVisibility);

        for (int i = 0; i < vagonesLayout.getChildCount(); i++) {
            int viewVisibility = (i >= min) ? View.VISIBLE : View.GONE;
            View childAt = vagonesLayout.getChildAt(i);
            childAt.setVisibility(viewVisibility);
        }
        // Places the marker and may select a wagon using the current distance estimates.
        positionApproxWagon();
    }

    private void openNextTrains(){
        Intent nextTrainsIntent = new Intent(this, NextTrainsActivity.class);
        startActivity(nextTrainsIntent);
        // This screen is closed, so going back from the next-trains screen does not return here.
        finish();
    }

    private TextView stationNameLabel;
    private TextView goingAtLabel;
    private TextView approximateWagonView;
    private TextView selectVagonLabel;
    private TextView withoutOccupancyLabel;
    private TextView withOccupancyLabel;
    private TextView enoughOccupancyLabel;
    private TextView occupancyLevelLabel;
    private TextView trainStateLabel;
    private TextView notInStationLabel;
    private RadioGroup directionsGroup;
    private RadioButton radioPlatformA;
    private RadioButton radioPlatformB;
    private RadioButton radioPlatformSab;
    private LinearLayout vagonesLayout;
    private ConstraintLayout occupancyLayout;
    private Button reportButton;
    private ProgressBar progressBar;
    Button nextTrainsButton;

    private List<int[]> wagonRanges;
    private Point userPoint;
    private int nearestWagonA = 0;
    private int nearestWagonB = 0;

    private void startLocationUpdates(){
        // After onDestroy this returns at once, so late query callbacks cannot register listeners
        // again.
        if(!active) return;

        if(locationManager == null){
            locationManager = (LocationManager) getApplicationContext().getSystemService(LOCATION_SERVICE);
        }

        try {

            // Each provider reports at most every 1000 ms and after 10 m of movement; whichever
            // delivers first wins, since either listener removes both. Registering a listener
            // again replaces its earlier request.
            locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    1000,
                    10,
                    locationListeners[1]);

            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    1000,
                    10,
                    locationListeners[0]);

        } catch(SecurityException | IllegalArgumentException e) {
            // Missing permission or an absent provider is only logged; no retry is scheduled here.
            e.printStackTrace();
        }

    }

    private void ensureLocationEnabled(){
        // Called once permission is held. With GPS off, a dialog offers the location settings;
        // nothing here starts updates afterwards, which is left to the callback set in
        // listenForGps.
        if(AppUtils.isGpsEnabled(this)){
            startLocationUpdates();
        } else {
            DialogUtils.showAlertDialog(
                this
                ,
                TranslationDAO.getInstance().getTextByCode(getString(R.string.gps_disenabled)),
                TranslationDAO.getInstance().getTextByCode(getString(R.string.accept)),
                (dialog, which) -> {
                  Intent locationIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                  startActivity(locationIntent);
                }
            );
        }
    }

    /**
     * 0 until the user picks a level, then 1 to 3 from selectOccupation.
     */
    private int occupation = 0;
    /**
     * Sent with the report; set from the feature in applyStation and updated in selectDirection
     * when SAA and SAB swap.
     */
    private String stationCode;
    /**
     * Id of the first train on the chosen platform when it is due within 30 seconds or its time is
     * unknown; null otherwise.
     */
    private String trainId;


    /**
     * Reportar el estado del tren
     */
    private void reportTrainState() {

        // Without a reportable train or a wagon nothing is sent and no message is shown; a missing
        // level does show a message.
        if(trainId == null || selectedWagon == 0) return;
        if(occupation == 0){
            showErrorRes(R.string.select_occupation_wagon);
            return;
        }
        try {

            // Reads the logged-in user's id from the stored session; the encoding exception is
            // only logged and no report is sent.
            long accountId = new SessionApi().getSession(this).getUser().getId();

            ReportTrainState reportTrainState = new ReportTrainState();
            reportTrainState.setIdTrain(trainId);
            reportTrainState.setOccupation(occupation);
            reportTrainState.setWagon(selectedWagon);
            reportTrainState.setIdUser(accountId);
            reportTrainState.setStation(stationCode);

            sendReport(reportTrainState);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void requestLocationPermission(){
        // With fine location already granted it goes straight to the GPS check; otherwise both
        // location permissions are requested with code 101, which onRequestPermissionsResult
        // matches.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            ensureLocationEnabled();
        } else {
            String[] permissions = new String[]{
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
            };

            ActivityCompat.requestPermissions(
                    this,
                    permissions,
                    101);
        }
    }

    /**
     * Last next-trains response, kept so a direction change can pick a train without waiting for
     * the next poll; cleared on an SAA/SAB swap because it belongs to the other station.
     */
    private NextTrainsResponse nextTrains;
    private Handler handler;
    private Runnable refreshRunnable;
    /**
     * Attribute map of the current station feature; null when no usable station is known, which
     * pauses the next-trains request. selectDirection writes LINEA and COD_ESTACION into it.
     */
    private Map<String, Object> stationAttributes;
    /**
     * 0 for direction A, 1 otherwise; passed to sendOccupancyReport next to the report.
     */
    private int directionIndex;
    /**
     * A or B; the SAB option is stored as A. Null until chosen and after showNotInStation.
     */
    private String direction;
    /**
     * True while the selected wagon came from the distance estimate rather than a tap.
     */
    private boolean autoSelected;

    private void initWagonRanges(){
        wagonRanges =  new ArrayList<>();
        int min = 0;
        for (int i = 0; i < 6; i++) {
            // min is read before min += 25 runs, giving the pairs [0,25], [25,50], up to
            // [125,150].
            wagonRanges.add(new int[]{min, min += 25});
        }
    }

    private void pollNextTrains(){

        // With no station or no network the request is skipped and retried in 5 seconds.
        if(stationAttributes == null || !AppUtils.isNetworkConnected(this)){
            handler.postDelayed(refreshRunnable, 5000);
            return;
        }
        // May be SAB after a platform switch, since selectDirection rewrote the map.
        String stationCode = (String) stationAttributes.get("COD_ESTACION");
        MetroApiClient metroApiClient = new MetroApiClient();
        metroApiClient.getNextTrains(this,
                stationCode,
                args -> {
                    updateNextTrains((NextTrainsResponse) args[0]);
                    updateReportButtons();
                    // A response that lands after onDestroy does not restart the cycle.
                    if(active) handler.postDelayed(refreshRunnable, 5000);
                },
                s -> {
                    Log.e(getString(R.string.app_name), "Error getting next trains");
                    // A failed request is retried with the next poll.
                    if(active) handler.postDelayed(refreshRunnable, 5000);
                }
        );
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_train_state);
        setupToolbar();
        // Views are bound before listeners and wagons are set up, because those steps use the
        // fields.
        bindViews();
        setupPlatformListeners();
        initWagonRanges();
        setupWagons();
        listenForGps();
        initRefreshHandler();
        // Location work waits for the permission and GPS checks; the first poll runs 5 seconds in
        // and keeps rescheduling itself until a station is found.
        requestLocationPermission();
        // Clears any pending run first so only one poll cycle is queued.
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 5000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set early so responses arriving later neither reschedule polling nor register listeners.
        active = false;
        handler.removeCallbacks(refreshRunnable);
        if(locationManager != null){
            locationManager.removeUpdates(locationListeners[0]);
            locationManager.removeUpdates(locationListeners[1]);
        }
        GpsLocationReceiver.setListener(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(requestCode == 101){
            // An empty result, as when the request is interrupted, counts as not granted, and any
            // denied entry clears it; fine granted with coarse denied does not start location
            // work.
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }

            if(granted){
                ensureLocationEnabled();
            }

        }
    }


    /**
     * Setup inicial de la vista
     * @param resLayout layout a inflar
     */
    @Override
    public void setContentView(int resLayout){
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflating with a null parent means layout attributes on the root element are not turned
        // into layout parameters against a container.
        View view = inflater.inflate(resLayout,null);
        super.setContentView(view);
    }

    private void showErrorRes(@StringRes int stringRes){
       // Used for success messages too; going through showToast also ends the loading state.
       showToast(TranslationDAO.getInstance().getTextByCode(getString(stringRes)));
    }


    /**
     * Seleccionar nivel de ocupacion
     * @param view la opcion seleccionada
     * @param level nivel de ocupacion
     */
    private void selectOccupation(View view, int level){
        // Dims all three options and restores the tapped one, so exactly one looks selected.
        withoutOccupancyLabel.setAlpha(0.4f);
        withOccupancyLabel.setAlpha(0.4f);
        enoughOccupancyLabel.setAlpha(0.4f);
        view.setAlpha(1.0f);
        occupation = level;
    }

    /**
     * Cuando el usuario no se encuentra en una estacion
     * @param message el error a mostrar
     */
    private void showNotInStation(String message){
        // Restarts updates first, because the location that led here removed both listeners.
        startLocationUpdates();
        // A null station makes pollNextTrains skip its request and makes configurePlatforms run
        // again for the next station found.
        stationAttributes = null;
        notInStationLabel.setVisibility(View.VISIBLE);
        notInStationLabel.setText(message);
        stationNameLabel.setVisibility(View.GONE);
        goingAtLabel.setVisibility(View.GONE);
        directionsGroup.setVisibility(View.GONE);
        selectVagonLabel.setVisibility(View.GONE);
        vagonesLayout.setVisibility(View.GONE);
        approximateWagonView.setVisibility(View.GONE);
        occupancyLevelLabel.setVisibility(View.GONE);
        occupancyLayout.setVisibility(View.GONE);
        reportButton.setVisibility(View.GONE);
        nextTrainsButton.setVisibility(View.VISIBLE);
        trainStateLabel.setVisibility(View.GONE);
        // Direction, wagon, level and auto-selection are cleared so a later station starts from
        // scratch.
        direction = null;
        directionsGroup.clearCheck();
        selectedWagon = 0;
        occupation = 0;
        autoSelected = false;
        resetWagonAlpha();
        resetOccupancyAlpha();
    }

    /**
     * Error al realizar el reporte
     * @param args parametros del error
     */
    private void onReportError(Object[] args){
        // Anything other than a DefaultError gets the generic message; a DefaultError's code picks
        // a message string through EErros.
        if(args.length == 0 || !(args[0] instanceof DefaultError)){
            showErrorRes(R.string.global_error);
            return;
        }
        showErrorRes(EErros.getMessageByCode(((DefaultError) args[0]).getCode()));
        setLoading(false);
    }

    /**
     * Mostrar mensaje en pantalla
     * @param message mensaje a mostrar
     */
    private void showToast(String message){
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // Every toast also ends loading, so both error and success messages re-enable touch and
        // hide the progress bar.
        setLoading(false);
    }

    /**
     * Ubicacion del usuario encontrada
     * @param location ubicacion del usuario
     */
    private void onLocationFound(Location location){
        // With GPS off the location is dropped; the listeners are already removed, so updates
        // resume only when startLocationUpdates is called again, such as from the GPS receiver
        // callback.
        if(AppUtils.isGpsEnabled(this)){
            int WKID = 102100;
            // Builds a latitude,longitude string with dot decimals, converts it into a point in
            // spatial reference 102100, and sends its X and Y with the location accuracy to the
            // nearby-stations query.
            String stringPoint = String.valueOf(location.getLatitude()).replace(",", ".") +
                    "," + String.valueOf(location.getLongitude()).replace(",", ".");
            userPoint = CoordinateFormatter.fromLatitudeLongitude(stringPoint, SpatialReference.create(WKID));
            stringPoint = userPoint.getX() + "," + userPoint.getY();
            new ArcGisStationQueries().getNearbyStations(this, stringPoint, location.getAccuracy(),
                    args -> onNearbyFeatures(args), args -> startLocationUpdates());
        }
    }

    /**
     * El servicio encontro informacion de la estacion mas cercana
     * @param args lista de params generados dinamicamente
     */
    private void onNearbyFeatures(Object[] args){
        try {
            ArcGisResponse nearbyResp = (ArcGisResponse) args[0];
            handleStationFeatures(nearbyResp.getFeatures());
        } catch (Exception e){
            e.printStackTrace();
            // The fix removed the listeners; without this, detection would stop here.
            startLocationUpdates();
        }
    }

    private void handleStationFeatures(List<CustomFeature> features){
        // Only the first feature is used; a null or empty list means the user is not at a station.
        if (features != null && features.size() > 0) {
            CustomFeature feature = features.get(0);
            Object value = feature.getAttributes().get("avoid_capacity");

            // A station whose avoid_capacity is Y takes no reports, so the not-in-station state
            // shows with the station name in front of the message.
            if (value.equals("Y")) {
                String disabledFunction = TranslationDAO.getInstance()
                        .getTextByCode(getString(R.string.function_disabled_for_this_station));
                String stationName = (String) feature.getAttributes().get("NOMBRE");

                disabledFunction = stationName +": " + disabledFunction;

                showNotInStation(disabledFunction);
            } else {
                applyStation(feature);
            }

        } else {
            showNotInStation(
                    TranslationDAO.getInstance()
                            .getTextByCode(
                                    getString(R.string.you_are_not_in_a_station)
                            )
            );
        }
    }

    /**
     * Actualizar la informacion de la estacion
     * @param feature informacion de la estacion
     */
    private void applyStation(CustomFeature feature){

        // The station map is replaced and platforms reconfigured on every location except one
        // reporting SAA while SAB is chosen, which keeps the SAB choice and its edited LINEA
        // across updates.
        if(!isSameStationChange(feature.getAttributes())){
            stationAttributes = feature.getAttributes();
            configurePlatforms();
        }

        String stationName = (String) stationAttributes.get("NOMBRE");
        stationNameLabel.setText(stationName);
        stationNameLabel.setVisibility(View.VISIBLE);
        notInStationLabel.setVisibility(View.GONE);
        stationCode = (String) stationAttributes.get("COD_ESTACION");
        // Each location also triggers the per-station query, whose result computes wagon distances
        // and restarts location updates.
        lookupStation(stationCode);
    }

    private boolean isSameStationChange(Map<String, Object> newAttributes){

        // Returns true only when the current map says SAB and the new one says SAA, the two codes
        // selectDirection swaps between; any other pair, or no current station, gives false.
        if(stationAttributes == null){
            return false;
        }

        Object currentStationCode = stationAttributes.get("COD_ESTACION");
        Object newStationCode = newAttributes.get("COD_ESTACION");

        boolean isSamePlatformSwitch = currentStationCode.equals("SAB")
                && newStationCode.equals("SAA");

        return isSamePlatformSwitch;
    }

    /**
     * Procesar trenes por estacion
     * @param response proximos trenes de la estacion
     */
    private void updateNextTrains(NextTrainsResponse response){

        this.nextTrains = response;
        // Until selectTrain below picks a train of the chosen platform, none can be reported.
        trainId = null;

        // A null response, as after an SAA/SAB swap, leaves no train until the next poll.
        if(response == null){
            return;
        }

        try {

            if(direction == null){
                return;
            }

            // On line A, direction A reads platform A and B reads platform B; on any other line
            // this is reversed, direction B reading platform A.
            String platform = (String) stationAttributes.get("LINEA");
            StationPlatform stationPlatform;

            if(platform.equals("A")){
                if(direction.equals("A")){
                    stationPlatform = response.getPlatformA();
                } else {
                    stationPlatform = response.getPlatformB();
                }
            } else {
                if(direction.equals("B")){
                    stationPlatform = response.getPlatformA();
                } else {
                    stationPlatform = response.getPlatformB();
                }
            }

            if(stationPlatform.getTrains() == null){
                return;
            }

            // Only the first listed train is considered.
            if(stationPlatform.getTrains().size() > 0){
                Train train = stationPlatform.getTrains().get(0);
                selectTrain(train);
            }

        } catch (Exception e){
            // Any failure leaves trainId null, so nothing is reportable until a later response.
            e.printStackTrace();
            return;
        }
    }

    /**
     * En caso de exito en el envio del reporte
     * @param response respuesta del servicio
     */
    private void onReportSent(Object response){
        // Thanks the user and leaves the screen.
        showErrorRes(R.string.report_sent_thank);
        onBackPressed();
    }

    /**
     * Seleecionar direccion al cambiar el radio button
     * @param newDirection nueva direccion
     */
    private void selectDirection(String newDirection){

        // Choosing SAB turns the current station into SAB on line B with direction A; the cached
        // trains and wagon belong to the other station, so they are cleared.
        if(newDirection.equals("SAB")){
            stationAttributes.put("LINEA", "B");
            stationAttributes.put("COD_ESTACION", "SAB");
            nextTrains = null;
            selectedWagon = 0;
            resetWagonAlpha();
            newDirection = "A";
        } else {
            // Choosing A or B while SAB is active switches back to SAA on line A with the same
            // reset.
            if(stationAttributes.get("COD_ESTACION").equals("SAB")){
                stationAttributes.put("LINEA", "A");
                stationAttributes.put("COD_ESTACION", "SAA");
                nextTrains = null;
                selectedWagon = 0;
                resetWagonAlpha();
            }
        }

        // The report is sent for the station now chosen.
        stationCode = (String) stationAttributes.get("COD_ESTACION");
        directionIndex = newDirection.equals("A") ? 0 : 1;
        direction = newDirection;
        showWagonSelector();
        // Picks a train from the cached response for the new direction without waiting for the
        // next poll.
        updateNextTrains(nextTrains);
        updateReportButtons();
    }

    /**
     * Seleccionar el tren
     * @param train el tren del cual obtener la info para el reporte
     */
    private void selectTrain(Train train){

        String UNKNOWN_ETA = "???";
        // ETA is used when present, otherwise ETD.
        String etaMsg = train.getEta() != null ? train.getEta() : train.getEtd();

        // An unknown time counts as close enough to report.
        boolean enoughToSend = etaMsg.equals(UNKNOWN_ETA);

        if(!enoughToSend){
            // Expects H:M:S; e.g. 00:00:25 gives 0, 0 and 25 and is reportable, while 00:01:05 is
            // not because minutes is 1.
            String[] parts = etaMsg.split(":");

            int hours = Integer.parseInt(parts[0]);
            int minutes = Integer.parseInt(parts[1]);
            int seconds = Integer.parseInt(parts[2]);
            enoughToSend = hours == 0 && minutes == 0 && seconds <= 30;
        }

        this.trainId = !enoughToSend ? null : train.getId();
        updateReportButtons();
    }


    /**
     * Obtener el indice minimo del vagon por el cual se aproximara el usuario
     * dependiendo la distancia al tren, de referencia para el nivel de ocupacion
     * @param distance distancia del usuario al punto de la plataforma
     * @return numero de vagon, 0 si esta fuera de los rangos
     */
    private int wagonRangeIndex(double distance){

        // Ranges are open at the bottom and closed at the top: 25 gives 1, 25.1 gives 2, 150 gives
        // 6, and 0 or anything above 150 gives 0.
        for (int i = 0; i < wagonRanges.size(); i++) {
            int[] range = wagonRanges.get(i);
            if(distance > range[0] && distance <= range[1]) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * Obtener la distancia actual del usuario con los trenes de cada direccion
     */
    private void computeDistances(List<CustomFeature> features, int wkid){
        try {
            // Platform points are looked up by SENTIDO; if either is missing the casts below fail
            // and the catch resets both estimates.
            Map<String, Object> platformA = findFeatureByAttribute(features, "SENTIDO", "A");
            Map<String, Object> platformB = findFeatureByAttribute(features, "SENTIDO", "B");
            Point pointA = new Point((double)platformA.get("X"), (double)platformA.get("Y"),
                    SpatialReference.create(wkid));
            Point pointB = new Point((double)platformB.get("X"), (double)platformB.get("Y"),
                    SpatialReference.create(wkid));
            double distanceToA = GeometryEngine.distanceBetween(userPoint, pointA);
            double distanceToB = GeometryEngine.distanceBetween(userPoint, pointB);
            // Both distances must be within the limit or both estimates are cleared; on line B,
            // distances 60 and 80 give 0 and 0, while 60 and 70 give wagons 3 and 3.
            double maxDistance = getMaxDistance();

            if(distanceToA <= maxDistance && distanceToB <= maxDistance){
                nearestWagonA = wagonRangeIndex(distanceToA);
                nearestWagonB = wagonRangeIndex(distanceToB);
            } else {
                nearestWagonA = 0;
                nearestWagonB = 0;
            }

            positionApproxWagon();

        } catch (Exception e){
            e.printStackTrace();
            nearestWagonA = 0;
            nearestWagonB = 0;
        }
    }

    private int getMaxDistance(){
        // 150 on line A, 75 on any other line; this matches six 25-unit ranges on line A and three
        // on the others.
        return ((String)stationAttributes.get("LINEA")).equals("A") ? 150 : 75;
    }

    /**
     * El servicio encontro informacion en relacion a la estacion
     * @param args lista de params generados dinamicamente
     */
    private void onStationLookup(Object[] args){
        try {
            ArcGisResponse response = (ArcGisResponse) args[0];

            // At least two features are needed for the two SENTIDO points.
            if(response.getFeatures() != null && response.getFeatures().size() >= 2){
                // The wkid arrives as a Double in the spatial reference map and is truncated to
                // int.
                int WKID = (int)((Double) response.getSpatialReference().get("wkid")).doubleValue();
                computeDistances(response.getFeatures(), WKID);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not the lookup worked, restarting the location cycle after the location
        // that began it.
        startLocationUpdates();
    }

    /**
     * Revisar conectividad y mostrar animacion de carga
     * @param reportTrainState el reporte de ocupacion
     */
    private void sendReport(ReportTrainState reportTrainState){
        // Offline, only a toast is shown and the report is dropped.
        if(AppUtils.isNetworkConnected(this)){
            setLoading(true);
            postReport(reportTrainState);
        } else {
            showErrorRes(R.string.check_connection);
        }
    }

    /**
     * Seleccionar el vagon para la ocupacion
     * @param wagon wagon seleccionado
     */
    private void selectWagon(int wagon){
        selectedWagon = wagon;
        int childs = vagonesLayout.getChildCount();
        // Highlights the chosen wagon by dimming every other child; with 6 children, wagon 6 is
        // child 0.
        int childIndex = childs - wagon;
        for (int i = 0; i < childs; i++) {
            vagonesLayout.getChildAt(i).setAlpha(childIndex == i ? 1.0f : 0.4f);
        }
        // Showing the occupancy panel also refreshes the report button.
        showOccupancyPanel();
    }

    /**
     * Obtener la información de la estacion
     * @param station el codigo de la estacion
     */
    private void lookupStation(String station){
        ArcGisStationQueries arcGisStationQueries = new ArcGisStationQueries();
        // A failed lookup restarts location updates so the next location retries it.
        arcGisStationQueries.getStationByAbbreviation(this, station, args -> {
            onStationLookup(args);
        }, args -> startLocationUpdates());
    }

    /**
     * Helper para encontrar informacion del punto del tren
     * @param features lista de puntos de los trenes en la estacion
     * @param key el nombre de la propiedad para buscar
     * @param value el valor del atributo
     * @return los atributos del punto encontrado, o null
     */
    private Map<String, Object> findFeatureByAttribute(List<CustomFeature> features, String key, String value) {
        for (CustomFeature feature : features) {
            Map<String, Object> attributes = feature.getAttributes();
            // The first match wins.
            if (attributes.containsKey(key) && attributes.get(key).equals(value)) {
                return attributes;
            }
        }
        return null;
    }

    /**
     * Enviar el reporte con la ocupacion del tren
     * @param reportTrainState reporte a enviar al servidor
     */
    private void postReport(ReportTrainState reportTrainState){
        MetroApiClient metroApiClient = new MetroApiClient();
        // directionIndex is passed next to the report, not inside it; the error callback's
        // arguments go to onReportError.
        metroApiClient.sendOccupancyReport(this, reportTrainState, directionIndex,
                args -> {
                    onReportSent(args[0]);
                },
                s -> onReportError(s));
    }

    /**
     * Change UI on Loading data
     * @param loading si se esta cargando
     */
    private void setLoading(boolean loading){
        // Touch stays off while loading, and showToast turns it back on when a result arrives.
        AppUtils.setTouchEnabled(this, !loading);

        if(loading){
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * One instance per provider; only onLocationChanged does any work, and provider and status
     * changes are ignored.
     */
    private class WagonLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(@NonNull Location location) {
            // Each listener removes both listeners on its first fix, so each cycle handles one
            // location. onStationLookup, showNotInStation, the failed station queries and the GPS
            // receiver register them again.
            locationManager.removeUpdates(locationListeners[0]);
            locationManager.removeUpdates(locationListeners[1]);
            onLocationFound(location);
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {

        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) { }
    }

}
