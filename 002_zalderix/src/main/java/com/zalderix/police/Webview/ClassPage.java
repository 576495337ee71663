package com.zalderix.police.Webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.okhttp.Constant;

public class ClassPage {

    private Activity context;

    public ClassPage(Activity context) {
        this.context = context;
    }

    /**
     * 去选课: opens the online classroom for the signed-in user.
     */
    @JavascriptInterface
    public void classPage() {
        String wxId = Sputils.get("openid", "");
        Utils.goTBSWeb(context, Constant.yjdjt + wxId, "云警大讲堂", false);
    }

}
