/*
 * Runs a route-planning screen built on an ArcGIS map, with switchable feature layers, address
 * search with suggestions, picking a point on the map and a sliding route panel. The map is built
 * only after the backend layer configuration has been requested. On its first load, the screen
 * checks location permission and GPS so the device position can serve as the trip start. Search
 * results and reverse-geocoded points fill sourcePoint or targetPoint, depending on
 * selectingSource, and put a pin at route-overlay index 0 or 1. Once both ends exist, a backend
 * route request runs in the chosen travel mode, and drawRoute renders the result and passes it to
 * the steps fragment. Tapping the map identifies features and shows their attributes in a callout.
 */
package co.gov.lantera.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.data.core.util.JsonUtils;
import app.resources.AppUtils;
import app.resources.DialogUtils;
import co.gov.lantera.R;
import co.gov.lantera.network.MetroApiClient;
import co.gov.lantera.models.ArcgisLocation;
import co.gov.lantera.models.EFeatureLayersConfig;
import co.gov.lantera.models.EFeaturesAttributes;
import co.gov.lantera.models.EImpedances;
import co.gov.lantera.models.RouteArcgisRequest;
import co.gov.lantera.models.RouteArcgisResponse;
import co.gov.lantera.models.RouteExtent;
import co.gov.lantera.models.RouteFeature;
import co.gov.lantera.utils.ArcgisConfigStore;
import co.gov.lantera.views.controllers.SuggestionsController;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.geometry.CoordinateFormatter;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.Callout;
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.tasks.geocode.GeocodeParameters;
import com.esri.arcgisruntime.tasks.geocode.GeocodeResult;
import com.esri.arcgisruntime.tasks.geocode.LocatorTask;
import com.esri.arcgisruntime.tasks.geocode.ReverseGeocodeParameters;
import com.esri.arcgisruntime.tasks.geocode.SuggestParameters;
import com.esri.arcgisruntime.tasks.geocode.SuggestResult;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cydemex.mobile.dto.AppConfig;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import cydemex.com.forms.ui.MProfileActivity;
import cydemex.com.location.receivers.GpsLocationReceiver;
import cydemex.com.networkmanager.DefaultError;
import cydemex.com.uiutils.realm.TranslationDAO;

