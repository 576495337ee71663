/*
 * Exposes one JavaScript-callable method that lets a web page finish its hosting activity, then
 * logs the tap; with a null activity the call does nothing.
 */
package com.zalderix.police.Webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.LogUtils;

public class ClosePage {

    private Activity activity;

    public ClosePage(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void closePage(){
        if (activity != null) {
            activity.finish();
            LogUtils.iTag("点击", "===============================");
        }
    }

}
