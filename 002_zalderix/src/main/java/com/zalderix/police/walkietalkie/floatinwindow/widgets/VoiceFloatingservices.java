/*
 * Runs a floating voice button as a started service and turns presses on it into push-to-talk
 * messages. onCreate publishes this instance and its handler through statics and registers a local
 * receiver for show and dismiss broadcasts. onStartCommand shows the view and attaches its
 * listeners. A press held 300 ms posts gotospeak, which asks WalkieTalkieService to start talking.
 * Releasing after that resets the icon and notifies WalkieTalkieService. onDestroy clears the
 * statics and the receiver.
 */
package com.zalderix.police.walkietalkie.floatinwindow.widgets;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.App;
import com.zalderix.police.walkietalkie.page.WalkieMainActivity;
import com.zalderix.police.walkietalkie.service.WalkieTalkieService;

import kotlin.NotImplementedError;

public final class VoiceFloatingservices extends Service {
    public static final String ACTION_SHOW_FLOATING = "action_show_floating";
    public static final String ACTION_DISMISS_FLOATING = "action_dismiss_floating";

    /**
     * Static access to the running flag, plus a way to stop the current instance from outside;
     * stopSelf nulls mServiceVoice, so a second call does nothing.
     */
    public static final class Companion {
        public static boolean isStart() {
            return VoiceFloatingservices.isStart;
        }

        public static void setStart(boolean start) {
            VoiceFloatingservices.isStart = start;
        }

        public static void stopSelf() {
            LogUtils.e("stopSelf");
            if (mServiceVoice != null) {
                mServiceVoice.stopSelf();
            }
            mServiceVoice = null;

        }

    }

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at that instance's
     * handler. It is null before creation and after destruction, so callers of getHandler must
     * check it.
     */
    private static Handler hand;
    private static boolean isStart;
    /**
     * True once gotospeak has been handled; ACTION_UP uses it to decide whether to send the stop
     * sequence, and clears it.
     */
    public static boolean floatspeak;
    private VoiceFloatingView mVoiceFloatingView;
    private static VoiceFloatingservices mServiceVoice;
    /**
     * Message codes for voiceFloatingViewHandler: the first three set the view's image and
     * gotospeak starts talking.
     */
    public static final int mespeakimg = 1;
    public static final int otherspeaking = 2;
    public static final int cleanimg = 3;
    public static final int gotospeak = 4;
    private App appdata;

