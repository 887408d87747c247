/*
 * Shows a settings screen whose texts come from translation lookups keyed by string resources,
 * plus a switch tied to the fine location permission. onCreate sets the layout and title and then
 * calls setupViews; onResume calls setupViews again, so coming back from the system settings
 * screen brings the switch in line with the current grant. Turning the switch on asks for the
 * permission with request code 1, and onRequestPermissionsResult handles that answer. Turning it
 * off shows a toast and opens the app's system details page instead. Each setup overwrites the
 * static noteText.
 */
package cydemex.com.uiutils.screen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import app.resources.DialogUtils;
import app.resources.LayoutIds;
import app.resources.StringResources;
import app.resources.ViewIds;

import cydemex.com.uiutils.realm.TranslationDAO;

public class SettingsUI extends BaseActivity {

    /**
     * Static, so the last translated note is shared by every instance and readable from other
     * classes. It is rewritten on each setupViews call.
     */
    public static String noteText;
    /**
     * <b>Fills the texts of the view with their translations and sets up the location switch.<b/>
     */
    private void setupViews(){
        // The resource only supplies the lookup code; the text shown is its translation, rendered
        // by Html.fromHtml so markup in it is kept.
        String code = getString(StringResources.note_free_memory);
        noteText = TranslationDAO.getInstance().getTextByCode(code);
        ((TextView) findViewById(ViewIds.notes)).setText(Html.fromHtml(noteText));
        final Switch swLocation = findViewById(ViewIds.swLocation);
        final TextView receivingNotifications = findViewById(ViewIds.tvRecevingNotifications);
        swLocation.setText(TranslationDAO.getInstance().getTextByCode(getString(StringResources.location_services)));
        receivingNotifications.setText(TranslationDAO.getInstance().getTextByCode(getString(StringResources.receiving_notifications)));
        // Runtime permissions exist only from API 23; on older versions the switch keeps the state
        // set by the layout. The listener of an earlier setup is taken off first, so setting the
        // state on resume does not run it.
        swLocation.setOnCheckedChangeListener(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The switch mirrors the real grant each time, so a change made in system settings
            // shows up on resume.
            int checkSelfPermission = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            swLocation.setChecked(checkSelfPermission== PackageManager.PERMISSION_GRANTED);
        }
        swLocation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    // Request code 1 must match the check in onRequestPermissionsResult, or the
                    // result is ignored.
                    ActivityCompat.requestPermissions(SettingsUI.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                } else {


                    // Opens this app's details page, where the user can change permissions; the
                    // URI is "package:" followed by the app's package name.
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    Uri uri = Uri.parse("package:" + getApplicationContext().getPackageName());
                    intent.setData(uri);
                    // Needed because the intent is started from the application context rather
                    // than from this activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // These flags keep the details screen out of the back stack and the recents
                    // list once the user leaves it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    DialogUtils.showToast(SettingsUI.this, TranslationDAO.getInstance().getTextByCode(getString(StringResources.select_permissions_option)));
                    getApplicationContext().startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before setupViews looks up its views.
        setContentView( LayoutIds.activity_settings_ui );
        this.setTitle(TranslationDAO.getInstance().getTextByCode(getString(StringResources.preferences)));
        this.getSupportActionBar().setSubtitle("Powered by Acme Labs");
        setupViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the location request made from the switch is handled. An empty grantResults, as
        // when the request is interrupted, shows nothing.
        if (1 == requestCode) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                    // The toast appears only when both the first result and a fresh permission
                    // check report the grant.
                    if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_DENIED) {
                        DialogUtils.showToast(this, TranslationDAO.getInstance().getTextByCode(getString(StringResources.location_activated_services)));
                    }
                }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Syncs the switch again each time the screen returns, for example after the user leaves
        // the app's details page.
        setupViews();
    }

}
