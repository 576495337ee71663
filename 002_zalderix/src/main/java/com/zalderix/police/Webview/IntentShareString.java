package com.zalderix.police.Webview;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

public class IntentShareString {

    private Activity context;

    public IntentShareString(Activity context) {
        this.context = context;
    }

    /**
     * 分享文字: shares the text through the system chooser.
     */
    @JavascriptInterface
    public void intentShareString(String text) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(share, "分享"));
    }

}
