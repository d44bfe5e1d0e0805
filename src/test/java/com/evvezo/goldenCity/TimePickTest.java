/*
 * Checks the date-then-time pick in two places: driven by the game through AppActivity.selectTime,
 * and on the standalone DateTimeCheckActivity screen. The tests fill in the latest shown framework
 * dialog and press its buttons. The result is expected as "yyyy-MM-dd HH:mm:ss" text. Every test
 * confirms the date before touching the time, because timeDialog casts whatever dialog is latest.
 */
package com.evvezo.goldenCity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;

import com.evvezo.goldenCity.view.DateTimeCheckActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class TimePickTest extends GoldCityTestBase {
    private static void pickDate(int year, int month, int day) {
        // Idling the main looper first runs any pending work, so a dialog shown from a posted task
        // is the latest one before the cast.
        idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are 0-based, so pickDate(2016, 5, 4) sets month 4, and the
        // expected text reads 05.
        date.updateDate(year, month - 1, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets work queued by the click run before the caller reads the next dialog.
        idle();
    }

    /**
     * Returns the dialog without clicking, so a test can either confirm it or dismiss it.
     */
    private static TimePickerDialog timeDialog(int hour, int minute) {
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        return time;
    }

    @Test
    public void eachRoundSendsItsOwnPick() {
        launch();
        AppActivity.selectTime();
        pickDate(2016, 5, 4);
        timeDialog(10, 30).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A second round must not carry the first pick over: each pick is expected once, in order,
        // and 9:05 is padded to 09:05.
        AppActivity.selectTime();
        pickDate(2016, 6, 1);
        timeDialog(9, 5).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(List.of("callbackChoseTime 2016-05-04 10:30:00", "callbackChoseTime 2016-06-01 09:05:00"),
                CocosGame.heard);
    }

    @Test
    public void screenReturnsPickedTime() {
        DateTimeCheckActivity screen = Robolectric.buildActivity(DateTimeCheckActivity.class).setup().get();
        pickDate(2016, 5, 4);
        timeDialog(10, 30).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("2016-05-04 10:30:00", shadowOf(screen).getResultIntent().getStringExtra("chose_time"));
    }

    @Test
    public void screenReturnsEmptyWhenTimeIsDismissed() {
        DateTimeCheckActivity screen = Robolectric.buildActivity(DateTimeCheckActivity.class).setup().get();
        pickDate(2016, 5, 4);
        timeDialog(10, 30).dismiss();
        // Dialog dismiss listeners are dispatched through a message, so the looper must run before
        // the result is read.
        idle();
        // A dismissed time is expected to give an empty chose_time rather than no extra, and the
        // screen should still finish.
        assertEquals("", shadowOf(screen).getResultIntent().getStringExtra("chose_time"));
        assertEquals(true, screen.isFinishing());
    }
}
