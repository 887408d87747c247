/*
 * Runs the app's launch sequence before handing off to either sign-in or the main screen. After a
 * one-second delay it checks the network and fetches the remote app config, and saves the
 * translations that come with it. If no "Authorization" token is stored, it opens sign-in;
 * otherwise it refreshes the token, fetches the user and saves the session. Then it opens the main
 * screen, or the profile form first if the user is not registered. Each step starts the next one
 * only from its success callback. Any failure stops the chain at showError, and tryAgain restarts
 * it from loadConfig.
 */
package cydemex.com.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cydemex.mobile.dto.Session;
import com.cydemex.mobile.dto.User;
import com.cydemex.model.Action;

import app.remote.SessionApi;
import app.resources.AppUtils;
import app.resources.ScreenInfo;
import app.resources.storage.AuthStore;
import app.resources.storage.KeyValueStore;

import java.io.UnsupportedEncodingException;

import cydemex.com.forms.ui.MProfileActivity;
import cydemex.com.sessionmanager.models.CustomAppConfig;
import cydemex.com.uiutils.realm.TranslationDAO;
import cydemex.com.uiutils.screen.UpdateVersionDialog;

public class SplashActivity extends AppCompatActivity {

    private ProgressBar progressBar;
    private KeyValueStore preferences;
    private SessionApi dataSource;
    private TextView errorMessage;
    private ImageView errorImage;
    private CustomAppConfig config;
    private User user;
    /**
     * Comes from the REGISTERED extra, which onActivityResult sets to true after the profile form
     * succeeds, so handleUser goes home even if the server's user is not yet flagged as
     * registered.
     */
    private boolean registered;
    private View container;

    private void authenticate() {
        dataSource.refreshSession(this, new Action() {
            @Override
            public void run(Object... objects) {
                // The refreshed token arrives as objects[0] and replaces the stored one under
                // "Authorization". That is the key proceedAfterConfig tests and handleUser reads
                // back.
                String token = (String) objects[0];
                preferences.put("Authorization", token);
                checkConnectivity();
            }
        }, new Action() {
            @Override
            public void run(Object... objects) {
                showError(TranslationDAO.getInstance().getTextByCode(getResources().getString(ResourceIds.global_error)), DrawableResources.ic_error_outline_black_100dp);
            }
        });
    }

    private void checkConnectivity() {
        if (AppUtils.isNetworkConnected(this)) {
            fetchUser();
        } else {
            showError(TranslationDAO.getInstance().getTextByCode(getResources().getString(ResourceIds.check_connection)), DrawableResources.ic_cloud_off_black_100dp);
        }
    }

    private void loadConfig() {
        if (AppUtils.isNetworkConnected(this)) {
            progressBar.setVisibility(View.VISIBLE);
            fetchConfig();
        } else {
            // Uses the plain string resource rather than TranslationDAO, because this check runs
            // before this launch has saved any translations from the config.
            showError(getString(ResourceIds.splash_connection), DrawableResources.ic_cloud_off_black_100dp);
        }
    }

    private void authenticateIfConnected() {
        if (AppUtils.isNetworkConnected(this)) {
            authenticate();
        } else {
            showError(TranslationDAO.getInstance().getTextByCode(getResources().getString(ResourceIds.check_connection)), DrawableResources.ic_cloud_off_black_100dp);
        }
    }

    private void proceedAfterConfig() {
        // A missing token means the user never signed in, so control leaves for SignInActivity
        // with the config and the token-refresh chain is skipped.
        if (preferences.get("Authorization") == null) {
            Intent intent = new Intent(this, SignInActivity.class);
            intent.putExtra("Config", config);
            startActivity(intent);
            // Finishing removes the splash from the back stack, so pressing back on sign-in does
            // not return here.
            finish();
        } else {
            authenticateIfConnected();
        }
    }

    /**
     * Returning false sends checkVersionUpdate straight to proceedAfterConfig every time, so the
     * UpdateVersionDialog branch and request 101 are reached only if this method is changed.
     */
    private boolean isUpdateRequired() {
        return false;
    }

    private void checkVersionUpdate() {
        if (isUpdateRequired()) {
            Intent intent = new Intent(this, UpdateVersionDialog.class);
            intent.putExtra("Banner", config.getBanner());
            startActivityForResult(intent, 101);
        } else {
            proceedAfterConfig();
        }
    }

