/*
 * Exposes one JavaScript-callable method that starts MyInviteActivity from the stored activity,
 * with no extras attached.
 */
package com.zalderix.police.Webview;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.zalderix.police.Activity.MyInviteActivity;

public class InvitePage {

    private Activity context;

    public InvitePage(Activity context) {
        this.context = context;
    }

    @JavascriptInterface
    public void invitePage(){
        context.startActivity(new Intent(context, MyInviteActivity.class));
    }

}
