/*
 * Sends push results to the app as broadcasts and checks their effects. A shown message must be
 * stored in the notification table and be followed by a list-refresh broadcast. A clicked one must
 * open WebWindowActivity only when its custom content carries activity_url.
 */
package com.evvezo.goldenCity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evvezo.goldenCity.common.NotificationService;
import com.evvezo.goldenCity.view.WebWindowActivity;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PushTest extends GoldCityTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Sends a result as the push service does. */
    private void push(String type, Intent extras) {
        // setPackage limits the broadcast to this app, and idle then runs the receiver on the main
        // looper before the checks.
        app.sendBroadcast(extras.setAction(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(app.getPackageName())
                .putExtra("type", type));
        idle();
    }

    @Test
    public void shownNotificationIsSaved() {
        push("showed", new Intent().putExtra("msgId", 42L).putExtra("title", "开奖").putExtra("content", "今晚八点"));
        // Opens the file NotificationService writes, found by its DB_NAME, read-only and directly
        // through SQLite.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath(NotificationService.DB_NAME).getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
             Cursor row = db.rawQuery("SELECT msg_id, title, content FROM notification", null)) {
            // At least one row must exist, and the first row must hold the pushed values.
            assertTrue(row.moveToFirst());
            assertEquals(42L, row.getLong(0));
            assertEquals("开奖", row.getString(1));
            assertEquals("今晚八点", row.getString(2));
        }
        // Saving must be followed by a broadcast with the list-update action.
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "com.qq.xgdemo.activity.UPDATE_LISTVIEW".equals(i.getAction())));
    }

    @Test
    public void clickedNotificationOpensItsUrl() {
        push("clicked", new Intent().putExtra("customContent", "{\"activity_url\":\"https://example.org/p\"}"));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(WebWindowActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("https://example.org/p", open.getStringExtra("web_url"));
        // Custom content without activity_url must start no activity.
        push("clicked", new Intent().putExtra("customContent", "{\"key\":\"v\"}"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
