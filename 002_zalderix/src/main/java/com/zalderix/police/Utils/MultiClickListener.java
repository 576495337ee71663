package com.zalderix.police.Utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that acts only on a run of {@link #COUNT} taps, each within
 * {@link #INTERVAL} ms of the one before (a hidden gesture, e.g. on the version number).
 */
public abstract class MultiClickListener implements View.OnClickListener {

    private static final int COUNT = 5;
    private static final long INTERVAL = 500;

    private int clicks;
    private long lastClick;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        clicks = now - lastClick <= INTERVAL ? clicks + 1 : 1;
        lastClick = now;
        if (clicks >= COUNT) {
            clicks = 0;
            onClickValid(v);
        }
    }

    /** Called on the last tap of a complete run. */
    public abstract void onClickValid(View v);
}
