package com.zalderix.police.walkietalkie.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalderix.police.App;
import com.zalderix.police.walkietalkie.page.WalkieMainActivity;

/**
 * Hears the talk service's notification (extra "type" = its id): a tap ("notification_clicked")
 * opens the room that is running; both a tap and a swipe ("notification_cancelled") take the
 * notification away, so the talk screen posts it again when it next goes to the background.
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        int type = intent.getIntExtra("type", -1);
        App app = (App) context.getApplicationContext();
        if ("notification_clicked".equals(action)) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(type);
            app.isNotice = false;
            if (!"".equals(App.ROOMINFOSTRING)) {
                context.startActivity(new Intent(context, WalkieMainActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("roomid", app.getChannel()));
            }
        } else if ("notification_cancelled".equals(action)) {
            app.isNotice = false;
        }
    }
}
