package cydemex.com.uiutils.screen;

import org.apache.commons.lang3.StringUtils;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import app.resources.DialogUtils;
import app.resources.StringResources;
import app.resources.ViewIds;

import cydemex.com.uiutils.realm.TranslationDAO;

import java.util.Objects;

public class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog= null;
    private Snackbar snackBar= null;


    /** 
     * <b>Returns the user to the view that made the call before the current one.<b/>
     * */
    private void returnToCaller() {
        //obtiene el nombre de la actividad anterior
        try {
            // getCallingActivity is non-null only when this activity was started for a result. A
            // null caller throws and falls to the default back behaviour. Otherwise this activity
            // finishes, so the caller still open below it shows again and gets the result set.
            Objects.requireNonNull(getCallingActivity());
            finish();
        } catch (Exception e) {
            // Calls the superclass directly, since this class's onBackPressed would call back here
            // and loop.
            super.onBackPressed();
        }

    }

    /** 
     * <b>Shows a SnackBar notification in the designated view.<b/>
     *
     * @param msg message shown in the SnackBar notification. 
     * */
    public void showSnackBar(String msg) {
        try {
            // Requires initSnackBar to have run first; while snackBar is still null the exception
            // is caught, logged and nothing is shown.
            if (!StringUtils.isBlank(msg)) {
                TextView tvSnackBar = snackBar.getView().findViewById(ViewIds.snackbar_text);
                // Lets long messages wrap up to five lines.
                tvSnackBar.setMaxLines(5);
                snackBar.setDuration(Snackbar.LENGTH_LONG);
                snackBar.setText(msg);
                snackBar.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showError(String msg) {
        // Hidden first so a failed request does not leave the non-cancelable dialog on screen; a
        // null msg falls back to the translated global error.
        getProgressDialog().hide();
        DialogUtils.showToast(this, msg == null ? TranslationDAO.getInstance().
                getTextByCode(getResources().getString(StringResources.global_error)) : msg);
    }

    /** 
     * <b>It inits a SnackBar notification in the designated view and establishes the notification as unlimited by passing the last parameter in -2. (LENGTH_INDEFINITE).<b/>
     *
     * @param view the view where the SnackBar will be displayed.
     * */
    public void initSnackBar(View view) {
        snackBar = Snackbar
                .make(view, "", Snackbar.LENGTH_INDEFINITE);
        snackBar.setAction(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.hide)), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackBar.dismiss();
            }
        });
        snackBar.setActionTextColor(Color.WHITE);
    }

    /**
     * <b>Returns to the view that made the current call.<b/>
     * */
    @Override
    public void onBackPressed() {
        returnToCaller();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.processing)));
        progressDialog.setMessage(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.processing_request)));
        // Neither back nor an outside touch closes it, so code must hide it, as showError does.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * <b>Returns to the view that made the current call.<b/>
     *
     * @param item the selected menu item
     * */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up button takes the same return path as back.
            case android.R.id.home:
                returnToCaller();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public ActionBar getToolbarHelper() {
        return getSupportActionBar();
    }

    public Snackbar getSnackBar() {
        return snackBar;
    }

    /** 
     * <b>Hides the displayed SnackBar notification.<b/>
     * */
    public void dismissSnackBar(){
        // Same precondition as showSnackBar, but here an uninitialised snackBar throws uncaught.
        snackBar.dismiss();
    }
}
