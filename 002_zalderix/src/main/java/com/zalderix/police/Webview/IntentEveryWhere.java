package com.zalderix.police.Webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.zalderix.police.Utils.Utils;

public class IntentEveryWhere {

    private Activity context;

    public IntentEveryWhere(Activity context) {
        this.context = context;
    }

    /**
     * 任何页面: opens any web page in the app's web screen.
     */
    @JavascriptInterface
    public void intentEveryWhere(String url, String title) {
        Utils.goWeb(context, url, title);
    }

}
