package com.zalderix.police.demon.utils;

import android.app.Activity;
import android.content.Intent;

import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.demon.service.CoreService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PhoneUtils {
    /**
     * Formats an instant (milliseconds since 1970 UTC) with pattern, in the phone's time zone.
     */
    public static String formatutc(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Starts CoreService for the signed-in user when a message queue is stored.
     */
    public static void runcdservice(Activity activity) {
        String queue = Sputils.get("queue", "");
        if (queue != null && !queue.isEmpty()) {
            Intent intent = new Intent(activity, CoreService.class);
            intent.putExtra("phone", Sputils.get("phone", ""));
            intent.putExtra("queue", queue);
            activity.startService(intent);
        }
    }
}
