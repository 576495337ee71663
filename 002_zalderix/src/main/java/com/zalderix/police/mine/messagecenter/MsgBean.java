package com.zalderix.police.mine.messagecenter;

/**
 * One message of a message-centre category: when it came, its title and text, an optional picture
 * (pUrl, "" for none) and an optional link opened on a tap (lUrl).
 */
public class MsgBean {
    private String intime;
    private String mTitle;
    private String mContent;
    private String pUrl;
    private String lUrl;

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getmContent() {
        return mContent;
    }

    public void setmContent(String mContent) {
        this.mContent = mContent;
    }

    public String getpUrl() {
        return pUrl;
    }

    public void setpUrl(String pUrl) {
        this.pUrl = pUrl;
    }

    public String getlUrl() {
        return lUrl;
    }

    public void setlUrl(String lUrl) {
        this.lUrl = lUrl;
    }
}
