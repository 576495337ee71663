/*
 * While the screen is locked, loops a bundled sound and polls the music-stream volume to catch
 * volume-key presses. A volume-up press is passed to WalkieTalkieService as message 12.
 * onStartCommand publishes serviceHandler through the static hand, opens msg.mp3, starts the
 * polling thread and registers a ScreenObserver. Screen-off sets islock and, if
 * App.isopenVolumectrl is set, posts play. Screen-on clears islock and posts stop. The poller acts
 * only while WalkieTalkieService.allinroom, the setting and islock all hold, and it runs until
 * onDestroy sets isDestroy.
 */
package com.zalderix.police.walkietalkie.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.zalderix.police.App;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.walkietalkie.base.service.ScreenObserver;

import java.io.IOException;

public class VolumeChangeService extends Service {


    private static final String TAG = "VolumeChangeService";

    public AudioManager mAudioManager;// 音量管理器


    /**
     * Read once per start from STREAM_MUSIC, and used for every bound the poller enforces.
     */
    private int maxVolume;// 最大音量

    /**
     * The last level the poller accepted. A differing live reading counts as a key press.
     */
    private int currentVolume;// 当前音量


    /**
     * Volatile, so the polling thread sees onDestroy's write and leaves its loop.
     */
    private volatile boolean isDestroy;// 判断服务是否销毁
    private Thread volumeChangeThread;

    /**
     * The message codes serviceHandler understands.
     */
    public static final int play = 1, stop = 2;
    /**
     * Null until onStartCommand runs, so callers of getHandler must check for null.
     */
    private static Handler hand;
    private MediaPlayer player;

    public static Handler getHandler() {
        return hand;
    }

    private AssetFileDescriptor fd;
    private ScreenObserver observer;
    /**
     * True between screen-off and screen-on. The poller works only while it is set.
     */
    public static boolean islock = false;
    /**
     * The no-argument Handler binds to the main looper, because the service is created on the main
     * thread.
     */
    public Handler serviceHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case stop:
                    try {
                        Log.e(TAG, "stop...");
                        if (player != null) {
                            player.stop();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case play:
                    try {
                        // Play is ignored unless the user is in a room. The return has the same
                        // effect as break.
                        if (!WalkieTalkieService.allinroom) return;
                        Log.e(TAG, "play...");
                        // A fresh player is prepared from fd on every play, so playback always
                        // restarts from a prepared state.
                        player.release();
                        player = new MediaPlayer();
                        player.setDataSource(fd);
                        player.prepare();
                        player.start();
                        player.setLooping(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                default:
                    break;
            }
        }

    };


    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        Log.v(TAG, "onCreate");
        // Loads the saved background-volume setting, which is off when none was stored.
        App.isopenVolumectrl = Sputils.get("dj_background_volumectrl", false);

    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // Runs on every start request, republishing the handler and clearing the destroy flag.
        hand = serviceHandler;
        isDestroy = false;
        mAudioManager = (AudioManager)
                getSystemService(Context.AUDIO_SERVICE);
        // 获取最大音量和当前音量
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        onVolumeChangeListener();
        try {
            player = new MediaPlayer();
            // The descriptor stays open for the service's whole life and is reused by every play.
            // It is closed in onDestroy.
            fd = getAssets().openFd("msg.mp3");
        } catch (IOException e) {
            e.printStackTrace();
        }


        observer = new ScreenObserver(this);
        observer.requestScreenStateUpdate(new ScreenObserver.ScreenStateListener() {

            @Override
            public void onScreenOn() {
                Log.e("ScreenObserver", "亮屏+");
                islock = false;
                // Unlocking stops the looping sound. The player is released only on the next play
                // or in onDestroy.
                serviceHandler.sendEmptyMessage(stop);
            }

            @Override
            public void onScreenOff() {
                islock = true;
                // Takes a baseline at lock time so the poller does not read the earlier level as a
                // key press.
                currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                Log.e("ScreenObserver", "锁屏+当前音量" + currentVolume);
                if (App.isopenVolumectrl) {
                    Log.e("ScreenObserver", "锁屏+开启功能");
                    serviceHandler.sendEmptyMessage(play);
                } else {
                    Log.e("ScreenObserver", "锁屏+未开启功能");
                }
            }
        });


        // Asks the system to recreate the service after it is killed.
        return START_STICKY;
    }


    @Override
    public void onDestroy() {
        Log.v(TAG, "onDestroy");
        // The polling loop exits at its next check of this flag.
        isDestroy = true;

        if (player != null) {
            try {
                // stop throws IllegalStateException on a player that was never prepared. Catching
                // it lets release still run.
                player.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            player.release();
        }
        if (fd != null) {
            try {
                fd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (observer != null) {
            observer.stopScreenStateUpdate();
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Log.v(TAG, "onStart");
    }

    /**
     * 音量改变监听
     */
    public void onVolumeChangeListener() {
        Log.v(TAG, "onVolumeChangeListener");
        currentVolume = mAudioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);

        // Volume keys are seen only through changes in the stream level, so the level is kept away
        // from both ends.
        volumeChangeThread = new Thread() {
            @Override
            public void run() {
                while (!isDestroy) {
                    // 判断是否在房间
                    if (WalkieTalkieService.allinroom && App.isopenVolumectrl && islock) {
                        // 判断是否达到最大音量,如果无法调到最大音量，改为最大值-2
                        if (currentVolume == maxVolume) {
                            Log.v(TAG, "onVolumeChangeListener--" + "maxVolume" + currentVolume);
                            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                                    currentVolume - 2, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                            currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        }
                        Log.v(TAG, "onVolumeChangeListener--" + "allinroom");
                        try {
                            // The gap between the baseline and the next reading, so a press in
                            // this window shows up as a change.
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            System.out.println("error in onVolumeChangeListener"
                                    + " Thread.sleep(20) " + e.getMessage());
                        }
                        boolean up = false, down = false;
                        // 判断音量是否改变
                        if (currentVolume < mAudioManager
                                .getStreamVolume(AudioManager.STREAM_MUSIC)) {
                            up = true;
                            currentVolume = mAudioManager
                                    .getStreamVolume(AudioManager.STREAM_MUSIC);
                            if (currentVolume >= maxVolume - 2) {
                                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                                        currentVolume - 2, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                            }
                            currentVolume = mAudioManager
                                    .getStreamVolume(AudioManager.STREAM_MUSIC);
                        }
                        // currentVolume was just refreshed, so after an up press this branch fires
                        // only if the level moved again. Example with max 15: falling below 3
                        // (15/5) resets the level to 7 (15/2).
                        if (currentVolume > mAudioManager
                                .getStreamVolume(AudioManager.STREAM_MUSIC)) {
                            down = true;
                            currentVolume = mAudioManager
                                    .getStreamVolume(AudioManager.STREAM_MUSIC);
                            if (currentVolume < maxVolume / 5) {
                                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                                        maxVolume / 2, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                                currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            }
                        }
                        // UP进行相关操作，只在单独按下其中一个键时响应
                        if (up == true && down == false) {
                            Log.e(TAG, "按下了音量+");
                            if (WalkieTalkieService.getHandler() != null) {
                                App.FROMACTIVITY = false;
                                WalkieTalkieService.getHandler().sendEmptyMessage(12);
                            }

                        }
                        // A down press is detected but only logged.
                        if (down == true && up == false) {
                            Log.e(TAG, "按下了音量-");


                        }
                    }
                }
            }
        };
        volumeChangeThread.start();
    }
}
