/*
 * Watches screen on and off and plays a looping asset clip while the screen is off. onStartCommand
 * briefly runs in the foreground, opens "msg.mp3" and attaches a ScreenObserver, first removing
 * any player, descriptor or observer from an earlier start. Screen off sets the static islock read
 * by VolumeChangeReceiver, saves the music volume as "currentVolume" and, unless "openYljSwitch"
 * is false, sends PLAY; screen on clears islock and sends STOP. serviceHandler acts on either
 * message only while leave-the-room is TRUE, and onDestroy releases the player, descriptor and
 * observer.
 */
package com.zalderix.walkietalkie.base.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;

import java.io.IOException;

public class VolumeChangeService extends Service  {
    /**
     * Static so VolumeChangeReceiver can read it; set only by the screen callbacks below.
     */
    public static boolean islock = false;
    private static final String TAG = "VolumeChangeService";
    public AudioManager mAudioManager;
    private int maxVolume,currentVolume,minVolume;

    private MediaPlayer player;
    private AssetFileDescriptor fd;
    private boolean isDestroy;
    private Thread volumeChangeThread;
    private ScreenObserver observer;

    /**
     * Message codes handled by serviceHandler.
     */
    public final static int PLAY = 1,STOP = 2;
    private static Handler hand;

    public static Handler getHandler() {
        return hand;
    }

    @Override
    public void onCreate() {
        Log.v(TAG, "onCreate");
        // Notification channels exist only from API 26; creating a channel that already exists
        // again changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "1334666799";
            NotificationChannel serviceChannel = new NotificationChannel(
                    CHANNEL_ID,
                    "Foreground Service Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
            );

            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(serviceChannel);
            }
        }
    }



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Enters the foreground with the notification held by CreateNotification; the delayed task
        // below removes it after 2.5 seconds.
        startForeground(CreateNotification.INSTANCE.getNotificationId(), CreateNotification.notificationBuilder.build() );
        //开启2.5秒后主动隐藏
        final Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 这里调用 stopForeground(true) 隐藏通知
                stopForeground(true);
            }
        }, 2500); // 延迟时间为 2500 毫秒

        isDestroy = false;
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        LogUtils.e(TAG, "onStartCommand...");
        // A repeated start releases the old player and closes the old descriptor, so only one of
        // each is held.
        if (player != null) {
            player.release();
        }
        try {
            player = new MediaPlayer();
            if (fd != null) {
                fd.close();
                fd = null;
            }
            // If opening fails, the error is printed and fd stays null, so a later PLAY fails in
            // setDataSource and is caught by the handler.
            fd = getAssets().openFd("msg.mp3");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Stops the previous observer so only one screen listener is active.
        if (observer != null) {
            observer.stopScreenStateUpdate();
        }
        observer = new ScreenObserver(this);
        observer.requestScreenStateUpdate(new ScreenObserver.ScreenStateListener() {
            @Override
            public void onScreenOn() {
                LogUtils.e( "ScreenObserver","亮屏+" + currentVolume);
                islock = false;
                serviceHandler.sendEmptyMessage(STOP);
                LogUtils.e("asdawangyanna", "startService...2" );
            }

            @Override
            public void onScreenOff() {
                islock = true; //进入锁屏状态
                // Saved so VolumeChangeReceiver.setVoice can restore this level while the screen
                // is off.
                currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                Sputils.put("currentVolume",currentVolume);
                LogUtils.e("ScreenObserver","锁屏+当前音量" + currentVolume);

                //判断是否开启锁屏功能  SP中存在 openYljSwitch = false，则不播放音频
                if ( (boolean) Sputils.get("openYljSwitch",true)){
                    LogUtils.e("ScreenObserver","锁屏+开启功能");
                }else {
                    LogUtils.e("ScreenObserver","锁屏+未开启功能");
                    return;
                }
                serviceHandler.sendEmptyMessage(PLAY);
            }
        });
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Created without a looper, so it binds to the thread that builds the service, normally the
     * main thread.
     */
    public Handler serviceHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
           try {
                switch (msg.what){
                    case PLAY:
                        // Without a TRUE leave-the-room value, PLAY does nothing.
                        if (Boolean.TRUE.equals(GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue())){
                            LogUtils.e(TAG, "play...");
                            // Each PLAY releases the old player and builds a new one from fd.
                            // Looping keeps the clip playing until STOP.
                            player.release();
                            player = new MediaPlayer();
                            player.setDataSource(fd);
                            player.prepare();
                            player.start();
                            player.setLooping(true);
                        }
                        break;
                    case STOP:
                        if ( Boolean.TRUE.equals(GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue()) ){
                            LogUtils.e(TAG, "stop...");
                            // stop on a player that never started throws IllegalStateException,
                            // which the catch below prints; the next PLAY releases the player
                            // anyway.
                            if (player != null){
                                player.stop();
                            }
                        }
                        break;
                }
           }catch (Exception e){
               e.printStackTrace();
           }
        }
    };

    @Override
    public void onDestroy() {
        Log.v(TAG, "onDestroy");
        isDestroy = true;

        // stop can throw if the player never started; it is caught so release still runs.
        if (player != null) {
            try {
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
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can be started but not bound.
        return null;
    }
}
