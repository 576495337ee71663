/*
 * Forwards every broadcast it gets, whatever the action, to the walkie-talkie service handler as
 * message 12 after clearing App.FROMACTIVITY, the same as a media-button release in
 * MediaButtonReceiver; nothing happens while the handler is null.
 */
package com.zalderix.police.walkietalkie.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.App;
import com.zalderix.police.walkietalkie.service.WalkieTalkieService;

public class GetMediaBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.e("", "***********GetMediaBroadcastReceiver=" + intent.getAction());
        if (WalkieTalkieService.getHandler() != null) {
            App.FROMACTIVITY = false;
            WalkieTalkieService.getHandler().sendEmptyMessage(12);
        }
    }
}
