/*
 * Builds a data-entry form at runtime from a Form's field list and keeps each Field's data in step
 * with what the user enters. onCreate requires the DATE_FORMAT and TIME_FORMAT intent extras.
 * renderFields then maps each field's numeric type to a FieldType and adds one matching widget to
 * fieldContainer, and validateRequiredFields later reads the data those widgets wrote. Text-based
 * widgets report edits through addFieldWatcher, which stores the current text with setData and
 * clears text that fails to parse in the relevant format, while switches store "true" or "false"
 * directly. form and fieldContainer are not assigned here and must be set before renderFields
 * runs.
 */
package cydemex.com.forms.ui;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.textfield.TextInputLayout;
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog;
import com.cydemex.mobile.dto.Field;
import com.cydemex.mobile.dto.Form;

import app.form.DimenIds;
import app.form.StringResources;
import app.resources.AppUtils;
import app.resources.DialogUtils;
import app.resources.ScreenInfo;

import core.widgets.material.spinner.view.DropdownTextView;

import org.apache.commons.lang3.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import cydemex.com.uiutils.realm.TranslationDAO;

public class FormActivity extends AppCompatActivity {
    protected LinearLayout fieldContainer;
    /**
     * dateFormat and timeFormat are SimpleDateFormat patterns. They format picker results, seed
     * the date picker from existing text and check text in the watcher.
     */
    protected String dateFormat;
    protected String timeFormat;
    protected Form form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getStringExtra returns null when the extra is absent, so a missing pattern stops the
        // activity at creation instead of later, when a picker or watcher builds a
        // SimpleDateFormat from it.
        if ((this.dateFormat = getIntent().getStringExtra("DATE_FORMAT")) == null) {
            throw new NullPointerException("dateFormat can not be null");
        }

