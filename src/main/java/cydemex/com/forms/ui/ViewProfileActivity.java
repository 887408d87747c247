/*
 * Shows the signed-in user's profile: a form fetched from the server is drawn as read-only caption
 * and value rows, beside the avatar, the user id and, when the config allows it, a gamification
 * level card. onCreate reads the "Config" and "User" extras, binds and translates the views, then
 * refresh loads the form, the level and the avatar together. The fields user, level and config are
 * shared by the callbacks and by the intents that open other screens. Tapping the avatar picks an
 * image, shrinks it, encodes it in Base64 and uploads it, then fetches the user again. After that
 * fetch, going back returns the new user to the caller. Editing data opens another screen and
 * reloads the form when that screen reports success.
 */
package cydemex.com.forms.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.squareup.picasso.Picasso;

import com.cydemex.mobile.dto.AppConfig;
import com.cydemex.mobile.dto.Field;
import com.cydemex.mobile.dto.Form;
import com.cydemex.mobile.dto.User;
import com.cydemex.model.Action;
import com.cydemex.model.Level;

import de.hdodenhof.circleimageview.CircleImageView;

import app.form.DimenIds;
import app.form.DrawableIds;
import app.form.FormRepository;
import app.form.LayoutRes;
import app.form.StringResources;
import app.form.ViewIds;
import app.remote.SessionApi;
import app.resources.AppUtils;
import app.resources.ScreenInfo;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.List;

import cydemex.com.uiutils.realm.TranslationDAO;

public class ViewProfileActivity extends AppCompatActivity {
    private TextView textChange;
    private LinearLayout fieldsLayout;
    private ScrollView scrollView;
    private FormRepository formService;
    private Button tryAgainButton;
    private Button fieldsTryAgainButton;
    private ImageView errorImage;
    private ImageView fieldsErrorImage;
    private TextView editDataText;
    private TextView errorMessage;
    private TextView fieldsErrorMessage;
    private LinearLayout errorLayout;
    private LinearLayout fieldsErrorLayout;
    private ProgressBar progressBar;
    private ProgressBar levelProgress;
    private ProgressBar imageProgress;
    private TextView nameText;
    private TextView codeTitle;
    private TextView codeValue;
    private TextView dataTitle;
    private TextView gamificationTitle;
    private CircleImageView profileImage;
    private TextView levelText;
    /**
     * Read from the "Config" extra in onCreate; it decides gamification visibility and supplies
     * the date and time formats given to the edit screen.
     */
    private AppConfig config;
    private CardView cardGamification;
    private TextView passwordLabel;

