package com.zalderix.police.Webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;

import org.greenrobot.eventbus.EventBus;

public class RefreshVipInfo {

    private Activity context;

    public RefreshVipInfo(Activity context) {
        this.context = context;
    }

    /**
     * 刷新VIP信息: tells the screens that show the membership to read it again.
     */
    @JavascriptInterface
    public void refreshVipInfo() {
        EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESHVIPINFO));
    }

}
