package com.zalderix.police.DB.model;

/**
 * One row of queue.db's station table: a cell seen during a collection task, with where and when.
 * For CDMA cells lac, cid and bid hold the SID, NID and BID.
 */
public class JzInfo {
    private final String lac;
    private final String cid;
    private final String bid;
    private final String standard;
    private final String operator;
    private final String strength;
    private final String frequency;
    private final String pci;
    private final double lon;
    private final double lat;
    private final String inserttime;
    private final String task;
    private final String cjr;
    private final String mcc;
    private final String mnc;
    private final String height;
    private final String address;
    private final String rsrq;
    private final String sinr;
    private final String band;
    private final String zhishi;
    private final String phoneid;

    public JzInfo(String lac, String cid, String bid, String standard, String operator, String strength,
                  String frequency, String pci, double lon, double lat, String inserttime, String task,
                  String cjr, String mcc, String mnc, String height, String address, String rsrq,
                  String sinr, String band, String zhishi, String phoneid) {
        this.lac = lac;
        this.cid = cid;
        this.bid = bid;
        this.standard = standard;
        this.operator = operator;
        this.strength = strength;
        this.frequency = frequency;
        this.pci = pci;
        this.lon = lon;
        this.lat = lat;
        this.inserttime = inserttime;
        this.task = task;
        this.cjr = cjr;
        this.mcc = mcc;
        this.mnc = mnc;
        this.height = height;
        this.address = address;
        this.rsrq = rsrq;
        this.sinr = sinr;
        this.band = band;
        this.zhishi = zhishi;
        this.phoneid = phoneid;
    }

    public String getLac() {
        return lac;
    }

    public String getCid() {
        return cid;
    }

    public String getBid() {
        return bid;
    }

    public String getStandard() {
        return standard;
    }

    public String getOperator() {
        return operator;
    }

    public String getStrength() {
        return strength;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getPci() {
        return pci;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    public String getInserttime() {
        return inserttime;
    }

    public String getTask() {
        return task;
    }

    public String getCjr() {
        return cjr;
    }

    public String getMcc() {
        return mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public String getHeight() {
        return height;
    }

    public String getAddress() {
        return address;
    }

    public String getRsrq() {
        return rsrq;
    }

    public String getSinr() {
        return sinr;
    }

    public String getBand() {
        return band;
    }

    public String getZhishi() {
        return zhishi;
    }

    public String getPhoneid() {
        return phoneid;
    }
}
