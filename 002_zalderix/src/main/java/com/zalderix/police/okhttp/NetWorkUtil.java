package com.zalderix.police.okhttp;

import android.content.Context;

import com.zalderix.police.Utils.NetWorkUtils;

/**
 * Whether the device has a network connection.
 */
public class NetWorkUtil {

    public static boolean isNetworkAvailable(Context context) {
        return NetWorkUtils.isNetworkConnected(context);
    }
}
