/*
 * Writes the time picked in the dialog into the field, formatted with the TIME_FORMAT intent
 * extra. The field's watcher then re-checks the text and stores it.
 */
package cydemex.com.forms.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class TimePickerSetListener implements TimePickerDialog.OnTimeSetListener {
    final TimePickerClickListener clickListener;

    TimePickerSetListener(TimePickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        // Date and seconds stay at the current moment; only the hour (0 to 23) and minute come
        // from the picker.
        calendar.set(Calendar.MINUTE, minute);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(clickListener.loadAction.owner.getIntent().getStringExtra("TIME_FORMAT"));
        clickListener.text.setText(simpleDateFormat.format(calendar.getTime()));
    }
}
