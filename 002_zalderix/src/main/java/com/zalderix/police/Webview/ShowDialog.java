package com.zalderix.police.Webview;

import android.webkit.JavascriptInterface;

import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;

import org.greenrobot.eventbus.EventBus;

public class ShowDialog {

    /**
     * 加载框: "show" opens the hosting screen's loading dialog and "close" closes it; posted as
     * SHOWCLOSEDIALOG for the screen to act on.
     */
    @JavascriptInterface
    public void showDialog(String status) {
        EventBus.getDefault().post(new EventBusModel(EventBusConfig.SHOWCLOSEDIALOG, status));
    }

}
