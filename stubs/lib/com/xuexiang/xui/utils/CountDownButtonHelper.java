// Stand-in for XUI's CountDownButtonHelper (not served): on start() disables the button and counts the seconds down on it, then restores it.
package com.xuexiang.xui.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownButtonHelper {

    private final TextView mButton;
    private final int mSeconds;
    private CountDownTimer mTimer;

    public CountDownButtonHelper(TextView button, int seconds) {
        mButton = button;
        mSeconds = seconds;
    }

    public void start() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        final CharSequence text = mButton.getText();
        mButton.setEnabled(false);
        mTimer = new CountDownTimer(mSeconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mButton.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mButton.setEnabled(true);
                mButton.setText(text);
            }
        };
        mTimer.start();
    }

    public void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
