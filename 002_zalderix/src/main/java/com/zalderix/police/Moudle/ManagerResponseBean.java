package com.zalderix.police.Moudle;

import java.util.List;

/**
 * The archive (controlled persons) list answer: one page of records, the total count and the
 * user's authorisation quota.
 */
public class ManagerResponseBean {
    private int code;
    private String msg;
    /** All matching records. */
    private int count;
    /** How many persons the user may authorise. */
    private int userPermissionCount;
    /** How many are authorised. */
    private int permissionCount;
    private String permissionEndTime;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getUserPermissionCount() {
        return userPermissionCount;
    }

    public void setUserPermissionCount(int userPermissionCount) {
        this.userPermissionCount = userPermissionCount;
    }

    public int getPermissionCount() {
        return permissionCount;
    }

    public void setPermissionCount(int permissionCount) {
        this.permissionCount = permissionCount;
    }

    public String getPermissionEndTime() {
        return permissionEndTime;
    }

    public void setPermissionEndTime(String permissionEndTime) {
        this.permissionEndTime = permissionEndTime;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One controlled person. permissionFlag 1: authorised, 2: authorised by permissionPersonName.
     */
    public static class DataBean {
        private int id;
        private String sname;
        private String phone;
        private String type;
        private String glrId;
        private String endtime;
        private String frequency;
        private int permissionFlag;
        private String permissionPersonName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getGlrId() {
            return glrId;
        }

        public void setGlrId(String glrId) {
            this.glrId = glrId;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public int getPermissionFlag() {
            return permissionFlag;
        }

        public void setPermissionFlag(int permissionFlag) {
            this.permissionFlag = permissionFlag;
        }

        public String getPermissionPersonName() {
            return permissionPersonName;
        }

        public void setPermissionPersonName(String permissionPersonName) {
            this.permissionPersonName = permissionPersonName;
        }
    }
}
