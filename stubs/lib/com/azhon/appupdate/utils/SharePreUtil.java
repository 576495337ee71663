// Stand-in for AppUpdate's SharePreUtil (not served): reads a flag from the update preferences.
package com.azhon.appupdate.utils;

import android.content.Context;

public final class SharePreUtil {

    private static final String NAME = "app_update";

    private SharePreUtil() {
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}
