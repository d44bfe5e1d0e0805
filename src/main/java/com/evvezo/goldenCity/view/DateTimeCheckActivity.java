/*
 * Lets the user pick a date and then a time, and returns the combined string to the caller.
 * onCreate opens a date picker, and its callback posts a message to selectTimeHand. The handler
 * then opens a time picker. Picking a time sends the full value back under "chose_time".
 * Dismissing the time picker sends an empty string instead, and either way the activity finishes.
 */
package com.evvezo.goldenCity.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.TimePicker;

import com.evvezo.goldenCity.R;

public class DateTimeCheckActivity extends AppCompatActivity {
    /**
     * Builds up the chosen value in two steps: the date callback appends "year-month-day", then
     * the time callback appends " hour:minute:00". For example, picking 2016, 05, 03 and then 14,
     * 30 gives "2016-05-03 14:30:00".
     */
    String checkTime = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_time_check);
        DatePicker picker = new DatePicker(this, 0);
        // Both ends of the year range are 2016, so that is the only year the picker offers.
        picker.setRange(2016, 2016);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                checkTime += year + "-" + month + "-" + day;
                // The time picker is opened from selectTimeHand's handleMessage, not from inside
                // this date callback.
                selectTimeHand.sendMessage(new Message());
            }
        });
        picker.setCancelVisible(true);
        picker.show();
    }

    public Handler selectTimeHand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e("GoldCity", "开始选择时分");
            TimePicker timePicker = new TimePicker(DateTimeCheckActivity.this, 0);
            timePicker.setTopLineVisible(false);
            timePicker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                @Override
                public void onTimePicked(String hour, String minute) {
                    // Seconds are always written as 00 because the picker only asks for hour and
                    // minute.
                    checkTime += " " + hour + ":" + minute + ":00";
                    Intent intent = new Intent();
                    intent.putExtra("chose_time", checkTime);
                    // The dismissal path also uses result code 1, so the caller can tell a choice
                    // from a dismissal only by whether chose_time is empty.
                    setResult(1, intent);
                    finish();
                }
            });
            timePicker.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    Intent intent = new Intent();
                    intent.putExtra("chose_time", "");
                    setResult(1, intent);
                    finish();
                }
            });
            timePicker.show();
        }
    };

}
