/*
 * Runs as a MediaBrowserService that holds a foreground notification and switches the speakerphone
 * as headsets change. onCreate posts a notification, then registers a MediaButtonReceiver for
 * media button, Bluetooth headset connection, audio-becoming-noisy and wired headset plug
 * broadcasts. The receiver's callback picks the route from three things: whether a headset was
 * removed, the GlobalViewModel getLeaveTheRoom value, and the Bluetooth headset profile state.
 * onStartCommand posts a second foreground notification, and on API levels above 26 it removes
 * that notification three seconds later. onDestroy unregisters the receiver and leaves the
 * foreground.
 */
package com.zalderix.walkietalkie.base.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.browse.MediaBrowser;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.service.media.MediaBrowserService;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.R;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;

import java.util.List;

public class BtLisService extends MediaBrowserService {

    /**
     * Built in onCreate, or in startService if it is still null. onDestroy unregisters whichever
     * instance is held at that point.
     */
    private MediaButtonReceiver mediaButtonReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.e("BtLisService", "BtLisService__onCreate");
        // Notification channels exist only from API 26, so on older releases this step does not
        // put the service in the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE); // 通过系统服务，取得Notification管理器对象
            // The channel's display name is the app name with the digit 1 appended, because adding
            // an int to a String concatenates it.
            NotificationChannel mChannel = new NotificationChannel("CHANNEL_ID_STRING", getString(R.string.app_name)+1, NotificationManager.IMPORTANCE_DEFAULT);
            nManager.createNotificationChannel(mChannel);
            Notification notification = new Notification.Builder(getApplicationContext(), "CHANNEL_ID_STRING").build();

            // setForegroundService later calls startForeground again, using id 100836 on a
            // separate channel.
            startForeground(1, notification);
        }
        LogUtils.e("aasdasdasf", "BtLisService__onCreate" + (mediaButtonReceiver == null));
