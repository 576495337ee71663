/*
 * Turns volume-change broadcasts received while the screen is locked into alternating
 * "Touch_DOWN2" and "Touch_UP" posts on "FABstate". Each broadcast first restores the saved music
 * volume when App.isclosescreen and leave-the-room are both set. It then has to pass a one-second
 * throttle, the VolumeChangeService.islock flag and the "openYljSwitch" setting before the new
 * music value is compared with the last one. sendState applies its own throttle and flips flag
 * between the two posts, and all of this state lives in the receiver instance.
 */
package com.zalderix.walkietalkie.base.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;

import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalderix.police.App;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;

import java.util.Objects;

public class VolumeChangeReceiver extends BroadcastReceiver {

    /**
     * One window, used both by onReceive and by sendState.
     */
    private static final long CALL_INTERVAL = 1000; // 方法调用时间间隔，1秒

    /**
     * -1 means no earlier value has been seen, so the next change posts.
     */
    private int lastVolume = -1; // 初始值

    private long lastCallTime = 0;
    private int maxVolume;
    private AudioManager mAudioManager;
    /**
     * true means the next post is "Touch_DOWN2"; false means "Touch_UP".
     */
    private boolean flag = true;
    private long lastRequestTime = 0;


    @Override
    public void onReceive(Context context, Intent intent) {

        long newTime = System.currentTimeMillis();
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // Runs before the throttle, so it runs on every broadcast.
        if ( App.isclosescreen &&  Boolean.TRUE.equals(GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue()) ){
            setVoice();
        }

        LogUtils.e("aasaasdasdaswsf0","111111");
        // lastCallTime starts at 0, so the first broadcast passes; with broadcasts at t, t+400 and
        // t+1100 ms, the second is dropped and the third accepted.
        if (newTime - lastCallTime >= CALL_INTERVAL) {
            lastCallTime = newTime;
        } else {
            return;
        }
        //息屏下再有锁屏开关判断
        if ( !VolumeChangeService.islock ){
            return;
        }
        //判断是否开启锁屏对讲，SP中 openYljSwitch = false 时不处理
        if (!(boolean) Sputils.get("openYljSwitch",true)){
            LogUtils.e("锁屏+","未开启锁屏对讲");
            return;
        }
        if (Objects.equals(intent.getAction(), "android.media.VOLUME_CHANGED_ACTION")) {
            // 音量已经改变，处理相应逻辑
            int currentVolume = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", -1);
            // At maximum volume nothing is posted.
            if (currentVolume == maxVolume){
                lastVolume = lastVolume - 2;
                LogUtils.e("aasdasdasf", "按下了音量1+" + currentVolume + "---**" + lastVolume);
            }else {
                // For example, last 7 and current 6 posts; an unchanged value posts nothing; the
                // first value after -1 posts.
                if (currentVolume != lastVolume && lastVolume != -1) {
                    LogUtils.e("aasaasdasdasf0","111111");
                    sendState();
                }  else if (lastVolume == -1){
                    LogUtils.e("aasaasdasdasf0","2222222");
                    sendState();
                }
            }
            lastVolume = currentVolume;

        }


    }

    private void sendState() {
        // Rechecked here, so a false or null value blocks the post.
        if ( !Boolean.TRUE.equals(GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue()) ){
            return;
        }
        long requestTime = System.currentTimeMillis();

        if (requestTime - lastRequestTime >= CALL_INTERVAL) {
            lastRequestTime = requestTime;
        } else {
            return;
        }

        if ( flag ){
            LogUtils.e("aasdasdasf0","111111111111111****Touch_DOWN23");
            LiveEventBus.get("FABstate").post("Touch_DOWN2");
            // Blocks the calling thread for 500 ms after a down post.
            SystemClock.sleep(500);
            flag = false;
        }else {
            LogUtils.e("aasdasdasf0","222222222222");
            LiveEventBus.get("FABstate").post("Touch_UP");
            LogUtils.e("kkjdfjgkldjflgdfg", "--------Touch_UP----3----");
            flag = true;
        }
    }

    private void setVoice(){

        LogUtils.e("kkjdfjgkldjflgdfg", "--------setVoice----" );
        try {
            // Ringer mode is only logged and does not change what follows.
            int ringerMode = mAudioManager.getRingerMode();
            if (ringerMode == AudioManager.RINGER_MODE_SILENT || ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                LogUtils.e("TAG", "当前处于静音或勿扰模式");
            } else {
                LogUtils.e("TAG", "当前未处于静音或勿扰模式");
            }
            // Restores the volume saved at screen off, or 20 when none is stored; any exception is
            // ignored.
            int currentVolume = (int) Sputils.get("currentVolume",20);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,currentVolume,AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        }catch (Exception ignored){
        }

    }
}
