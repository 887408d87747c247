/*
 * Shows the user's card balance, card number and last-balance time, and links to card information
 * pages and to an external app. onCreate reads the user and app config from intent extras, binds
 * views, then calls refreshBalance. The API callbacks go to onBalanceReceived on success or
 * showErrorResponse on failure, and each one decides which containers are visible. setLoading
 * pairs the spinner with disabling touch, so every path that starts loading must end with
 * setLoading(false), either directly or through showToast. When the profile screen returns
 * RESULT_OK, the balance is fetched again.
 */
package co.gov.lantera.views;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.resources.AppUtils;
import app.resources.CurrencyFormatter;

import co.gov.lantera.R;
import co.gov.lantera.models.CivicaBalance;
import co.gov.lantera.models.EErros;
import co.gov.lantera.models.MainConstants;
import co.gov.lantera.network.MetroApiClient;

import com.cydemex.mobile.dto.AppConfig;
import com.cydemex.mobile.dto.Communication;
import com.cydemex.mobile.dto.User;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cydemex.com.communications.CommunicationsService;
import cydemex.com.communications.clicks.CommunicationNavigator;
import cydemex.com.forms.ui.MProfileActivity;
import cydemex.com.networkmanager.DefaultError;
import cydemex.com.uiutils.realm.TranslationDAO;

public class CivicaActivity extends AppCompatActivity {
    /**
     * Read from the "User" extra. loadBalance needs its id, so the screen cannot fetch a balance
     * without it.
     */
    private User user;
    /**
     * Read from the "Config" extra and used only to pass date and time formats on to the profile
     * screen.
     */
    private AppConfig appConfig;

    private View messageContainer;
    private CardView balanceContainer;
    private LinearLayout civicaNumberLayout;
    private LinearLayout balanceDateLayout;

    private TextView balanceText;
    private TextView lastBalanceDateText;
    private TextView lastBalanceDateLabel;
    private TextView civicaNumberText;
    private TextView civicaNumberLabel;
    private TextView messageText;
    private Button profileButton;
    private ProgressBar progressBar;
    private CardView civicaMallCard;
    private TextView rechargeText, processText, rulesText, typesText, benefitsText;

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The title is found by using the resource string's value as a TranslationDAO lookup
            // code; the same pattern is used for every visible label here.
            getSupportActionBar().setTitle(TranslationDAO.getInstance().getTextByCode(this.getResources().getString(R.string.civica)));
            // Showing the home-as-up arrow is what makes android.R.id.home reach
            // onOptionsItemSelected.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }


    /**
     * Must run after setContentView and before refreshBalance, because setLoading and the API
     * callbacks write to these fields.
     */
    private void bindViews() {
        progressBar = findViewById(R.id.progress_bar);

        balanceText = findViewById(R.id.tv_balance);
        lastBalanceDateText = findViewById(R.id.tv_last_balance_date);
        lastBalanceDateLabel = findViewById(R.id.viewLastBalanceDate);

        civicaNumberText = findViewById(R.id.tv_civica_number);
        civicaNumberLabel = findViewById(R.id.viewCivicNumber);

        messageText = findViewById(R.id.tv_civica_message);
        messageContainer = findViewById(R.id.cl_message_container);
        profileButton = findViewById(R.id.btn_go_profile);
        balanceContainer = findViewById(R.id.cv_balance_container);
        civicaMallCard = findViewById(R.id.cv_civica_mall);

        rechargeText = findViewById(R.id.tv_recharge_civica);
        processText = findViewById(R.id.tv_process_civica);
        rulesText = findViewById(R.id.tv_rules_civica);
        typesText = findViewById(R.id.tv_types_civica);
        benefitsText = findViewById(R.id.tv_benefits_civica);

        civicaNumberLayout = findViewById(R.id.ll_civica_number);
        balanceDateLayout = findViewById(R.id.linear_layout_saldo);


        rechargeText.setText(TranslationDAO.getInstance().getTextByCode(this.getResources().getString(R.string.recharge_civic_card)));
        processText.setText(TranslationDAO.getInstance().getTextByCode(this.getResources().getString(R.string.process_your_civica)));
        rulesText.setText(TranslationDAO.getInstance().getTextByCode(this.getResources().getString(R.string.civica_regulation)));
        typesText.setText(TranslationDAO.getInstance().getTextByCode(this.getResources().getString(R.string.types_of_cards)));
        benefitsText.setText(TranslationDAO.getInstance().getTextByCode(this.getResources().getString(R.string.benefits)));

        civicaNumberLabel.setText(TranslationDAO.getInstance().getTextByCode(this.getResources().getString(R.string.civic_number)));
        lastBalanceDateLabel.setText(TranslationDAO.getInstance().getTextByCode(this.getResources().getString(R.string.last_balance)));

        // Keeps the translated button text in its own casing instead of forcing upper case.
        profileButton.setAllCaps(false);
        // The Color.parseColor string is applied as the card background at bind time instead of
        // coming from the layout.
        civicaMallCard.setCardBackgroundColor(Color.parseColor("#7A167B"));
    }

