package com.zalderix.police.Utils;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception with the app's version and hands it on to the handler that was the
 * default before {@link #init}, so the platform still ends the process as usual.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static CrashHandler instance;

    private Context context;
    private Thread.UncaughtExceptionHandler previous;

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /** Becomes the default handler; the one before it is kept to hand crashes on to. */
    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            String version = context == null ? "?" : Utils.getVersionName(context);
            Log.e(TAG, "crash in thread " + thread.getName() + ", app version " + version, throwable);
        } catch (Throwable ignored) {
            // logging must not hide the crash
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
