package com.zalderix.police.Webview;

import android.app.Activity;

/**
 * The page script's "Android" object on the account screen's web mode. It holds the screen the
 * page runs in; the app names none of the page's calls on it.
 */
public class PublishData {

    private Activity activity;

    public PublishData(Activity activity) {
        this.activity = activity;
    }
}
