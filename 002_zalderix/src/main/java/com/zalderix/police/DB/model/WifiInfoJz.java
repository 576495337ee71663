package com.zalderix.police.DB.model;

/**
 * One row of queue.db's wifi table: an access point seen during a collection task. encryption holds
 * the scan result's capability flags and operator the vendor of the BSSID.
 */
public class WifiInfoJz {
    private final int id;
    private final String mac;
    private final String name;
    private final String strength;
    private final String frequency;
    private final String channel;
    private final double lon;
    private final double lat;
    private final String inserttime;
    private final String task;
    private final String cjr;
    private final String address;
    private final String encryption;
    private final String operator;

    public WifiInfoJz(int id, String mac, String name, String strength, String frequency, String channel,
                      double lon, double lat, String inserttime, String task, String cjr, String address,
                      String encryption, String operator) {
        this.id = id;
        this.mac = mac;
        this.name = name;
        this.strength = strength;
        this.frequency = frequency;
        this.channel = channel;
        this.lon = lon;
        this.lat = lat;
        this.inserttime = inserttime;
        this.task = task;
        this.cjr = cjr;
        this.address = address;
        this.encryption = encryption;
        this.operator = operator;
    }

    public int getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getStrength() {
        return strength;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getChannel() {
        return channel;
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

    public String getAddress() {
        return address;
    }

    public String getEncryption() {
        return encryption;
    }

    public String getOperator() {
        return operator;
    }
}
