/*
 * Turns headset and media-button events into walkie-talkie actions and audio routing. The static
 * register builds a media session whose callback feeds each button intent into a new receiver
 * instance. onReceive turns a media-button key release into message 12 on the WalkieTalkieService
 * handler, and turns Bluetooth headset connection changes and wired plug events into
 * HeadsetPlugListener calls. registerAudioManager sets the starting speaker state and
 * unregisterAudioManager resets it; the session and player are static, so each register call
 * replaces the session every instance sees.
 */
package com.zalderix.police.walkietalkie.receiver;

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
import android.util.Log;
import android.view.KeyEvent;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.App;
import com.zalderix.police.walkietalkie.service.WalkieTalkieService;

public class MediaButtonReceiver extends BroadcastReceiver {
    public static MediaSessionCompat mMediaSession;
    /**
     * Set only by the one-argument constructor; the no-argument one leaves it null.
     */
    private HeadsetPlugListener mHeadsetPlugListener;

    public static MediaPlayer mMediaPlayer;

    /**
     * A public no-argument constructor lets the system create this receiver when it delivers a
     * broadcast addressed to the component by class name, as the PendingIntent built in register
     * is.
     */
    public MediaButtonReceiver() {
        Log.d("MediaButtonReceiver", "MediaButtonReceiver creat");
    }

    public MediaButtonReceiver(HeadsetPlugListener headsetPlugListener) {
        this.mHeadsetPlugListener = headsetPlugListener;
    }

