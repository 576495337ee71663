/*
 * Lets page script launch WxH5Activity with the given url and title, forwarded unchecked under the
 * key_url and key_name extras.
 */
package com.zalderix.police.Webview;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.zalderix.police.Activity.WxH5Activity;

public class IntentWxH5 {

    private Activity context;

    public IntentWxH5(Activity context) {
        this.context = context;
    }

    @JavascriptInterface
    public void intentWxH5(String url,String title){
        context.startActivity(new Intent(context,WxH5Activity.class).putExtra("key_url",url).putExtra("key_name",title));
    }

}
