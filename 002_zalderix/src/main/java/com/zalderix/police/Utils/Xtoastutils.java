package com.zalderix.police.Utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.xuexiang.xui.widget.toast.XToast;
import com.zalderix.police.App;

/**
 * Shows the app's short messages as XUI toasts, from any thread (network callbacks call it too).
 */
public class Xtoastutils {

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static void info(String msg) {
        onMain(() -> XToast.info(App.getInstance(), msg).show());
    }

    public static void error(String msg) {
        onMain(() -> XToast.error(App.getInstance(), msg).show());
    }

    public static void success(String msg) {
        onMain(() -> XToast.success(App.getInstance(), msg).show());
    }

    public static void warning(String msg) {
        onMain(() -> XToast.warning(App.getInstance(), msg).show());
    }

    public static void toast(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void toast(String msg, int duration) {
        onMain(() -> Toast.makeText(App.getInstance(), msg, duration).show());
    }
}
