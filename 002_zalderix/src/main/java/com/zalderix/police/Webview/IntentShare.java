package com.zalderix.police.Webview;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

public class IntentShare {

    private Activity context;

    public IntentShare(Activity context) {
        this.context = context;
    }

    /**
     * 分享: shares a page link with its title through the system chooser.
     */
    @JavascriptInterface
    public void intentShare(String title, String url) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, title + "\n" + url);
        context.startActivity(Intent.createChooser(share, "分享"));
    }

}
