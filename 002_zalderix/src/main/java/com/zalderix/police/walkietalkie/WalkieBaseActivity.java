/*
 * An activity base class that starts and stops the walkie-talkie background service and checks
 * whether a named service is running. startService launches the service only when
 * WalkieTalkieService.getHandler() returns null, and it records the intent it used. endService
 * stops the service only through that recorded intent.
 */
package com.zalderix.police.walkietalkie;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.zalderix.police.App;
import com.zalderix.police.walkietalkie.page.Basepage;
import com.zalderix.police.walkietalkie.service.WalkieTalkieService;

import java.util.List;

public class WalkieBaseActivity extends Basepage {
    private static final int DOWN_UPDATE = 1;
    private static final int DOWN_OVER = 2;
    private Intent service_intent;
    public App appData;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = getApplicationContext();
        super.onCreate(savedInstanceState);
        // The cast requires the application class to be App, otherwise onCreate throws
        // ClassCastException.
        appData = (App) getApplicationContext();
    }

    public void startService() {
        // A null handler is taken to mean the service is not up. Otherwise nothing is started and
        // service_intent keeps its previous value.
        if (WalkieTalkieService.getHandler() == null) {
            service_intent = new Intent(getBaseContext(), WalkieTalkieService.class);
            // From Android 8.0 onward a service started from the background must use
            // startForegroundService, and the service then has to call startForeground promptly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(service_intent);
            } else {
                startService(service_intent);
            }
        }
    }

    public void endService() {

        // Only a service this instance started can be stopped. If startService was skipped, the
        // intent is null and the call does nothing.
        if (service_intent != null) {
            stopService(service_intent);
        }
    }

    public static boolean isServiceRunning(Context context, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        // At most 30 running services are examined. On newer Android versions this API reports
        // only the caller's own services.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(30);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().toString().equals(className) == true) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

}
