/*
 * Drives the push-to-talk room screen. It parses the current room's info, shows who is speaking,
 * the member count and a talk timer, and relays the user's touches to WalkieTalkieService by
 * sending numbered messages to the service's static handler. Replies come back through the static
 * mainHandler, which is the same object as handler, and its what-codes update the views on the
 * main thread. A HandlerThread-backed worker reschedules itself to refresh the volume icon and
 * member count every 3 seconds. A map view shows other members' shared locations as markers that
 * glide to new positions, each on its own background thread. Leaving goes through stopAndFinish,
 * stopAndback or outstopAndFinish; each stops speaking, cancels the notification, closes the
 * floating window and sends message 14 with the room id before finishing.
 */
package com.zalderix.police.walkietalkie.page;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.App;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.poplayouts.PopupLayout;
import com.zalderix.police.okhttp.LogUtil;
import com.zalderix.police.walkietalkie.WalkieBaseActivity;
import com.zalderix.police.walkietalkie.adapter.SensitiveMapsPopListAdapter;
import com.zalderix.police.walkietalkie.audio.PublicParameter;
import com.zalderix.police.walkietalkie.bean.DjRoomInfos;
import com.zalderix.police.walkietalkie.bean.WalkiePopItemBean;
import com.zalderix.police.walkietalkie.floatinwindow.widgets.VoiceFloatingservices;
import com.zalderix.police.walkietalkie.okHttputil.NetRecive;
import com.zalderix.police.walkietalkie.okHttputil.NetUtils;
import com.zalderix.police.walkietalkie.service.WalkieTalkieService;
import com.zalderix.police.walkietalkie.utils.CopyLinkTextHelper;
import com.zalderix.police.walkietalkie.utils.MMKVUtil;
import com.zalderix.police.walkietalkie.utils.PlaySound;
import com.zalderix.police.walkietalkie.utils.StringUtil;
import com.zalderix.police.walkietalkie.utils.ToastUtil;
import com.zalderix.police.walkietalkie.view.DrawLineView;
import com.xuexiang.xui.utils.ViewUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import com.xuexiang.xui.widget.toast.XToast;
import com.xuexiang.xutil.common.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zhangphil.iosdialog.widget.AlertDialog;
import zhangphil.iosdialog.widget.DJServerVoiceDialog;
import zhangphil.iosdialog.widget.SettingRoomDialog;

/**
 * Implements SensorEventListener so orientation readings can rotate the own-location arrow on the
 * map; the activity registers itself as listener in initMapSetting and unregisters in onDestroy.
 */
public class WalkieMainActivity extends WalkieBaseActivity implements SensorEventListener {
    /**
     * Assigned in onCreate and set back to null in onDestroy, so getInstance returns null before
     * creation and after destruction.
     */
    private static WalkieMainActivity singleton;

    int screen_w = 0;
    /**
     * Set false in onCreate and true by the showChannel message; the 20-second check posted in
     * inithandler treats a value still false as a failed join.
     */
    public static boolean joinin;
    /**
     * True when the stored userPhone equals App.OWNERID. It is computed once per onCreate and
     * decides whether the room password is shown and which type the settings dialog gets.
     */
    public static boolean ISMYROOM;
    public static String freeMic = "";
    /**
     * What-codes for messages sent to handler (also exposed as mainHandler); other components send
     * these to update this screen, and codes without a case in handleMessage are ignored.
     */
    public static final int showDeviceCode = 1;
    public static final int showChannel = 2;
    public static final int recordVolume = 3;
    public static final int registered = 4;
    public static final int playVolume = 5;
    public static final int showSize = 6;
    public static final int noConnect = 7;
    public static final int speakMan = 8;
    public static final int clearMan = 9;
    public static final int Connect = 10;
    public static final int dropTheMIC = 11;
    public static final int bekickout = 12;
    public static final int bedestoryroom = 13;
    public static final int cleaState = 14;
    public static final int GetTheMic = 15;
    public static final int audio_cont = 16;
    public static final int setClean = 17;
    public static final int showPetName = 18;
    public static final int dimissDiogle = 19;
    /**
     * Also passed as the request code of the location permission request in verifyLocoPermissions.
     */
    public static final int GET_LOCO_AUDIO = 19;
    public static final int showshearloco = 20;
    public static final int openservervoice = 21;
    public static final int closeservervoice = 22;
    public static final int resetstatetitle = 23;
    public static final int makemarkml = 24;
    public static final int downMic = 25;
    public static final int addTimeNum = 26;

    private ImageView gifimg;
    private PowerManager.WakeLock wl;
    private LinearLayout roomStatelayout, shearlocolayout, shearlayout, leavelayout, personlistlayout;
    private ImageView shearlocoimg, shearimg, leaveimg, personlistimg;
    private TextView speakingman, roomId, roomState, bottompeoplenum;
    private Button speakButton;
    private View audio_container;
    private LinearLayout close_audiolayout;
    private ImageView close_audio;
    private AlertDialog alertDialog;
    private LinearLayout roominfolayout;
    private ImageView upOrDown;
    private TextView roominfocreattime;
    private TextView fjmm, fjmmn, roominfotype;
    private TextView timetips;
    private ImageView mic_head, roomtypeimg;
    private AudioManager audioManager;
    private LoadingDialog mLoadingDialog;
    private NotificationManager mNotificationManager;
    private LatLng poiLatLng;
    /**
     * Created without a Looper argument, so it binds to the thread that constructs the activity,
     * the main thread, and every case below may touch views directly. onCreate publishes it as
     * mainHandler so the service and other classes can reach this screen.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case showDeviceCode:
                    if (WalkieTalkieService.getHandler() != null) {
                        // Forwarded straight to the service as message 5; nothing on screen
                        // changes here.
                        WalkieTalkieService.getHandler().sendEmptyMessage(5);
                    }
                    break;
                case playVolume:
                    // Redraws the playback meter from the static playVolumeSize. The speaker name
                    // and state change only when appData names a current speaker; the state shows
                    // listening only when the user is not pressing (checkTalk false) and the
                    // service's isInRoom flag is false, otherwise it shows speaking.
                    playView.invalidate(playVolumeSize);
                    if (!TextUtils.isEmpty(appData.getSpeakMan())) {
                        //显示发言人头像
                        mic_head.setVisibility(View.VISIBLE);
                        speakingman.setText(appData.getSpeakMan());
                        if (!checkTalk && !WalkieTalkieService.isInRoom) {
                            setRoomState(2);
                        } else {
                            roomState.setText("讲话/");
                        }
                    }
                    break;
                case showChannel:
                    // Marks the join as done so the 20-second timeout in inithandler does nothing,
                    // then closes the loading dialog opened in onCreate. The isFinishing check
                    // skips dismissing on a closing window, and any exception is only printed.
                    joinin = true;
                    try {
                        if (!WalkieMainActivity.this.isFinishing() && mLoadingDialog != null && mLoadingDialog.isShowing()) {
                            mLoadingDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case showSize:
                    // The count arrives as a string under key csize; it is stored in appData first
                    // and both counters are filled from that stored value.
                    String csize = msg.getData().getString("csize");
                    appData.setCsize(csize);
                    roomNum.setText(appData.getCsize());
                    bottompeoplenum.setText(appData.getCsize());
                    break;
                case speakMan:
                    // Drops any pending resetstatetitle message; the rest of this case only logs
                    // the speaker fields read from the bundle.
                    handler.removeMessages(resetstatetitle);
                    Bundle data = msg.getData();
                    String speak = data.getString("speak");
                    String keyid = data.getString("speakid");

                    String speakldjh = data.getString("speakldjh");

                    Log.e("speakMan", "key:" + speak + "  keyid:" + keyid + " keyldjh:" + speakldjh + "  userphone:" + MMKVUtil.get("userPhone", "") + " appData.isFreeMic()：" + appData.isFreeMic());
                    break;
                case downMic:
                    // Forced off the mic: speaking stops, the talk area is disabled, and a fresh
                    // main-thread Handler re-enables it 10000 ms (10 seconds) later, matching the
                    // warning shown.
                    stopspeak();
                    audio_container.setPressed(false);
                    audio_container.setEnabled(false);
                    XToast.warning(WalkieMainActivity.this, "您已被强制下麦，10秒内不得上麦！", Toast.LENGTH_LONG).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            audio_container.setEnabled(true);
                        }
                    }, 10000);
                    if (!checkTalk && !WalkieTalkieService.isInRoom) {
                        roomState.setText("空闲/");
                        setinitVoice();
                    }

                    break;
                case addTimeNum:
                    // setRoomState(1) starts the chronometer only if firstspeaktime is still true,
                    // so repeated addTimeNum messages in one session keep the running timer; the
                    // push button and both side indicators are then shown.
                    setRoomState(1);
                    findViewById(R.id.push_btn).setSelected(true);
                    findViewById(R.id.leftside).setVisibility(View.VISIBLE);
                    findViewById(R.id.rightside).setVisibility(View.VISIBLE);

                    break;
                case showshearloco:
                    try {
                        // The location JSON arrives under key LOCOBD and sets the own-location dot
                        // right away; makeMarker then redraws other members 1000 ms later on the
                        // main thread.
                        String LOCOBD = msg.getData().getString("LOCOBD");
                        setshearloco(LOCOBD);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                makeMarker();
                            }
                        }, 1000);

                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("showshearlocoException", e.getMessage());
                    }
                    break;
                case makemarkml:
                    // After a 500 ms delay the markers are redrawn and then message 20 is sent to
                    // the service.
                    try {
                        LogUtil.e("makemarkml", "makemarkml");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                makeMarker();
                                WalkieTalkieService.getHandler().sendEmptyMessage(20);
                            }
                        }, 500);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("showshearlocoException", e.getMessage());
                    }
                    break;
                case bedestoryroom:
                    try {
                        // Message 3 goes to the service first, then a non-cancelable dialog
                        // appears whose only button runs stopAndFinish, so the user can only close
                        // it by leaving the room.
                        WalkieTalkieService.getHandler().sendEmptyMessage(3);
                        alertDialog = new AlertDialog(WalkieMainActivity.this).builder();
                        alertDialog.setTitle("温馨提示").setMsg("本房间已被解散！请退出本房间。").setCancelable(false).setPositiveButton("退出", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                stopAndFinish();
                            }
                        }).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case bekickout:
                    // This case already runs on the main thread, so runOnUiThread executes the
                    // toast and stopAndFinish immediately.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Xtoastutils.info("您已被请出房间!");
                            stopAndFinish();
                        }
                    });
                    break;
                case registered:
                    if (WalkieTalkieService.getHandler() != null) {
                        WalkieTalkieService.getHandler().sendEmptyMessage(4);
                    }
                    break;
                case clearMan:
                    // The idle text and meter reset are skipped while the user holds the talk area
                    // or the service reports isInRoom; the speaker name and avatar are cleared in
                    // every case.
                    if (!checkTalk && !WalkieTalkieService.isInRoom) {
                        roomState.setText("空闲/");
                        setinitVoice();
                    }
                    speakingman.setText("");
                    mic_head.setVisibility(View.INVISIBLE);
                    break;
                case cleaState:
                    // Resets the talk display. The chronometer reset waits 150 ms on a new
                    // main-thread Handler, and firstspeaktime becomes true so the next
                    // setRoomState(1) restarts the timer from zero.
                    audio_container.setPressed(false);
                    findViewById(R.id.push_btn).setSelected(false);
                    findViewById(R.id.leftside).setVisibility(View.INVISIBLE);
                    findViewById(R.id.rightside).setVisibility(View.INVISIBLE);
                    if (!checkTalk && !WalkieTalkieService.isInRoom) {
                        roomState.setText("空闲/");
                        setinitVoice();
                    }

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            firstspeaktime = true;
                            chronometer.stop();
                            chronometer.setBase(SystemClock.elapsedRealtime());
                            roomTime.setText("");
                        }
                    }, 150);
                    break;
                case GetTheMic:
                    Bundle bundle = msg.getData();
                    String msgstring = bundle.getString("msg");
                    LogUtils.e("GetTheMic", "***********key3**********" + msgstring);
                    // A reply containing "no" means the mic request was queued: a toast and the
                    // error tone follow. Otherwise, if the user has already released (checkTalk
                    // false) only playUp sounds; if still holding, playDown sounds and message 2
                    // goes to the service.
                    if (msgstring.contains("no")) {
                        ToastUtil.showCenterShortsingleToast("排麦中，请稍后");
                        soundPool.playError();
                    } else {
                        if (!checkTalk) {
                            soundPool.playUp();
                        } else {
                            soundPool.playDown();
                            WalkieTalkieService.getHandler().sendEmptyMessage(2);
                        }
                    }
                    break;
                case setClean:
                    LogUtils.e("setClean", "****setClean***");
                    speakingman.setText("");
                    if (!checkTalk && !WalkieTalkieService.isInRoom) {
                        roomState.setText("空闲/");
                        setinitVoice();
                    }
                    mic_head.setVisibility(View.INVISIBLE);
                    // Resetting firstspeaktime lets the next speaking session restart the
                    // chronometer from zero.
                    firstspeaktime = true;
                    break;
                case showPetName:
                    String petName = msg.getData().getString("PetName");
                    Log.e("-ssssssssss-", petName);
                    // PetName carries a JSON array of members; its length becomes the count in
                    // both counters even when no list popup is open. The popup list is reloaded,
                    // and after 500 ms the loading GIF is replaced by the fading-in data layout,
                    // only when the array is non-empty and the adapter exists.
                    popItemBeans = JSONObject.parseArray(petName, WalkiePopItemBean.class);
                    String s = String.valueOf(popItemBeans.size());
                    appData.setCsize(s);
                    roomNum.setText(s);
                    bottompeoplenum.setText(s);
                    if (popItemBeans != null && popItemBeans.size() > 0 && sensitiveMapsPopListAdapter != null) {
                        LogUtils.e("NetUtils", "popItemBeanssize:" + popItemBeans.size());
                        sensitiveMapsPopListAdapter.reload(popItemBeans);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (datalayout != null && gifimg != null) {
                                    gifimg.setVisibility(View.GONE);
                                    ViewUtils.fadeIn(datalayout, 500, null);
                                }
                            }
                        }, 500);
                    }
                    break;
                // Value 7 is the same as noConnect; it only reloads the popup list from the
                // current popItemBeans when the adapter exists.
                case 7:
                    if (sensitiveMapsPopListAdapter != null) {
                        sensitiveMapsPopListAdapter.reload(popItemBeans);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private DrawLineView recordView, playView;
    private RelativeLayout record_rel, play_rel;
    private Chronometer chronometer;
    /**
     * Filled by verifyLocoPermissions each time that method runs.
     */
    public static LocationManager lm;

