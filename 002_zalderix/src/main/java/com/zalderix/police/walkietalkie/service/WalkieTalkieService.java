/*
 * Runs the push-to-talk session in the background: it keeps a foreground notification, turns UI
 * and headset events into UDP control messages, and keeps position sharing going while in a room.
 * Requests arrive as Message codes on serviceHandler, reachable through the static getHandler()
 * once onStartCommand has run. Each case builds a UdpTurnMsg whose A field carries an action code
 * and hands it to audioRecordClient, then posts to WalkieMainActivity.mainHandler or the
 * floating-window handler so they can refresh. State shared with other classes lives in public
 * static flags and strings, such as isshearloco, allinroom, ISSPEAK and newLAT/newLON. Location
 * fixes flow from the location client through MyLocationListener into sendLocData, which encrypts
 * each fix and passes it to MyDataBackUtil.
 */
package com.zalderix.police.walkietalkie.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.Ringtone;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.LogUtils;
import com.zalderix.databack.Producer;
import com.zalderix.police.App;
import com.zalderix.police.R;
import com.zalderix.police.Utils.CoordinateUtil;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.demon.service.MyDataBackUtil;
import com.zalderix.police.demon.utils.PhoneUtils;
import com.zalderix.police.okhttp.LogUtil;
import com.zalderix.police.walkietalkie.audio.AudioRecordClient;
import com.zalderix.police.walkietalkie.bean.DjRoomInfos;
import com.zalderix.police.walkietalkie.bean.DjShearLocoInfo;
import com.zalderix.police.walkietalkie.floatinwindow.widgets.VoiceFloatingservices;
import com.zalderix.police.walkietalkie.page.WalkieMainActivity;
import com.zalderix.walkietalkie.base.audio.bean.UdpTurnMsg;
import com.zalderix.police.walkietalkie.receiver.NetWorkStateReceiver;
import com.zalderix.police.walkietalkie.receiver.NotificationBroadcastReceiver;
import com.zalderix.police.walkietalkie.utils.MMKVUtil;
import com.zalderix.police.walkietalkie.utils.PlaySound;
import com.zalderix.police.walkietalkie.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Started service whose work runs on serviceHandler, so the switch cases never run at the same
 * time; the static fields are its link to activities and the floating window.
 */
public class WalkieTalkieService extends Service {
    public static final String ACTION = "com.longli.client.service.WalkieTalkieService";
    /**
     * Message codes for serviceHandler.
     */
    public static final int openNotice = 1;
    public static final int speakVoice = 2;
    public static final int stopVoice = 3;
    public static final int registered = 4;
    public static final int switchChannel = 5;
    public static final int testConnect = 6;
    public static final int receivekeepAlive = 7;
    public static final int upMic = 10;
    public static final int outtime = 15;
    public static final int getRoomPetName = 11;
    public static final int destoryroom = 9;
    public static final int kickout = 8;
    public static final int linebluetooth = 12;
    public static final int linebluetoothspeak = 13;
    public static final int outchangeroom = 14;
    public static final int checklocoalive = 20;
    public static final int inappheart = 16;
    /**
     * Set only in onStartCommand, so getHandler() returns null until the service has been started
     * at least once.
     */
    private static Handler hand;
    /**
     * Last accepted fix as JSON, written by MyLocationListener when the longitude and latitude
     * checks pass; closeshearloco does not reset it.
     */
    public static String newlocostrig = "";
    public static String newLAT = "";
    public static String newLON = "";
    public static String newADDRESS = "";
    public static final int serverstopVoice = 19;
    public static final int closeshearloco = 18;
    public static final int openshearloco = 17;
    /**
     * True while position sharing is switched on; checklocoalive uses it to rebuild and restart a
     * stopped location client.
     */
    public static boolean isshearloco = false;
    /**
     * Set true when linebluetoothspeak accepts the mic and false in stopVoice, so linebluetooth
     * can toggle between releasing and requesting the mic.
     */
    public static boolean isInRoom = false;
    /**
     * Updated by MyPhoneStateListener: true while the phone rings or a call is active, false once
     * it is idle.
     */
    public static boolean isCalling = false;
    /**
     * Public copy of inroom, updated every time inroom changes.
     */
    public static boolean allinroom = false;
    /**
     * True from speakVoice until stopVoice.
     */
    public static boolean ISSPEAK;
    /**
     * Notification id and "type" extra, cut from System.currentTimeMillis() to an int, so only the
     * low 32 bits survive; for example 5,000,000,000 ms becomes 705,032,704.
     */
    public static int type;

    private AudioManager audioManager;
    private Ringtone mRingtone;
    private Vibrator mVibrator;

