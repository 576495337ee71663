package com.zalderix.police.Moudle.firstpage;

/**
 * One entry of the menu list in the login answer ("menu", kept as "finalresult").
 * kind is "chajian" for a plugin or "shebeilei" for a built-in function; available "1" usable,
 * "2" shown but not usable; endTime "" or a yyyy-MM-dd expiry date.
 */
public class MenuList {
    private String kind;
    private String available;
    private String name;
    private String showName;
    /** Icon picture. */
    private String url;
    /** Page the entry opens. */
    private String callUrl;
    private String endTime;
    /** Menu number, what the home-page selection is uploaded as. */
    private String number;
    private String activityName;
    private String pluginName;
    private String pluginVer;
    private String apkurl;
    private String notAvailableImg;

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCallUrl() {
        return callUrl;
    }

    public void setCallUrl(String callUrl) {
        this.callUrl = callUrl;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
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
}
