package com.zalderix.police.DB.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zalderix.police.DB.model.JzInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes queue.db's station table (see Dbqhelper) on the database the caller opened.
 */
public class JzInfoDaoImpl {
    private static JzInfoDaoImpl instance;

    /** One cell per (lac, cid, bid, operator, standard): its position is the mean of its rows. */
    private static final String CELLS = "select lac, cid, bid, standard, operator, avg(lon), avg(lat),"
            + " max(inserttime), max(address), max(zhishi), count(*) from station";
    private static final String CELLS_GROUP = " group by lac, cid, bid, operator, standard order by max(inserttime) desc";

    public static synchronized JzInfoDaoImpl getInstance() {
        if (instance == null) {
            instance = new JzInfoDaoImpl();
        }
        return instance;
    }

    public void insert(SQLiteDatabase db, JzInfo info) {
        ContentValues values = new ContentValues();
        values.put("lac", info.getLac());
        values.put("cid", info.getCid());
        values.put("bid", info.getBid());
        values.put("standard", info.getStandard());
        values.put("operator", info.getOperator());
        values.put("strength", info.getStrength());
        values.put("frequency", info.getFrequency());
        values.put("pci", info.getPci());
        values.put("lon", info.getLon());
        values.put("lat", info.getLat());
        values.put("inserttime", info.getInserttime());
        values.put("task", info.getTask());
        values.put("cjr", info.getCjr());
        values.put("mcc", info.getMcc());
        values.put("mnc", info.getMnc());
        values.put("height", info.getHeight());
        values.put("address", info.getAddress());
        values.put("rsrq", info.getRsrq());
        values.put("sinr", info.getSinr());
        values.put("band", info.getBand());
        values.put("zhishi", info.getZhishi());
        values.put("phoneid", info.getPhoneid());
        db.insert("station", null, values);
    }

    /** Rows stored for task by the user phone. */
    public int getCountByTask(SQLiteDatabase db, String task, String phone) {
        try (Cursor cursor = db.rawQuery("select count(*) from station where task = ? and cjr = ?",
                new String[]{task, phone})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /**
     * The collected cells with these ids; an empty operator, cid or bid matches any. The operator is
     * matched as part of the name ("移动" finds "中国移动").
     */
    public List<JzInfo> queryCells(SQLiteDatabase db, String operator, String lac, String cid, String bid) {
        StringBuilder where = new StringBuilder(" where lac = ?");
        List<String> args = new ArrayList<>();
        args.add(lac);
        if (!TextUtils.isEmpty(cid)) {
            where.append(" and cid = ?");
            args.add(cid);
        }
        if (!TextUtils.isEmpty(bid)) {
            where.append(" and bid = ?");
            args.add(bid);
        }
        if (!TextUtils.isEmpty(operator)) {
            where.append(" and operator like ?");
            args.add("%" + operator + "%");
        }
        return cells(db, where.toString(), args);
    }

    /**
     * The collected cells whose mean position lies in the box; an empty operator or format (network
     * type, e.g. "4G" or "LTE") matches any.
     */
    public List<JzInfo> queryArea(SQLiteDatabase db, double minLng, double maxLng, double minLat, double maxLat,
                                  String operator, String format) {
        StringBuilder where = new StringBuilder(" where lon <> 0");
        List<String> args = new ArrayList<>();
        if (!TextUtils.isEmpty(operator)) {
            where.append(" and operator like ?");
            args.add("%" + operator + "%");
        }
        if (!TextUtils.isEmpty(format)) {
            where.append(" and (standard like ? or zhishi like ?)");
            args.add("%" + format + "%");
            args.add("%" + format + "%");
        }
        List<JzInfo> inBox = new ArrayList<>();
        for (JzInfo info : cells(db, where.toString(), args)) {
            if (info.getLon() >= minLng && info.getLon() <= maxLng && info.getLat() >= minLat && info.getLat() <= maxLat) {
                inBox.add(info);
            }
        }
        return inBox;
    }

    /** Grouped cells; the observation count comes back in the strength field. */
    private List<JzInfo> cells(SQLiteDatabase db, String where, List<String> args) {
        List<JzInfo> list = new ArrayList<>();
        try (Cursor c = db.rawQuery(CELLS + where + CELLS_GROUP, args.toArray(new String[0]))) {
            while (c.moveToNext()) {
                list.add(new JzInfo(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                        String.valueOf(c.getInt(10)), "", "", c.getDouble(5), c.getDouble(6), c.getString(7), "", "",
                        "", "", "", c.getString(8), "", "", "", c.getString(9), ""));
            }
        }
        return list;
    }
}
