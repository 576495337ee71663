/*
 * Holds a room id and a delroomid string for removing a room. Both default to empty and are set
 * together by the constructor.
 */
package com.zalderix.police.walkietalkie.bean;

//移除房间
public class DelRoomID {

    private String id="" ;

    private String delroomid="";
    public DelRoomID(String id , String delroomid){
        this.id =id ;
        this.delroomid =delroomid ;
    }

    public String getDelroomid() {
        return delroomid;
    }

    public void setDelroomid(String delroomid) {
        this.delroomid = delroomid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
