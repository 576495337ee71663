package com.zalderix.police.Webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.View.AlertDialogs;

public class ShowCerDialog {

    private Activity context;

    public ShowCerDialog(Activity context) {
        this.context = context;
    }

    /**
     * 认证提示: tells the user how far the certification is, from the last certification status
     * kept under "requestCode" (204 none, 205 under review, 206 refused).
     */
    @JavascriptInterface
    public void showCerDialog() {
        int requestCode = Sputils.get("requestCode", 0);
        context.runOnUiThread(() -> new AlertDialogs(context).showCerDialog(requestCode, context));
    }

}
