package com.zalderix.police.okhttp;

import android.util.Log;

/**
 * Error-level logging that takes any message, null included.
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
