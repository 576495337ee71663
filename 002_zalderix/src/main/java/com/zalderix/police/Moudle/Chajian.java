package com.zalderix.police.Moudle;

/**
 * A plugin menu entry, copied from its MenuList when the home page opens it (OPEN_CHAJIAN).
 * available "1" usable, "2" visible but not usable.
 */
public class Chajian {
    private String available;
    private String name;
    private String showName;
    private String activityName;
    private String url;
    private String pluginName;
    private String pluginVer;
    private String apkurl;
    private String notAvailableImg;
    private String endTime;

    public Chajian() {
    }

    public Chajian(String available, String name, String showName, String activityName, String url,
                   String pluginName, String pluginVer, String apkurl, String notAvailableImg, String endTime) {
        this.available = available;
        this.name = name;
        this.showName = showName;
        this.activityName = activityName;
        this.url = url;
        this.pluginName = pluginName;
        this.pluginVer = pluginVer;
        this.apkurl = apkurl;
        this.notAvailableImg = notAvailableImg;
        this.endTime = endTime;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPluginName() {
        return pluginName;
    }

    public void setPluginName(String pluginName) {
        this.pluginName = pluginName;
    }

    public String getPluginVer() {
        return pluginVer;
    }

    public void setPluginVer(String pluginVer) {
        this.pluginVer = pluginVer;
    }

    public String getApkurl() {
        return apkurl;
    }

    public void setApkurl(String apkurl) {
        this.apkurl = apkurl;
    }

    public String getNotAvailableImg() {
        return notAvailableImg;
    }

    public void setNotAvailableImg(String notAvailableImg) {
        this.notAvailableImg = notAvailableImg;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
