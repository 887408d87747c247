/*
 * Shows the login screen, shaped by an AppConfig passed in the launching intent under "Config",
 * and signs the user in with mail and password or through Google or Facebook. All three routes
 * build a User and end in attemptLogin, which checks connectivity, shows the progress bar and
 * sends the User through SessionApi. On success the returned token is stored under "Authorization"
 * in the AuthStore and the app restarts at SplashActivity. Social routes arrive asynchronously:
 * Facebook through its CallbackManager and a Graph request, Google through onActivityResult. Any
 * failure signs out of the social providers and makes the screen usable again through showError.
 */
package cydemex.com.login;

import org.apache.commons.lang3.StringUtils;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydemex.mobile.dto.AppConfig;
import com.cydemex.mobile.dto.User;
import com.cydemex.model.Action;

import app.form.StringResources;
import app.remote.SessionApi;
import app.resources.AppUtils;
import app.resources.DialogUtils;
import app.resources.ScreenInfo;
import app.resources.storage.AuthStore;
import app.resources.storage.KeyValueStore;
import app.base.ui.Attrs;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.json.JSONObject;

import cydemex.com.networkmanager.DefaultError;
import cydemex.com.uiutils.realm.TranslationDAO;

public class SignInActivity extends AppCompatActivity {

    private static final String TAG = SignInActivity.class.getName();

    /**
     * The view references below stay null until bindViews runs in onCreate, so every helper that
     * touches them must run after it.
     */
    private TextInputLayout mailLayout;
    private TextInputLayout passwordLayout;
    private TextInputEditText mailInput;
    private TextInputEditText passwordInput;
    private Button signInButton;
    private Button signUpButton;
    private TextView forgotPasswordText;
    private ImageView logo;
    private TextView sloganText;
    private TextView continueWithText;
    private TextView noAccountText;
    private ProgressBar progressBar;
    /**
     * Created only when Facebook auth is allowed; onActivityResult checks the same config flag
     * before using it.
     */
    private CallbackManager callbackManager;
    /**
     * Created only when Google auth is allowed; signOutSocial checks the same flag before calling
     * it.
     */
    private GoogleSignInClient googleClient;
    private FloatingActionButton googleButton;
    private FloatingActionButton facebookButton;
    /**
     * Read from the intent in onCreate and passed on unchanged to RememberPasswordActivity and
     * SignUpActivity; it decides which sections and providers appear.
     */
    private AppConfig config;
    private View socialSpace;
    private LinearLayout signUpLayout;
    private LinearLayout continueWithLayout;
    private LinearLayout socialLayout;
    private KeyValueStore session;
    private SessionApi loginService;

    private void loadBanner() {
        ScreenInfo screenInfo = ScreenInfo.getInstance();
        // Whether the banner shows is decided by ScreenInfo, while the image address comes from
        // config.
        if (screenInfo.isBannerEnabled()) {
            logo.setVisibility(View.VISIBLE);
            Picasso.with(this)
                    .load(config.getBanner())
                    .into(logo);
        } else
            logo.setVisibility(View.GONE);
    }

    private void maskPassword() {
        // Both the input type and the transformation method are set, so the text is hidden
        // whatever the layout declares.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordInput.setTransformationMethod(new PasswordTransformationMethod());
    }

    private void updateSignUpVisibility() {
        signUpLayout.setVisibility(config.isAllowRegister() ? View.VISIBLE : View.GONE);
    }

    private void showIntro() {
        // Blank covers null, empty and whitespace-only text, so any of these hides the slogan
        // instead of showing an empty line.
        if (StringUtils.isBlank(config.getIntro()))
            sloganText.setVisibility(View.GONE);
        else {
            sloganText.setText(config.getIntro());
            sloganText.setVisibility(View.VISIBLE);
        }
    }

