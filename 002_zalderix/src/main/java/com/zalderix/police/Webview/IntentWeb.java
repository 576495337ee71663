/*
 * Lets page script open a URL in WebH5Activity, passing the address and title as the key_url and
 * key_name extras exactly as received.
 */
package com.zalderix.police.Webview;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.zalderix.police.Activity.WebH5Activity;

public class IntentWeb {

    private Activity context;

    public IntentWeb(Activity context) {
        this.context = context;
    }

    @JavascriptInterface
    public void intentWeb(String url,String title){
        context.startActivity(new Intent(context,WebH5Activity.class).putExtra("key_url",url).putExtra("key_name",title));
    }

}
