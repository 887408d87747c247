/*
 * Shows a computed route's summary in a fragment: a time and distance line, a fare panel driven by
 * the rider's Civica profile, and a list of route steps. The host activity must implement
 * RouteStepsFragmentListener. onAttach enforces this, and button clicks and step selections are
 * forwarded to the host. onCreateView binds and labels the views, wires the buttons and creates
 * the RouteStepsController that feeds the list, so showRoute and setArrowRotation work only after
 * the view exists. showRoute fills the summary, picks between the setup prompt and the fare panel,
 * and hands the manifest and features to the controller.
 */
package co.gov.lantera.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.gov.lantera.R;
import co.gov.lantera.models.RouteArcgisResponse;
import co.gov.lantera.models.RouteCivicaProgile;
import co.gov.lantera.views.controllers.RouteStepsController;

import app.resources.CurrencyFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import cydemex.com.uiutils.realm.TranslationDAO;

public class RouteStepsFragment extends Fragment implements RouteStepsController.RouteStepListener {
    /**
     * Created in setupRecyclerView with this fragment as its step listener; showRoute pushes each
     * new route's data into it.
     */
    private RouteStepsController controller;
    /**
     * Host activity, set in onAttach and cleared in onDetach, so the click lambdas and
     * onStepGeometryClick reach it only while the fragment is attached.
     */
    private RouteStepsFragmentListener listener;
    private ImageView arrowDropUp;
    private ImageButton closeButton;
    private TextView timeDistanceLabel;
    private Button goProfileButton;
    private TextView profileMessage;
    private LinearLayout setupCivicaLayout;
    private LinearLayout fareLayout;
    private TextView civicaProfileLabel;
    private TextView civicaProfileValue;
    private TextView fareLabel;
    private TextView fareValue;
    private TextView balanceLabel;
    private TextView balanceValue;
    private TextView dateBalanceLabel;
    private TextView dateBalanceValue;
    private LinearLayout civicaLocationsLayout;
    private TextView civicaLocationsLabel;
    private Button civicaLocationsButton;
    private RecyclerView routeStepsRecycler;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // bindViews must run first because setClickListeners and setupRecyclerView read the fields
        // it assigns. attachToRoot is false because the returned view is added by the fragment
        // machinery, not by this inflate call.
        View view = inflater.inflate(R.layout.fragment_route_steps, container, false);
        bindViews(view);
        setClickListeners();
        setupRecyclerView();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Rejects a host that doesn't implement the listener at attach time, before any click
        // could need it.
        if (context instanceof RouteStepsFragmentListener) {
            listener = (RouteStepsFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement RouteStepsFragmentListener");
        }
    }

    /**
     * Called by RouteStepsController when a step is tapped; the geometry object is passed to the
     * host unchanged.
     */
    @Override
    public void onStepGeometryClick(Object geometry) {
        listener.onRouteStepSelected(geometry);
    }

    /**
     * Requires onCreateView to have run, since arrowDropUp is bound there; the host supplies the
     * angle directly.
     */
    public void setArrowRotation(float rotation) {
        arrowDropUp.setRotation(rotation);
    }

    public View getRouteStepsView() {
        return routeStepsRecycler;
    }

    /**
     * Requires onCreateView to have run, because it writes to bound views and to the controller.
     * The label joins time and distance: a time of "25 min" and a distance of "8 km" read "25 min
     * (8 km)".
     */
    public void showRoute(RouteArcgisResponse result) {
        String timeDistance = result.getRoute().getTime() + " (" +
                result.getRoute().getDistance() + ")";
        timeDistanceLabel.setText(timeDistance);

        updateFareSection(result.getProfile(), result.getFee());

        controller.setData(result.getManifest(), result.getFeatures());
    }

    private void bindViews(View view) {
        arrowDropUp = view.findViewById(R.id.arrow_drop_up);
        closeButton = view.findViewById(R.id.ib_close_route);

        timeDistanceLabel = view.findViewById(R.id.tv_time_distance_route);
        goProfileButton = view.findViewById(R.id.btn_go_profile);

        profileMessage = view.findViewById(R.id.tv_profile_message);
        setupCivicaLayout = view.findViewById(R.id.ll_setup_civica);

        fareLayout = view.findViewById(R.id.ll_fare);
        civicaProfileLabel = view.findViewById(R.id.tv_civica_profile_label);
        civicaProfileValue = view.findViewById(R.id.tv_civica_profile);

        fareLabel = view.findViewById(R.id.tv_fare_label);
        fareValue = view.findViewById(R.id.tv_fare);

        balanceLabel = view.findViewById(R.id.tv_balance_label);
        balanceValue = view.findViewById(R.id.tv_balance);
        dateBalanceLabel = view.findViewById(R.id.tv_date_balance_label);
        dateBalanceValue = view.findViewById(R.id.tv_date_balance);

        civicaLocationsLayout = view.findViewById(R.id.ll_civica_locations);
        civicaLocationsLabel = view.findViewById(R.id.tv_civica_locations_label);
        civicaLocationsButton = view.findViewById(R.id.btn_civica_locations);

        routeStepsRecycler = view.findViewById(R.id.rv_route_steps);

        // Labels are set only after every field above is bound, because setTexts writes to several
        // of them.
        setTexts();
    }

    private void setClickListeners() {
        closeButton.setOnClickListener(v -> listener.onCloseRoute());
        goProfileButton.setOnClickListener(v -> listener.onGoToProfile());
        civicaLocationsButton.setOnClickListener(v -> listener.onSeeCivicaLocations());
    }

