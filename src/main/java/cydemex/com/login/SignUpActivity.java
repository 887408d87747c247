/*
 * Registers a new account from mail, password, confirmation and an optional referral code, using
 * the AppConfig passed in the intent under "Config". signUp validates every field, builds a User
 * and, when the device is online, sends it through SessionApi.register. On success the token is
 * stored under "Authorization", RESULT_OK is set and the activity finishes, which SignInActivity
 * answers by restarting at its splash screen. Errors show as toasts and bring back the button
 * through showError.
 */
package cydemex.com.login;

import org.apache.commons.lang3.StringUtils;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydemex.mobile.dto.AppConfig;
import com.cydemex.mobile.dto.User;
import com.cydemex.model.Action;

import app.form.StringResources;
import app.remote.SessionApi;
import app.resources.AppUtils;
import app.resources.storage.AuthStore;
import app.validation.InputValidator;

import cydemex.com.networkmanager.DefaultError;
import cydemex.com.uiutils.realm.TranslationDAO;

public class SignUpActivity extends AppCompatActivity {

    private TextInputLayout mailLayout;
    private TextInputLayout passwordLayout;
    private TextInputLayout confirmLayout;
    private TextInputLayout referredLayout;
    private TextInputEditText mailInput;
    private TextInputEditText passwordInput;
    private TextInputEditText confirmInput;
    private TextInputEditText referredInput;
    private Button signUpButton;
    private ProgressBar progressBar;
    private AppConfig config;
    private AuthStore session;
    private ImageView logo;
    private SessionApi registerService;

    private void updateReferralVisibility() {
        // When the field is hidden it stays empty, so signUp sends no referral.
        referredLayout.setVisibility(config.isAllowReferals() ? View.VISIBLE : View.GONE);
    }

    private void setupViews() {
        updateReferralVisibility();
        maskPasswords();
        loadBanner();
    }

    private void attemptRegister(User user) {
        if (AppUtils.isNetworkConnected(this)) {
            setLoading(true);
            performRegister(user);
        } else
            showError(TranslationDAO.getInstance().getTextByCode(getResources().getString(ResourceIds.check_connection)));
    }

    private void showError(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        setLoading(false);
    }

