/*
 * Checks that the operational-instructions screen passes the stored session token only to pages on
 * the API's own host. For such a page the screen loads a small HTML shim with that host as its
 * base URL. The shim writes the bearer token into the page's localStorage and then replaces the
 * location with the real page. A page on any other site is loaded directly, with no shim. The
 * first test reaches the screen through the home menu; the second builds the intent by hand.
 */
package co.gov.lantera.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.cydemex.mobile.dto.Communication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import app.resources.storage.AuthStore;
import co.gov.lantera.MainActivity;
import co.gov.lantera.R;
import co.gov.lantera.ServerTest;

public class IOManagmentActivityTest extends ServerTest {

    @Test
    public void storesTheTokenAndGoesToTheInstructionsPage() throws Exception {
        MainActivity main = openHome("operador@metro.example", "Operador2024");
        main.findViewById(R.id.instrucciones_operativas).performClick();
        // The activity is built from the intent that tapping the menu entry started, so it
        // receives exactly the extras the home screen sends.
        IOManagmentActivity io = Robolectric.buildActivity(IOManagmentActivity.class, nextStarted(main)).setup().get();

        assertEquals("Instrucciones operativas", io.getSupportActionBar().getTitle().toString());
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) io.findViewById(R.id.webview)).getLastLoadDataWithBaseURL();
        assertEquals("https://api.example/pages/io", page.baseUrl);
        // The expected token is read back from AuthStore after the screen has run, so the
        // assertion depends only on the shim quoting whatever was stored after "Bearer ".
        assertTrue(page.data, page.data.contains("localStorage.setItem('MetroIoToken','Bearer " + new AuthStore(io).get("Authorization") + "')"));
        assertTrue(page.data, page.data.contains("window.location.replace('https://api.example/pages/io')"));
    }

    @Test
    public void anotherSitesPageOpensWithoutTheToken() throws Exception {
        // A token is stored first, so the test shows it is withheld from the other site, not
        // merely absent.
        storeToken("operador@metro.example", "Operador2024");
        Communication communication = new Communication();
        communication.setTitle("Instrucciones operativas");
        communication.setPayload("https://www.example.org/instrucciones");
        Intent intent = new Intent(context(), IOManagmentActivity.class)
                .putExtra(context().getString(R.string.PARAM_DETAIL), communication);
        WebView web = Robolectric.buildActivity(IOManagmentActivity.class, intent).setup().get().findViewById(R.id.webview);

        // No loadDataWithBaseURL call at all means no shim ran, so nothing was written into the
        // foreign page's storage.
        assertNull(shadowOf(web).getLastLoadDataWithBaseURL());
        assertEquals("https://www.example.org/instrucciones", shadowOf(web).getLastLoadedUrl());
    }
}
