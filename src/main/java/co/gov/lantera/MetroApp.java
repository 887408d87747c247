package co.gov.lantera;

import android.app.Application;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import app.remote.SessionApi;
import app.resources.ScreenInfo;
import app.resources.storage.AuthStore;
import co.gov.lantera.utils.MetroRealmModule;
import cydemex.com.forms.ui.ContactActivity;
import cydemex.com.login.RememberPasswordActivity;
import cydemex.com.networkmanager.RequestQueueManager;
import cydemex.com.uiutils.realm.UtilsRealmModule;
import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Sets up what every screen reads: the Realm holding translations and layer settings, the
 * screens that ScreenInfo names, the session id of this app (23), and the Picasso that every
 * screen's images go through, whose URLs reach the server_url setting as Volley's do.
 */
public class MetroApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .modules(new UtilsRealmModule(), new MetroRealmModule())
                .build());
        SessionApi.setSessionId(23L);
        RequestQueueManager.getInstance(this);
        Picasso.setSingletonInstance(new Picasso.Builder(this).requestTransformer(new Picasso.RequestTransformer() {
            @Override
            public Request transformRequest(Request request) {
                return request.buildUpon().setUri(Uri.parse(RequestQueueManager.rewriteUrl(request.uri.toString()))).build();
            }
        }).build());
        new AuthStore(this).put("contact_form", ContactActivity.class.getName());
        ScreenInfo.getInstance().setProvider(new ScreenInfo.ScreenProvider() {
            @Override
            public String getTitle() {
                return getString(R.string.app_name);
            }

            @Override
            public Class getMainClass() {
                return MainActivity.class;
            }

            @Override
            public boolean isBannerEnabled() {
                return true;
            }

            @Override
            public Class getResetPasswordClass() {
                return RememberPasswordActivity.class;
            }
        });
    }
}