    /**
     * With no network, nothing is requested. showToast still calls setLoading(false), so the
     * screen is never left waiting.
     */
    private void refreshBalance() {
        if (AppUtils.isNetworkConnected(this)) {
            setLoading(true);
            loadBalance();
        } else {
            showToast(TranslationDAO.getInstance().getTextByCode(this.getResources().getString(R.string.check_connection)));
        }
    }

    /**
     * A new MetroApiClient is created per request. Its result arrives as an Object[] and is routed
     * to the success or error handler.
     */
    private void loadBalance() {
        new MetroApiClient().getCivicaBalance(
                this,
                user.getId(),
                response -> {
                    onBalanceReceived(response);
                },
                error -> {
                    showErrorResponse(error);
                });
    }

    /**
     * Loading is cleared and any earlier error message is hidden before the payload is checked. A
     * null response therefore only clears state and leaves the balance views as they were. The
     * first element is expected to be a CivicaBalance.
     */
    private void onBalanceReceived(Object[] response) {
        setLoading(false);
        messageText.setText("");
        messageContainer.setVisibility(View.GONE);
        if (response != null) {
            CivicaBalance civicaBalance = (CivicaBalance) response[0];
            showBalance(civicaBalance);
        }
    }

    /**
     * Only a DefaultError in the first slot gets the in-screen message with a profile button.
     * Anything else, including an empty array, falls back to a generic toast, and that toast also
     * clears loading.
     */
    private void showErrorResponse(Object[] response) {
        if (response.length != 0 && response[0] instanceof DefaultError) {
            setLoading(false);
            messageContainer.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the balance card's space, so the layout does not
            // shift between the error and success states.
            balanceContainer.setVisibility(View.INVISIBLE);
            civicaNumberLayout.setVisibility(View.INVISIBLE);
            profileButton.setVisibility(View.VISIBLE);
            profileButton.setText(TranslationDAO.getInstance().getTextByCode(this.getResources().getString(R.string.view_profile)));
            DefaultError error = (DefaultError) response[0];
            // The server error code is mapped by EErros to a string resource id. That resource's
            // text is then used as the translation code, so it takes two lookups to reach the
            // shown message.
            int stringCode = EErros.getMessageByCode(error.getCode());
            messageText.setText(TranslationDAO.getInstance().getTextByCode(getString(stringCode)));
        } else {
            showToast(TranslationDAO.getInstance().getTextByCode(getString(R.string.global_error)));
        }
    }

