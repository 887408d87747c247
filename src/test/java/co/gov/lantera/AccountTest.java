package co.gov.lantera;

import android.content.Context;

import com.cydemex.mobile.dto.User;

import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.RuntimeEnvironment;

import app.remote.SessionApi;
import app.resources.storage.AuthStore;
import cydemex.com.sessionmanager.models.CustomAppConfig;
import cydemex.com.uiutils.realm.TranslationDAO;

/**
 * Server tests that need the app's config or a signed-in account, fetched as the app does.
 */
public abstract class AccountTest extends ServerTest {

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The config of app 23, its translations saved the way Splash saves them. */
    protected static CustomAppConfig config() throws Exception {
        AtomicReference<CustomAppConfig> config = new AtomicReference<>();
        new SessionApi().initSession(context(), 23L, args -> config.set((CustomAppConfig) args[0]), null);
        waitUntil(() -> config.get() != null);
        TranslationDAO.getInstance().saveInternationalization(config.get().getTranslations());
        config.get().setTranslations(null);
        return config.get();
    }

    /** Logs in and stores the token under "Authorization", as sign-in does. */
    protected static String signIn(String mail, String password) throws Exception {
        User user = new User();
        user.setMail(mail);
        user.setPassword(password);
        user.setType(User.TYPE.MANUAL);
        user.setApp(23L);
        AtomicReference<String> token = new AtomicReference<>();
        new SessionApi().login(context(), user, args -> token.set((String) args[0]), null);
        waitUntil(() -> token.get() != null);
        new AuthStore(context()).put("Authorization", token.get());
        return token.get();
    }

    /** The user of the stored token. */
    protected static User currentUser() throws Exception {
        AtomicReference<User> user = new AtomicReference<>();
        new SessionApi().fetchUser(context(), args -> user.set((User) args[0]), null);
        waitUntil(() -> user.get() != null);
        return user.get();
    }

    protected static String text(String code) {
        return TranslationDAO.getInstance().getTextByCode(code);
    }
}
