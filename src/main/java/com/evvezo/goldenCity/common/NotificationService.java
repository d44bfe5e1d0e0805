/*
 * Stores each shown push notification as a row in the notification table of goldcity.db, through
 * one SQLiteOpenHelper. getInstance builds the single instance from the application context on its
 * first call. save then inserts the message id, title, content and the current time.
 */
package com.evvezo.goldenCity.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evvezo.goldenCity.po.XGNotification;

/**
 * Keeps the shown push notifications in the table "notification" of the app's database.
 */
public class NotificationService {
    public static final String DB_NAME = "goldcity.db";
    private static NotificationService instance;
    private SQLiteOpenHelper helper;

    private NotificationService(Context context) {
        // The helper opens the file only on the first getWritableDatabase call, and onCreate runs
        // then, once, if the database does not yet exist at version 1.
        helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE notification (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "msg_id INTEGER, title TEXT, content TEXT, update_time INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Synchronized so that two threads cannot both build an instance; any context passed after the
     * first call is ignored.
     */
    public static synchronized NotificationService getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationService(context.getApplicationContext());
        }
        return instance;
    }

    public void save(XGNotification notification) {
        ContentValues values = new ContentValues();
        // Only id is unique, so saving the same msg_id twice adds a second row.
        values.put("msg_id", notification.getMsg_id());
        values.put("title", notification.getTitle());
        values.put("content", notification.getContent());
        // The time of saving in milliseconds, not a time carried by the notification.
        values.put("update_time", System.currentTimeMillis());
        helper.getWritableDatabase().insert("notification", null, values);
    }
}
