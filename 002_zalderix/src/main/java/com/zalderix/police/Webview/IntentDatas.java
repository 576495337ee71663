package com.zalderix.police.Webview;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.Utils.Xtoastutils;

public class IntentDatas {

    private Activity context;

    public IntentDatas(Activity context) {
        this.context = context;
    }

    /**
     * Opens the native page named by a jump code (SpConstant.JUMP_*).
     */
    @JavascriptInterface
    public void intentDatas(String jumpType) {
        if (!TextUtils.isEmpty(jumpType)) {
            context.runOnUiThread(() -> SpConstant.jumpIntent(context, jumpType));
        } else {
            Xtoastutils.info("参数异常，请稍后重试");
        }
    }

}
