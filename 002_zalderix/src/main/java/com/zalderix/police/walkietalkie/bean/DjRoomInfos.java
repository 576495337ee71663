package com.zalderix.police.walkietalkie.bean;

/**
 * One walkie-talkie room as the room server lists it (fastjson both ways). id is the talk
 * channel, anothername the 7-digit id users search by, type "0" password or "1" public,
 * createtime the creation time in epoch milliseconds, roomnum the members online. ischose is the
 * row's multi-select state in the room list.
 */
public class DjRoomInfos {
    private String id;
    private String name;
    private String anothername;
    private String owner;
    private String ownerid;
    private String type;
    private String createtime;
    private String roomnum;
    private boolean ischose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAnothername() {
        return anothername;
    }

    public void setAnothername(String anothername) {
        this.anothername = anothername;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwnerid() {
        return ownerid;
    }

    public void setOwnerid(String ownerid) {
        this.ownerid = ownerid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getRoomnum() {
        return roomnum;
    }

    public void setRoomnum(String roomnum) {
        this.roomnum = roomnum;
    }

    public boolean isIschose() {
        return ischose;
    }

    public void setIschose(boolean ischose) {
        this.ischose = ischose;
    }
}
