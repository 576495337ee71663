/*
 * Turns headset media-button presses into posts on the "FABstate" LiveEventBus channel and
 * switches between speaker and headset output as headsets connect or disconnect. register enables
 * this receiver component and builds the shared static MediaSessionCompat. The session callback
 * wraps each button intent in a new receiver that carries a HeadsetPlugListener, and runs it
 * through onReceive. onReceive acts on button key-ups only while GlobalViewModel's leave-the-room
 * value is TRUE, and passes Bluetooth-headset and wired-plug broadcasts to the listener.
 * registerAudioManager and unregisterAudioManager set the routing directly through AudioManager
 * and add or remove the component as the media-button target.
 */
package com.zalderix.walkietalkie.base.service;

import android.Manifest;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;

public class MediaButtonReceiver extends BroadcastReceiver {
    /**
     * Set only by the one-argument constructor; the no-argument form leaves it null.
     */
    private HeadsetPlugListener mHeadsetPlugListener;

    /**
     * Creates an instance with no listener, which suits media-button intents but not headset
     * broadcasts; it only logs.
     */
    public MediaButtonReceiver() {
        LogUtils.d("MediaButtonReceiver", "MediaButtonReceiver creat");
    }

    public MediaButtonReceiver(HeadsetPlugListener headsetPlugListener) {
        this.mHeadsetPlugListener = headsetPlugListener;
    }


    /**
     * Shared session, replaced by each call to register and kept alive only through this static
     * reference.
     */
    public static MediaSessionCompat mMediaSession;
    /**
     * Shared player, created once by initMediaPlayer and reused on later calls.
     */
    public static MediaPlayer mMediaPlayer;

