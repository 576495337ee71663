package com.zalderix.police.walkietalkie.bean;

/**
 * One member of a room as the server lists it: d the member's phone (device id), p the pet name,
 * t the role ("0" user, "1" manager, "2" owner, "3" listed without a role), w the shared location
 * "latitude&longitude" when the member shares it.
 */
public class WalkiePopItemBean {
    private String d;
    private String p;
    private String t;
    private String w;

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getW() {
        return w;
    }

    public void setW(String w) {
        this.w = w;
    }
}