    /**
     * The player is created once and kept in the static field; every call then runs start
     * immediately followed by stop.
     */
    public static void initMediaPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        mMediaPlayer.start();//播放音频
        mMediaPlayer.stop();//停止播放音频
    }

    public static void register(Context context) {
        //注册 监听事件 启动MediaSession
        ComponentName componentName = new ComponentName(context.getPackageName(), MediaButtonReceiver.class.getName());
        // The component is enabled first so broadcasts sent to it by name, such as the
        // PendingIntent below, are delivered; DONT_KILL_APP keeps the process running through the
        // change.
        context.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        intent.setComponent(componentName);
        // Request code 0 and the same intent match any earlier PendingIntent, so CANCEL_CURRENT
        // discards it and a new one is made; FLAG_IMMUTABLE supplies the mutability flag newer
        // Android versions require.
        PendingIntent mediaPendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Callbacks are posted to the main thread whatever thread calls register.
        Handler handler = new Handler(Looper.getMainLooper());
        mMediaSession = new MediaSessionCompat(context, "mbr", componentName, null);
        mMediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mMediaSession.setMediaButtonReceiver(mediaPendingIntent);
        // These actions are advertised in the playback state as the ones this session supports.
        long actions = PlaybackStateCompat.ACTION_PLAY
                | PlaybackStateCompat.ACTION_PLAY_PAUSE
                | PlaybackStateCompat.ACTION_PAUSE
                | PlaybackStateCompat.ACTION_STOP
                | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                | PlaybackStateCompat.ACTION_FAST_FORWARD;
        PlaybackStateCompat state = new PlaybackStateCompat.Builder().setActions(actions).build();
        mMediaSession.setPlaybackState(state);
        mMediaSession.setCallback(new MediaSessionCompat.Callback() {

            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
                LogUtils.e("onMediaButtonEvent", mediaButtonEvent.getAction());
                MediaButtonReceiver mediaButtonReceiver = new MediaButtonReceiver(new HeadsetPlugListener() {
                    @Override
                    public void onHeadsetPlug(boolean headsetRemoved) {
                        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                        audioManager.setMode(audioManager.MODE_NORMAL);
                        if (headsetRemoved) {
                            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                            if (BluetoothProfile.STATE_CONNECTED == adapter.getProfileConnectionState(BluetoothProfile.HEADSET)) {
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
                mediaButtonReceiver.onReceive(context, mediaButtonEvent);
                // The default handling also runs and maps play and pause keys onto this callback's
                // transport methods, none of which are overridden here.
                return super.onMediaButtonEvent(mediaButtonEvent);
            }
        }, handler);

        mMediaSession.setMediaButtonReceiver(mediaPendingIntent);

        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        builder.setUsage(AudioAttributes.USAGE_MEDIA);//多媒体音频

        builder.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);

        // The second check retries activation once if the session still reports itself inactive.
        mMediaSession.setActive(true);
        if (!mMediaSession.isActive()) {
            mMediaSession.setActive(true);
        }
        initMediaPlayer();

    }

    /**
     * Routing precedence, with mode set to normal in every path: a connected Bluetooth headset
     * turns the speaker off; otherwise a wired headset turns it off; with neither, the speaker is
     * on. For example, Bluetooth enabled but headset profile disconnected and no wire gives
     * speaker on.
     */
    public static void registerAudioManager(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.registerMediaButtonEventReceiver(new ComponentName(context.getPackageName(), MediaButtonReceiver.class.getName()));
            if (checkBlueTooth()) {
                LogUtils.e("aaaaaaaaaaaaa", " 蓝牙设备已连接，声音内放，从蓝牙设备输出");
                audioManager.setMode(audioManager.MODE_NORMAL);
                audioManager.setSpeakerphoneOn(false);
            } else {
                audioManager.setMode(audioManager.MODE_NORMAL);
                if (audioManager.isWiredHeadsetOn()) {
                    LogUtils.e("aaaaaaaaaaaaa3", "线耳机已连接，声音内放，从耳机输出");
                    audioManager.setSpeakerphoneOn(false);
                } else {
                    audioManager.setSpeakerphoneOn(true);
                    LogUtils.e("aaaaaaaaaaaaa", "有线耳机未连接，声音外放");
                }
            }
    }

    public static void unregisterAudioManager(Context context) {
        LogUtils.e("后台杀死释放", "后台杀死释放unregisterAudioManager");
        final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMode(audioManager.MODE_NORMAL);
        audioManager.unregisterMediaButtonEventReceiver(new ComponentName(context.getPackageName(),
                MediaButtonReceiver.class.getName()));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action1 = intent.getAction();
        // A broadcast with no action is ignored entirely.
        if (null != action1) {
            if (Intent.ACTION_MEDIA_BUTTON.equals(action1)) {
                KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                // Only the key release counts, so one press and release of a headset button posts
                // message 12 once, not twice.
                if (KeyEvent.ACTION_UP == keyEvent.getAction()) {
                    LogUtils.e("MssssediaReceiverove", intent.getAction());
                    if (WalkieTalkieService.getHandler() != null) {
                        // Cleared before posting, as GetMediaBroadcastReceiver also does; nothing
                        // is sent while the service handler is null.
                        App.FROMACTIVITY = false;
                        WalkieTalkieService.getHandler().sendEmptyMessage(12);
                    }

                }
            } else {
                LogUtils.e("MediaReceiveronfalse", intent.getAction());
            }

            // This second check is separate from the media-button one above, so every action
            // reaches it.
            String action = intent.getAction();
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                // The current HEADSET profile state is read from the adapter rather than from the
                // intent; disconnected reports removal, connected reports insertion, and
                // connecting or disconnecting reports nothing.
                int state = BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothHeadset.HEADSET);
                if (BluetoothAdapter.STATE_DISCONNECTED == state) {
                    mHeadsetPlugListener.onHeadsetPlug(true);
                }
                if (BluetoothAdapter.STATE_CONNECTED == state) {
                    mHeadsetPlugListener.onHeadsetPlug(false);
                }
            } else if (Intent.ACTION_HEADSET_PLUG.equals(action) && intent.hasExtra("state")) {
                if (intent.getIntExtra("state", 0) == 0) {
                    // 拔出
                    mHeadsetPlugListener.onHeadsetPlug(true);
                } else if (intent.getIntExtra("state", 0) == 1) {
                    // 插入
                    mHeadsetPlugListener.onHeadsetPlug(false);
                }
            }
        }
    }

    /**
     * true means the headset went away (Bluetooth disconnected or wire unplugged); false means one
     * is now attached.
     */
    public interface HeadsetPlugListener {
        void onHeadsetPlug(boolean headsetRemoved);
    }

    /**
     * 判断蓝牙是否连接
     */
    public static boolean isBluetoothHeadsetConnected() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // False when the device has no Bluetooth adapter, when Bluetooth is off, or when the
        // headset profile is in any state but connected.
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()
                && mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothHeadset.STATE_CONNECTED;
    }

    /**
     * 判断蓝牙是否连接
     */
    public static boolean checkBlueTooth() {
        return isBluetoothHeadsetConnected();
    }

}
