/*
 * Lets a user ask the server for a new password. onCreate fills every label from translations, and
 * the button runs resetPassword, which checks the field and the network before sending a User that
 * holds only the mail through SessionApi. While the request is out, the button is disabled and the
 * progress bar shows. Success shows a long toast and closes the screen, and failure brings the
 * form back with an error under the field.
 */
package cydemex.com.login;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cydemex.mobile.dto.User;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.remote.SessionApi;
import app.resources.AppUtils;
import cydemex.com.uiutils.realm.TranslationDAO;

/**
 * Asks the server to send a new password to the given mail; opened from sign-in with "Config".
 */
public class RememberPasswordActivity extends AppCompatActivity {

    private TextInputLayout mailLayout;
    private TextInputEditText mailInput;
    private Button resetButton;
    private ProgressBar progressBar;

    /**
     * Each resource string is used as a translation code, not as text. TranslationDAO turns it
     * into the text shown, so the translations must already be saved.
     */
    private String text(int id) {
        return TranslationDAO.getInstance().getTextByCode(getResources().getString(id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_remember_password);
        setSupportActionBar((Toolbar) findViewById(LoginViewIds.toolbar));
        getSupportActionBar().setTitle(text(ResourceIds.reset_password));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mailLayout = findViewById(LoginViewIds.til_email);
        mailInput = findViewById(LoginViewIds.input_email);
        resetButton = findViewById(LoginViewIds.button_reset_password);
        progressBar = findViewById(LoginViewIds.progress_bar);
        ((TextView) findViewById(LoginViewIds.text_description)).setText(text(ResourceIds.reset_password_description));
        mailLayout.setHint(text(ResourceIds.email));
        resetButton.setText(text(ResourceIds.reset_password));
        resetButton.setOnClickListener(this::resetPassword);
    }

    public void resetPassword(View view) {
        // Only blank input is rejected here. Surrounding spaces are trimmed before the check, so a
        // mail of only spaces counts as empty.
        String mail = mailInput.getText().toString().trim();
        if (mail.isEmpty()) {
            mailLayout.setError(text(ResourceIds.specify_an_email));
            return;
        }
        // Clears an earlier error before the network check, so a connection toast never shows
        // beside a stale field error.
        mailLayout.setError(null);
        if (!AppUtils.isNetworkConnected(this)) {
            Toast.makeText(this, text(ResourceIds.check_connection), Toast.LENGTH_SHORT).show();
            return;
        }
        User user = new User();
        user.setMail(mail);
        // Disabling the button until an answer comes keeps a second tap from sending a duplicate
        // request.
        setLoading(true);
        new SessionApi().resetPassword(this, user, args -> {
            // Loading is not turned off here because finish closes the screen.
            Toast.makeText(this, text(ResourceIds.password_sended_at_email), Toast.LENGTH_LONG).show();
            finish();
        }, args -> {
            setLoading(false);
            mailLayout.setError(text(ResourceIds.email_not_found));
        });
    }

    private void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        resetButton.setEnabled(!loading);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
