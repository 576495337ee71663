/*
 * Keeps the app's media-button and headset handling running as a media browser service. On create
 * it goes foreground on API 26 and up, builds a MediaButtonReceiver whose listener switches the
 * speakerphone, and registers it for button, Bluetooth headset, noisy-audio and wired-plug
 * broadcasts. It then has MediaButtonReceiver set up its media session and the starting speaker
 * state. onDestroy undoes the registration and the audio setup, binding returns a local binder
 * exposing this instance, and browser clients get no root.
 */
package com.zalderix.police.walkietalkie.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.browse.MediaBrowser;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.service.media.MediaBrowserService;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.R;

import java.util.List;

public class BtLisService extends MediaBrowserService {
    private MediaButtonReceiver mediaButtonReceiver;

    /**
     * Local binder: a client in the same process casts the IBinder from onBind to this type and
     * calls getMainService to reach the running service directly.
     */
    public class ServiceHelp extends Binder {
        public BtLisService getMainService() {
            return BtLisService.this;
        }
    }

    private ServiceHelp mHelper = new ServiceHelp();

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.e("BtLisService", "BtLisService__onCreate");
        // Notification channels exist only from API 26, so below that no channel is made and
        // startForeground is not called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel id here must match the one passed to the builder two lines down, or the
            // notification has no channel to post to.
            NotificationChannel androidChannel = new NotificationChannel("CHANNEL_ID_STRING", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);

            mNotificationManager.createNotificationChannel(androidChannel);
            Notification notification = new Notification.Builder(getApplicationContext(), "CHANNEL_ID_STRING").build();
            // Id 1 is used because a foreground notification id must not be 0.
            startForeground(1, notification);
        }
        // Logged before the assignment below, so on a first create this prints true.
        LogUtils.e("BtLisService", "BtLisService__onCreate" + (mediaButtonReceiver == null));
        // Routing listener. Mode is reset to MODE_NORMAL on every change. When headsetRemoved is
        // true, the speaker stays off only while the Bluetooth headset profile is connected; the
        // disconnected and in-between states turn it on. When it is false, the speaker is off.
        mediaButtonReceiver = new MediaButtonReceiver(new MediaButtonReceiver.HeadsetPlugListener() {
            @Override
            public void onHeadsetPlug(boolean headsetRemoved) {
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                audioManager.setMode(AudioManager.MODE_NORMAL);
                if (headsetRemoved) {
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    if (BluetoothProfile.STATE_CONNECTED == adapter.getProfileConnectionState(BluetoothProfile.HEADSET)) {
                        LogUtils.e("BtLisService", "onHeadsetPlug_STATE_DISCONNECTED++++蓝牙设备输出" + audioManager.isMicrophoneMute());
                        audioManager.setSpeakerphoneOn(false);
                    } else if (adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_DISCONNECTED) {
                        LogUtils.e("BtLisService", "onHeadsetPlug_STATE_DISCONNECTED++++外放");
                        audioManager.setSpeakerphoneOn(true);
                    } else {
                        audioManager.setSpeakerphoneOn(true);
                        LogUtils.e("BtLisService", "onHeadsetPlug++++外放");
                    }
                } else {
                    audioManager.setSpeakerphoneOn(false);
                    LogUtils.e("BtLisService", "sssssssssssddddd耳机输出ddddd");
                }
            }
        });
        // The noisy-audio action reaches onReceive but matches none of its branches, so it only
        // logs; the listener is driven by the Bluetooth and wired-plug actions.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_MEDIA_BUTTON);
        intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        // Maximum priority puts this receiver first when one of these broadcasts is delivered in
        // order.
        intentFilter.setPriority(Integer.MAX_VALUE);
        LogUtils.e("BtLisService", "广播被注册");
        // Registered at runtime with the listener above; onDestroy unregisters this same object.
        registerReceiver(mediaButtonReceiver, intentFilter);
        // Session setup follows receiver registration, and registerAudioManager then sets the
        // starting speaker state from whatever headset is connected now, before any change event
        // arrives.
        MediaButtonReceiver.register(this);
        MediaButtonReceiver.registerAudioManager(this);
        LogUtils.e("BtLisService", "广播被注册2");

    }

    @Override
    public ComponentName startService(Intent service) {
        LogUtils.e("sssssssssssss", "BtLisService__startService");
        if (mediaButtonReceiver == null) {
            // This fallback listener only logs the headset state and does not touch audio routing.
            mediaButtonReceiver = new MediaButtonReceiver(new MediaButtonReceiver.HeadsetPlugListener() {
                @Override
                public void onHeadsetPlug(boolean headsetRemoved) {
                    if (headsetRemoved) {
                        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                        if (BluetoothProfile.STATE_CONNECTED == adapter.getProfileConnectionState(BluetoothProfile.HEADSET)) {
                            LogUtils.e("BtLisServiceaasdasdasf", "sssssssssssdddddddddd");
                        } else if (adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_DISCONNECTED) {
                            LogUtils.e("BtLisServiceaasdasdasf", "sssssssssssddddd外放ddddd");
                        } else {
                            LogUtils.e("BtLisServiceaasdasdasf", "sssssssssssddddd外放ddddd");
                        }
                    } else {
                        LogUtils.e("BtLisServiceaasdasdasf", "sssssssssssddddd耳机输出ddddd");
                    }
                }
            });
            // Unlike the filter in onCreate, this one lists the media-button action twice and has
            // no noisy-audio action.
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_MEDIA_BUTTON);
            intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            intentFilter.addAction(Intent.ACTION_MEDIA_BUTTON);
            intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
            intentFilter.setPriority(Integer.MAX_VALUE);
            LogUtils.e("giangbosss", "广播被注册");
            registerReceiver(mediaButtonReceiver, intentFilter);
            MediaButtonReceiver.register(this);
            MediaButtonReceiver.registerAudioManager(this);
            LogUtils.e("giangbosss", "广播被注册2");

        }
        return super.startService(service);
    }

    @Override
    public void onDestroy() {
        // Paired with the registerReceiver in onCreate; unregistering a receiver that was never
        // registered throws.
        unregisterReceiver(
                mediaButtonReceiver);
        // Turns the speakerphone off, restores normal mode and drops the media-button component
        // registration.
        MediaButtonReceiver.unregisterAudioManager(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mHelper;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.e("BtLisService", "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // A null root refuses every media browser connection, so no client gets as far as asking
        // for children.
        return null;
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowser.MediaItem>> result) {

    }
}
