/*
 * Exercises the metro map screen: its ArcGIS map of configured feature layers, place search for
 * the trip's start and end, and picking a point on the map. It also covers GPS recentring, trip
 * planning with time, fare and steps, station callouts and pictures, and how back unwinds each
 * open layer. Every test starts with open, which sets the activity field that all helpers read
 * through. Map positions are projected to WGS84 (wkid 4326) so they can be compared as latitude
 * and longitude. Robolectric does not draw, so settle steps frames by hand where a layout pass, a
 * tap timeout or the panel's slide matters.
 */
package co.gov.lantera.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.cydemex.mobile.dto.AppConfig;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.glide.slider.library.SliderLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import co.gov.lantera.R;
import co.gov.lantera.ServerTest;
import co.gov.lantera.models.RouteFeature;
import co.gov.lantera.views.controllers.RouteStepsController;
import cydemex.com.forms.ui.MProfileActivity;

public class MetroLinesActivityTest extends ServerTest {

    /**
     * The full label a search for this place resolves to; trip uses it as the start.
     */
    private static final String BERRIO = "Parque Berrío, Medellín, Antioquia, COL";

    /**
     * Assigned only by open, so every test must call open before any helper.
     */
    private MetroLinesActivity activity;

    @Test
    public void mapOpensOnMedellinWithOneToggleableLayerPerConfiguredUrl() throws Exception {
        open("usuario@metro.example", "Usuario2024");
        ArcGISMap map = mapView().getMap();
        // One operational layer per configured URL, ten in all, each of which must have finished
        // loading.
        assertEquals(10, map.getOperationalLayers().size());
        assertTrue(map.getOperationalLayers().stream()
                .allMatch(l -> ((FeatureLayer) l).getFeatureTable().getLoadStatus() == LoadStatus.LOADED));
        // Index 3 is the Cívica points layer, and the toolbar menu item with id 3 toggles it, so
        // layer index and menu id line up.
        assertEquals("http://127.0.0.1:8089/arcgis/civica_locations",
                ((FeatureLayer) map.getOperationalLayers().get(3)).getFeatureTable().getUri());
        Point center = mapCenter();
        // The default viewpoint; a tolerance of 1e-4 degrees of latitude is about 11 m.
        assertEquals(6.25184, center.getY(), 1e-4);
        assertEquals(-75.56359, center.getX(), 1e-4);

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(10, toolbar.getMenu().size());
        Layer civica = map.getOperationalLayers().get(3);
        assertFalse(civica.isVisible());
        toolbar.getMenu().performIdentifierAction(3, 0);
        assertTrue(civica.isVisible());
        assertTrue(toolbar.getMenu().getItem(3).isChecked());
    }

    @Test
    public void typingSuggestsPlacesAndATappedSuggestionIsPinnedAsTheStart() throws Exception {
        open("usuario@metro.example", "Usuario2024");
        click(R.id.tv_search_start);
        SearchView searchView = activity.findViewById(R.id.sv_search);
        searchView.setQuery("parque", false);
        RecyclerView suggestions = activity.findViewById(R.id.rv_suggestions);
        // The stub answers "parque" with five suggestions, and they arrive asynchronously.
        waitUntil(() -> suggestions.getAdapter().getItemCount() == 5);
        // Settling lets the list lay out its rows, so findViewByPosition returns a view rather
        // than null.
        settle();
        TextView explora = (TextView) suggestions.getLayoutManager().findViewByPosition(3);
        assertEquals("Parque Explora, Medellín, Antioquia, COL", explora.getText().toString());
        explora.performClick();
        waitUntil(() -> text(R.id.tv_search_start).equals("Parque Explora, Medellín, Antioquia, COL"));
        // Graphic 0 of the overlay is the start pin; it is projected from the map's spatial
        // reference to latitude and longitude.
        Point pin = (Point) GeometryEngine.project(overlay().getGraphics().get(0).getGeometry(), SpatialReference.create(4326));
        assertEquals(6.271, pin.getY(), 1e-3);
        // The map recentres on the new pin as well.
        assertEquals(6.271, mapCenter().getY(), 1e-3);
        // Choosing a start leaves the end empty, so no trip is planned yet.
        assertTrue(text(R.id.tv_search_end).isEmpty());
    }

