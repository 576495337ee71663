package com.zalderix.police.Adapter;

import java.io.Serializable;

/**
 * One invited user of the invite list ("invitationInfo"): who, when, and how far they got
 * (state 2: installed and certified, counted as completed).
 */
public class InviteBean implements Serializable {
    private String name;
    private String phone;
    private String time;
    private int state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
