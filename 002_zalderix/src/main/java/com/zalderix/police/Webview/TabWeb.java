/*
 * Lets page script ask for a tab refresh by posting a REFRESHTAB event with no payload on the
 * default EventBus, for subscribers to handle.
 */
package com.zalderix.police.Webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;

import org.greenrobot.eventbus.EventBus;

public class TabWeb {

    private Activity context;

    public TabWeb(Activity context) {
        this.context = context;
    }

    @JavascriptInterface
    public void intentTabWeb() {
        EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESHTAB));
    }

}
