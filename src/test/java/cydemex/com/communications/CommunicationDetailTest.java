/*
 * Drives CommunicationDetail through each kind of communication the stub server offers: image, web
 * address, HTML, document, poll, poll results, form and route map. Each test reaches the screen
 * through CommsTest's openList or openDetail. It then works the widgets directly and reads
 * Robolectric shadows for loaded web content, toasts, dialogs and started intents. The helpers at
 * the end walk view trees: collect gathers views of one type, answer clicks switches by label, and
 * clickAction presses floating menu buttons by label. The map tests rely on idle and idleFor
 * running the looper so that timed updates fire.
 */
package cydemex.com.communications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.cydemex.mobile.dto.Communication;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class CommunicationDetailTest extends CommsTest {

    @Test
    public void anImageShowsItsPictureAndATapTogglesItsDescription() throws Exception {
        CommunicationDetail detail = openDetail("Noticias", "Nuevos trenes");
        ImageView img = detail.findViewById(R.id.img);
        // The picture arrives asynchronously; a BitmapDrawable means it has been decoded, and the
        // cached file checked next is named by the communication id.
        waitUntil(() -> img.getDrawable() instanceof BitmapDrawable);
        assertTrue(new File(detail.getCacheDir(), "communications/30010.png").length() > 0);
        Snackbar bar = detail.getSnackBar();
        assertTrue(bar.isShown());
        detail.findViewById(R.id.img).performClick();
        // The first tap hides the description snackbar; idleFor lets the hide animation finish
        // before isShown is read, while the second tap shows it again at once.
        idleFor(Duration.ofSeconds(1));
        assertFalse(bar.isShown());
        detail.findViewById(R.id.img).performClick();
        assertTrue(bar.isShown());
        assertEquals("Desde este mes circulan trenes nuevos en la Línea A.",
                ((TextView) bar.getView().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void urlsHtmlAndDocumentsShowInTheWebView() throws Exception {
        CommListActivity news = openList("Noticias");
        RecyclerView items = news.findViewById(R.id.root);
        CommunicationDetail url = openDetail(tapItem(news, items, "Cultura metro"));
        // The WebView with id video also shows content: a web-address communication loads its
        // address directly.
        assertEquals("https://api.example/pages/cultura", shadowOf((WebView) url.findViewById(R.id.video)).getLastLoadedUrl());
        CommunicationDetail html = openDetail(tapItem(news, items, "Horario extendido"));
        // HTML content is loaded as data with a base URL rather than by address, so the shadow's
        // last loaded data is checked.
        assertTrue(shadowOf((WebView) html.findViewById(R.id.video)).getLastLoadDataWithBaseURL().data.contains("medianoche"));

        CommListActivity civica = openList("Cívica");
        CommunicationDetail document = openDetail(tapItem(civica, civica.findViewById(R.id.root), "Reglamento"));
        // A document is wrapped in an online viewer address that carries the document's own
        // address, percent-encoded, as its url parameter.
        assertEquals("http://drive.google.com/viewerng/viewer?embedded=true&url=https%3A%2F%2Fassets.example%2Fdocs%2Freglamento.pdf",
                shadowOf((WebView) document.findViewById(R.id.video)).getLastLoadedUrl());
        ((Toolbar) document.findViewById(androidx.appcompat.R.id.action_bar)).getMenu().performIdentifierAction(1, 0);
        Intent download = shadowOf(document).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://assets.example/docs/reglamento.pdf", download.getDataString());
    }

    @Test
    public void theWebViewStopsOnCertificateErrorsAndRefusesCameraAccess() throws Exception {
        CommListActivity news = openList("Noticias");
        WebView web = openDetail(tapItem(news, news.findViewById(R.id.root), "Cultura metro")).findViewById(R.id.video);
        List<String> answers = new ArrayList<>();
        // Calls the WebView's clients directly with a fake certificate error and a camera request;
        // the callbacks record each answer, and only cancel and then deny are expected, in that
        // order.
        shadowOf(web).getWebViewClient().onReceivedSslError(web, new SslErrorHandler() {
            @Override public void proceed() { answers.add("proceed"); }
            @Override public void cancel() { answers.add("cancel"); }
        }, new SslError(SslError.SSL_UNTRUSTED, new SslCertificate("chat.example", "chat.example", "", ""), "https://chat.example/sala"));
        shadowOf(web).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            @Override public Uri getOrigin() { return Uri.parse("https://chat.example/"); }
            @Override public String[] getResources() { return new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE}; }
            @Override public void grant(String[] resources) { answers.add("grant"); }
            @Override public void deny() { answers.add("deny"); }
        });
        assertEquals(Arrays.asList("cancel", "deny"), answers);
    }

    @Test
    public void aPollGoesQuestionByQuestionAndIsSentOnceAllAreAnswered() throws Exception {
        // openDetail signs in with these fields, so this poll's user must be set before it runs.
        mail = "abuelo@metro.example";
        password = "Abuelo2024";
        CommunicationDetail poll = openDetail("Participa", "Encuesta de satisfacción");
        LinearLayout root = poll.findViewById(R.id.root);
        poll.findViewById(R.id.btStart).performClick();
        // Answers the first question; going forward and back must show the first question's
        // choices again.
        answer(root, "Bueno");
        poll.findViewById(R.id.btNext).performClick();
        assertEquals("2", ((TextView) poll.findViewById(R.id.questionNum)).getText().toString());
        poll.findViewById(R.id.btBack).performClick();
        assertTrue(containsText(root, "Excelente"));
        poll.findViewById(R.id.btNext).performClick();
        // Two presses of Next reach the point where the send button is visible.
        assertEquals(View.VISIBLE, poll.findViewById(R.id.btSend).getVisibility());

        // Sending with the second question unanswered is refused with a toast; once it is
        // answered, the send completes and the activity finishes.
        poll.findViewById(R.id.btSend).performClick();
        idle();
        assertEquals("Debes responder todas las preguntas", ShadowToast.getTextOfLatestToast());
        answer(root, "Línea A");
        poll.findViewById(R.id.btSend).performClick();
        waitUntil(poll::isFinishing);
    }

    @Test
    public void pollResultsDrawOnePieChartPerQuestion() throws Exception {
        LinearLayout root = openDetail("Participa", "Resultados de la encuesta").findViewById(R.id.root);
        List<View> charts = new ArrayList<>();
        // Only direct children of root are counted, so charts nested deeper would be missed; the
        // two questions give two charts.
        for (int i = 0; i < root.getChildCount(); i++)
            if (root.getChildAt(i) instanceof PieChart)
                charts.add(root.getChildAt(i));
        assertEquals(2, charts.size());
        assertTrue(containsText(root, "¿Qué líneas usas?"));
    }

    @Test
    public void aFormChecksItsRequiredFieldsBeforeSending() throws Exception {
        CommunicationDetail form = openDetail("Participa", "Cuéntanos tu viaje");
        List<EditText> fields = new ArrayList<>();
        collect(form.findViewById(R.id.root), EditText.class, fields);
        // The form has four text fields; sending with all of them empty shows the missing-fields
        // toast and leaves the screen open.
        assertEquals(4, fields.size());
        clickAction(form, "Enviar");
        assertEquals("Faltan campos por completar", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        fields.get(0).setText("Niquía");
        // Clicking the second field opens a date picker; updateDate months are zero-based, so
        // month 2 appears as 03, and the field shows day/month/year.
        fields.get(1).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2025, 2, 7);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("07/03/2025", fields.get(1).getText().toString());
        // With the first two fields filled, the send goes through, so the other two fields are not
        // required by this form.
        clickAction(form, "Enviar");
        waitUntil(form::isFinishing);
    }

    @Test
    public void aPasswordFieldHidesItsText() throws Exception {
        CommListActivity list = openList("Participa");
        Intent intent = tapItem(list, list.findViewById(R.id.root), "Cuéntanos tu viaje");
        Communication form = (Communication) intent.getSerializableExtra("PARAM_DETAIL");
        // Replaces the real form's payload with a single field before the detail is built, and
        // that field must render as a masked EditText.
        form.setPayload("{\"title\": \"Tu cuenta\", \"subtitle\": \"\", \"fields\": [{\"id\": 506, \"caption\": \"Clave\", \"type\": 9}]}");
        List<EditText> fields = new ArrayList<>();
        // The edited object is put back into the intent so that the detail reads the changed
        // payload.
        collect(openDetail(intent.putExtra("PARAM_DETAIL", form)).findViewById(R.id.root), EditText.class, fields);
        assertTrue(fields.get(0).getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void aMapDrawsTheRouteAndFollowsTheVehicle() throws Exception {
        CommunicationDetail detail = openDetail("Participa", "Ruta alimentadora");
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) detail.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        idle();
        waitUntil(() -> map[0].getPolylines().size() == 2);
        // The route draws two polylines, and the camera's first target is checked before any
        // vehicle position arrives.
        assertEquals(new LatLng(6.3452, -75.5493), map[0].getCameraTarget());

        // After a second the vehicle marker appears and the camera moves onto it; after ten more
        // seconds a new marker object replaces it.
        idleFor(Duration.ofSeconds(1));
        waitUntil(() -> map[0].getMarkers().size() == 1);
        Marker bus = map[0].getMarkers().get(0);
        assertEquals(new LatLng(6.3402, -75.5521), bus.getPosition());
        assertTrue(bus.getTitle().startsWith("Esteban"));
        assertEquals(new LatLng(6.3402, -75.5521), map[0].getCameraTarget());
        idleFor(Duration.ofSeconds(10));
        waitUntil(() -> map[0].getMarkers().size() == 1 && map[0].getMarkers().get(0) != bus);
    }

    @Test
    public void aRouteThatCannotBeFetchedIsNotDrawn() throws Exception {
        // The route requests run at once, so their answers are in once the looper has run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        CommListActivity list = openList("Participa");
        Intent intent = tapItem(list, list.findViewById(R.id.root), "Ruta alimentadora");
        // Both details are built from the same intent, so only the server's availability differs
        // between them.
        assertEquals(2, polylines(openDetail(intent)));
        // Stopping the stub server makes the route requests fail, so the second detail draws no
        // lines; a new server is then started on the same port.
        server.stop();
        assertEquals(0, polylines(openDetail(intent)));
        server = StubServer.start(8089);
    }

    /** The number of lines the map of the detail has drawn once its route requests have answered. */
    private static int polylines(CommunicationDetail detail) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) detail.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        idle();
        // The count is read right after idle with no wait, so it relies on the caller's executor
        // override having already run the requests.
        return map[0].getPolylines().size();
    }

    /**
     * Clicks every switch whose label equals the answer exactly; a label with no match clicks
     * nothing.
     */
    static void answer(ViewGroup question, String answer) {
        List<Switch> switches = new ArrayList<>();
        collect(question, Switch.class, switches);
        for (Switch s : switches)
            if (s.getText().toString().equals(answer))
                s.performClick();
    }

    /**
     * A matching view is not searched further, so a view nested inside another of the same type is
     * not collected; the order is depth-first.
     */
    static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view))
            found.add(type.cast(view));
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), type, found);
    }

    /** Taps the action button of the detail's menu that carries the label. */
    static void clickAction(CommunicationDetail detail, String label) {
        // Every button with a matching label is clicked, and idle then runs the work the clicks
        // posted.
        List<com.github.clans.fab.FloatingActionButton> buttons = new ArrayList<>();
        collect(detail.findViewById(R.id.fabmenu), com.github.clans.fab.FloatingActionButton.class, buttons);
        for (com.github.clans.fab.FloatingActionButton button : buttons)
            if (label.equals(button.getLabelText()))
                button.performClick();
        idle();
    }
}
