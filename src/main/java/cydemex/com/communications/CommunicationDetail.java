/*
 * Shows one communication passed in the launching Intent and lets the user act on it. onCreate
 * picks a layout by the numeric type and builds the content: a cached image, a web page or HTML, a
 * step-by-step poll, poll result pie charts, a form built from field definitions, or a map that
 * tracks a live position. Poll and form edits are written back into the communication's JSON
 * payload. sendAction reparses that payload to validate before committing an action through
 * CommunicationsService. The action buttons are ActionClickListener instances, built last in
 * onCreate, that call back into sendAction, openInternalLink and the upload result handling here.
 */
package cydemex.com.communications;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.request.SimpleMultiPartRequest;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.textfield.TextInputLayout;
import com.cydemex.mobile.dto.Channel;
import com.cydemex.mobile.dto.Communication;
import com.cydemex.mobile.dto.CommunicationAction;
import com.cydemex.mobile.dto.Field;
import com.cydemex.mobile.dto.Form;
import com.cydemex.mobile.dto.MapMarker;
import com.cydemex.mobile.dto.Poll;
import com.cydemex.mobile.dto.PollAnswer;
import com.cydemex.mobile.dto.PollQuestion;
import com.cydemex.mobile.dto.Position;
import com.cydemex.mobile.dto.Session;
import com.cydemex.model.Action;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import app.base.icons.IconUtils;
import app.location.LocationApi;
import app.remote.SessionApi;
import app.resources.AppUtils;
import app.resources.DialogUtils;
import app.resources.storage.AuthStore;
import app.common.resources.storage.UriUtils;
import common.data.core.util.JsonUtils;
import common.data.core.model.dto.PositionResponse;
import core.ui.popup.FilesPopup;
import core.widgets.material.spinner.view.DropdownTextView;
import org.apache.commons.lang3.StringUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import cydemex.com.communications.adapters.CommunicationsAdapter;
import cydemex.com.communications.clicks.CommunicationNavigator;
import cydemex.com.communications.clicks.DirectionsHelper;
import cydemex.com.communications.clicks.HttpFetcher;
import cydemex.com.communications.fragments.CommunicationsFragment;
import cydemex.com.networkmanager.RequestQueueManager;
import cydemex.com.uiutils.realm.TranslationDAO;
import cydemex.com.uiutils.screen.BaseActivity;

public class CommunicationDetail extends BaseActivity implements OnMapReadyCallback {

    /**
     * Runs the map position polling. Its callbacks are cleared in finish and onDestroy, so no poll
     * runs on a closing screen.
     */
    private final Handler handler = new Handler();
    /**
     * Holds the tracked-position marker. loadPositions removes and clears it before adding a new
     * one, so it has at most one entry.
     */
    private final List<Marker> markers = new ArrayList<>();
    /**
     * Set by ActionClickListener when the upload picker opens and read in the upload success
     * callback. It stays set if the pick is cancelled.
     */
    CommunicationAction pendingAction = null;
    /**
     * True when any action code equals ACC_UPLOAD. onCreateOptionsMenu reads it to decide whether
     * to add the uploaded files item.
     */
    private boolean hasUploadAction;
    /**
     * Created only when an upload action exists; onBackPressed closes it before finishing.
     */
    private FilesPopup popup;
    /**
     * The communication on screen. Its payload is rewritten with the current answers whenever poll
     * switches or form fields change.
     */
    Communication communication = null;
    /**
     * Maps each editable form field's id to its input view. sendAction reads these views' text for
     * the required check.
     */
    private Map<Long, View> fieldViews = new HashMap<>();
    /**
     * May be null. When present, sendAction writes the updated communication back into the cached
     * lists for this channel.
     */
    private Channel channel = null;
    /**
     * Reloads the web content for types 1, 3 and 5. The WebView client runs it before handing a
     * non-web link to another app.
     */
    private Action reloadAction = null;
    /**
     * The view the snack bar and the files popup attach to.
     */
    private View anchorView = null;
    /**
     * Index of the poll question on screen; it is -1 until the survey starts and is then set by
     * startSurvey and the seek bar.
     */
    private int questionIndex = -1;

    private void setupActionMenu() {
        FloatingActionMenu menu = findViewById(R.id.fabmenu);
        // The menu is hidden when there are no actions, for polls (type 2), which use their own
        // buttons, and for read-only communications. For an editable poll the buttons are still
        // added, because the survey's send button clicks the menu's first child.
        if (communication.getActions().size() == 0 || communication.getType() == 2 || communication.isReadOnly())
            menu.setVisibility(View.GONE);
        else
            menu.setVisibility(View.VISIBLE);
        menu.getMenuIconView().setImageDrawable(IconUtils.getIcon(this, "fa_bars"));
        if (!communication.isReadOnly()) {
            // Actions are walked from last to first, so buttons are added to the menu in reverse
            // list order.
            for (int i = communication.getActions().size() - 1; i != -1; i--) {
                final CommunicationAction a = communication.getActions().get(i);
                FloatingActionButton floatingActionButton = new FloatingActionButton(this);
                floatingActionButton.setButtonSize(FloatingActionButton.SIZE_MINI);
                floatingActionButton.setLabelText(a.getName());
                // An fa_ prefix is added to the lowercased icon name unless it already contains
                // one, so star becomes fa_star.
                floatingActionButton.setImageDrawable(IconUtils.getIcon(this, (!a.getIcon().toLowerCase().contains("fa_") ? "fa_" : "") + a.getIcon().toLowerCase()));
                floatingActionButton.setColorNormal(AppUtils.resolveThemeAttr(this, R.attr.colorFloatingAction));
                floatingActionButton.setColorPressed(AppUtils.resolveThemeAttr(this, R.attr.colorPrimaryDark));
                floatingActionButton.setColorRipple(AppUtils.resolveThemeAttr(CommunicationDetail.this, R.attr.colorAccent));
                floatingActionButton.setOnClickListener(new ActionClickListener(this, a, menu));
                // The exact code match decides whether onCreateOptionsMenu adds the uploaded files
                // item.
                if (a.getCode().equals("ACC_UPLOAD"))
                    hasUploadAction = true;
                menu.addMenuButton(floatingActionButton);
            }
        }
    }