    private double latitude, longitude;
    private String mCurrentLocation;
    private TelephonyManager telephonyManager;
    private MyPhoneStateListener myPhoneStateListener;
    private InnerOutCallReceiver mInnerOutCallReceiver;
    /**
     * Set by registered and switchChannel and cleared by outchangeroom; linebluetooth does nothing
     * and checklocoalive does not start location while it is false.
     */
    private boolean inroom = false;
    private String groupId = "groupId";
    private CharSequence groupName = "Group1";
    private String groupId2 = "groupId2";
    private CharSequence groupName2 = "Group2";
    private String chatChannelId2 = "chatChannelId2";
    private String adChannelId2 = "adChannelId2";
    private String chatChannelId = "chatChannelId";
    private String chatChannelName = "聊天通知";
    private String chatChannelDesc = "这是一个聊天通知，建议您置于开启状态";
    private String adChannelId = "adChannelId";
    private String adChannelName = "通知";
    private String adChannelDesc = "这是一个通知";
    /**
     * Low importance is used for both channels, so their notifications make no sound and do not
     * pop up.
     */
    private int adChannelImportance = NotificationManager.IMPORTANCE_LOW;
    private NotificationManager mNotificationManager;
    private LocationClient mLocationClient;
    private String bd09ll = "bd09ll";//默认百度坐标
    private MyLocationListener myLocationListener;
    private App appData;
    private DjRoomInfos roominfo;
    private AudioRecordClient audioRecordClient;
    /**
     * Created lazily by initdataback the first time sendLocData has a valid fix to upload.
     */
    private MyDataBackUtil dataBackUtils;
    private PlaySound soundPool;

    /**
     * Vibrates for 200 ms; does nothing when no vibrator has been set.
     */
    protected void notifyVibrator() {
        if (mVibrator != null)
            mVibrator.vibrate(200);
    }

    /**
     * Builds a new PlaySound on every onStartCommand; its playUp, playDown and playError cues are
     * used by the mic cases.
     */
    private void initSoundPool() {
        soundPool = new PlaySound();
        soundPool.initSoundPool(this);

    }

    protected void notifyRing() {
        if (mRingtone != null) {
            mRingtone.play();
        }
    }

    /**
     * Lets other classes post message codes to this service; callers must check for null, because
     * the value exists only after onStartCommand.
     */
    public static Handler getHandler() {
        return hand;
    }