public class MetroLinesActivity extends AppCompatActivity implements
        SuggestionsController.SuggestionListener,
        RouteStepsFragment.RouteStepsFragmentListener {

    private final String logTag = MetroLinesActivity.class.getName();
    /**
     * Index of the highlighted transport card; it starts at 0 to match travelImpedance's initial
     * value and is compared in selectTravelMode so that tapping the current card does nothing.
     */
    private int selectedModeIndex = 0;
    /**
     * Travel mode sent with each route request, taken from EImpedances.values() at the selected
     * card's index.
     */
    private EImpedances travelImpedance = EImpedances.SITVA;
    // UI Refs
    private LocationDisplay locationDisplay;

    private View attributesView;
    private SlidingUpPanelLayout slidingPanel;
    private FloatingActionButton myLocationButton;
    /**
     * Cards in the order added in bindViews; a card's position in this list is also the
     * EImpedances index it selects.
     */
    private List<CardView> transportCards;
    private ImageView searchLocationIcon;
    private CardView selectLocationCard;
    private TextView locatePointText;
    private CardView progressCard;

    // ArcGIS
    private ArcGISMap map;
    private Callout callout;
    /**
     * Every EFeatureLayersConfig value, in declaration order; the position in this array is used
     * as the menu item id and as the index into the map's operational layers.
     */
    private EFeatureLayersConfig[] layerConfigs;
    private LocatorTask locatorTask;
    /**
     * Index 0 holds the source pin and index 1 the target pin; route polylines are appended after
     * them. Placeholder graphics keep both slots present before any pin exists.
     */
    private GraphicsOverlay routeOverlay;
    private SuggestParameters suggestParameters;
    private SuggestionsController suggestionsController;
    private GeocodeParameters geocodeParameters;
    private ReverseGeocodeParameters reverseGeocodeParameters;
    private PictureMarkerSymbol pinSymbol;
    // Fragments
    private RouteStepsFragment routeStepsFragment;
    // Utils
    private Menu optionsMenu;
    /**
     * Guards the map-loaded handler so the receiver setup and the permission check run only once,
     * even if the LOADED status is reported again.
     */
    private boolean mapLoaded;
    /**
     * True while the suggestions overlay is shown; onBackPressed uses it to decide what to close
     * first.
     */
    private boolean searchActive;
    private boolean searchFocused;
    /**
     * True while the start of the trip follows the device position; updateRouteIfReady then copies
     * currentLocation into sourcePoint before each route request.
     */
    private boolean locationCentered;
    /**
     * Chooses which end a search or map pick fills: true for the start field, false for the end
     * field.
     */
    private boolean selectingSource;
    /**
     * Set when the user picks a start by search, so that later location fixes do not recenter the
     * map onto the device.
     */
    private boolean showingSearchResult;
    // Points
    private Point currentLocation;
    private Point sourcePoint;
    private Point targetPoint;
    /**
     * Spatial reference of the last route response; onRouteStepSelected parses step geometries
     * with it, so it is only set once drawRoute has run.
     */
    private SpatialReference routeSpatialRef;
    private AppConfig appConfig;
    private ConstraintLayout container;
    // UI Refs
    private MapView mapView;
    private SearchView searchView;
    private LinearLayout suggestionsLayout;
    private RecyclerView suggestionsList;
    private CardView suggestionsCard;
    private ProgressBar progressBar;
    private TextView startSearchText;
    private TextView endSearchText;
    private ImageView suggestionsBackButton;

    // Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must exist before any setup step, because bindViews and every later call here read
        // fields it assigns. The map itself is not built here but in setupMap, from the network
        // callback in ensureNetworkAndLoad.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metro_lines);
        appConfig = (AppConfig) this.getIntent().getSerializableExtra("Config");
        bindViews();
        setupClickListeners();
        setupToolbar();

        setupSearchFocusListener();

        layerConfigs = EFeatureLayersConfig.values();
        mapView.setAttributionTextVisible(false);
        // The overlay is attached before the map is created, so pins and routes can be added to it
        // whether or not the map has loaded yet.
        routeOverlay = new GraphicsOverlay();
        mapView.getGraphicsOverlays().add(routeOverlay);
        ensureNetworkAndLoad();
        initGeocoders();
        loadPinSymbol();
        setupSuggestions();
        setupSearchView();
        inflateAttributesView();
        setupSlidingPanel();
        // Two empty placeholders fill indexes 0 and 1, so showGeocodeResult can call set on either
        // slot before any pin has been drawn.
        routeOverlay.getGraphics().add(new Graphic());
        routeOverlay.getGraphics().add(new Graphic());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so that toggleFeatureLayers and syncCivicaLayerMenu can update check marks later;
        // until this runs, those methods hit an exception on the null menu, which their catch
        // blocks log.
        optionsMenu = menu;
        populateMenu(menu);
        searchView.clearFocus();
        // A fresh menu also resets the screen out of search mode, restoring the location button
        // and detaching the suggestions layout.
        setSearchMode(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item ids were set to the config index in populateMenu, so the matching id toggles the
        // operational layer at the same index. Any exception is logged and control falls through
        // to the home-button check.
        for (int i = 0; i < layerConfigs.length; i++) {
            if (i == item.getItemId()) {
                try {
                    // The check mark is the current visibility, so a checked item becomes hidden
                    // and unchecked, and an unchecked one becomes shown and checked.
                    boolean hidden = item.isChecked();
                    map.getOperationalLayers().get(i).setVisible(!hidden);
                    item.setChecked(!hidden);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(logTag, "onOptionsItemSelected", e);
                }
            }
        }
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Location updates and map rendering are paused with the activity and restarted when it
        // returns.
        locationDisplay.startAsync();
        mapView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.pause();
        locationDisplay.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationDisplay.stop();
        mapView.dispose();
        // The receiver is static; it must not keep this screen once it is gone.
        GpsLocationReceiver.setListener(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the request code passed in checkLocationPermission; GPS is checked and location
        // started only if every requested permission was granted.
        if (requestCode == 101) {
            boolean allGranted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                ensureLocationEnabled();
            }
        }
    }

    private void bindViews() {
        container = findViewById(R.id.container);
        mapView = findViewById(R.id.mapView);
        // The display is stopped right away; onResume starts it again once the activity is in the
        // foreground.
        locationDisplay = mapView.getLocationDisplay();
        locationDisplay.stop();
        searchView = findViewById(R.id.sv_search);
        suggestionsLayout = findViewById(R.id.ll_suggests);
        suggestionsList = findViewById(R.id.rv_suggestions);
        suggestionsCard = findViewById(R.id.cv_suggestions);
        progressBar = findViewById(R.id.progress_bar);
        startSearchText = findViewById(R.id.tv_search_start);
        TextView startLabel = findViewById(R.id.viewStart);
        TextView finishLabel = findViewById(R.id.viewFinish);
        endSearchText = findViewById(R.id.tv_search_end);
        suggestionsBackButton = findViewById(R.id.iv_suggestions_back);
        slidingPanel = findViewById(R.id.sliding);
        myLocationButton = findViewById(R.id.my_location);
        // The route-steps fragment comes from the layout, so it exists here and setupSlidingPanel
        // can use its view later in onCreate.
        routeStepsFragment = (RouteStepsFragment) getSupportFragmentManager().findFragmentById(R.id.route_steps_fragment);
        TextView selectLocationLabel = findViewById(R.id.tv_select_location_in_map);
        searchLocationIcon = findViewById(R.id.iv_search_location);
        locatePointText = findViewById(R.id.tv_locate_point_map);
        selectLocationCard = findViewById(R.id.cv_select_location);
        TextView progressDescription = findViewById(R.id.tv_progress_description);
        Button selectButton = findViewById(R.id.btn_select_location);
        progressCard = findViewById(R.id.cv_progress_description);
        // The add order fixes each card's mode index: 0 metro, 1 encicla, 2 bus, 3 walk, following
        // the view ids.
        transportCards = new ArrayList<>();
        transportCards.add(findViewById(R.id.cv_metro));
        transportCards.add(findViewById(R.id.cv_encicla));
        transportCards.add(findViewById(R.id.cv_bus));
        transportCards.add(findViewById(R.id.cv_walk));

        // Every visible label here is looked up through TranslationDAO, using the string resource
        // as the lookup code.
        startLabel.setText(TranslationDAO.getInstance().getTextByCode(getResources().getString(R.string.start)));
        startSearchText.setHint(
                TranslationDAO.getInstance().getTextByCode(getResources().getString(R.string.search_here))
        );
        finishLabel.setText(TranslationDAO.getInstance().getTextByCode(getResources().getString(R.string.finish)));
        endSearchText.setHint(
                TranslationDAO.getInstance().getTextByCode(getResources().getString(R.string.search_here))
        );

        // Buscar ubicación
        searchView.setQueryHint(TranslationDAO.getInstance().getTextByCode(getResources().getString(R.string.search_here)));

        // Seleccionar la ubicación en el mapa
        selectLocationLabel.setText(TranslationDAO.getInstance().getTextByCode(getResources().getString(R.string.select_location_map)));
        selectButton.setText(TranslationDAO.getInstance().getTextByCode(getResources().getString(R.string.accept)));

        // Calculando viaje/ruta
        progressDescription.setText(TranslationDAO.getInstance().getTextByCode(getResources().getString(R.string.calculating_trip)));

    }

    private void setupMap() {
        // Starts from an OpenStreetMap basemap at the given latitude and longitude with level of
        // detail 12.
        map = new ArcGISMap(
                Basemap.Type.OPEN_STREET_MAP,
                6.25184,
                -75.56359,
                12
        );
        // The location display is fetched again and stopped before the map is set, as in
        // bindViews.
        locationDisplay = mapView.getLocationDisplay();
        locationDisplay.stop();
        // The listener is registered before setMap, so the load that setting the map starts is
        // observed. Location work waits until the map has loaded.
        map.addLoadStatusChangedListener(loadStatusChangedEvent -> {
            if (loadStatusChangedEvent.getNewLoadStatus() == LoadStatus.LOADED && !mapLoaded) {
                mapLoaded = true;
                setupLocationReceiver();
                checkLocationPermission();
            }
        });
        mapView.setMap(map);
        // One callout is shared by every map tap; MapTouchListener replaces its location and
        // content on each identify.
        callout = mapView.getCallout();
        addFeatureLayers();
        setupLocationListener();
        setupTouchListener();
    }

    private void setupLocationReceiver() {
        // The receiver holds this listener statically; onDestroy clears it. When GPS comes back
        // on, showingSearchResult is cleared, so the next fix can recenter the map and relabel the
        // start field.
        GpsLocationReceiver.setListener(() -> {
            if (AppUtils.isGpsEnabled(this)) {
                showingSearchResult = false;
                startLocationUpdates();
            } else {
                locationDisplay.stop();
            }
        });
    }

    private void addFeatureLayers() {
        for (EFeatureLayersConfig layerConfig : layerConfigs) {
            // Each layer URL is looked up in the config store by the string of the config's
            // feature-layer resource. An empty URL skips that layer, so the map gets only layers
            // that have a stored URL.
            String serviceLayerUrl = ArcgisConfigStore.getInstance().getMessage(
                    getString(layerConfig.getFeatureLayer())
            );
            if (!serviceLayerUrl.isEmpty()) {
                ServiceFeatureTable serviceFeatureTable = new ServiceFeatureTable(serviceLayerUrl);
                FeatureLayer featureLayer = new FeatureLayer(serviceFeatureTable);
                // Selected features, set by MapTouchListener after a tap, are drawn dark gray at
                // width 5.
                featureLayer.setSelectionColor(Color.DKGRAY);
                featureLayer.setSelectionWidth(5);
                featureLayer.setVisible(layerConfig.isVisible());
                map.getOperationalLayers().add(featureLayer);
            }
        }
    }

    private void setupLocationListener() {
        locationDisplay.addLocationChangedListener(locationChangedEvent -> {
            try {
                // Only the first fix, and only when no searched start is shown, centres the map at
                // scale 8000 and labels the start field as the user's location. Every later fix
                // just updates currentLocation for route requests.
                if (!locationCentered && !showingSearchResult) {
                    mapView.setViewpointCenterAsync(locationChangedEvent.getLocation().getPosition(), 8000);
                    showYourLocationLabel();
                    locationCentered = true;
                    currentLocation = locationChangedEvent.getLocation().getPosition();
                } else {
                    currentLocation = locationChangedEvent.getLocation().getPosition();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(logTag, "loadLocationChangedListener", e);
            }
        });
    }

    private void setupClickListeners() {
        endSearchText.setOnClickListener(view -> {
            selectingSource = false;
            // Opens the search with the end field's current text, so editing resumes from the
            // previous destination.
            focusSearchWithText(endSearchText.getText().toString());
        });

        startSearchText.setOnClickListener(view -> {
            selectingSource = true;
            // While the start follows the device, the start field shows the your-location label,
            // so the search opens empty instead of with that label.
            focusSearchWithText(locationCentered ? "" : startSearchText.getText().toString());
        });

        suggestionsBackButton.setOnClickListener(view -> {
            // First press only hides the keyboard and clears focus; a press with no focus goes
            // through onBackPressed, which then leaves search mode.
            if (searchFocused) {
                searchView.clearFocus();
            } else {
                onBackPressed();
            }
        });

        for (int i = 0; i < transportCards.size(); i++) {
            // The loop variable is copied so each lambda captures its own card position.
            int index = i;
            transportCards.get(i).setOnClickListener(view -> selectTravelMode(index));
        }
    }

    private void setupSearchFocusListener() {
        searchView.setOnQueryTextFocusChangeListener((view, hasFocus) -> {
            // Gaining focus enters search mode; losing focus only records the state, and search
            // mode is left by submit, back or the menu setup.
            searchFocused = hasFocus;
            if (hasFocus) {
                setSearchMode(true);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchListener() {
        mapView.setOnTouchListener(new MapTouchListener(this, mapView));
    }

    private void initGeocoders() {
        // One locator serves suggestions, forward geocoding and reverse geocoding; it is loaded
        // lazily in geocodeAddress and reverseGeocode.
        locatorTask = new LocatorTask("https://geocode.arcgis.com/arcgis/rest/services/World/GeocodeServer");
        suggestParameters = new SuggestParameters();
        // Suggestions are capped at 10 and forward geocoding at one result, restricted to country
        // code COL; both result types request the LongLabel attribute that showGeocodeResult shows
        // in the search fields.
        suggestParameters.setMaxResults(10);
        suggestParameters.setCountryCode("COL");
        geocodeParameters = new GeocodeParameters();
        geocodeParameters.getResultAttributeNames().add("LongLabel");
        geocodeParameters.setMaxResults(1);
        geocodeParameters.setCountryCode("COL");
        reverseGeocodeParameters = new ReverseGeocodeParameters();
        reverseGeocodeParameters.getResultAttributeNames().add("LongLabel");
        // Reverse-geocoded locations come back in WGS84 (WKID 4326).
        reverseGeocodeParameters.setOutputSpatialReference(SpatialReference.create(4326));
        reverseGeocodeParameters.setMaxResults(1);
    }

    private void inflateAttributesView() {
        // Inflated once with no parent and reused as the callout content for every tapped feature.
        attributesView = LayoutInflater.from(this).inflate(R.layout.template_arcis_attributes, null);
    }

    private void loadPinSymbol() {
        try {
            // Only a bitmap drawable can be cast here; if the resource is missing, pinSymbol stays
            // null.
            BitmapDrawable pin = (BitmapDrawable) ContextCompat.getDrawable(this, R.drawable.pin);

            if (pin == null) {
                return;
            }

            // Blocks the UI thread until the symbol is created; any interruption or execution
            // failure is logged and leaves pinSymbol null.
            pinSymbol = PictureMarkerSymbol.createAsync(pin).get();
            pinSymbol.setWidth(19f);
            pinSymbol.setHeight(72f);
        } catch (InterruptedException | ExecutionException e) {
            Log.e(logTag, "Picture Marker Symbol error: " + e.getMessage());
        }
    }

    private void setupSuggestions() {
        suggestionsController = new SuggestionsController(this);
        // The controller owns the adapter and its data; loadSuggestions pushes results through
        // setData, and clicks come back through onSuggestionClick.
        suggestionsList.setAdapter(suggestionsController.getAdapter());
        suggestionsList.setLayoutManager(new LinearLayoutManager(this));
        suggestionsList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    private void setupSearchView() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Every keystroke starts a new suggestion request; returning false leaves default
                // handling in place.
                loadSuggestions(query);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                searchView.clearFocus();
                String location = query;
                // The region suffix is appended unless already present, compared
                // case-insensitively. For example, "Parque" becomes "Parque, ANTIOQUIA", while
                // "Calle 10, antioquia" is sent unchanged.
                if (!query.toLowerCase().contains(", ANTIOQUIA".toLowerCase())) {
                    location = location.concat(", ANTIOQUIA");
                }
                geocodeAddress(location);
                return true;
            }
        });
        // Elevation is set only on API levels that support it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            suggestionsLayout.setElevation(AppUtils.dipToPixels(this, 4));
        }
    }

    private void setupSlidingPanel() {
        // Lets the panel scroll the route-steps list instead of dragging the panel while the list
        // is scrolled.
        slidingPanel.setScrollableView(routeStepsFragment.getRouteStepsView());
        slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // Slide offset runs from 0 collapsed to 1 expanded, so the arrow turns from 0 to
                // 180 degrees; halfway, 0.5, gives 90.
                routeStepsFragment.setArrowRotation(slideOffset * 180);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
                                            SlidingUpPanelLayout.PanelState newState) {
            }
        });
    }

    // Location / network
    private void checkLocationPermission() {
        // If the permission is already held, the GPS check runs at once; otherwise the result
        // returns in onRequestPermissionsResult with code 101.
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            ensureLocationEnabled();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                            android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION},
                    101);
        }
    }

    private void startLocationUpdates() {
        locationDisplay.startAsync();
    }

    private void ensureLocationEnabled() {
        // With GPS off, the user is sent to the system location settings; when GPS comes back, the
        // GpsLocationReceiver listener restarts updates.
        if (AppUtils.isGpsEnabled(this)) {
            startLocationUpdates();
        } else {
            DialogUtils.showAlertDialog(this, TranslationDAO.getInstance().getTextByCode(getResources().getString(R.string.gps_disenabled)),
                    TranslationDAO.getInstance().getTextByCode(getString(R.string.accept)),
                    (dialogInterface, i) -> startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        }
    }

    private void ensureNetworkAndLoad() {
        if (AppUtils.isNetworkConnected(this)) {
            // The map view is shown before the config request; whether the request succeeds or
            // fails, setupMap runs from its callback.
            mapView.setVisibility(View.VISIBLE);
            // The layer URLs come from the backend and are stored before setupMap builds the
            // layers from them. Without them the map still opens, with the layers stored before.
            new MetroApiClient().getArcgisMobileConfig(this, args -> {
                ArcgisConfigStore.getInstance().saveConfigurations((Map) args[0]);
                setupMap();
            }, args -> setupMap());
        } else {
            // When offline, the dialog offers a retry, which runs this method again, or an exit
            // through onBackPressed.
            DialogUtils.showAlertDialogWithCancel(
                    this,
                    false,
                    TranslationDAO.getInstance().getTextByCode(getString(R.string.check_connection)),
                    TranslationDAO.getInstance().getTextByCode(getString(R.string.try_again)),
                    (dialog, which) -> {
                        ensureNetworkAndLoad();
                        dialog.dismiss();
                    },
                    TranslationDAO.getInstance().getTextByCode(getString(R.string.exit)),
                    (dialog, which) -> {
                        dialog.dismiss();
                        onBackPressed();
                    });
        }

    }

    private void focusSearchWithText(String text) {
        // setSearchMode(false) makes the search view non-focusable, so focusability is restored
        // first. The focus request then fires the focus listener, which enters search mode.
        searchView.setFocusable(true);
        searchView.requestFocusFromTouch();
        // Setting the query without submitting triggers onQueryTextChange, so suggestions for the
        // preset text load at once.
        searchView.setQuery(text, false);
        InputMethodManager inputMethodManager =(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void showErrorToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // Every error path ends the loading state here, which also re-enables touches.
        setLoading(false);
    }

    private void clearSelectionAndCallout() {
        // Clears the highlight left by a previous tap on every feature layer, then hides any open
        // callout.
        for (Layer layer : map.getOperationalLayers()) {
            if (layer instanceof FeatureLayer) {
                ((FeatureLayer) layer).clearSelection();
            }
        }
        if (callout.isShowing()) {
            callout.dismiss();
        }
    }

    // UI Click handlers
    public void cancelSelectLocationOnMap(View view) {
        // Leaves map-pick mode: feature layers return to their configured visibility and the
        // crosshair and pick card are hidden.
        toggleFeatureLayers(true);
        searchLocationIcon.setVisibility(View.GONE);
        selectLocationCard.setVisibility(View.GONE);
        // With no complete route, the location button drops back to its base position; with both
        // ends set, the route panel is restored to the height startSelectionProcessTextView took
        // away.
        if (sourcePoint == null || targetPoint == null) {
            myLocationButton.animate().translationY(0).start();
        } else {
            slidingPanel.setPanelHeight(getResources().getDimensionPixelSize(R.dimen.route_detail_heigth));
        }
    }

    public void selectLocationOnMap(View view) {
        // The pick target is the map view's centre pixel; for example, a 1080 by 1920 view gives
        // the screen point (540, 960), which is converted to a map location and reverse geocoded.
        int x = mapView.getWidth() / 2;
        int y = mapView.getHeight() / 2;
        android.graphics.Point screenPoint = new android.graphics.Point(x, y);
        Point mapPoint = mapView.screenToLocation(screenPoint);
        reverseGeocode(mapPoint);
    }

    /**
     * Enters map-pick mode for whichever end selectingSource names. The location button is raised
     * by the route panel height and feature layers are hidden, so taps on the map are not covered.
     */
    public void startSelectionProcessTextView(View view) {
        searchView.clearFocus();
        setSearchMode(false);
        int message = selectingSource ? R.string.locate_source_point : R.string.locate_target_point;
        locatePointText.setText(TranslationDAO.getInstance().getTextByCode(getString(message)));
        searchLocationIcon.setVisibility(View.VISIBLE);
        selectLocationCard.setVisibility(View.VISIBLE);
        int locationTranslation = -getResources().getDimensionPixelSize(R.dimen.route_detail_heigth);
        myLocationButton.animate().translationY(locationTranslation).start();
        toggleFeatureLayers(false);
        // The panel is folded to zero only when it shows a route at full detail height;
        // cancelSelectLocationOnMap restores it.
        if (slidingPanel.getPanelHeight() == getResources().getDimensionPixelSize(R.dimen.route_detail_heigth)) {
            slidingPanel.setPanelHeight(0);
        }
    }

    public void zoomToMyLocation(View view) {
        try {
            // Recenter mode pans the map back to the device position and keeps following it.
            locationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.RECENTER);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(logTag, "zoomToMyLocation", e);
        }
    }

    private void loadSuggestions(final String query) {
        // A blank query makes the suggestion card invisible through alpha 0 and empties the list,
        // without any request.
        if (!query.trim().equals("")) {
            String location = query;
            if (!query.toLowerCase().contains(", ANTIOQUIA".toLowerCase())) {
                location = location.concat(", ANTIOQUIA");
            }
            ListenableFuture<List<SuggestResult>> suggestListenableFuture = locatorTask.suggestAsync(location, suggestParameters);
            suggestListenableFuture.addDoneListener(() -> {
                try {
                    List<SuggestResult> results = suggestListenableFuture.get();
                    // The card is shown only when at least one suggestion came back; a null or
                    // empty list leaves it at alpha 0, and either way the controller gets the
                    // results.
                    float alpha = (results != null && results.size() > 0) ? 1 : 0;
                    suggestionsCard.setAlpha(alpha);
                    suggestionsController.setData(results);
                } catch (Exception e) {
                    Log.e(logTag, "Geocode suggestion error: " + e.getMessage());
                }
            });
        } else {
            suggestionsCard.setAlpha(0);
            suggestionsController.setData(null);
        }
    }

    // RouteStepsFragment.RouteStepsFragmentListener
    @Override
    public void onGoToProfile() {
        Intent intent = new Intent(this, MProfileActivity.class);
        // The profile screen gets the date and time formats from the config passed in the launch
        // intent; request code 100 marks the result.
        intent.putExtra("DATE_FORMAT", appConfig.getDateFormat());
        intent.putExtra("TIME_FORMAT", appConfig.getTimeFormat());
        intent.putExtra("SHOW_BACK", true);
        this.startActivityForResult(intent, 100);
    }

    @Override
    public void onCloseRoute() {
        // Resets to the no-route state: the panel is hidden, the overlay is cleared and its two
        // placeholder slots are restored for the next pins.
        setRouteLayoutVisible(false);
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        routeOverlay.getGraphics().clear();
        routeOverlay.getGraphics().add(new Graphic());
        routeOverlay.getGraphics().add(new Graphic());
        // The start field keeps the your-location label while the start follows the device; a
        // searched start is cleared with the end.
        if (!locationCentered) {
            startSearchText.setText("");
        }
        endSearchText.setText("");
        sourcePoint = null;
        targetPoint = null;
        toggleFeatureLayers(true);
    }

    @Override
    public void onSeeCivicaLocations() {
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        // Centres on the trip start at scale 9000 and makes the civica layer visible with its menu
        // item checked.
        mapView.setViewpointCenterAsync(sourcePoint, 9000);
        syncCivicaLayerMenu();
    }

    @Override
    public void onRouteStepSelected(Object obj) {
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        try {
            // The step geometry is turned back into JSON and parsed as a polyline in the route's
            // spatial reference, so the map can zoom to that step's extent over one second.
            String geometry = JsonUtils.toJson(obj);
            Geometry polyline = (Polyline) Geometry.fromJson(geometry, routeSpatialRef);
            Viewpoint viewpoint = new Viewpoint(polyline.getExtent());
            mapView.setViewpointAsync(viewpoint, 1f);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e(logTag, "viewPoint", e);
        }
    }

    // Transportation mode
    private void selectTravelMode(int index) {
        if (selectedModeIndex != index) {
            selectedModeIndex = index;
            // Changing the mode highlights only the chosen card with a gray background and 8dp
            // elevation, resets the others to transparent and 0dp, and recalculates the route if
            // both ends exist.
            travelImpedance = EImpedances.values()[index];
            for (int i = 0; i < transportCards.size(); i++) {
                CardView card = transportCards.get(i);
                int color = index == i ? android.R.color.darker_gray : android.R.color.transparent;
                int elevation = index == i ? R.dimen.size_8dp : R.dimen.size_0dp;
                card.setCardBackgroundColor(getResources().getColor(color));
                card.setCardElevation(getResources().getDimension(elevation));
            }
            updateRouteIfReady();
        }
    }

    private void updateRouteIfReady() {
        // A live-location start is refreshed to the newest fix, so mode changes and new
        // destinations route from where the device is now.
        if (locationCentered) {
            sourcePoint = currentLocation;
        }
        if (sourcePoint != null && targetPoint != null) {
            requestRoute();
        }
    }

    // Route / map visuals
    private void requestRoute() {

        // Touches stay disabled until drawRoute or showRouteError ends the loading state.
        setLoading(true);
        progressCard.setVisibility(View.VISIBLE);
        // Each endpoint is sent in Web Mercator; a point whose WKID is not 3857 is converted
        // first. The field texts go along as location names.
        final Point pointSource = sourcePoint.getSpatialReference().getWkid() != 3857 ?
                toWebMercator(sourcePoint) : sourcePoint;
        final Point pointTarget = targetPoint.getSpatialReference().getWkid() != 3857 ?
                toWebMercator(targetPoint) : targetPoint;

        Log.d(logTag, "getRouteFromService - pointSource" + pointSource);
        Log.d(logTag, "getRouteFromService - pointTarget" + pointTarget);

        ArcgisLocation fromLocation = new ArcgisLocation(
                pointSource.getX(),
                pointSource.getY(),
                startSearchText.getText().toString()
        );
        ArcgisLocation toLocation = new ArcgisLocation(
                pointTarget.getX(),
                pointTarget.getY(),
                endSearchText.getText().toString()
        );

        RouteArcgisRequest data = new RouteArcgisRequest(fromLocation, toLocation);
        // The impedance's value, chosen through the transport cards, tells the backend which
        // travel mode to route with.
        data.setTravelMode(travelImpedance.getValue());
        new MetroApiClient().getRoute(
                this,
                data,
                object -> {
                    // Success and error callbacks both hide the calculating card before rendering
                    // or reporting.
                    progressCard.setVisibility(View.GONE);
                    drawRoute((RouteArcgisResponse) object[0]);
                },
                objectError -> {
                    progressCard.setVisibility(View.GONE);
                    showRouteError(objectError);
                }
        );
    }

    private Point toWebMercator(Point point) {
        // The point's Y is read as latitude and its X as longitude; for example, x = -75.5 and y =
        // 6.2 make the string "6.2,-75.5". The result is in WKID 102100, the Web Mercator
        // reference.
        return CoordinateFormatter.fromLatitudeLongitude(point.getY() + "," + point.getX(),
                SpatialReference.create(102100));
    }

    private void showRouteError(Object[] objectError) {
        // The translated generic error is replaced by the server's message only when the first
        // error argument is a DefaultError with non-empty text.
        String message = TranslationDAO.getInstance().getTextByCode(getString(R.string.global_error));
        if (objectError != null && objectError.length > 0 && objectError[0] instanceof DefaultError) {
            DefaultError error = (DefaultError) objectError[0];
            String messageError = error.getMessage();
            if (messageError != null && !messageError.isEmpty()) {
                message = messageError;
            }
        }
        showErrorToast(message);
    }

    private void setRouteLayoutVisible(boolean enabled) {
        if (enabled) {
            // The location button is raised by exactly the panel height, so it sits above the
            // visible route summary; hiding the panel puts it back at 0.
            slidingPanel.setPanelHeight(getResources().getDimensionPixelSize(R.dimen.route_detail_heigth));
            int locationTranslation = -getResources().getDimensionPixelSize(R.dimen.route_detail_heigth);
            myLocationButton.animate().translationY(locationTranslation).start();
        } else {
            slidingPanel.setPanelHeight(0);
            myLocationButton.animate().translationY(0).start();
        }
    }

    private void toggleFeatureLayers(final boolean redraw) {
        // With redraw true, each layer returns to its configured default; with false, every layer
        // is hidden. The menu check marks follow in either case. Each index has its own try, so
        // one failure does not stop the rest.
        for (int i = 0; i < layerConfigs.length; i++) {
            try {
                MenuItem item = optionsMenu.getItem(i);
                boolean visible = redraw && layerConfigs[i].isVisible();
                map.getOperationalLayers().get(i).setVisible(visible);
                item.setChecked(visible);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(logTag, "changeFeaturesVisibility", e);
            }
        }
    }

    private void setSearchMode(boolean enabled) {
        // The location button is hidden while searching and shown otherwise.
        setMyLocationVisible(!enabled);
        searchActive = enabled;
        ConstraintSet constraintSet = new ConstraintSet();
        // The current layout constraints are copied, so only the suggestions layout's top
        // constraint changes.
        constraintSet.clone(container);
        if (enabled) {
            // Pinning the suggestions layout's top to the container's top opens the search
            // overlay.
            constraintSet.connect(suggestionsLayout.getId(), ConstraintSet.TOP, container.getId(), ConstraintSet.TOP);
        } else {
            searchView.setFocusable(false);
            constraintSet.clear(R.id.ll_suggests, ConstraintSet.TOP);
            // The transition starts before applyTo, so detaching the suggestions layout animates;
            // entering search mode applies without animation.
            TransitionManager.beginDelayedTransition(container);
        }
        constraintSet.applyTo(container);
    }

    // SuggestionListener
    @Override
    public void onSuggestionClick(String selectedSuggestion) {
        // Submitting with the query runs onQueryTextSubmit, so a chosen suggestion is geocoded
        // like typed text.
        searchView.setQuery(selectedSuggestion,true);
    }

    public void geocodeAddress(final String address) {
        // Search mode is closed before any lookup.
        setSearchMode(false);
        if (address != null && !address.trim().isEmpty()) {
            setLoading(true);
            // A done-loading listener is registered before loadAsync so the geocode runs once the
            // locator is ready. If loading fails, an error is shown and the locator retries. A null
            // or blank address only leaves search mode and never shows the spinner.
            locatorTask.addDoneLoadingListener(() -> {
                if (locatorTask.getLoadStatus() == LoadStatus.LOADED) {
                    ListenableFuture<List<GeocodeResult>> geocodeResultListenableFuture = locatorTask.geocodeAsync(address, geocodeParameters);
                    geocodeResultListenableFuture.addDoneListener(() -> {
                        try {
                            List<GeocodeResult> geocodeResultList = geocodeResultListenableFuture.get();
                            // Only the first result is used, matching the one-result limit; an
                            // empty list reports that the location was not found.
                            if (geocodeResultList.size() > 0) {
                                GeocodeResult geocodeResult = geocodeResultList.get(0);
                                showGeocodeResult(geocodeResult, null);
                            } else {
                                showErrorRes(R.string.not_possible_find_location);
                            }
                        } catch (InterruptedException | ExecutionException e) {
                            showErrorRes(R.string.global_error);
                            Log.e(logTag, "geocodeResultListenableFuture.addDoneListener", e);
                        }
                    });
                } else {
                    // The locator did not load: the search fails now and the next one uses the
                    // reload started here.
                    showErrorRes(R.string.global_error);
                    locatorTask.retryLoadAsync();
                }
            });
            locatorTask.loadAsync();
        }
    }

    private void showErrorRes(int errorMessage) {
        showErrorToast(TranslationDAO.getInstance().getTextByCode(getString(errorMessage)));
    }

    /**
     * The menu is rebuilt from the configs: each item uses its config index as group, id and
     * order, and its starting check mark is the config's default visibility.
     */
    private void populateMenu(final Menu menu) {
        menu.clear();
        for (int i = 0; i < layerConfigs.length; i++) {
            EFeatureLayersConfig layerConfig = layerConfigs[i];
            MenuItem item = menu.add(i, i, i, TranslationDAO.getInstance().getTextByCode(getString(layerConfig.getName())));
            item.setCheckable(true);
            item.setChecked(layerConfig.isVisible());
        }
    }

    private void setMyLocationVisible(boolean isVisible) {
        if (isVisible) {
            myLocationButton.show();
        } else {
            myLocationButton.hide();
        }
    }

    private void syncCivicaLayerMenu() {
        for (int i = 0; i < layerConfigs.length; i++) {
            // Finds the civica config's index and checks its menu item and shows the operational
            // layer at that same index.
            if (EFeatureLayersConfig.CIVICA_LOCATIONS == layerConfigs[i]) {
                optionsMenu.getItem(i).setChecked(true);
                map.getOperationalLayers().get(i).setVisible(true);
            }
        }
    }

    private void setLoading(boolean enabled) {
        // Touches are disabled for the whole screen while loading, so the user cannot start
        // another action before the current one ends.
        AppUtils.setTouchEnabled(this, !enabled);
        if (enabled) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void openStationPictures(String codStation, String stationName) {
        // The station code and name come from the COD_ESTACION and NOMBRE attributes of the tapped
        // feature.
        Intent intent = new Intent(this, StationPicturesActivity.class);
        intent.putExtra("COD_ESTACION", codStation);
        intent.putExtra("NOMBRE", stationName);
        startActivity(intent);
    }

    private void showGeocodeResult(GeocodeResult geocodeResult, Point geometry) {
        // Ends loading and closes map-pick mode if it is still open, which covers results that
        // arrive through typed search.
        setLoading(false);
        if (searchLocationIcon.getVisibility() == View.VISIBLE) {
            searchLocationIcon.setVisibility(View.GONE);
            selectLocationCard.setVisibility(View.GONE);
        }
        // A null geometry means a forward-search result, placed at the geocoder's display
        // location. Reverse geocoding passes the picked point, so the pin stays where the user
        // aimed.
        if (geometry == null) {
            geometry = geocodeResult.getDisplayLocation();
        }
        Log.d(logTag, "displaySearchResult " + geometry);
        Graphic graphic = new Graphic(geometry, geocodeResult.getAttributes(), pinSymbol);
        Envelope envelope = geocodeResult.getExtent();
        // The map zooms to the result's extent only when the geocoder returned one.
        if (envelope != null) {
            Viewpoint viewpoint = new Viewpoint(geocodeResult.getExtent());
            mapView.setViewpointAsync(viewpoint, 1f);
        }
        int graphicIndex = 0;
        String locationDescription = (String) geocodeResult.getAttributes().get("LongLabel");
        // A picked start stops following the device and blocks later recentering. The result goes
        // into slot 0 for the start or slot 1 for the end, and updateRouteIfReady then requests a
        // route if the other end is already set.
        if (selectingSource) {
            locationCentered = false;
            showingSearchResult = true;
            startSearchText.setText(locationDescription);
            sourcePoint = geometry;
            graphicIndex = 0;
        } else {
            endSearchText.setText(locationDescription);
            targetPoint = geometry;
            graphicIndex = 1;
        }
        routeOverlay.getGraphics().set(graphicIndex, graphic);
        updateRouteIfReady();
    }

    private void reverseGeocode(final Point point) {
        setLoading(true);
        // Same load-then-query order as geocodeAddress; if the locator fails to load, only a
        // reload is started here and no result follows.
        locatorTask.addDoneLoadingListener(() -> {
            if (locatorTask.getLoadStatus() == LoadStatus.LOADED) {
                final ListenableFuture<List<GeocodeResult>> listListenableFuture = locatorTask.reverseGeocodeAsync(point, reverseGeocodeParameters);
                listListenableFuture.addDoneListener(() -> {
                    try {
                        List<GeocodeResult> results = listListenableFuture.get();
                        if (results.size() > 0) {
                            // map-pick mode is closed before the result is shown, restoring layers
                            // and the location button or route panel.
                            cancelSelectLocationOnMap(null);
                            GeocodeResult result = results.get(0);
                            showGeocodeResult(result, point);
                        } else {
                            showErrorRes(R.string.not_possible_find_location);
                        }
                    } catch (InterruptedException | ExecutionException e) {
                        showErrorRes(R.string.global_error);
                        Log.e(logTag, "geocodeResultListenableFuture.addDoneListener", e);
                    }
                });
            } else {
                locatorTask.retryLoadAsync();
            }
        });
        locatorTask.loadAsync();
    }

    private void drawRoute(RouteArcgisResponse routeResponse) {
        setLoading(false);
        // The overlay is rebuilt from scratch: both pins go back to indexes 0 and 1, and the route
        // lines are added after them.
        drawEndpoints();
        // Only the response's WKID is used, and the same reference serves the extent and every
        // feature geometry.
        routeSpatialRef = SpatialReference.create(routeResponse.getSpatialReference().getWkid());
        RouteExtent routeExtent = routeResponse.getExtent();
        if (routeExtent != null) {
            Envelope envelope = new Envelope(routeExtent.getXmin(), routeExtent.getYmin(),
                    routeExtent.getXmax(), routeExtent.getYmax(), routeSpatialRef);

            Viewpoint viewpoint = new Viewpoint(envelope);
            mapView.setViewpointAsync(viewpoint, 1f);
        }
        List<RouteFeature> features = routeResponse.getFeatures();
        for (RouteFeature feature : features) {
            try {
                String path = JsonUtils.toJson(feature.getGeometry());
                Polyline polyline = (Polyline) Geometry.fromJson(path, routeSpatialRef);
                // Each feature carries its own line style. Style must name a
                // SimpleLineSymbol.Style constant such as SOLID, Color must be readable by
                // Color.parseColor, for example "#FF0000", and Width must be a Double. A feature
                // that fails any of these, or its geometry, is logged and skipped, and the rest
                // are still drawn.
                String styleString = (String) feature.getAttributes().get("Style");
                String colorString = (String) feature.getAttributes().get("Color");
                Double width = (Double) feature.getAttributes().get("Width");
                SimpleLineSymbol lineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.valueOf(styleString),
                        Color.parseColor(colorString), width.floatValue());
                Graphic graphic = new Graphic(polyline, lineSymbol);
                routeOverlay.getGraphics().add(graphic);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(logTag, "loadRoute", e);
            }
        }
        // With the route drawn, the panel opens at route height, the fragment lists the steps and
        // the feature layers are hidden so they do not cover the route.
        setRouteLayoutVisible(true);
        routeStepsFragment.showRoute(routeResponse);
        toggleFeatureLayers(false);
    }

    private void showYourLocationLabel() {
        startSearchText.setText(TranslationDAO.getInstance().getTextByCode(getResources().getString(R.string.your_location)));
    }

    private void drawEndpoints() {
        // Clearing removes the placeholders, earlier pins and any previous route lines; the pins
        // are re-added in start-then-end order to keep their slot indexes.
        routeOverlay.getGraphics().clear();

        Graphic sourcePin = new Graphic(sourcePoint, pinSymbol);
        routeOverlay.getGraphics().add(sourcePin);

        Graphic targetPin = new Graphic(targetPoint, pinSymbol);
        routeOverlay.getGraphics().add(targetPin);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The up arrow sends android.R.id.home, which onOptionsItemSelected routes to
            // onBackPressed.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Each press undoes one layer of state, checked in this order: open callout, keyboard
        // focus, search overlay, expanded or anchored panel, shown route, map-pick mode. The
        // activity closes only when none applies.
        if (callout != null && callout.isShowing()) {
            callout.dismiss();
        } else if (searchActive && searchFocused) {
            searchView.clearFocus();
        } else if (searchActive) {
            setSearchMode(false);
            searchView.setQuery("",false);
            suggestionsController.setData(null);
        } else if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                || slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED) {
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (slidingPanel.getPanelHeight() != 0) {
            onCloseRoute();
        } else if (searchLocationIcon.getVisibility() == View.VISIBLE) {
            cancelSelectLocationOnMap(null);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Handles single taps on the map; pans, zooms and other gestures keep the default handling of
     * the base listener.
     */
    private class MapTouchListener extends DefaultMapViewOnTouchListener {

        MapTouchListener(Context context, MapView mapView) {
            super(context, mapView);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Log.i(logTag, "onSingleTapConfirmed");
            android.graphics.Point screenPt = new android.graphics.Point((int) e.getX(), (int) e.getY());
            // The tapped map location is kept as the callout anchor and the point to centre on.
            final Point clickPoint = mMapView.screenToLocation(screenPt);

            // Identifies within 10 pixels, without popups, with at most one element per layer. The
            // earlier selection and callout are cleared right after the request starts, before
            // results arrive.
            ListenableFuture<List<IdentifyLayerResult>> identifyFuture = mMapView.identifyLayersAsync(screenPt, 10, false, 1);
            clearSelectionAndCallout();

            identifyFuture.addDoneListener(() -> {
                try {
                    List<IdentifyLayerResult> identifyLayerResults = identifyFuture.get();
                    String data = "";
                    String codStation = "";
                    String name = "";
                    if (identifyLayerResults.size() > 0) {
                        // Only the first layer's result is used, and its features are highlighted
                        // when that layer is a feature layer.
                        IdentifyLayerResult result = identifyLayerResults.get(0);
                        FeatureLayer featureLayer = null;

                        if (result.getLayerContent() instanceof FeatureLayer) {
                            featureLayer = (FeatureLayer) result.getLayerContent();
                        }

                        final Iterator<GeoElement> iterator = result.getElements().iterator();
                        while (iterator.hasNext()) {
                            GeoElement element = iterator.next();
                            if (element instanceof Feature) {
                                Feature feature = (Feature) element;
                                Map<String, Object> attributes = feature.getAttributes();
                                for (String key : attributes.keySet()) {
                                    // Attributes whose key EFeaturesAttributes knows are left out;
                                    // the rest become "key: value" lines, with calendar values
                                    // written as day-month-year, for example 05-Mar-1999 in US
                                    // month names.
                                    if (!EFeaturesAttributes.existKey(key)) {
                                        Object value = attributes.get(key);
                                        if (value instanceof GregorianCalendar) {
                                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                                            value = dateFormat.format(((GregorianCalendar) value).getTime());
                                        }
                                        data = data.concat(key + ": " + value + "\n");
                                    }
                                }
                                if (featureLayer != null) {
                                    featureLayer.selectFeature(feature);
                                }
                                Object codigo = attributes.get("COD_ESTACION");
                                // A string station code shows the pictures button for that
                                // station; features without one leave the code empty and the
                                // button hidden.
                                if (codigo instanceof String) {
                                    codStation = (String) codigo;
                                    name = (String) attributes.get("NOMBRE");
                                }
                            }
                        }
                    }
                    // Nothing to show means no callout, and the map does not move.
                    if (data.isEmpty()) {
                        return;
                    }
                    TextView textView = attributesView.findViewById(R.id.tv_description);
                    textView.setSingleLine(false);
                    textView.setVerticalScrollBarEnabled(true);
                    textView.setMovementMethod(new ScrollingMovementMethod());
                    textView.setText(data);
                    Button seePictures = attributesView.findViewById(R.id.btn_see_pictures);
                    seePictures.setText(TranslationDAO.getInstance().getTextByCode(getString(R.string.see_images)));
                    seePictures.setVisibility(codStation.isEmpty() ? View.GONE : View.VISIBLE);
                    String finalCodStation = codStation;
                    String finalName = name;
                    seePictures.setOnClickListener(view -> {
                        openStationPictures(finalCodStation, finalName);
                    });
                    // Centres on the tap over 200 milliseconds, then anchors the shared callout
                    // there with the refreshed attributes view.
                    mMapView.setViewpointGeometryAsync(clickPoint, 200);
                    callout.setLocation(clickPoint);
                    callout.setContent(attributesView);
                    callout.show();
                } catch (InterruptedException | ExecutionException e1) {
                    Log.e(logTag, "identifyFuture.addDoneListener", e1);
                }
            });
            // Returning true consumes the tap, so no other tap handling runs for it.
            return true;
        }
    }
}
