/*
 * Opens a time picker when a time field is clicked, starting at the hour and minute of the
 * calendar given at construction. TimePickerSetListener writes the chosen time back into the
 * field.
 */
package cydemex.com.forms.ui;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.view.ContextThemeWrapper;

import app.resources.AppUtils;

import java.util.Calendar;

class TimePickerClickListener implements View.OnClickListener {
    final FormLoadAction loadAction;
    final BaseFormActivity activity;
    final EditText text;
    final Calendar calendar;

    TimePickerClickListener(FormLoadAction loadAction, BaseFormActivity activity, EditText text, Calendar calendar) {
        this.loadAction = loadAction;
        this.activity = activity;
        this.text = text;
        this.calendar = calendar;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onClick(View v) {
        // When the AppUtils device check is true, the dialog uses the Holo light dialog theme.
        ContextWrapper context = AppUtils.isSamsungLollipop() ? new ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog) : activity;

        // false selects a 12-hour clock with AM and PM. The calendar is not changed after a pick,
        // so the picker reopens at the same time.
        TimePickerDialog dialog = new TimePickerDialog(context, new TimePickerSetListener(this), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        dialog.show();
    }
}
