/*
 * Hosts a form whose fields and actions come from a fetch. loadForm requests the form, and
 * FormLoadAction builds one view per field into fieldViews and one menu item per action. Menu taps
 * go through validateForm; submitForm then saves the form, and finishWithActions runs after-submit
 * actions and closes the activity with RESULT_OK. Subclasses and same-package code hook in through
 * loadActions, beforeSubmitActions and getValidators(), keyed by action code where a map is used.
 * The form, fieldViews and menu are shared state that FormLoadAction and the listeners read and
 * write directly.
 */
package cydemex.com.forms.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.cydemex.mobile.dto.Field;
import com.cydemex.mobile.dto.Form;
import com.cydemex.mobile.dto.FormAction;
import com.cydemex.model.Action;

import app.form.FormRepository;
import app.form.LayoutRes;
import app.form.MenuIds;
import app.form.StringResources;
import app.form.ViewIds;
import app.remote.SessionApi;
import app.resources.DialogUtils;
import org.apache.commons.lang3.StringUtils;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import cydemex.com.networkmanager.DefaultError;
import cydemex.com.uiutils.realm.TranslationDAO;
import cydemex.com.uiutils.screen.BaseActivity;

public class BaseFormActivity extends BaseActivity {
    /**
     * Keyed by FormAction code. Each action receives the form and an ActionCallback that continues
     * the submit; a code with no entry submits or finishes directly.
     */
    Map<String, List<Action>> beforeSubmitActions = new HashMap<>();
    /**
     * Run by finishWithActions with the form as the only argument, keyed by action code.
     */
    private Map<String, List<Action>> afterSubmitActions = new HashMap<>();
    /**
     * Run with no arguments by FormLoadAction after all field views and menu items exist.
     */
    List<Action> loadActions = new ArrayList<>();
    /**
     * Taken from the LOAD_FORM intent extra; when true, FormLoadAction prefills views from stored
     * field values.
     */
    boolean loadExisting = false;

