package com.zalderix.police.Utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Knows the screen in front. The application tells it through {@link #setCurrentActivity} on
 * each resume; until then the screen last added to {@link ActivityCollector} stands in.
 */
public class MyActivityManager {

    private static final MyActivityManager instance = new MyActivityManager();
    private WeakReference<Activity> current;

    public static MyActivityManager getInstance() {
        return instance;
    }

    public void setCurrentActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public Activity getCurrentActivity() {
        Activity activity = current == null ? null : current.get();
        if (activity == null || activity.isFinishing()) {
            activity = ActivityCollector.topActivity();
        }
        return activity;
    }
}