    /**
     * Static alias of handler, assigned in onCreate; onDestroy does not reset it.
     */
    public static Handler mainHandler;
    /**
     * Base context assigned in onCreate and set to null in onDestroy.
     */
    public static Context mContext;
    private TextView roomNum, roomTime, roomStatename;
    private boolean isshowRoominfo = false;
    private DjRoomInfos roominfo;
    private DJServerVoiceDialog djServerVoiceDialog;

    private MapView shearlocoMapView;
    private BaiduMap mBaiduMap;
    private UiSettings mUiSettings;
    /**
     * Zoom level applied when setshearloco recenters the map on the first accepted fix.
     */
    private int zoom = 15;
    private static final int RESULT_CODE_STARTAUDIO = 1;
    private static final int REQUEST_COARSE_LOCATION = 0;
    /**
     * True from ACTION_DOWN on the talk area until UP, CANCEL or OUTSIDE, and reset by stopspeak;
     * several handler cases skip the idle display while it is true.
     */
    private boolean checkTalk = false;
    /**
     * Mirrors whether the music stream is audible; read from the stream volume in onResume and
     * every 3 seconds by the worker, and flipped by the mute button.
     */
    private boolean isaudio = true;
    /**
     * Looper thread behind handlerwork, started in inithandler and quit by the exit paths and
     * onDestroy. A Java thread can be started only once, so inithandler must run only once per
     * activity instance.
     */
    private final HandlerThread handlerThread1 = new HandlerThread("opus");
    private Handler handlerwork;

    /**
     * Set true by every exit path and by the join timeout; onPause then skips the notification and
     * floating-window steps and clears the floating flags instead.
     */
    private boolean mIsClose = false;
    private PlaySound soundPool;
    /**
     * Room members. Cleared when the member popup opens and replaced by showPetName; makeMarker
     * uses it to remove markers of members no longer listed.
     */
    public List<WalkiePopItemBean> popItemBeans = new ArrayList<>();
    private PopupLayout popupLayout;
    private SensitiveMapsPopListAdapter sensitiveMapsPopListAdapter;
    /**
     * Guards setspeakMantime so the chronometer base is set only once per speaking session;
     * setClean and cleaState set it back to true.
     */
    private boolean firstspeaktime = true;