        if ((this.timeFormat = getIntent().getStringExtra("TIME_FORMAT")) == null) {
            throw new NullPointerException("timeFormat can not be null");
        }
    }

    /**
     * Adds one view per field to fieldContainer, in the order of the form's list. Every view
     * shares the single layoutParams instance: full width, wrapped height and a top margin of
     * margin_field.
     */
    protected void renderFields() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        layoutParams.setMargins(0, getResources().getDimensionPixelSize(DimenIds.margin_field), 0, 0);

        for (final Field f : form.getFields()) {
            View component = null;
            // f.getType() is used as an index into FieldType.values(), so a type outside 0 to
            // values().length - 1 throws ArrayIndexOutOfBoundsException.
            FieldType fieldType = FieldType.values()[f.getType()];
            switch (fieldType) {
                case TEXT_INPUT:
                case TEXT_AREA:
                case TEXT_PASSWORD:
                case NUMERIC:
                    TextInputLayout input = new TextInputLayout(this);
                    component = input;

                    EditText editText = new EditText(this);

                    // The watcher is attached before the stored value is set below, so that
                    // setText runs it and copies the initial value into the field's data; an
                    // untouched prefilled field therefore still passes validation.
                    addFieldWatcher(f, editText);

                    // Only TEXT_INPUT and TEXT_PASSWORD are kept to one line; TEXT_AREA and
                    // NUMERIC may wrap.
                    editText.setSingleLine(fieldType == FieldType.TEXT_INPUT || fieldType == FieldType.TEXT_PASSWORD);

                    if (fieldType == FieldType.TEXT_PASSWORD) {
                        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    } else if (fieldType == FieldType.NUMERIC) {
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }

                    // The caption is read as HTML, and a trailing * marks required fields; for
                    // example, a required field with caption Name gets the hint Name*.
                    editText.setHint(Html.fromHtml(f.getCaption() + (f.isRequired() ? "*" : "")));

                    if (!StringUtils.isBlank(f.getValue())) {
                        editText.setText(f.getValue());
                    }

                    input.addView(editText);
                    break;
                case SINGLE_SELECT_LIST:
                    component = new DropdownTextView(this);

                    addFieldWatcher(f,  (DropdownTextView) component);

                    ((DropdownTextView) component).setHint(Html.fromHtml (f.getCaption() + (f.isRequired() ? "*" : "")));

                    // The selected value is set after the watcher, so it becomes the field's data.
                    // The dropdown options come from the field's value split on ';', so
                    // "Red;Green;Blue" gives three entries.
                    if (!StringUtils.isBlank(f.getSelectedValue())) {
                        ((DropdownTextView) component).setText(f.getSelectedValue());
                    }

                    ((DropdownTextView) component).setAdapter(new ArrayAdapter<>(
                            this,
                            android.R.layout.simple_dropdown_item_1line,
                            new ArrayList<>(Arrays.asList(f.getValue().split(";"))))
                    );

                    break;
                case DATE:
                    input = new TextInputLayout(this);
                    component = input;

                    editText = new EditText(this);

                    addFieldWatcher(f, editText);

                    // The date field cannot take focus, so its text changes only through the
                    // picker or the prefill below, and both pass through the watcher.
                    editText.setFocusable(false);
                    editText.setInputType(InputType.TYPE_NULL);
                    editText.setClickable(true);
                    editText.setHint(f.getCaption() + (f.isRequired() ? "*" : ""));

                    if (!StringUtils.isBlank(f.getValue())) {
                        editText.setText(f.getValue());
                    }

                    final EditText dateText = editText;
                    editText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            String dateString = ((EditText) view).getText().toString();
                            Calendar calendar = Calendar.getInstance();

                            // Existing text seeds the picker's starting date; if it does not parse
                            // with dateFormat, the stack trace is printed and the calendar stays
                            // at today.
                            if (!dateString.isEmpty()) {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
                                try {
                                    calendar.setTime(simpleDateFormat.parse(dateString));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }

                            DatePickerFragmentDialog datePickerDialog = DatePickerFragmentDialog.newInstance(new DatePickerFragmentDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePickerFragmentDialog view, int year, int monthOfYear, int dayOfMonth) {
                                    // Starts from the current moment and overwrites only year,
                                    // month and day. monthOfYear goes straight into Calendar.MONTH
                                    // because the starting month was also taken from
                                    // Calendar.MONTH.
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.set(Calendar.YEAR, year);
                                    calendar.set(Calendar.MONTH, monthOfYear);
                                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                    // Setting the formatted date runs the watcher, which parses it
                                    // again and stores it as the field's data.
                                    dateText.setText(new SimpleDateFormat(dateFormat).format(calendar.getTime()));
                                }
                            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                            datePickerDialog.setTitle(ScreenInfo.getInstance().getTitle());
                            datePickerDialog.show(getSupportFragmentManager(), "mDate");
                        }
                    });

                    input.addView(editText);
                    break;
                case TIME:
                    input = new TextInputLayout(this);
                    component = input;

                    editText = new EditText(this);
                    final EditText timeText = editText;

                    addFieldWatcher(f, editText);

                    // Unlike the date field, this one is not made unfocusable; it only opens the
                    // picker when clicked.
                    editText.setClickable(true);
                    editText.setInputType(InputType.TYPE_NULL);
                    editText.setHint(f.getCaption() + (f.isRequired() ? "*" : ""));

                    if (!StringUtils.isBlank(f.getValue())) {
                        editText.setText(f.getValue());
                    }

                    editText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SuppressLint("RestrictedApi")
                        public void onClick(View v) {
                            // The time picker always opens at the current time, not at the time
                            // already in the field, and the false argument below opens the dialog
                            // in 12-hour mode.
                            Calendar calendar = Calendar.getInstance();
                            ContextWrapper context = FormActivity.this;

                            // On Samsung Lollipop devices the dialog is built from ContextThemeWrapper with
                            // Theme_Holo_Light_Dialog instead of from this activity.
                            if (AppUtils.isSamsungLollipop()) {
                                context = new ContextThemeWrapper(FormActivity.this, android.R.style.Theme_Holo_Light_Dialog);
                            }

                            TimePickerDialog timePickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                    calendar.set(Calendar.MINUTE, minute);
                                    // Only hour and minute come from the dialog; the formatted
                                    // string passes through the watcher, just as the date text
                                    // does.
                                    timeText.setText(new SimpleDateFormat(timeFormat).format(calendar.getTime()));
                                }
                            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);

                            timePickerDialog.show();
                        }
                    });

                    input.addView(editText);
                    break;
                case BOOLEAN:
                    // The change listener is attached before setChecked, so a stored "true" fires
                    // it and records "true". A blank value, or any value Boolean.valueOf reads as
                    // false, leaves the switch unchecked without a change event, so the data keeps
                    // its earlier value, which a required check rejects unless it is "true".
                    component = new Switch(this);

                    ((Switch) component).setText(f.getCaption());
                    ((Switch) component).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            f.setData(String.valueOf(isChecked));
                        }
                    });
                    ((Switch) component).setChecked(StringUtils.isBlank(f.getValue()) ? false : Boolean.valueOf(f.getValue()));
                    break;
                case LABEL_S:
                case LABEL_M:
                case LABEL_XL:
                case LINK:
                    // The label types differ only in text size (14, 20 or 25 sp) and style. A LINK
                    // caption that starts with http is auto-linked; any other LINK caption relies
                    // on LinkMovementMethod to make HTML anchors clickable.
                    TextView textView = new TextView(this);

                    CharSequence text = f.getCaption();

                    if (fieldType == FieldType.LABEL_S) {
                        textView.setTextSize(14);
                        textView.setTypeface(null, Typeface.ITALIC);
                    } else if (fieldType == FieldType.LABEL_M) {
                        textView.setTextSize(20);
                        textView.setTypeface(null, Typeface.NORMAL);
                    } else if (fieldType == FieldType.LABEL_XL) {
                        textView.setTextSize(25);
                        textView.setTypeface(null, Typeface.BOLD);
                    } else if (fieldType == FieldType.LINK) {
                        if (text.toString().startsWith("http")) {
                            textView.setAutoLinkMask(Linkify.ALL);
                        } else {
                            textView.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    }

                    // The watcher is added before setText, so the displayed caption text also
                    // becomes this field's data.
                    addFieldWatcher(f, textView);

                    // Only LINK captions are parsed as HTML; label captions are shown as literal
                    // text.
                    if (fieldType == FieldType.LINK) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            text = Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_LEGACY);
                        } else {
                            //noinspection deprecation
                            text = Html.fromHtml(text.toString());
                        }
                    }

                    textView.setText(text);

                    component = textView;
                    break;
            }
            fieldContainer.addView(component, layoutParams);
        }
    }

    /**
     * Checks the fields in list order and stops at the first required field that is unset. It
     * shows a toast with the translated missing-fields message followed by that field's caption. A
     * required switch passes only when its data is exactly "true". Any other required field fails
     * when its data is null or only whitespace; for example, "  " trims to empty. Fields that are
     * not required are skipped.
     */
    protected boolean validateRequiredFields() {
        for (Field f : this.form.getFields()) {
            FieldType fieldType = FieldType.values()[f.getType()];
            if (fieldType == FieldType.BOOLEAN) {
                if (f.isRequired()) {
                    if (f.getData() == null || !f.getData().equals("true")) {
                        DialogUtils.showToast(FormActivity.this, TranslationDAO.getInstance().getTextByCode(getString(StringResources.missing_fields_to_complete)) + ": " + f.getCaption());
                        return false;
                    }
                }
            } else {
                // Both clauses test isRequired first, and a null value already satisfies the first
                // clause, so trim is never called on null.
                if ((f.isRequired() && f.getData() == null) || (f.isRequired() && StringUtils.isEmpty(f.getData().trim()))) {
                    DialogUtils.showToast(FormActivity.this, TranslationDAO.getInstance().getTextByCode(getString(StringResources.missing_fields_to_complete)) + ": " + f.getCaption());
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Makes the view's text the field's data. Every change ends with afterTextChanged storing the
     * whole current text, so the data mirrors the view, even after the text is cleared.
     */
    private void addFieldWatcher(final Field field, final TextView view) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text in type 3 or 4 must parse with dateFormat or timeFormat. On
                // failure the text is cleared, which runs this watcher again with empty text and
                // skips the check. afterTextChanged then stores "".
                if (!StringUtils.isEmpty(s)) {
                    int type = field.getType();
                    if (type == 3 || type == 4) {
                        try {
                            // Any exception, not only ParseException, counts as invalid, so every
                            // parse failure shows the date_invalid_format toast and clears the
                            // text.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(type == 4 ? timeFormat : dateFormat);
                            simpleDateFormat.parse(s.toString());
                        } catch (Exception e) {
                            DialogUtils.showToast(FormActivity.this, TranslationDAO.getInstance().getTextByCode(getString(StringResources.date_invalid_format)));
                            view.setText("");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                field.setData(s.toString());
            }
        });
    }
}
