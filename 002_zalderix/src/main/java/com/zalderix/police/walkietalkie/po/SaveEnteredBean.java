package com.zalderix.police.walkietalkie.po;

/**
 * The answer to a join request (/manage/saveEntered): type 1 may enter, 0 was put out of the
 * room, 2 failed, 3 needs the password, 4 the room is dissolved. msg carries the free-mic member
 * ids, ps the room password for its owner.
 */
public class SaveEnteredBean {
    private int type;
    private String msg;
    private String ps;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPs() {
        return ps;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }
}