    /**
     * Each text is found by resolving a string resource to a code and looking that code up in
     * TranslationDAO. It must run after bindViews, because every one of these fields is null
     * before then.
     */
    private void applyTranslations() {
        tryAgainButton.setText(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.try_again)));
        fieldsTryAgainButton.setText(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.try_again)));
        codeTitle.setText(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.code)));
        gamificationTitle.setText(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.gamification_title)));
        dataTitle.setText(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.profile_data)));
        editDataText.setText(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.edit_data)));
        passwordLabel.setText(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.password)));
        textChange.setText(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.change)));
    }

    /**
     * Must follow setContentView, since findViewById searches the layout set there; until this
     * runs, every view field is null.
     */
    private void bindViews() {
        profileImage = findViewById(ViewIds.image_profile);
        nameText = findViewById(ViewIds.text_name);
        codeTitle = findViewById(ViewIds.text_code);
        codeValue = findViewById(ViewIds.text_value_code);
        fieldsLayout = findViewById(ViewIds.ll_fields);
        errorLayout = findViewById(ViewIds.ll_error);
        errorImage = findViewById(ViewIds.image_error);
        tryAgainButton = findViewById(ViewIds.button_try_again);
        errorMessage = findViewById(ViewIds.text_error_message);
        progressBar = findViewById(ViewIds.progress_bar);
        scrollView = findViewById(ViewIds.scroll);
        gamificationTitle = findViewById(ViewIds.text_gamification_title);
        cardGamification = findViewById(ViewIds.card_gamification);
        levelProgress = findViewById(ViewIds.progress_level);
        levelText = findViewById(ViewIds.text_level);
        dataTitle = findViewById(ViewIds.text_data_title);
        editDataText = findViewById(ViewIds.text_edit_data);
        fieldsErrorMessage = findViewById(ViewIds.text_fields_error_message);
        fieldsErrorLayout = findViewById(ViewIds.ll_fields_error);
        fieldsErrorImage = findViewById(ViewIds.image_fields_error);
        fieldsTryAgainButton = findViewById(ViewIds.button_fields_try_again);
        imageProgress = findViewById(ViewIds.progress_image);
        passwordLabel = findViewById(ViewIds.text_password_label);
        textChange = findViewById(ViewIds.text_change);
    }

    /**
     * Shows the card and starts the level fetch only when the config allows gamification;
     * loadLevel reads user.getId(), so user must already be set.
     */
    private void updateGamificationVisibility() {
        if (config.isAllowGamification()) {
            gamificationTitle.setVisibility(View.VISIBLE);
            cardGamification.setVisibility(View.VISIBLE);
            loadLevel();
        } else {
            gamificationTitle.setVisibility(View.GONE);
            cardGamification.setVisibility(View.GONE);
        }
    }

    /**
     * Created in onCreate and used for the user, level and avatar requests.
     */
    private SessionApi profileService;
    /**
     * Comes first from the "User" extra and is replaced by loadUser after an avatar upload.
     */
    private User user;
    /**
     * Stays null until the loadLevel success callback runs; it is passed to GiftsActivity as it
     * stands.
     */
    private Level level;

    /**
     * Runs after an avatar upload succeeds. It sets dataLoaded so onBackPressed hands this user
     * back. On failure the spinner hides and the global error shows.
     */
    private void loadUser() {
        profileService.fetchUser(ViewProfileActivity.this, new Action() {
            @Override
            public void run(Object... params) {
                user = (User) params[0];
                dataLoaded = true;
                // Reloading from the freshly fetched user brings in the uploaded image's new
                // avatar URL.
                loadAvatar();
                imageProgress.setVisibility(View.GONE);
            }
        }, new Action() {
            @Override
            public void run(Object... params) {
                imageProgress.setVisibility(View.GONE);
                Toast.makeText(ViewProfileActivity.this, TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.global_error)), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A tap opens a chooser for any image content; the choice comes back to onActivityResult under
     * request code 9898.
     */
    private void setupImagePicker() {
        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                Intent chooser = Intent.createChooser(intent, TranslationDAO.getInstance().getTextByCode(getString(StringResources.select_image)));
                startActivityForResult(chooser, 9898);
            }
        });
    }

    /**
     * Offline, only the top-level error panel appears and nothing is fetched. Online, both error
     * panels and the content are hidden and touch is blocked until loadForm's success or error
     * path releases it. onRestart and both retry buttons call this too.
     */
    private void refresh() {
        if (AppUtils.isNetworkConnected(ViewProfileActivity.this)) {
            errorLayout.setVisibility(View.GONE);
            fieldsErrorLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            setLoading(true);
            loadForm();
            updateGamificationVisibility();
            loadAvatar();
        } else {
            // Puts the message in the top-level errorLayout, not the panel inside the scroll
            // content.
            showFieldsError(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.check_connection)), DrawableIds.ic_cloud_off_black_100dp);
        }
    }

    /**
     * Asks for the form with app 23 and code "001"; its field values fill the profile rows.
     * Success stops the spinner and draws the form; a failure or an encoding exception shows the
     * in-content error panel.
     */
    private void loadForm() {
        Form form = new Form();
        form.setApp(23L);
        form.setCode("001");

        try {
            formService.fetchForm(ViewProfileActivity.this, form, new Action() {
                @Override
                public void run(Object... params) {
                    setLoading(false);
                    showForm((Form) params[0]);
                }
            }, new Action() {
                @Override
                public void run(Object... params) {
                    showError(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.global_error)), DrawableIds.ic_error_outline_black_100dp);
                }
            });
        } catch (UnsupportedEncodingException e) {
            showError(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.global_error)), DrawableIds.ic_error_outline_black_100dp);
        }
    }

    private void loadLevel() {
        try {
            // The request carries only the user's id and app 23.
            User usr = new User();
            usr.setId(user.getId());
            usr.setApp(23L);
            profileService.getLevel(ViewProfileActivity.this, usr, new Action() {
                @Override
                public void run(Object... params) {
                    level = (Level) params[0];
                    updateLevelView();

                }
            }, new Action() {
                // A failure does nothing, so the card keeps the values it last showed.
                @Override
                public void run(Object... params) {
                }
            });

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

        }
    }

    /**
     * A null avatar loads nothing and leaves the image as it was; user itself must not be null
     * here.
     */
    private void loadAvatar() {
        if (user.getAvatar() != null) {
            Picasso.with(this)
                    .load(user.getAvatar())
                    .into(profileImage);
        }
    }

    /**
     * The bar's maximum is the upper limit and its progress is the current value, both cut to int.
     * Example: value 1234 with upper limit 5000 gives the text "<level> (1,234/5,000)", using the
     * default locale's grouping separator.
     */
    private void updateLevelView() {
        levelProgress.setMax(level.getUpperLimit().intValue());
        levelProgress.setProgress(level.getValue().intValue());
        String levelString = level.getLevel() + " (" + new DecimalFormat("#,###").format(level.getValue()) + "/" + new DecimalFormat("#,###").format(level.getUpperLimit()) + ")";
        levelText.setText(levelString);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        // With home-as-up enabled, the toolbar arrow reaches onOptionsItemSelected as
        // android.R.id.home.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.profile)));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Set to true only when loadUser succeeds; onBackPressed returns the user only in that case.
     */
    private boolean dataLoaded;
    /**
     * Opens the class from ScreenInfo's getResetPasswordClass and passes the config along.
     */
    public void changePassword(View v) {
        Intent home = new Intent(ViewProfileActivity.this, ScreenInfo.getInstance().getResetPasswordClass());
        home.putExtra("Config", config);
        startActivity(home);
    }

    /**
     * Opens MProfileActivity with the config's date and time formats; request code 100 makes
     * onActivityResult reload the form when that screen returns RESULT_OK.
     */
    public void editData(View v) {
        Intent intent = new Intent(this, MProfileActivity.class);
        intent.putExtra("DATE_FORMAT", config.getDateFormat());
        intent.putExtra("TIME_FORMAT", config.getTimeFormat());
        intent.putExtra("SHOW_BACK", true);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100: profile data edited, 9898: profile image picked
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Only the form is fetched again, so edited values appear; the level and avatar are
            // not reloaded here.
            loadForm();

        }
        // The null check covers a pick result that carries no Intent.
        if (requestCode == 9898 && resultCode == Activity.RESULT_OK && data != null) {
            handleImageResult(data.getData());
        }
    }

    @Override
    public void onBackPressed() {
        // The refreshed user goes back with result code 2 only after an upload reload. Otherwise
        // the caller gets whatever result was set before.
        if (dataLoaded) {
            Intent resp = new Intent();
            resp.putExtra("User", user);
            setResult(2, resp);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_view_profile);
        // Both extras are needed: with a connection, refresh reads config through
        // updateGamificationVisibility and user through loadAvatar, and a missing extra fails
        // right there.
        config = (AppConfig) getIntent().getSerializableExtra("Config");
        user = (User) getIntent().getSerializableExtra("User");
        formService = new FormRepository();
        profileService = new SessionApi();
        setupToolbar();
        // applyTranslations and refresh use the view fields, so binding has to come first.
        bindViews();
        applyTranslations();
        refresh();
        setupImagePicker();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Each return to this screen, for example from the password or gifts screen, fetches
     * everything again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        refresh();
    }

    /**
     * level is null here if the level fetch has not finished, failed, or gamification is off.
     */
    public void openGifts(View v) {
        Intent gifts = new Intent(ViewProfileActivity.this, GiftsActivity.class);
        gifts.putExtra("User", user);
        gifts.putExtra("Level", level);
        startActivity(gifts);
    }

    public void openScores(View v) {
        startActivity(new Intent(ViewProfileActivity.this, ScoreBoardActivity.class));
    }

    /**
     * Does the same full refresh as tryAgainFields.
     */
    public void tryAgain(View v) {
        refresh();
    }

    public void tryAgainFields(View v) {
        refresh();
    }

    /**
     * Shows the scroll content with the error panel inside it, hides the spinner and lets touch
     * through again.
     */
    private void showError(String message, int icon) {
        scrollView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        fieldsErrorLayout.setVisibility(View.VISIBLE);
        fieldsErrorMessage.setText(message);
        fieldsErrorImage.setImageResource(icon);
        setLoading(false);
    }

    /**
     * Decodes the picked image, crops and scales it to a centred 200x200 thumbnail, and stores it
     * as PNG. The quality value 100 has no effect for PNG. Base64.DEFAULT adds line breaks to the
     * text. The spinner appears only after encoding, so a decode failure goes straight to the
     * outer catch and its error toast.
     */
    private void handleImageResult(Uri data) {

        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data);
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 200, 200);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            String encodedImage = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
            imageProgress.setVisibility(View.VISIBLE);
            try {
                profileService.uploadAvatar(this, encodedImage, new Action() {
                    @Override
                    public void run(Object... params) {
                        // Fetching the user again sets dataLoaded and picks up the new avatar URL
                        // from the server.
                        loadUser();
                    }
                }, new Action() {
                    @Override
                    public void run(Object... params) {
                        imageProgress.setVisibility(View.GONE);
                        Toast.makeText(ViewProfileActivity.this, TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.global_error)), Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (UnsupportedEncodingException e) {
                imageProgress.setVisibility(View.GONE);
                Toast.makeText(ViewProfileActivity.this, TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.global_error)), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            imageProgress.setVisibility(View.GONE);
            Toast.makeText(ViewProfileActivity.this, TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.global_error)), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removes the old rows, then adds one row per field in list order, all using one LayoutParams.
     * The field's int type indexes FieldType.values(), so it must lie in 0..11 and match the
     * enum's order.
     */
    private void displayFields(List<Field> fields) {
        fieldsLayout.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The bottom margin spaces the rows apart.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, getResources().getDimensionPixelSize(DimenIds.margin_field));
        for (Field item : fields) {
            // Example: type 5 gives BOOLEAN and 11 gives LINK.
            FieldType type = FieldType.values()[item.getType()];
            View v = null;
            switch (type) {
                case TEXT_PASSWORD:
                case TEXT_INPUT:
                case NUMERIC:
                case SINGLE_SELECT_LIST:
                case TEXT_AREA:
                case DATE:
                case TIME:
                case BOOLEAN:
                    // Input kinds show read-only as a caption and a value.
                    v = layoutInflater.inflate(LayoutRes.template_field_label_value, null);
                    bindFieldValue(v, item);
                    break;
                case LINK:
                case LABEL_S:
                case LABEL_M:
                case LABEL_XL:
                    // Label and link kinds inflate a layout whose root bindLinkField casts to
                    // TextView.
                    v = layoutInflater.inflate(LayoutRes.template_field_label, null);
                    bindLinkField(v, item);
                    break;
                default:
                    break;
            }
            fieldsLayout.addView(v, params);
        }
    }

    /**
     * Shows the top-level error panel that refresh uses when offline, then lets touch through
     * again.
     */
    private void showFieldsError(String message, int icon) {
        progressBar.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        errorMessage.setText(message);
        errorImage.setImageResource(icon);
        setLoading(false);
    }

    /**
     * A non-null selectedValue replaces value. The value and the caption are both parsed as HTML,
     * using the mode flag on API 24 and above. A value that is empty after parsing shows
     * "(<translated empty>)".
     */
    private View bindFieldValue(View view, Field field) {
        TextView textLabel = view.findViewById(ViewIds.text_label);
        TextView textValue = view.findViewById(ViewIds.text_value);
        CharSequence value = field.getValue() != null ? field.getValue() : "";
        if (field.getSelectedValue() != null) {
            value = field.getSelectedValue();
        }
        CharSequence valueSpanned;
        Spanned captionSpanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            valueSpanned = Html.fromHtml(value.toString(), Html.FROM_HTML_MODE_LEGACY);
            captionSpanned = Html.fromHtml(field.getCaption(), Html.FROM_HTML_MODE_LEGACY);
        } else {
            valueSpanned = Html.fromHtml(value.toString());
            captionSpanned = Html.fromHtml(field.getCaption());
        }

        // 5 is BOOLEAN's position in FieldType. Boolean.valueOf ignores case, so "TRUE" or "true"
        // shows the translated yes, and anything else, even empty, shows no.
        if (field.getType() == 5) {
            if (Boolean.valueOf(valueSpanned.toString())) {
                valueSpanned = TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.yes));
            } else {
                valueSpanned = TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.no));

            }
        }

        textLabel.setText(captionSpanned);
        textValue.setText((valueSpanned.toString().isEmpty()) ? ("(" + TranslationDAO.getInstance().getTextByCode(getResources().getString(StringResources.empty)) + ")") : valueSpanned);
        return view;
    }

    private void setLoading(boolean isLoading) {
        // Touch stays off while loading. Each path that calls this with true depends on a callback
        // or error handler to call it with false.
        AppUtils.setTouchEnabled(ViewProfileActivity.this, !isLoading);
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void showForm(Form form) {
        scrollView.setVisibility(View.VISIBLE);
        displayFields(form.getFields());
        // The code line shows the user's id, not a value taken from the form.
        codeValue.setText(String.valueOf(user.getId()));
        String name = getNameFromFields(form.getFields());
        nameText.setText(name);
    }

    /**
     * The first field coded "F_NAME" decides the name. Its raw value is returned, not
     * selectedValue and not parsed as HTML, and it may be null. When no field matches, the result
     * is "".
     */
    private String getNameFromFields(List<Field> fields) {
        for (Field field : fields) {
            if (field.getCode() != null && field.getCode().equals("F_NAME")) {
                return field.getValue();
            }
        }
        return "";
    }

    /**
     * For LINK (type 11), a caption starting with "http" is auto-linked as plain text; any other
     * caption gets LinkMovementMethod so its HTML anchors can be tapped. The other label kinds
     * only get their HTML drawn.
     */
    private View bindLinkField(View v, Field field) {
        TextView text = (TextView) v;
        CharSequence caption = field.getCaption();
        if (field.getType() == 11) {
            if (caption.toString().startsWith("http")) {
                text.setAutoLinkMask(Linkify.ALL);
            } else {
                text.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text.setText(Html.fromHtml(caption.toString(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            text.setText(Html.fromHtml(caption.toString()));
        }
        return text;
    }

    public void tryAgainGamification(View v) {
    }
}