/*注册广播*/
        mediaButtonReceiver = new MediaButtonReceiver(new MediaButtonReceiver.HeadsetPlugListener() {
            @Override
            public void onHeadsetPlug(boolean headsetRemoved) {
                // The mode is reset to MODE_NORMAL on every plug event, before either early return
                // below, so it changes even when the speaker setting is left alone.
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                audioManager.setMode(AudioManager.MODE_NORMAL);
                if (headsetRemoved) {
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    // When the BLUETOOTH permission is missing, the speaker setting is left as it
                    // is.
                    if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // The speaker setting changes only while this value is true. When it is false,
                    // the callback returns with the route untouched.
                    Boolean value = GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue();
                    if(!value){
                        return;
                    }
                    // Example: if a removal is reported while the headset profile is
                    // STATE_CONNECTED, the speakerphone stays off. With STATE_DISCONNECTED, or any
                    // other state such as STATE_CONNECTING, it is turned on.
                    if (BluetoothProfile.STATE_CONNECTED == adapter.getProfileConnectionState(BluetoothHeadset.HEADSET)) {
                        LogUtils.e("aasdasdasf", "onHeadsetPlug_STATE_DISCONNECTED++++蓝牙设备输出" + audioManager.isMicrophoneMute());
                        audioManager.setSpeakerphoneOn(false);
                    } else if (adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_DISCONNECTED) {
                        LogUtils.e("aasdasdasf", "onHeadsetPlug_STATE_DISCONNECTED++++外放");
                        audioManager.setSpeakerphoneOn(true);
                    } else {
                        audioManager.setSpeakerphoneOn(true);
                        LogUtils.e("aasdasdasf", "onHeadsetPlug++++外放");
                    }
                } else {
                    Boolean value = GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue();
                    if(!value){
                        return;
                    }
                    // An attached headset takes audio off the speaker, but only under the same
                    // getLeaveTheRoom condition.
                    audioManager.setSpeakerphoneOn(false);
                    LogUtils.e("aasdasdasf", "sssssssssssddddd耳机输出ddddd");

                }

            }
        });
        //设置广播优先级
        IntentFilter mediaFilter = new IntentFilter();

        mediaFilter.addAction(Intent.ACTION_MEDIA_BUTTON);//媒体
        mediaFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        mediaFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        mediaFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        // Priority only orders ordered broadcasts. Integer.MAX_VALUE places this receiver ahead of
        // lower-priority receivers for these actions.
        mediaFilter.setPriority(Integer.MAX_VALUE);
        LogUtils.e("aasdasdasf", "广播被注册");
        // Registered on the service context, so the unregisterReceiver call in onDestroy must stay
        // paired with it.
        this.registerReceiver(mediaButtonReceiver, mediaFilter);

        MediaButtonReceiver.register(this);
        MediaButtonReceiver.registerAudioManager(this);

        LogUtils.e("aasdasdasf", "广播被注册2");
    }

    @Override
    public ComponentName startService(Intent service) {
        LogUtils.e("aasdasdasf", "BtLisService__startService");

        // An instance is built here only when none exists yet, so after onCreate this block is
        // skipped. This callback only logs and never changes the audio route.
        if (mediaButtonReceiver == null) {
            mediaButtonReceiver = new MediaButtonReceiver(new MediaButtonReceiver.HeadsetPlugListener() {
                @Override
                public void onHeadsetPlug(boolean headsetRemoved) {
                    if (headsetRemoved) {
                        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }

                        if (BluetoothProfile.STATE_CONNECTING == adapter.getProfileConnectionState(BluetoothHeadset.HEADSET)) {
                            LogUtils.e("aasdasdasf", "sssssssssssdddddddddd");
                        } else if (adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_DISCONNECTED) {
                            LogUtils.e("aasdasdasf", "sssssssssssddddd外放ddddd");
                        } else {
                            LogUtils.e("aasdasdasf", "sssssssssssddddd外放ddddd");
                        }
                    } else {
                        LogUtils.e("aasdasdasf", "sssssssssssddddd耳机输出ddddd");

                    }
                }
            });
            //设置广播优先级
            IntentFilter mediaFilter = new IntentFilter();
            mediaFilter.addAction(Intent.ACTION_MEDIA_BUTTON);//媒体
            mediaFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            mediaFilter.addAction(Intent.ACTION_MEDIA_BUTTON);//媒体
            mediaFilter.addAction(Intent.ACTION_HEADSET_PLUG);
            mediaFilter.setPriority(Integer.MAX_VALUE);
            LogUtils.e("aasdasdasf", "广播被注册");
            this.registerReceiver(mediaButtonReceiver, mediaFilter);

            MediaButtonReceiver.register(this);
            MediaButtonReceiver.registerAudioManager(this);

            LogUtils.e("aasdasdasf", "广播被注册2");
        }

        return super.startService(service);
    }

    @Override
    public void onDestroy() {

        // Pairs with the registerReceiver and registerAudioManager calls made in onCreate.
        this.unregisterReceiver(mediaButtonReceiver);
        MediaButtonReceiver.unregisterAudioManager(this);
        try {
            LogUtils.e("aasdasdasf", "关闭");
            // Passing false leaves the current notification posted after the service leaves the
            // foreground.
            stopForeground(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private ServiceHelp mHelper = new ServiceHelp();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding clients receive a ServiceHelp whose getMainService hands back this instance
        // directly, which works only for clients in the same process.
        return mHelper;
    }

    public class ServiceHelp extends Binder {
        public BtLisService getMainService() {
            return BtLisService.this;
        }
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
        super.onStartCommand(intent, flags, startId);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Any exception from posting the foreground notification is swallowed, so the
                // start command still returns normally.
                setForegroundService(getApplicationContext());
            }
        } catch (Exception e) {
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 前台服务
     */
    public void setForegroundService(Context mContext) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Tapping the notification opens the app's launch activity. SINGLE_TOP reuses that
                // activity if it is already on top.
                Intent nfIntent = getPackageManager()
                        .getLaunchIntentForPackage(getPackageName());
                nfIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls update one
                // PendingIntent rather than add new ones.
                PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0,
                        nfIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                String app_name=getString(R.string.app_name);
                NotificationChannel channel = new NotificationChannel("foreground_service_notification_id",
                        app_name, NotificationManager.IMPORTANCE_DEFAULT);

                channel.setDescription("进入对讲房间");
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "foreground_service_notification_id");
                // The sound is set to null both here and in the chain below, so posting the
                // notification plays nothing.
                builder.setSound(null);
                int appIcon = GlobalViewModel.INSTANCE.getAppIcon();
                builder.setContentTitle(app_name)
                        .setContentText("进入对讲房间")
                        .setContentIntent(pendingIntent)
                        .setSmallIcon(appIcon)
                        .setAutoCancel(true)
                        .setSound(null)
                        .setPriority(Notification.PRIORITY_LOW)
                        .setOngoing(true);
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(channel);
                //设置隐藏通知的操作
                int FOREGROUND_POST_ID = 100836;
                // This replaces the id 1 notification from onCreate as the service's foreground
                // notification.
                startForeground(FOREGROUND_POST_ID, builder.build());

                // The check is strictly greater than O. On API 26 the notification stays; on 27
                // and above it is removed after 3000 ms and the service leaves the foreground
                // state.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                    // Handler() binds to the calling thread's Looper. Service callbacks run on the
                    // main thread, so the removal is posted there.
                    Handler handler=new Handler();
                    handler.postDelayed(()->{
                        try {
                            //3秒后移除前台服务通知
                            stopForeground(true);
                        } catch (Exception e) {
                        }
                    },3000);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        // Returning null from onGetRoot refuses connections from media browser clients.
        return null;
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowser.MediaItem>> result) {

    }
}
