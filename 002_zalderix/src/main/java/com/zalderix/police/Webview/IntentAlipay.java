package com.zalderix.police.Webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;
import com.zalderix.police.Utils.Xtoastutils;

/**
 * 支付宝: the page's Alipay order. No Alipay SDK is in this build, so every order ends unpaid.
 */
public class IntentAlipay {

    private Activity context;
    private WebView webView;

    public IntentAlipay(Activity context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    @JavascriptInterface
    public void orderAlipay(String orderInfo) {
        context.runOnUiThread(() -> Xtoastutils.info("支付未完成"));
    }

}
