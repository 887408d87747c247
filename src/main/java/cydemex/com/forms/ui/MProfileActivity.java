/*
 * Loads a profile form from the server, renders its fields and saves the edited values back. Field
 * rendering, the required-field check and the form and fieldContainer state are inherited from
 * FormActivity; this class adds the fetch, the save button and the loading and error views.
 * Loading uses progressBar and an error panel with retry. Saving uses saveProgressBar, hides the
 * save button and reports failures with a toast. A successful save returns RESULT_OK to the caller
 * and closes the activity.
 */
package cydemex.com.forms.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.cydemex.mobile.dto.Form;
import com.cydemex.model.Action;

import app.form.DrawableIds;
import app.form.FormRepository;
import app.form.LayoutRes;
import app.form.StringResources;
import app.form.ViewIds;
import app.resources.AppUtils;

import java.io.UnsupportedEncodingException;

import cydemex.com.networkmanager.DefaultError;
import cydemex.com.uiutils.realm.TranslationDAO;

/**
 * MProfileActivity shows the form to edit the current user information.
 *
 */
public class MProfileActivity extends FormActivity {

    /**
     * Handles both the form fetch and the form save.
     */
    private FormRepository formService;
    private ProgressBar progressBar;
    private ProgressBar saveProgressBar;
    private Button tryAgainButton;
    private Button saveButton;
    private LinearLayout errorLayout;
    private ImageView errorImage;
    private TextView errorMessage;
    /**
     * Taken from the SHOW_BACK intent extra and false when that extra is absent; it only decides
     * whether setupToolbar adds the up arrow.
     */
    private Boolean showBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_mprofile);
        // showBack is read before setupToolbar, which uses it, and bindViews comes before
        // setTryAgainText and loadForm, which use the bound views.
        showBack = getIntent().getBooleanExtra("SHOW_BACK", false);
        formService = new FormRepository();
        setupToolbar();
        bindViews();
        setTryAgainText();
        loadForm();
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
     * Handle save form action.
     */
    public void saveForm(View view) {
        // Nothing is sent unless the inherited validateRequiredFields check passes.
        if (validateRequiredFields()) {
            saveFormIfConnected();
        }
    }

    /**
     * Handle retry action when error state is visible.
     */
    public void tryAgain(View view) {
        loadForm();
    }

    private void loadForm() {
        if (AppUtils.isNetworkConnected(this)) {
            errorLayout.setVisibility(View.GONE);
            setLoading(true, progressBar);
            fetchForm();
        } else {
            showErrorState(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.check_connection)), DrawableIds.ic_cloud_off_black_100dp);
        }
    }

    private void saveFormIfConnected() {
        if (AppUtils.isNetworkConnected(this)) {
            // INVISIBLE keeps the button's space in the layout while saveProgressBar takes its
            // place, so the button cannot be tapped again during the request.
            saveButton.setVisibility(View.INVISIBLE);
            setLoading(true, saveProgressBar);
            submitForm();
        } else {
            // On this path the button and save bar were never changed; showError still makes the
            // button visible and hides the save bar.
            showError(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.check_connection)));
        }
    }

        private void showForm(Form form) {
        // Stores the fetched form in the inherited field that submitForm later sends. The save
        // button is shown only when the form has at least one action, and it is labelled with the
        // first action's name; with no actions it keeps its layout visibility.
        this.form = form;
        if (form.getActions() != null && form.getActions().size() > 0) {
            saveButton.setVisibility(View.VISIBLE);
            saveButton.setText(form.getActions().get(0).getName());
        }
        renderFields();
    }

    private void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        saveButton.setVisibility(View.VISIBLE);
        // Restores the save button and turns touch back on, so the user can edit the fields and
        // try the save again.
        setLoading(false, saveProgressBar);
    }

    private void showErrorState(String message, int resource) {
        progressBar.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        errorMessage.setText(message);
        errorImage.setImageResource(resource);
        setLoading(false, progressBar);
    }

    private void bindViews() {
        errorLayout = findViewById(ViewIds.ll_error);
        errorImage = findViewById(ViewIds.image_error);
        errorMessage = findViewById(ViewIds.text_error_message);
        tryAgainButton = findViewById(ViewIds.button_try_again);
        saveButton = findViewById(ViewIds.button_Save);
        progressBar = findViewById(ViewIds.progress_bar);
        saveProgressBar = findViewById(ViewIds.progress_bar_save);
        fieldContainer = findViewById(ViewIds.ll_fields);
    }

    private void setTryAgainText() {
        tryAgainButton.setText(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.try_again)));
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The title is set whenever an action bar exists, but the up arrow is added only when
            // the caller asked for it through SHOW_BACK.
            getSupportActionBar().setTitle(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.profile_data)));

            if (showBack) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
            }
    }

    private void fetchForm() {
        final Form formRequest = new Form();
        // The request Form only names the app and the form code to fetch; the filled form arrives
        // as params[0] of the success callback.
        formRequest.setApp(23L);
        formRequest.setCode("001");
        try {
            formService.fetchForm(this, formRequest, new Action() {
                @Override
                public void run(final Object... params) {
                    setLoading(false, progressBar);
                    showForm((Form) params[0]);
                }
            }, new Action() {
                @Override
                public void run(final Object... params) {
                    showErrorState(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.check_connection)), DrawableIds.ic_error_outline_black_100dp);
                }
            });
        } catch (final UnsupportedEncodingException e) {
            // fetchForm can throw UnsupportedEncodingException before any request is made; that
            // case shows the same error panel as a failed fetch.
            showErrorState(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.check_connection)), DrawableIds.ic_error_outline_black_100dp);
        }
    }

    private void submitForm() {
        try {
            // The first action is the one the save button was labelled with in showForm, and its
            // code tells the server which action was chosen.
            form.setSelectedAction(form.getActions().get(0).getCode());
            formService.saveForm(this, form, new Action() {
                @Override
                public void run(final Object... params) {
                    saveButton.setVisibility(View.VISIBLE);
                    setLoading(false, saveProgressBar);
                    // RESULT_OK tells the starting activity that the profile was saved before this
                    // activity closes.
                    setResult(RESULT_OK);
                    finish();
                }
            }, new Action() {
                @Override
                public void run(final Object... params) {
                    String message = TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.global_error));
                    try {
                        // If params[0] is absent or is not a DefaultError, the exception is caught
                        // and the translated generic error is shown instead.
                        DefaultError error = (DefaultError) params[0];
                        message = error.getMessage();
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                    showError(message);
                }
            });
        } catch (final UnsupportedEncodingException e) {
            showError(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.check_connection)));
        }
    }

    private void setLoading(final boolean isLoading, ProgressBar pb) {
        // The load path and the save path both use this method, each passing its own progress bar;
        // touch stays off through AppUtils while either one runs.
        AppUtils.setTouchEnabled(this, !isLoading);
        if (isLoading) {
            pb.setVisibility(View.VISIBLE);
        } else {
            pb.setVisibility(View.GONE);
        }
    }
}