    private void setupRecyclerView() {
        // The fragment passes itself as the RouteStepListener, so step taps come back through
        // onStepGeometryClick.
        controller = new RouteStepsController(this);
        routeStepsRecycler.setAdapter(controller.getAdapter());
        routeStepsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Each label is looked up in TranslationDAO using the string resource's value as the code, so
     * the displayed wording comes from the translation store. setAllCaps(false) keeps the button
     * text in the case the translation gives.
     */
    private void setTexts() {
        goProfileButton.setAllCaps(false);
        goProfileButton.setText(TranslationDAO.getInstance().getTextByCode(
                getString(R.string.view_profile)));

        profileMessage.setText(TranslationDAO.getInstance().getTextByCode(
                getString(R.string.configure_profile_civic_number)));

        civicaProfileLabel.setText(TranslationDAO.getInstance().getTextByCode(
                getString(R.string.civica_profile)));
        fareLabel.setText(TranslationDAO.getInstance().getTextByCode(
                getString(R.string.fare)));
        balanceLabel.setText(TranslationDAO.getInstance().getTextByCode(
                getString(R.string.balance)));
        dateBalanceLabel.setText(TranslationDAO.getInstance().getTextByCode(
                getString(R.string.last_balance)));

        civicaLocationsLabel.setText(TranslationDAO.getInstance().getTextByCode(
                getString(R.string.insufficient_balance)));
        civicaLocationsButton.setText(TranslationDAO.getInstance().getTextByCode(
                getString(R.string.see_now)));
    }

    /**
     * Shows either the prompt to set up the Civica profile or the fare panel, never both. A null
     * fee map shows the prompt. Otherwise the profile needs a type, a non-zero number and a last
     * balance date; lacking any one of them also shows the prompt, and only a complete profile
     * reaches showFare.
     */
    private void updateFareSection(RouteCivicaProgile profile,
                                   Map<String, String> fees) {
        if (fees == null) {
            setupCivicaLayout.setVisibility(View.VISIBLE);
            fareLayout.setVisibility(View.GONE);
            return;
        }

        if (profile.getType() == null || profile.getNumber() == 0 ||
                profile.getLastBalanceDate() == null) {
            setupCivicaLayout.setVisibility(View.VISIBLE);
            fareLayout.setVisibility(View.GONE);
        } else {
            fareLayout.setVisibility(View.VISIBLE);
            setupCivicaLayout.setVisibility(View.GONE);
            showFare(profile, fees);
        }
    }

    /**
     * Fills the fare panel with profile type, fare, balance and balance date, formatted for the
     * es-CO locale. The balance must be strictly greater than the fare to count as sufficient.
     * With a fare of 2950 and a balance of 3000, the locations hint is hidden and the balance is
     * black. With a balance of exactly 2950, the hint appears and the balance turns red.
     */
    private void showFare(RouteCivicaProgile profile,
                          Map<String, String> fees) {
        civicaProfileValue.setText(profile.getType());

        Locale colombia = new Locale("es", "CO");

        // The same long is used both for the displayed fare and for the sufficiency check below.
        long fare = getFareValue(profile.getType(), fees);
        String fareText = CurrencyFormatter.formatCurrency(colombia, fare);
        fareValue.setText(fareText);

        String balanceText = CurrencyFormatter.formatCurrency(colombia, profile.getBalance());
        balanceValue.setText(balanceText);

        String dateFormatted = formatDate(profile.getLastBalanceDate(), colombia);
        dateBalanceValue.setText(dateFormatted);

        long balance = profile.getBalance();
        boolean isSufficientBalance = balance > fare;

        int balanceColor;
        if (isSufficientBalance) {
            civicaLocationsLayout.setVisibility(View.GONE);
            balanceColor = android.R.color.black;
        } else {
            civicaLocationsLayout.setVisibility(View.VISIBLE);
            balanceColor = android.R.color.holo_red_light;
        }

        balanceValue.setTextColor(getResources().getColor(balanceColor));
    }

    /**
     * Converts the "yyyy-MM-dd'T'HH:mm:ss" response form into "dd/MM/yyyy - hh:mm a". Only
     * ParseException is caught. On a mismatch it returns null, and the caller puts that into the
     * label. New formatter instances are created on each call instead of being shared.
     */
    private String formatDate(String dateResponse, Locale locale) {
        String dateFormatted = null;
        SimpleDateFormat toFormat = new SimpleDateFormat("dd/MM/yyyy - hh:mm a", locale);

        try {
            SimpleDateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
            Date date = fromFormat.parse(dateResponse);
            dateFormatted = toFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateFormatted;
    }

    // Falls back to a fixed fare when the profile type has no entry in the fee map.
    private long getFareValue(String type, Map<String, String> fees) {
        // The profile type string is the key. A present value is parsed as a decimal long, so a
        // non-numeric entry throws NumberFormatException from here.
        long fee;
        if (fees.containsKey(type)) {
            fee = Long.parseLong(fees.get(type));
        } else {
            fee = 5200L;
        }
        return fee;
    }

    /**
     * Implemented by the host activity, as onAttach requires. onRouteStepSelected receives step
     * geometry from the list; the other three answer the close, profile and Civica locations
     * buttons.
     */
    public interface RouteStepsFragmentListener {
        void onRouteStepSelected(Object geometry);

        void onCloseRoute();

        void onSeeCivicaLocations();

        void onGoToProfile();
    }
}
