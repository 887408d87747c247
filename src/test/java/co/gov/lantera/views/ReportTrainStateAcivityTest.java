/*
 * Exercises the train-report screen under Robolectric against the stub server. Each test launches
 * the activity, feeds it a simulated GPS fix through fixAt and waits until the screen names the
 * station. It then picks a platform and a wagon and watches the report button while `at` moves the
 * stub server's clock. Sign-in, location permissions, ArcGIS layer URLs and the default clock all
 * come from StationScreenTest's @Before, so every test starts from the same state. refreshUntil
 * lets the screen's periodic polls run until the expected state appears, which is how
 * timing-dependent visibility is observed without fixed sleeps.
 */
package co.gov.lantera.views;

import static android.location.LocationManager.GPS_PROVIDER;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import co.gov.lantera.R;
import co.gov.lantera.models.NextTrainsResponse;
import co.gov.lantera.network.MetroApiClient;
import co.gov.lantera.utils.ArcgisConfigStore;
import stubserver.StubServer;

public class ReportTrainStateAcivityTest extends StationScreenTest {

    /** San Antonio, where line A (SAA) and line B (SAB) meet. */
    private static final double SAN_ANTONIO_LAT = 6.247, SAN_ANTONIO_LON = -75.57;
    /** About 40 m south of a station: 100 m from its platform points. */
    private static final double SOUTH = 0.00036;

