/*
 * Contact form that, once its fields are built, disables the F_MAIL field and fills it with the
 * session user's mail whenever a user is present.
 */
package cydemex.com.forms.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cydemex.model.Action;

import app.form.StringResources;
import app.form.ViewIds;
import app.remote.SessionApi;

import java.io.UnsupportedEncodingException;

public class ContactActivity extends BaseFormActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before loadForm below, so FormLoadAction runs it after the fields exist. If
        // the form has no F_MAIL field, findFieldView returns null and nothing changes.
        getLoadActions().add(new Action() {
            @Override
            public void run(Object... args) throws Exception {
                try {
                    if(new SessionApi().getSession(ContactActivity.this).getUser() != null) {
                        EditText email = (EditText) findFieldView("F_MAIL");
                        if (email != null) {
                            email.setEnabled(false);
                            email.setText(new SessionApi().getSession(ContactActivity.this).getUser().getMail());
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
        // LOAD_FORM triggers this load and also, in the base class, turns on prefilling of stored
        // values.
        if(getIntent().getBooleanExtra(getString(StringResources.LOAD_FORM), false))
            loadForm((ViewGroup) findViewById(ViewIds.root));
    }
}
