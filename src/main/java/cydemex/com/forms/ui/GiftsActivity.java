/*
 * Lists the gifts a user can redeem and sends redeem requests for them. The User and Level passed
 * in the starting intent feed the redeem request and the point count shown in the toolbar title.
 * loadGifts checks connectivity, shows a progress bar with touch turned off, and hands the fetched
 * list to a GiftAdapter, which calls back into onRedeem. A confirmed redeem goes through
 * redeemIfConnected and redeemGift; on success the local point balance is lowered and the list is
 * fetched again. Load failures replace the list with an error panel and retry button, while redeem
 * failures only show a short toast.
 */
package cydemex.com.forms.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydemex.mobile.dto.User;
import com.cydemex.model.Action;
import com.cydemex.model.Gift;
import com.cydemex.model.Level;
import com.cydemex.model.RedeemRequest;

import app.form.DrawableIds;
import app.form.LayoutRes;
import app.form.StringResources;
import app.form.ViewIds;
import app.remote.SessionApi;
import app.resources.AppUtils;

import cydemex.com.forms.ui.adapters.GiftAdapter;

import java.util.List;

import cydemex.com.uiutils.realm.TranslationDAO;

/**
 * GiftsActivity allows users to view and redeem their gifts.
 *
 */
public class GiftsActivity extends AppCompatActivity implements GiftAdapter.OnRedeemListener {

    private ProgressBar progressBar;
    /**
     * Error panel views, shown in place of the list when loading fails; tryAgain is the retry
     * entry point for this panel.
     */
    private LinearLayout errorLayout;
    private ImageView errorImage;
    private TextView errorMessage;
    private Button tryAgainButton;
    private RecyclerView recyclerView;
    /**
     * Point balance shown in the title; redeemGift lowers its redeemable count locally after a
     * successful redeem without fetching it again.
     */
    private Level level;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_gifts);

        // User must be present, as redeemGift reads it. Level is null when the profile had not
        // loaded it; the bar then shows no points.
        user = (User) getIntent().getSerializableExtra("User");
        level = (Level) getIntent().getSerializableExtra("Level");

        // Order matters here: setupToolbar reads level for the title, so the extras are read
        // first, and bindViews must run before setTryAgainText and loadGifts, which use the bound
        // views.
        setupToolbar();
        bindViews();
        setTryAgainText();
        loadGifts();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in setupToolbar arrives as android.R.id.home and is handled as a
        // back press; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
        }

    /**
     * Handle retry action when error state is visible.
     */
    public void tryAgain(View view) {
        // The View parameter fits the click-handler signature and is not used; retrying repeats
        // the connectivity check in loadGifts.
        loadGifts();
    }

    private void loadGifts() {
        // When offline, nothing is fetched and the panel shows the check-connection text with the
        // cloud-off icon; when online, an error panel from an earlier attempt is hidden before the
        // progress bar appears.
        if (AppUtils.isNetworkConnected(this)) {
            errorLayout.setVisibility(View.GONE);
            setLoading(true);
            fetchGifts();
        } else {
            showErrorState(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.check_connection)), DrawableIds.ic_cloud_off_black_100dp);
        }
    }

    private void fetchGifts() {
		// SessionApi calls back with the gift list as params[0] on success; on failure the same
		// check-connection text is shown, but with the error-outline icon.
		new SessionApi().fetchGifts(this, new Action() {
			@SuppressWarnings("unchecked")
			@Override
			public void run(final Object... params) {
				showGifts((List<Gift>) params[0]);
			}
		}, new Action() {
			@Override
			public void run(final Object... params) {
				showErrorState(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.check_connection)), DrawableIds.ic_error_outline_black_100dp);
			}
		});
	}

    private void showGifts(List<Gift> gifts) {
        setLoading(false);
        // A new layout manager and adapter are set on each call, so a reload after a redeem
        // replaces the whole list; this activity is passed as the adapter's redeem listener.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(new GiftAdapter(gifts, this));
    }

    private void showErrorState(String message, int resource) {
        progressBar.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        errorMessage.setText(message);
        errorImage.setImageResource(resource);
        // Turns touch back on after setLoading(true) turned it off; the progress bar is already
        // hidden by the line above.
        setLoading(false);
    }

    private void setLoading(final boolean isLoading) {
        // Touch is off through AppUtils for as long as a load or redeem is running, and comes back
        // when a callback calls setLoading(false).
        AppUtils.setTouchEnabled(this, !isLoading);
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        updateSubtitle();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void updateSubtitle() {
        // Sets the title, not the subtitle, to the translated redeemable-points label followed by
        // the level's count; for example, a count of 500 gives "<label> - 500". Without a level
        // the title is not touched.
        if (getSupportActionBar() != null && level != null) {
            final StringBuilder string = new StringBuilder();
            string.append(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.redeemable_points)));
            string.append(" - ");
            string.append(level.getRedimable());
            getSupportActionBar().setTitle(string.toString());
        }
    }

            private void showError(String message) {
        // Used for redeem and connectivity failures during a redeem: the gift list stays on screen
        // and only a toast appears, unlike showErrorState.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        setLoading(false);
    }

    private void bindViews() {
        errorLayout = findViewById(ViewIds.ll_error);
        errorImage = findViewById(ViewIds.image_error);
        errorMessage = findViewById(ViewIds.text_error_message);
        tryAgainButton = findViewById(ViewIds.button_try_again);
        progressBar = findViewById(ViewIds.progress_bar);
        recyclerView = findViewById(ViewIds.my_recycler_view);
    }

    private void setTryAgainText() {
        tryAgainButton.setText(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.try_again)));
    }

    private void showPendingApproval() {
        setLoading(false);
        // Reloads the gifts after the toast; when online, loadGifts turns loading back on right
        // after the setLoading(false) above.
        android.widget.Toast.makeText(this, TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.pending_approval)), android.widget.Toast.LENGTH_LONG).show();
        loadGifts();
    }

    private void redeemGift(final Gift gift) {
        final RedeemRequest request = new RedeemRequest();
		// The request carries the user's id, name and mail together with the whole Gift object,
		// and the description is sent empty.
		request.setUser(user.getId());
		request.setApp(23L);
		request.setName(user.getName());
		request.setMail(user.getMail());
		request.setGift(gift);
		request.setDescription("");
        new SessionApi().redeem(this, request, new Action() {
            @Override
            public void run(final Object... params) {
                // The balance is lowered by the gift's points. For example, 500 redeemable minus a
                // 120-point gift leaves 380, which updateSubtitle then shows.
                if (level != null)
                    level.setRedimable(level.getRedimable() - gift.getPoints());
                updateSubtitle();
                showPendingApproval();
            }
        }, new Action() {
            @Override
            public void run(final Object... params) {
                // On failure only a translated generic error toast appears and touch is turned
                // back on; the level is left unchanged.
                showError(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.global_error)));
            }
        });
    }

    private void redeemIfConnected(final Gift gift) {
        // setLoading(true) comes before the request, so touch stays off until the success or
        // failure callback turns it back on.
        if (AppUtils.isNetworkConnected(this)) {
            setLoading(true);
            redeemGift(gift);
        } else {
            showError(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.check_connection)));
        }
    }

    @Override
    public void onRedeem(final Gift gift) {
        // Confirmation step between the adapter's redeem tap and the network call: Cancel only
        // closes the dialog, and Accept starts the redeem.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(gift.getName());
        builder.setMessage(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.redeem_description)));
        builder.setNegativeButton(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.cancel)), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {

            }
        });
        builder.setPositiveButton(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.accept)), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                redeemIfConnected(gift);
            }
        });
        builder.create().show();
    }

    }
