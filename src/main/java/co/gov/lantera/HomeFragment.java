/*
 * Shows the home screen of metro shortcut cards and a row of line-status cards, refreshed on a 10
 * s loop while the fragment is resumed. onCreateView binds the views, translates their labels
 * through TranslationDAO, wires the click handlers and requests the user's form, whose first
 * field's selected value decides which cards and social links are visible. onResume starts the
 * refresh: refreshIfConnected loads statuses when online, showLines or the error callback then
 * calls scheduleRefresh, and the posted refreshTask re-enters refreshIfConnected; onPause removes
 * the pending task. Cards open other activities carrying the user and config from the fragment
 * arguments, or load a communication and show it.
 */
package co.gov.lantera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import co.gov.lantera.network.MetroApiClient;
import co.gov.lantera.models.EMetroLines;
import co.gov.lantera.models.MainConstants;
import co.gov.lantera.models.StatusStationDTO;
import co.gov.lantera.utils.ArcgisConfigStore;
import co.gov.lantera.views.CivicaActivity;
import co.gov.lantera.views.IOManagmentActivity;
import co.gov.lantera.views.MetroLinesActivity;
import co.gov.lantera.views.NextTrainsActivity;
import co.gov.lantera.views.ReportTrainStateAcivity;
import co.gov.lantera.views.StationServicesActivity;

import com.cydemex.mobile.dto.AppConfig;
import com.cydemex.mobile.dto.Communication;
import com.cydemex.mobile.dto.Field;
import com.cydemex.mobile.dto.Form;
import com.cydemex.mobile.dto.User;

import app.form.FormRepository;
import app.resources.AppUtils;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import cydemex.com.communications.CommunicationsService;
import cydemex.com.communications.clicks.CommunicationNavigator;
import cydemex.com.networkmanager.DefaultError;
import cydemex.com.uiutils.realm.TranslationDAO;

public class HomeFragment extends Fragment {

    /**
     * Role names compared against the form's selected value; assigned in onCreateView before
     * loadForm runs, so they are set before its callback reads them.
     */
    private static String operatorRole;
    private static String employeeRole;
    private static String appCode = "004";
    private User currentUser;
    private AppConfig appConfig;
    private CardView planTripCard;
    private CardView occupationCard;
    private CardView nextTrainsCard;
    private CardView balanceCard;
    private CardView operativeInstructionsCard;
    private CardView stationServicesCard;
    private ProgressBar progressBar;
    private LinearLayout linesContainer;
    private LinearLayout socialContainer;
    private ImageView facebookIcon;
    private ImageView twitterIcon;
    private ImageView instagramIcon;
    private ImageView youtubeIcon;
    private TextView planTripLabel;
    private TextView nextTrainsLabel;
    private TextView ioManagementLabel;
    private TextView occupationReportLabel;
    private TextView occupationReportSubLabel;
    private TextView stationServicesLabel;
    private TextView civicaLabel;
    private TextView balanceLabel;
    private TextView titleLabel;
    /**
     * Rebound for each card inflated in showLines, so after a render they point only at the last
     * card's views.
     */
    private ImageView lineIcon;
    private ImageView statusIcon;
    private ImageView modeIcon;
    /**
     * Both are created in onCreateView, which precedes onResume and onPause, so the refresh loop's
     * callers find them set; refreshTask simply re-enters refreshIfConnected.
     */
    private Handler handler;
    private Runnable refreshTask;

    private void loadLines() {
        // Success expects args[0] to be the status list; failure hides the status row and title
        // but still schedules a retry, so the loop keeps running after errors.
        new MetroApiClient().getStatus(getContext(), args -> showLines((List<StatusStationDTO>) args[0]), args -> {
            linesContainer.setVisibility(View.GONE);
            titleLabel.setVisibility(View.GONE);
            scheduleRefresh();
        });
    }

    /**
     * Schedules the next refresh in 10 s, only while resumed: a load answered after onPause
     * schedules nothing, and one answered beside onResume's own load replaces its pending task, so
     * one loop runs.
     */
    private void scheduleRefresh() {
        if (isResumed()) {
            handler.removeCallbacks(refreshTask);
            handler.postDelayed(refreshTask, 10000);
        }
    }

