package com.zalderix.police.mine;

import android.util.Log;

/**
 * Error-level log for the heartbeat, web-url and socket traces; any value is logged as its text.
 */
public class HeartBeatLog {

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
