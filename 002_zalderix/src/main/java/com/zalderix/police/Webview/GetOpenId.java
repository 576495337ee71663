package com.zalderix.police.Webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.zalderix.police.Utils.Sputils;

public class GetOpenId {

    private Activity context;

    public GetOpenId(Activity context) {
        this.context = context;
    }

    /**
     * The signed-in user's openid, empty when none is stored.
     */
    @JavascriptInterface
    public String getOpenId() {
        return Sputils.get("openid", "");
    }

}
