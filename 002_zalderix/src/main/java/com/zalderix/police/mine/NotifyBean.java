package com.zalderix.police.mine;

/**
 * One notice of the notice list the server sends (kept under SpConstant.notifyInfo); the home
 * page scrolls its content.
 */
public class NotifyBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