    private void updateSocialButtons() {
        boolean google = config.isAllowGoogleAuth();
        boolean fb = config.isAllowFacebookAuth();
        if (google || fb) {
            continueWithLayout.setVisibility(View.VISIBLE);
            socialLayout.setVisibility(View.VISIBLE);
            // The spacer only separates two buttons, so it shows only when both providers are on;
            // for example, Google on and Facebook off hides the spacer and the Facebook button.
            socialSpace.setVisibility(google && fb ? View.VISIBLE : View.GONE);
            if (!google) googleButton.hide();
            if (!fb) facebookButton.hide();
        } else {
            continueWithLayout.setVisibility(View.GONE);
            socialLayout.setVisibility(View.GONE);
        }
    }

    private void setupViews() {
        updateSocialButtons();
        updateSignUpVisibility();
        showIntro();
        maskPassword();
        loadBanner();
    }

    private void signOutSocial() {
        // googleClient exists only when Google auth is allowed, which is why each provider is
        // signed out only under its own flag.
        if (config.isAllowGoogleAuth()) googleClient.signOut();
        if (config.isAllowFacebookAuth()) LoginManager.getInstance().logOut();
    }

    private void showError(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        // Also ends the loading state, so every error path leaves the screen touchable with the
        // sign-in button visible again.
        setLoading(false);
    }

    private void applyTranslations() {
        // Each label is found through a code stored as a string resource, which TranslationDAO
        // turns into the translated text.
        mailLayout.setHint(TranslationDAO.getInstance()
                .getTextByCode(getResources().getString(ResourceIds.login_username)));

        passwordLayout.setHint(TranslationDAO.getInstance()
                .getTextByCode(getResources().getString(ResourceIds.login_password)));

        signInButton.setText(TranslationDAO.getInstance()
                .getTextByCode(getResources().getString(ResourceIds.login)));

        forgotPasswordText.setText(TranslationDAO.getInstance()
                .getTextByCode(getResources().getString(ResourceIds.forgot_password)));

        signUpButton.setText(TranslationDAO.getInstance()
                .getTextByCode(getResources().getString(ResourceIds.create_account)));

        continueWithText.setText(TranslationDAO.getInstance()
                .getTextByCode(getResources().getString(ResourceIds.continue_with)));

        noAccountText.setText(TranslationDAO.getInstance()
                .getTextByCode(getResources().getString(ResourceIds.do_not_have_account)));
    }

    private void bindViews() {
        mailLayout = findViewById(LoginViewIds.til_mail);
        passwordLayout = findViewById(LoginViewIds.til_password);
        mailInput = findViewById(LoginViewIds.input_mail);
        passwordInput = findViewById(LoginViewIds.input_password);
        signInButton = findViewById(LoginViewIds.button_sign_in);
        signUpButton = findViewById(LoginViewIds.button_sign_up);
        signUpLayout = findViewById(LoginViewIds.ll_sign_up);
        continueWithLayout = findViewById(LoginViewIds.ll_continue_with);
        socialLayout = findViewById(LoginViewIds.ll_social_networks);
        googleButton = findViewById(LoginViewIds.fab_google);
        facebookButton = findViewById(LoginViewIds.fab_facebook);
        socialSpace = findViewById(LoginViewIds.view_sn_space);
        forgotPasswordText = findViewById(LoginViewIds.text_remember);
        sloganText = findViewById(LoginViewIds.text_slogan);
        continueWithText = findViewById(LoginViewIds.text_continue_with);
        noAccountText = findViewById(LoginViewIds.text_not_account);
        logo = findViewById(LoginViewIds.img_logo);
        progressBar = findViewById(LoginViewIds.progress_bar);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound straight after the layout is set, because applyTranslations, setupViews
        // and tintInputBoxes all use them.
        setContentView(LayoutIds.activity_sign_in);
        bindViews();
        // config must be present; everything below reads it without a null check.
        config = (AppConfig) getIntent().getSerializableExtra("Config");
        session = new AuthStore(this);
        loginService = new SessionApi();
        applyTranslations();
        setupViews();
        tintInputBoxes();
        if (config.isAllowGoogleAuth()) setupGoogleSignIn();
        if (config.isAllowFacebookAuth()) setupFacebookLogin();
        // Runs after both providers are set up, so googleClient exists when it is used, and any
        // earlier social session is cleared before the user picks a route.
        signOutSocial();
    }