    /**
     * Relies on onCreate having already built audioRecordClient; it resets the audio thread, stops
     * UDP sending, rebuilds the voice setup and moves the service to the foreground through
     * notification().
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.e("", "===============================onStartCommand");
        hand = serviceHandler;
        appData = (App) getApplicationContext();
        mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing before initVoice means a restart of an already running service begins with a
        // fresh audio thread.
        audioRecordClient.clearThread();
        App.outSendUDP.setSend(false);
        audioRecordClient.initVoice(appData);
        createGroup();
        notification();
        initSoundPool();
        // START_REDELIVER_INTENT asks the system to restart the service and deliver the last
        // intent again if the process is killed.
        return START_REDELIVER_INTENT;
    }

    /**
     * Created as a field with the no-argument Handler constructor, so it uses the looper of the
     * thread that builds the service, which is the main thread.
     */
    public Handler serviceHandler = new Handler(){
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Restarts sharing only when it is switched on but the client is missing or
                // stopped; the client is rebuilt even when not in a room but is only started while
                // inroom is true.
                case checklocoalive:
                    try {
                        if (isshearloco&&(mLocationClient == null || !mLocationClient.isStarted())){
                            initLocation(closeshearloco);
                            if (inroom)
                            mLocationClient.start();
                            Log.e("asdadwangyanan","33333333333333333333333");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                // Ends the local recording when the server stops the talker: it cancels the
                // pending 60-second timeout, sends code "1006" for this device and channel, and
                // tells the main screen with code 14.
                case serverstopVoice:
                    try {
                            serviceHandler.removeMessages(outtime);
                            LogUtils.e("serverstopVoice", "serverstopVoice");
                            audioRecordClient.recorderEnd();
                            UdpTurnMsg UdpTurnMsg = new UdpTurnMsg();
                            UdpTurnMsg.setA("1006");
                            UdpTurnMsg.setDeviceID(appData.getImei());
                            UdpTurnMsg.setChannel(appData.getChannel());
                            audioRecordClient.sendMsg(UdpTurnMsg);
                            WalkieMainActivity.mainHandler.sendEmptyMessage(14);
                            // The floating window gets code 3 only after 400 ms; without the null
                            // check the post would throw when no floating window is running.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (VoiceFloatingservices.getHandler() != null)
                                        VoiceFloatingservices.getHandler().sendEmptyMessage(3);
                                }
                            }, 400);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                // The old client is stopped and its listener removed before initLocation makes a
                // new one, so two clients never report fixes at the same time.
                case openshearloco:
                    Log.e("asdadwangyanan","11111111111111111111111111");
                    try {
                        isshearloco = true;
                        if (mLocationClient != null) {
                            mLocationClient.stop();
                            mLocationClient.unRegisterLocationListener(myLocationListener);
                        }
                        initLocation(closeshearloco);
                        mLocationClient.start();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                // Only newLAT and newLON are cleared; the client is stopped, not released, so
                // checklocoalive or openshearloco can start a new one later.
                case closeshearloco:
                    Log.e("asdadwangyanan","2222222222222222222222222");
                    try {
                        isshearloco = false;
                        newLAT = "";
                        newLON = "";
                        if (mLocationClient!=null){
                            mLocationClient.stop();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case outchangeroom: {
                    //更换房间
                    appData.setChannel("2147483647");
                    UdpTurnMsg UdpTurnMsg3 = new UdpTurnMsg();
                    String outchangeroomid = msg.getData().getString("roomid");
                    // Code "1011" carries the target room id from the "roomid" extra; a message
                    // without that extra sends a null channel.
                    UdpTurnMsg3.setA("1011");
                    UdpTurnMsg3.setChannel(outchangeroomid);
                    UdpTurnMsg3.setPetname(appData.getPetname());
                    UdpTurnMsg3.setDeviceID(MMKVUtil.get("userPhone",""));
                    audioRecordClient.sendMsg(UdpTurnMsg3);
                    DjRoomInfos roomInfos11 = appData.getRoomInfos();
                    // Code "1005" sends the current room's name, other name and owner data but
                    // sets both roomid and channel to the out-of-room value; getRoomInfos() must
                    // not return null here.
                    UdpTurnMsg UdpTurnMsg = new UdpTurnMsg();
                    UdpTurnMsg.setA("1005");
                    UdpTurnMsg.setRoomname(roomInfos11.getName());
                    UdpTurnMsg.setRoomid("2147483647");
                    UdpTurnMsg.setRoomothid(roomInfos11.getAnothername());
                    UdpTurnMsg.setOwner(roomInfos11.getOwner());
                    UdpTurnMsg.setOwnerid(roomInfos11.getOwnerid());
                    UdpTurnMsg.setPetname(appData.getPetname());
                    UdpTurnMsg.setChannel("2147483647");
                    UdpTurnMsg.setDeviceID(MMKVUtil.get("userPhone",""));
                    audioRecordClient.sendMsg(UdpTurnMsg);
                    // Both messages are handed to audioRecordClient before clearThread is called,
                    // and keepAlive is set true after they are sent.
                    appData.keepAlive = true;
                    audioRecordClient.clearThread();
                    inroom = false;
                    allinroom = inroom;
                    isshearloco = false;
                    // isshearloco is already false here; the queued closeshearloco then clears the
                    // stored coordinates, and the client is also stopped right away below.
                    serviceHandler.sendEmptyMessage(closeshearloco);
                    if (mLocationClient!=null){
                        try {
                            mLocationClient.stop();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    break;
                }
                case kickout:
                    //踢出
                    Bundle stopbundleser = msg.getData();
                    // Code "1007" targets the device id in the "kickid" extra on the current
                    // channel.
                    String kickid = stopbundleser.getString("kickid");
                    UdpTurnMsg udpTurnMsg2 = new UdpTurnMsg();
                    udpTurnMsg2.setA("1007");
                    udpTurnMsg2.setChannel(appData.getChannel());
                    udpTurnMsg2.setDeviceID(kickid);
                    audioRecordClient.sendMsg(udpTurnMsg2);
                    break;
                case destoryroom:
                    Bundle destoryroom = msg.getData();
                    // Code "1008" sends the id from the "destoryroomid" extra as the device id on
                    // the current channel.
                    String destoryroomid = destoryroom.getString("destoryroomid");
                    UdpTurnMsg UdpTurnMsgdes = new UdpTurnMsg();
                    UdpTurnMsgdes.setA("1008");
                    UdpTurnMsgdes.setChannel(appData.getChannel());
                    UdpTurnMsgdes.setDeviceID(destoryroomid);
                    audioRecordClient.sendMsg(UdpTurnMsgdes);
                    break;
                case inappheart:
                    Bundle inapproomidlist = msg.getData();
                    LogUtils.e("fragmentdjheart", "inappheart");
                    // Code "2000" puts the whole "roomidlist" string into the channel field and
                    // uses the stored user phone as the device id.
                    String roomidlist = inapproomidlist.getString("roomidlist");
                    LogUtils.e("fragmentdjheart", "inappheartroomidlist:" + roomidlist);
                    //发送UDP 2000，附带房间列表
                    UdpTurnMsg disconnected = new UdpTurnMsg();
                    disconnected.setA("2000");
                    disconnected.setChannel(roomidlist);
                    disconnected.setDeviceID(MMKVUtil.get("userPhone",""));
                    audioRecordClient.sendMsg(disconnected);
                    break;
                case openNotice:
                    //非离线登录时显示通知
                    Boolean offlineLogin = Sputils.get("offlineLogin", true);
                    if (!offlineLogin) {
                        notification();
                    }
                    break;
                // Starts recording and updates the floating window (code 1) and the main screen
                // (code 26) before the talk timeout is scheduled.
                case speakVoice:
                    if (VoiceFloatingservices.getHandler() != null)
                        VoiceFloatingservices.getHandler().sendEmptyMessage(1);
                    audioRecordClient.recorderStar();
                    ISSPEAK = true;
                    WalkieMainActivity.mainHandler.sendEmptyMessage(26);
                    // Unless free mic is on, a turn lasts at most 60000 ms (60 s); removing first
                    // keeps only one pending timeout, so speaking again restarts the full 60 s.
                    if (!appData.isFreeMic()) {
                        serviceHandler.removeMessages(outtime);
                        serviceHandler.sendEmptyMessageDelayed(outtime, 60000);
                        LogUtils.e("speakVoice", "stopVoice");
                    }
                    break;
                // The timeout plays the release sound and then goes through stopVoice, so a
                // timed-out turn is ended the same way as a manual release.
                case outtime:
                    LogUtils.e("outtime", "stopVoice");
                    if (getHandler() != null) {
                        soundPool.playUp();
                        getHandler().sendEmptyMessage(stopVoice);
                    }
                    break;
                // Cancels any pending timeout, ends recording and sends code "1006" for this
                // device and channel; the main screen always gets code 14, even when a step in the
                // try block throws.
                case stopVoice:
                    try {
                        isInRoom = false;
                        //松麦
                        serviceHandler.removeMessages(outtime);

                            LogUtils.e("stopVoice", "stopVoice");
                            audioRecordClient.recorderEnd();
                            ISSPEAK = false;
                            UdpTurnMsg UdpTurnMsg = new UdpTurnMsg();
                            UdpTurnMsg.setA("1006");
                            UdpTurnMsg.setDeviceID(appData.getImei());
                            UdpTurnMsg.setChannel(appData.getChannel());
                            audioRecordClient.sendMsg(UdpTurnMsg);


                        // Same 400 ms delayed floating-window update (code 3) as in
                        // serverstopVoice.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (VoiceFloatingservices.getHandler() != null)
                                    VoiceFloatingservices.getHandler().sendEmptyMessage(3);
                            }
                        }, 400);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    WalkieMainActivity.mainHandler.sendEmptyMessage(14);
                    break;
                case registered:
                    // Returns before anything is sent and leaves inroom unchanged when no channel
                    // is set yet.
                    if (appData.getChannel() == null) {
                        return;
                    }
                    String ids = MMKVUtil.get("userPhone","");
                    UdpTurnMsg UdpTurnMsgreg = new UdpTurnMsg();
                    UdpTurnMsgreg.setA("1001");
                    UdpTurnMsgreg.setDeviceID(ids);
                    UdpTurnMsgreg.setChannel(appData.getChannel());
                    UdpTurnMsgreg.setPetname(appData.getPetname());
                    // The app's version name goes in the account field of the "1001" message, so
                    // the server receives the client version with each registration.
                    UdpTurnMsgreg.setAccount(""+ Utils.getVersionName(getApplicationContext()));
                    audioRecordClient.sendMsg(UdpTurnMsgreg);
                    inroom = true;
                    allinroom = inroom;
                    break;
                case switchChannel:
                    UdpTurnMsg UdpTurnMsgsl = new UdpTurnMsg();
                    UdpTurnMsgsl.setA("1002");
                    // Uses the channel stored under "channel" in shared preferences, not
                    // appData.getChannel(), and marks the service as in a room as soon as "1002"
                    // is handed off.
                    UdpTurnMsgsl
                            .setChannel(appData.getSharedPreferences("channel"));
                    UdpTurnMsgsl.setDeviceID(MMKVUtil.get("userPhone",""));
                    UdpTurnMsgsl.setPetname(appData.getPetname());
                    audioRecordClient.sendMsg(UdpTurnMsgsl);
                    inroom = true;
                    allinroom = inroom;
                    break;
                // A reply clears keepAlive, which testConnect reads as a live link; in the
                // out-of-room channel the flag stays as it is.
                case receivekeepAlive:
                    if (!"2147483647".equals(appData.getChannel())) {
                        appData.keepAlive = false;
                    }
                    break;
                // If keepAlive has been cleared by a reply, only the main screen is told (code
                // 10); if it is still true and the service is in a room channel, the link is
                // rebuilt.
                case testConnect:
                    if (!appData.keepAlive) {
                        try {
                            if (WalkieMainActivity.mainHandler != null) {
                                WalkieMainActivity.mainHandler.sendEmptyMessage(10);
                            }
                        }catch (Exception e){e.printStackTrace();}
                    } else {
                        // In the out-of-room channel a missing reply is expected, so no reconnect
                        // is tried.
                        if ("2147483647".equals(appData.getChannel())) {
                            break;
                        }
                        try {
                            LogUtils.e("", "****************未收到回复");
                            if (WalkieMainActivity.mainHandler != null) {
                                // The reconnect only happens while the main activity's handler
                                // exists: it restarts the audio thread, registers again, and
                                // switches channel 20 ms later so that "1001" is queued before
                                // "1002".
                                audioRecordClient.clearThread();
                                audioRecordClient.startThread();
                                serviceHandler.sendEmptyMessage(registered);
                                serviceHandler.sendEmptyMessageDelayed(switchChannel, 20);
                            }
                        }catch (Exception e){e.printStackTrace();}
                    }
                    break;
                // Code "1000" only asks for the mic; the answer is expected to come back as
                // linebluetoothspeak, which starts speakVoice.
                case upMic:
                    LogUtils.e("Walkietalkieupmic", "upMic");
                    // 申请上麦
                    UdpTurnMsg UdpTurnMsgupmic = new UdpTurnMsg();
                    UdpTurnMsgupmic.setA("1000");
                    UdpTurnMsgupmic.setChannel(appData.getChannel());
                    UdpTurnMsgupmic.setDeviceID(appData.getImei());
                    audioRecordClient.sendMsg(UdpTurnMsgupmic);
                    break;
                // Headset button toggle: when isInRoom is set it plays the release sound and stops
                // talking, otherwise it asks for the mic; outside a room nothing happens.
                case linebluetooth:
                    if (!inroom) {
                        return;
                    }
                    try {

                        // getHandler() is null before onStartCommand; the try block catches the
                        // resulting exception so the handler keeps running.
                        if (isInRoom) {
                            serviceHandler.removeMessages(outtime);
                            LogUtils.e("linebluetooth  蓝牙控制-", getHandler() + "");
                            soundPool.playUp();
                            getHandler().sendEmptyMessage(WalkieTalkieService.stopVoice);
                        } else {
                            getHandler().sendEmptyMessage(upMic);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            // Handles the mic request answer; a missing "msg" extra throws and is caught, so
            // nothing happens.
            case linebluetoothspeak:
                try {
                    Bundle bui = msg.getData();
                    String reason = bui.getString("msg");
                    // Any answer containing "no" is treated as still waiting in the mic queue: it
                    // plays the error sound and shows a toast; any other answer grants the mic and
                    // starts speaking.
                    if (reason.contains("no")) {
                        //排麦中
                        soundPool.playError();
                        ToastUtil.showCenterShortsingleToast("排麦中，请稍后");
                    } else
                    {
                        isInRoom = true;
                        soundPool.playDown();
                        WalkieTalkieService.getHandler().sendEmptyMessage(speakVoice);
                    }
                }catch (Exception e){e.printStackTrace();}
                break;
        }
    }
    };

    /**
     * Builds the single AudioRecordClient and registers the network and call receivers once for
     * the service's life; onStartCommand resets the same client on each start.
     */
    @Override
    public void onCreate() {
        LogUtils.e("", "===============================onCreate");
        appData = (App) getApplicationContext();
        mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Must run before any onStartCommand or handler case, since they all use audioRecordClient
        // without a null check.
        audioRecordClient = new AudioRecordClient();
        audioRecordClient.initVoice(appData);
        netWorkStateReceiver();
        initCallReceiver();
    }
    /**
     * Kept so onDestroy can unregister the receiver that netWorkStateReceiver() registers.
     */
    private NetWorkStateReceiver netWorkStateReceiver;
    // android 8.0起必须创建通知渠道
    // createNotificationChannel
    // @param channelId
    // @param channelName 应用自己设定的名字
    // @param importance  通知优先级
    // @param description 通知管道描述（通知设置中自己的应用里面可以看到）
    //
    public void createNotificationChannel(String channelId, String channelName, int importance, String description, String groupId) {
        // On API 26 and above the method does nothing when a channel with this id exists, so
        // changes made below only reach devices that have not created the channel yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mNotificationManager.getNotificationChannel(channelId) != null) {  //如果存在渠道就不需要新建了
                return;
            }
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.enableLights(true);//是否开启指示灯
            notificationChannel.enableVibration(false);//是否震动
            notificationChannel.setVibrationPattern(new long[]{0});
            notificationChannel.setLightColor(Color.RED);
            // 设置锁屏上此频道通知的可见性
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            // 是否在桌面icon右上角展示小圆点
            notificationChannel.setShowBadge(true);
            notificationChannel.setBypassDnd(true);
            // 设置震动。
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400});
            notificationChannel.setDescription(description);
            notificationChannel.setGroup(groupId);
            notificationChannel.setSound(null, null);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Creates both channel groups and puts adChannelId2 in the first group; notification() later
     * puts chatChannelId in the second, so both groups must exist before it runs.
     */
    public void createGroup() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannelGroup(new NotificationChannelGroup(groupId, groupName));
            mNotificationManager.createNotificationChannelGroup(new NotificationChannelGroup(groupId2, groupName2));
            createNotificationChannel(adChannelId2, adChannelName, adChannelImportance, adChannelDesc, groupId);
        }
    }

    /**
     * Deleting the first group also removes the adChannelId2 channel placed in it.
     */
    public void delNotificationGroup(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.deleteNotificationChannelGroup(groupId);
        }
    }

    /**
     * Listens for Wi-Fi state, network state and connectivity broadcasts; the receiver stays
     * registered until onDestroy.
     */
    private void netWorkStateReceiver() {
        netWorkStateReceiver = new NetWorkStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(netWorkStateReceiver, intentFilter);
    }


    /**
     * Undoes what onCreate and the location cases set up: the foreground notification, both
     * receivers, the location client and the call-state listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        if (null != mInnerOutCallReceiver)
            unregisterReceiver(mInnerOutCallReceiver);
        if (null != netWorkStateReceiver)
            unregisterReceiver(netWorkStateReceiver);
        if (mLocationClient != null && myLocationListener != null) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(myLocationListener);
        }
        if (telephonyManager != null && myPhoneStateListener != null) {
            telephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * Returning null means the service cannot be bound; other code talks to it only through
     * startService and getHandler().
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Each call makes a new id from the clock, marks appData.isNotice, makes sure the chat channel
     * exists and, on API 26 and above, puts the service in the foreground with that notification.
     */
    public void notification() {
        LogUtils.e("asdadwafdaf", "notification");
        type = (int) System.currentTimeMillis();
        appData.isNotice = true;

        createNotificationChannel(chatChannelId, chatChannelName, adChannelImportance, chatChannelDesc, groupId2);
            // Below API 26 no notification is built and startForeground is not called.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent intent = new Intent(this, NotificationBroadcastReceiver.class);
                intent.setAction("notification_clicked");
                intent.putExtra("type", type);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Both PendingIntents use request code 0, but their actions differ, so neither
                // replaces the other; FLAG_CANCEL_CURRENT cancels the intent from the previous
                // call with the same action.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Intent intent4 = new Intent(this, NotificationBroadcastReceiver.class);
                intent4.setAction("notification_cancelled");
                intent4.putExtra("type", type);
                // The delete intent lets NotificationBroadcastReceiver learn of a swipe-away, with
                // the same "type" id as the click intent.
                PendingIntent pendingIntent2 = PendingIntent.getBroadcast(this, 0, intent4, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                Notification.Builder notification = new Notification.Builder(this, chatChannelId)
                        .setSmallIcon(R.mipmap.ic_launcher)//设置图标
                        .setContentTitle(getResources().getString(R.string.walkie_talkie))//标题
                        .setContentText(getResources().getString(R.string.receiving_voic))//内容
                        .setBadgeIconType(Notification.BADGE_ICON_SMALL)
                        .setNumber(1)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setDeleteIntent(pendingIntent2);
                Notification notification2 = notification.build();
                // startForeground and notify use the same id, so the notification is posted under
                // the id just generated; a later call posts under a new id.
                startForeground(type, notification2);
                mNotificationManager.notify(type, notification2);
            }
    }

    /**
     * Builds a new client on each call without starting it; the callers start it. The int argument
     * is only passed on to MyLocationListener.
     */
    private void initLocation(int isshearloco) {
        LocationClient.setAgreePrivacy(true);
        try {
            LocationClient.setAgreePrivacy(true);
            // Replaces mLocationClient without stopping the old one; openshearloco stops and
            // unregisters the old client before calling this.
            mLocationClient = new LocationClient(getApplicationContext());
            LocationClientOption locationOption = new LocationClientOption();
            locationOption.setOpenGps(true);//打开gps
            locationOption.setCoorType(bd09ll);
            locationOption.setCoorType(bd09ll); //设置坐标类型
            // Requests a fix every 15000 ms (15 s), with address and location description, so each
            // callback can fill the address fields used by sendLocData.
            locationOption.setScanSpan(15000);//设置发起定位请求的间隔
            locationOption.setIsNeedAddress(true);//获取地址(汉字)
            locationOption.setIsNeedLocationDescribe(true);//获取地址的描述
            locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mLocationClient.setLocOption(locationOption);
            myLocationListener = new MyLocationListener(isshearloco);
            mLocationClient.registerLocationListener(myLocationListener);//注册监听函数
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the "upLoadGps" JSON array from MMKV and makes one Producer per entry, keyed by its
     * "topic"; a second entry with the same topic replaces the first.
     */
    private void initdataback() {
        dataBackUtils = new MyDataBackUtil(getApplicationContext(), "djlococj.db");
        dataBackUtils.map = new ArrayMap<>();
        // Only reached from sendLocData, whose caller checks that "upLoadGps" is not empty before
        // calling.
        com.alibaba.fastjson.JSONArray producerConfigs = JSON.parseArray(MMKVUtil.get("upLoadGps", ""));
        for (Object entry : producerConfigs) {
            JSONObject config = JSON.parseObject(String.valueOf(entry));
            Producer producer = new Producer(config.getString("topic"), config.getString("ip"), config.getString("port"), false);
            dataBackUtils.map.put(config.getString("topic"), producer);
        }
        if (dataBackUtils != null) {
            dataBackUtils.sendOfflineData();
        }
    }

    /**
     * Builds a sharing record from the stored room info, the user fields in MMKV and the fix,
     * checks it, encrypts its JSON and sends it; any failed check returns without sending.
     */
    private void sendLocData(BDLocation location) {
        try {
            // App.ROOMINFOSTRING is parsed again on every fix, so a room change is picked up on
            // the next fix without further calls.
            roominfo = JSON.parseObject(App.ROOMINFOSTRING, DjRoomInfos.class);
        }catch (Exception e){
            LogUtils.d("sendlocodata","房间信息解析失败跳过本次上传");
            e.printStackTrace();
            return;
        }
        if (roominfo == null) {
            LogUtils.d("sendlocodata","if房间信息解析失败跳过本次上传");
            return;
        }
        DjShearLocoInfo djShearLocoInfo = new DjShearLocoInfo();
        djShearLocoInfo.setPhone(MMKVUtil.get("userPhone",""));
        djShearLocoInfo.setUsername(MMKVUtil.get("petname",""));
        djShearLocoInfo.setRoomid(roominfo.getId());
        djShearLocoInfo.setRoomName(roominfo.getName());
        djShearLocoInfo.setDepartment(MMKVUtil.get("department",""));
        //百度坐标转火星坐标再转84
        double[] doubles = CoordinateUtil.bd09togcj02(location.getLongitude(), location.getLatitude());
        double[] doubles1 = CoordinateUtil.gcj02towgs84(doubles[0], doubles[1]);
        djShearLocoInfo.setLat(doubles1[1]);
        djShearLocoInfo.setLon(doubles1[0]);
        djShearLocoInfo.setProvince(location.getAddress().province);
        djShearLocoInfo.setCity(location.getAddress().city);
        djShearLocoInfo.setCounty(location.getAddress().district);
        djShearLocoInfo.setStreet(TextUtils.isEmpty(location.getAddress().street) ? location.getAddress().town : location.getAddress().street);
        // String concatenation turns missing parts into the text "null": a null address plus a
        // null description gives "nullnull", which the address check below rejects.
        djShearLocoInfo.setAddress(location.getAddress().address + location.getLocationDescribe());
        djShearLocoInfo.setTime(TextUtils.isEmpty(location.getTime()) ? PhoneUtils.formatutc(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") : location.getTime());
        if (TextUtils.isEmpty(djShearLocoInfo.getUsername())) {
            LogUtil.e("sendlocodata", "getUsername错误");
            return;
        }
        // A phone stored as the text "null" or "nullnull" is rejected as well as null or empty.
        if (djShearLocoInfo.getPhone() == null || "".equals(djShearLocoInfo.getPhone()) || "null".equals(djShearLocoInfo.getPhone()) || "nullnull".equals(djShearLocoInfo.getPhone())) {
            LogUtil.e("sendlocodata", "getPhone错误");
            return;
        }
        if (djShearLocoInfo.getRoomid() == null || "".equals(djShearLocoInfo.getRoomid())) {
            LogUtil.e("sendlocodata", "roomid错误");
            return;
        }
        // Any converted coordinate below 1 is rejected, so fixes with zero or negative latitude or
        // longitude are never sent.
        if (djShearLocoInfo.getLat() < 1 || djShearLocoInfo.getLon() < 1) {
            LogUtil.e("sendlocodata", "定位坐标错误");
            return;
        }
        if (djShearLocoInfo.getAddress() == null || "null".equals(djShearLocoInfo.getAddress()) || "nullnull".equals(djShearLocoInfo.getAddress())) {
            LogUtil.e("sendlocodata", "address地址错误");
            return;
        }
        String jsonStrings = JSON.toJSONString(djShearLocoInfo);
        Log.e("sendlocodata", jsonStrings);
        //加密数据
        List<String> strings = Utils.djlocoEncode(this,jsonStrings);
        String encrypted = strings.get(0);
        String key = strings.get(1);
        Map<Object, Object> hashMap = new HashMap(2);
        hashMap.put("data", encrypted);
        hashMap.put("key", key);
        String body = JSON.toJSONString(hashMap);
        // Upload setup is deferred until the first fix that passes every check.
        if (dataBackUtils == null) {
            initdataback();
        }
        dataBackUtils.sendDjData(body);
    }

    /**
     * Receives each fix from the client: it always refreshes latitude, longitude and
     * mCurrentLocation, and only updates the shared statics and uploads when the coordinates pass
     * the check.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        private int zoom;

        public MyLocationListener(int zoom) {
            this.zoom = zoom;
        }
        /****
         * 接收定位回调，打印并上报定位数据
         *
         * @param location
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored, so the fields keep their previous values.
            if (location == null) {
                return;
            }
            float f = location.getDirection();    //获取手机方向，【0~360°】,手机上面正面朝北为0°
            latitude = location.getLatitude();    //获取纬度信息
            longitude = location.getLongitude();    //获取经度信息
            com.zalderix.police.okhttp.LogUtil.e("Location定位", "walkiemainserviceloco: -direction-" + f + "-latitude-" + latitude + "-longitude-" + longitude + "---time:" +location.getTime());

            String province = location.getProvince();//得到省信息
            String city = location.getCity();//城市
            String district = location.getDistrict();
            String street =location.getStreet();
            // The location client may return the text "null"; each part is turned into an empty
            // string so mCurrentLocation never contains "null".
            if (province==null||province.equals("")||province.equals("null")){
                province="";
            }
            if (city==null||city.equals("")||city.equals("null")){
                city="";
            }
            if (district==null||district.equals("")||district.equals("null")){
                district="";
            }
            if (street==null||street.equals("")||street.equals("null")){
                street="";
            }
            mCurrentLocation =province+city+district+street;
            LogUtils.iTag("定位",""+mCurrentLocation);
            //判定是否发送上报
            if (location.getLongitude() > 1 && !String.valueOf(location.getLongitude()).contains("-")&& location.getLatitude() > 1) {
                newlocostrig = JSON.toJSONString(location);
                newLAT = location.getLatitude() + "";
                newLON = location.getLongitude() + "";
                // Upload happens only after the shared statics are updated, and only when
                // "upLoadGps" config exists in MMKV.
                newADDRESS = location.getAddress().address + location.getLocationDescribe();
                if (!TextUtils.isEmpty(MMKVUtil.get("upLoadGps",""))) {
                    sendLocData(location);
                }
            }
        }

    }

    /**
     * Subscribes to call-state changes and registers a receiver for outgoing-call broadcasts;
     * onDestroy removes both.
     */
    private void initCallReceiver() {
        if (audioManager == null)
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        myPhoneStateListener = new MyPhoneStateListener();
        telephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        mInnerOutCallReceiver = new InnerOutCallReceiver();
        // NEW_OUTGOING_CALL is an ordered broadcast whose result data holds the dialled number.
        IntentFilter intentFilter = new IntentFilter("android.intent.action.NEW_OUTGOING_CALL");
        registerReceiver(mInnerOutCallReceiver, intentFilter);
    }

    /**
     * Mutes the music stream during a ringing or active call and unmutes it when the phone goes
     * idle, setting isCalling to match.
     */
    class MyPhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            //当电话状态发生变化时 的操作
            super.onCallStateChanged(state, incomingNumber);
            // Nothing changes, including isCalling, when no AudioManager was obtained.
            if (audioManager != null) {
                switch (state) {
                    //如果当前处于挂断状态。进行恢复操作
                    case TelephonyManager.CALL_STATE_IDLE:
                        isCalling = false;
                        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                        int i = audioManager
                                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        LogUtils.e("calltag最大音量", "" + i);
                        // Back to 60% of the maximum, cut down to an int: a maximum of 15 gives
                        // (int)(9.0) = 9, so the previous volume is not restored.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (i * 0.6), 0);
                        LogUtils.e("calltag", "挂断");
                        break;
                    // 响铃
                    case TelephonyManager.CALL_STATE_RINGING:
                        isCalling = true;
                        LogUtils.e("calltag", "响铃:" + incomingNumber);
                        //当前如果是电话铃声 则关闭声音操作
                        audioManager
                                .setStreamMute(AudioManager.STREAM_MUSIC, true);
                        break;
                    // 接听
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        isCalling = true;
                        audioManager
                                .setStreamMute(AudioManager.STREAM_MUSIC, true);
                        LogUtils.e("calltag", "接听");
                        break;
                }
            }
        }
    }

    /**
     * Only logs the outgoing number; it does not change any service state.
     */
    class InnerOutCallReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Read through getResultData, so the value reflects any change an earlier receiver
            // made to the ordered broadcast.
            String pNumber = getResultData();
            LogUtils.e("calltag",pNumber);
        }
    }
}
