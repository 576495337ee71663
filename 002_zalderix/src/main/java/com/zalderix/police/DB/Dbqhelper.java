/*
 * Opens a SQLite database under a name chosen by the caller, at schema version 3, and defines four
 * tables: queuelist keyed by consumer, and task, station and wifi, each with an autoincrement id.
 * SQLiteOpenHelper calls onCreate for a new database file and onUpgrade when the stored version is
 * below 3. onUpgrade either reruns onCreate or adds to station and wifi the columns that onCreate
 * defines for them.
 */
package com.zalderix.police.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;

public class Dbqhelper extends SQLiteOpenHelper {


    public Dbqhelper(Context context,  String name ) {
        // The null cursor factory means default cursors. Raising this version number is what makes
        // SQLiteOpenHelper call onUpgrade on databases that already exist.
        super(context, name, null, 3);//以传入的名称打开数据库,版本为3
    }


    @Override
    public void onCreate(SQLiteDatabase db)  //创建数据表
    {
        // Every statement uses if not exists, so onUpgrade can rerun this method without failing
        // on tables that are already present. Coordinates are stored as double, task's jznum as
        // integer, and the rest, times included, as varchar text.
        db.execSQL("create table if not exists queuelist("+
                 "consumer varchar(40) primary key,"+
                 "topic varchar(80),"+
                 "ip varchar(20),"+
                 "port varchar(10),"+
                 "province varchar(30),"+
                 "city varchar(30),"+
                 "county varchar(30),"+
                 "type varchar(20),"+
                 "other varchar(60))");
        LogUtils.iTag("info","queuelist创建一次");
        db.execSQL("create table if not exists task("+
                "id integer primary key autoincrement,"+
                "name varchar(30),"+
                "starttime varchar(25),"+
                "endtime varchar(25),"+
                "inserttime varchar(25),"+
                "jznum integer,"+
                "cjr varchar(20),"+
                "other varchar(30))");
        Log.i("onUpgrade","task创建一次");
        db.execSQL("create table if not exists station("+
                "id integer primary key autoincrement,"+
                "lac varchar(30),"+
                "cid varchar(30),"+
                "bid varchar(10),"+
                "standard varchar(30),"+
                "operator varchar(30),"+
                "strength varchar(30),"+
                "frequency varchar(30),"+
                "pci varchar(30),"+
                "lon double,"+
                "lat double,"+
                "inserttime varchar(25),"+
                "task varchar(30),"+
                "cjr varchar(20),"+
                "other varchar(30),"+
                "mcc varchar(10),"+
                "mnc varchar(10),"+
                "height varchar(10),"+
                "address varchar(66),"+
                "rsrq varchar(10),"+
                "sinr varchar(10),"+
                "band varchar(10),"+
                "zhishi varchar(10),"+
                "phoneid varchar(10))"
        );
        Log.i("onUpgrade","station创建一次");
        db.execSQL("create table if not exists wifi("+
                "id integer primary key autoincrement,"+
                "mac varchar(20),"+
                "name varchar(30),"+
                "strength varchar(30),"+
                "frequency varchar(30),"+
                "channel varchar(30),"+
                "lon double,"+
                "lat double,"+
                "inserttime varchar(25),"+
                "task varchar(30),"+
                "cjr varchar(20),"+
                "other varchar(30),"+
                "address varchar(66),"+
                "encryption varchar(30),"+
                "operator varchar(30) )"
        );
        Log.i("onUpgrade","wifi创建一次");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,int newVersion)     //在升级时会被调用
    {   switch (oldVersion){
        case 0:
        case 1:
            onCreate(db);//新增表需要的
            break;
        // Version 2 databases get the nine station columns from mcc to phoneid and three wifi
        // columns, the same ones that end the create statements in onCreate. As the last label
        // this case needs no break. An oldVersion outside 0 to 2 matches no case and leaves the
        // schema unchanged.
        case 2:
            db.execSQL("Alter table station add column mcc varchar(10)");
            db.execSQL("Alter table station add column mnc varchar(10)");
            db.execSQL("Alter table station add column height varchar(10)");
            db.execSQL("Alter table station add column address varchar(66)");
            db.execSQL("Alter table station add column rsrq varchar(10)");
            db.execSQL("Alter table station add column sinr varchar(10)");
            db.execSQL("Alter table station add column band varchar(10)");
            db.execSQL("Alter table station add column zhishi varchar(10)");
            db.execSQL("Alter table station add column phoneid varchar(10)");
            db.execSQL("Alter table wifi add column address varchar(66) ");
            db.execSQL("Alter table wifi add column encryption varchar(30) ");
            db.execSQL("Alter table wifi add column operator varchar(30) ");
    }
    }
}
