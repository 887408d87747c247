/*
 * Drives the device-management screen against the stub server for two accounts and for a lost
 * connection. One RecyclerView holds the devices and, under a tapped device, its warnings, state
 * or commands. The tests therefore find rows by their name text and compare the full list of names
 * after each tap. Running a command ends in a toast whose text comes from the server's answer. The
 * offline case checks that the retry button loads the list once the network is back.
 */
package co.gov.lantera.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import co.gov.lantera.R;
import co.gov.lantera.ServerTest;

public class ManageDevicesActivityTest extends ServerTest {

    /**
     * The shown row whose name is the given text.
     */
    private static View row(RecyclerView list, String name) {
        // Only rows that have been laid out are children of the RecyclerView, so the list is laid
        // out before searching. A row outside the laid-out area would not be found.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_name);
            if (text != null && text.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        // Failing here with the name makes a missing row read as a clear assertion rather than a
        // null pointer further on.
        throw new AssertionError("no row " + name);
    }

    private static void tap(RecyclerView list, String name, int id) {
        row(list, name).findViewById(id).performClick();
        // Idling the main looper lets the adapter apply the change the click posted before the
        // caller reads the rows again.
        idle();
    }

    @Test
    public void operatorOpensTheGroupsAndExecutesACommand() throws Exception {
        openHome("operador@metro.example", "Operador2024");
        ManageDevicesActivity manage = Robolectric.buildActivity(ManageDevicesActivity.class).setup().get();
        RecyclerView devices = manage.findViewById(R.id.rv_devices);
        // The devices arrive from an asynchronous request, so the test waits until both rows the
        // operator can see are present.
        waitUntil(() -> rowTexts(devices, R.id.tv_name).size() == 2);
        assertEquals("San Antonio", manage.getSupportActionBar().getTitle().toString());
        // The escalator has no warnings, so its warning button is hidden.
        assertEquals(View.GONE, row(devices, "Escalera eléctrica 1").findViewById(R.id.ib_warning).getVisibility());

        // Each button inserts child rows right under its device and replaces whatever was open.
        // Warnings add one row here, actions add three commands, and see-all adds warnings, state
        // and commands together.
        tap(devices, "Ascensor norte", R.id.ib_warning);
        assertEquals(Arrays.asList("Escalera eléctrica 1", "Ascensor norte", "Falla de puerta"), rowTexts(devices, R.id.tv_name));
        tap(devices, "Ascensor norte", R.id.ib_action);
        assertEquals(Arrays.asList("Escalera eléctrica 1", "Ascensor norte", "Encender", "Apagar", "Reiniciar"), rowTexts(devices, R.id.tv_name));
        // A second tap on the same button collapses its rows, leaving only the two devices.
        tap(devices, "Ascensor norte", R.id.ib_action);
        assertEquals(2, rowTexts(devices, R.id.tv_name).size());

        tap(devices, "Ascensor norte", R.id.btn_see_all);
        assertEquals(Arrays.asList("Escalera eléctrica 1", "Ascensor norte", "Falla de puerta", "Apagado", "Encender", "Apagar", "Reiniciar"),
                rowTexts(devices, R.id.tv_name));
        row(devices, "Encender").findViewById(R.id.btn_execute_command).performClick();
        // The toast text comes from the server's reply, so waiting for it confirms the full round
        // trip of the command.
        waitUntil(() -> "Comando ejecutado".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void refusedCommandShowsItsErrorMessage() throws Exception {
        // This account sees a single device, and the server refuses the command for it; the
        // refusal message is expected as the toast.
        openHome("empleado@metro.example", "Empleado2024");
        ManageDevicesActivity manage = Robolectric.buildActivity(ManageDevicesActivity.class).setup().get();
        RecyclerView devices = manage.findViewById(R.id.rv_devices);
        waitUntil(() -> rowTexts(devices, R.id.tv_name).size() == 1);
        tap(devices, "Torniquetes", R.id.ib_action);
        row(devices, "Apagar").findViewById(R.id.btn_execute_command).performClick();
        waitUntil(() -> "Opción deshabilitada".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void offlineOffersRetryOrExit() throws Exception {
        openHome("operador@metro.example", "Operador2024");
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same connection can be restored before retrying.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the screen shows the retry-or-exit dialog instead of loading
        // devices.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ManageDevicesActivity manage = Robolectric.buildActivity(ManageDevicesActivity.class).setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Revisa tu conexión a internet", shadowOf(dialog).getMessage().toString());
        assertEquals("Salir", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The network is restored before the positive button is tapped, so the retry can reach the
        // server and fill the list.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView devices = manage.findViewById(R.id.rv_devices);
        waitUntil(() -> rowTexts(devices, R.id.tv_name).size() == 2);
    }
}
