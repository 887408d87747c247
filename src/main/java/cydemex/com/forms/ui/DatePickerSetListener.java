/*
 * Writes the date picked in the dialog into the field's text, formatted with the DATE_FORMAT
 * intent extra. The field's text watcher then re-checks the text and stores it.
 */
package cydemex.com.forms.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class DatePickerSetListener implements DatePickerDialog.OnDateSetListener {
    final DatePickerClickListener clickListener;

    DatePickerSetListener(DatePickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // DatePicker and Calendar both count months from 0, so month passes through unchanged. The
        // time of day stays at the current time.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(clickListener.loadAction.owner.getIntent().getStringExtra("DATE_FORMAT"));
        clickListener.text.setText(simpleDateFormat.format(calendar.getTime()));
    }
}