    private void setupFacebookLogin() {
        callbackManager = CallbackManager.Factory.create();

        // This callback only fires when onActivityResult forwards the result to callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {


            @Override
            public void onSuccess(LoginResult loginResult) {
                // The login result carries only an access token, so a Graph "me" request fetches
                // the e-mail the backend user needs.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        try {
                            String email = object.getString("email");
                            // Social logins use the provider-prefixed id as password
                            loginWithSocialToken(email, "fb".concat(loginResult.getAccessToken().getUserId()));
                        } catch (Exception e) {
                            // A missing e-mail field or any other failure ends the social session,
                            // so the next attempt starts over.
                            signOutSocial();
                            DialogUtils.showToast(SignInActivity.this,
                                    TranslationDAO.getInstance()
                                            .getTextByCode(getResources().getString(StringResources.global_error)));
                        }
                    }
                });
                Bundle parameters = new Bundle();
                // Only the email field is asked for, matching the email read permission requested
                // in signInFacebook.
                parameters.putString("fields", "email");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                // Cancel and error show the same message and leave the screen as it was, since
                // loading never started.
                DialogUtils.showToast(SignInActivity.this,
                        TranslationDAO.getInstance()
                                .getTextByCode(getString(ResourceIds.not_possible_access)));
            }

            @Override
            public void onError(FacebookException exception) {
                DialogUtils.showToast(SignInActivity.this,
                        TranslationDAO.getInstance()
                                .getTextByCode(getString(ResourceIds.not_possible_access)));
            }
        });
    }

    private void setupGoogleSignIn() {
        // Email is requested on top of the default options so account.getEmail has a value in
        // handleGoogleResult.
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        builder.requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com");
        builder.requestEmail();
        // When config names a domain, Google sign-in is limited to accounts of that hosted domain.
        if (!StringUtils.isBlank(config.getDomain())) builder.setHostedDomain(config.getDomain());
        GoogleSignInOptions options = builder.build();
        googleClient = GoogleSignIn.getClient(this, options);
    }

    private void tintInputBoxes() {
        // If the field can't be found or written, the warning is logged and both layouts keep
        // their default stroke color.
        try {
            // Writes TextInputLayout's private stroke color field through reflection
            Field strokeColorField = TextInputLayout.class.getDeclaredField("defaultStrokeColor");
            strokeColorField.setAccessible(true);
            int color = resolveColor(Attrs.signInDefaultStrokeColor);
            strokeColorField.set(mailLayout, color);
            strokeColorField.set(passwordLayout, color);
        } catch (IllegalAccessException e) {
            Log.w("TAG", "Failed to change box color, item might look wrong");
        } catch (NoSuchFieldException e) {
            Log.w("TAG", "Failed to change box color, item might look wrong");
        }
    }

    /**
     * Resolves a theme attribute to its color resource id, then loads that color; returns -1 when
     * the resource can't be found.
     */
    public int resolveColor(int attr) {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(attr, typedValue, true);
        int colorRes = typedValue.resourceId;
        int color = -1;
        try {
            color = getResources().getColor(colorRes);
        } catch (Resources.NotFoundException e) {
            Log.w("TAG", "Not found color resource by id: " + colorRes);
        }
        return color;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook's manager sees every result first; it exists only when Facebook is on, hence
        // the same guard.
        if (config.isAllowFacebookAuth()) callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // 9001 is the request code signInGoogle starts the Google intent with.
        if (requestCode == 9001) handleGoogleResult(GoogleSignIn.getSignedInAccountFromIntent(data));
        // 100 is the request code signUp uses; RESULT_OK means SignUpActivity already stored the
        // token, so the app restarts at the splash screen.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }
    }


    //region On Click Functions
    public void rememberPassword(View view) {
        Intent intent = new Intent(this, RememberPasswordActivity.class);
        intent.putExtra("Config", config);
        startActivity(intent);
    }

    public void signIn(View view) {
        // Both values are trimmed, so whitespace-only input counts as empty.
        String mail = mailInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();

        // Both fields are checked before returning, so both error messages can show at once.
        boolean error = false;

        if (mail.isEmpty()) {
            mailLayout.setError(TranslationDAO.getInstance()
                    .getTextByCode(getResources().getString(ResourceIds.specify_an_email)));
            error = true;
        } else mailLayout.setError(null);

        if (password.isEmpty()) {
            passwordLayout.setError(TranslationDAO.getInstance()
                    .getTextByCode(getResources().getString(ResourceIds.specify_password)));
            error = true;
        } else passwordLayout.setError(null);

        if (error) return;

        User user = new User();
        user.setMail(mail);
        user.setPassword(password);
        user.setType(User.TYPE.MANUAL);
        // The same app id is set in loginWithSocialToken; the MANUAL type is what marks this as a
        // typed-password login.
        user.setApp(23L);
        attemptLogin(user);
    }

    public void signInFacebook(View view) {
        // The email permission is what lets the Graph request in setupFacebookLogin read the
        // address.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email"));
    }

    public void signInGoogle(View view) {
        // The result returns through onActivityResult under request code 9001.
        startActivityForResult(googleClient.getSignInIntent(), 9001);
    }

    public void signUp(View view) {
        Intent intent = new Intent(this, SignUpActivity.class);
        intent.putExtra("Config", config);
        // Started for a result so onActivityResult can act on a successful registration under code
        // 100.
        startActivityForResult(intent, 100);
    }
    //endregion

    private void loginWithSocialToken(String email, String token) {
        // The token is never written to the log.
        Log.i(TAG, "Token - ***");
        User user = new User();
        user.setMail(email);
        user.setPassword(token);
        // AUTO marks a social login; the password is the provider-prefixed id, for example "gl"
        // followed by the Google account id.
        user.setType(User.TYPE.AUTO);
        user.setApp(23L);
        attemptLogin(user);
    }

    private void handleGoogleResult(Task<GoogleSignInAccount> task) {
        try {
            // getResult throws ApiException when Google sign-in failed or was cancelled.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            loginWithSocialToken(account.getEmail(), "gl".concat(account.getId()));
        } catch (ApiException e) {
            e.printStackTrace();
            DialogUtils.showToast(SignInActivity.this,
                    TranslationDAO.getInstance()
                            .getTextByCode(getString(ResourceIds.not_possible_access)));
        }
    }

    private void performLogin(User user) {
        // The first Action runs on success and the second on failure.
        loginService.login(this, user, new Action() {
            @Override
            public void run(Object... params) {
                setLoading(false);
                // The success Action gets the session token as its first parameter.
                String token = (String) params[0];
                session.put("Authorization", token);
                startActivity(new Intent(SignInActivity.this, SplashActivity.class));
                // Finishing removes the login screen from the back stack after the splash screen
                // starts.
                finish();
            }
        }, new Action() {
            @Override
            public void run(Object... params) {
                // Signing out of the providers on failure means a retry starts a fresh social
                // sign-in.
                signOutSocial();
                showLoginError(params);
            }
        });
    }

    private void attemptLogin(User user) {
        // Connectivity is checked before loading starts, so offline attempts never lock the
        // screen.
        if (AppUtils.isNetworkConnected(this)) {
            setLoading(true);
            performLogin(user);
        } else {
            signOutSocial();
            showError(TranslationDAO.getInstance().getTextByCode(getString(ResourceIds.check_connection)));
        }
    }

    private void showLoginError(Object[] params) {
        // Falls back to the generic error; only a DefaultError with status 403 switches to
        // wrong_credentials, so a 500 or a failure with no parameters still shows the generic
        // text.
        int showText = ResourceIds.global_error;
        if (params.length > 0 && params[0] instanceof DefaultError) {
            DefaultError error = (DefaultError) params[0];
            if (error.getStatus() == 403) showText = ResourceIds.wrong_credentials;
        }
        showError(TranslationDAO.getInstance().getTextByCode(getResources().getString(showText)));
    }

    private void setLoading(boolean loading) {
        // Touch is turned off for the whole activity while a request is running, so no second
        // login can start.
        AppUtils.setTouchEnabled(this, !loading);
        if (loading) {
            signInButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            signInButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }


}