    public static WalkieMainActivity getInstance() {
        return singleton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.walkie_activity_main);
        // EventBus throws when the same subscriber registers twice, so registration happens only
        // if not already registered; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        joinin = false;
        isFirstLoc = true;
        // Owner status is taken from the stored phone compared with App.OWNERID, so it reflects
        // the values present at creation time.
        ISMYROOM = MMKVUtil.get("userPhone", "").equals(App.OWNERID);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, getPackageName());
        // Dim-screen wake lock with a timeout of 5 × 60 × 60 × 1000 = 18,000,000 ms (5 hours);
        // onDestroy releases it earlier if still held.
        wl.acquire(5 * 60 * 60 * 1000L);
        TextView title_text = (TextView) findViewById(R.id.title_text);
        // Long-pressing the title acts like the back button.
        title_text.setOnLongClickListener(v -> {
            onBackPressed();
            return true;
        });
        // The loading dialog stays up until showChannel closes it, the network check in onResume
        // fails, or the 20-second join timeout fires.
        mLoadingDialog = WidgetUtils.getLoadingDialog(this).setLoadingIcon(getResources().getDrawable(R.mipmap.ic_launcher)).setIconScale(0.4f)
                .setLoadingSpeed(8);
        try {
            mLoadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Static references for other classes; onDestroy clears singleton and mContext but leaves
        // mainHandler pointing at this handler.
        singleton = this;
        WalkieMainActivity.mContext = getBaseContext();
        mainHandler = handler;
        DisplayMetrics dm = new DisplayMetrics();
        // 获取屏幕信息
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The speak button becomes a square a third of the screen width wide; e.g. a 1080 px wide
        // screen gives 1080 / 3 = 360 px per side.
        screen_w = dm.widthPixels;
        PublicParameter.screen_w = dm.widthPixels;
        int screen_h = dm.heightPixels;
        float density = dm.density;
        int densityDpi = dm.densityDpi;
        appData.getScreenInfo().setScreen_w(screen_w);
        appData.getScreenInfo().setScreen_h(screen_h);
        appData.getScreenInfo().setDensity(density);
        appData.getScreenInfo().setDensityDpi(densityDpi);
        speakButton = (Button) findViewById(R.id.speakButton);
        speakButton.getLayoutParams().height = screen_w / 3;
        speakButton.getLayoutParams().width = screen_w / 3;
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // Order matters: initView must find the views before initListen wires them and setroominfo
        // fills them, and inithandler then starts the join timeout and the worker loop.
        soundPool = new PlaySound();
        soundPool.initSoundPool(this);
        initView();
        initListen();

        try {
            setroominfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

        inithandler();

    }

    /**
     * Parses App.ROOMINFOSTRING into roominfo and copies it into appData and the room info panel;
     * it runs in onCreate and again in every onResume. A parse failure shows a toast and leaves
     * through stopAndFinish, while roominfo keeps whatever it held before.
     */
    private void setroominfo() {
        try {
            LogUtils.d("ROOMINFOSTRING", App.ROOMINFOSTRING);
            roominfo = JSON.parseObject(App.ROOMINFOSTRING, DjRoomInfos.class);
        } catch (Exception e) {
            ToastUtil.showCenterShortsingleToast("房间信息初始化失败请重新进入。");
            stopAndFinish();
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.title_text)).setText(App.ROOMNAME);

        if (roominfo != null) {
            String type = roominfo.getId();
            appData.setChannel(type);
            appData.setRoomInfos(roominfo);
            // The password is shown only to the owner of a room whose type is not "1", that is, a
            // non-public room.
            if (!("1").equals(roominfo.getType()) && ISMYROOM) {
                fjmmn.setVisibility(View.VISIBLE);
                fjmm.setVisibility(View.VISIBLE);
                fjmm.setText(appData.getPs());
            } else {
                fjmmn.setVisibility(View.GONE);
                fjmm.setVisibility(View.GONE);
            }
            // roomId is first set to the room id and then overwritten a few lines below with the
            // room's other name, so the panel ends up showing getAnothername.
            if (!StringUtil.checkNull(type)) {
                appData.setChannel(type);
                appData.saveSharedPreferences("channel", type);
                roomId.setText(type);
            }
            roominfocreattime.setText(roominfo.getCreatetime());
            roomId.setText(roominfo.getAnothername());
            // createtime must be a decimal epoch-millisecond string; a non-numeric value makes
            // Long.valueOf throw NumberFormatException.
            roominfocreattime.setText("频道由" + roominfo.getOwner() + "在" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.valueOf(roominfo.getCreatetime()))) + "创建");
            if ("1".equals(roominfo.getType())) {
                roominfotype.setText("公开房间");
                roomtypeimg.setImageResource(R.drawable.lockfalse);
            } else {
                roominfotype.setText("私密房间");
                roomtypeimg.setImageResource(R.drawable.lockture);
            }
        } else {
            ToastUtil.showCenterShortsingleToast("房间信息初始化失败请重新进入。");
            stopAndFinish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen clears HasBeenOpenedFlag and marks the session alive before the
        // service is started.
        HasBeenOpenedFlag = false;
        appData.keepAlive = true;
        LogUtils.d("walkiemainactivitylife", "onResume");
        startService();

        // Removes all markers and empties the shared-location JSON so markers are rebuilt from the
        // next update; also closes any open server-voice dialog and the floating window.
        try {
            mBaiduMap.removeOverLays(mMarkerList);
            mMarkerList.clear();

            NetUtils.ROOMLOCOSHEARSTRING = "";
            if (djServerVoiceDialog != null) {
                djServerVoiceDialog.dimiss();
                djServerVoiceDialog = null;
            }
            dismissFloatingView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        getIntent();

        setroominfo();

        // Restores the pressed look and speaking state when the service still reports ISSPEAK from
        // before the pause.
        if (WalkieTalkieService.ISSPEAK) {
            setRoomState(1);
            audio_container.setPressed(true);
        } else {
            audio_container.setPressed(false);
        }

        try {
            // 1500 ms after resuming, keepAlive is set again and message 6 goes to the service.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    appData.keepAlive = true;
                    WalkieTalkieService.getHandler().sendEmptyMessage(6);
                }
            }, 1500);
        } catch (Exception e) {
            LogUtils.e("walkiemainactivity", e.getMessage());
            e.printStackTrace();
        }
        // A music stream volume of exactly 0 counts as muted and selects the muted icon; any other
        // level counts as audible.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            isaudio = false;
            close_audio.setImageResource(R.drawable.closeysq_true);
        } else {
            isaudio = true;
            close_audio.setImageResource(R.drawable.closeysq);
        }
        dismissFloatingView();
        try {
            if (popupLayout != null) {
                popupLayout.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The empty branch is the connected case; only a failed network check shows an error and
        // closes the loading dialog, since showChannel may never arrive.
        if (NetWorkUtils.isky(this) && NetWorkUtils.getapntype(this) != 0) {

        } else {
            XToast.error(this, "网络不可用,请检查网络设置！").show();
            if (mLoadingDialog.isShowing()) {
                LogUtils.e("aaaaaaaaaasdad", "mLoadingDiaLogUtils.dismiss()-----1");
                mLoadingDialog.dismiss();
            }
        }
    }


    private void initView() {
        LogUtils.e("setRoomState0001", "0001");
        // Permissions are requested before the views are looked up; the result is not awaited, so
        // setup continues either way.
        mayRequestRecord();

        shearlocoMapView = (MapView) findViewById(R.id.shearlocomap);
        leavelayout = (LinearLayout) findViewById(R.id.leavelayout);
        leaveimg = (ImageView) findViewById(R.id.leaveimg);
        personlistlayout = (LinearLayout) findViewById(R.id.personlistlayout);
        personlistimg = (ImageView) findViewById(R.id.personlistimg);
        shearlocolayout = (LinearLayout) findViewById(R.id.shearlocolayout);
        shearlocoimg = (ImageView) findViewById(R.id.shearlocoimg);
        shearlayout = (LinearLayout) findViewById(R.id.shearlayout);
        shearimg = (ImageView) findViewById(R.id.shearimg);
        speakingman = (TextView) findViewById(R.id.mc_id);
        speakButton = (Button) findViewById(R.id.speakButton);
        audio_container = findViewById(R.id.audio_container);

        record_rel = (RelativeLayout) findViewById(R.id.record_rel);
        play_rel = (RelativeLayout) findViewById(R.id.play_rel);
        // The two level meters are created in code with their own drawables and added to their
        // container layouts; the playback one is redrawn by the playVolume message.
        recordView = new DrawLineView(this, R.drawable.record_volume);
        record_rel.addView(recordView);
        playView = new DrawLineView(this, R.drawable.play_volume);
        play_rel.addView(playView);

        close_audiolayout = (LinearLayout) findViewById(R.id.close_audiolayout);
        close_audio = (ImageView) findViewById(R.id.close_audio);
        upOrDown = (ImageView) findViewById(R.id.upOrDown);
        roominfolayout = (LinearLayout) findViewById(R.id.roominfolayout);
        fjmmn = (TextView) findViewById(R.id.fjmmn);
        fjmm = (TextView) findViewById(R.id.fjmm);
        roominfocreattime = (TextView) findViewById(R.id.roominfocreatime);
        roominfotype = (TextView) findViewById(R.id.roominfotype);
        roomtypeimg = (ImageView) findViewById(R.id.roomtypeimg);
        roomStatelayout = (LinearLayout) findViewById(R.id.roomstatelayout);
        timetips = (TextView) findViewById(R.id.timetips);
        roomId = (TextView) findViewById(R.id.roomId);
        roomState = (TextView) findViewById(R.id.roomState);
        roomStatename = (TextView) findViewById(R.id.roomStatename);
        roomTime = (TextView) findViewById(R.id.roomTime);
        roomNum = (TextView) findViewById(R.id.roomNum);
        bottompeoplenum = (TextView) findViewById(R.id.bottompeoplenum);
        mic_head = (ImageView) findViewById(R.id.mic_head);

        chronometer = (Chronometer) findViewById(R.id.chronometerview);
        timetips.setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.title_text)).setText(App.ROOMNAME);
        findViewById(R.id.back_btn).setVisibility(View.VISIBLE);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // setRoomState(0) needs roomState, roomStatename, roomTime and the chronometer found
        // above, so it must follow the lookups.
        setRoomState(0);
        // 地图初始化部分
        initMapSetting();
    }

    private void initMapSetting() {
        // Privacy consent for the location client is set before the map is obtained.
        LocationClient.setAgreePrivacy(true);
        mBaiduMap = shearlocoMapView.getMap();
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //隐藏缩放控件
        shearlocoMapView.showZoomControls(false);
        //百度地图隐藏指南针
        mUiSettings = mBaiduMap.getUiSettings();
        mUiSettings.setCompassEnabled(false);
        //禁用地图的旋转手势操作。
        mUiSettings.setRotateGesturesEnabled(false);
        //定位模式设置
        MyLocationConfiguration mLocationConfiguration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null, Color.parseColor("#00000000"), Color.parseColor("#00000000")
        );
        // Normal location mode with the direction arrow enabled and fully transparent accuracy
        // fill and stroke colors, so only the arrow marks the own position.
        mBaiduMap.setMyLocationConfiguration(mLocationConfiguration);
        //获取传感器管理服务
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        //为系统的方向传感器注册监听器
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);
        //设置基站标注点击监听事件
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Marker clicks are only logged; returning true consumes the click so the map does
                // no default handling.
                LogUtil.e("基站marker点击", "===========+++++++++++++" + marker.getTitle());
                return true;
            }
        });
    }

    private void initListen() {
        // The headset receiver registered here is unregistered in onDestroy.
        registerHeadsetPlugReceiver();

        roomStatelayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap flips isshowRoominfo and swaps the info panel's visibility and arrow
                // icon together.
                if (isshowRoominfo) {
                    isshowRoominfo = false;
                    roominfolayout.setVisibility(View.GONE);
                    upOrDown.setBackgroundResource(R.mipmap.xiala);
                } else {
                    isshowRoominfo = true;
                    roominfolayout.setVisibility(View.VISIBLE);
                    upOrDown.setBackgroundResource(R.mipmap.shangla);
                }
            }
        });
        // The base set here is replaced when speaking starts in setspeakMantime.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Applies only when the room is not in free-mic mode. From 50 s elapsed a
                // countdown shows, and at 60 s the user is taken off the mic; e.g. 53,400 ms
                // elapsed gives 60 − 53,400 / 1000 = 60 − 53 = 7, shown as seven seconds left, and
                // at 60,000 ms the result is 0 and stopspeak runs.
                if (!appData.isFreeMic()) {
                    // 讲话满50秒开始倒计时，满60秒自动下麦
                    if ((SystemClock.elapsedRealtime() - chronometer.getBase()) >= 50000) {
                        long millies = 60 - ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
                        if (millies <= 0) {
                            LogUtils.e("talkTimecheck", "timeonFinished");
                            timetips.setText("");
                            timetips.setVisibility(View.INVISIBLE);
                            stopspeak();
                        } else {
                            timetips.setVisibility(View.VISIBLE);
                            timetips.setText(millies + "s后自动下麦！");
                        }
                    } else {
                        timetips.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        findViewById(R.id.settingroom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings dialog gets "1" for the owner and "0" otherwise, together with the
                // current channel.
                String type = ISMYROOM ? "1" : "0";
                final SettingRoomDialog dialog = new SettingRoomDialog(WalkieMainActivity.this).builder(type, appData.getChannel());
                dialog.jiesanqunliao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion needs a non-empty channel and a confirmation; it is then
                        // requested through EventBus, which onEventMainThread turns into delRoom.
                        if (appData.getChannel() != null && !"".equals(appData.getChannel()))
                            new AlertDialog(WalkieMainActivity.this).builder().setTitle("温馨提示").setMsg("是否要删除房间?").setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.destoryroom, 1));
                                    dialog.dimiss();
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dimiss();
                                }
                            }).show();
                        else ToastUtil.showCenterShortsingleToast("数据异常，请退出后重试！");
                    }
                });
                dialog.apply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Spaces are stripped before the emptiness check, so a reason of only
                        // spaces is rejected. After 600 ms the dialog's editText is cleared and an
                        // outstopAndFinish event is posted, so submitting a report also leaves the
                        // room.
                        String liyou = dialog.liyou.getText().toString().replaceAll(" ", "");
                        if ("".equals(liyou)) {
                            ToastUtil.showCenterShortsingleToast("举报理由不能为空！");
                            return;
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.editText.setText("");
                                ToastUtil.showCenterShortsingleToast("举报已提交，请耐心等待！");
                                EventBus.getDefault().post(new EventBusModel(EventBusConfig.outstopAndFinish, 1));
                                dialog.dimiss();
                            }
                        }, 600);
                    }
                });

                dialog.show();
            }
        });

        audio_container.setOnTouchListener(new View.OnTouchListener() {

            // lastAction lets each action be handled once in a row, so repeated events of the same
            // type are ignored; every event is still consumed by returning true.
            int lastAction = -111;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (lastAction != event.getAction()) {
                    LogUtils.e("setOnTouchListener", "onMediaButtonEventaction" + event.getAction());
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // If the service's isInRoom flag is set, a press stops speaking
                            // instead of starting, and checkTalk is not set.
                            if (WalkieTalkieService.isInRoom) {
                                stopspeak();
                                return true;
                            }
                            // checkTalk is set before the network check, so it stays true on a
                            // failed network check until the release resets it.
                            checkTalk = true;
                            // Needs a usable network with a nonzero APN type; then
                            // App.FROMACTIVITY is flagged and message 10 goes to the service.
                            // Otherwise an error toast and the error tone follow.
                            if (NetWorkUtils.isky(WalkieMainActivity.this) && NetWorkUtils.getapntype(WalkieMainActivity.this) != 0) {
                                App.FROMACTIVITY = true;
                                WalkieTalkieService.getHandler().sendEmptyMessage(10);
                                Log.e("sddddddddadsa", "MotionEvent.ACTION_DOWN");
                            } else {
                                XToast.error(WalkieMainActivity.this, "网络不可用,请检查网络设置！").show();
                                soundPool.playError();
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_OUTSIDE:
                            checkTalk = false;
                            // Release stops speaking only when PublicParameter.isMiOline is set;
                            // otherwise only checkTalk is cleared.
                            if (PublicParameter.isMiOline) {
                                stopspeak();
                            }
                            Log.e("sddddddddadsa", "MotionEvent.ACTION_UP");
                            break;
                    }
                    lastAction = event.getAction();
                }
                return true;
            }
        });

        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();

        close_audiolayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Flips the mute flag and icon, then applies it through setysq, which also
                // reroutes output to Bluetooth, wired headset or speaker.
                if (isaudio) {
                    isaudio = false;
                    close_audio.setImageResource(R.drawable.closeysq_true);
                } else {
                    isaudio = true;
                    close_audio.setImageResource(R.drawable.closeysq);
                }
                setysq(getApplication(), isaudio);
            }
        });

        // The member list opens on release (UP or CANCEL), not on press; OUTSIDE only clears the
        // highlight.
        personlistlayout.setOnTouchListener(new View.OnTouchListener() {
            int lastAction = -111;

            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                if (lastAction != event.getAction()) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            personlistimg.setSelected(true);
                            break;
                        case MotionEvent.ACTION_OUTSIDE:
                            personlistimg.setSelected(false);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            personlistimg.setSelected(false);
                            initpersonlistview();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            break;
                    }
                    lastAction = event.getAction();
                }
                return true;
            }
        });

        // 500 ms after setup the share icon and map visibility follow the service's isshearloco
        // flag, and its last location string, if not empty, positions the own-location dot.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (WalkieTalkieService.isshearloco) {
                    shearlocoimg.setImageResource(R.mipmap.locosheartrue);
                    shearlocoMapView.setVisibility(View.VISIBLE);
                    if (!"".equals(WalkieTalkieService.newlocostrig)) {
                        setshearloco(WalkieTalkieService.newlocostrig);
                    }
                } else {
                    shearlocoimg.setImageResource(R.mipmap.locoshearfalse);
                    shearlocoMapView.setVisibility(View.INVISIBLE);
                }
            }
        }, 500);
        shearlocolayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning sharing off sends message 18, hides the map, removes markers, empties
                // the shared JSON and sets isFirstLoc so the next fix recenters the map. Turning
                // it on first requires GPS and location permission, then sends message 17, loads
                // the last location after 500 ms and draws markers after 1000 ms.
                if (WalkieTalkieService.isshearloco) {
                    shearlocoimg.setImageResource(R.mipmap.locoshearfalse);
                    WalkieTalkieService.getHandler().sendEmptyMessage(18);
                    shearlocoMapView.setVisibility(View.INVISIBLE);
                    isFirstLoc = true;
                    try {
                        mBaiduMap.removeOverLays(mMarkerList);
                        mMarkerList.clear();
                        NetUtils.ROOMLOCOSHEARSTRING = "";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (!verifyLocoPermissions(WalkieMainActivity.this)) {
                        return;
                    }

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!"".equals(WalkieTalkieService.newlocostrig)) {
                                setshearloco(WalkieTalkieService.newlocostrig);
                            }
                        }
                    }, 500);
                    shearlocoimg.setImageResource(R.mipmap.locosheartrue);
                    WalkieTalkieService.getHandler().sendEmptyMessage(17);
                    shearlocoMapView.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            makeMarker();
                        }
                    }, 1000);
                }
            }
        });
        shearlayout.setOnTouchListener(new View.OnTouchListener() {
            int lastAction = -111;

            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                if (lastAction != event.getAction()) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            shearimg.setSelected(true);
                            break;
                        case MotionEvent.ACTION_OUTSIDE:
                            shearimg.setSelected(false);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            shearimg.setSelected(false);
                            // Copies the room's other name, the value shown in roomId, to the
                            // clipboard on release.
                            CopyLinkTextHelper.getInstance(WalkieMainActivity.this).CopyText(roominfo.getAnothername());
                            Toast.makeText(getApplicationContext(), "已将房间ID复制到剪切板。", Toast.LENGTH_SHORT).show();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            break;
                    }
                    lastAction = event.getAction();
                }
                return true;
            }
        });
        // Leaving always asks for confirmation; only the confirm button runs stopAndback.
        leavelayout.setOnTouchListener(new View.OnTouchListener() {
            int lastAction = -111;

            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                if (lastAction != event.getAction()) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            leaveimg.setSelected(true);
                            break;
                        case MotionEvent.ACTION_OUTSIDE:
                            leaveimg.setSelected(false);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            leaveimg.setSelected(false);

                            alertDialog = new AlertDialog(WalkieMainActivity.this).builder();
                            alertDialog.setTitle("温馨提示").setMsg("是否要退出房间?").setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    stopAndback();
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            break;
                    }
                    lastAction = event.getAction();
                }
                return true;
            }
        });

    }

    private void inithandler() {
        // 20秒内未进入房间则提示失败并退出
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked 20000 ms after setup. If showChannel never arrived, mIsClose is set, the
                // worker looper quits and the loading dialog closes. Unless NetUtils.floatisshow
                // is set, the floating service stops, message 14 with the room id goes to the
                // service and a non-cancelable dialog leads to stopAndback.
                if (!joinin) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            joinin = false;
                            try {
                                mIsClose = true;
                                try {
                                    if (handlerwork != null) {
                                        handlerwork.removeCallbacks(handlerThread1);
                                        handlerThread1.getLooper().quit();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                mLoadingDialog.dismiss();

                                if (!NetUtils.floatisshow) {
                                    VoiceFloatingservices.Companion.stopSelf();

                                    Message message = new Message();
                                    message.what = 14;
                                    HasBeenOpenedFlag = false;
                                    NotOpenFlag = false;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("roomid", appData.getChannel());
                                    message.setData(bundle);
                                    WalkieTalkieService.getHandler().sendMessage(message);
                                    alertDialog = new AlertDialog(WalkieMainActivity.this).builder();
                                    alertDialog.setTitle("温馨提示").setMsg("网络异常，进入房间失败！请退出本房间。").setCancelable(false)
                                            .setPositiveButton("退出", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    stopAndback();
                                                }
                                            }).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });

                }
            }
        }, 20000);

        try {
            // The worker starts here. Its first messages are 17 after 3 s and 100 after 2 s, and
            // each reschedules itself, 17 every 15 s and 100 every 3 s, until the looper quits or
            // onDestroy removes pending messages.
            handlerThread1.start();
            handlerwork = new Handler(handlerThread1.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Message 17 only logs and schedules the next one 15000 ms later.
                    if (msg.what == 17) {
                        LogUtils.e("heart", "heart心跳上传");
                        Message msg1 = Message.obtain();
                        msg1.what = 17;
                        handlerwork.sendMessageDelayed(msg1, 15000);
                    }
                    if (msg.what == 100) {
                        // The view refresh runs on the main thread and the next message 100 is
                        // scheduled from there, so each 3 s wait starts after a refresh; an
                        // exception in the refresh skips the reschedule and ends that loop.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    roomNum.setText(appData.getCsize());
                                    bottompeoplenum.setText(appData.getCsize());
                                    if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                                        isaudio = false;
                                        close_audio.setImageResource(R.drawable.closeysq_true);
                                    } else {
                                        isaudio = true;
                                        close_audio.setImageResource(R.drawable.closeysq);
                                    }

                                    Message msg1 = Message.obtain();
                                    msg1.what = 100;
                                    handlerwork.sendMessageDelayed(msg1, 3000);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            };
            Message msg1 = Message.obtain();
            msg1.what = 17;
            handlerwork.sendMessageDelayed(msg1, 3000);
            msg1 = Message.obtain();
            msg1.what = 100;
            handlerwork.sendMessageDelayed(msg1, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes output and applies the mute toggle. A connected Bluetooth headset gets the sound;
     * otherwise the mode is reset to MODE_NORMAL and the speakerphone is turned off for a wired
     * headset and on when none is plugged in.
     */
    public void setysq(Context context, boolean isaudio) {
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(AUDIO_SERVICE);
        }
        if (checkBlueTooth()) {
            LogUtils.e("aaaaaaaaaaaaa", " 蓝牙设备已连接，声音内放，从蓝牙设备输出");
            audioManager.setMicrophoneMute(false);
            //                    关闭扬声器
            audioManager.setSpeakerphoneOn(false);
        } else {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            if (audioManager.isWiredHeadsetOn()) {
                LogUtils.e("aaaaaaaaaaaaa2", "线耳机已连接，声音内放，从耳机输出");
                audioManager.setSpeakerphoneOn(false);
            } else {
                audioManager.setSpeakerphoneOn(true);
                LogUtils.e("aaaaaaaaaaaaa", "有线耳机未连接，声音外放");
            }
        }
        try {
            // On unmute the level saved at mute time is restored, except that a saved level of 2
            // or less is raised to 60% of the maximum; e.g. a maximum of 15 gives (int)(15 × 0.6)
            // = 9. On mute the current level is saved in the static currentVolume before the
            // stream is muted.
            if (isaudio) {
                int maxaudio = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                LogUtils.e("最大音量", maxaudio + "");


                if (currentVolume <= 2) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (maxaudio * 0.6), 0);
                } else {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                }
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            } else {
                currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                LogUtils.e("静音前音量", currentVolume + "");
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
            LogUtils.e("当前音量", audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so values outlive one activity instance; currentVolume starts at 0, so an unmute
     * with no earlier mute picks the 60% level.
     */
    public static int currentVolume, playVolumeSize, recordVolumeSize;

    /**
     * True only when an adapter exists, is enabled and reports the headset profile connected.
     */
    public static boolean isBluetoothHeadsetConnected() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled() && mBluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothHeadset.STATE_CONNECTED;
    }

    /**
     * Gives the same result as isBluetoothHeadsetConnected.
     */
    public static boolean checkBlueTooth() {
        boolean isBlueTooth = false;
        if (!isBluetoothHeadsetConnected()) {
            return isBlueTooth;
        } else {
            return !isBlueTooth;
        }
    }

    /**
     * Background location is included for releases before Android 11; verifyLocoPermissions leaves
     * it out from Android 11 on.
     */
    public static String[] PERMISSION_LOCO = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION};

    // 请求录音权限
    private void mayRequestRecord() {
        // Without microphone permission a batch of permissions is requested with request code 0.
        // Only when it is already granted is the battery-optimization exemption checked and, if
        // missing, requested.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECEIVE_BOOT_COMPLETED, Manifest.permission.REQUEST_INSTALL_PACKAGES, Manifest.permission.FOREGROUND_SERVICE}, 0);
        } else {
            boolean isIgnoring = isIgnoringBatteryOptimizations();
            LogUtils.e("", "*********是否在白名单boo：" + isIgnoring);
            if (!isIgnoring) {
                requestIgnoreBatteryOptimizations();
            }
        }
    }

    // 获取电池优化白名单状态
    private boolean isIgnoringBatteryOptimizations() {
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return isIgnoring;
    }

    // 申请电源加入白名单
    public void requestIgnoreBatteryOptimizations() {
        try {
            // Opens the system screen asking to exempt this package from battery optimization; a
            // failure to start it is only printed.
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.d("walkiemainactivitylife", "onPause");
        LogUtils.e("", "**********appData.isNotice:" + appData.isNotice);
        // Runs when isNotice is false and the activity is not closing: it cancels the service
        // notification with id WalkieTalkieService.type and 1500 ms later sends message 1 to the
        // service. isNotice is set true first and goes back to false only when the cancel
        // succeeds.
        if (!appData.isNotice && !mIsClose) {
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            appData.isNotice = true;
            LogUtils.e("", "**********WalkieTalkieService.getHandler():" + WalkieTalkieService.getHandler());
            if (WalkieTalkieService.getHandler() != null) {
                try {
                    LogUtils.e("NotificationManager", "cancel");
                    mNotificationManager.cancel(WalkieTalkieService.type);
                    appData.isNotice = false;
                } catch (Exception e) {
                    LogUtils.e("NotificationManager", "Exception");
                    e.printStackTrace();
                }
                WalkieTalkieService.getHandler().sendEmptyMessageDelayed(1, 1500);
            }
        }
        // 悬浮窗显示
        if (!mIsClose) {
            // From Android 6 the floating window needs overlay permission. With it the window
            // shows and NotOpenFlag is set unless back led here; without it HasBeenOpenedFlag
            // records that the window could not open. Closing paths clear both flags instead.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                LogUtils.d("walkiemainactivitylife", "float");
                if (Settings.canDrawOverlays(this)) {
                    LogUtils.d("walkiemainactivitylife", "floatif");
                    showFloatingView();
                    LogUtils.e("testbbbbb", "eeeeeeeeeee" + NotOpenFlag + "---" + ReturnButtonStatus);
                    if (!ReturnButtonStatus) {
                        NotOpenFlag = true;
                    }
                    LogUtils.e("asdaaaaaaa", "22222222");
                } else {
                    LogUtils.d("walkiemainactivitylife", "floatelse");
                    LogUtils.e("asdaaaaaaa", "111111111111111");
                    HasBeenOpenedFlag = true;
                }
            } else {
                showFloatingView();
            }
        } else {
            HasBeenOpenedFlag = false;
            NotOpenFlag = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the wake lock taken in onCreate.
        if (wl != null) {
            wl.release();
        }
        appData.saveSharedPreferences("channel", appData.getChannel());
        // The map, sensor and worker cleanup sits in a catch that ignores failures, so the looper
        // quit, EventBus unregister and endService still run afterwards.
        unregisterReceiver(headsetPlugReceiver);
        try {
            mSensorManager.unregisterListener(this);
            mBaiduMap.clear();

            shearlocoMapView.onDestroy();
            shearlocoMapView = null;

            singleton = null;
            WalkieMainActivity.mContext = null;
            handlerwork.removeCallbacksAndMessages(null);
        } catch (Exception e) {
        }
        handlerThread1.quit();
        EventBus.getDefault().unregister(this);
        endService();
    }

    @Override
    public void onBackPressed() {
        LogUtils.e("walkiemainactivitylife", "onBackPressedwalkiemainactivity");
        try {
            if (popupLayout != null) {
                popupLayout.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // With overlay permission back does not finish: it shows the floating window and
            // brings MainActivity to the front, setting ReturnButtonStatus so onPause leaves
            // NotOpenFlag alone. Without permission a dialog offers the settings screen or
            // leaving, but only when NetUtils.allowopenfloat is set; otherwise back does nothing.
            // Below Android 6 back leaves the room.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    showFloatingView();
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra("from", "result");
                    startActivity(intent);
                    ReturnButtonStatus = true;
                    LogUtils.e("testbbbbb", "1");
                } else if (NetUtils.allowopenfloat) {
                    alertDialog = new AlertDialog(this).builder();
                    alertDialog.setTitle("温馨提示").setMsg("为了您能有更好的使用体验，请开始悬浮窗权限").setPositiveButton("去开启", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
                            LogUtils.e("testbbbbb", "2");
                        }
                    }).setNegativeButton("取消并退出", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            stopAndback();
                        }
                    }).show();
                }
            } else {
                stopAndback();
                LogUtils.e("testbbbbb", "3");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Cleared in onStart and set by onBackPressed; onPause reads it in between.
     */
    public static boolean ReturnButtonStatus;


    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.d("walkiemainactivitylife", "onStart");
        LogUtils.e("", "***********onStart");
        ReturnButtonStatus = false;
    }

    private HeadSetPlugListenner headsetPlugReceiver;

    private void registerHeadsetPlugReceiver() {
        headsetPlugReceiver = new HeadSetPlugListenner();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.HEADSET_PLUG");
        registerReceiver(headsetPlugReceiver, filter);
    }

    /**
     * Maps the headset plug broadcast's state extra to the appData audio mode: 0 (unplugged) sets
     * mode 0 and 1 (plugged) sets mode 3. Any other or missing state is ignored, since the default
     * of 2 matches neither.
     */
    class HeadSetPlugListenner extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                if (intent.hasExtra("state")) {
                    if (intent.getIntExtra("state", 2) == 0) {
                        LogUtils.e("", "**耳机拔出状态");
                        appData.setAudioMode(0);
                    } else if (intent.getIntExtra("state", 2) == 1) {
                        LogUtils.e("", "**耳机插入状态");
                        appData.setAudioMode(3);
                    }
                }

            }
        }
    }

    /**
     * Static floating-window flags read outside this class; every exit path clears both.
     */
    public static boolean HasBeenOpenedFlag;
    public static boolean NotOpenFlag;

    /**
     * Local broadcast actions for the floating window service; showFloatingView and
     * dismissFloatingView send them only when the service reports it has started.
     */
    private static final String ACTION_SHOW_FLOATING = "action_show_floating";
    private static final String ACTION_DISMISS_FLOATING = "action_dismiss_floating";


    private void initpersonlistview() {
        // popItemBeans is cleared and handed to a new adapter each time the popup opens;
        // showPetName later replaces the list and reloads the adapter when GETROOMLIST answers.
        popItemBeans.clear();
        View view = View.inflate(this, R.layout.dj_bottom_menu_layout, null);
        RecyclerView notice_list_recycle = view.findViewById(R.id.notice_list_recycle);
        notice_list_recycle.setLayoutManager(new LinearLayoutManager(this));
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        defaultItemAnimator.setAddDuration(200);
        defaultItemAnimator.setRemoveDuration(400);
        notice_list_recycle.setItemAnimator(defaultItemAnimator);

        sensitiveMapsPopListAdapter = new SensitiveMapsPopListAdapter(this, popItemBeans, false, App.OWNERID, appData);
        sensitiveMapsPopListAdapter.setOnItemKickOutClickListener(new SensitiveMapsPopListAdapter.OnItemKickOutClickListener() {
            @Override
            public void onPositionclick(int position, WalkiePopItemBean item, String state) {
                // Fast repeated taps are refused before any kick dialog is built.
                if (NetUtils.isFastClick()) {
                    ToastUtil.showCenterShortsingleToast("请勿频繁点击");
                    return;
                }
                alertDialog = new AlertDialog(WalkieMainActivity.this).builder();
                alertDialog.setTitle("温馨提示").setMsg("确定踢出" + item.getP() + "?").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        kickUser(item.getD());
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
            }
        });
        sensitiveMapsPopListAdapter.setOnItemKickOutClickListener2(new SensitiveMapsPopListAdapter.OnItemKickOutClickListener2() {
            @Override
            public void onPositionclick(int position, WalkiePopItemBean item, String state) {
                // The free-mic request's result is ignored in both callbacks.
                NetUtils.postSetFreeMic(WalkieMainActivity.this, appData.getChannel(), item.getD(), new NetRecive() {
                    @Override
                    public void success(Object body) {

                    }

                    @Override
                    public void failed(String string) {

                    }
                });

            }
        });
        sensitiveMapsPopListAdapter.setOnItemKickOutClickListener3(new SensitiveMapsPopListAdapter.OnItemKickOutClickListener3() {
            @Override
            public void onPositionclick(int position, WalkiePopItemBean item, String state) {
                if (NetUtils.isFastClick()) {
                    ToastUtil.showCenterShortsingleToast("请勿频繁点击");
                    return;
                }
                // Forced mic-off is offered only when the displayed speaker text contains this
                // member's name.
                if (speakingman.getText().toString().contains(item.getP())) {
                    alertDialog = new AlertDialog(WalkieMainActivity.this).builder();
                    alertDialog.setTitle("温馨提示").setMsg("确定强制" + item.getP() + "下麦?").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dowmMic(item.getD());
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
                } else {
                    ToastUtil.showCenterShortsingleToast("当前用户不在麦上！");
                }
            }
        });
        notice_list_recycle.setAdapter(sensitiveMapsPopListAdapter);
        view.findViewById(R.id.hidpop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupLayout.dismiss();
            }
        });

        popupLayout = PopupLayout.init(this, view);
        popupLayout.setHeight(230, true);
        popupLayout.show();

        gifimg = (ImageView) view.findViewById(R.id.ivGif);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The loading GIF shows until showPetName hides it and fades in datalayout.
        Glide.with(this).load(R.drawable.loading).apply(options).into(gifimg);
        getpersonlist();

        // datalayout is assigned after the member request is sent; showPetName's delayed fade
        // checks it for null before use.
        datalayout = view.findViewById(R.id.datalayout);
    }

    private void getpersonlist() {
        NetUtils.GETROOMLIST(this, appData.getChannel());
    }


    /**
     * 关闭悬浮窗
     */
    public final void dismissFloatingView() {
        try {
            // The dismiss broadcast is sent only if the floating service reports it has started.
            if (VoiceFloatingservices.Companion.isStart()) {
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_DISMISS_FLOATING));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestart() {
        // The floating window and member popup are closed before the activity returns to the
        // foreground.
        dismissFloatingView();
        try {
            if (popupLayout != null) {
                popupLayout.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.d("walkiemainactivitylife", "onRestart");
        super.onRestart();

    }

    /**
     * 显示悬浮窗
     */
    private void showFloatingView() {
        try {

            // If the service is running and WalkieTalkieService.allinroom is set, a show broadcast
            // is enough; otherwise startService is called, which covers the not-yet-running case.
            if (VoiceFloatingservices.Companion.isStart() && WalkieTalkieService.allinroom) {
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_SHOW_FLOATING));
            } else {
                startService(new Intent(this, VoiceFloatingservices.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Leaves the room and finishes without opening another screen. Order: stop speaking, mark
     * closing, clear floating flags, cancel the notification, quit the worker looper, hide and
     * stop the floating window, send message 14 with the room id, reset App's owner and room name,
     * then finish.
     */
    private void stopAndFinish() {
        try {

            stopspeak();
            mIsClose = true;
            HasBeenOpenedFlag = false;
            NotOpenFlag = false;
            try {
                mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                try {
                    LogUtils.e("NotificationManager", "cancel");
                    mNotificationManager.cancel(WalkieTalkieService.type);
                    appData.isNotice = false;
                } catch (Exception e) {
                    LogUtils.e("NotificationManager", "Exception");
                    e.printStackTrace();
                }
                if (handlerwork != null) {
                    handlerwork.removeCallbacks(handlerThread1);
                    handlerThread1.getLooper().quit();
                }
                dismissFloatingView();
            } catch (Exception e) {
                e.printStackTrace();
            }
            VoiceFloatingservices.Companion.stopSelf();
            Message message = new Message();
            message.what = 14;
            Bundle bundle = new Bundle();
            bundle.putString("roomid", appData.getChannel());
            message.setData(bundle);
            WalkieTalkieService.getHandler().sendMessage(message);
            App.resetowneridroomname();
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same teardown as stopAndFinish, then MainActivity is brought to the front before finishing.
     * Here the floating flags are cleared after message 14, and the floating window is dismissed
     * and stopped a second time before MainActivity is started.
     */
    private void stopAndback() {
        try {
            stopspeak();
            mIsClose = true;
            try {
                mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                try {
                    LogUtils.e("NotificationManager", "cancel");
                    mNotificationManager.cancel(WalkieTalkieService.type);
                    appData.isNotice = false;
                } catch (Exception e) {
                    LogUtils.e("NotificationManager", "Exception");
                    e.printStackTrace();
                }
                if (handlerwork != null) {
                    handlerwork.removeCallbacks(handlerThread1);
                    handlerThread1.getLooper().quit();
                }
                dismissFloatingView();
            } catch (Exception e) {
                e.printStackTrace();
            }
            VoiceFloatingservices.Companion.stopSelf();
            Message message = new Message();
            message.what = 14;
            Bundle bundle = new Bundle();
            bundle.putString("roomid", appData.getChannel());
            message.setData(bundle);
            WalkieTalkieService.getHandler().sendMessage(message);
            App.resetowneridroomname();

            dismissFloatingView();
            HasBeenOpenedFlag = false;
            NotOpenFlag = false;

            VoiceFloatingservices.Companion.stopSelf();
            Intent intent = new Intent(WalkieMainActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            Log.e("playUpplayDown", "finish():" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Exit path used from EventBus and after a room is dissolved. It uses the application context
     * for the dismiss broadcast.
     */
    public void outstopAndFinish() {
        // Flags are cleared before anything else, and stopspeak runs after the notification cancel
        // inside the inner try, so an exception from stopspeak skips the looper quit and the first
        // dismiss.
        try {
            HasBeenOpenedFlag = false;
            NotOpenFlag = false;
            mIsClose = true;
            try {
                mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                try {
                    LogUtils.e("NotificationManager", "cancel");
                    mNotificationManager.cancel(WalkieTalkieService.type);
                    appData.isNotice = false;
                } catch (Exception e) {
                    LogUtils.e("NotificationManager", "Exception");
                    e.printStackTrace();
                }
                stopspeak();
                if (handlerwork != null) {
                    handlerwork.removeCallbacks(handlerThread1);
                    handlerThread1.getLooper().quit();
                }
                dismissFloatingView();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (VoiceFloatingservices.Companion.isStart()) {
                    LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(new Intent(ACTION_DISMISS_FLOATING));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            VoiceFloatingservices.Companion.stopSelf();
            Message message = new Message();
            message.what = 14;
            Bundle bundle = new Bundle();
            bundle.putString("roomid", appData.getChannel());
            message.setData(bundle);
            WalkieTalkieService.getHandler().sendMessage(message);
            App.resetowneridroomname();
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading dialog, waits 1000 ms, then asks the server to delete the room with the
     * stored phone as requester. Only a body whose string form is exactly "true" counts as
     * success; then message 9 with destoryroomid goes to the service and outstopAndFinish leaves
     * the room. Both callbacks move their UI work through runOnUiThread.
     */
    private void delRoom(String id) {
        mLoadingDialog.show();
        LogUtils.e("NetUtils", "id:" + id);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                NetUtils.postDelRoom(WalkieMainActivity.this, MMKVUtil.get("userPhone", ""), id, new NetRecive() {
                    @Override
                    public void success(final Object body) {
                        WalkieMainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                try {
                                    mLoadingDialog.dismiss();
                                    if (body != null) {
                                        String string = body.toString();
                                        LogUtils.d("NetUtils", "postDelRoom.body():" + string);
                                        if ("true".equals(string)) {
                                            ToastUtil.showCenterShortsingleToast("解散成功");
                                            Message message = new Message();
                                            message.what = 9;
                                            Bundle bundle = new Bundle();
                                            bundle.putString("destoryroomid", id);
                                            message.setData(bundle);
                                            WalkieTalkieService.getHandler().sendMessage(message);
                                            outstopAndFinish();

                                        } else {
                                            ToastUtil.showCenterShortsingleToast("解散失败");
                                        }
                                    } else {
                                        ToastUtil.showCenterShortsingleToast("解散失败");
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                    @Override
                    public void failed(String string) {
                        WalkieMainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                mLoadingDialog.dismiss();
                                ToastUtil.showCenterShortsingleToast("解散失败");

                            }
                        });
                    }
                });
            }

        }, 1000);
    }

    /**
     * EventBus delivers on the main thread. The event type selects leaving (outstopAndFinish or
     * stopAndback), deleting the current channel's room, or closing the floating window; other
     * types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            case outstopAndFinish:
                outstopAndFinish();
                break;
            case destoryroom:
                delRoom(appData.getChannel());
                break;
            case dismissFloatingView:
                dismissFloatingView();
                break;
            case QUIT_NOW_ROOM:
                stopAndback();
                break;
            default:
                break;
        }

    }

    /**
     * State 0 resets to idle: idle text, zeroed meters, room name, stopped and reset timer,
     * cleared speaker. State 1 shows speaking and starts the timer once per session. State 2 only
     * shows listening. Other values do nothing.
     */
    private void setRoomState(int state) {
        switch (state) {
            case 0:
                roomState.setText("空闲/");
                setinitVoice();
                roomStatename.setText(App.ROOMNAME);
                roomTime.setText("");
                chronometer.stop();
                chronometer.setBase(SystemClock.elapsedRealtime());
                try {
                    if (speakingman != null && mic_head != null) {
                        speakingman.setText("");
                        mic_head.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:// speak
                roomState.setText("讲话/");
                setspeakMantime();

                break;
            case 2:// play
                roomState.setText("收听/");

                break;
            default:
                break;
        }
    }

    private void setspeakMantime() {
        // Only the first call after a reset sets the base and starts counting; later calls keep
        // the running time.
        if (firstspeaktime) {
            firstspeaktime = false;
            chronometer.setFormat("%s");
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
        }
    }

    /**
     * Kick request with App.OWNERID as operator and flag "0". Only a body of exactly "true" closes
     * the popup and sends the service a message coded speakMan carrying kickid. The toast suffixes
     * 1, 2 and 3 mark a failed request, an empty body and a body other than "true".
     */
    private void kickUser(String id) {
        mLoadingDialog.show();
        NetUtils.postKickUser(WalkieMainActivity.this, App.OWNERID, appData.getChannel(), id, "0", new NetRecive() {
            public void success(final Object body) {
                WalkieMainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            mLoadingDialog.dismiss();
                            if (body != null) {
                                String string = body.toString();
                                LogUtils.d("NetUtils", "postDelRoom.body():" + string);
                                if ("true".equals(string)) {
                                    ToastUtil.showCenterShortsingleToast("踢出成功");
                                    try {
                                        popupLayout.dismiss();
                                        Message message = new Message();
                                        message.what = speakMan;
                                        Bundle bundle = new Bundle();
                                        bundle.putString("kickid", id);
                                        message.setData(bundle);
                                        WalkieTalkieService.getHandler().sendMessage(message);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    ToastUtil.showCenterShortsingleToast("踢出失败3");
                                }
                            } else {
                                ToastUtil.showCenterShortsingleToast("踢出失败2");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            public void failed(final String string) {
                WalkieMainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        mLoadingDialog.dismiss();
                        ToastUtil.showCenterShortsingleToast("踢出失败1");

                    }
                });
            }
        });
    }


    /**
     * Same server call as kickUser but with flag "1" and the stored phone as operator; success
     * only closes the popup.
     */
    private void dowmMic(String id) {
        mLoadingDialog.show();
        NetUtils.postKickUser(WalkieMainActivity.this, MMKVUtil.get("userPhone", ""), appData.getChannel(), id, "1", new NetRecive() {
            public void success(final Object body) {
                WalkieMainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            mLoadingDialog.dismiss();
                            if (body != null) {
                                String string = body.toString();
                                LogUtils.d("NetUtils", "postDelRoom.body():" + string);
                                if ("true".equals(string)) {
                                    ToastUtil.showCenterShortsingleToast("下麦成功");
                                    try {
                                        popupLayout.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    ToastUtil.showCenterShortsingleToast("下麦失败");
                                }
                            } else {
                                ToastUtil.showCenterShortsingleToast("下麦失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            public void failed(final String string) {
                WalkieMainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        mLoadingDialog.dismiss();
                        ToastUtil.showCenterShortsingleToast("下麦失败");

                    }
                });
            }
        });
    }

    @Override
    public void onAccuracyChanged(Sensor arg0, int arg1) {
    }

    /**
     * Ends the user's talk turn: clears checkTalk, queues audio_cont and later setClean on
     * handler, zeroes the record level, plays the up tone, hides the talk indicators and sends
     * message 3 to the service. The queued setClean runs on the main looper after this method
     * returns.
     */
    private void stopspeak() {
        checkTalk = false;
        Message message = handler.obtainMessage();
        message.what = audio_cont;
        handler.sendMessage(message);

        recordVolumeSize = 0;
        beginSpeakTime = System.currentTimeMillis();

        soundPool.playUp();
        findViewById(R.id.push_btn).setSelected(false);
        findViewById(R.id.leftside).setVisibility(View.INVISIBLE);
        findViewById(R.id.rightside).setVisibility(View.INVISIBLE);
        WalkieTalkieService.getHandler().sendEmptyMessage(3);
        message = handler.obtainMessage();
        message.what = setClean;
        handler.sendMessage(message);
    }

    private long beginSpeakTime;

    /**
     * Last shared fix, reused by onSensorChanged so a heading change keeps the dot where it is.
     */
    private double latitude;
    private double longitude;
    private boolean isFirstLoc = true;// 是否首次定位
    private String mCurrentLocation;// 定位地址
    private float mCurrentDirection = 0;// 当前泡泡方向角度
    private float mCurrentAccracy;// 当前泡泡精度范围

    private MyLocationData myLocationData;// 传入需要显示的泡泡信息
    private SensorManager mSensorManager;
    /**
     * Heading of the last redraw, starting at 0.
     */
    private Double lastX = 0.0;

    /**
     * Parses a location JSON into the own-location dot with the current heading. The map recenters
     * at the zoom field's level only on the first fix after isFirstLoc was set, and only for GPS,
     * network or locType 66 fixes.
     */
    private void setshearloco(String locostr) {
        BDLocation location = JSON.parseObject(locostr, BDLocation.class);

        latitude = location.getLatitude();
        longitude = location.getLongitude();
        mCurrentAccracy = location.getRadius();
        myLocationData = new MyLocationData.Builder().accuracy(mCurrentAccracy).direction(mCurrentDirection).latitude(latitude).longitude(longitude).build();
        mBaiduMap.setMyLocationData(myLocationData);
        // 第一次定位时，将地图位置移动到当前位置
        if ((location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() == 66) && isFirstLoc) {
            isFirstLoc = false;
            LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latlng).zoom(zoom);
            // 改变地图状态
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }

    }


    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // values[DATA_X] is the azimuth from the orientation sensor registered in initMapSetting.
        double x = sensorEvent.values[SensorManager.DATA_X];
        // The map arrow is redrawn only when heading changes by more than 1 degree. lastX is
        // updated only on a redraw, so slow turns add up until the arrow moves.
        if (Math.abs(x - lastX) > 1.0) {
            mCurrentDirection = (float) x;
            myLocationData = new MyLocationData.Builder().accuracy(mCurrentAccracy).direction(mCurrentDirection).latitude(latitude).longitude(longitude).build();
            mBaiduMap.setMyLocationData(myLocationData);
            lastX = x;
        }
    }


    /**
     * One options object reconfigured for each new marker before addOverlay.
     */
    private MarkerOptions markerOption = new MarkerOptions();
    /**
     * Markers on the map, each titled with its member id; used to find an existing marker and to
     * remove stale ones. The list is never reassigned.
     */
    private ArrayList<Overlay> mMarkerList = new ArrayList<>();
    private double lng = 0.01;
    private RelativeLayout datalayout;

    /**
     * Draws other members' locations from NetUtils.ROOMLOCOSHEARSTRING, a JSON array whose entries
     * carry d (id), p (name) and w. Entries with null w are dropped and the trimmed array is
     * written back, or "" when none remain. Each remaining entry other than the current user gets
     * a new marker or moves its existing one; then stale markers are removed.
     */
    private void makeMarker() {
        if (!StringUtils.isEmpty(NetUtils.ROOMLOCOSHEARSTRING)) {
            List<RoomDataBean> datadjserver = JSONArray.parseArray(NetUtils.ROOMLOCOSHEARSTRING, RoomDataBean.class);
            //过滤w字段为null的值
            datadjserver.removeIf(roomDataBean -> roomDataBean.getW() == null);
            if (datadjserver.size() > 0) {
                NetUtils.ROOMLOCOSHEARSTRING = JSONObject.toJSONString(datadjserver);
            } else {
                NetUtils.ROOMLOCOSHEARSTRING = "";
            }
            Log.e("ssss2sssssssssssaa", NetUtils.ROOMLOCOSHEARSTRING);
        }

        try {
            if ("".equals(NetUtils.ROOMLOCOSHEARSTRING) || "[]".equals(NetUtils.ROOMLOCOSHEARSTRING)) {
                return;
            }

            JSONArray jsonbean = JSONArray.parseArray(NetUtils.ROOMLOCOSHEARSTRING);
            if (jsonbean != null && jsonbean.size() > 0) {
                LogUtil.e("jsonbean.size", "" + jsonbean.size());
                //循环所有话组基站位置
                for (int i = 0; i < jsonbean.size(); i++) {
                    JSONObject jb = (JSONObject) jsonbean.get(i);
                    String id = jb.getString("d");
                    String name = jb.getString("p");
                    String locostring = jb.getString("w");
                    //获取排除自己后其他人基站
                    if (locostring != null && !"".equals(locostring)) {
                        // w is split at "&" into latitude then longitude; e.g. "30.5&114.3" gives
                        // a point at latitude 30.5, longitude 114.3. Fewer than two parts is
                        // logged and skipped.
                        String[] locoarry = locostring.split("&");
                        if (locoarry.length < 2) {
                            LogUtil.e("makeMarker", "错误数据locoarry<2" + name);
                        } else {
                            if (!"".equals(locoarry[1]) && !"".equals(locoarry[0]) && !"".equals(name)) {
                                if (!id.equals(MMKVUtil.get("userPhone", ""))) {
                                    //如果存在则更改位置
                                    boolean hasmark = false;
                                    Marker marker = null;
                                    for (Overlay overlay : mMarkerList) {
                                        Marker mk = (Marker) overlay;
                                        if (id.equals(mk.getTitle())) {
                                            hasmark = true;
                                            marker = (Marker) overlay;
                                            break;
                                        }
                                    }
                                    String lng = locoarry[1];
                                    String lat = locoarry[0];

                                    // The icon is rendered from an inflated layout showing the
                                    // name; the text is set before fromView so it appears in the
                                    // bitmap.
                                    View bitmapview = LayoutInflater.from(this).inflate(R.layout.layout_djmarker_bitmap, shearlocoMapView, false);
                                    TextView markerTv = bitmapview.findViewById(R.id.markerTv);
                                    ImageView markerIv = bitmapview.findViewById(R.id.markerIv);
                                    markerTv.setText("" + name);

                                    LatLng point = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(bitmapview);
                                    markerOption.position(point)
                                            .icon(bitmap)
                                            .draggable(false)
                                            .perspective(true)
                                            .anchor(0.5f, 0.8f)
                                            .flat(true)
                                            .rotate(0)
                                            .alpha(0.9f);
                                    LogUtil.e("hasmark", "" + hasmark);
                                    if (!hasmark) {
                                        LogUtil.e("hasmark", "不存在，新增点");
                                        Marker marker1 = (Marker) mBaiduMap.addOverlay(markerOption);
                                        marker1.setTitle(id);
                                        markerTv.setText("" + name);
                                        mMarkerList.add(marker1);
                                    } else {
                                        if (marker != null) {
                                            LogUtil.e("hasmark", "已存在，移动点");
                                            // An existing marker is animated from its current
                                            // position instead of being added again, keeping one
                                            // marker per id.
                                            movepoint(marker.getPosition(), point, marker);
                                        }
                                    }
                                } else {
                                    LogUtil.e("makeMarker", "过滤自己");
                                }
                            } else {
                                LogUtil.e("makeMarker", "过滤错误数据空数据");
                            }
                        }
                    } else {
                        LogUtil.e("makeMarker", "错误数据locostring" + name);
                    }
                }

                //处理已经不在房间的基站
                List<Overlay> staleMarkerList = new ArrayList<Overlay>();
                // A marker is stale when its id is absent from the array or from popItemBeans.
                // With popItemBeans empty every marker counts as stale and the member list is
                // requested again.
                if (mMarkerList != null && mMarkerList.size() > 0) {
                    Iterator<Overlay> it = mMarkerList.iterator();
                    while (it.hasNext()) {
                        boolean hasmark = false;
                        Marker marker1 = (Marker) it.next();
                        for (int i = 0; i < jsonbean.size(); i++) {
                            JSONObject jb1 = (JSONObject) jsonbean.get(i);
                            String id1 = jb1.getString("d");
                            LogUtil.e("hasmarkinvisiblemarks", id1 + "----" + marker1.getTitle());
                            if (id1.equals(marker1.getTitle())) {
                                hasmark = true;
                                break;
                            }
                        }
                        if (!hasmark) {
                            staleMarkerList.add(marker1);
                        }
                        //根据popItemBeansName移除
                        boolean UserinRoom = false;
                        LogUtil.e("WalkiePopItemBeansize", popItemBeans.size() + "");
                        if (popItemBeans.size() > 0) {
                            for (WalkiePopItemBean WalkiePopItemBeans : popItemBeans) {
                                LogUtil.e("WalkiePopItemBeanname", WalkiePopItemBeans.getD());
                                if (marker1.getTitle().equals(WalkiePopItemBeans.getD())) {
                                    LogUtil.e("makeMarker", "此人在房间");
                                    UserinRoom = true;
                                }
                            }

                        }
                        LogUtil.e("hasmarkinvisiblemark", "" + !hasmark);
                        if (!UserinRoom) {
                            staleMarkerList.add(marker1);
                        }
                    }

                    if (popItemBeans.size() <= 0) {
                        getpersonlist();
                    }
                    LogUtil.e("visibleMarkerListisize", staleMarkerList.size() + "");
                    mMarkerList.removeAll(staleMarkerList);
                    mBaiduMap.removeOverLays(staleMarkerList);
                } else {
                    // Since mMarkerList is never null, this branch runs when it is empty and
                    // clears all overlays on the map.
                    if (mMarkerList.size() == 0) {
                        mBaiduMap.clear();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Latest animation thread per marker id; a newer movepoint for the same id replaces the entry,
     * and the older thread's loop check then fails and it stops.
     */
    private final Map<String, Thread> mMoveThreads = new ConcurrentHashMap<>();

    /**
     * Moves a marker along the straight line from its old to its new position on a background
     * thread, 0.00002 degrees along the line per step and one step every 40 ms, posting each point
     * to the main thread. E.g. from (30.0, 114.0) to (30.001, 114.001) the slope is 1, latitude
     * grows about 0.0000141 per step, giving about 71 steps or 2.8 s.
     */
    private void movepoint(LatLng oldLatlng, LatLng newlatlng, Marker marker) {
        String moveKey = marker.getTitle();
        Thread moveThread = new Thread(new Runnable() {
            public void run() {

                LatLng mOldLatlng = oldLatlng;
                LatLng mNewlatlng = newlatlng;
                marker.setPosition(mOldLatlng);
                //计算斜率
                double slope = getSlope(mOldLatlng, mNewlatlng);
                //是否往南偏
                boolean isYSub = (mOldLatlng.latitude > mNewlatlng.latitude);
                //是否往西偏
                boolean isXSub = (mOldLatlng.longitude > mNewlatlng.longitude);
                //利用点斜式求截距
                double intercept = getInterception(slope, mOldLatlng);
                //x每次移动的距离
                double xMoveDistance = isXSub ? getXMoveDistance(slope) : -1 * getXMoveDistance(slope);
                //y每次移动的距离
                double yMoveDistance = isYSub ? getYMoveDistance(slope) : -1 * getYMoveDistance(slope);
                double latitude = mOldLatlng.latitude;
                double longitude = mOldLatlng.longitude;
                // Runs while the current latitude and longitude are still on the starting side of
                // the target, and only while this thread is the current one for the marker id.
                while ((latitude > mNewlatlng.latitude) == isYSub && (longitude > mNewlatlng.longitude) == isXSub && mMoveThreads.get(moveKey) == Thread.currentThread()) {
                    LatLng latLng;
                    // Vertical line (equal longitudes): only latitude steps. Slope 0: only
                    // longitude steps, updated inside the LatLng argument. Otherwise latitude
                    // steps and longitude comes from the line as x = (y − a) / k.
                    if (slope == Double.MAX_VALUE) {
                        //斜率不存在时
                        latLng = new LatLng(latitude, longitude);
                        latitude -= yMoveDistance;
                    } else if (slope == 0) {
                        //斜率为0时
                        latLng = new LatLng(latitude, longitude -= xMoveDistance);
                    } else {
                        //其他情况，根据直线方程求经纬度
                        latLng = new LatLng(latitude, (latitude - intercept) / slope);
                        latitude -= yMoveDistance;
                    }
                    // A point at exactly (0, 0) is not posted and no sleep follows.
                    if (latLng.latitude != 0 || latLng.longitude != 0) {
                        LatLng finalLatLng = latLng;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // onDestroy sets the map view to null, so posts that arrive
                                // afterwards return without touching the marker.
                                if (shearlocoMapView == null) {
                                    return;
                                } else {
                                    marker.setPosition(finalLatLng);
                                    marker.setPositionWithInfoWindow(finalLatLng);
                                }
                            }
                        });
                        try {
                            Thread.sleep(40);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        });
        mMoveThreads.put(moveKey, moveThread);
        moveThread.start();
    }

    /**
     * Zeroes both level meters; the playVolume message redraws the play meter and, if appData
     * still names a speaker, refreshes the speaker display too.
     */
    private void setinitVoice() {
        playVolumeSize = 0;
        handler.sendEmptyMessage(playVolume);
        recordVolumeSize = 0;
    }

    /**
     * 斜率k
     */
    private double getSlope(LatLng oldLatlng, LatLng newLatlng) {
        // Equal longitudes would divide by zero, so Double.MAX_VALUE marks a vertical line and
        // callers compare against it exactly. E.g. from (30, 114) to (30.002, 114.001) the slope
        // is 0.002 / 0.001 = 2.
        if (newLatlng.longitude == oldLatlng.longitude) {
            return Double.MAX_VALUE;
        }
        return (newLatlng.latitude - oldLatlng.latitude) / (newLatlng.longitude - oldLatlng.longitude);
    }

    /**
     * y=kx+a
     */
    private double getInterception(double slope, LatLng oldLatlng) {
        // E.g. old point (30.0, 114.0) with slope 1 gives a = 30 − 114 = −84, so the line is y = x
        // − 84.
        return oldLatlng.latitude - slope * oldLatlng.longitude;
    }

    /**
     * Longitude part of a 0.00002-degree step along the line. The expression (0.00002 / k) / √(1 +
     * 1/k²) equals 0.00002 / √(1 + k²); e.g. k = 1 gives about 0.0000141. Vertical and flat lines
     * use the full 0.00002.
     */
    private double getXMoveDistance(double slope) {
        if (slope == Double.MAX_VALUE || slope == 0) {
            return 0.00002;
        }
        return Math.abs((0.00002 / slope) / Math.sqrt(1 + 1 / (slope * slope)));
    }

    /**
     * Latitude part of the same step, 0.00002·|k| / √(1 + k²); e.g. k = 1 gives about 0.0000141
     * and k = 2 gives 0.00004 / 2.236, about 0.0000179.
     */
    private double getYMoveDistance(double slope) {
        if (slope == Double.MAX_VALUE || slope == 0) {
            return 0.00002;
        }
        return Math.abs((0.00002 * slope) / Math.sqrt(1 + slope * slope));
    }

    /**
     * Returns true only when the GPS provider is enabled and fine location is granted. A missing
     * grant shows a toast and fires a permission request but still returns false, so the share
     * toggle in initListen does nothing this time and must be tapped again after granting.
     */
    public static boolean verifyLocoPermissions(Activity activity) {
        lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS是否可用
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // 申请权限
            int permissionLocationFlag = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
            if (permissionLocationFlag != PackageManager.PERMISSION_GRANTED) {
                // 申请FINE_LOCATION权限
                ToastUtil.showCenterShortsingleToast("请开启定位权限后操作");
                // Location is requested with request code 19. From Android 11 only fine and coarse
                // are requested here.
                ActivityCompat.requestPermissions(activity, Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        ? new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}
                        : PERMISSION_LOCO, GET_LOCO_AUDIO);
                return false;
            }
        } else {
            ToastUtil.showCenterShortsingleToast("请开启定位开关后操作");
            return false;
        }
        return true;

    }


}
