/*
 * Shows a station's pictures as a slider. onCreate reads the station name and code from the
 * launching intent's "NOMBRE" and "COD_ESTACION" extras, titles the toolbar with the name and
 * stops the slider's auto cycling. Pictures are requested only when the device reports a network
 * connection. Otherwise a dialog offers a retry, which re-runs the same check, or a way back. A
 * successful query adds one slide per returned feature from its "URL" attribute, and a failure
 * shows a toast.
 */
package co.gov.lantera.views;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.gov.lantera.R;
import co.gov.lantera.network.ArcGisStationQueries;
import co.gov.lantera.models.ArcGisResponse;
import co.gov.lantera.models.CustomFeature;

import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.slidertypes.TextSliderView;

import app.resources.AppUtils;
import app.resources.DialogUtils;

import cydemex.com.networkmanager.DefaultError;
import cydemex.com.uiutils.realm.TranslationDAO;

public class StationPicturesActivity extends AppCompatActivity {
    private SliderLayout sliderLayout;

    /**
     * Uses the translated global error text unless the first callback argument is a DefaultError,
     * whose message then replaces it.
     */
    private void showError(Object[] args) {
        String error = TranslationDAO.getInstance().getTextByCode(getString(R.string.global_error));
        if (null != args && args.length > 0 && args[0] instanceof DefaultError) {
            error = ((DefaultError) args[0]).getMessage();
        }
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    private void loadPictures(final String stationCode) {

        // The success callback treats args[0] as the ArcGisResponse; the failure callback passes
        // its arguments unchanged to showError.
        new ArcGisStationQueries().getStationPictures(this, stationCode, (args) -> showPictures((ArcGisResponse) args[0]), (args) -> {
            showError(args);
        });
    }

    private void setupToolbar(String name) {
        Toolbar toolbarGallery = findViewById(R.id.toolbar);
        setSupportActionBar(toolbarGallery);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(name);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void loadPicturesIfOnline(final String stationCode) {
        boolean isNetworkConnected = AppUtils.isNetworkConnected(this);

        if (isNetworkConnected) {
            loadPictures(stationCode);
        } else {
            // Retry calls this method again, so the dialog keeps coming back until a connection
            // exists. The other button dismisses it and leaves the screen.
            DialogUtils.showAlertDialogWithCancel(this, false, TranslationDAO.getInstance().getTextByCode(getString(R.string.check_connection)), getString(R.string.try_again), (dialogInterface, i) -> {
                loadPicturesIfOnline(stationCode);
                dialogInterface.dismiss();
            }, TranslationDAO.getInstance().getTextByCode(getString(R.string.logout)), (dialogInterface, i) -> {
                dialogInterface.dismiss();
                onBackPressed();
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_pictures);
        String stationName = getIntent().getStringExtra("NOMBRE");
        setupToolbar(stationName);
        sliderLayout = findViewById(R.id.slider);
        sliderLayout.stopAutoCycle();
        final String stationCode = getIntent().getStringExtra("COD_ESTACION");
        loadPicturesIfOnline(stationCode);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void showPictures(ArcGisResponse result) {
        // An empty feature list yields a toast instead of slides. Each feature's "URL" attribute
        // is cast to String and loaded into its own TextSliderView, in list order.
        if (result.getFeatures().size() == 0) {
            String msg = TranslationDAO.getInstance().getTextByCode(getString(R.string.there_are_not_pictures_to_show));
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        } else {
            for (CustomFeature feature : result.getFeatures()) {
                BaseSliderView textSliderView = new TextSliderView(this);
                textSliderView.image((String) feature.getAttributes().get("URL"));
                sliderLayout.addSlider(textSliderView);
            }
        }
    }
}