    /**
     * Returns true when the mail has an error, not when it is valid; empty and malformed mail get
     * different messages.
     */
    private boolean validateMail(String mail) {
        if (mail.isEmpty()) {
            mailLayout.setError(TranslationDAO.getInstance().getTextByCode(getResources().getString(ResourceIds.specify_an_email)));
            return true;
        }
        mailLayout.setError(null);
        if (!InputValidator.isValidMail(mail)) {
            mailLayout.setError(TranslationDAO.getInstance().getTextByCode(getResources().getString(ResourceIds.specified_mail_no_valid)));
            return true;
        }
        mailLayout.setError(null);
        return false;
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(LoginViewIds.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(TranslationDAO.getInstance().getTextByCode(getResources().getString(ResourceIds.create_account)));
            // The up arrow is handled in onOptionsItemSelected, which treats it as back.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void applyTranslations() {
        mailLayout.setHint(TranslationDAO.getInstance().getTextByCode(getString(StringResources.login_username)));
        passwordLayout.setHint(TranslationDAO.getInstance().getTextByCode(getString(StringResources.login_password)));
        confirmLayout.setHint(TranslationDAO.getInstance().getTextByCode(getString(StringResources.confirm_password)));
        referredLayout.setHint(TranslationDAO.getInstance().getTextByCode(getString(StringResources.referred_code)));
        signUpButton.setText(TranslationDAO.getInstance().getTextByCode(getResources().getString(ResourceIds.create_account)));
    }

    private void bindViews() {
        mailLayout = findViewById(LoginViewIds.til_mail);
        passwordLayout = findViewById(LoginViewIds.til_password);
        confirmLayout = findViewById(LoginViewIds.til_confirm_password);
        referredLayout = findViewById(LoginViewIds.til_referred);
        mailInput = findViewById(LoginViewIds.input_mail);
        passwordInput = findViewById(LoginViewIds.input_password);
        confirmInput = findViewById(LoginViewIds.input_confirm_password);
        referredInput = findViewById(LoginViewIds.input_referred);
        signUpButton = findViewById(LoginViewIds.button_sign_up);
        progressBar = findViewById(LoginViewIds.progress_bar);
        logo = findViewById(LoginViewIds.img_logo);
    }


    private void loadBanner() {
        Picasso.with(this)
                .load(config.getBanner())
                .into(logo);
    }

    private void maskPasswords() {
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordInput.setTransformationMethod(new PasswordTransformationMethod());
        confirmInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        confirmInput.setTransformationMethod(new PasswordTransformationMethod());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_sign_up);
        registerService = new SessionApi();
        session = new AuthStore(this);
        // config is read before setupViews, because loadBanner and updateReferralVisibility use
        // it.
        config = (AppConfig) getIntent().getSerializableExtra("Config");
        setupToolbar();
        bindViews();
        setupViews();
        // Translations run after bindViews, since they set hints and text on the bound views.
        applyTranslations();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    public void signUp(View view) {
        String mail = mailInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        String confirm = confirmInput.getText().toString().trim();
        String code = referredInput.getText().toString().trim();
        // validateMail's result goes into validatePassword, which returns it when the password is
        // fine and true otherwise, so error is true if either field fails while each field still
        // shows its own message.
        boolean error = validatePassword(password, validateMail(mail));

        // Compared after trimming, so "abc " and "abc" count as matching.
        if (!password.equals(confirm)) {
            error = true;
            confirmLayout.setError(TranslationDAO.getInstance()
                    .getTextByCode(getResources().getString(ResourceIds.keys_must_match)));
        } else confirmLayout.setError(null);

        if (error) return;

        User user = new User();
        user.setMail(mail);
        user.setPassword(password);
        user.setApp(23L);
        // Only an all-digit code becomes a referral; an empty code or "12a" gives null.
        user.setReferal(StringUtils.isNumeric(code) ? Long.parseLong(code) : null);
        attemptRegister(user);
    }

    private void performRegister(User user) {
        registerService.register(this, user, new Action() {
            @Override
            public void run(Object... params) throws Exception {
                String token = (String) params[0];
                // Storing the token here lets SignInActivity go straight to the splash screen on
                // RESULT_OK without a second login.
                session.put("Authorization", token);
                setResult(RESULT_OK);
                setLoading(false);
                finish();
            }
        }, new Action() {
            @Override
            public void run(Object... params) throws Exception {
                showRegisterError(params);
            }
        });
    }

    private void showRegisterError(Object[] params) {
        // A server message from a DefaultError is shown as-is; anything else falls back to the
        // translated generic error.
        if (params[0] instanceof DefaultError) {
            DefaultError error = (DefaultError) params[0];
            if (error.getMessage() != null) {
                showError(error.getMessage());
                return;
            }
        }
        showError(TranslationDAO.getInstance().getTextByCode(getResources().getString(ResourceIds.global_error)));
    }

    /**
     * Takes the earlier mail result and passes it through unless the password itself fails, in
     * which case it returns true.
     */
    private boolean validatePassword(String password, boolean error) {
        if (password.isEmpty()) {
            passwordLayout.setError(TranslationDAO.getInstance().getTextByCode(getResources().getString(ResourceIds.specify_password)));
            return true;
        }
        passwordLayout.setError(null);
        // A non-empty password that InputValidator rejects shows the password suggestion text
        // instead of the empty-field message.
        if (!InputValidator.isValidPassword(password)) {
            passwordLayout.setError(TranslationDAO.getInstance().getTextByCode(getResources().getString(ResourceIds.password_suggestion)));
            return true;
        }
        passwordLayout.setError(null);
        return error;
    }

    private void setLoading(boolean loading) {
        // Touch is turned off for the whole activity while a registration is running, so no second
        // request can start.
        AppUtils.setTouchEnabled(this, !loading);
        if (loading) {
            signUpButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            signUpButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }
}
