/*
 * Runs the launch screen. On first launch it asks for privacy consent, then starts the third-party
 * SDKs once consent is stored, and it fetches banner data in the background. It then animates the
 * entry image and routes the user: init leads to startAnim, which leads to the guide, an ad splash
 * or jumpIntent, and jumpIntent checks the saved phone with the server before starting a silent
 * re-login or opening the login screen. Login results arrive as EventBus events, handled on the
 * main thread, which store account fields in preferences and MMKV and open MainActivity through
 * activitychoose. Preference keys such as yszc, agreeYs, restart, first_open and phone carry the
 * state between launches.
 */
package com.zalderix.police.Activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.lbsapi.BMapManager;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;
import com.liulishuo.filedownloader.FileDownloader;
import com.qweather.sdk.view.HeConfig;
import com.taobao.sophix.SophixManager;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.zalderix.police.App;
import com.zalderix.police.R;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.Utils.ActivityCollector;
import com.zalderix.police.Utils.Aes;
import com.zalderix.police.Utils.CrashHandler;
import com.zalderix.police.Utils.DateUtil;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.GpsUtils;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.OkHttp3Connection;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.ThreadPoolUtils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.YszcDialog;
import com.zalderix.police.demon.utils.Util;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.police.okhttp.NetWorkUtil;
import com.zalderix.police.walkietalkie.utils.MMKVUtil;
import com.zalderix.posthouse.LoginActivity;
import com.xuexiang.xui.XUI;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class WelcomeActivity extends Activity {


    /**
     * Set in onCreate so that getInstance hands out the running screen.
     */
    private static WelcomeActivity instance;
    private int i = 0;
    /**
     * username, password and yzmTime are cached from preferences in init; username feeds the
     * silent re-login and yzmTime feeds the day check in the login handler.
     */
    private String username;
    private String password;
    private String yzmTime;
    @BindView(R.id.iv_entry)
    ImageView ivEntry;
    /**
     * The entry image grows from 1.0 to 1.15 times its size over ANIM_TIME milliseconds (2000 ms),
     * and the route is chosen when that animation ends.
     */
    private static final float SCALE_END = 1.15F;
    private static final int ANIM_TIME = 2000;
    private YszcDialog commomDialog;
    /**
     * Read in onCreate with a default of true, so it stays true until the first animation end
     * writes false to preferences.
     */
    private Boolean restart;

    /**
     * Returns the screen recorded in onCreate; if onCreate has not run yet, it constructs one
     * directly.
     */
    public static synchronized WelcomeActivity getInstance() {
        if (instance == null) {
            instance = new WelcomeActivity();
        }
        return instance;
    }

    /**
     * 防止因为下载任务或通知，导致应用被异常启动，比如再最后一个 activity 按返回键能执行到该 activity，然后按下 Home 键，下次从桌面重新启动应用后又再次进入了这个界面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Start time for the duration log at the end of onCreate, in milliseconds.
        long start = System.currentTimeMillis();

        Intent intent2 = getIntent();
        // A launch that only brings an existing task to the front closes here, before the layout,
        // the EventBus registration and the other setup run.
        if ((intent2.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_welcome);
        // The banner request is sent before anything else, so its result can be stored in
        // preferences while the consent dialog or the animation is still on screen.
        getBannerInfo();
        instance = this;

        restart = Sputils.get("restart", true);


        // Clears Glide's disk cache on each start; the opening image preloaded in init is
        // therefore fetched again each time.
        Utils.clearImageDiskCache(this);
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();
        //注册EventBus
        EventBus.getDefault().register(this);
        ActivityCollector.addActivity(this);
        // Binds ivEntry; it must run before startAnim, which animates that view.
        ButterKnife.bind(this);
        // agreeYs is written true only by agreeProvice, so users who consented on an earlier
        // launch get the SDKs started here with no dialog.
        Boolean agreeYs = Sputils.get("agreeYs", false);
        if (agreeYs) {
            SophixManager.getInstance().queryAndLoadNewPatch();
            agreeProvice();
        }


        // yszc defaults to true and is set false by agreeProvice, so the dialog appears only until
        // consent has been stored once. Example: first launch gives yszc true and the dialog
        // shows; the next launch gives false and init runs directly.
        Boolean yszcPD = Sputils.get("yszc", true);
        LogUtils.iTag("启动", yszcPD + "");
        if (yszcPD) {
            // The dialog's callback runs init and then agreeProvice, the same pair the
            // AGREEPROVICE event runs.
            commomDialog = new YszcDialog(this, R.style.style_permission_dialog, (dialog, confirm) -> {
                init();
                agreeProvice();
            });

            // Shown only while the screen is not finishing and the dialog is not already up, so it
            // is never attached to a closing window or shown twice.
            if (!this.isFinishing() && !commomDialog.isShowing()) {
                commomDialog.show();
            }
        } else {

            init();
        }
        LogUtils.eTag("SplashActivityBase", "time:" + (System.currentTimeMillis() - start));
    }

    //获取广告位信息
    private void getBannerInfo() {
        // A one-off client whose callback runs on an OkHttp worker thread; only preferences are
        // touched there, never views.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(Constant.bannerInfo).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body().string();
                    LogUtils.iTag("fanhuisaoma", "启动页面" + body);
                    // An empty body ends the callback early; a failed request, bad JSON or a
                    // non-200 code leaves the previously stored banner data as it is.
                    if (body.equals("") || body.isEmpty()) return;
                    JSONObject jsonObject = JSONObject.parseObject(body);
                    if (jsonObject != null && jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {
                        if (jsonObject.containsKey("data")) {
                            String data = jsonObject.getString("data");
                            if (data != null && !TextUtils.isEmpty(data)) {
                                // The raw data string is stored unparsed; a missing or empty data
                                // field keeps the old value.
                                Sputils.put(SpConstant.bannerInfo, data);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

    }

    private void agreeProvice() {

        // The consent flags are saved first, so the next launch skips the dialog and calls this
        // method straight from onCreate.
        Sputils.put("yszc", false);
        Sputils.put("agreeYs", true);
        //友盟初始化
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(true);

        // The map SDK is told that privacy consent was given before initialize is called, as that
        // SDK requires. An exception from initialize is swallowed so the other SDK setup below
        // still runs.
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        try {
            SDKInitializer.initialize(getApplicationContext());
        } catch (BaiduMapSDKException e) {

        }
        // Map coordinates are set to BD09LL for the whole SDK.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        initEngineManager(getApplicationContext());//初始化地图apiKey
        HeConfig.init("YOUR_QWEATHER_PUBLIC_ID", "YOUR_QWEATHER_KEY");
        HeConfig.switchToDevService();
        //设置微信AppId
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.zalderix.police.FILE_PROVIDER_PATHS");
        App.mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        //将该app注册到微信
        App.mWxApi.registerApp("YOUR_WECHAT_APP_ID");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //热更新初始化
        SophixManager.getInstance().queryAndLoadNewPatch();
        XUI.init(App.getInstance()); //初始化UI框架
        // Sets up the download library to open its connections through an OkHttp client built by
        // Util.createOkHttp.
        FileDownloader.setupOnApplicationOnCreate(getApplication())
                .connectionCreator(new OkHttp3Connection.Creator(Util.createOkHttp())); // 使用OkHttp
        CrashHandler crashHandler = CrashHandler.getInstance();
        // 注册crashHandler
        crashHandler.init(this);
        // The crash handler covers only the thread that calls agreeProvice.
        Thread.currentThread().setUncaughtExceptionHandler(crashHandler);

        // The first location lookup runs on the thread pool so it does not block the launch
        // screen.
        ThreadPoolUtils.execute(() -> new GpsUtils().getBdCurrentLocationLatLng());
    }

    /**
     * Creates the shared map manager in App only once, reusing it on later calls; a false result
     * from init shows a long toast and nothing else.
     */
    public void initEngineManager(Context context) {
        if (App.mBMapManager == null) {
            App.mBMapManager = new BMapManager(context);
        }

        if (!App.mBMapManager.init(new App.MyGeneralListener())) {
            Toast.makeText(App.getInstance().getApplicationContext(), "BMapManager  初始化错误!",
                    Toast.LENGTH_LONG).show();
        }
    }

    private void init() {
        // Reads the cached login fields for jumpIntent and the login handler, then clears the MMKV
        // user ids and resets the integral to "0". The successful login branches write them back.
        boolean isFirstOpen = Sputils.get("first_open", true);
        username = Sputils.get("phone", "");
        password = Sputils.get("psd", "");
        yzmTime = Sputils.get("yzm_time", "");
        MMKVUtil.put("userPhone", "");
        MMKVUtil.put("userId", "");
        Sputils.put("integral", "0");
        // first_open defaults to true, so a fresh install goes to the guide screen and this screen
        // finishes without animating.
        if (isFirstOpen) {
            startActivity(new Intent(WelcomeActivity.this, WelcomeGuideActivity.class));
            finish();
        } else {
            String openImg = Sputils.get("openAppImg", "");
            String available = Sputils.get("available", "");
            // Falls back to Constant.WELCOMEIMG when no opening image URL is stored; the chosen
            // URL is kept in openImg for the splash screen.
            WelcomeActivity.this.openImg = TextUtils.isEmpty(openImg) ? Constant.WELCOMEIMG : openImg;
            LogUtils.dTag("开机广告", WelcomeActivity.this.openImg);

            // 预加载开机图片，加载结束后开始动画
            Glide.with(this).load(WelcomeActivity.this.openImg).diskCacheStrategy(DiskCacheStrategy.DATA).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    Observable.timer(500, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> WelcomeActivity.this.startAnim(available));
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    Observable.timer(500, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> WelcomeActivity.this.startAnim(available));
                    // Returning true here marks the resource as handled; onLoadFailed returns
                    // false. Either way the animation is scheduled.
                    return true;
                }
            }).preload();

        }
    }

    /**
     * Chosen in init and passed as an extra to SplashActivity when an ad is shown.
     */
    private String openImg;

    /**
     * 开始动画
     *
     * @param available 是否有广告
     */
    private void startAnim(String available) {
        // Network state is read once when the animation starts, not when it ends.
        boolean netWorkAvailable = NetWorkUtil.isNetworkAvailable(this);

        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(ivEntry, "scaleX", 1f, SCALE_END);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(ivEntry, "scaleY", 1f, SCALE_END);
        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(ANIM_TIME).play(scaleXAnim).with(scaleYAnim);
        animSet.start();
        // The listener is attached right after start(); because the animation lasts 2000 ms, the
        // end callback still fires.
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Log.i("开机发广告标志", "onAnimationEnd: " + restart);
                // While restart is true (the first animation end ever), the ad is skipped and
                // jumpIntent runs; false is saved first so later launches check the ad.
                if (restart) {
                    Sputils.put("restart", false);

                    jumpIntent();


                } else {
                    // The ad splash opens only when available is exactly "1" and the network was
                    // up. Example: available "1" and offline leads to jumpIntent, and available ""
                    // also leads to jumpIntent. This branch does not call finish.
                    if (available.equals("1")) {
                        if (netWorkAvailable) {
                            WelcomeActivity.this.startActivity(new Intent(WelcomeActivity.this, SplashActivity.class).putExtra("openImg", openImg));
                        } else {
                            jumpIntent();
                        }
                    } else {
                        jumpIntent();
                    }

                }

            }
        });


    }

    private void jumpIntent() {
        String phone = Sputils.get("phone", "");
        // A check is sent only for an 11-character saved phone. Example: "13800000000" is checked;
        // "" or "12345" goes straight to the login screen.
        if (!StringUtils.isEmpty(phone) && !phone.equals("") && phone.length() == 11) {
            String url = Constant.CHECK_USER;
            List<String> loginlist = Utils.dataencode(this, phone, null, null);
            OkHttpClient client = new OkHttpClient();
            FormBody.Builder builder = new FormBody.Builder();
            // dataencode returns a list: element 1 is sent as a and element 0 as b. Line
            // separators are stripped from both before posting.
            builder.add("a", loginlist.get(1).replaceAll(System.getProperty("line.separator"), ""));
            builder.add("b", loginlist.get(0).replaceAll(System.getProperty("line.separator"), ""));
            FormBody formBody = builder.build();
            Request request = new Request.Builder()
                    .url(url).post(formBody)
                    .build();
            client.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure falls back to the login screen.
                    gotoLogIn();
                }

                @Override
                public void onResponse(Call call, Response response) {

                    try {
                        JSONObject jsonObject = JSON.parseObject(response.body().string());
                        // The reply carries a and b. The result of Rsautils.decryptByPublicKey on
                        // a is used as the key when Aes.desEncrypt processes b, and b then holds
                        // the JSON with code and deviceId.
                        String a = jsonObject.getString("a").replaceAll(System.getProperty("line.separator"), "");
                        String b = jsonObject.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                        b = Aes.desEncrypt(b, Rsautils.decryptByPublicKey(a)).trim();
                        JSONObject jsonObject1 = JSON.parseObject(b);
                        int code = jsonObject1.getInteger("code");
                        if (200 == code) {
                            String newdevice = jsonObject1.get("deviceId").toString();
                            String origindeviceId = Sputils.get("deviceId", "");
                            // The server's deviceId is compared with the one saved locally. A
                            // match with isLogin true starts a silent login using the cached
                            // username and the "restart" marker.
                            if (origindeviceId.equals(newdevice)) {
                                boolean islogin = Sputils.get("isLogin", false);
                                if (islogin) {
                                    List<String> lists = Utils.dataencode(WelcomeActivity.this, username, "", "restart");
                                    LoginUtils.startlogin(WelcomeActivity.this, lists, 1);
                                } else {
                                    gotoLogIn();
                                }
                            } else {
                                // When the device differs, LoginActivity opens with the restart
                                // extra, switched to the main thread; this path does not finish
                                // this screen.
                                io.reactivex.Observable.create(emitter -> {
                                    emitter.onNext(jsonObject1);
                                    emitter.onComplete();
                                }).subscribeOn(Schedulers.io())
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe(o -> WelcomeActivity.this.startActivity(new Intent(WelcomeActivity.this, LoginActivity.class).putExtra("restart", "restart")));
                            }
                        } else {
                            gotoLogIn();
                        }
                    } catch (Exception e) {
                        // A missing field, bad JSON or a decryption error all end here and go to
                        // the login screen.
                        e.printStackTrace();
                        gotoLogIn();
                    }

                }
            });
        } else {
            gotoLogIn();
        }
    }

    private void gotoLogIn() {
        startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
        finish();
    }

    /**
     * Has no body and is never called in this class.
     */
    private void tomain(String alldata) {
    }


    /**
     * Runs on the main thread, so the views, toasts and activity starts below need no thread
     * switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel eventBusModel) {
        switch (eventBusModel.getType()) {
            case LOGIN_RESULT:
                String result = eventBusModel.getContent();
                JSONObject jsonObject = JSON.parseObject(result);
                // The code is stored before branching, and the phone value is saved under both
                // requestStatus and register_phone, whatever the outcome.
                int requestCode = jsonObject.getInteger("code");

                Sputils.put("requestCode", requestCode);
                String requestStatus = jsonObject.getString("phone");
                Sputils.put("requestStatus", requestStatus);
                Sputils.put("register_phone", requestStatus);
                try {
                    // A missing or unreadable area is ignored so the rest of the result still gets
                    // processed.
                    Sputils.put("area", jsonObject.getString("area"));
                } catch (Exception e) {

                }
                if (requestCode == 200) {
                    Utils.postDevice(WelcomeActivity.this);
                    String petname = jsonObject.getString("name");
                    String openid = jsonObject.getString("wxid");
                    int role = jsonObject.getInteger("sf");
                    String finalresult = jsonObject.getString("menu");
                    String ctUserLevel = jsonObject.getString("level");
                    // A null level is stored as "0".
                    Sputils.put("level", ctUserLevel == null ? "0" : ctUserLevel);
                    putCallUrl(finalresult);
                    String phone = jsonObject.getString("phone");
                    Sputils.put("role", role);
                    Sputils.put("name", petname);
                    Sputils.put("openid", openid);
                    // An empty openid is replaced with the phone number.
                    if (com.zalderix.police.demon.utils.StringUtils.isEmpty(openid))
                        Sputils.put("openid", phone);
                    Sputils.put("phone", phone);
                    Sputils.put("register_phone", phone);
                    Sputils.put("finalresult", finalresult);

                    // The queue config is stored only when the server sent one; it is then
                    // broadcast with the phone on the location action.
                    if (!StringUtils.isEmpty(jsonObject.getString("queue"))) {
                        String queueString = jsonObject.getString("queue");
                        Sputils.put("queue", queueString);
                        Intent intent = new Intent();
                        intent.setAction("com.zalderix.police.LocatiopnBroadcast");
                        intent.putExtra("phone", phone);
                        intent.putExtra("queue", queueString);
                        sendBroadcast(intent);
                        LogUtils.eTag("jizhan", phone + "-**---##--" + queueString);

                    }
                    String prepareTime = DateUtil.parseDate2(new Date());
                    Sputils.put("loginTime", prepareTime);
                    // A non-negative day count from yzmTime completes the login and fills the MMKV
                    // user fields. A negative count clears them and returns to the login screen.
                    Long between = DateUtil.getDaysFromNow(yzmTime);
                    if (between >= 0) {
                        MMKVUtil.put("userPhone", phone);
                        MMKVUtil.put("userId", phone);
                        MMKVUtil.put("petname", petname);
                        ((App) getApplicationContext()).setPetname(MMKVUtil.get("petname", ""));
                        activitychoose(finalresult,result);
                    } else {
                        MMKVUtil.put("userPhone", "");
                        MMKVUtil.put("userId", "");
                        gotoLogin();
                    }
                } else if (requestCode == 202) {
                    Xtoastutils.error("账号或密码错误");
                    gotoLogin();
                } else if (requestCode == 204 || requestCode == 205 || requestCode == 206) {
                    String ctUserLevel = jsonObject.getString("level");
                    Sputils.put("level", ctUserLevel == null ? "0" : ctUserLevel);

                    Utils.postDevice(WelcomeActivity.this);
                    String openid = jsonObject.getString("wxid");
                    int role = jsonObject.getInteger("sf");
                    String finalResult = jsonObject.getString("menu");
                    putCallUrl(finalResult);
                    String phone = jsonObject.getString("phone");
                    Sputils.put("role", role);
                    Sputils.put("name", "未认证");
                    Sputils.put("openid", openid);
                    Sputils.put("phone", phone);
                    // Unlike code 200, the MMKV user fields are written before the day check and
                    // are not cleared when it fails.
                    MMKVUtil.put("userPhone", phone);
                    MMKVUtil.put("userId", phone);
                    MMKVUtil.put("petname", phone);

                    Sputils.put("finalresult", finalResult);
                    String queueString = "{\"queue\":{\"port\":\"19092\",\"ip\":\"mq.example\",\"topic\":\"YJJLAPK\",\"consumer" +
                            "\":\"YJJL\",\"province\":\"null\",\"city\":\"null\",\"county\":\"null\",\"type\":\"company\"}}";
                    if (!StringUtils.isEmpty(queueString)) {
                        Sputils.put("queue", queueString);
                        Intent intent = new Intent();
                        intent.setAction("com.zalderix.police.LocatiopnBroadcast");
                        intent.putExtra("phone", phone);
                        intent.putExtra("queue", queueString);
                        sendBroadcast(intent);
                        LogUtils.eTag("jizhan", phone + "-**---##--" + queueString);

                    }
                    String prepareTime = DateUtil.parseDate2(new Date());
                    Sputils.put("loginTime", prepareTime);
                    Long between = DateUtil.getDaysFromNow(yzmTime);
                    if (between >= 0) {
                        activitychoose(finalResult,result);
                    } else {
                        gotoLogin();
                    }
                } else if (requestCode == 199) {
                    Xtoastutils.error("解析出现错误");
                    gotoLogin();
                } else {
                    Xtoastutils.error("请求失败，请稍后重试");
                    gotoLogin();
                }
                break;

            // A failed login shows the event text as an error and replaces this screen with the
            // login screen.
            case LOGIN_RESULT_F:
                Xtoastutils.error(eventBusModel.getContent());
                startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                finish();
                break;
            // Runs the same consent steps as the dialog callback.
            case AGREEPROVICE:
                init();
                agreeProvice();
                break;
            default:
                break;
        }
    }

    /**
     * 获取 最新通知
     *
     * @param finalresult
     */
    private void putCallUrl(String finalresult) {
        // Reads the menu JSON's Tcgg array and saves the first entry's callUrl under newyearurl.
        // Example: {"Tcgg":[{"callUrl":"u1"},{"callUrl":"u2"}]} stores "u1". An empty menu, a
        // missing Tcgg, an empty array or a parse error leaves the stored value unchanged.
        try {
            if (!TextUtils.isEmpty(finalresult)) {
                JSONObject jsonObject = JSON.parseObject(finalresult);
                String tcgg = jsonObject.getString("Tcgg");
                if (TextUtils.isEmpty(tcgg)) return;
                JSONArray tcggs = JSON.parseArray(tcgg);
                if (tcggs != null && tcggs.size() > 0) {
                    JSONObject jsonObject1 = JSON.parseObject(String.valueOf(tcggs.get(0)));
                    String callUrl = jsonObject1.getString("callUrl");
                    Sputils.put("newyearurl", callUrl);
                    return;
                }

            }
        } catch (Exception e) {
        }
    }

    private void gotoLogin() {
        startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
        finish();
    }


    /**
     * Opens MainActivity with the menu and the full login JSON as extras, but only when
     * NetWorkUtils.isky reports a usable network. Otherwise it shows a toast and goes to the login
     * screen.
     */
    private void activitychoose(String analysisFinalResult, String alldata) {

        Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
        if (NetWorkUtils.isky(this)) {
            intent.putExtra("finalresult", analysisFinalResult);
            intent.putExtra("allData", alldata);
        } else {
            Xtoastutils.error("网络不可用！");
            startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
            finish();
            return;
        }
        // This marks the session as online before MainActivity starts.
        Sputils.put("offlineLogin", false);
        startActivity(intent);
        // The custom transition must follow startActivity to apply to this switch; finish then
        // removes the launch screen from the back stack.
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        finish();


    }


    /**
     * 屏蔽返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps the user on this screen until routing finishes.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: //虚拟键的返回键
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in onCreate; the dialog is dismissed so it does not
        // outlive the window.
        ActivityCollector.removeActivity(this);
        if (commomDialog != null && commomDialog.isShowing()) {
            commomDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The onResume and onPause calls pair up so the analytics SDK can time page sessions.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
