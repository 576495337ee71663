package com.zalderix.police.mine.boxhelper;

/**
 * One box bound to the user, as /box/getDevList lists it: its number and whether it is online
 * (state "1").
 */
public class BoxBean {
    private String devNo;
    private String state;

    public String getDevNo() {
        return devNo;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
