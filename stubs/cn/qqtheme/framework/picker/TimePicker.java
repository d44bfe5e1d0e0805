// Stand-in for the picker library's TimePicker (not served): hands on to the framework's
// TimePickerDialog (24 hours); the listener gets two-digit text.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;

import java.util.Calendar;

public class TimePicker {
    private final Activity activity;
    private OnTimePickListener listener;
    private DialogInterface.OnDismissListener dismissListener;

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    /**
     * The mode is ignored, and the dialog is always 24-hour, whereas the picker library uses it to
     * choose the hour format.
     */
    public TimePicker(Activity activity, int mode) {
        this.activity = activity;
    }

    /** The dialog draws no top line: nothing to do. */
    public void setTopLineVisible(boolean visible) {
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.listener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        TimePickerDialog dialog = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(android.widget.TimePicker view, int hour, int minute) {
                if (listener != null) {
                    listener.onTimePicked(DatePicker.twoDigits(hour), DatePicker.twoDigits(minute));
                }
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
    }
}
