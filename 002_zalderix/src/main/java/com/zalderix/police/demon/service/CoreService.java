package com.zalderix.police.demon.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

/**
 * The app's background service for the location reporting of a signed-in user. While it runs it
 * hears "com.zalderix.police.LocatiopnBroadcast" (sent after each log-in with the user's phone and
 * the message-queue settings) and keeps the latest pair. Registration stops it when the user has
 * no queue.
 */
public class CoreService extends Service {

    public static final String ACTION_LOCATION = "com.zalderix.police.LocatiopnBroadcast";
    private static final String TAG = "CoreService";

    private String phone;
    private String queue;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            phone = intent.getStringExtra("phone");
            queue = intent.getStringExtra("queue");
            Log.i(TAG, "user " + phone + " queue " + queue);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(ACTION_LOCATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("phone")) {
            phone = intent.getStringExtra("phone");
            queue = intent.getStringExtra("queue");
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
