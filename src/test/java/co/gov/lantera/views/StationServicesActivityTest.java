/*
 * Checks the station-services screen for two kinds of user. Each test opens the home screen as a
 * seed user, follows the station-services intent it started, and picks a station from the dialog.
 * An operator gets the device list and the alerts button; another user gets only the map button
 * and its zoomable popup. pickStation retries its click inside the wait because the picker can
 * only open once the station list has arrived.
 */
package co.gov.lantera.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import co.gov.lantera.MainActivity;
import co.gov.lantera.R;
import co.gov.lantera.ServerTest;

public class StationServicesActivityTest extends ServerTest {

    private StationServicesActivity openServices(String mail, String password) throws Exception {
        MainActivity main = openHome(mail, password);
        main.findViewById(R.id.servicios_estaciones).performClick();
        // The activity is built from the intent the home screen started, so it receives the same
        // extras as in the app.
        return Robolectric.buildActivity(StationServicesActivity.class, nextStarted(main)).setup().get();
    }

    /**
     * Opens the station picker once the stations have come and picks the station at that row.
     */
    private static void pickStation(StationServicesActivity services, int row) throws Exception {
        View select = services.findViewById(R.id.tv_select_station);
        waitUntil(() -> {
            // The click is repeated on each check until a dialog exists, since earlier clicks
            // before the stations load open nothing.
            select.performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Passes the row as both position and id, as the dialog's list would on a tap.
        picker.getListView().performItemClick(null, row, row);
    }

    @Test
    public void operatorListsAStationsDevicesAndOpensTheAlerts() throws Exception {
        StationServicesActivity services = openServices("operador@metro.example", "Operador2024");
        Button alerts = services.findViewById(R.id.btn_see_alerts);
        // The alerts button appears only for this user, and only after the screen has resolved the
        // role.
        waitUntil(() -> alerts.getVisibility() == View.VISIBLE);

        pickStation(services, 0);
        RecyclerView devices = services.findViewById(R.id.rv_devices);
        // Waits until both device rows are bound before reading their texts.
        waitUntil(() -> rowTexts(devices, R.id.tv_name).size() == 2);
        assertEquals("San Antonio", ((TextView) services.findViewById(R.id.tv_select_station)).getText().toString());
        // Names and states are read in row order, so the pairs line up: the first device is on,
        // the second off.
        assertEquals(Arrays.asList("Escalera eléctrica 1", "Ascensor norte"), rowTexts(devices, R.id.tv_name));
        assertEquals(Arrays.asList("Encendido", "Apagado"), rowTexts(devices, R.id.tv_state_value));
        // An operator never gets the map button.
        assertEquals(View.GONE, services.findViewById(R.id.btn_view_map).getVisibility());

        alerts.performClick();
        Intent manage = nextStarted(services);
        assertEquals(ManageDevicesActivity.class.getName(), manage.getComponent().getClassName());
    }

    @Test
    public void othersGetTheZoomableMap() throws Exception {
        StationServicesActivity services = openServices("empleado@metro.example", "Empleado2024");
        pickStation(services, 1);
        Button map = services.findViewById(R.id.btn_view_map);
        waitUntil(() -> map.getVisibility() == View.VISIBLE);
        // For this user the roles swap: the map is shown and the alerts button stays hidden.
        assertEquals(View.GONE, services.findViewById(R.id.btn_see_alerts).getVisibility());

        map.performClick();
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        ImageView image = popup.findViewById(R.id.imageView);
        // getCreatedFromResId confirms the popup loads the map drawable resource.
        assertEquals(R.drawable.ic_map, shadowOf(image.getDrawable()).getCreatedFromResId());
        // The map button is hidden while the popup is open and comes back only after the positive
        // button is pressed and the looper idles.
        assertEquals(View.INVISIBLE, map.getVisibility());
        popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(View.VISIBLE, map.getVisibility());
    }
}