    /**
     * Every toast also ends loading, so showResourceError and the offline path both re-enable
     * touch.
     */
    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        setLoading(false);
    }

    private void showResourceError(int code) {
        showToast(TranslationDAO.getInstance().getTextByCode(getString(code)));
    }

    /**
     * Does nothing for a null balance. Otherwise it reveals the balance card and number and hides
     * the profile button. It formats the amount with the Spanish (Colombia) locale and converts
     * the timestamp from a 24-hour ISO-like form to day/month/year with a 12-hour clock.
     */
    private void showBalance(CivicaBalance balance) {
        if (balance != null) {
            balanceContainer.setVisibility(View.VISIBLE);
            civicaNumberLabel.setVisibility(View.VISIBLE);
            civicaNumberLayout.setVisibility(View.VISIBLE);
            profileButton.setVisibility(View.INVISIBLE);
            civicaNumberText.setText(String.valueOf(balance.getNumeroTarjeta()));

            Locale esCO = new Locale("es", "CO");
            String formattedCurrency = CurrencyFormatter.formatCurrency(esCO, balance.getValor());
            balanceText.setText(formattedCurrency);

            if (balance.getFechaUltimoSaldo() != null) {
                try {
                    SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", esCO);
                    // parse(String) ignores any text after the seconds, so a timestamp with a
                    // fraction or a zone suffix still parses.
                    Date date = inFormat.parse(balance.getFechaUltimoSaldo());

                    // hh with a gives a 12-hour clock; an input hour of 14 is shown as 02 followed
                    // by the locale's afternoon marker.
                    SimpleDateFormat outFormat = new SimpleDateFormat("dd/MM/yyyy - hh:mm a", esCO);
                    String formattedDate = outFormat.format(date);

                    balanceDateLayout.setVisibility(View.VISIBLE);
                    lastBalanceDateText.setText(formattedDate);
                } catch (ParseException ex) {
                    // On a parse failure only the stack trace is printed. The date row keeps
                    // whatever visibility and text it already had.
                    ex.printStackTrace();
                }
            } else {
                balanceDateLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Opens the profile screen with the configured date and time formats and a back button.
     * Request code 100 must match the check in onActivityResult.
     */
    public void goToProfile(View v) {
        Intent profileIntent = new Intent(this, MProfileActivity.class);
        profileIntent.putExtra("DATE_FORMAT", appConfig.getDateFormat());
        profileIntent.putExtra("TIME_FORMAT", appConfig.getTimeFormat());
        profileIntent.putExtra("SHOW_BACK", true);
        startActivityForResult(profileIntent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the profile screen triggers a new fetch; a cancel leaves
        // the error view in place.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            refreshBalance();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_civica);
        // Both extras are cast directly; a missing extra gives null, which only fails later when a
        // field is used.
        appConfig = (AppConfig) getIntent().getSerializableExtra("Config");
        user = (User) getIntent().getSerializableExtra("User");
        setupToolbar();
        bindViews();
        // Runs last because it turns on the spinner and the callbacks fill the views bound just
        // above.
        refreshBalance();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Makes the toolbar's up arrow behave exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts the app whose package name is stored in civica_mall_packet. If that app has no launch
     * intent, it opens a view intent built by formatting civica_mall_url with the same package
     * name. Any failure, such as no activity handling the view intent, is only printed.
     */
    public void openApplicationCivicaMall(View view) {
        try {
            PackageManager pm = getPackageManager();
            Intent launchIntent = pm.getLaunchIntentForPackage(getString(R.string.civica_mall_packet));
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(launchIntent);
            } else {
                Intent playStore = new Intent(Intent.ACTION_VIEW);
                playStore.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                playStore.setData(Uri.parse(getString(R.string.civica_mall_url, getString(R.string.civica_mall_packet))));
                startActivity(playStore);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the communication stored under MainConstants.BENEFITS_CIVICA and opens it with
     * CommunicationNavigator. Success clears loading itself, and the error path clears it through
     * showResourceError. A null communication just stops the spinner.
     */
    public void openBenefitsCivicaPage(View view) {
        try {
            setLoading(true);
            CommunicationsService commService = new CommunicationsService();
            commService.loadCommunication(
                    this,
                    MainConstants.BENEFITS_CIVICA,
                    response -> {
                        setLoading(false);
                        Communication communication = (Communication) response[0];
                        if (communication != null) {
                            CommunicationNavigator.show(this, communication, null, null, null);
                        }
                    },
                    error -> {
                        showResourceError(R.string.global_error);
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the benefits page, keyed by MainConstants.PROCESS_CIVICA.
     */
    public void openProcessCivicaPage(View view) {
        try {
            setLoading(true);
            CommunicationsService commService = new CommunicationsService();
            commService.loadCommunication(
                    this,
                    MainConstants.PROCESS_CIVICA,
                    response -> {
                        setLoading(false);
                        Communication communication = (Communication) response[0];
                        if (communication != null) {
                            CommunicationNavigator.show(this, communication, null, null, null);
                        }
                    },
                    error -> {
                        showResourceError(R.string.global_error);
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the benefits page, keyed by MainConstants.RECHARGE_CIVICA.
     */
    public void openRechargeCivicaPage(View view) {
        try {
            setLoading(true);
            CommunicationsService commService = new CommunicationsService();
            commService.loadCommunication(
                    this,
                    MainConstants.RECHARGE_CIVICA,
                    response -> {
                        setLoading(false);
                        Communication communication = (Communication) response[0];
                        if (communication != null) {
                            CommunicationNavigator.show(this, communication, null, null, null);
                        }
                    },
                    error -> {
                        showResourceError(R.string.global_error);
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the benefits page, keyed by MainConstants.USER_REGULATION.
     */
    public void openRegulationCivicaPage(View view) {
        try {
            setLoading(true);
            CommunicationsService commService = new CommunicationsService();
            commService.loadCommunication(
                    this,
                    MainConstants.USER_REGULATION,
                    response -> {
                        setLoading(false);
                        Communication communication = (Communication) response[0];
                        if (communication != null) {
                            CommunicationNavigator.show(this, communication, null, null, null);
                        }
                    },
                    error -> {
                        showResourceError(R.string.global_error);
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the benefits page, keyed by MainConstants.TYPES_CARD.
     */
    public void openTypesCivicaPage(View view) {
        try {
            setLoading(true);
            CommunicationsService commService = new CommunicationsService();
            commService.loadCommunication(
                    this,
                    MainConstants.TYPES_CARD,
                    response -> {
                        setLoading(false);
                        Communication communication = (Communication) response[0];
                        if (communication != null) {
                            CommunicationNavigator.show(this, communication, null, null, null);
                        }
                    },
                    error -> {
                        showResourceError(R.string.global_error);
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Touch is disabled for the whole activity while loading, so a second request cannot start
     * until the current one ends. GONE removes the spinner's space once loading ends.
     */
    private void setLoading(boolean isLoading) {
        AppUtils.setTouchEnabled(this, !isLoading);

        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }
}
