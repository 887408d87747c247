package co.gov.lantera;

import android.app.Application;

import app.remote.SessionApi;
import app.resources.ScreenInfo;
import app.resources.storage.AuthStore;
import co.gov.lantera.utils.MetroRealmModule;
import cydemex.com.forms.ui.ContactActivity;
import cydemex.com.login.RememberPasswordActivity;
import cydemex.com.uiutils.realm.UtilsRealmModule;
import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Sets up what every screen reads: the Realm holding translations and layer settings, the
 * screens that ScreenInfo names, and the session id of this app (23).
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
        new AuthStore(this).put("contact_form", ContactActivity.class.getName());
        ScreenInfo.getInstance().setProvider(new ScreenInfo.ScreenProvider() {
            @Override
            public String getTitle() {
                return getString(R.string.app_name);
            }

            @Override
            public Class getSettingsClass() {
                return MainActivity.class;
            }

            @Override
            public boolean isEnabled() {
                return true;
            }

            @Override
            public Class getHomeClass() {
                return RememberPasswordActivity.class;
            }
        });
    }
}
