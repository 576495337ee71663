/*
 * Relays a JSON string from page script onto the default EventBus as an INTENTTITLE event without
 * parsing it. Any subscriber for that event decides what to do with it.
 */
package com.zalderix.police.Webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;

import org.greenrobot.eventbus.EventBus;

public class IntentTitle {

    private Activity context;

    public IntentTitle(Activity context) {
        this.context = context;
    }

    @JavascriptInterface
    public void intentTitle(String json){
        EventBus.getDefault().post(new EventBusModel(EventBusConfig.INTENTTITLE,json));
    }

}