    /**
     * 设置音乐配置，拦截耳机按键
     *
     * @param context
     */
    public static void register(Context context) {
        // The same component name is used to enable the receiver, as the target of the button
        // PendingIntent and as the session's receiver.
        ComponentName name = new ComponentName(context.getPackageName(), MediaButtonReceiver.class.getName());
        // Forces the component into the enabled state so ACTION_MEDIA_BUTTON intents can reach it;
        // DONT_KILL_APP keeps the running process alive while the setting changes.
        context.getPackageManager().setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
        Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        mediaButtonIntent.setComponent(name);
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with request code 0 before the new
        // one is made; an immutability flag is required when targeting Android 12 or later.
        PendingIntent mediaPendingIntent = PendingIntent.getBroadcast(context, 0, mediaButtonIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The callback is bound to the main looper, so button events are handled on the main
        // thread whichever thread calls register.
        Handler handler = new Handler(Looper.getMainLooper());
        mMediaSession = new MediaSessionCompat(context, "mbr", name, null);
        mMediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mMediaSession.setMediaButtonReceiver(mediaPendingIntent);
        // The advertised actions tell the system which transport controls this session accepts.
        PlaybackStateCompat state = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY |
                        PlaybackStateCompat.ACTION_PAUSE |
                        PlaybackStateCompat.ACTION_PLAY_PAUSE |
                        PlaybackStateCompat.ACTION_FAST_FORWARD |
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
                        PlaybackStateCompat.ACTION_STOP)
                .build(); //配置媒体可执行的动作
        mMediaSession.setPlaybackState(state);
        mMediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
                LogUtils.e("onMediaButtonEvent",mediaButtonIntent.getAction());
                // Intents without an action are only logged; all others go to a fresh receiver
                // below.
                if (mediaButtonIntent.getAction() != null) {
                    //把按键事件交给带耳机监听的接收器处理
                    MediaButtonReceiver receiver = new MediaButtonReceiver(new HeadsetPlugListener() {
                        @Override
                        public void onHeadsetPlug(boolean headsetRemoved) {
                            AudioManager audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
                            audioManager.setMode(AudioManager.MODE_NORMAL);
                            // headsetRemoved true picks output from the Bluetooth headset state;
                            // false always turns the speaker off so sound stays on the attached
                            // headset.
                            if (headsetRemoved) {
                                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                                // Without the BLUETOOTH permission the method returns after the
                                // mode has been set but leaves the speaker setting unchanged.
                                if (ActivityCompat.checkSelfPermission(GlobalFun.INSTANCE.getContext(), Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }

                                // Connected keeps the speaker off so audio goes to the Bluetooth
                                // headset; disconnected, and any other state such as connecting,
                                // turns the speaker on.
                                int state = adapter.getProfileConnectionState(BluetoothProfile.HEADSET);
                                if (BluetoothProfile.STATE_CONNECTED == state) {
                                    LogUtils.e("aasdasdasf", "sssssssssssdddddddddd");
                                    audioManager.setSpeakerphoneOn(false);
                                } else if (adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_DISCONNECTED) {
                                    LogUtils.e("aasdasdasf", "sssssssssssddddd外放ddddd");
                                    audioManager.setSpeakerphoneOn(true);
                                } else {
                                    audioManager.setSpeakerphoneOn(true);
                                    LogUtils.e("aasdasdasf", "sssssssssssddddd外放ddddd");
                                }
                            } else {
                                audioManager.setSpeakerphoneOn(false);
                                LogUtils.e("aasdasdasf", "sssssssssssddddd耳机输出ddddd");
                            }
                        }
                    });
                    // The intent carries ACTION_MEDIA_BUTTON, so onReceive takes its key branch;
                    // neither headset branch matches, so the listener is not called on this path.
                    receiver.onReceive(context, mediaButtonIntent);
                }
                // The default handling then runs; its transport callbacks, such as onPlay and
                // onPause, are not overridden here.
                return super.onMediaButtonEvent(mediaButtonIntent);
            }


        }, handler);
        mMediaSession.setMediaButtonReceiver(mediaPendingIntent);
        new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);
        // Only an active session is eligible to receive media-button events.
        mMediaSession.setActive(true); // 开启mediasession

        if (!mMediaSession.isActive()){
            mMediaSession.setActive(true);
        }
        initMediaPlayer();
    }


    /**
     * Creates the player only on the first call; the start and stop pair runs on every call, with
     * no data source set.
     */
    public static void initMediaPlayer() {
        if (mMediaPlayer == null) { //为null才创建 影响到下面逻辑
            mMediaPlayer = new MediaPlayer();
        }
        mMediaPlayer.start();
        mMediaPlayer.stop();
    }

    /**
     * 注册耳机按键监听，并按耳机连接情况设置声音输出
     *
     * @param context
     */
    public static void registerAudioManager(Context context) {
        AudioManager am = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        am.registerMediaButtonEventReceiver(new ComponentName(context.getPackageName(), MediaButtonReceiver.class.getName()));
        // A connected Bluetooth headset takes priority over a wired one: the speaker is turned off
        // and the method returns.
        if (checkBlueTooth()) {
            LogUtils.e("aasdasdasf", " 蓝牙设备已连接，声音内放，从蓝牙设备输出");
            am.setMode(AudioManager.MODE_NORMAL);
            am.setSpeakerphoneOn(false); //是否开启扬声器模式
            return;
        }

        am.setMode(AudioManager.MODE_NORMAL);
        // Wired headset plugged in gives headset output; with neither headset attached, sound goes
        // to the speaker.
        if (am.isWiredHeadsetOn()) {
            LogUtils.e("aasdasdasf", "线耳机已连接，声音内放，从耳机输出");
            am.setSpeakerphoneOn(false); //是否开启扬声器模式
        } else {
            am.setSpeakerphoneOn(true); //是否开启扬声器模式
            LogUtils.e("aasdasdasf", "有线耳机未连接，声音外放");
        }
    }

    //撤销注册
    public static void unregisterAudioManager(Context context) {
        LogUtils.e("后台杀死释放","后台杀死释放unregisterAudioManager");
        // Turns the speaker off and sets normal mode before removing the component as the
        // media-button target.
        AudioManager am = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        am.setSpeakerphoneOn(false); //是否开启扬声器模式
        am.setMode(AudioManager.MODE_NORMAL);
        am.unregisterMediaButtonEventReceiver(new ComponentName(context.getPackageName(), MediaButtonReceiver.class.getName()));
    }

    /**
     * 判断蓝牙是否连接
     *
     * @return
     */
    public static boolean isBluetoothHeadsetConnected() {
        // No adapter, meaning no Bluetooth hardware, or a disabled adapter gives false before the
        // profile is queried; only STATE_CONNECTED counts, so connecting returns false.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return mBluetoothAdapter != null
                && mBluetoothAdapter.isEnabled() && mBluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothHeadset.STATE_CONNECTED;
    }

    /**
     * 判断蓝牙设备是否连接
     *
     * @return
     */
    public static boolean checkBlueTooth() {
        // Gives the same result as isBluetoothHeadsetConnected.
        if (!isBluetoothHeadsetConnected()) {
            return false;
        }
        return true;
    }


    /**
     * 监听耳机插拔广播
     */
    public interface HeadsetPlugListener {
        /**
         * Callers pass true when Bluetooth disconnects or a wired headset is unplugged (state 0),
         * and false when Bluetooth connects or a headset is plugged in (state 1).
         */
        public void onHeadsetPlug(boolean headsetRemoved);
    }
    /**
     * 处理媒体按键和耳机插拔广播
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Every exception is printed and swallowed, including one from a missing key-event extra
        // or a null listener.
        try {
            if (intent.getAction() != null && (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction()))) {// 如果是按钮消息

                KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                // Only key-up acts, so one press and release gives one post; key-down is ignored.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP){
                    // A null or false leave-the-room value ignores the press.
                    if ( Boolean.TRUE.equals(GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue()) ){
                        // "Speacking" defaults to false, so with no stored value a press posts
                        // "Touch_DOWN2"; a stored true posts "Touch_UP".
                        if ( !Sputils.get("Speacking",false) ){
                            LogUtils.e("aasdasdasf0","111111111111111****22Touch_DOWN21");
                            LiveEventBus.get("FABstate").post("Touch_DOWN2");
                        }else {
                            LiveEventBus.get("FABstate").post("Touch_UP");
                            LogUtils.e("kkjdfjgkldjflgdfg", "--------Touch_UP----2----");
                        }
                    }
                }
            } else {
                LogUtils.e("MediaReceiveronfalse",intent.getAction());
            }
            // The action is checked again on its own, so a media-button intent falls through
            // without matching either branch below.
            String action = intent.getAction();
            if (null != action) {
                if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                    BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (ActivityCompat.checkSelfPermission(GlobalFun.INSTANCE.getContext(), Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // Reads the adapter's current profile state rather than the broadcast's
                    // extras; states other than connected and disconnected call nothing.
                    int state = mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
                    if (BluetoothProfile.STATE_DISCONNECTED == state) {
                        mHeadsetPlugListener.onHeadsetPlug(true);
                    }
                    if (BluetoothProfile.STATE_CONNECTED == state) {
                        mHeadsetPlugListener.onHeadsetPlug(false);
                    }
                } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                    // ACTION_HEADSET_PLUG reports 0 for unplugged and 1 for plugged; a missing
                    // extra or any other value calls nothing.
                    if (intent.hasExtra("state")) {
                        if (intent.getIntExtra("state", 0) == 0) {
                            mHeadsetPlugListener.onHeadsetPlug(true);
                            LogUtils.e("aasdasdasf", "sssssssss外放ssddddd外放ddddd");
                        } else if (intent.getIntExtra("state", 0) == 1) {
                            mHeadsetPlugListener.onHeadsetPlug(false);
                            LogUtils.e("aasdasdasf", "sssssssss耳机ssddddd外放ddddd");
                        }
                    }
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