    /**
     * Always returns null after logging, so binding yields no interface; the service is driven
     * only through start commands and the statics.
     */
    public IBinder onBind(Intent intent) {
        try {
            throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public void onCreate() {
        super.onCreate();
        // Assigned first so Companion.stopSelf can reach the instance as soon as it exists.
        this.mServiceVoice = this;
        isStart = true;
        this.mVoiceFloatingView = new VoiceFloatingView(this);
        this.hand = this.voiceFloatingViewHandler;
        // Both actions go to one receiver, which is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter(ACTION_SHOW_FLOATING);
        intentFilter.addAction(ACTION_DISMISS_FLOATING);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mLocalBroadcastReceiver, intentFilter);

    }

    /**
     * Runs on every start, so each start shows the view again and replaces the previous listeners.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (this.mVoiceFloatingView != null) {
            this.mVoiceFloatingView.show();
        }
        if (this.mVoiceFloatingView != null) {
            this.mVoiceFloatingView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    LogUtils.e("悬浮跳", "0009");

                    // A drag also ends in a click, so the click is ignored while ISMOVE is set.
                    if (VoiceFloatingView.ISMOVE) {
                        LogUtils.e("悬浮跳", "0008");
                        return;
                    }
                    // With no room info while the service runs, a dismiss broadcast goes to this
                    // service's own receiver.
                    if ("".equals(App.ROOMINFOSTRING) && Companion.isStart()) {
                        LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(new Intent(ACTION_DISMISS_FLOATING));
                    }
                    LogUtils.e("悬浮跳", "0007");
                    appdata = (App) getApplicationContext();
                    // A service has no task of its own, so the activity needs
                    // FLAG_ACTIVITY_NEW_TASK; the current channel is passed as roomid.
                    VoiceFloatingservices.this.startActivity(new Intent(VoiceFloatingservices.this, WalkieMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("roomid", appdata.getChannel()));

                    if (VoiceFloatingservices.this.mVoiceFloatingView != null) {
                        VoiceFloatingservices.this.mVoiceFloatingView.dismiss();
                    }


                }
            });
        }

        if (this.mVoiceFloatingView != null) {
            this.mVoiceFloatingView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    LogUtils.e("悬浮", "长按");
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
        if (this.mVoiceFloatingView != null) {
            this.mVoiceFloatingView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    LogUtils.e("悬浮", "长按下" + motionEvent.getAction() + motionEvent.toString());
                    // Example: down at 0 ms schedules gotospeak for 300 ms. Up at 200 ms removes
                    // it, so talking never starts. Holding for 500 ms lets gotospeak run, and the
                    // later up sends the stop sequence.
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            LogUtils.e("悬浮", "长按下" + motionEvent.getAction() + motionEvent.toString());
                            voiceFloatingViewHandler.sendEmptyMessageDelayed(gotospeak, 300);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (VoiceFloatingView.ISMOVE) {
                                LogUtils.e("悬浮", "移動了" + motionEvent.getAction() + motionEvent.toString());
                                voiceFloatingViewHandler.removeMessages(gotospeak);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            LogUtils.e("悬浮", "长按抬起" + motionEvent.getAction() + motionEvent.toString());
                            voiceFloatingViewHandler.removeMessages(gotospeak);
                            // Only when talking actually began. 200 ms later, cleanimg goes to
                            // this service's handler and 15 to WalkieTalkieService, each sent only
                            // if that handler is non-null.
                            if (floatspeak) {
                                floatspeak = false;
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (VoiceFloatingservices.getHandler() != null) {
                                            VoiceFloatingservices.getHandler().sendEmptyMessage(cleanimg);
                                        }
                                        if (WalkieTalkieService.getHandler() != null) {
                                            WalkieTalkieService.getHandler().sendEmptyMessage(15);
                                        }
                                    }
                                }, 200);

                            }
                            break;
                    }
                    // Returning false leaves the event to the view's own click and long-click
                    // handling.
                    return false;
                }
            });
        }

        return super.onStartCommand(intent, flags, startId);
    }

    public static Handler getHandler() {
        return hand;
    }

    public void onDestroy() {
        if (this.mVoiceFloatingView != null) {
            this.mVoiceFloatingView.dismiss();
        }

        this.mVoiceFloatingView = null;
        isStart = false;
        if (mServiceVoice == this) {
            mServiceVoice = null;
        }
        // Identity checks keep a newer instance's published handler and instance from being wiped
        // by an older one's destroy.
        if (hand == this.voiceFloatingViewHandler) {
            hand = null;
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.mLocalBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * Created without a looper argument, so it uses the looper of the thread that builds the
     * service. Exceptions in any branch are caught and logged.
     */
    public Handler voiceFloatingViewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case mespeakimg:
                        mVoiceFloatingView.setmBitmap(1);
                        break;
                    case otherspeaking:
                        mVoiceFloatingView.setmBitmap(2);
                        break;
                    case cleanimg:
                        // Setting image 0 waits another 300 ms, so after release the icon resets
                        // about 500 ms after the finger lifts. The runnable has its own try
                        // because the outer catch does not cover it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    mVoiceFloatingView.setmBitmap(0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 300);

                        break;
                    case gotospeak:
                        // floatspeak is set before the room check, so the release still runs the
                        // stop sequence even when the talk request was skipped.
                        App.FROMACTIVITY = false;
                        //在使用
                        floatspeak = true;
                        if (!WalkieTalkieService.allinroom) {
                            LogUtils.e("是否在房间", "" + WalkieTalkieService.allinroom);
                            return;
                        }
                        // If WalkieTalkieService has no handler, the resulting exception lands in
                        // the catch below.
                        WalkieTalkieService.getHandler().sendEmptyMessage(10);
                        break;

                }
            } catch (Exception e) {
                LogUtils.e("悬浮", "handleMessage " + msg.what + " failed", e);
                // Clears floatspeak after a failed talk start, so the release sends no stop
                // sequence.
                if (msg.what == gotospeak) {
                    floatspeak = false;
                }
            }
        }
    };

    private BroadcastReceiver mLocalBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A null intent or any other action matches neither branch and is ignored.
            if (VoiceFloatingservices.ACTION_SHOW_FLOATING.equals(intent != null ? intent.getAction() : null)) {
                if (mVoiceFloatingView != null) {
                    mVoiceFloatingView.show();
                }
            } else if (VoiceFloatingservices.ACTION_DISMISS_FLOATING.equals(intent != null ? intent.getAction() : null)) {
                if (mVoiceFloatingView != null) {
                    mVoiceFloatingView.dismiss();
                }
            }
        }
    };
}
