package com.zalderix.police.Moudle;

/**
 * One entry of the banner/activity list the server sends (SpConstant.bannerInfo). type "banner" is
 * a carousel picture, "popup" a pop-up advert shown from showUrl.
 */
public class BannerGbean {
    private String type;
    private String activityName;
    private String picUrl;
    private String linkUrl;
    private String showUrl;
    /** Not 0: linkUrl is a native jump target (SpConstant.JUMP_*), else a web page. */
    private int isAndroid;
    /** 0 means the click is not counted. */
    private int activityId;
    /** 0: open to all, 1: needs certification (requestCode 200). */
    private Integer checkFlag;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public int getIsAndroid() {
        return isAndroid;
    }

    public void setIsAndroid(int isAndroid) {
        this.isAndroid = isAndroid;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public Integer getCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(Integer checkFlag) {
        this.checkFlag = checkFlag;
    }
}
