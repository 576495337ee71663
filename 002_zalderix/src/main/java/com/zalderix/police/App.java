package com.zalderix.police;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.baidu.lbsapi.BMapManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zalderix.jzcx.JzApplication;
import com.zalderix.police.Moudle.NewInfo;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.walkietalkie.base.audio.bean.AppDetailInfo;
import com.zalderix.walkietalkie.base.global.AppKoinKt;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.zalderix.walkietalkie.base.service.GlobalService;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. It is a {@link JzApplication}, so the base-station plugin's screens find their
 * application too. Which app flavour runs comes from the build setting {@code app.flavor}, which the build
 * writes into {@link BuildConfig#FLAVOR}:
 * "police" (the default), "pay" or "posthouse".
 */
public class App extends JzApplication {
    private static App instance;

    /** Flavour flags: the police app, the pay (walkie-talkie) app, the post-house app. */
    public static boolean isyjzs = true;
    public static boolean isPAY = false;
    public static boolean isPOSTHOSE = false;
    public static AppDetailInfo appDetailInfo = new AppDetailInfo();

    /** Phone number of the user signed in. */
    public static String PHONE = "";
    public static String UserName = "";
    public static boolean isShow = false;
    public static boolean canpush = false;
    public static boolean islogindj = false;
    public static boolean FROMACTIVITY = false;
    public static int alpha = 0;
    public static String tempCode;
    public static Uri imageUri;
    public static List<NewInfo> temp_list_new = new ArrayList<>();

    public static BMapManager mBMapManager;
    public static IWXAPI mWxApi;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        instance = this;
        String flavor = BuildConfig.FLAVOR;
        isyjzs = "police".equals(flavor);
        isPAY = "pay".equals(flavor);
        isPOSTHOSE = "posthouse".equals(flavor);
        super.onCreate();
        ContextCompat.startForegroundService(this, new Intent(this, GlobalService.class));
        AppKoinKt.startAppKoin(this);
        watchNetwork();
    }

    /**
     * Keeps the network state the Kotlin screens read (GlobalViewModel: globalVariable 1 = up,
     * netWortListen) in step with the connection.
     */
    private void watchNetwork() {
        setNetwork(NetWorkUtils.isky(this));
        ConnectivityManager cm = getSystemService(ConnectivityManager.class);
        cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                setNetwork(true);
            }

            @Override
            public void onLost(Network network) {
                setNetwork(false);
            }
        });
    }

    private static void setNetwork(boolean up) {
        GlobalViewModel.INSTANCE.setGlobalVariable(up ? 1 : 0);
        GlobalViewModel.INSTANCE.setnetWortListen(up);
    }

    // ---- Walkie-talkie (com.zalderix.police.walkietalkie, and statics the Kotlin one reads) ----
    /** The room being entered or open: its owner's id, its name and its JSON (DjRoomInfos); "" when none. */
    public static String OWNERID = "";
    public static String ROOMNAME = "";
    public static String ROOMINFOSTRING = "";
    /** Lock-screen volume-key talk is on (setting "dj_background_volumectrl"). */
    public static boolean isopenVolumectrl = false;
    /** Tells the server which rooms the room list shows, to hear their member counts (UDP 2000). */
    public static com.zalderix.police.walkietalkie.audio.OutSendUDP outSendUDP = new com.zalderix.police.walkietalkie.audio.OutSendUDP();
    /** Read by the Kotlin walkie-talkie: screen-off volume handling is on; the server put this user out of the room (1007). */
    public static boolean isclosescreen = false;
    public static boolean IsA1007 = false;

    /** The walkie-talkie's connection is alive (cleared by each heartbeat answer); the talk notification is posted. */
    public boolean keepAlive;
    public boolean isNotice;
    /** The latest recorded and played PCM frames, for a level meter; offer drops frames while full. */
    public final java.util.Queue<byte[]> recordCaches = new java.util.concurrent.ArrayBlockingQueue<>(50);
    public final java.util.Queue<byte[]> playDecibel = new java.util.concurrent.ArrayBlockingQueue<>(50);
    private String channel;
    private String csize;
    private String petname = "";
    private String ps;
    private String speakMan = "";
    private String deviceCode;
    private boolean freeMic;
    private com.zalderix.police.walkietalkie.bean.DjRoomInfos roomInfos;
    private final com.zalderix.police.walkietalkie.bean.ScreenInfo screenInfo = new com.zalderix.police.walkietalkie.bean.ScreenInfo();

    public static void resetowneridroomname() {
        OWNERID = "";
        ROOMNAME = "";
        ROOMINFOSTRING = "";
    }

    /** The phone's call state (TelephonyManager.CALL_STATE_*): 0 while no call rings or goes on. */
    public static int getphonestat() {
        try {
            android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) instance.getSystemService(TELEPHONY_SERVICE);
            return tm.getCallState();
        } catch (SecurityException e) {
            return android.telephony.TelephonyManager.CALL_STATE_IDLE;
        }
    }

    /** The walkie-talkie server host (setting walkie.server, else the host the code names, mapped by the hosts file). */
    public String getServerIP() {
        return System.getProperty("walkie.server", com.zalderix.police.walkietalkie.audio.PublicParameter.serverIP3);
    }

    /** The id this device talks under: the signed-in phone, as the server lists members (d). */
    public String getImei() {
        return com.zalderix.police.walkietalkie.utils.MMKVUtil.get("userPhone", "");
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    /** The talk channel (room id); "2147483647" once the room is left. */
    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /** Members in the room, as the server counts them. */
    public String getCsize() {
        return csize;
    }

    public void setCsize(String csize) {
        this.csize = csize;
    }

    public String getPetname() {
        return petname;
    }

    public void setPetname(String petname) {
        this.petname = petname;
    }

    /** The room's password, as the server hands it to the room's owner on joining. */
    public String getPs() {
        return ps;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    /** Name of the member whose voice plays now; "" when nobody talks. */
    public String getSpeakMan() {
        return speakMan;
    }

    public void setSpeakMan(String speakMan) {
        this.speakMan = speakMan;
    }

    /** This user may talk without the 60-second limit. */
    public boolean isFreeMic() {
        return freeMic;
    }

    public void setFreeMic(boolean freeMic) {
        this.freeMic = freeMic;
    }

    public com.zalderix.police.walkietalkie.bean.DjRoomInfos getRoomInfos() {
        return roomInfos;
    }

    public void setRoomInfos(com.zalderix.police.walkietalkie.bean.DjRoomInfos roomInfos) {
        this.roomInfos = roomInfos;
    }

    public com.zalderix.police.walkietalkie.bean.ScreenInfo getScreenInfo() {
        return screenInfo;
    }

    /** Sets the audio mode (AudioManager.MODE_*). */
    public void setAudioMode(int mode) {
        ((android.media.AudioManager) getSystemService(AUDIO_SERVICE)).setMode(mode);
    }

    public void saveSharedPreferences(String key, String value) {
        getSharedPreferences("walkie", MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public String getSharedPreferences(String key) {
        return getSharedPreferences("walkie", MODE_PRIVATE).getString(key, null);
    }
    // ---- end walkie-talkie ----

    /** Hears how the map engine's key check went. */
    public static class MyGeneralListener implements com.baidu.lbsapi.MKGeneralListener {
        @Override
        public void onGetPermissionState(int state) {
            if (state != 0) {
                android.util.Log.w("App", "map key check failed: " + state);
            }
        }
    }
}
