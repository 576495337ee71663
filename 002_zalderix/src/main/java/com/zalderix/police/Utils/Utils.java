package com.zalderix.police.Utils;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.zalderix.jzcx.Moudle.BaseConstant;
import com.zalderix.posthouse.LoginActivity;
import com.zalderix.police.Activity.PointsCenterActivity;
import com.zalderix.police.Activity.WxH5Activity;
import com.zalderix.police.App;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.Root;
import com.zalderix.police.Webview.TBSH5Activity;
import com.zalderix.police.mine.PointsnewCenterActivity;
import com.zalderix.police.okhttp.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * The app's common helpers: the request envelope ({@link #dataencode} and its kin, see
 * {@link Rsautils} for the format), the ways to the web, points and log-in screens, device facts
 * and the cell-data helpers of the base-station query.
 * <p>
 * Envelope bodies are JSON texts: {@link #dataencode} {phone, code, type, deviceId},
 * {@link #registerDataEncode} the same plus source, {@link #sendSms} {phone, code, type, deviceId},
 * {@link #sendSmsPay} that plus payType, {@link #getMenuContest} {userId, uid}; the commit kind
 * seals the caller's own JSON. Each returns [sealed body, sealed key]; callers send index 1 as
 * form field "a" and index 0 as "b".
 */
public class Utils {

    private static final String TAG = "Utils";
    private static final long FAST_CLICK_MS = 1000;
    private static long lastClickTime = Long.MIN_VALUE / 2;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String KEY_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /** Set while a log-in was started to re-check the certification; cleared by its answer. */
    public static boolean checkRZ = false;
    /** Set when the user picked a new head picture. */
    public static boolean changeHead = false;
    /** The base-station collection task that is running, if any. */
    public static boolean isInTask = false;
    public static String taskName = "";
    /** Where the last camera picture was written. */
    public static Uri tempUri;
    /** The points-balance endpoint. */
    public static final String getpointnumber = Constant.HOST + "points/getPointNumber";
    private static boolean signToday = false;

    // ---------------------------------------------------------------- request envelope

    /** The envelope of a log-in kind request: {phone, code, type, deviceId}. */
    public static List<String> dataencode(Context context, String phone, String code, String type) {
        return seal(phoneBody(context, phone, code, type).toJSONString());
    }

    /** The envelope of a registration request: {phone, code, type, deviceId, source}. */
    public static List<String> registerDataEncode(Context context, String phone, String code, String type) {
        JSONObject body = phoneBody(context, phone, code, type);
        body.put("source", App.appDetailInfo.getAppUploadType());
        return seal(body.toJSONString());
    }

    /** The envelope of the caller's JSON {@code json}. */
    /**
     * A link that a page with the app's bridges follows: false when {@code url} is on
     * {@code origin}'s site (same scheme and host), for the page to load it; otherwise it opens
     * outside (the system's viewer), away from the bridges, and true.
     */
    public static boolean openOtherSite(Context context, String url, String origin) {
        Uri target = Uri.parse(url);
        Uri site = Uri.parse(origin);
        if (TextUtils.equals(target.getScheme(), site.getScheme())
                && TextUtils.equals(target.getHost(), site.getHost())) {
            return false;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, target));
        } catch (Exception e) {
            Xtoastutils.info("无法打开该链接");
        }
        return true;
    }

    public static List<String> commitDataEncode(Context context, String json) {
        return seal(json);
    }

    /** The envelope of a location report (the caller's JSON). */
    public static List<String> djlocoEncode(Context context, String json) {
        return seal(json);
    }

    /** The envelope of an SMS-code request; {@code type} "1" log-in, "2" registration. */
    public static List<String> sendSms(Context context, String phone, String code, String type) {
        return seal(phoneBody(context, phone, code, type).toJSONString());
    }

    /** {@link #sendSms} for the pay flavour, with the kind of code asked for. */
    public static List<String> sendSmsPay(Context context, String phone, String code, String type, int payType) {
        JSONObject body = phoneBody(context, phone, code, type);
        body.put("payType", payType);
        return seal(body.toJSONString());
    }

    /** The envelope for a web menu page, URL-encoded, as the query values of {@code Constant.menuUrl}. */
    public static List<String> getMenuContest(Context context, String openid, String uid) {
        JSONObject body = new JSONObject();
        body.put("userId", openid);
        body.put("uid", uid);
        List<String> sealed = seal(body.toJSONString());
        List<String> encoded = new ArrayList<>();
        for (String s : sealed) {
            try {
                encoded.add(URLEncoder.encode(s, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return encoded;
    }

    private static JSONObject phoneBody(Context context, String phone, String code, String type) {
        JSONObject body = new JSONObject();
        body.put("phone", phone);
        body.put("code", code);
        body.put("type", type);
        body.put("deviceId", getDeviceId(context));
        return body;
    }

    /** [AES-sealed body, RSA-sealed one-time key]. */
    private static List<String> seal(String body) {
        StringBuilder key = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            key.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        List<String> list = new ArrayList<>(2);
        list.add(Aes.encrypt(body, key.toString()));
        list.add(Rsautils.encryptByPublicKey(key.toString()));
        return list;
    }

    /** This installation's device id (kept under "deviceId"; the server compares it at start). */
    private static String getDeviceId(Context context) {
        String id = Sputils.get("deviceId", "");
        if (TextUtils.isEmpty(id)) {
            id = context == null ? null
                    : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
            }
            Sputils.put("deviceId", id);
        }
        return id;
    }

    /** POSTs an envelope; the answer is only logged. */
    private static void postEnvelope(String url, List<String> envelope, String what) {
        LoginUtils.post(url, envelope, new LoginUtils.Answer() {
            @Override
            public void onAnswer(String json) {
                Log.i(TAG, what + ": " + json);
            }

            @Override
            public void onFailure(String msg) {
                Log.w(TAG, what + ": " + msg);
            }
        });
    }

    /** Reports this device (model, system, app version) for the signed-in user. */
    public static void postDevice(Context context) {
        JSONObject body = new JSONObject();
        body.put("phone", Sputils.get("phone", ""));
        body.put("userId", Sputils.get("openid", ""));
        body.put("deviceId", getDeviceId(context));
        body.put("brand", Build.BRAND);
        body.put("model", Build.MODEL);
        body.put("os", "Android " + Build.VERSION.RELEASE);
        body.put("appVersion", getVersionName(context));
        body.put("source", App.appDetailInfo.getAppUploadType());
        postEnvelope(Constant.POSTDEVICE, seal(body.toJSONString()), "postDevice");
    }

    /** Counts a click on a promotion; {@code type} "1" banner, "2" pop-up. */
    public void collectClick(String type, int activityId) {
        JSONObject body = new JSONObject();
        body.put("userId", Sputils.get("openid", ""));
        body.put("phone", Sputils.get("phone", ""));
        body.put("type", type);
        body.put("activityId", activityId);
        postEnvelope(Constant.COLLECTCLICK, seal(body.toJSONString()), "collectClick");
    }

    // ---------------------------------------------------------------- screens

    /** True when the previous accepted tap was less than a second ago. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < FAST_CLICK_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** {@link #checkIsloginUser(Context, boolean)} that also closes the calling screen. */
    public static void checkIsloginUser(Context context) {
        checkIsloginUser(context, true);
    }

    /**
     * A user signed in online (not a guest) whose stored phone is gone has been signed out: the
     * log-in screen opens, and the calling screen closes when {@code finish} is true.
     */
    public static void checkIsloginUser(Context context, boolean finish) {
        if (context == null) {
            return;
        }
        boolean online = !Sputils.get("offlineLogin", true);
        if (online && TextUtils.isEmpty(Sputils.get("phone", ""))) {
            start(context, new Intent(context, LoginActivity.class));
            if (finish && context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }

    /** Opens {@code url} in the app's web screen titled {@code title}. */
    public static void goWeb(Context context, String url, String title) {
        start(context, new Intent(context, WxH5Activity.class)
                .putExtra("key_url", url)
                .putExtra("key_name", title == null ? "" : title));
    }

    /** Opens a points-mall page (wallet, orders, records) in the app's web screen. */
    public static void goPointWeb(Context context, String url, String title) {
        goWeb(context, url, title);
    }

    /**
     * Opens {@code url} in the X5 web screen titled {@code title}; {@code flag} (true from the
     * banner and pop-up promotions) goes to the page as extra "key_flag".
     */
    public static void goTBSWeb(Context context, String url, String title, boolean flag) {
        start(context, new Intent(context, TBSH5Activity.class)
                .putExtra("key_url", url)
                .putExtra("key_name", title == null ? "" : title)
                .putExtra("key_flag", flag));
    }

    /** Opens the points centre (balance, sign-in, points mall). */
    public static void gotoCenter(Context context) {
        start(context, new Intent(context, PointsCenterActivity.class));
    }

    /** Opens the sign-in page of the points centre. */
    public static void globlesign(Context context) {
        start(context, new Intent(context, PointsnewCenterActivity.class)
                .putExtra("points", Sputils.get("integral", "")));
    }

    /**
     * Opens the community page ("云警家园") for the signed-in user: {@code url} when given (it
     * ends ready for a query), else {@link Constant#userzoneUrlweb}.
     */
    public static void gotozonecenter(Context context, String url, boolean flag) {
        String base = TextUtils.isEmpty(url) ? Constant.userzoneUrlweb : url;
        String full = base + "wxid=" + Sputils.get("openid", "") + "&phoneNum=" + Sputils.get("phone", "")
                + "&t=" + App.appDetailInfo.getAppInviteType() + "&r=" + (100000 + RANDOM.nextInt(900000));
        goTBSWeb(context, full, "云警家园", flag);
    }

    /** Records that today's sign-in is done (or not). */
    public static void setsigntoday(boolean signed) {
        signToday = signed;
    }

    public static boolean isSigntoday() {
        return signToday;
    }

    /** Asks for the location, phone-state and storage permissions the app works with. */
    public static void intiqx2(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
    }

    /** Shows the customer-service picture (its QR code) in a dialog. */
    public void kefuDialog(Activity activity) {
        ImageView image = new ImageView(activity);
        image.setAdjustViewBounds(true);
        image.setImageResource(App.appDetailInfo.getKefuImage());
        new AlertDialog.Builder(activity)
                .setTitle("联系客服")
                .setView(image)
                .setPositiveButton("关闭", null)
                .show();
    }

    /**
     * Loads the user's function-use history (the modules the home page reported through
     * Constant.MENUCLICK, newest first) and keeps it under "useHistory" for UseHistoryPage.
     */
    public void getHistoryList(Context context) {
        JSONObject body = new JSONObject();
        body.put("userId", Sputils.get("openid", ""));
        LoginUtils.post(Constant.MENUHISTORY, commitDataEncode(context, body.toJSONString()), new LoginUtils.Answer() {
            @Override
            public void onAnswer(String json) {
                JSONObject answer = JSON.parseObject(json);
                if (answer != null && answer.getIntValue("code") == 200) {
                    Sputils.put("useHistory", answer.getString("data"));
                }
            }

            @Override
            public void onFailure(String msg) {
                Log.i(TAG, "getHistoryList: " + msg);
            }
        });
    }

    /**
     * Points the user at {@code view} with a short pulse and shows {@code msg} (a one-time hint).
     */
    public static void focusWithCustomAnimation(Activity activity, View view, String msg) {
        if (view != null) {
            ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(view,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.15f, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.15f, 1f));
            pulse.setDuration(600);
            pulse.setRepeatCount(2);
            pulse.start();
        }
        Xtoastutils.info(msg);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---------------------------------------------------------------- user data

    /**
     * Keeps the membership facts of a certification answer ({isPro, proEndTime, isJzPro,
     * jzEndTime}) under the {@link SpConstant} keys of the same names.
     */
    public static void getVipInfo(JSONObject json) {
        if (json == null) {
            return;
        }
        if (json.containsKey("isPro")) {
            Sputils.put(SpConstant.isPro, json.getBooleanValue("isPro"));
        }
        if (json.containsKey("proEndTime")) {
            Sputils.put(SpConstant.proEndTime, json.getString("proEndTime"));
        }
        if (json.containsKey("isJzPro")) {
            Sputils.put(SpConstant.isJzPro, json.getBooleanValue("isJzPro"));
        }
        if (json.containsKey("jzEndTime")) {
            Sputils.put(SpConstant.jzEndTime, json.getString("jzEndTime"));
        }
    }

    /** The log-in menu text ("menu"/"finalresult") read as a {@link Root}; empty when there is none. */
    public static Root initData(String menu) {
        Root root = null;
        if (!TextUtils.isEmpty(menu)) {
            try {
                root = JSON.parseObject(menu, Root.class);
            } catch (Exception e) {
                Log.w(TAG, "initData: bad menu " + e.getMessage());
            }
        }
        return root == null ? new Root() : root;
    }

    /** A greeting for the time of day, with the user's name when known. */
    public static String getHomeHello(String name) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String hello;
        if (hour < 6) {
            hello = "凌晨好";
        } else if (hour < 12) {
            hello = "上午好";
        } else if (hour < 14) {
            hello = "中午好";
        } else if (hour < 18) {
            hello = "下午好";
        } else {
            hello = "晚上好";
        }
        return TextUtils.isEmpty(name) ? hello : hello + "，" + name;
    }

    /** A random room name such as "快乐的海豚". */
    public static String generateName() {
        String[] adjectives = {"快乐的", "勇敢的", "安静的", "闪亮的", "机智的", "温暖的", "飞翔的", "勤劳的"};
        String[] nouns = {"海豚", "雄鹰", "猎豹", "白鸽", "骏马", "松鼠", "熊猫", "蜜蜂"};
        Random random = new Random();
        return adjectives[random.nextInt(adjectives.length)] + nouns[random.nextInt(nouns.length)];
    }

    // ---------------------------------------------------------------- device

    /** The app's version name, "" when unknown. */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Whether WeChat is installed. */
    public static boolean isWeChatAppInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Empties Glide's disk cache (off the main thread). */
    public static void clearImageDiskCache(Context context) {
        Context app = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ThreadPoolUtils.execute(() -> Glide.get(app).clearDiskCache());
        } else {
            Glide.get(app).clearDiskCache();
        }
    }

    /** Loads the picture at {@code url} into {@code imageView}. */
    public static void initImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Saves {@code bitmap} as "name.jpg" in the app's picture folder; null when it fails. */
    public File saveBitmapToFile(Context context, Bitmap bitmap, String name) {
        File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            Log.w(TAG, "saveBitmapToFile: " + e.getMessage());
            return null;
        }
    }

    /**
     * Fills the base-station query's phone facts (Android id, IMSI/IMEI of both slots, model,
     * system, phone type); what cannot be read is the text "null".
     */
    public void getPhoneBaseInfo(Activity activity, TelephonyManager tm) {
        BaseConstant.AndroidID = String.valueOf(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
        BaseConstant.Phone = Build.MODEL;
        BaseConstant.OS = "Android " + Build.VERSION.RELEASE;
        BaseConstant.IMSI = "null";
        BaseConstant.IMEI = "null";
        BaseConstant.IMSI2 = "null";
        BaseConstant.IMEI2 = "null";
        BaseConstant.getPhoneType = "null";
        if (tm == null) {
            return;
        }
        switch (tm.getPhoneType()) {
            case TelephonyManager.PHONE_TYPE_GSM:
                BaseConstant.getPhoneType = "GSM";
                break;
            case TelephonyManager.PHONE_TYPE_CDMA:
                BaseConstant.getPhoneType = "CDMA";
                break;
            case TelephonyManager.PHONE_TYPE_SIP:
                BaseConstant.getPhoneType = "SIP";
                break;
            default:
                BaseConstant.getPhoneType = "NONE";
                break;
        }
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            BaseConstant.IMSI = String.valueOf(tm.getSubscriberId());
        } catch (RuntimeException ignored) {
            // not readable for this app on newer systems
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                BaseConstant.IMEI = String.valueOf(tm.getImei(0));
                BaseConstant.IMEI2 = String.valueOf(tm.getImei(1));
            } catch (RuntimeException ignored) {
                // not readable for this app on newer systems
            }
        }
    }

    /** Huawei and Honor phones (their 5G cell data needs a notice). */
    public static boolean isHuaweiDevice() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return maker.contains("huawei") || maker.contains("honor");
    }

    /** OPPO Reno phones (their 5G cell data needs a notice). */
    public static boolean isRenoDevice() {
        String model = Build.MODEL == null ? "" : Build.MODEL.toLowerCase();
        return model.contains("reno");
    }

    // ---------------------------------------------------------------- cell data

    /** The operator of a mobile network code ("00", "1", "460 01"…). */
    public static String getmMnc(String mnc) {
        if (mnc == null) {
            return "未知";
        }
        String digits = mnc.replaceAll("\\D", "");
        if (digits.isEmpty()) {
            return "未知";
        }
        if (digits.length() > 2) {
            digits = digits.substring(digits.length() - 2);
        } else if (digits.length() == 1) {
            digits = "0" + digits;
        }
        switch (digits) {
            case "00":
            case "02":
            case "04":
            case "07":
            case "08":
            case "13":
                return "中国移动";
            case "01":
            case "06":
            case "09":
                return "中国联通";
            case "03":
            case "05":
            case "11":
                return "中国电信";
            case "15":
                return "中国广电";
            default:
                return "未知";
        }
    }

    /** The LTE band ("B3") of a downlink EARFCN, "" when not in a known band. */
    public static String getband(String earfcn) {
        int n;
        try {
            n = Integer.parseInt(earfcn.trim());
        } catch (Exception e) {
            return "";
        }
        int[][] bands = {
                {1, 0, 599}, {2, 600, 1199}, {3, 1200, 1949}, {4, 1950, 2399}, {5, 2400, 2649},
                {7, 2750, 3449}, {8, 3450, 3799}, {12, 5010, 5179}, {13, 5180, 5279}, {17, 5730, 5849},
                {18, 5850, 5999}, {19, 6000, 6149}, {20, 6150, 6449}, {25, 8040, 8689}, {26, 8690, 9039},
                {28, 9210, 9659}, {34, 36200, 36349}, {38, 37750, 38249}, {39, 38250, 38649},
                {40, 38650, 39649}, {41, 39650, 41589}, {42, 41590, 43589}, {43, 43590, 45589},
                {66, 66436, 67335}};
        for (int[] band : bands) {
            if (n >= band[1] && n <= band[2]) {
                return "B" + band[0];
            }
        }
        return "";
    }

    /** The NR band ("n78") of an NR-ARFCN, "" when not in a known band. */
    public static String getBandNr(String nrarfcn) {
        int n;
        try {
            n = Integer.parseInt(nrarfcn.trim());
        } catch (Exception e) {
            return "";
        }
        int[][] bands = {
                {28, 151600, 160600}, {5, 173800, 178800}, {8, 185000, 192000}, {3, 361000, 376000},
                {1, 422000, 434000}, {41, 499200, 537999}, {78, 620000, 653333}, {77, 653334, 680000},
                {79, 693334, 733333}};
        for (int[] band : bands) {
            if (n >= band[1] && n <= band[2]) {
                return "n" + band[0];
            }
        }
        return "";
    }
}
