package com.zalderix.police.DB.model;

/**
 * One row of queue.db's task table: a named collection task of a user (cjr, the phone) with its
 * start and last-collection times and the number of cell rows stored for it.
 */
public class TaskInfo {
    private final int id;
    private final String name;
    private final String starttime;
    private final String endtime;
    private final int jznum;
    private final String cjr;

    public TaskInfo(int id, String name, String starttime, String endtime, int jznum, String cjr) {
        this.id = id;
        this.name = name;
        this.starttime = starttime;
        this.endtime = endtime;
        this.jznum = jznum;
        this.cjr = cjr;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getJznum() {
        return jznum;
    }

    public String getCjr() {
        return cjr;
    }
}