    /**
     * Returns View.VISIBLE, INVISIBLE or GONE, so callers compare against those constants
     * directly.
     */
    private static int visibility(ReportTrainStateAcivity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    /**
     * Index is the child position in the wagon row counted from the left, while wagons are
     * numbered from the right. With six wagons, child 3 is wagon 3, child 1 is wagon 5 and child 5
     * is wagon 1.
     */
    private static View wagonChild(ReportTrainStateAcivity screen, int index) {
        return ((LinearLayout) screen.findViewById(R.id.ll_vagones)).getChildAt(index);
    }

    /**
     * The activity is set up before the fix is simulated, so the fix reaches a running screen. The
     * wait is on the station label because the station lookup answers asynchronously and only then
     * fills it.
     */
    private ReportTrainStateAcivity openAt(double latitude, double longitude, String station) throws Exception {
        ReportTrainStateAcivity screen = Robolectric.buildActivity(ReportTrainStateAcivity.class).setup().get();
        fixAt(latitude, longitude);
        waitUntil(() -> station.equals(text(screen, R.id.tv_station)));
        return screen;
    }

    @Test
    public void reportFromThePlatformIsStoredForTheTrain() throws Exception {
        ReportTrainStateAcivity screen = openAt(SAN_ANTONIO_LAT, SAN_ANTONIO_LON, "San Antonio");
        // Choosing a platform is what triggers the wagon preselection; before this click the
        // approximate-wagon hint is not expected.
        screen.findViewById(R.id.rb_platform_a).performClick();
        // 60 m from the platform points: wagon 3 (of six, numbered from the right) is preselected.
        waitUntil(() -> visibility(screen, R.id.tv_approximate_vagon) == View.VISIBLE);
        // The preselected wagon is the only one at full opacity; the others are dimmed to 0.4, as
        // child 0 shows.
        assertEquals("3", ((TextView) wagonChild(screen, 3).findViewById(R.id.tv_vagon_number)).getText().toString());
        assertEquals(1f, wagonChild(screen, 3).getAlpha(), 0);
        assertEquals(0.4f, wagonChild(screen, 0).getAlpha(), 0);

        // The report button appears only after a poll finds a train close enough, so the refreshes
        // must run first.
        refreshUntil(() -> visibility(screen, R.id.btn_report) == View.VISIBLE);
        // An occupancy choice is made before sending; the sent report carries it.
        screen.findViewById(R.id.tv_without_occupancy).performClick();
        screen.findViewById(R.id.btn_report).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("¡Gracias por tu reporte!", ShadowToast.getTextOfLatestToast());
        // A successful report both shows the thanks toast and closes the screen.
        assertTrue(screen.isFinishing());

        // One-element array, so the callback lambda can store the answer.
        NextTrainsResponse[] trains = new NextTrainsResponse[1];
        // Reads the platform back from the stub server to prove the report was stored, not just
        // acknowledged.
        new MetroApiClient().getNextTrains(app, "SAA", args -> trains[0] = (NextTrainsResponse) args[0], null);
        waitUntil(() -> trains[0] != null);
        // One entry per wagon: the reported slot reads 3 while the five others stay at 1.
        assertArrayEquals(new int[]{1, 1, 3, 1, 1, 1}, trains[0].getPlatformA().getTrains().get(0).getOccupation());
    }

    @Test
    public void awayFromStationsOrAtADisabledOneNothingCanBeReported() throws Exception {
        ReportTrainStateAcivity screen = Robolectric.buildActivity(ReportTrainStateAcivity.class).setup().get();
        // A fix far from every station makes the screen show the not-in-station message.
        fixAt(6.20, -75.50);
        waitUntil(() -> visibility(screen, R.id.tv_is_not_in_station) == View.VISIBLE);
        assertEquals("No estás en una estación", text(screen, R.id.tv_is_not_in_station));
        // This fix lands at a station where the feature is switched off; the message then names
        // the station instead.
        fixAt(6.25, -75.5683);
        waitUntil(() -> "Parque Berrío: función deshabilitada para esta estación".equals(text(screen, R.id.tv_is_not_in_station)));
        // With reporting disabled, no direction can be chosen.
        assertEquals(View.GONE, visibility(screen, R.id.rg_directions));
        // The next-trains shortcut still works; peekNextStartedActivity inspects the intent
        // without consuming it.
        screen.findViewById(R.id.btn_go_next_trains).performClick();
        assertEquals(NextTrainsActivity.class.getName(),
                shadowOf(screen).peekNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reportIsOpenOnlyWithin30SecondsOrWhileTheTrainStands() throws Exception {
        ReportTrainStateAcivity screen = openAt(SAN_ANTONIO_LAT, SAN_ANTONIO_LON, "San Antonio");
        screen.findViewById(R.id.rb_platform_a).performClick();
        waitUntil(() -> visibility(screen, R.id.tv_approximate_vagon) == View.VISIBLE);
        // The 08:01 train toward La Estrella is 30 s, then 31 s away, then standing ("???").
        int[][] times = {{8, 0, 30}, {8, 0, 29}, {8, 1, 5}};
        // Expected report-button visibility for each clock time in the same row order. 08:00:30
        // leaves the train 30 s away and open; 08:00:29 leaves 31 s and closed; 08:01:05 finds it
        // standing and open.
        int[] report = {View.VISIBLE, View.GONE, View.VISIBLE};
        for (int i = 0; i < times.length; i++) {
            // Moving the server clock changes only what the next poll returns, so the loop waits
            // for a refresh rather than asserting at once.
            at(times[i][0], times[i][1], times[i][2]);
            // Copied into an effectively final local so the lambda can capture it.
            int expected = report[i];
            refreshUntil(() -> visibility(screen, R.id.btn_report) == expected);
            // The train-state text is shown exactly when the report button is hidden, and the
            // other way round.
            assertEquals(expected == View.GONE ? View.VISIBLE : View.GONE, visibility(screen, R.id.tv_train_state));
        }
    }

    @Test
    public void pollingGoesOnAfterAFailedRequestAndEndsWithTheScreen() throws Exception {
        // The controller is kept so the lifecycle can later be driven to destroy.
        ActivityController<ReportTrainStateAcivity> controller = Robolectric.buildActivity(ReportTrainStateAcivity.class).setup();
        ReportTrainStateAcivity screen = controller.get();
        fixAt(SAN_ANTONIO_LAT, SAN_ANTONIO_LON);
        waitUntil(() -> "San Antonio".equals(text(screen, R.id.tv_station)));
        screen.findViewById(R.id.rb_platform_a).performClick();
        waitUntil(() -> visibility(screen, R.id.tv_approximate_vagon) == View.VISIBLE);
        refreshUntil(() -> visibility(screen, R.id.btn_report) == View.VISIBLE);

        // One poll fails; the next ones find the train 31 s away.
        server.stop();
        // Waits until the failed poll has been logged under the app-name tag, proving a failure
        // happened before the server comes back.
        refreshUntil(() -> !ShadowLog.getLogsForTag(app.getString(R.string.app_name)).isEmpty());
        // Restarted on the same port, so the client's configured address works again.
        server = StubServer.start(8089);
        // The button can only turn GONE if polling resumed after the failure and saw the new 31 s
        // gap.
        at(8, 0, 29);
        refreshUntil(() -> visibility(screen, R.id.btn_report) == View.GONE);

        // Closed while a poll is answered, the screen polls no more.
        idleFor(Duration.ofSeconds(5));
        // Destroying while a request may be in flight checks that a late answer no longer drives
        // the screen.
        controller.pause().stop().destroy();
        // The stub server answers one at a time, so this also flushes whatever the screen sent
        // before it was destroyed.
        awaitNextTrainsAnswer();
        // At 08:00:45 the train is 15 s away, inside the 30 s window. Any poll after destroy would
        // make the button visible again, so the final GONE proves polling stopped.
        at(8, 0, 45);
        // Idling a full 5 s refresh period gives any surviving poll the chance to fire.
        idleFor(Duration.ofSeconds(5));
        awaitNextTrainsAnswer();
        assertEquals(View.GONE, visibility(screen, R.id.btn_report));
    }

    @Test
    public void reportClosesWhenNoTrainIsLeftOnThePlatform() throws Exception {
        ReportTrainStateAcivity screen = openAt(SAN_ANTONIO_LAT, SAN_ANTONIO_LON, "San Antonio");
        screen.findViewById(R.id.rb_platform_a).performClick();
        waitUntil(() -> visibility(screen, R.id.tv_approximate_vagon) == View.VISIBLE);
        refreshUntil(() -> visibility(screen, R.id.btn_report) == View.VISIBLE);
        // After the last train of the day.
        at(23, 59, 0);
        refreshUntil(() -> visibility(screen, R.id.btn_report) == View.GONE);
    }

    @Test
    public void stationsAreStillDetectedAfterAFailedQuery() throws Exception {
        // The activity is built before the server stops, so its first nearby-stations query is the
        // one that fails.
        ReportTrainStateAcivity screen = Robolectric.buildActivity(ReportTrainStateAcivity.class).setup().get();
        // The nearby-stations query fails.
        server.stop();
        fixAt(SAN_ANTONIO_LAT, SAN_ANTONIO_LON);
        // A GPS listener still being registered shows the screen kept listening after the failed
        // query.
        waitUntil(() -> !locations.getLocationUpdateListeners(GPS_PROVIDER).isEmpty());
        server = StubServer.start(8089);
        // The clock is reset after the restart so the later polls see a fixed time.
        at(8, 0, 45);

        // The platforms' layer no longer answers, so the station lookup fails.
        Map<String, String> layers = new HashMap<>();
        // Fetches the current layer map so only one URL needs changing; the raw-typed args value
        // is cast unchecked.
        new MetroApiClient().getArcgisMobileConfig(app, args -> layers.putAll((Map<String, String>) args[0]), null);
        waitUntil(() -> !layers.isEmpty());
        layers.put("ref_stations_url_arcgis_map", layers.get("ref_stations_url_arcgis_map") + "-retired");
        // Saved into the shared store, so the screen's next lookup reads the altered URL.
        ArcgisConfigStore.getInstance().saveConfigurations(layers);
        fixAt(SAN_ANTONIO_LAT, SAN_ANTONIO_LON);
        // Both the station name and a still-registered GPS listener are required, so the screen
        // must keep detecting after the failed lookup.
        waitUntil(() -> "San Antonio".equals(text(screen, R.id.tv_station))
                && !locations.getLocationUpdateListeners(GPS_PROVIDER).isEmpty());
    }

    @Test
    public void reportAfterChoosingSabAtSanAntonioIsSentForSab() throws Exception {
        // The clock is set before opening so the screen's first poll already uses this time.
        at(8, 5, 45);
        ReportTrainStateAcivity screen = openAt(SAN_ANTONIO_LAT, SAN_ANTONIO_LON, "San Antonio");
        // At this interchange the two platform buttons are labelled by direction, and an extra
        // option selects line B.
        assertEquals("La Estrella", text(screen, R.id.rb_platform_a));
        assertEquals("Niquía", text(screen, R.id.rb_platform_b));
        assertEquals(View.VISIBLE, visibility(screen, R.id.rb_platform_sab));
        screen.findViewById(R.id.rb_platform_sab).performClick();
        // Line B trains have three wagons.
        assertEquals(View.GONE, wagonChild(screen, 2).getVisibility());
        // Child 5 is wagon 1, which is still shown for a three-wagon train.
        wagonChild(screen, 5).performClick();
        refreshUntil(() -> visibility(screen, R.id.btn_report) == View.VISIBLE);
        screen.findViewById(R.id.tv_with_occupancy).performClick();
        screen.findViewById(R.id.btn_report).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("¡Gracias por tu reporte!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void endStationsPreselectTheirOnlyDirectionAndTheNearestWagonWithinTheLinesReach() throws Exception {
        // 100 m from the platform points is beyond line B's 75 and within line A's 150.
        ReportTrainStateAcivity javier = openAt(6.2566 - SOUTH, -75.6134, "San Javier");
        // Waiting for the GPS listener makes sure the screen has finished reacting to the fix
        // before its checked state is read.
        waitUntil(() -> !locations.getLocationUpdateListeners(GPS_PROVIDER).isEmpty());
        // An end station has one direction only, so it is checked for the user and the other
        // button is hidden.
        assertTrue(((RadioButton) javier.findViewById(R.id.rb_platform_b)).isChecked());
        assertEquals("San Antonio", text(javier, R.id.rb_platform_b));
        assertEquals(View.GONE, visibility(javier, R.id.rb_platform_a));
        assertEquals(View.VISIBLE, visibility(javier, R.id.ll_vagones));
        // The wagon row shows but nothing is preselected, because 100 m exceeds line B's 75 m
        // reach.
        assertEquals(View.GONE, visibility(javier, R.id.tv_approximate_vagon));
        assertEquals(View.GONE, visibility(javier, R.id.cl_occupancy_level));

        ReportTrainStateAcivity niquia = openAt(6.3377 - SOUTH, -75.5444, "Niquía");
        assertTrue(((RadioButton) niquia.findViewById(R.id.rb_platform_a)).isChecked());
        assertEquals(View.GONE, visibility(niquia, R.id.rb_platform_b));
        // At 100 m, inside line A's 150 m reach, the approximate wagon is preselected.
        waitUntil(() -> visibility(niquia, R.id.tv_approximate_vagon) == View.VISIBLE);
        // Band 100–125 is wagon 5, the second child from the left.
        assertEquals(1f, wagonChild(niquia, 1).getAlpha(), 0);
        assertEquals(0.4f, wagonChild(niquia, 0).getAlpha(), 0);

        // This end station is also detected at its exact coordinates, and its single direction is
        // likewise prechecked.
        ReportTrainStateAcivity estrella = openAt(6.1526, -75.6264, "La Estrella");
        assertTrue(((RadioButton) estrella.findViewById(R.id.rb_platform_b)).isChecked());
        assertEquals(View.GONE, visibility(estrella, R.id.rb_platform_a));
    }
}
