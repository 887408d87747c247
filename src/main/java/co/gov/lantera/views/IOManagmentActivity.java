/*
 * Shows a Communication's payload URL in a WebView, with the communication's title in the toolbar.
 * For URLs that start with TOKEN_ORIGIN, it first loads a tiny HTML page under that URL as base.
 * The page copies the Authorization header value from TypedRequest into localStorage and then
 * replaces itself with the real URL, so the target page can read the token from its own origin.
 * ProgressWebViewClient shows the spinner from page start to page finish.
 */
package co.gov.lantera.views;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.gov.lantera.R;

import com.cydemex.mobile.dto.Communication;

import cydemex.com.networkmanager.TypedRequest;

public class IOManagmentActivity extends AppCompatActivity {
    /**
     * Matched as a plain string prefix, so the scheme, case and trailing slash must match exactly
     * for a URL to receive the token.
     */
    private static final String TOKEN_ORIGIN = "https://api.example/";
    private WebView webView;
    private ProgressBar progressBar;

    private void setupToolbar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void loadPage(String url) {
        // Set before any load so the first onPageStarted already shows the spinner.
        webView.setWebViewClient(new ProgressWebViewClient());

        WebSettings webSettings = webView.getSettings();
        // JavaScript runs the injected script, and DOM storage is what makes localStorage
        // available to it and to the target page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Only the app's own pages get the token; any other address opens without it.
        if (!url.startsWith(TOKEN_ORIGIN)) {
            webView.loadUrl(url);
            return;
        }

        String token = (String) TypedRequest.headers.get("Authorization");

        // Stores the auth token in the page's localStorage, then redirects to the target URL
        String html = "<script type='text/javascript'>localStorage.setItem('" + "MetroIoToken" +
                "','" + token + "');window.location.replace('" + url + "');</script>";

        // Using the target URL as base puts the script under the same origin as the redirect
        // target, so the stored token is visible there. location.replace replaces the script
        // page's history entry instead of adding a new one.
        webView.loadDataWithBaseURL(url, html,
                "text/html", "utf-8", null);
    }

    private void bindViews() {
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iomanagment);

        bindViews();

        // The title fills the toolbar and the payload is treated as the URL to load.
        Communication communication = (Communication) getIntent().getSerializableExtra(getString(R.string.PARAM_DETAIL));

        setupToolbar(communication.getTitle());

        loadPage(communication.getPayload());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * An inner class so it can reach the activity's progressBar.
     */
    private class ProgressWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }
    }
}