    private void fetchConfig() {
        try {
            // The success callback gets the CustomAppConfig as objects[0]. Both the failure
            // callback and the encoding exception end at the same default error.
            dataSource.initSession(this, 23L, new Action() {
                @Override
                public void run(Object... objects) {
                    config = (CustomAppConfig) objects[0];
                    Log.d("SplashActivity", objects[0].toString());
                    Log.d("SplashActivity", "23");
                    TranslationDAO.getInstance().saveInternationalization(config.getTranslations());
                    // The translations are already held by TranslationDAO, so clearing them keeps
                    // them out of the Config extra passed to later screens.
                    config.setTranslations(null);
                    checkVersionUpdate();
                }
            }, new Action() {
                @Override
                public void run(Object... objects) {
                    showError(getString(ResourceIds.splash_default_error), DrawableResources.ic_error_outline_black_100dp);
                }
            });
        } catch (UnsupportedEncodingException e) {
            showError(getString(ResourceIds.splash_default_error), DrawableResources.ic_error_outline_black_100dp);
        }
    }

    private void fetchUser() {
        dataSource.fetchUser(this, new Action() {
            @Override
            public void run(Object... objects) {
                User user = (User) objects[0];
                handleUser(user);
            }
        }, new Action() {
            @Override
            public void run(Object... objects) {
                showError(TranslationDAO.getInstance().getTextByCode(getResources().getString(ResourceIds.global_error)), DrawableResources.ic_error_outline_black_100dp);
            }
        });
    }



    private void bindViews() {
        container = findViewById(LoginViewIds.splash_container);
        errorImage = findViewById(LoginViewIds.splash_image_error);
        errorMessage = findViewById(LoginViewIds.splash_text_error_message);
        progressBar = findViewById(LoginViewIds.splash_progress);
    }

    private void goToHome() {
        Class mainClass = ScreenInfo.getInstance().getMainClass();
        Intent intent = new Intent(this, mainClass);
        intent.putExtra("User", user);
        intent.putExtra("Config", config);
        startActivity(intent);
        finish();
    }

    private void openProfileForm() {
        Intent intent = new Intent(this, MProfileActivity.class);
        intent.putExtra("DATE_FORMAT", config.getDateFormat());
        intent.putExtra("TIME_FORMAT", config.getTimeFormat());
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent(this, SplashActivity.class);
                // Starts a fresh splash rather than continuing this one, so the whole config,
                // token and user chain runs again. The REGISTERED flag then lets handleUser go
                // straight home.
                intent.putExtra("REGISTERED", true);
                startActivity(intent);
                finish();
            }
        }

        // Proceeds whatever resultCode the update dialog returns, so dismissing it still continues
        // to sign-in or the token refresh.
        if (requestCode == 101) {
            proceedAfterConfig();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_splash);
        bindViews();
        preferences = new AuthStore(this);
        dataSource = new SessionApi();
        registered = getIntent().getBooleanExtra("REGISTERED", false);

        // The no-argument Handler posts to the looper of the thread running onCreate, so
        // loadConfig runs on the UI thread after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadConfig();
            }
        },1000);

    }

    public void tryAgain(View view) {
        // Hides the error panel before retrying. The retry starts again at the config fetch, not
        // at the step that failed.
        container.setVisibility(View.GONE);
        loadConfig();
    }

    private void handleUser(User user) {
        this.user = user;
        // The screens behind home read the user and config from the saved session.
        Session session = new Session();
        session.setUser(user);
        session.setConfig(config);
        try {
            // Saves the token stored by authenticate together with the session built above.
            dataSource.saveToken(this, preferences.get("Authorization"));
            dataSource.saveSession(this, session);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Either flag is enough to go home. Otherwise the profile form opens with request 100, and
        // its success restarts the splash with REGISTERED set.
        if (user.isRegistered() || registered) {
            goToHome();
        } else {
            openProfileForm();
        }
    }

    private void showError(String description, int resourceId) {
        // Hiding the spinner and showing the container ends the chain. Nothing else proceeds until
        // tryAgain calls loadConfig.
        progressBar.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        errorMessage.setText(description);
        errorImage.setImageResource(resourceId);
    }
}
