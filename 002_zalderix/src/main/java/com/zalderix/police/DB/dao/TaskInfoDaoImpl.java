package com.zalderix.police.DB.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalderix.police.DB.model.TaskInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes queue.db's task table (see Dbqhelper) on the database the caller opened.
 */
public class TaskInfoDaoImpl {
    private static TaskInfoDaoImpl instance;

    public static synchronized TaskInfoDaoImpl getInstance() {
        if (instance == null) {
            instance = new TaskInfoDaoImpl();
        }
        return instance;
    }

    /** A new task row; inserttime is its start time. */
    public void insert(SQLiteDatabase db, TaskInfo info) {
        ContentValues values = new ContentValues();
        values.put("name", info.getName());
        values.put("starttime", info.getStarttime());
        values.put("endtime", info.getEndtime());
        values.put("inserttime", info.getStarttime());
        values.put("jznum", info.getJznum());
        values.put("cjr", info.getCjr());
        db.insert("task", null, values);
    }

    /**
     * After a collection pass: the row of task by phone gets the pass time as its end time and the
     * new row count; its start time stays.
     */
    public void update(SQLiteDatabase db, TaskInfo info, String task, String phone) {
        ContentValues values = new ContentValues();
        values.put("endtime", info.getEndtime());
        values.put("jznum", info.getJznum());
        db.update("task", values, "name = ? and cjr = ?", new String[]{task, phone});
    }

    /** The user's tasks, newest first. */
    public List<TaskInfo> queryByCjr(SQLiteDatabase db, String phone) {
        List<TaskInfo> list = new ArrayList<>();
        try (Cursor c = db.rawQuery("select id, name, starttime, endtime, jznum, cjr from task where cjr = ? order by id desc",
                new String[]{phone})) {
            while (c.moveToNext()) {
                list.add(new TaskInfo(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getInt(4), c.getString(5)));
            }
        }
        return list;
    }
}
