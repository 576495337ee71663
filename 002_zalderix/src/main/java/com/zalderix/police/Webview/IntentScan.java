/*
 * Forwards a page's scan request to the MainActivity singleton's qrscan, passing the calling
 * activity, after logging that activity's class name.
 */
package com.zalderix.police.Webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.Activity.MainActivity;

public class IntentScan {

    private Activity context;

    public IntentScan(Activity context) {
        this.context = context;
    }


    @JavascriptInterface
    public void intentScan(){
        LogUtils.iTag("扫码调用",context.getClass().toString());
        MainActivity.getInstance().qrscan(context);
    }

}
