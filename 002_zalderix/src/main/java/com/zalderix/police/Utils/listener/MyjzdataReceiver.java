package com.zalderix.police.Utils.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;

import org.greenrobot.eventbus.EventBus;

/**
 * The base-station screens' broadcast receiver. "com.zalderix.police.jzdata" and
 * "com.zalderix.police.locationjz" carry a location fix as JSON text in the extra "data" (the keys
 * LocService2 writes: jd, wd, address, dwtype, radius, time, height); it goes on to the EventBus as
 * JZDATA, as LocService2's own fixes do. Other actions (userJzPut, checkLogin) are only logged: the
 * screens read the user from the app's own settings.
 */
public class MyjzdataReceiver extends BroadcastReceiver {
    private static final String TAG = "MyjzdataReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.zalderix.police.jzdata".equals(action) || "com.zalderix.police.locationjz".equals(action)) {
            String data = intent.getStringExtra("data");
            if (!TextUtils.isEmpty(data)) {
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.JZDATA, data));
            }
        } else {
            Log.i(TAG, "received " + action);
        }
    }
}
