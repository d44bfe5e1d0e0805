// Stand-in for the picker library's DatePicker (not served): hands on to the framework's
// DatePickerDialog; the listener gets two-digit text.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import java.util.Calendar;

public class DatePicker {
    private final Activity activity;
    private int startYear = 1970;
    private int endYear = 2100;
    private boolean cancelVisible = true;
    private OnYearMonthDayPickListener listener;

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    /**
     * The mode is ignored, and the dialog always shows year, month and day, whereas the picker
     * library uses it to choose which columns appear.
     */
    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    public void setCancelVisible(boolean cancelVisible) {
        this.cancelVisible = cancelVisible;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        int year = Math.min(Math.max(now.get(Calendar.YEAR), startYear), endYear);
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int day) {
                if (listener != null) {
                    listener.onDatePicked(String.valueOf(year), twoDigits(month + 1), twoDigits(day));
                }
            }
        }, year, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        Calendar bound = Calendar.getInstance();
        bound.set(startYear, Calendar.JANUARY, 1, 0, 0, 0);
        dialog.getDatePicker().setMinDate(bound.getTimeInMillis());
        bound.set(endYear, Calendar.DECEMBER, 31, 23, 59, 59);
        dialog.getDatePicker().setMaxDate(bound.getTimeInMillis());
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(cancelVisible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    static String twoDigits(int value) {
        return String.format("%02d", value);
    }
}
