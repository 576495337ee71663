/*
 * Lets page script show an info toast via Xtoastutils with whatever message it passes, and also
 * holds a string that script can set and read back.
 */
package com.zalderix.police.Webview;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.just.agentweb.core.AgentWeb;
import com.zalderix.police.Utils.Xtoastutils;

public class ShowToast {

    private AgentWeb agent;
    private Context context;

    public ShowToast(AgentWeb agent, Context context) {
        this.agent = agent;
        this.context = context;
    }

    /**
     * Holds the value last passed to setPhone, which getPhone returns; showToast does not read it.
     */
    private String content;

    @JavascriptInterface
    public String getPhone() {
        return content;
    }

    @JavascriptInterface
    public void setPhone(String content) {
        this.content = content;
    }

    @JavascriptInterface
    public void showToast(String message) {
        Xtoastutils.info(message);
    }

}
