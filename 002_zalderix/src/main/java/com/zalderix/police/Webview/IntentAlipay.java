package com.zalderix.police.Webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.alipay.sdk.app.PayTask;
import com.tencent.smtt.sdk.WebView;
import com.zalderix.police.Utils.ThreadPoolUtils;
import com.zalderix.police.Utils.Xtoastutils;

/**
 * 支付宝: hands the page's order to Alipay's SDK (off the UI thread, as its pay call waits for the
 * payment) and tells the user what it answered, as the WeChat pay result does; a paid order
 * reloads the page.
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
        ThreadPoolUtils.execute(() -> {
            String status = new PayTask(context).payV2(orderInfo, true).get("resultStatus");
            context.runOnUiThread(() -> {
                if ("9000".equals(status)) {
                    Xtoastutils.success("支付成功");
                    webView.reload();
                } else if ("6001".equals(status)) {
                    Xtoastutils.info("您已取消支付");
                } else {
                    Xtoastutils.info("支付失败，请稍后重试");
                }
            });
        });
    }

}
