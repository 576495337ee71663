/*
 * Passes a page-supplied path to AlertDialogs.intentJsPage when it is non-empty, and otherwise
 * shows an info toast asking the user to retry instead.
 */
package com.zalderix.police.Webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;

public class IntentCerActivity {

    private Activity context;

    public IntentCerActivity(Activity context) {
        this.context = context;
    }

    @JavascriptInterface
    public void intentCerActivity(String path){
        if (!path.isEmpty()){
            new AlertDialogs(context).intentJsPage(path);
        } else {
            Xtoastutils.info("参数异常，请稍后重试");
        }
    }

}
