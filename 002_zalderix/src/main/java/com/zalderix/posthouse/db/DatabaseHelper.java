/*
 * Creates and opens a local SQLite file holding one table of scan records. Its columns are an id,
 * a numeric time, a second time kept as text, a code, a JSON payload, a type and a name.
 */
package com.zalderix.posthouse.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "mydatabase.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on devices that already have the file,
     * and onUpgrade here drops the table with all its rows and recreates it empty.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "scanbean";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_TIME = "time";
    private static final String COLUMN_TIME2 = "time2";
    private static final String COLUMN_CODE = "code";
    private static final String COLUMN_JSON = "json";
    private static final String COLUMN_TYPE = "type";
    private static final String COLUMN_NAME = "name";
    /**
     * The id column is plain TEXT with no primary key or unique constraint in this statement.
     */
    private static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    COLUMN_ID + " TEXT, " +
                    COLUMN_TIME + " INTEGER, " +
                    COLUMN_TIME2 + " TEXT, " +
                    COLUMN_CODE + " TEXT, " +
                    COLUMN_JSON + " TEXT, " +
                    COLUMN_TYPE + " TEXT, " +
                    COLUMN_NAME + " TEXT)";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this only when the database file does not exist yet.
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
