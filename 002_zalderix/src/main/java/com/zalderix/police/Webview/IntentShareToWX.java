package com.zalderix.police.Webview;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;

/**
 * Registered under the same name as IntentShareString, so it answers the same call and sends the
 * text to WeChat.
 */
public class IntentShareToWX {

    private Activity context;

    public IntentShareToWX(Activity context) {
        this.context = context;
    }

    @JavascriptInterface
    public void intentShareString(String text) {
        if (!Utils.isWeChatAppInstalled(context)) {
            context.runOnUiThread(() -> Xtoastutils.info("请先安装微信"));
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.setPackage("com.tencent.mm");
        share.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(share);
    }

}