    private void showDescription() {
        showSnackBar(communication.getDescription());
    }

    @Override
    public void finish() {
        super.finish();
        handler.removeCallbacksAndMessages(null);
        handler.removeMessages(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9797 is the request code ActionClickListener uses for the upload picker. A cancelled
        // pick or a null Intent does nothing here.
        if (requestCode == 9797) {
            if (resultCode == RESULT_OK && data != null) {
                try {
                    // Get the File path from the Uri
                    File originalFile = new File(UriUtils.getPath(getApplicationContext(), data.getData()));
                    // Files go to a bucket named after the session id, with the original file name
                    // kept at the end of the upload path.
                    final String uploadBucket = "apps-uploads-" + SessionApi.getSessionId();
                    String upLoadServerUri = "https://uploads.example/utils/upload-file/app-files/" + uploadBucket + "/" + originalFile.getName();
                    RequestQueue queue = RequestQueueManager.getInstance(getApplicationContext()).getRequestQueue();
                    // The progress dialog stays up until one of the two callbacks hides it.
                    getProgressDialog().show();
                    final SimpleMultiPartRequest<String> request = new SimpleMultiPartRequest<String>(Request.Method.POST, upLoadServerUri, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            getProgressDialog().hide();
                            // The server reply becomes the action's data, and the action is then
                            // committed like any other. pendingAction must still be the action
                            // stored when the picker opened.
                            pendingAction.setData(response);
                            sendAction(pendingAction);
                            DialogUtils.showToast(getApplicationContext(), TranslationDAO.getInstance().getTextByCode(getString(R.string.file_successfully_loaded)));
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            getProgressDialog().hide();
                            DialogUtils.showToast(getApplicationContext(), TranslationDAO.getInstance().getTextByCode(getString(R.string.global_error)));
                        }
                    }) {
                        @Override
                        protected Response<String> parseNetworkResponse(NetworkResponse response) {
                            // The body is decoded with the platform default charset and returned
                            // with the request's cache entry.
                            String responseStr = new String(response.data);
                            return Response.success(responseStr, getCacheEntry());
                        }

                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            // When a token is stored it gets a Bearer prefix. When none is stored,
                            // the header map carries a null value.
                            String token = new AuthStore(CommunicationDetail.this).get("Authorization");
                            if (token != null) {
                                token = "Bearer " + token;
                            }
                            final Map<String, String> headers = new HashMap<>();
                            headers.put("Authorization", token);
                            return headers;
                        }
                    };
                    // The file is sent as the multipart part named file, read from the resolved
                    // local path.
                    request.addFile("file", originalFile.getPath());
                    queue.add(request);
                } catch (Exception e) {
                    DialogUtils.showToast(this, TranslationDAO.getInstance().getTextByCode(getString(R.string.problem_has_occurred)));
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A back press first tries to close the files popup. The screen finishes only when there
        // is no popup or close returns false.
        if (popup == null || !popup.close(true))
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both objects arrive as Serializable extras. The communication must be present; the
        // channel may be null.
        communication = (Communication) getIntent().getSerializableExtra(getString(R.string.PARAM_DETAIL));
        channel = (Channel) getIntent().getSerializableExtra(getString(R.string.PARAM_DETAIL_COMM));
        // The layout depends on the type. A type outside 0 to 7 gets no layout and later reaches
        // the not-supported snack bar.
        if (communication.getType() == 0)
            setContentView(R.layout.activity_communication_img_detail);
        else if (communication.getType() == 1 ||
                communication.getType() == 3 ||
                communication.getType() == 5)
            setContentView(R.layout.activity_communication_url_detail);
        else if (communication.getType() == 4)
            setContentView(R.layout.activity_communication_poll_result);
        else if (communication.getType() == 7)
            setContentView(R.layout.activity_communication_map_detail);
        else if (communication.getType() == 2)
            setContentView(R.layout.activity_communication_poll_detail);
        else if (communication.getType() == 6)
            setContentView(R.layout.activity_communication_form_detail);
        final ProgressBar progress = findViewById(R.id.progress);
        // Not every layout has a progress bar, hence the null check.
        if (progress != null)
            progress.setVisibility(View.GONE);
        // Title and subtitle may contain HTML and are rendered as styled text.
        setTitle(Html.fromHtml(communication.getTitle()));
        getSupportActionBar().setSubtitle(Html.fromHtml(communication.getSubtitle()));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        if (communication.getType() == 0) {
            final ImageView imageView = findViewById(R.id.img);
            imageView.setVisibility(View.VISIBLE);
            anchorView = imageView;
            // Tapping the image toggles a snack bar with the description as plain text.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!getSnackBar().isShown())
                        showSnackBar(Html.fromHtml(communication.getDescription()).toString());
                    else
                        dismissSnackBar();
                }
            });
            // Kept in the imageTarget field because Picasso holds targets weakly, and a target
            // held only locally could be collected before the image arrives.
            imageTarget = new Target() {
                @Override
                public void onBitmapFailed(Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }

                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    imageView.setImageBitmap(bitmap);
                    // The shown image is also saved as the id plus .png under communications, the
                    // file ActionClickListener attaches when sharing.
                    AppUtils.saveImageFromView(imageView, CommunicationDetail.this, "/communications/", communication.getId().toString() + ".png");
                }
            };
            Picasso.with(this).load(communication.getPayload()).into(imageTarget);
        } else {
            final WebViewClient webViewClient = new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Web links are loaded again through buildUrl, which puts the stored token
                    // into the URL and turns watch?v= links into embed links.
                    if (url.startsWith("http")) {
                        view.loadUrl(buildUrl(url));
                        return true; // then it is not handled by default action
                    } else if (url.startsWith("appscheme")) {
                        openInternalLink(url);
                        view.stopLoading();
                    } else {
                        // Otherwise allow the OS to handle it
                        try {
                            // The current content is reloaded first. The link then goes to
                            // whichever app handles its scheme, such as mailto: or tel:, and a
                            // failure shows the error toast.
                            reloadAction.run();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {
                            DialogUtils.showToast(CommunicationDetail.this, TranslationDAO.getInstance().getTextByCode(getString(R.string.global_error)));
                        }
                    }
                    // Every branch returns true, so the WebView does not navigate to a clicked
                    // link by itself.
                    return true;
                }

                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, final SslError error) {
                    // Any certificate error aborts the load.
                    handler.cancel();
                }
            };
            // Types 1 and 5 are web pages, handled in the final else; every other type is built
            // here.
            if (communication.getType() != 1 && communication.getType() != 5) {
                if (communication.getType() == 2) {
                    try {
                        final LinearLayout root = findViewById(R.id.root);
                        final Button btStart = findViewById(R.id.btStart);
                        final Button btNext = findViewById(R.id.btNext);
                        final Button btBack = findViewById(R.id.btBack);
                        final Button send = findViewById(R.id.btSend);
                        final WebView title = findViewById(R.id.title);
                        final TextView questionNum = findViewById(R.id.questionNum);
                        final List<LinearLayout> questions = new ArrayList<>();
                        final RelativeLayout bg = findViewById(R.id.bg);
                        final FloatingActionMenu fabMenu = findViewById(R.id.fabmenu);
                        // A poll parsing failure or a missing view jumps to the catch, which shows
                        // the generic error toast.
                        final Poll poll = JsonUtils.fromJson(communication.getPayload(), Poll.class);
                        // Before start, only the description and the start button are meant to
                        // show. The FAB menu stays hidden for polls.
                        questionNum.setVisibility(View.GONE);
                        fabMenu.setVisibility(View.GONE);
                        btNext.setVisibility(View.GONE);
                        final Resources resources = getApplicationContext().getResources();

                        // Four backgrounds; one is picked at random when the survey starts.
                        final List<Integer> random_images = new ArrayList<>();
                        random_images.add(R.drawable.polls_1);
                        random_images.add(R.drawable.polls_2);
                        random_images.add(R.drawable.polls_3);
                        random_images.add(R.drawable.polls_4);

                        send.setAllCaps(false);
                        btStart.setText(TranslationDAO.getInstance().getTextByCode(getString(R.string.start_survey)));
                        send.setText(TranslationDAO.getInstance().getTextByCode(getString(R.string.send_survey)));
                        btNext.setText(TranslationDAO.getInstance().getTextByCode(getString(R.string.next_question)));
                        btBack.setText(TranslationDAO.getInstance().getTextByCode(getString(R.string.to_return)));

                        // Read-only polls can still be browsed: the start label changes, switches
                        // are disabled and send is never shown.
                        if (communication.isReadOnly())
                            btStart.setText(TranslationDAO.getInstance().getTextByCode(getString(R.string.see_survey)));
                        send.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Send clicks the FAB menu's first child, so it depends on
                                // setupActionMenu having added the action buttons. The commit then
                                // runs through sendAction's checks.
                                fabMenu.getChildAt(0).performClick();
                            }
                        });
                        final SeekBar seekBar = findViewById(R.id.seekBar);
                        // The seek bar drives navigation. Next and back move its progress by one,
                        // and every change lands here to update questionIndex, the buttons and the
                        // shown question.
                        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {
                            }

                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                // If the seek bar moves before start was tapped, this sets the
                                // background start would have set.
                                if (bg.getBackground() == null)
                                    bg.setBackground(resources.getDrawable(random_images.get(new Random().nextInt(random_images.size()))));
                                // Max is the last question index, so 3 questions give 2. Progress
                                // stays within 0 to max, which is why back at 0 and next at the
                                // end have no effect.
                                seekBar.setMax(poll.getQuestions().size() - 1);
                                seekBar.setVisibility(View.VISIBLE);
                                btStart.setVisibility(View.GONE);
                                questionNum.setVisibility(View.VISIBLE);
                                questionIndex = progress;
                                questionNum.setText(String.valueOf(progress + 1));
                                if (progress == 0)
                                    btBack.setVisibility(View.GONE);
                                else
                                    btBack.setVisibility(View.VISIBLE);
                                // With 3 questions, progress 2 hides next and shows send unless
                                // the poll is read-only, and progress 0 hides back.
                                if (progress == questions.size() - 1) {
                                    btNext.setVisibility(View.GONE);
                                    if (communication.isReadOnly())
                                        send.setVisibility(View.GONE);
                                    else
                                        send.setVisibility(View.VISIBLE);
                                } else
                                    btNext.setVisibility(View.VISIBLE);
                                showQuestion(root, questions);
                            }
                        });


                        btStart.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                questionNum.setVisibility(View.VISIBLE);
                                bg.setBackground(resources.getDrawable(random_images.get(new Random().nextInt(random_images.size()))));
                                // startSurvey shows the first question and the seek bar; the
                                // background is set here first.
                                startSurvey(poll, btStart, root, questions, btNext);
                            }
                        });
                        btNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                seekBar.incrementProgressBy(1);
                            }
                        });
                        btBack.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                seekBar.incrementProgressBy(-1);
                            }
                        });
                        anchorView = root;
                        // Images in the HTML description are capped at 95% width so they fit the
                        // WebView.
                        title.loadDataWithBaseURL("", "<style>img{max-width:95%}</style>" + poll.getDescription(), "text/html", "UTF-8", "");
                        // One vertical layout is built per question and kept in questions. Only
                        // the layout at questionIndex is attached to root at a time.
                        for (final PollQuestion pq : poll.getQuestions()) {
                            LinearLayout vLayout = new LinearLayout(getApplicationContext());
                            vLayout.setOrientation(LinearLayout.VERTICAL);
                            LinearLayout.LayoutParams vLParam = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            vLParam.gravity = Gravity.CENTER_VERTICAL;
                            vLayout.setLayoutParams(vLParam);

                            TextView tvLabel = new TextView(this);
                            tvLabel.setTypeface(tvLabel.getTypeface(), Typeface.BOLD);
                            // The label is the question text plus whether one or several answers
                            // may be chosen.
                            tvLabel.setText(pq.getDescription() + "\n(" +
                                    (pq.isMultiple() ? TranslationDAO.getInstance().getTextByCode(getString(R.string.multiple_selection)) :
                                            TranslationDAO.getInstance().getTextByCode(getString(R.string.unique_selection))) + ")");
                            tvLabel.setTextColor(IconUtils.getColor(this, R.attr.colorAccent));
                            vLayout.addView(tvLabel);
                            final List<Switch> switches = new ArrayList<>();
                            for (final PollAnswer pa : pq.getAnswers()) {
                                final Switch switchCompat = new Switch(this);
                                if (communication.isReadOnly()) {
                                    switchCompat.setEnabled(false);
                                }
                                switchCompat.setText(pa.getDescription());
                                switchCompat.setTextColor(IconUtils.getColor(this, R.attr.colorPrimary));
                                // Switches start from the stored answer values, so a reopened poll
                                // shows earlier choices.
                                switchCompat.setChecked(pa.isValue());
                                switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                        // Each toggle writes the answer back and reserializes the
                                        // whole poll into the payload, which sendAction and custom
                                        // actions read.
                                        pa.setValue(isChecked);
                                        try {
                                            communication.setPayload(JsonUtils.toJson(poll));
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                        // For single-choice questions, checking one switch
                                        // unchecks the others. Their listeners then run with
                                        // false, clear their values and serialize again, without
                                        // cascading further.
                                        if (!pq.isMultiple() && isChecked) {
                                            for (Switch s : switches) {
                                                if (!s.equals(switchCompat))
                                                    s.setChecked(false);
                                            }
                                        }
                                    }
                                });
                                switches.add(switchCompat);
                                vLayout.addView(switchCompat);
                            }

                            questions.add(vLayout);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        DialogUtils.showToast(this, TranslationDAO.getInstance().getTextByCode(getString(R.string.global_error)));
                    }
                } else if (communication.getType() == 3) {
                    // The type 3 payload is an HTML fragment loaded directly; reloadAction loads
                    // the same HTML again.
                    final WebView webView = findViewById(R.id.video);
                    anchorView = webView;
                    webView.setVisibility(View.VISIBLE);
                    setupWebView(progress, webView);
                    webView.setWebViewClient(webViewClient);
                    webView.loadDataWithBaseURL("", communication.getPayload(), "text/html", "UTF-8", "");
                    reloadAction = new Action() {
                        @Override
                        public void run(Object... params) throws Exception {
                            webView.loadDataWithBaseURL("", communication.getPayload(), "text/html", "UTF-8", "");
                        }
                    };
                } else if (communication.getType() == 4) {
                    try {
                        LinearLayout root = findViewById(R.id.root);
                        // Type 4 shows poll results: one caption and one pie chart per question,
                        // appended to root in question order.
                        Poll poll = JsonUtils.fromJson(communication.getPayload(), Poll.class);
                        WebView title = findViewById(R.id.title);
                        title.loadDataWithBaseURL("", poll.getDescription(), "text/html", "UTF-8", "");
                        anchorView = root;
                        for (final PollQuestion pq : poll.getQuestions()) {
                            final PieChart mChart = new PieChart(this);
                            final TextView textView = new TextView(this);
                            textView.setText(pq.getDescription());
                            // Slices show each answer's share of the question's total count as a
                            // percentage.
                            mChart.setUsePercentValues(true);
                            mChart.getDescription().setEnabled(false);
                            mChart.setExtraOffsets(5, 10, 5, 5);

                            mChart.setDragDecelerationFrictionCoef(0.95f);

                            mChart.setDrawHoleEnabled(true);
                            mChart.setHoleColor(Color.WHITE);

                            mChart.setTransparentCircleColor(Color.WHITE);
                            mChart.setTransparentCircleAlpha(110);

                            mChart.setHoleRadius(58f);
                            mChart.setTransparentCircleRadius(61f);

                            mChart.setDrawCenterText(true);

                            mChart.setRotationAngle(0);
                            mChart.setRotationEnabled(false);

                            ArrayList<PieEntry> entries = new ArrayList<>();
                            for (PollAnswer pollAnswer : pq.getAnswers()) {
                                // Answers with a zero count are left out, so no empty slices
                                // appear. A question nobody answered gets a chart with no entries.
                                if (pollAnswer.getCount() > 0) {
                                    entries.add(new PieEntry(pollAnswer.getCount(), pollAnswer.getDescription()));
                                }
                            }
                            final List<Integer> colors = new ArrayList<>();
                            for (int c : ColorTemplate.VORDIPLOM_COLORS) {
                                colors.add(c);
                            }
                            for (int c : ColorTemplate.JOYFUL_COLORS) {
                                colors.add(c);
                            }
                            PieDataSet dataSet = new PieDataSet(entries, "");
                            dataSet.setColors(colors);
                            dataSet.setSliceSpace(3f);
                            dataSet.setSelectionShift(5f);
                            Legend l = mChart.getLegend();
                            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
                            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                            l.setDrawInside(false);
                            l.setXEntrySpace(7f);
                            l.setYEntrySpace(0f);
                            l.setYOffset(0f);
                            l.setWordWrapEnabled(true);
                            mChart.setEntryLabelColor(Color.BLACK);
                            mChart.setDrawEntryLabels(true);
                            // Each chart is full width and 750 pixels tall; its caption is added
                            // just above it.
                            mChart.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 750, 1.0f));
                            mChart.setEntryLabelTextSize(9f);
                            mChart.setEntryLabelTypeface(Typeface.DEFAULT_BOLD);
                            PieData pieData = new PieData(dataSet);
                            pieData.setValueFormatter(new PercentFormatter());
                            pieData.setValueTextSize(11f);
                            pieData.setValueTextColor(Color.BLACK);
                            mChart.setData(pieData);
                            root.addView(textView);
                            root.addView(mChart);
                            mChart.invalidate();


                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        DialogUtils.showToast(this, TranslationDAO.getInstance().getTextByCode(getString(R.string.global_error)));
                    }
                } else if (communication.getType() == 6) {
                    try {
                        // The session supplies the date and time formats used by the pickers.
                        final Session session = new SessionApi().getSession(this);
                        final Form form = JsonUtils.fromJson(communication.getPayload(), Form.class);
                        LinearLayout root = findViewById(R.id.root);
                        anchorView = root;
                        WebView title = findViewById(R.id.title);
                        // The form title is shown as a heading with the subtitle HTML below it.
                        title.loadDataWithBaseURL("", "<h1>" + form.getTitle() + "</h1><br/>" + form.getSubtitle(), "text/html", "UTF-8", "");
                        final Calendar today = Calendar.getInstance();
                        // Each field becomes a view chosen by its kind. Editable kinds are stored
                        // in fieldViews for the required check in sendAction.
                        for (final Field f : form.getFields()) {
                            TextView tvLabel = new TextView(this);
                            tvLabel.setTypeface(tvLabel.getTypeface(), Typeface.BOLD);
                            tvLabel.setText(f.getCaption());
                            tvLabel.setTextColor(IconUtils.getColor(this, R.attr.colorAccent));
                            switch (f.getType()) {
                                case 0:
                                case 2:
                                case 9:
                                case 10: {
                                    TextInputLayout textInputLayout = new TextInputLayout(this);
                                    EditText editText = new EditText(this);
                                    // Kinds 0 and 9 are single-line, 9 masks input as a password
                                    // and 10 accepts digits only; kind 2 allows several lines.
                                    editText.setSingleLine(f.getType() == 0 || f.getType() == 9);
                                    if (f.getType() == 9)
                                        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                    else if (f.getType() == 10)
                                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                                    editText.setHint(Html.fromHtml(f.getCaption() + (f.isRequired() ? "*" : "")));
                                    // Prefill order is data already entered, then the field's
                                    // default value. Whatever ends up in the view is copied into
                                    // data, so an untouched prefilled field still counts as
                                    // filled.
                                    if (!StringUtils.isBlank(f.getData()))
                                        editText.setText(f.getData());
                                    else if (!StringUtils.isBlank(f.getValue()))
                                        editText.setText(f.getValue());
                                    if (!StringUtils.isBlank(editText.getText()))
                                        f.setData(editText.getText().toString());
                                    textInputLayout.addView(editText);
                                    root.addView(textInputLayout);
                                    // Bound after the prefill here, so the initial text does not
                                    // rewrite the payload, but later typing does.
                                    bindFieldListener(f, editText, form);
                                    fieldViews.put(f.getId(), editText);
                                    break;
                                }
                                case 1: {
                                    // For a dropdown, options come from the value split on
                                    // semicolons, so Red;Green;Blue gives three entries. The
                                    // selected value is used when no data was entered. Only this
                                    // kind adds a separate caption label.
                                    AutoCompleteTextView autoCompleteTextView = new DropdownTextView(this);
                                    // Bound before setText, so the prefill itself runs the watcher
                                    // and reserializes the form.
                                    bindFieldListener(f, autoCompleteTextView, form);
                                    autoCompleteTextView.setHint(Html.fromHtml(f.getCaption() + (f.isRequired() ? "*" : "")));
                                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                                            android.R.layout.simple_dropdown_item_1line, new ArrayList<String>(Arrays.asList(f.getValue().split(";"))));
                                    autoCompleteTextView.setAdapter(adapter);
                                    if (!StringUtils.isBlank(f.getData()))
                                        autoCompleteTextView.setText(f.getData());
                                    else if (!StringUtils.isBlank(f.getSelectedValue()))
                                        autoCompleteTextView.setText(f.getSelectedValue());
                                    if (!StringUtils.isBlank(autoCompleteTextView.getText()))
                                        f.setData(autoCompleteTextView.getText().toString());
                                    fieldViews.put(f.getId(), autoCompleteTextView);
                                    root.addView(tvLabel);
                                    root.addView(autoCompleteTextView);
                                    break;
                                }
                                case 3: {
                                    TextInputLayout textInputLayout = new TextInputLayout(this);
                                    final EditText dateText = new EditText(this);
                                    // TYPE_NULL keeps the keyboard away, so the date changes only
                                    // through the picker.
                                    dateText.setInputType(InputType.TYPE_NULL);
                                    dateText.setClickable(true);
                                    dateText.setHint(Html.fromHtml(f.getCaption() + (f.isRequired() ? "*" : "")));
                                    bindFieldListener(f, dateText, form);
                                    final Context activity = this;
                                    dateText.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Context ctWrapper = activity;
                                            // When AppUtils.isSamsungLollipop is true, the picker
                                            // uses the Holo light dialog theme.
                                            if (AppUtils.isSamsungLollipop())
                                                ctWrapper = new ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog);
                                            // The picker opens on today's date. The chosen date is
                                            // formatted with the session's date format, and the
                                            // text change runs the field watcher.
                                            new DatePickerDialog(ctWrapper, new DatePickerDialog.OnDateSetListener() {
                                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                                    Calendar myCalendar = Calendar.getInstance();
                                                    myCalendar.set(Calendar.YEAR, year);
                                                    myCalendar.set(Calendar.MONTH, monthOfYear);
                                                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                                    SimpleDateFormat sdf = new SimpleDateFormat(session.getConfig().getDateFormat());
                                                    dateText.setText(sdf.format(myCalendar.getTime()));
                                                }
                                            }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();


                                        }
                                    });
                                    if (!StringUtils.isBlank(f.getData()))
                                        dateText.setText(f.getData());
                                    else if (!StringUtils.isBlank(f.getValue()))
                                        dateText.setText(f.getValue());
                                    if (!StringUtils.isBlank(dateText.getText()))
                                        f.setData(dateText.getText().toString());
                                    textInputLayout.addView(dateText);

                                    fieldViews.put(f.getId(), dateText);
                                    root.addView(textInputLayout);
                                    break;
                                }
                                case 4: {
                                    TextInputLayout textInputLayout = new TextInputLayout(this);
                                    final EditText timeText = new EditText(this);
                                    timeText.setClickable(true);
                                    timeText.setInputType(InputType.TYPE_NULL);
                                    timeText.setHint(Html.fromHtml(f.getCaption() + (f.isRequired() ? "*" : "")));
                                    bindFieldListener(f, timeText, form);
                                    final Context activity = this;
                                    timeText.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Context ctWrapper = activity;
                                            if (AppUtils.isSamsungLollipop())
                                                ctWrapper = new ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog);
                                            // The picker opens at the current hour and minute in
                                            // 12-hour mode, and the result is formatted with the
                                            // session's time format.
                                            new TimePickerDialog(ctWrapper, new TimePickerDialog.OnTimeSetListener() {
                                                @Override
                                                public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                                                    Calendar myCalendar = Calendar.getInstance();
                                                    myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                                    myCalendar.set(Calendar.MINUTE, minute);
                                                    SimpleDateFormat sdf = new SimpleDateFormat(session.getConfig().getTimeFormat());
                                                    timeText.setText(sdf.format(myCalendar.getTime()));
                                                }
                                            }, today.get(Calendar.HOUR_OF_DAY), today.get(Calendar.MINUTE), false).show();
                                        }
                                    });

                                    if (!StringUtils.isBlank(f.getData()))
                                        timeText.setText(f.getData());
                                    else if (!StringUtils.isBlank(f.getValue()))
                                        timeText.setText(f.getValue());
                                    textInputLayout.addView(timeText);
                                    if (!StringUtils.isBlank(timeText.getText()))
                                        f.setData(timeText.getText().toString());
                                    fieldViews.put(f.getId(), timeText);
                                    root.addView(textInputLayout);
                                    break;
                                }
                                case 5: {
                                    Switch switchCompat = new Switch(this);
                                    bindFieldListener(f, switchCompat, form);
                                    switchCompat.setText(Html.fromHtml(f.getCaption() + (f.isRequired() ? "*" : "")));
                                    // The default value sets the state first, then entered data
                                    // overrides it. Boolean.valueOf reads anything other than
                                    // true, in any letter case, as false.
                                    if (!StringUtils.isBlank(f.getValue()))
                                        switchCompat.setChecked(Boolean.valueOf(f.getValue()));
                                    root.addView(switchCompat);
                                    if (!StringUtils.isBlank(f.getData()))
                                        switchCompat.setChecked(Boolean.valueOf(f.getData()));
                                    else if (!StringUtils.isBlank(f.getValue()))
                                        switchCompat.setChecked(Boolean.valueOf(f.getValue()));
                                    // The final state is stored as the text true or false. The
                                    // listener bound above keeps it current after each toggle.
                                    f.setData(Boolean.valueOf(switchCompat.isChecked()).toString());
                                    fieldViews.put(f.getId(), switchCompat);
                                    break;
                                }
                                case 6:
                                case 7:
                                case 8:
                                case 11: {
                                    // Static text kinds: 6 is small italic, 7 medium, 8 large bold
                                    // and 11 a link. Their text is the value rendered as HTML, or
                                    // the caption when the value is blank. They are not put in
                                    // fieldViews, so they never block sending.
                                    TextView textView = new TextView(this);
                                    if (f.getType() == 6) {
                                        textView.setTextSize(14);
                                        textView.setTypeface(null, Typeface.ITALIC);
                                    } else if (f.getType() == 7) {
                                        textView.setTextSize(20);
                                        textView.setTypeface(null, Typeface.NORMAL);
                                    } else if (f.getType() == 8) {
                                        textView.setTextSize(25);
                                        textView.setTypeface(null, Typeface.BOLD);
                                    } else if (f.getType() == 11) {
                                        String data = StringUtils.isBlank(f.getValue()) ? f.getCaption() : f.getValue();
                                        // Text starting with http is auto-linked; otherwise
                                        // anchors inside the HTML are made clickable.
                                        if (data.startsWith("http"))
                                            textView.setAutoLinkMask(Linkify.ALL);
                                        else
                                            textView.setMovementMethod(LinkMovementMethod.getInstance());
                                    }
                                    bindFieldListener(f, textView, form);
                                    if (!StringUtils.isBlank(f.getValue()))
                                        textView.setText(Html.fromHtml(f.getValue()));
                                    else
                                        textView.setText(Html.fromHtml(f.getCaption()));
                                    root.addView(textView);
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        DialogUtils.showToast(this, TranslationDAO.getInstance().getTextByCode(getString(R.string.global_error)));
                    }


                } else if (communication.getType() == 7) {
                    // The map loads asynchronously; onMapReady draws it and starts position
                    // polling.
                    SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                    mapFragment.getMapAsync(this);
                    anchorView = mapFragment.getView();
                } else
                    showSnackBar(TranslationDAO.getInstance().getTextByCode(getString(R.string.comm_not_supported)));
            } else {
                final WebView webView = findViewById(R.id.video);
                setupWebView(progress, webView);
                webView.setWebViewClient(webViewClient);
                anchorView = webView;
                webView.setVisibility(View.VISIBLE);
                if (communication.getType() == 1) {
                    // The type 1 payload is a URL passed through buildUrl.
                    webView.loadUrl(buildUrl(communication.getPayload()));
                    reloadAction = new Action() {
                        @Override
                        public void run(Object... params) throws Exception {
                            webView.loadUrl(buildUrl(communication.getPayload()));
                        }
                    };
                } else {
                    // The type 5 payload is a document URL, percent-encoded and shown through the
                    // embedded document viewer.
                    webView.loadUrl("http://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(communication.getPayload()));
                    reloadAction = new Action() {
                        @Override
                        public void run(Object... params) throws Exception {
                            webView.loadUrl("http://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(communication.getPayload()));
                        }
                    };
                }
            }
        }
        // The snack bar needs an anchor view, so it is set up only when a branch above chose one.
        if (anchorView != null)
            initSnackBar(anchorView);
        showDescription();
        // The action menu is built last, after the layout and content exist; this also sets
        // hasUploadAction for onCreateOptionsMenu.
        setupActionMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.communications_menu, menu);
        // The files item opens a popup that lists uploads for this communication.
        if (hasUploadAction) {
            MenuItem item = menu.add(0, 1, 0, TranslationDAO.getInstance().getTextByCode(getString(R.string.see_files))).setIcon(IconUtils.getIcon(this, "fa_list", R.attr.titleTextColor));
            popup = FilesPopup.create(this);
            popup.setDimBackground(true);
            popup.setBackgroundColor(Color.parseColor("#DD444444"));
            popup.setContentColor(Color.parseColor("#EFF4F5"));
            popup.attachTo(anchorView);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    try {
                        // The popup content is a CommunicationsFragment view built for an
                        // ACC_UPLOAD action tied to the current user and this communication.
                        final CommunicationAction action = new CommunicationAction();
                        action.setUser(new SessionApi().getSession(CommunicationDetail.this).getUser().getId());
                        action.setCode("ACC_UPLOAD");
                        action.setComunication(communication.getId());
                        popup.setContent(new CommunicationsFragment().createView(CommunicationDetail.this, getLayoutInflater(), action, popup));
                        popup.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            });
        }
        // For a type 5 document, the download item opens the payload URL in whichever app views
        // it.
        if (communication.getType() == 5) {
            MenuItem item = menu.add(0, 1, 0, TranslationDAO.getInstance().getTextByCode(getString(R.string.download_document))).setIcon(IconUtils.getIcon(this, "fa_download", R.attr.titleTextColor));
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    Uri documentUri = Uri.parse(communication.getPayload());
                    Intent intent = new Intent(Intent.ACTION_VIEW, documentUri);
                    startActivity(intent);
                    // Returning false lets the click continue to onOptionsItemSelected, which
                    // passes items other than home to the superclass.
                    return false;
                }
            });
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen like back, but without first closing the files
        // popup.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    final void openInternalLink(String url) {
        try {
            long commId = Long.valueOf(StringUtils.removeStart(url, "appscheme://"));
            new CommunicationsService().loadCommunication(this, commId, new Action() {
                @Override
                public void run(Object... params) throws Exception {
                    Communication communication = (Communication) params[0];
                    // A null result from the load shows nothing.
                    if (communication != null)
                        CommunicationNavigator.show(CommunicationDetail.this, communication, null, null, null);
                }
            }, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private String buildUrl(String url) {
        try {
            AuthStore authStore = new AuthStore(CommunicationDetail.this);
            String token = authStore.get("Authorization");
            return url.replace("watch?v=", "embed/").replace("TOKEN", token);
        } catch (Exception e) {
            return null;
        }
    }

    private void showQuestion(LinearLayout root, List<LinearLayout> questions) {
        // Swaps root's content for the current question's layout; questionIndex must be a valid
        // index.
        root.removeAllViews();
        root.addView(questions.get(questionIndex));
    }

    private void startSurvey(Poll poll, Button startButton, LinearLayout root, List<LinearLayout> questions, Button next) {
        // Progress stays at 0 here, so onProgressChanged does not fire; next is shown directly
        // instead.
        questionIndex = 0;
        startButton.setVisibility(View.GONE);
        root.removeAllViews();
        root.addView(questions.get(questionIndex));
        next.setVisibility(View.VISIBLE);
        final SeekBar seekBar = findViewById(R.id.seekBar);
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setMax(poll.getQuestions().size() - 1);
    }

    private void setupWebView(ProgressBar progress, WebView webView) {
        // JavaScript, content access and autoplay without a tap are enabled, and third-party
        // cookies are accepted for this view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int progress) {
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Page requests for resources such as the camera or microphone are refused on
                    // Android 5 and later.
                    request.deny();
                }
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Android 5 on, pages loaded over https may also load http resources.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    void sendAction(final CommunicationAction action) {
        try {
            if (communication.getType() == 2) {
                // The poll is reparsed from the payload, which carries the current switch states.
                Poll poll = JsonUtils.fromJson(communication.getPayload(), Poll.class);
                final SeekBar seekBar = findViewById(R.id.seekBar);
                int question = 0;
                boolean selected = false;
                // Each question needs at least one selected answer. The first question without one
                // shows a toast and moves the seek bar there. If question 2 of 3 is empty,
                // question is 2 and progress becomes 1.
                for (PollQuestion pq : poll.getQuestions()) {
                    question++;
                    for (PollAnswer pa : pq.getAnswers()) {
                        selected = pa.isValue();
                        if (selected)
                            break;
                    }
                    if (!selected) {
                        DialogUtils.showToast(this, TranslationDAO.getInstance().getTextByCode(getString(R.string.must_answer_all_questions)));
                        seekBar.setProgress(question - 1);
                        return;
                    }
                }
            } else if (communication.getType() == 6) {
                final Form form = JsonUtils.fromJson(communication.getPayload(), Form.class);
                for (Field f : form.getFields()) {
                    // Required fields are checked through their view's text, skipping kinds 5, 6,
                    // 7 and 10; fields with no view in fieldViews are skipped by the null check.
                    // The first blank one gets focus and stops the send.
                    if (f.getType() != 5
                            && f.getType() != 6
                            && f.getType() != 7
                            && f.getType() != 10
                            && f.isRequired() && fieldViews.get(f.getId()) != null && StringUtils.isBlank(((TextView) fieldViews.get(f.getId())).getText())) {
                        fieldViews.get(f.getId()).requestFocus();
                        DialogUtils.showToast(this, TranslationDAO.getInstance().getTextByCode(getString(R.string.missing_fields_to_complete)));
                        return;
                    }
                }
            }
            // When offline, nothing is sent and a check-connection toast is shown.
            if (AppUtils.isNetworkConnected(CommunicationDetail.this)) {
                new CommunicationsService().commitCommunicationAction(CommunicationDetail.this, action, new Action() {
                    @Override
                    public void run(Object... params) throws Exception {

                        if (communication.getId() != null) {
                            // After a successful commit the communication is marked read, and a
                            // poll becomes read-only so it cannot be answered again.
                            communication.setReaded(true);
                            if (communication.getType() == 2)
                                communication.setReadOnly(true);
                            if (channel != null) {
                                // The copies in the adapter's shown list and in the session extras
                                // for this channel are replaced. Both are located with indexOf, so
                                // Communication equality decides which entry is replaced.
                                CommunicationsAdapter.shown.set(CommunicationsAdapter.shown.indexOf(communication), communication);
                                List<Communication> list = (List<Communication>) SessionApi.getExtras().get(channel.getName());
                                list.set(list.indexOf(communication), communication);
                            }
                            DialogUtils.showToast(CommunicationDetail.this, TranslationDAO.getInstance().getTextByCode(getString(R.string.data_sent_successfully)));
                            SessionApi.needsRefresh = true;
                            // The screen closes for home actions, for the poll and form send
                            // codes, or when the communication has no actions.
                            if (action.isHome()
                                    || action.getCode().equals("ACC_CUST_POLL_SEND")
                                    || action.getCode().equals("ACC_CUST_FORM_SEND")
                                    || communication.getActions().size() == 0)
                                finish();

                        }
                        // goHome is set even when the communication has no id.
                        SessionApi.goHome = action.isHome();
                        getProgressDialog().hide();

                    }
                }, new Action() {
                    @Override
                    public void run(Object... params) throws Exception {
                        DialogUtils.showToast(CommunicationDetail.this, TranslationDAO.getInstance().getTextByCode(getResources().getString(app.common.form.R.string.global_error)));
                    }
                });
            } else {
                DialogUtils.showToast(CommunicationDetail.this, TranslationDAO.getInstance().getTextByCode(getString(R.string.check_connection)));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void bindFieldListener(final Field f, TextView fieldView, final Form form) {
        // Switch is itself a TextView, so it is tested first and gets a checked listener; other
        // views get a text watcher. Either way the field's data is updated and the whole form is
        // reserialized into the payload.
        if (fieldView instanceof Switch) {
            Switch sCompat = (Switch) fieldView;
            sCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    f.setData(((Boolean) isChecked).toString());
                    try {
                        communication.setPayload(JsonUtils.toJson(form));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            });

        } else
            fieldView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    f.setData(editable.toString());
                    try {
                        communication.setPayload(JsonUtils.toJson(form));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            });

    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // Stored so the polling runnables can reach the map.
        map = googleMap;
        try {
            final com.cydemex.mobile.dto.Map mapData = JsonUtils.fromJson(communication.getPayload(), com.cydemex.mobile.dto.Map.class);
            // The my-location layer is shown only when a location permission is already granted;
            // none is requested here.
            if (ContextCompat.checkSelfPermission(CommunicationDetail.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(CommunicationDetail.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                googleMap.setMyLocationEnabled(true);
            }
            // Map type 0 draws one translucent red line through the markers in order. Type 1
            // fetches a route for each consecutive pair on a background task, so 3 markers make 2
            // requests, 0 to 1 and 1 to 2. Each route is drawn when its reply arrives. Other types
            // draw nothing.
            switch (mapData.getType()) {
                case 0:
                    final PolylineOptions pOptions = new PolylineOptions();
                    pOptions.color(Color.parseColor("#33FF0000"));
                    for (MapMarker mapMarker : mapData.getMarkers()) {
                        pOptions.add(new LatLng(mapMarker.getLatitude(), mapMarker.getLongitude()));
                    }
                    googleMap.addPolyline(pOptions);
                    break;
                case 1:
                    for (int i = 1; i < mapData.getMarkers().size(); i++) {
                        final int index = i;
                        new AsyncTask<Void, Void, String>() {
                            @Override
                            protected String doInBackground(Void... params) {
                                String url = DirectionsHelper.buildDirectionsUrl(mapData.getMarkers().get(index - 1).getLatitude(), mapData.getMarkers().get(index - 1).getLongitude()
                                        , mapData.getMarkers().get(index).getLatitude(), mapData.getMarkers().get(index).getLongitude());
                                HttpFetcher fetcher = new HttpFetcher();
                                return fetcher.fetch(url);
                            }

                            @Override
                            protected void onPostExecute(String result) {
                                if (result != null) {
                                    DirectionsHelper.drawRoute(result, googleMap);
                                }
                            }
                        }.execute();
                    }
                    break;
            }
            // The camera centres on the last marker at zoom 10. With no markers the lookup throws,
            // the catch logs it, and polling never starts.
            googleMap.moveCamera(CameraUpdateFactory
                    .newLatLngZoom(new LatLng(mapData.getMarkers().get(mapData.getMarkers().size() - 1).getLatitude(),
                                    mapData.getMarkers().get(mapData.getMarkers().size() - 1).getLongitude()),
                            10));
            // Position polling starts one second later with the camera following.
            handler.postDelayed(followRunnable, 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first poll passes follow as true, so the camera moves to the position.
     */
    final Runnable followRunnable = new Runnable() {
        @Override
        public void run() {
            loadPositions(map, true);
        }
    };
    /**
     * Later polls leave the camera where the user put it.
     */
    final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            loadPositions(map, false);
        }
    };
    private Target imageTarget;
    private GoogleMap map = null;

    /**
     * Fetches the tracked position for this communication id and removes the previous marker
     * before reading each reply. Only a reply with no error and exactly one item adds a marker and
     * schedules the next poll ten seconds later. An error, an empty or multi-item reply, or being
     * offline ends the polling.
     */
    private void loadPositions(final GoogleMap googleMap, final boolean follow) {
        try {
            if (AppUtils.isNetworkConnected(this)) {
                new LocationApi().fetchPosition(this, communication.getId(), new Action() {
                    @Override
                    public void run(Object... params) throws Exception {

                        if (markers.size() > 0) {
                            // Removing the first marker is enough, since the list holds at most
                            // one.
                            markers.get(0).remove();
                            markers.clear();
                        }
                        PositionResponse response = (PositionResponse) params[0];
                        if (!response.hasError()) {
                            if (response.getItems().size() == 1) {
                                final Position position = JsonUtils.fromJson(response.getItems().get(0).getPayload(), Position.class);
                                final LatLng point = new LatLng(position.getLatitude(), position.getLongitud());
                                // The new marker uses the bus icon with the position's data as its
                                // title, and its info window is opened at once.
                                markers.add(googleMap.addMarker(new MarkerOptions()
                                        .draggable(false)
                                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.bus))
                                        .position(point)
                                        .title(position.getData())));
                                markers.get(0).showInfoWindow();
                                if (follow)
                                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 15));
                                handler.postDelayed(refreshRunnable, 10000L);
                            }
                        }
                    }
                }, null);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
