/*
 * Drives the home screen against the stub server. openHome signs each role in through Splash, and
 * the tests then read which cards show, the line status strip built from the status request, and
 * the screens the cards start. The strip's rows are added as the status answer arrives, so tests
 * wait for two rows. The later tests stop the server to see the strip hide on a failed refresh,
 * and pause the screen to show that no refresh runs until it is resumed.
 */
package co.gov.lantera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydemex.mobile.dto.Communication;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import co.gov.lantera.network.MetroApiClient;

import co.gov.lantera.views.CivicaActivity;
import co.gov.lantera.views.IOManagmentActivity;
import cydemex.com.communications.CommunicationDetail;
import stubserver.StubServer;

public class HomeFragmentTest extends ServerTest {

    @Test
    public void operatorSeesLineStatusAndOpensTheScreens() throws Exception {
        MainActivity main = openHome("operador@metro.example", "Operador2024");
        assertEquals(View.VISIBLE, main.findViewById(R.id.servicios_estaciones).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.linear_social_red).getVisibility());

        LinearLayout lines = main.findViewById(R.id.linear_lines);
        // The rows come from a network answer, so they are waited for rather than read right after
        // setup.
        waitUntil(() -> lines.getChildCount() == 2);
        ImageView badge = lines.getChildAt(1).findViewById(R.id.iv_line);
        // The second row's badge must be made from the ic_line_b drawable, and the first row's
        // status dot is an oval GradientDrawable.
        assertEquals(R.drawable.ic_line_b, shadowOf(badge.getDrawable()).getCreatedFromResId());
        assertEquals(GradientDrawable.OVAL, ((GradientDrawable) lines.getChildAt(0).findViewById(R.id.iv_status_line).getBackground()).getShape());

        main.findViewById(R.id.cv_consulta_saldo).performClick();
        // nextStarted waits for the start and consumes it, so the next call sees the instructions
        // card's start, not this one.
        Intent civica = nextStarted(main);
        assertEquals(CivicaActivity.class.getName(), civica.getComponent().getClassName());
        assertNotNull(civica.getSerializableExtra("User"));
        assertNotNull(civica.getSerializableExtra("Config"));

        main.findViewById(R.id.instrucciones_operativas).performClick();
        Intent io = nextStarted(main);
        assertEquals(IOManagmentActivity.class.getName(), io.getComponent().getClassName());
        // The instructions card passes a Communication under the key named by PARAM_DETAIL, and
        // its id is compared with a fixed value.
        assertEquals(20376L, (long) ((Communication) io.getSerializableExtra(main.getString(R.string.PARAM_DETAIL))).getId());
    }

    @Test
    public void roleDecidesTheCards() throws Exception {
        MainActivity employee = openHome("empleado@metro.example", "Empleado2024");
        assertEquals(View.VISIBLE, employee.findViewById(R.id.instrucciones_operativas).getVisibility());
        assertEquals(View.VISIBLE, employee.findViewById(R.id.servicios_estaciones).getVisibility());
        assertEquals(View.VISIBLE, employee.findViewById(R.id.linear_social_red).getVisibility());

        // A plain user sees neither the instructions card nor the stations card, and its social
        // icon opens CommunicationDetail.
        MainActivity user = openHome("usuario@metro.example", "Usuario2024");
        assertEquals(View.GONE, user.findViewById(R.id.instrucciones_operativas).getVisibility());
        assertEquals(View.GONE, user.findViewById(R.id.servicios_estaciones).getVisibility());
        user.findViewById(R.id.iv_youtube).performClick();
        Intent youtube = nextStarted(user);
        assertEquals(CommunicationDetail.class.getName(), youtube.getComponent().getClassName());
        assertEquals(20377L, (long) ((Communication) youtube.getSerializableExtra(user.getString(R.string.PARAM_DETAIL))).getId());
    }

    @Test
    public void lineStripHidesWhenTheRefreshFails() throws Exception {
        MainActivity main = openHome("usuario@metro.example", "Usuario2024");
        LinearLayout lines = main.findViewById(R.id.linear_lines);
        waitUntil(() -> lines.getChildCount() == 2);
        // With the server gone, ten seconds of looper time let the periodic refresh fall due and
        // fail, which must hide the strip and its title.
        server.stop();
        idleFor(Duration.ofSeconds(10));
        waitUntil(() -> lines.getVisibility() == View.GONE);
        assertEquals(View.GONE, main.findViewById(R.id.tv_title).getVisibility());
        // A new server is started so that stopServer in @After has a running one to stop.
        server = StubServer.start(8089);
    }

    @Test
    public void aPausedHomeRefreshesTheLinesOnlyOnceResumed() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class,
                signInThroughSplash("usuario@metro.example", "Usuario2024")).setup();
        LinearLayout lines = home.get().findViewById(R.id.linear_lines);
        waitUntil(() -> lines.getChildCount() == 2);
        // Paused again while the status request of onResume is out; its answer comes meanwhile.
        View line = lines.getChildAt(0);
        // onResume sends a status request, and pausing straight after means its answer arrives
        // while paused. The wait shows that this answer still rebuilds the rows.
        home.pause().resume().pause();
        waitUntil(() -> lines.getChildAt(0) != line);

        // No refresh runs while paused: one now would fail and hide the lines.
        server.stop();
        idleFor(Duration.ofSeconds(10));
        boolean[] answered = {false};
        // A request of its own, ended by either callback, gives the network threads time to
        // deliver a failure. The strip staying visible then shows that the paused screen sent no
        // refresh.
        new MetroApiClient().getStatus(context(), args -> answered[0] = true, args -> answered[0] = true);
        waitUntil(() -> answered[0]);
        assertEquals(View.VISIBLE, lines.getVisibility());
        server = StubServer.start(8089);
        // Resuming with the server back sends a refresh whose answer replaces the rows again.
        home.resume();
        waitUntil(() -> lines.getChildAt(0) != line && lines.getChildAt(0) != null);
    }
}
