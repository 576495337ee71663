package com.zalderix.police.DB.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.zalderix.police.DB.model.WifiInfoJz;

/**
 * Writes queue.db's wifi table (see Dbqhelper) on the database the caller opened.
 */
public class WifiInfoDaoImpl {
    private static WifiInfoDaoImpl instance;

    public static synchronized WifiInfoDaoImpl getInstance() {
        if (instance == null) {
            instance = new WifiInfoDaoImpl();
        }
        return instance;
    }

    public void insert(SQLiteDatabase db, WifiInfoJz info) {
        ContentValues values = new ContentValues();
        values.put("mac", info.getMac());
        values.put("name", info.getName());
        values.put("strength", info.getStrength());
        values.put("frequency", info.getFrequency());
        values.put("channel", info.getChannel());
        values.put("lon", info.getLon());
        values.put("lat", info.getLat());
        values.put("inserttime", info.getInserttime());
        values.put("task", info.getTask());
        values.put("cjr", info.getCjr());
        values.put("address", info.getAddress());
        values.put("encryption", info.getEncryption());
        values.put("operator", info.getOperator());
        db.insert("wifi", null, values);
    }
}