    @Test
    public void aPlacePickedOnTheMapBecomesTheEndAndTheTripRuns() throws Exception {
        open("usuario@metro.example", "Usuario2024");
        search(R.id.tv_search_start, "Parque Berrío");
        click(R.id.tv_search_end);
        click(R.id.tv_select_location_in_map);
        // Map-pick mode shows the centre-marker card and hides layer 0 so the marker is not
        // covered.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_select_location).getVisibility());
        assertFalse(mapView().getMap().getOperationalLayers().get(0).isVisible());
        // Moving the viewpoint to a scale of 8000 stands in for the user's panning; the button
        // picks whatever lies under the centre.
        mapView().setViewpointCenterAsync(new Point(-75.5786, 6.2368, SpatialReference.create(4326)), 8000);
        click(R.id.btn_select_location);
        // The picked point comes back as a place label in the end field. With both ends now set,
        // the trip is planned.
        waitUntil(() -> text(R.id.tv_search_end).equals("Pueblito Paisa, Medellín, Antioquia, COL"));
        assertEquals(View.GONE, activity.findViewById(R.id.cv_select_location).getVisibility());
        // The panel gets a height above zero only once a route is shown.
        waitUntil(() -> panel().getPanelHeight() > 0);
        assertTrue(steps().getAdapter().getItemCount() > 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_fare).getVisibility());
    }

    @Test
    public void myLocationAsksToTurnOnGpsAndRecentresOnTheFixOnceItIsOn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Permissions are granted but GPS is off, so opening the screen asks the user to turn it
        // on.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        open("usuario@metro.example", "Usuario2024");
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // The positive button opens the system location-source settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // With GPS still off, the broadcast and a fresh fix leave the map on the default centre.
        // Only after GPS is enabled and announced does the map move to the fix.
        activity.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        shadowOf(locationManager).simulateLocation(fix(6.2088, -75.5676));
        settle();
        assertEquals(6.25184, mapCenter().getY(), 1e-4);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        activity.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        settle();
        assertEquals(6.2088, mapCenter().getY(), 1e-4);
        // After panning away, the my-location button brings the map back to the last fix.
        mapView().setViewpointCenterAsync(new Point(-75.6, 6.3, SpatialReference.create(4326)));
        click(R.id.my_location);
        assertEquals(6.2088, mapCenter().getY(), 1e-4);
    }

    @Test
    public void tripBetweenTwoTypedPlacesShowsTimeFareAndStepsInTheChosenMode() throws Exception {
        open("usuario@metro.example", "Usuario2024");
        trip(BERRIO, "Universidad de Antioquia");
        // The summary reads as "time (distance)".
        assertTrue(text(R.id.tv_time_distance_route).matches(".+ \\(.+\\)"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_fare).getVisibility());
        assertEquals("Estudiante", text(R.id.tv_civica_profile));
        // Fare and balance are shown with a dot as the thousands separator.
        assertTrue(text(R.id.tv_fare).contains("1.650"));
        assertTrue(text(R.id.tv_balance).contains("15.400"));
        // Here the balance of 15.400 covers the fare of 1.650, so the hint towards Cívica points
        // stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_civica_locations).getVisibility());
        // One row per step and a closing line; one drawn feature per step after the two pins.
        int rows = steps().getAdapter().getItemCount();
        // For example, 5 rows mean 4 steps, so the overlay holds 2 pins plus 4 step graphics, 6 in
        // all.
        assertEquals(2 + rows - 1, overlay().getGraphics().size());
        // Layer 0 stays hidden while a route is on screen and comes back when the route is closed.
        assertFalse(mapView().getMap().getOperationalLayers().get(0).isVisible());

        click(R.id.cv_walk);
        // Walk mode replans the trip; a walking trip has one step plus the closing row.
        waitUntil(() -> steps().getAdapter().getItemCount() == 2);
        settle();
        // Tapping the first step moves the map to its graphic, which is overlay index 2, the first
        // after the two pins.
        steps().getLayoutManager().findViewByPosition(0).performClick();
        Point stepCenter = overlay().getGraphics().get(2).getGeometry().getExtent().getCenter();
        Point center = mapView().screenToLocation(new android.graphics.Point(mapView().getWidth() / 2, mapView().getHeight() / 2));
        // Compared in the map's own units with a tolerance of 1, since no projection is applied
        // here.
        assertEquals(stepCenter.getX(), center.getX(), 1);
        assertEquals(stepCenter.getY(), center.getY(), 1);

        // Closing the route empties the end field, drops the panel to zero height and shows layer
        // 0 again.
        click(R.id.ib_close_route);
        assertEquals(0, panel().getPanelHeight());
        assertTrue(text(R.id.tv_search_end).isEmpty());
        assertTrue(mapView().getMap().getOperationalLayers().get(0).isVisible());
    }

    @Test
    public void aTappedStationShowsItsAttributesAndOpensItsPictures() throws Exception {
        open("usuario@metro.example", "Usuario2024");
        tapStation("NIQ");
        View seePictures = activity.findViewById(R.id.btn_see_pictures);
        assertTrue(((TextView) activity.findViewById(R.id.tv_description)).getText().toString().contains("NOMBRE: Niquía"));
        // The description lists attributes as "NAME: value" but leaves out the station code.
        assertFalse(((TextView) activity.findViewById(R.id.tv_description)).getText().toString().contains("COD_ESTACION"));
        assertEquals(View.VISIBLE, seePictures.getVisibility());
        seePictures.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The station code travels to the pictures screen as an extra, and the station's name
        // becomes its title.
        assertEquals("NIQ", intent.getStringExtra("COD_ESTACION"));
        StationPicturesActivity pictures = Robolectric.buildActivity(StationPicturesActivity.class, intent).setup().get();
        SliderLayout slider = pictures.findViewById(R.id.slider);
        // The slider's child 1 holds the slides; this station has two pictures.
        waitUntil(() -> slider.getChildAt(1) instanceof android.view.ViewGroup
                && ((android.view.ViewGroup) slider.getChildAt(1)).getChildCount() == 2);
        assertEquals("Niquía", pictures.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void aStationWithoutPicturesOnlyShowsAToast() throws Exception {
        open("usuario@metro.example", "Usuario2024");
        // Built by hand because no map tap is needed. PAB has no pictures, so only a toast appears
        // and the slider stays empty.
        Intent intent = new Intent(activity, StationPicturesActivity.class)
                .putExtra("COD_ESTACION", "PAB").putExtra("NOMBRE", "Parque Berrío");
        StationPicturesActivity pictures = Robolectric.buildActivity(StationPicturesActivity.class, intent).setup().get();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        SliderLayout slider = pictures.findViewById(R.id.slider);
        assertEquals(0, ((android.view.ViewGroup) slider.getChildAt(1)).getChildCount());
    }

    @Test
    public void backClosesOneLayerAtATime() throws Exception {
        open("usuario@metro.example", "Usuario2024");
        tapStation("SAA");
        // The first back only dismisses the station callout.
        activity.onBackPressed();
        assertFalse(mapView().getCallout().isShowing());

        click(R.id.tv_search_start);
        SearchView searchView = activity.findViewById(R.id.sv_search);
        assertTrue(searchView.hasFocus());
        // Back first clears the search focus while my-location stays hidden. A second back
        // restores the button.
        activity.onBackPressed();
        assertFalse(searchView.hasFocus());
        assertTrue(myLocation().isOrWillBeHidden());
        activity.onBackPressed();
        assertTrue(myLocation().isOrWillBeShown());

        trip(BERRIO, "Universidad de Antioquia");
        panel().setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        settle();
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel().getPanelState());
        // With a route open, back first collapses an expanded panel and keeps the route. The next
        // back removes the route.
        activity.onBackPressed();
        settle();
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, panel().getPanelState());
        assertNotEquals(0, panel().getPanelHeight());
        activity.onBackPressed();
        assertEquals(0, panel().getPanelHeight());

        // The panel must finish its slide before map-pick mode is entered.
        settle();
        click(R.id.tv_select_location_in_map);
        // Back leaves map-pick mode by hiding the centre marker without finishing the activity;
        // only the following back finishes it.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.iv_search_location).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void balanceBelowTheFareIsRedAndLeadsToTheCivicaPoints() throws Exception {
        open("abuelo@metro.example", "Abuelo2024");
        trip(BERRIO, "Universidad de Antioquia");
        assertEquals("Adulto mayor", text(R.id.tv_civica_profile));
        TextView balance = activity.findViewById(R.id.tv_balance);
        // A balance below the fare is drawn in the platform's light red.
        assertEquals(activity.getResources().getColor(android.R.color.holo_red_light), balance.getCurrentTextColor());
        // The card was read at 12:30 in the afternoon.
        String noon = new SimpleDateFormat("dd/MM/yyyy - hh:mm a", new Locale("es", "CO"))
                .format(new GregorianCalendar(2025, 2, 8, 12, 30).getTime());
        // The expected text is built with the same pattern and the Colombian Spanish locale, so
        // the am/pm wording matches what the screen writes.
        assertEquals(noon, text(R.id.tv_date_balance));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_civica_locations).getVisibility());
        // The button gives the same result as the menu: layer 3 becomes visible and menu item 3 is
        // checked.
        click(R.id.btn_civica_locations);
        assertTrue(mapView().getMap().getOperationalLayers().get(3).isVisible());
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().getItem(3).isChecked());
    }

    @Test
    public void withoutACardProfileTheFareBlockLeadsToTheProfile() throws Exception {
        open("operador@metro.example", "Operador2024");
        trip(BERRIO, "Universidad de Antioquia");
        // This account has no card profile, so the fare block is replaced by a block that leads to
        // profile setup.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_setup_civica).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_fare).getVisibility());
        click(R.id.btn_go_profile);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MProfileActivity.class.getName(), intent.getComponent().getClassName());
        // The profile screen receives the date format that open put in the AppConfig.
        assertEquals("dd/MM/yyyy", intent.getStringExtra("DATE_FORMAT"));
    }

    @Test
    public void aRouteTheServerCannotPlanShowsItsMessage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        open("usuario@metro.example", "Usuario2024");
        // The device is in Bogotá, far beyond the longest trip the planner takes.
        shadowOf(locationManager).simulateLocation(fix(4.6097, -74.0817));
        settle();
        search(R.id.tv_search_end, "Universidad de Antioquia");
        // The planner's refusal reaches the user as a toast, and no route panel opens.
        waitUntil(() -> "No fue posible encontrar una ruta".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, panel().getPanelHeight());
    }

    @Test
    public void aStepWithoutItsGeometryIsLeftOutAndTheLaterStepsShow() {
        // The controller is built on its own with a no-op geometry callback, so no activity is
        // needed.
        RouteStepsController controller = new RouteStepsController(geometry -> { });
        List<Map<String, String>> steps = new ArrayList<>();
        List<RouteFeature> features = new ArrayList<>();
        for (String stage : new String[]{"1", "2", "3"}) {
            Map<String, String> step = new HashMap<>();
            step.put("Etapa", stage);
            step.put("SourceName", "Streets");
            steps.add(step);
            // Only stages 2 and 3 get a feature with a matching Etapa; stage 1 has none.
            if (!stage.equals("1")) {
                RouteFeature feature = new RouteFeature();
                feature.setAttributes(Map.of("Etapa", stage, "Color", "#1F6FB5"));
                features.add(feature);
            }
        }
        controller.setData(steps, features);
        // Idling lets the adapter apply the data set before it is counted.
        idle();
        // Steps 2 and 3 and the closing line.
        assertEquals(3, controller.getAdapter().getItemCount());
    }

    // Helpers

    private void trip(String start, String end) throws Exception {
        // Fills the start and then the end. The trip is planned once both are set, which shows as
        // a panel height above zero.
        search(R.id.tv_search_start, start);
        search(R.id.tv_search_end, end);
        waitUntil(() -> panel().getPanelHeight() > 0);
        settle();
    }

    private void search(int field, String place) throws Exception {
        click(field);
        ((SearchView) activity.findViewById(R.id.sv_search)).setQuery(place, true);
        // The field ends up holding the resolved full label, so only the part before the first
        // comma is compared. For example, "Parque Berrío" matches the BERRIO label.
        waitUntil(() -> text(field).startsWith(place.split(",")[0]));
    }

    private void tapStation(String code) throws Exception {
        FeatureLayer stations = (FeatureLayer) mapView().getMap().getOperationalLayers().get(2);
        // Layer 2 holds the stations; get throws if no feature carries the given code.
        Feature station = stations.getFeatureTable().getFeatures().stream()
                .filter(f -> code.equals(f.getAttributes().get("COD_ESTACION"))).findFirst().get();
        // Converts the station's map point to screen pixels and sends a down and an up event 50 ms
        // apart at that spot, a tap the map view can resolve to the feature.
        android.graphics.Point at = mapView().locationToScreen((Point) station.getGeometry());
        long now = SystemClock.uptimeMillis();
        mapView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        mapView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        // Settling lets the tap timeout pass so the tap is recognised before the callout is
        // awaited.
        settle();
        waitUntil(() -> mapView().getCallout().isShowing());
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /**
     * Lets a second pass on the main looper: layout frames, tap timeouts and the panel's slide,
     * which draw passes would step (Robolectric does not draw).
     */
    private void settle() {
        // Sixty frames of 16 ms are about one second of looper time; computeScroll advances the
        // panel's slide one step per frame.
        for (int frame = 0; frame < 60; frame++) {
            idleFor(Duration.ofMillis(16));
            panel().computeScroll();
        }
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private MapView mapView() {
        return activity.findViewById(R.id.mapView);
    }

    private Point mapCenter() {
        // The screen centre is turned into a map location and then projected to latitude and
        // longitude.
        return (Point) GeometryEngine.project(mapView().screenToLocation(
                new android.graphics.Point(mapView().getWidth() / 2, mapView().getHeight() / 2)), SpatialReference.create(4326));
    }

    private GraphicsOverlay overlay() {
        // Overlay 0 holds the pins first and then the route graphics.
        return mapView().getGraphicsOverlays().get(0);
    }

    private SlidingUpPanelLayout panel() {
        return activity.findViewById(R.id.sliding);
    }

    private RecyclerView steps() {
        return activity.findViewById(R.id.rv_route_steps);
    }

    private com.google.android.material.floatingactionbutton.FloatingActionButton myLocation() {
        return activity.findViewById(R.id.my_location);
    }

    private void open(String mail, String password) throws Exception {
        storeToken(mail, password);
        AppConfig config = new AppConfig();
        // The date format is set so the profile test can check that it is forwarded.
        config.setDateFormat("dd/MM/yyyy");
        config.setTimeFormat("HH:mm");
        Intent intent = new Intent(context(), MetroLinesActivity.class)
                .putExtra("User", currentUser()).putExtra("Config", config);
        activity = Robolectric.buildActivity(MetroLinesActivity.class, intent).setup().get();
        // Any status other than LOADING ends the wait, so a layer that failed does not block open;
        // the first test checks for LOADED itself.
        waitUntil(() -> mapView().getMap() != null && mapView().getMap().getOperationalLayers().stream()
                .allMatch(l -> ((FeatureLayer) l).getFeatureTable().getLoadStatus() != LoadStatus.LOADING));
    }
}