    /**
     * Custom checks per action code, run by validateForm before the required-field checks and even
     * when the action does not ask for validation.
     */
    private Map<String, List<FormValidator>> validators = new HashMap<>();
    /**
     * run returns false to block the action, and onFailure is then called once to report it.
     */
    interface FormValidator {
        boolean run();
        void onFailure();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_base_form);
        // Container that FormLoadAction fills with one view per field.
        rootLayout = findViewById(ViewIds.root);
        loadExisting = getIntent().getBooleanExtra(getString(StringResources.LOAD_FORM), false);
        // Without the INIT extra no fetch starts here, so a subclass can add load actions after
        // super.onCreate and call loadForm itself.
        if(getIntent().getBooleanExtra(getString(StringResources.INIT), false))
            loadForm(rootLayout);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.form_menu, menu);
        // Kept for FormLoadAction, which dereferences it to add action items, so the menu must
        // exist before the fetched form is handled.
        this.menu = menu;
        return true;
    }

    public List<Action> getLoadActions() {
        return loadActions;
    }


    protected Map<String, List<FormValidator>> getValidators() { return this.validators; }
    /**
     * Set by FormLoadAction from the fetch result; null until then.
     */
    Form form = null;
    private ViewGroup rootLayout = null;
    Menu menu = null;
    /**
     * Maps each built field to its input or label view. HashMap iteration does not follow form
     * order.
     */
    Map<Field, View> fieldViews = new HashMap<>();

    /**
     * Linear search by field code that returns the first match in map order, or null when no field
     * has the code. fieldCode must not be null.
     */
    public View findFieldView(String fieldCode) {
        for (Field field : fieldViews.keySet())
            if (fieldCode.equals(field.getCode()))
                return fieldViews.get(field);

        return null;
    }

    /**
     * Records the chosen action on the form and saves it. On success it runs finishWithActions and
     * then shows the sent toast; on failure it shows the error message.
     */
    final void submitForm(final Context context, final FormAction action) {
        try {
            // The selected action code travels with the saved form.
            form.setSelectedAction(action.getCode());
            new FormRepository().saveForm(context, form, new Action() {
                @Override
                public void run(Object... args) throws Exception {
                    finishWithActions(context, action);
                    DialogUtils.showToast(context, TranslationDAO.getInstance().getTextByCode(BaseFormActivity.this.getResources().getString(StringResources.data_sent_successfully)));
                }
            }, new Action() {
                @Override
                public void run(Object... args) throws Exception {
                    // Fallback text, used when args[0] is absent or not a DefaultError, because
                    // the resulting cast or index failure is caught below.
                    String errorMessage = TranslationDAO.getInstance().getTextByCode(BaseFormActivity.this.getResources().getString(StringResources.global_error));
                    try {
                        errorMessage = ((DefaultError) args[0]).getMessage();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    DialogUtils.showToast(context, errorMessage);
                }
            });
        } catch (UnsupportedEncodingException e) {
            // An encoding failure while preparing the save shows only the generic error.
            DialogUtils.showToast(context, TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.global_error)));
        }
    }


    /**
     * Builds a request form from the FORM_CODE extra and the session, then fetches it.
     * FormLoadAction handles success, and any failure ends in showError(null).
     */
    protected void loadForm(final ViewGroup rootLayout) {
        try {
            // Hidden again at the end of FormLoadAction.run.
            getProgressDialog().show();
            Form form = new Form();
            form.setCode(getIntent().getStringExtra("FORM_CODE"));
            form.setApp(SessionApi.getSessionId());
            // The user id is sent only when the session has a user.
            if(new SessionApi().getSession(this).getUser() != null)
                form.setUser(new SessionApi().getSession(this).getUser().getId());
            FormRepository repo = new FormRepository();
            repo.fetchForm(this, form, new FormLoadAction(this, rootLayout), new Action() {
                @Override
                public void run(Object... objects) throws Exception {
                    showError(null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            showError(null);
        }
    }


    /**
     * Keeps field data in step with every edit. Non-empty text in date and time fields must parse
     * with the DATE_FORMAT or TIME_FORMAT extra, otherwise it is rejected and cleared.
     */
    void attachTextWatcher(final Field field, final TextView fieldView) {
        fieldView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is never checked, so the clearing below does not loop back into the
                // error.
                if(!StringUtils.isEmpty(s)) {
                    // date and time fields
                    if(field.getType() == 3 || field.getType() == 4) {
                        try {
                            // Type 4 uses TIME_FORMAT and type 3 uses DATE_FORMAT. parse reads
                            // from the start of the text and may ignore trailing characters, so
                            // only text whose beginning fails the pattern is rejected.
                            SimpleDateFormat formatter = new SimpleDateFormat(getIntent().getStringExtra(field.getType() == 4 ? "TIME_FORMAT" : "DATE_FORMAT"));
                            formatter.parse(s.toString());
                        } catch (Exception e) {
                            DialogUtils.showToast(BaseFormActivity.this, TranslationDAO.getInstance().getTextByCode(getString(StringResources.date_invalid_format)));
                            // Clearing fires this watcher again with empty text, and
                            // afterTextChanged then stores an empty value.
                            fieldView.setText("");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including prefills, picker results and label text, so
                // field data follows the shown text.
                field.setData(s.toString());
            }
        });
    }


    /**
     * Runs the after-submit actions for the action code with the form, then closes with RESULT_OK.
     * The first exception skips the remaining actions and shows the generic error, but the
     * activity still finishes.
     */
    void finishWithActions(final Context context, final FormAction action) {
        if (afterSubmitActions.get(action.getCode()) != null && afterSubmitActions.get(action.getCode()).size() > 0) {
            try {
                for (Action a : afterSubmitActions.get(action.getCode()))
                    a.run(form);
            } catch (Exception e) {
                DialogUtils.showToast(context, TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.global_error)));
            }
        }

        setResult(RESULT_OK);
        finish();
        // Hides the dialog shown by ActionMenuItemListener.
        getProgressDialog().hide();
    }


    /**
     * Returns true when the action may proceed. A failing custom validator stops the check through
     * its onFailure. Required fields are checked only when the action asks for validation, and the
     * first empty one gets a toast with its caption and focus.
     */
    boolean validateForm(FormAction action) {

        // execute form validators first
        List<FormValidator> customValidators = getValidators().get(action.getCode());
        if (customValidators != null) {
            for (FormValidator formValidator : customValidators) {
                if (!formValidator.run()) {
                    formValidator.onFailure();
                    return false;
                }
            }
        }

        // if form is not marked for validation then quit
        if (!action.isValidate()) return true;


        // Map iteration order decides which missing field is reported first.
        final Iterator<Field> fieldsIterator = fieldViews.keySet().iterator();
        while (fieldsIterator.hasNext()) {
            Field field = fieldsIterator.next();
            View view = fieldViews.get(field);
            // Switch is tested before TextView because a Switch is itself a TextView; in the other
            // order a required switch would be judged by its caption text.
            if (view instanceof Switch) {
                if (field.isRequired() && !((Switch)view).isChecked()) {
                    DialogUtils.showToast(this, TranslationDAO.getInstance().getTextByCode(getString(StringResources.missing_fields_to_complete)) + ": " + field.getCaption());
                    view.requestFocus();
                    return false;
                }
            } else if (view instanceof TextView) {
                // Labels are TextViews too, so a required label counts as filled by its shown
                // text.
                if (field.isRequired() && StringUtils.isEmpty(((TextView)view).getText().toString())) {
                    DialogUtils.showToast(this, TranslationDAO.getInstance().getTextByCode(getString(StringResources.missing_fields_to_complete)) + ": " + field.getCaption());
                    view.requestFocus();
                    return false;
                }
            }
        }
        return true;
    }

}
