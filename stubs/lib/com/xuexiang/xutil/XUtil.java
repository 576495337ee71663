// Stand-in for XUtil's XUtil (not served): the package manager of the application given to XUI.init, and running work on the main thread.
package com.xuexiang.xutil;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xui.XUI;

public class XUtil {

    public static PackageManager getPackageManager() {
        return XUI.getContext().getPackageManager();
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
