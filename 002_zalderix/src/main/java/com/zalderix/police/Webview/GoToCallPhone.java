/*
 * Lets page script store a phone number and then open the system dialer prefilled with it. The
 * number is kept in a field between calls, so setPhone has to run before callPhone for the dialer
 * to get that number.
 */
package com.zalderix.police.Webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.LogUtils;
import com.just.agentweb.core.AgentWeb;

public class GoToCallPhone {

    private AgentWeb agent;
    private Context context;

    public GoToCallPhone(AgentWeb agent, Context context) {
        this.agent = agent;
        this.context = context;
    }

    public GoToCallPhone(Context context) {
        this.context = context;
    }

    /**
     * Shared by the JavaScript getter, the setter and callPhone; it stays null until setPhone is
     * called.
     */
    private String phone;

    @JavascriptInterface
    public String getPhone() {
        return phone;
    }

    @JavascriptInterface
    public void setPhone(String phone) {
        this.phone = phone;
    }

    @JavascriptInterface
    public void callPhone(){
        LogUtils.iTag("拨打电话","goToCall: =======================");
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        LogUtils.iTag("拨打电话","goToCall: ======================="+phone);
        intent.setData(data);
        context.startActivity(intent);
    }

}