    private void loadForm() {
        Form req = new Form();
        // Requests the form identified by this app id and appCode; on success its first field
        // decides which cards show, on failure showError toasts the message.
        req.setApp(23L);
        req.setCode(appCode);
        try {
            new FormRepository().fetchForm(getActivity(), req, args -> updateRoleVisibility((Form) args[0]), args -> showError(args));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), TranslationDAO.getInstance().getTextByCode(getString(R.string.global_error)), Toast.LENGTH_SHORT).show();
        }
    }

    private void openIoManagement() {
        // Blocks touches until a callback answers; both callbacks end loading, the error one
        // through showErrorMessage and showToast.
        showLoading(true);
        try {
            new CommunicationsService().loadCommunication(getActivity(), MainConstants.IOMANAGEMENT, args -> {
                showLoading(false);
                Communication flowData = (Communication) args[0];
                if (flowData != null) {
                    Intent intent = new Intent(getContext(), IOManagmentActivity.class);
                    intent.putExtra(getString(R.string.PARAM_DETAIL), flowData);
                    // Started from the fragment, so the result for request code 100 comes back to
                    // this fragment, unlike openActivity, which starts from the host activity.
                    startActivityForResult(intent, 100);
                }
            }, errorArgs -> {
                showErrorMessage(R.string.global_error);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Four cards open activities directly, the operative-instructions card loads a communication
     * first, and each of the four social icons loads its own communication.
     */
    private void setupClickListeners() {
        planTripCard.setOnClickListener(v -> {
            openActivity(MetroLinesActivity.class);
        });
        nextTrainsCard.setOnClickListener(v -> {
            openActivity(NextTrainsActivity.class);
        });
        occupationCard.setOnClickListener(v -> {
            openActivity(ReportTrainStateAcivity.class);
        });
        balanceCard.setOnClickListener(v -> {
            openActivity(CivicaActivity.class);
        });
        operativeInstructionsCard.setOnClickListener(v -> {
            openIoManagement();
        });
        stationServicesCard.setOnClickListener(v -> {
            openActivity(StationServicesActivity.class);
        });
        facebookIcon.setOnClickListener(v -> {
            openFacebook();
        });
        twitterIcon.setOnClickListener(v -> {
            openTwitter();
        });
        instagramIcon.setOnClickListener(v -> {
            openInstagram();
        });
        youtubeIcon.setOnClickListener(v -> {
            openYoutube();
        });
    }

    /**
     * Starts each refresh cycle. Offline, it skips the request and polls again in 10 s; online,
     * the next post comes from scheduleRefresh once the load answers.
     */
    private void refreshIfConnected() {
        if (AppUtils.isNetworkConnected(getActivity())) {
            loadLines();
        } else {
            handler.postDelayed(refreshTask, 10000);
        }
    }

    /**
     * Stores the user and config as arguments under the keys onCreate reads back, so they survive
     * the system recreating the fragment.
     */
    public static HomeFragment newInstance(User user, AppConfig config) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putSerializable("User", user);
        args.putSerializable("Config", config);
        fragment.setArguments(args);
        return fragment;
    }

    private void showLoading(boolean loading) {
        // Touch is disabled for the whole activity while loading, so every path that shows the bar
        // must later call showLoading(false) to restore input.
        AppUtils.setTouchEnabled(getActivity(), !loading);
        if (loading) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The four social openers differ only in the communication code passed to openCommunication.
     */
    public void openFacebook() {
        openCommunication(MainConstants.FACEBOOK);
    }

    public void openInstagram() {
        openCommunication(MainConstants.INSTAGRAM);
    }

    public void openTwitter() {
        openCommunication(MainConstants.TWITTER);
    }

    public void openYoutube() {
        openCommunication(MainConstants.YOUTUBE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null arguments leave user and config null, and openActivity then passes those nulls on
        // as extras.
        if (getArguments() != null) {
            currentUser = (User) getArguments().getSerializable("User");
            appConfig = (AppConfig) getArguments().getSerializable("Config");
        }
        // The next-trains and occupancy screens query the ArcGIS layers whose URLs this stores.
        new MetroApiClient().getArcgisMobileConfig(getContext(),
                args -> ArcgisConfigStore.getInstance().saveConfigurations((Map) args[0]), args -> { });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the loop that onPause stopped, so returning to this screen triggers an
        // immediate load when online.
        refreshIfConnected();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the pending refresh; a load still in flight then finds the fragment not resumed
        // and schedules nothing.
        handler.removeCallbacks(refreshTask);
    }

    private void showError(Object[] args) {
        String message = TranslationDAO.getInstance().getTextByCode(getString(R.string.global_error));
        // Falls back to the translated generic message unless the first callback argument is a
        // DefaultError, whose own message is shown instead.
        if (args != null && args.length > 0 && args[0] instanceof DefaultError) {
            message = ((DefaultError) args[0]).getMessage();
        }
        showToast(message);
    }

    private void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        // Also ends loading, so every error path that toasts through here re-enables touch.
        showLoading(false);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_blank, container, false);
        // Later callbacks use the cards, labels and containers bound here, so binding must come
        // before setupClickListeners and loadForm below.
        planTripCard = view.findViewById(R.id.planear_viaje);
        occupationCard = view.findViewById(R.id.reporte_ocupacion);
        nextTrainsCard = view.findViewById(R.id.proximos_trenes);
        balanceCard = view.findViewById(R.id.cv_consulta_saldo);
        operativeInstructionsCard = view.findViewById(R.id.instrucciones_operativas);
        stationServicesCard = view.findViewById(R.id.servicios_estaciones);
        linesContainer = view.findViewById(R.id.linear_lines);
        progressBar = view.findViewById(R.id.progress_bar);
        facebookIcon = view.findViewById(R.id.iv_facebook);
        twitterIcon = view.findViewById(R.id.iv_twitter);
        instagramIcon = view.findViewById(R.id.iv_instagram);
        youtubeIcon = view.findViewById(R.id.iv_youtube);
        planTripLabel = view.findViewById(R.id.tv_plan_your_trip);
        nextTrainsLabel = view.findViewById(R.id.tv_next_trains);
        ioManagementLabel = view.findViewById(R.id.tv_io_management);
        occupationReportLabel = view.findViewById(R.id.tv_occupation_report);
        occupationReportSubLabel = view.findViewById(R.id.tv_occupation_report_sub);
        stationServicesLabel = view.findViewById(R.id.tv_station_services);
        civicaLabel = view.findViewById(R.id.tv_civica);
        balanceLabel = view.findViewById(R.id.tv_select_your_balance);
        titleLabel = view.findViewById(R.id.tv_title);
        socialContainer = view.findViewById(R.id.linear_social_red);
        // Each label's text is a code taken from a string resource and looked up in
        // TranslationDAO; for example, R.string.next_trains supplies the code whose translation is
        // shown.
        planTripLabel.setText(TranslationDAO.getInstance().getTextByCode(getString(R.string.plan_your_trip)));
        nextTrainsLabel.setText(TranslationDAO.getInstance().getTextByCode(getString(R.string.next_trains)));
        ioManagementLabel.setText(TranslationDAO.getInstance().getTextByCode(getString(R.string.io_management)));
        occupationReportLabel.setText(TranslationDAO.getInstance().getTextByCode(getString(R.string.travel_train_a_b)));
        occupationReportSubLabel.setText(TranslationDAO.getInstance().getTextByCode(getString(R.string.occupation_report)));
        stationServicesLabel.setText(TranslationDAO.getInstance().getTextByCode(getString(R.string.station_services)));
        civicaLabel.setText(TranslationDAO.getInstance().getTextByCode(getString(R.string.civica)));
        balanceLabel.setText(TranslationDAO.getInstance().getTextByCode(getString(R.string.check_your_balance)));
        // Set before loadForm so updateRoleVisibility has names to compare against.
        operatorRole = "Operador";
        employeeRole = "Empleado";
        titleLabel.setText(TranslationDAO.getInstance().getTextByCode(getString(R.string.state_lines)));
        setupClickListeners();
        loadForm();
        handler = new Handler();
        refreshTask = () -> refreshIfConnected();
        return view;
    }

    private void showErrorMessage(int message) {
        showToast(TranslationDAO.getInstance().getTextByCode(getString(message)));
    }

    private void showLines(List<StatusStationDTO> statusList) {
        showLoading(false);
        // An empty list hides the row and title instead of leaving stale cards; either branch ends
        // by scheduling the next refresh.
        if (!statusList.isEmpty()) {
            // Clears the previous cycle's cards so each refresh rebuilds the row from scratch.
            linesContainer.removeAllViews();
            linesContainer.setVisibility(View.VISIBLE);
            titleLabel.setVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (StatusStationDTO statusStationDTO : statusList) {
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.OVAL);
                // The DTO colour arrives without a hash; for example FF0000 becomes #FF0000, a
                // solid red dot. Color.parseColor throws IllegalArgumentException on text it
                // cannot parse.
                shape.setColor(Color.parseColor("#".concat(statusStationDTO.getColor())));
                View cardView = inflater.inflate(R.layout.template_line_state, null, false);
                lineIcon = cardView.findViewById(R.id.iv_line);
                statusIcon = cardView.findViewById(R.id.iv_status_line);
                modeIcon = cardView.findViewById(R.id.iv_mode);
                // An unknown line name gives null, and resource id 0 then leaves the line and mode
                // icons without an image.
                EMetroLines lineModel = EMetroLines.valueOfName(statusStationDTO.getLine());
                lineIcon.setImageResource(lineModel != null ? lineModel.getImage() : 0);
                modeIcon.setImageResource(lineModel != null ? lineModel.getMode() : 0);
                statusIcon.setBackground(shape);
                // Width 0 with weight 1 gives each card an equal share of the container along its
                // orientation; for example, four lines take a quarter each.
                cardView.setLayoutParams(new TableLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                linesContainer.addView(cardView);
            }
        } else {
            linesContainer.setVisibility(View.GONE);
            titleLabel.setVisibility(View.GONE);
        }
        scheduleRefresh();
    }

    private void openActivity(Class activity) {
        // Skips the launch when the fragment is not attached to an activity.
        ComponentActivity currentActivity = getActivity();
        if (currentActivity != null) {
            Intent intent = new Intent(getActivity(), activity);
            intent.putExtra("User", currentUser);
            intent.putExtra("Config", appConfig);
            // Started from the host activity, so that activity's onActivityResult receives request
            // code 100, not this fragment's.
            currentActivity.startActivityForResult(intent, 100);
        }
    }

    private void updateRoleVisibility(Form form) {
        showLoading(false);
        // Expects a form with at least one field whose selected value is non-null.
        Field role = form.getFields().get(0);
        String userRole = role.getSelectedValue();
        // Operador shows instructions and station services but hides social links; Empleado shows
        // all three; any other role hides instructions and shows social links, leaving station
        // services as the layout sets it.
        if (userRole.equals(operatorRole)) {
            operativeInstructionsCard.setVisibility(View.VISIBLE);
            stationServicesCard.setVisibility(View.VISIBLE);
            socialContainer.setVisibility(View.GONE);
        } else if (userRole.equals(employeeRole)) {
            operativeInstructionsCard.setVisibility(View.VISIBLE);
            socialContainer.setVisibility(View.VISIBLE);
            stationServicesCard.setVisibility(View.VISIBLE);
        } else {
            operativeInstructionsCard.setVisibility(View.GONE);
            socialContainer.setVisibility(View.VISIBLE);
        }
    }

    private void openCommunication(long communicationCode) {
        try {
            showLoading(true);
            // Same flow as openIoManagement, but the loaded communication is shown through
            // CommunicationNavigator instead of a dedicated activity; a null result just ends
            // loading.
            new CommunicationsService().loadCommunication(getActivity(), communicationCode, args -> {
                showLoading(false);
                Communication flowData = (Communication) args[0];
                if (flowData != null) {
                    CommunicationNavigator.show(getActivity(), flowData, null, null, null);
                }
            }, errorArgs -> {
                showErrorMessage(R.string.global_error);
            });
        } catch (Exception e) {
            // Exceptions from starting the load are only printed, not shown to the user.
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

}
