/*
 * Tests the next-trains screen: the station picker, finding the nearest station from a location
 * fix, and arrival times per platform. It also covers wagon occupancy icons that change after a
 * rider's report. The rest checks how the periodic refresh behaves when fewer trains are left,
 * when the server stops and after the screen is destroyed. The tests set the clock with at, drive
 * refreshes with refreshUntil, and stop and restart the stub server on port 8089 to make a refresh
 * fail.
 */
package co.gov.lantera.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.remote.SessionApi;
import co.gov.lantera.R;
import co.gov.lantera.models.ReportTrainState;
import co.gov.lantera.network.MetroApiClient;
import stubserver.StubServer;

public class NextTrainsActivityTest extends StationScreenTest {

    private static int icon(LinearLayout wagons, int index) {
        // Identifies a wagon's icon by the drawable resource it was created from.
        return shadowOf(((ImageView) wagons.getChildAt(index)).getDrawable()).getCreatedFromResId();
    }

    /** Picks the station in row 6 of the picker and returns its platform B card once it shows. */
    private static View pickStationSix(NextTrainsActivity screen) throws InterruptedException {
        // The picker dialog exists only once the station list has loaded.
        waitUntil(() -> screen.stationDialog != null);
        screen.findViewById(R.id.tv_select_station).performClick();
        // Position 6 and id 6 select that row just as a tap on it would.
        screen.stationDialog.getListView().performItemClick(null, 6, 6);
        View platform = screen.findViewById(R.id.cv_platform_b_trains);
        waitUntil(() -> platform.getVisibility() == View.VISIBLE);
        return platform;
    }

    @Test
    public void nearestStationShowsItsTrainsAndTheReportedOccupancy() throws Exception {
        NextTrainsActivity screen = Robolectric.buildActivity(NextTrainsActivity.class).setup().get();
        waitUntil(() -> screen.stationDialog != null);
        screen.findViewById(R.id.tv_select_station).performClick();
        ListView picker = screen.stationDialog.getListView();
        // The adapter's view for row 9 carries its line's colour, here line B's.
        TextView sanJavier = (TextView) picker.getAdapter().getView(9, null, picker);
        assertEquals("San Javier", sanJavier.getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.line_b_background), sanJavier.getCurrentTextColor());
        screen.stationDialog.dismiss();

        // Asking for the nearest station and then supplying this fix resolves to San Antonio on
        // line A.
        screen.findViewById(R.id.tv_near_station).performClick();
        fixAt(6.247, -75.57);
        waitUntil(() -> "Línea A".equals(text(screen, R.id.tv_line)));
        assertEquals("San Antonio", text(screen, R.id.tv_near_station));
        // The line colour comes from the server's hex string.
        assertEquals(Color.parseColor("#1F6FB5"), ((TextView) screen.findViewById(R.id.tv_line)).getCurrentTextColor());
        assertEquals("Hacia La Estrella", text(screen, R.id.tv_platform_b_destination));
        // A train under a minute away is shown in words; later trains are shown in minutes.
        assertEquals("Menos de un minuto", text(screen, R.id.tv_next_b));
        assertEquals("5 min", text(screen, R.id.tv_arriving_b));
        assertEquals("Hacia Niquía", text(screen, R.id.tv_platform_a_destination));
        LinearLayout wagons = screen.findViewById(R.id.ll_occupation_b);
        assertEquals(6, wagons.getChildCount());
        // The report below names wagon 1, and the icon that turns red is the one at index 5.
        assertEquals(R.drawable.ic_green_wagon_right, icon(wagons, 5));

        // A rider on the train 15 s away reports its first wagon without quota.
        ReportTrainState report = new ReportTrainState();
        report.setIdTrain("A1-20250310-0745");
        report.setStation("SAA");
        report.setWagon(1);
        // Occupation 3 is the level drawn as a red wagon.
        report.setOccupation(3);
        report.setIdUser(new SessionApi().getSession(app).getUser().getId());
        boolean[] sent = {false};
        // The report goes straight to the API, not through the screen, so the screen only shows it
        // after a later refresh.
        new MetroApiClient().sendOccupancyReport(app, report, 0, args -> sent[0] = true, null);
        waitUntil(() -> sent[0]);
        refreshUntil(() -> icon(wagons, 5) == R.drawable.ic_red_wagon_right);

        screen.findViewById(R.id.btn_go_occupation_report).performClick();
        // peek leaves the started intent queued rather than consuming it.
        assertEquals(ReportTrainStateAcivity.class.getName(),
                shadowOf(screen).peekNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rowsHiddenForAShortListShowAgainWhenTrainsReturn() throws Exception {
        // Late in the evening this station has too few trains left to fill a third row, so the row
        // is hidden. Once the clock is set to the morning, a refresh brings it back.
        at(23, 8, 0);
        NextTrainsActivity screen = Robolectric.buildActivity(NextTrainsActivity.class).setup().get();
        pickStationSix(screen);
        View third = screen.findViewById(R.id.tv_third_b);
        assertEquals(View.GONE, third.getVisibility());

        at(8, 0, 45);
        refreshUntil(() -> third.getVisibility() == View.VISIBLE);
    }

    @Test
    public void platformsComeBackAfterAFailedRefresh() throws Exception {
        NextTrainsActivity screen = Robolectric.buildActivity(NextTrainsActivity.class).setup().get();
        View platform = pickStationSix(screen);

        // With the server down the refresh fails and the platform card is hidden.
        server.stop();
        refreshUntil(() -> platform.getVisibility() == View.GONE);
        // Restarted on the same port the app sends its requests to, so a later refresh succeeds
        // and shows the platform again.
        server = StubServer.start(8089);
        at(8, 0, 45);
        refreshUntil(() -> platform.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aClosedScreenNoLongerRefreshes() throws Exception {
        ActivityController<NextTrainsActivity> controller = Robolectric.buildActivity(NextTrainsActivity.class).setup();
        NextTrainsActivity screen = controller.get();
        View platform = pickStationSix(screen);

        // After destroy no refresh may run. Five seconds of idle time with the server down would
        // otherwise fail a refresh and hide the card.
        controller.pause().stop().destroy();
        // A refresh now would fail and hide the platforms.
        server.stop();
        idleFor(Duration.ofSeconds(5));
        awaitNextTrainsAnswer();
        // The card is still visible, so no refresh ran after the screen was destroyed.
        assertEquals(View.VISIBLE, platform.getVisibility());
        // The server is running again for the rest of the run.
        server = StubServer.start(8089);
    }
}
