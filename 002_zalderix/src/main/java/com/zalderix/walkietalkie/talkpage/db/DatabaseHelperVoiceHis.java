/*
 * Keeps voice history in a local SQLite database with a single table whose columns are all stored
 * as text. The Android helper opens the file when first asked for it: onCreate builds the table on
 * first use, and onUpgrade rebuilds it when the version rises.
 */
package com.zalderix.walkietalkie.talkpage.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelperVoiceHis extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "voicehis.db";  // 数据库名称
    /**
     * Raising this value makes the helper call onUpgrade on next open, which discards all stored
     * history.
     */
    private static final int DATABASE_VERSION = 1;  // 数据库版本
    private static final String TABLE_NAME = "voicehis";  // 表名

    private static final String COLUMN_ROOMID = "roomid";
    private static final String COLUMN_MESSAGEID = "messageId";
    private static final String COLUMN_MESSAGETYPE = "messageType";
    private static final String COLUMN_TX = "tx";
    private static final String COLUMN_TITLE = "title";
    private static final String COLUMN_CONTENT = "content";
    private static final String COLUMN_CREATETIME = "createTime";
    private static final String COLUMN_TIME = "time";
    private static final String COLUMN_VOICEURL = "voiceUrl";

    // 创建语音历史记录表的语句
    private static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" +
            COLUMN_ROOMID + " TEXT, " +
            COLUMN_MESSAGEID + " TEXT, " +
            COLUMN_MESSAGETYPE + " TEXT, " +
            COLUMN_TX + " TEXT, " +
            COLUMN_TITLE + " TEXT, " +
            COLUMN_CONTENT + " TEXT, " +
            COLUMN_CREATETIME + " TEXT, " +
            COLUMN_TIME + " TEXT, " +
            COLUMN_VOICEURL + " TEXT" +
            ")";

    public DatabaseHelperVoiceHis(Context context) {
        // Passing null selects the default cursor factory; the file is only opened once a readable
        // or writable database is first requested.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table has no primary key or unique constraint, so repeated messageId values are kept
        // as separate rows.
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the old rows instead of migrating them, then recreates an empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
