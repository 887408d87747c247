/*
 * Fetches the scoreboard from the server and shows it as a scrolling list. loadScores checks
 * connectivity, turns on the progress bar with touch disabled and calls SessionApi. The result
 * goes to a ScoreBoardAdapter. A failure or a missing connection replaces the list with an error
 * panel, whose retry button calls tryAgain. The title is a translated scoreboard label with an up
 * arrow that acts as back.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydemex.model.Action;
import com.cydemex.model.ScoreBoard;

import app.form.DrawableIds;
import app.form.LayoutRes;
import app.form.StringResources;
import app.form.ViewIds;
import app.resources.AppUtils;
import app.remote.SessionApi;

import cydemex.com.forms.ui.adapters.ScoreBoardAdapter;

import java.util.List;

import cydemex.com.uiutils.realm.TranslationDAO;

/**
 * ScoreBoardActivity displays the scoreboard list.
 *
 */
public class ScoreBoardActivity extends AppCompatActivity {

    private ProgressBar progressBar;
    private LinearLayout errorLayout;
    private ImageView errorImage;
    private TextView errorMessage;
    private Button tryAgainButton;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_score_board);

        // bindViews must run before setTryAgainText and loadScores, which use the bound views;
        // setupToolbar looks up its own view.
        setupToolbar();
        bindViews();
        setTryAgainText();
        loadScores();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow from setupToolbar arrives as android.R.id.home and is treated as a back
        // press.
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
        // The View parameter fits the click-handler signature and is unused; the retry repeats the
        // connectivity check in loadScores.
        loadScores();
    }

    private void loadScores() {
        // When offline, the panel uses the cloud-off icon with the check-connection text; an error
        // panel from a previous attempt is hidden before loading starts.
        if (AppUtils.isNetworkConnected(this)) {
            errorLayout.setVisibility(View.GONE);
            setLoading(true);
            fetchScores();
        } else {
            showErrorState(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.check_connection)), DrawableIds.ic_cloud_off_black_100dp);
        }
    }

    private void fetchScores() {
		// On success the score list arrives as params[0]; on failure the generic error text is
		// shown with the error-outline icon.
		new SessionApi().fetchScoreboard(this, new Action() {
			@SuppressWarnings("unchecked")
			@Override
			public void run(final Object... params) {
				showScores((List<ScoreBoard>) params[0]);
			}
		}, new Action() {
			@Override
			public void run(final Object... params) {
				showErrorState(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.global_error)), DrawableIds.ic_error_outline_black_100dp);
			}
		});
    }

    private void showScores(List<ScoreBoard> scores) {
        setLoading(false);
        // Each successful load sets a new layout manager and adapter, replacing any list shown
        // before.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(new ScoreBoardAdapter(scores));
    }

    private void showErrorState(String message, int resource) {
        progressBar.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        errorMessage.setText(message);
        errorImage.setImageResource(resource);
        // Turns touch back on after the fetch; the progress bar is already hidden by the first
        // line.
        setLoading(false);
    }

    private void setLoading(final boolean isLoading) {
        // Touch stays off through AppUtils for as long as a load is running, and comes back when a
        // callback calls setLoading(false).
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
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.scoreboard)));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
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
}
