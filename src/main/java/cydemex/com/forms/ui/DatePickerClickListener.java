/*
 * Opens a date picker when a date field is clicked, starting at the date held in the calendar
 * given at construction. DatePickerSetListener writes the chosen date back into the field.
 */
package cydemex.com.forms.ui;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.view.ContextThemeWrapper;

import app.resources.AppUtils;

import java.util.Calendar;

class DatePickerClickListener implements View.OnClickListener {
    final FormLoadAction loadAction;
    final BaseFormActivity activity;
    final EditText text;
    final Calendar calendar;

    DatePickerClickListener(FormLoadAction loadAction, BaseFormActivity activity, EditText text, Calendar calendar) {
        this.loadAction = loadAction;
        this.activity = activity;
        this.text = text;
        this.calendar = calendar;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onClick(View v) {
        // When the AppUtils device check is true, the dialog uses the Holo light dialog theme;
        // otherwise it uses the activity's own theme.
        ContextWrapper context = AppUtils.isSamsungLollipop() ? new ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog) : activity;

        // The calendar is created when the field is built and is not updated here, so the picker
        // opens at that date rather than at the field's text.
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerSetListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
