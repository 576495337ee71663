package com.zalderix.police.demon.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zalderix.databack.Producer;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Hands location records on to the message-queue producers in map (one per topic), on a worker
 * thread. A record that cannot be sent is kept in the SQLite database dbName and sent again by
 * sendOfflineData.
 */
public class MyDataBackUtil {
    private static final String TAG = "MyDataBackUtil";
    /** The producers, by topic; the caller fills it. */
    public Map<String, Producer> map;
    private final SQLiteOpenHelper helper;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public MyDataBackUtil(Context context, String dbName) {
        helper = new SQLiteOpenHelper(context, dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE offline (id INTEGER PRIMARY KEY AUTOINCREMENT, topic TEXT, data TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Sends data to every producer; what fails is kept for later. */
    public void sendDjData(final String data) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                for (Producer producer : map.values()) {
                    if (!send(producer, data)) {
                        ContentValues values = new ContentValues();
                        values.put("topic", producer.getTopic());
                        values.put("data", data);
                        helper.getWritableDatabase().insert("offline", null, values);
                    }
                }
            }
        });
    }

    /** Sends the kept records whose topic has a producer, and forgets those that went out. */
    public void sendOfflineData() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase db = helper.getWritableDatabase();
                try (Cursor cursor = db.query("offline", new String[]{"id", "topic", "data"}, null, null, null, null, "id")) {
                    while (cursor.moveToNext()) {
                        Producer producer = map.get(cursor.getString(1));
                        if (producer != null && send(producer, cursor.getString(2))) {
                            db.delete("offline", "id=?", new String[]{String.valueOf(cursor.getLong(0))});
                        }
                    }
                }
            }
        });
    }

    private boolean send(Producer producer, String data) {
        try {
            producer.send(data);
            return true;
        } catch (Exception e) {
            Log.w(TAG, "send to " + producer.getTopic() + " failed: " + e.getMessage());
            return false;
        }
    }
}
