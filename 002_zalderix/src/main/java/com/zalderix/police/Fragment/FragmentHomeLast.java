/*
 * Runs the app's home page: it turns a stored login answer into a `Root` and builds the page from
 * it, with banners, promotion images, a notice marquee, a menu grid fed through `GlobalViewModel`,
 * and an embedded WebView whose page gets the device location pushed into it. Taps on these views
 * lead to other pages, encrypted server requests or permission prompts. Other parts of the app
 * drive it through EventBus events, and most of its state lives in `Sputils` preferences and
 * static fields. The call order matters: `onAttach` picks the login JSON, `onCreateView` binds
 * views and registers for events, and `onViewCreated` runs `initView`, which calls
 * `analysisdatajson` and ends by posting `OPEN_ADVERTISING` to trigger the pop-up check. The
 * fragment also runs a one-shot location client for the city label, an APK update download with
 * optional patch merging, and `dealdata`, which writes registered cells and scanned Wi-Fi networks
 * into a local SQLite database for the current task.
 */
package com.zalderix.police.Fragment;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.smtt.sdk.WebView;
import com.xaf.marqueelib.MarqueeView;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.App;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.Moudle.BannerGbean;
import com.zalderix.police.Moudle.firstpage.MenuList;
import com.zalderix.police.R;
import com.zalderix.police.Root;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.listener.MyjzdataReceiver;
import com.zalderix.police.View.BounceNestedScrollView;
import com.zalderix.police.View.CustomProgressDialog;
import com.zalderix.police.View.DragFloatActionButton;
import com.zalderix.police.View.FistViewUtils;
import com.zalderix.police.View.editmenu.FunctionBlockAdapter3;
import com.zalderix.police.View.editmenu.FunctionItem;
import com.zalderix.police.View.editmenu.Functionadapterch;
import com.zalderix.police.mine.NotifyBean;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.zalderix.walkietalkie.mainpage.bean.UserInfo;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.youth.banner.Banner;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.model.LocatedCity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import com.zalderix.police.View.editmenu.Sfutilsedit;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import android.Manifest;
import android.animation.ValueAnimator;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import com.alibaba.fastjson.JSONObject;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;
import com.zalderix.police.Utils.Aes;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.GpsUtils;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.Webview.ClassPage;
import com.zalderix.police.Webview.ClosePage;
import com.zalderix.police.Webview.GoToCallPhone;
import com.zalderix.police.Webview.IntentDatas;
import com.zalderix.police.Webview.IntentQuestionFBPage;
import com.zalderix.police.Webview.IntentShare;
import com.zalderix.police.Webview.IntentWeb;
import com.zalderix.police.Webview.IntentWxH5;
import com.zalderix.police.Webview.InvitePage;
import com.zalderix.police.Webview.RefreshVipInfo;
import com.zalderix.police.Webview.ShowCerDialog;
import com.zalderix.police.Webview.ShowSelectPop;
import com.zalderix.police.Webview.WebViewAddJSUtile;
import com.zalderix.police.mine.HeartBeatLog;
import com.zalderix.police.mine.UseHistoryPage;
import com.zalderix.police.mine.messagecenter.MessageCenterPage;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.xuexiang.xutil.XUtil;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalderix.police.Moudle.YBgg;
import com.zalderix.police.View.GlideRoundTransform;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import java.util.stream.Collectors;
import okhttp3.FormBody;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.Toast;
import butterknife.OnClick;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.utils.ApkUtil;
import com.azhon.appupdate.utils.SharePreUtil;
import com.zalderix.police.Moudle.Chajian;
import com.zalderix.police.Utils.InstallUtils;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.demon.utils.StringUtils;
import com.zalderix.police.mine.PointsnewCenterActivity;
import com.zalderix.police.mine.UseSearchPage;
import com.zalderix.police.mine.questionfeedback.QuestionfeedbackHome;
import java.io.File;
import kotlin.jvm.functions.Function1;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthWcdma;
import androidx.core.app.ActivityCompat;
import com.baidu.location.LocationClientOption;
import com.zalderix.police.DB.Dbqhelper;
import com.zalderix.police.DB.dao.JzInfoDaoImpl;
import com.zalderix.police.DB.dao.TaskInfoDaoImpl;
import com.zalderix.police.DB.dao.WifiInfoDaoImpl;
import com.zalderix.police.DB.model.JzInfo;
import com.zalderix.police.DB.model.TaskInfo;
import com.zalderix.police.DB.model.WifiInfoJz;
import com.zalderix.police.Moudle.cellz.WifiMgrUtil;
import com.zalderix.police.Moudle.cellz.WifiTools;
import com.xuexiang.xui.XUI;
import java.sql.Timestamp;
import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import androidx.viewpager.widget.PagerAdapter;
import com.zalderix.police.Utils.PerfectArcView;

/**
 * Acts as the update library's download and button listener and as the click listener for several
 * views, so the download callbacks below and `onClick` all run on this same fragment.
 */
public class FragmentHomeLast extends Fragment implements OnDownloadListener, OnButtonClickListener, View.OnClickListener {

    /**
     * Lazily created by `getInstance` and overwritten in `onCreateView`, so after a view has been
     * built it refers to the fragment that built it most recently.
     */
    private static FragmentHomeLast instance;
    public static List<String> mSelectorList = new ArrayList<>();
    public static final int REQUEST_CODE = 111;
    /**
     * Cell identifiers already written by `dealdata`, shared by every instance and kept for the
     * life of the process, because nothing in this class clears the set; `dealdata(false)` skips
     * any cell whose number is already here.
     */
    public static HashSet<String> cids = new HashSet<>();
    /**
     * BSSIDs of Wi-Fi networks already stored by `dealdata`; a network is written at most once per
     * process, whatever the `isconnectted` flag is.
     */
    public static HashSet<String> macs = new HashSet<>();
    private Functionadapterch functionAdapter;
    private FunctionBlockAdapter3 functionBlockAdapter3;
    /**
     * Holds the dialog built by `showDetectDialog`; both `showDetectDialog` and `showaddialog`
     * dismiss it first if it is still showing.
     */
    private Dialog dialogs;

    /**
     * Synchronized so concurrent callers can't create two instances when the field is still null;
     * it does not attach the fragment or give it a view.
     */
    public synchronized static FragmentHomeLast getInstance() {
        if (instance == null) {
            instance = new FragmentHomeLast();
        }
        return instance;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Intent intent = activity.getIntent();
        Boolean offline = Sputils.get("offlineLogin", true);
        if (offline) {
            finalresult = intent.getStringExtra("finalresult_offline");
            LogUtils.e("finalresult_offline", finalresult);
        } else {
            finalresult = Sputils.get("finalresult", "");
        }
    }

    @BindView(R.id.lastuse)
    TextView lastuse;
    @BindView(R.id.ptname)
    TextView ptname;
    @BindView(R.id.inlayout)
    LinearLayout inlayout;
    /**
     * Becomes true once the location request dialog is closed by either of its two non-accept
     * callbacks; after that, a tap on the location label opens the city picker at once without
     * asking again.
     */
    private boolean isshow = false;
    private List<FunctionItem> allData;
    private List<FunctionItem> tempSealData = null;
    /**
     * Status sent by `queryDetect`: it starts as "festivalCode" and becomes "festival" when the
     * detection dialog's receive button is tapped while `requestCode` is 200.
     */
    private String queryType = "festivalCode";
    @BindView(R.id.onekeyalarm)
    LinearLayout onekeyalarm;
    @BindView(R.id.onekeyalarmimg)
    ImageView onekeyalarmimg;
    @BindView(R.id.onekeyalarmtext)
    TextView onekeyalarmtext;
    @BindView(R.id.line0)
    LinearLayout line0;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.allsearchresultlayout)
    LinearLayout allsearchresultlayout;
    @BindView(R.id.saoyisao)
    ImageView saoyisao;
    /**
     * Parsed login answer that drives the banner, menu and ad setup; `REFRESH_RD` events and
     * `openMenu` can replace it.
     */
    public Root root;
    /**
     * Raw JSON text of the login answer; `onSaveInstanceState` keeps it under the key "root".
     */
    private String finalresult;
    @BindView(R.id.bl_horizontal_little)
    Banner blHorizontallittle;
    private List<BannerGbean> bannerGbeans;
    private Unbinder unbinder;
    @BindView(R.id.refresh)
    TextView refresh;
    @BindView(R.id.exit)
    TextView exit;

    @BindView(R.id.messagepoint)
    View messagepoint;
    @BindView(R.id.getPhoto)
    RadiusImageView getPhoto;
    @BindView(R.id.ggimg)
    RadiusImageView ggimg;
    @BindView(R.id.integral)
    ImageView integral;
    @BindView(R.id.invite)
    ImageView invite;
    @BindView(R.id.wenjuan)
    ImageView wenjuan;

    @BindView(R.id.location)
    TextView locationtext;
    @BindView(R.id.lottie_layer_name)
    LottieAnimationView lottieLayerName;
    @BindView(R.id.draggable_ball)
    ImageView draggableball;
    @BindView(R.id.xuiscroll)
    BounceNestedScrollView xuiscroll;
    @BindView(R.id.go_top)
    ImageView goTop;
    @BindView(R.id.image_top)
    ImageView imageTop;

    @BindView(R.id.yjzsvip)
    ImageView yjzsvip;

    @BindView(R.id.empty_web)
    FrameLayout emptyWeb;
    @BindView(R.id.signimg)
    ImageView signimg;
    private MyjzdataReceiver myjzdataReceiver;
    @BindView(R.id.marqueeViewvv)
    MarqueeView marqueeViewvv;
    private FistViewUtils fistViewUtils;
    private float dX;
    private float dY;
    private CustomProgressDialog dialog;
    @BindView(R.id.newYearPack)
    DragFloatActionButton newYearPack;

    @BindView(R.id.zhixun)
    LinearLayout zhixun;
    @BindView(R.id.guanggao)
    LinearLayout guanggao;

    ViewPager viewPager;
    LinearLayout indicator;
    private long mPressedTime = 0;
    private LinearLayout navHeader;
    private LinearLayout slidMenuLayout;
    private RadiusImageView ivAvatar;
    private TextView tvAvatar;
    private TextView tvSign;
    private Bundle bundle;
    /**
     * Index of the next banner page `autoPlay` will show; the page-change listener also writes it
     * when the user swipes.
     */
    private int currentPage = 0;
    /**
     * When true, a city from the one-shot location listener replaces the location label. It is set
     * true for relocation requested from the dialog or from a `LiveEventBus` message, and false
     * when the city picker's own locate button asks, in which case only the picker receives the
     * city.
     */
    private boolean isChangeLocal = false;
    @BindView(R.id.policenw)
    LinearLayout policenw;
    @BindView(R.id.policenwimg)
    ImageView policenwimg;
    @BindView(R.id.originLayout)
    LinearLayout originLayout;
    @BindView(R.id.vf)
    ViewFlipper vf;
    private View parentView;
    @BindView(R.id.title_height)
    RelativeLayout titleHeight;
    @BindView(R.id.tittle_edit)
    LinearLayout tittleEdit;
    @BindView(com.xuexiang.xui.R.id.titlebar)
    RelativeLayout titlebar;

    @BindView(R.id.homeWebView)
    WebView mWebView;
    @BindView(R.id.editmenu)
    RecyclerView editmenu;

    List<String> images = new ArrayList<>();

    Boolean offlineLogin;
    private Boolean isShowToast;
    private String userName;
    private String lotteryUrl;
    /**
     * Expected checksum that `done` compares with the merged patch package before installing it.
     */
    private String md5 = "";
    /**
     * True for a full APK download, false for a patch; it decides whether the update library opens
     * the installer itself and whether `done` merges a patch.
     */
    private boolean isJump = true;
    private TelephonyManager mTelephonyManager;
    /**
     * The current one-shot location client, replaced each time `initOnceLocation` runs and stopped
     * in `onDestroyView`.
     */
    private LocationClient locClientOne;
    private double latitude;
    private double longitude;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and binds the layout, then registers for EventBus; `onDestroyView` reverses
        // both. The menu grid starts empty in five columns and is filled later by the home-menu
        // observer in `onViewCreated`.
        parentView = inflater.inflate(R.layout.page1last, container, false);
        unbinder = ButterKnife.bind(this, parentView);
        EventBus.getDefault().register(this);
        fistViewUtils = new FistViewUtils(getActivity());
        // Replaces any instance made by `getInstance` with the fragment that now owns a view.
        instance = this;

        functionBlockAdapter3 = new FunctionBlockAdapter3(getActivity(), new ArrayList<>());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);

        editmenu.setLayoutManager(gridLayoutManager);
        editmenu.setHasFixedSize(true);
        editmenu.setAdapter(functionBlockAdapter3);
        // With nested scrolling off, the grid does not scroll on its own and hands no nested
        // scroll to an enclosing scrolling view.
        editmenu.setNestedScrollingEnabled(false);

        return parentView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("root", finalresult);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A restored `root` is only temporary: `initView` parses `finalresult` again a few lines
        // later and reassigns it.
        if (savedInstanceState != null) {
            root = JSON.parseObject(savedInstanceState.getString("root"), new TypeReference<Root>() {
            });
        }
        // Only starts the server requests; their results are read back from preferences by
        // `showmarqueeView` and `analysisdatajson`.
        getBannerInfo();
        userName = Sputils.get("phone", "");
        initView(view);
        bundle = savedInstanceState;


        // `dealdata` reads all cell information through this telephony service; the receiver
        // registered next is unregistered in `onDestroyView`, so the two calls must stay paired.
        mTelephonyManager = (TelephonyManager) (getActivity().getSystemService(Context.TELEPHONY_SERVICE));
        myjzdataReceiver = new MyjzdataReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zalderix.police.locationjz");              //添加动作，即广播的intent-filter
        getActivity().registerReceiver(myjzdataReceiver, intentFilter);    //注册广播接收器

        // The label starts from the last city chosen or located, with a fixed default city when
        // none has been saved.
        locationtext.setText(Sputils.get("lastcity", "北京市"));
        showmarqueeView();

        // The view lifecycle owns both observers, so updates stop when this fragment's view is
        // destroyed.
        GlobalViewModel.INSTANCE.getUserInfo().observe(getViewLifecycleOwner(), new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // The `ObjectKey` built from the update time makes Glide reload the avatar after a
                // change, even when its URL stays the same; `requireNonNull` throws if the user
                // info has no update time.
                Glide.with(MainActivity.getInstance())
                        .load(userInfo.getImagesrc())
                        .placeholder(R.mipmap.icon_profile_default)
                        .signature(new ObjectKey(Objects.requireNonNull(userInfo.getUpdatetime())))
                        .into(getPhoto);
                ptname.setText(Utils.getHomeHello(userInfo.getPtname()));
            }
        });
        GlobalViewModel.INSTANCE.getHomeMenu().observe(getViewLifecycleOwner(), new Observer<List<FunctionItem>>() {
            @Override
            public void onChanged(List<FunctionItem> functionItems) {
                // Appends the "更多" tile, with no MenuList, to a copy of the list delivered by
                // the observer, before it is handed to the adapter.
                List<FunctionItem> items = new ArrayList<>(functionItems);
                // The "更多" tile is added only when `App.isPAY` is false; `endMenuEdit` leaves it
                // out when saving, because its `MenuList` is null.
                if (!App.isPAY) {
                    items.add(new FunctionItem("更多", false, "更多", "#86c751", (MenuList) null));
                }

                functionBlockAdapter3.setData(items);
            }
        });

        // Observed with the fragment itself as lifecycle owner, unlike the two observers above;
        // each message relocates with `isChangeLocal` set, so the resulting city also updates the
        // label.
        LiveEventBus.get("initOnceLocation", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                isChangeLocal = true;
                initOnceLocation();
            }
        });

        initDraggAbleBall();
    }

    private void getBannerInfo() {

        // These two requests store their answers in preferences; this page reads them from there
        // later instead of waiting for them here.
        Constant.getBannerInfo();
        Constant.getnotifyInfo();

    }


    private void showmarqueeView() {
        // The empty listener makes the title strip take clicks without doing anything.
        tittleEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        List<Integer> color0 = new ArrayList<>();
        final List<String> finalDatas = new ArrayList<>();
        String e = Sputils.get(SpConstant.notifyInfo, "");
        LogUtils.e("通知消息", e);
        int bluecolor = R.color.blue_3a9efb;
        // With no notices saved, the marquee gets two placeholder entries but only one color and
        // the title strip is hidden; each of the marquee's first two child views then gets a
        // listener that just logs its text, so `setDataAndScroll` must have created those children
        // by this point.
        if (e == null || "".equals(e) || "[]".equals(e)) {
            finalDatas.addAll(Arrays.asList("暂无消息", "暂无消息"));
            color0.add(bluecolor);
            tittleEdit.setVisibility(View.GONE);
            marqueeViewvv.setDataAndScroll(finalDatas, color0);
            for (int i = 0; i < finalDatas.size(); i++) {
                final int finalI = i;
                marqueeViewvv.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.e("通知消息", finalDatas.get(finalI));
                    }
                });
            }
        } else {
            tittleEdit.setVisibility(View.VISIBLE);
            // Each saved notice gives one marquee line, and each line gets the same blue color, so
            // the text and color lists stay the same length.
            List<NotifyBean> notifyBeans = JSON.parseArray(e, NotifyBean.class);
            for (NotifyBean bean : notifyBeans) {
                finalDatas.add(bean.getContent());
                LogUtils.e("通知消息", bean.getContent());
                color0.add(bluecolor);
            }
            marqueeViewvv.setDataAndScroll(finalDatas, color0);
        }
    }

    /**
     * Runs the two base-station collection loops below on the main thread; each runnable posts
     * itself again after every run until its callbacks are removed.
     */
    Handler handlerJz = new Handler();

    /**
     * Collects every 900000 ms, i.e. 15 minutes, with `isconnectted` true, so cells seen before
     * are written again.
     */
    Runnable runDS = new Runnable() {
        @Override
        public void run() {
            dealdata(true);
            handlerJz.postDelayed(this, 900000);//15min上报一次
        }
    };
    /**
     * Collects every 3000 ms with `isconnectted` false, so a cell is written only the first time
     * its number is seen.
     */
    Runnable runGetJzs = new Runnable() {
        @Override
        public void run() {
            dealdata(false);
            handlerJz.postDelayed(this, 3000);
        }
    };
    /**
     * Position from the last `JZDATA` event; `dealdata` writes nothing while `jd` is still 0.
     */
    private double jd = 0;
    private double wd = 0;
    private String height = "0";
    private String address = "";
    private String bd09ll = "bd09ll";

    /**
     * Handles the one-shot location result. It keeps the coordinates and turns empty or "null"
     * province and city names into "". A non-empty city is handed on 100 ms later, and nothing is
     * done if the fragment has lost its activity by then. The label changes only when
     * `isChangeLocal` is set, while the city picker always receives the city. The calls whose
     * results are ignored have no effect on the result.
     */
    private BDAbstractLocationListener oneLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            location.getDirection();
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            LogUtils.i("Fragenbt定位", "onReceiveLocation#: " + latitude + longitude);
            location.getAddrStr();
            location.getCountry();
            String province = location.getProvince();
            String city = location.getCity();
            String district = location.getDistrict();
            String street = location.getStreet();
            location.getAdCode();
            String cityCode = location.getCityCode();
            location.getTown();
            if (province == null || province.equals("") || province.equals("null")) {
                province = "";
            }
            if (city == null || city.equals("") || city.equals("null")) {
                city = "";
            }
            LogUtils.e("homelastloco",
                    province + city
                            + (district == null || district.equals("") || district.equals("null") ? "" : district)
                            + (street == null || street.equals("") || street.equals("null") ? "" : street)
                            + (cityCode == null || cityCode.equals("") || cityCode.equals("null") ? "-" : cityCode));
            if (!city.equals("")) {
                LogUtils.i("Fragenbt定位", "onReceiveLocation: locClientOne.stop()");
                final String finalCity = city;
                final String finalProvince = province;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isChangeLocal) {
                                    setLocationText(finalCity);
                                }
                            }
                        });
                        // Feeds the located city into the picker's "located city" slot with status
                        // value 132 and province as given; the code "0" is passed unchanged.
                        CityPicker.from(getActivity())
                                .locateComplete(new LocatedCity(finalCity, finalProvince, "0"), 132);
                    }
                }, 100);
            }
        }

        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
            StringBuffer buffer = new StringBuffer(256);
            buffer.append("诊断结果: ");
            if (locType == 161) {
                if (diagnosticType == 1) {
                    buffer.append("网络定位成功，没有开启GPS，建议打开GPS会更好");
                    buffer.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 2) {
                    buffer.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好");
                    buffer.append("\n" + diagnosticMessage);
                }
            } else if (locType == 67) {
                if (diagnosticType == 3) {
                    buffer.append("定位失败，请您检查您的网络状态");
                    buffer.append("\n" + diagnosticMessage);
                }
            } else if (locType == 62) {
                if (diagnosticType == 4) {
                    buffer.append("定位失败，无法获取任何有效定位依据");
                    buffer.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 5) {
                    buffer.append("定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位");
                    buffer.append(diagnosticMessage);
                } else if (diagnosticType == 6) {
                    buffer.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试");
                    buffer.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 7) {
                    buffer.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试");
                    buffer.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 9) {
                    buffer.append("定位失败，无法获取任何有效定位依据");
                    buffer.append("\n" + diagnosticMessage);
                }
            } else if (locType == 167 && diagnosticType == 8) {
                buffer.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限");
                buffer.append("\n" + diagnosticMessage);
            }
            LogUtils.i("Fragenbt定位", buffer.toString());
        }
    };
    /**
     * Carries the banner auto-play runnable; `onDestroyView` removes all of its callbacks, which
     * stops the carousel.
     */
    private Handler handler = new Handler();

    /**
     * Reads the offline flag (default false here), starts the certification status check, sets up
     * the variant-specific buttons, parses the login JSON and builds the page from it, then wires
     * the click listeners that `onClick` handles.
     */
    private void initView(View view) {
        offlineLogin = Sputils.get("offlineLogin", false);
        checkCerStatus();

        int role = Sputils.get("role", 1);

        if (App.isyjzs) {
            yjzsvip.setVisibility(View.VISIBLE);
            yjzsvip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The VIP page opens only online and when `getGoRenZheng()` is not 1; both
                    // cases are checked again at tap time, not at setup time.
                    if (Sputils.get("offlineLogin", false) || App.appDetailInfo.getGoRenZheng() == 1) {
                        ToastUtils.showShort("离线模式不可用");
                    } else {
                        goToVip();
                    }
                }
            });
            // This text is not only for display: `onClick` compares `lastuse` with "邀请有礼" to
            // decide whether the search-result area opens the invite page or the usage history.
            lastuse.setText("邀请有礼");
            allsearchresultlayout.setBackgroundResource(R.mipmap.homeyqylbg);
            onekeyalarmimg.setImageResource(R.mipmap.sjztcx);
            onekeyalarmimg.setVisibility(View.GONE);
            onekeyalarm.setBackgroundResource(R.mipmap.yhfkicon);
            onekeyalarmtext.setText("云警家园");
        } else if (App.isPAY) {
            yjzsvip.setVisibility(View.GONE);
            onekeyalarmimg.setImageResource(R.mipmap.invite_icon2);
            onekeyalarmtext.setText("邀请有礼");
        }

        xuiscroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > 1000) {
                    goTop.setVisibility(View.GONE);
                } else {
                    goTop.setVisibility(View.GONE);
                }
            }
        });

        // An intent extra that is missing or empty falls back to the saved online login answer, so
        // `root` is parsed from whichever source has data.
        if (TextUtils.isEmpty(finalresult)) {
            finalresult = Sputils.get("finalresult", "");
        }
        root = JSON.parseObject(finalresult, new TypeReference<Root>() {
        });


        // `analysisdatajson` does nothing when `root` is null, so the banner, menu, ad and WebView
        // setup below it are all skipped for an unparseable answer.
        analysisdatajson(root, view);//解析数据 判断显示
        locationtext.setOnClickListener(this);

        goTop.setOnClickListener(this);
        signimg.setOnClickListener(this);

        line0.setOnClickListener(this);
        line1.setOnClickListener(this);

        allsearchresultlayout.setOnClickListener(this);

        onekeyalarm.setOnClickListener(this);
    }


    /**
     * Sets up the embedded home page: clients for navigation and errors, settings, the first load,
     * the JavaScript bridges and the refresh button. `analysisdatajson` calls it only when not in
     * offline mode.
     */
    private void setWebViewSetting() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                try {
                    if (mWebView != null) {
                        mWebView.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showShort("显示异常。");
                    }

                    emptyWeb.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("显示异常。");
                }

            }


            @Override

            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.startsWith("alipays://")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    if (XUtil.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        startActivity(intent);
                    } else {
                        GlobalFun.INSTANCE.Toast("调用失败，请检查是否安装支付宝");
                    }
                    return true;
                } else if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    if (getActivity().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        startActivity(intent);
                    } else {
                        GlobalFun.INSTANCE.Toast("调用失败，请检查是否安装微信");
                    }
                    return true;
                }
                String homeHost = Uri.parse(Constant.HOMEURL).getHost();
                if (!TextUtils.equals(homeHost, Uri.parse(url).getHost())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (XUtil.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        startActivity(intent);
                    }
                    return true;
                }
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", Constant.wlroot);
                view.loadUrl(url, extraHeaders);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书校验失败时不继续加载
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                intentData(GpsUtils.longitudeBd, GpsUtils.latitudeBd);

            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s2) {
                super.onReceivedError(webView, i, s, s2);
                mWebView.setVisibility(View.GONE);
                emptyWeb.setVisibility(View.VISIBLE);
                exit.setVisibility(View.GONE);

            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                if (webResourceRequest.isForMainFrame()) {
                    mWebView.setVisibility(View.GONE);
                    emptyWeb.setVisibility(View.VISIBLE);
                    exit.setVisibility(View.GONE);
                }

            }

        });
        mWebView.setWebChromeClient(new WebChromeClient());


        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = mWebView.getSettings();
        // 设置字体缩放倍数 100 表示不变样式
        webSettings.setTextZoom(100);
        // 设置网页字体编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //支持js
        webSettings.setJavaScriptEnabled(true);
        // 开启 DOM storage 功能
        webSettings.setDomStorageEnabled(true);
        //支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //缓存数据
        webSettings.setAppCacheEnabled(false);
        //支持缩放
        webSettings.setSupportZoom(true);
        //将图片调整到适合webview的大小
        webSettings.setUseWideViewPort(true);
        //缩放至屏幕大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //缩放操作
        webSettings.setDisplayZoomControls(true);
        //设置字体大小
        webSettings.setDefaultFontSize(12);
        // `LOAD_DEFAULT` uses cached responses while they are valid and the network otherwise; app
        // cache is turned off above.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //开启插件支持
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);

        //安卓5.0以上不加载https页面中的http资源
        if (Build.VERSION.SDK_INT >= 21) {
            // Blocks http resources inside https pages on API 21 and later; older versions keep
            // the WebView's default.
            mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        //加速硬件
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // The start URL is `Constant.HOMEURL` with the openid appended directly, then "&t=" and
        // the invite type, so `HOMEURL` must end just where the id value begins.
        String wxId = Sputils.get("openid", "");
        mWebView.loadUrl(Constant.HOMEURL + wxId + "&t=" + App.appDetailInfo.getAppInviteType());
        LogUtils.e("adsfsfsgrsfeadssad", Constant.HOMEURL + wxId + "&t=" + App.appDetailInfo.getAppInviteType());

        // Each object below is reachable from page script under the given name, e.g.
        // `window.AndroidWx`, and each one gets the activity to open pages or dialogs.
        WebViewAddJSUtile.webaddjs(mWebView, getActivity());
        mWebView.addJavascriptInterface(new ClosePage(getActivity()), "Android");
        mWebView.addJavascriptInterface(new IntentDatas(getActivity()), "Android7");
        mWebView.addJavascriptInterface(new IntentWxH5(getActivity()), "AndroidWx");
        mWebView.addJavascriptInterface(new IntentShare(getActivity()), "AndroidShare");
        mWebView.addJavascriptInterface(new IntentQuestionFBPage(getActivity()), "AndroidQFB");
        mWebView.addJavascriptInterface(new InvitePage(getActivity()), "AndroidInvite");
        mWebView.addJavascriptInterface(new ClassPage(getActivity()), "AndroidClass");
        mWebView.addJavascriptInterface(new GoToCallPhone(getActivity()), "Android4");
        mWebView.addJavascriptInterface(new ShowSelectPop(getActivity()), "Android5");
        mWebView.addJavascriptInterface(new RefreshVipInfo(getActivity()), "Android6");
        mWebView.addJavascriptInterface(new IntentWeb(getActivity()), "AndroidWeb");
        mWebView.addJavascriptInterface(new ShowCerDialog(getActivity()), "AndroidCer");

        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the start page; this variant sends the invite type as `t`, while others
                // send the literal "payapp", so their `t` can differ from the first load.
                if (App.isyjzs) {
                    mWebView.loadUrl(Constant.HOMEURL + wxId + "&t=" + App.appDetailInfo.getAppInviteType());

                } else {
                    mWebView.loadUrl(Constant.HOMEURL + wxId + "&t=" + "payapp");

                }
            }
        });

    }


    /**
     * 传递位置给js使用，经纬度为空时使用保存的地区信息
     */
    private void intentData(double longitude, double latitude) {
        // With both coordinates non-zero, it sends them with a blank area. If either is 0, it uses
        // the saved "area" and keeps the text of the first comma-separated part before its first
        // "省" or "市". For example, "浙江省,杭州市" gives "浙江", and "上海市,浦东新区" gives "上海". An area
        // without a comma gives a blank city. The coordinates are still sent as text, e.g. '0.0'.
        String strJsFun;
        if (longitude != 0 && latitude != 0) {
            strJsFun = "javascript:getAppPos('" + longitude + "','" + latitude + "',' ')";
        } else {
            String area = Sputils.get("area", "");
            strJsFun = null;
            try {
                if (!TextUtils.isEmpty(area) && area.contains(",")) {
                    String[] strings = area.split(",");
                    String city = null;
                    if (strings != null && strings.length > 0) {
                        String data = strings[0];
                        if (data.contains("省")) {
                            int index = data.indexOf("省");
                            // The index is taken from `data` but cut from `area`; this works
                            // because `data` is the start of `area`, so both have the same prefix.
                            city = area.substring(0, index);
                        } else if (data.contains("市")) {
                            int index = data.indexOf("市");
                            city = area.substring(0, index);
                        } else {
                            city = data;
                        }
                    }
                    strJsFun = "javascript:getAppPos('" + longitude + "','" + latitude + "','" + city + "')";
                } else {
                    strJsFun = "javascript:getAppPos('" + longitude + "','" + latitude + "',' ')";
                }

            } catch (Exception e) {

            }

            LogUtils.iTag("传递js数据" + longitude + "," + latitude + area);
        }
        mWebView.loadUrl(strJsFun);
    }


    /**
     * 调用js的backFun
     */
    private void callWebView() {
        // Calls the page's `backFun` script function; no value is passed and none is read back.
        String strJsFun = "javascript:backFun()";
        mWebView.loadUrl(strJsFun);
    }

    /**
     * @param status 查询状态，festivalCode 或 festival
     */

    private void queryDetect(String status) {
        // Sends the detection request. "festivalCode" sends user id and status, "festival" adds
        // `numberAdd` "10", and any other status sends an empty object. The encoded list's element
        // 1 goes out as "a" and element 0 as "b", with line separators removed. The answer's "a"
        // is decrypted with the RSA public key to get the AES key for "b". The decrypted text is
        // posted as `SENDDETECT` with the status, and `onEventMainThread` handles it on the main
        // thread. Failures are only logged or ignored.
        String phone = Sputils.get("phone", "");
        Call call = null;
        OkHttpClient client = new OkHttpClient();
        JSONObject params = new JSONObject();
        if ("festivalCode".equals(status)) {
            params.put("userId", phone);
            params.put("status", status);
        } else if ("festival".equals(status)) {
            params.put("userId", phone);
            params.put("numberAdd", "10");
            params.put("status", status);
        }
        List<String> list = Utils.commitDataEncode(getContext(), params.toJSONString());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("a", list.get(1).replaceAll(System.getProperty("line.separator"), ""));
        jsonObject.put("b", list.get(0).replaceAll(System.getProperty("line.separator"), ""));
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        LogUtils.iTag("", "getRequestData: " + jsonObject.toJSONString());
        call = client.newCall(new Request.Builder().addHeader("token", Sputils.get("singletoken", "")).url(Constant.detectSend).post(requestBody).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    LogUtils.eTag("无感探测", e.getMessage());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response.body().string());
                    LogUtils.dTag("无感探测", "onResponse: " + jsonObject);
                    String response_a = jsonObject.getString("a").replaceAll(System.getProperty("line.separator"), "");
                    String response_b = jsonObject.getString("b");
                    String dec = Rsautils.decryptByPublicKey(response_a);
                    String de = Aes.desEncrypt(response_b.trim().replaceAll(System.getProperty("line.separator"), ""), dec).trim();
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.SENDDETECT, status, de));
                } catch (Exception e) {

                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.line0:
                new Utils().kefuDialog(getActivity());
                break;

            case R.id.line1:
                if (offlineLogin) {
                    GlobalFun.INSTANCE.Toast("请认证通过后再试");
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), MessageCenterPage.class));
                break;
            case R.id.onekeyalarm: {
                // The network check comes first, then the fast-click guard, then the
                // offline/certification check. `requestCode` must be 200 in that variant;
                // otherwise `showCerDialog` gets the stored code.
                if (!GlobalViewModel.INSTANCE.getNetWortListen().getValue()) {
                    GlobalFun.INSTANCE.Toast("请检查网络是否正常！");
                    return;
                }
                if (Utils.isFastClick()) {
                    return;
                }
                if (offlineLogin || App.appDetailInfo.getGoRenZheng() == 1) {
                    GlobalFun.INSTANCE.Toast("请认证通过后再试");
                    return;
                }
                int requestCode = Sputils.get("requestCode", 0);
                if (App.isyjzs) {
                    if (requestCode != 200) {

                        AlertDialogs alertDialogs = new AlertDialogs(getActivity());
                        alertDialogs.showCerDialog(requestCode, getActivity());
                        return;
                    }
                    Utils.gotozonecenter(getActivity(), null, false);
                } else {
                    // These keys are written by `setYb1` and `analysisdatajson` from the promotion
                    // entries. With `inviteRoot` true, the call URL is opened through
                    // `SpConstant.jumpIntent`. Otherwise the prebuilt load URL opens in a web page
                    // titled with the show name, and both must be non-empty.
                    Boolean inviteRoot = Sputils.get("inviteRoot", false);
                    String inviteCallUrl = Sputils.get("inviteCallUrl", "");
                    String inviteLoadUrl = Sputils.get("inviteLoadUrl", "");
                    String inviteShowName = Sputils.get("inviteShowName", "");
                    if (inviteRoot) {
                        if (!inviteCallUrl.isEmpty()) {
                            SpConstant.jumpIntent(getActivity(), inviteCallUrl);
                        } else {
                            GlobalFun.INSTANCE.Toast("参数异常，请稍后重试");

                        }
                    } else {
                        if (TextUtils.isEmpty(inviteLoadUrl) || TextUtils.isEmpty(inviteShowName)) {
                            GlobalFun.INSTANCE.Toast("参数异常，请稍后重试");
                            return;
                        }
                        Utils.goWeb(getContext(), inviteLoadUrl, inviteShowName);
                    }

                }
                break;
            }
            case R.id.allsearchresultlayout:
                if (offlineLogin || App.appDetailInfo.getGoRenZheng() == 1) {
                    GlobalFun.INSTANCE.Toast("请认证通过后再试");
                    return;
                }
                // Depends on the text `initView` sets for the invite variant; any other text opens
                // the usage history page.
                if (lastuse.getText().toString().equals("邀请有礼")) {
                    if (!GlobalViewModel.INSTANCE.getNetWortListen().getValue()) {
                        ToastUtils.showShort("请检查网络是否正常！");
                        return;
                    }
                    if (Utils.isFastClick()) {
                        return;
                    }
                    if (offlineLogin) {
                        ToastUtils.showShort("请认证通过后再试");
                        return;
                    }
                    int requestCode = Sputils.get("requestCode", 0);
                    if (App.isyjzs) {
                        if (requestCode != 200) {

                            AlertDialogs alertDialogs = new AlertDialogs(getActivity());
                            alertDialogs.showCerDialog(requestCode, getActivity());
                            return;
                        }
                    }

                    String account = Sputils.get("phone", "");
                    String openid = Sputils.get("openid", "");

                    String weburl = null;

                    // The trailing `r` is a random whole number from 100000 to 999999: e.g.
                    // `Math.random()` 0.5 gives (4.5 + 1) × 100000 = 550000.
                    weburl = Constant.inviteUrlweb + "wxid=" + openid + "&phoneNum=" + account + "&t=" + App.appDetailInfo.getAppInviteType() + "&r=" + (int) ((Math.random() * 9 + 1) * 100000);

                    HeartBeatLog.e("weburl", weburl);
                    Utils.goWeb(getActivity(), weburl, "邀请有礼");
                } else {
                    Intent intent = new Intent(getActivity(), UseHistoryPage.class);
                    startActivity(intent);
                }
                break;
            case R.id.signimg:
                if (offlineLogin) {
                    GlobalFun.INSTANCE.Toast("请认证通过后再试");
                    return;
                }
                // Signing in needs both phone-state and fine-location permission. When either is
                // missing, the explanation dialog's confirm callback requests both, and `qiandao`
                // runs only if both are granted; the second callback does nothing.
                RxPermissions rxPermissions = new RxPermissions(requireActivity());
                boolean readPhoneState = rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE);
                boolean checkfine = rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
                if (readPhoneState && checkfine) {
                    qiandao();
                } else {
                    //请允许申请电话和地理位置信息权限，以便正常使用此功能
                    GlobalFun.INSTANCE.description(requireActivity(), R.raw.storage, null, "签到功能需要使用到位置和手机状态权限才能正常使用，以上权限用来同步手机状态和获取签到地点使用！", new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            rxPermissions.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(isGrant -> {
                                //允许
                                if (isGrant) {
                                    qiandao();
                                } else {
                                    GlobalFun.INSTANCE.Toast("请您允许相关权限，以便正常使用此功能");
                                }
                            });
                            return null;
                        }
                    }, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            return null;
                        }
                    });
                }
                break;
            case R.id.location:
                // After the location dialog has been dismissed once, the picker opens directly.
                // Otherwise the first callback relocates with the label update on, posts
                // `REFRESHSERVEL` on a later main-loop pass and opens the picker, and the other
                // two callbacks just set `isshow` and open the picker.
                if (isshow) {
                    showaddress();
                    return;
                }
                String content;
                if (App.isyjzs) {
                    content = requireContext().getResources().getString(R.string.payhomedw2);
                } else {
                    content = requireContext().getResources().getString(R.string.payhomedw);
                }
                String title = requireContext().getResources().getString(R.string.payhomedw3);
                GlobalFun.INSTANCE.askDW(requireActivity(), title, content, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        isChangeLocal = true;
                        initOnceLocation();
                        new Handler().postDelayed(() -> {
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESHSERVEL));
                        }, 0);
                        showaddress();
                        return null;
                    }
                }, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        isshow = true;
                        showaddress();
                        return null;
                    }
                }, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        isshow = true;
                        showaddress();
                        return null;
                    }
                });

                break;
            case R.id.go_top:
                // Animates the scroll position from where it is to 0 over 500 ms by scrolling the
                // view on each animation frame.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(xuiscroll.getScrollY(), 0);
                valueAnimator.setDuration(500);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int animatorValue = (int) animation.getAnimatedValue();
                        xuiscroll.scrollTo(0, animatorValue);
                    }
                });
                valueAnimator.start();
                break;
            default:
                break;
        }
    }

    /**
     * In the pay variant it signs in without checking certification. Otherwise it signs in only
     * when `requestCode` is 200, shows the certification dialog for 204, 205 and 206, and does
     * nothing for any other value.
     */
    private void qiandao() {
        if (App.isPAY) {
            Utils.globlesign(getActivity());
            return;
        }
        int requestCode = Sputils.get("requestCode", 0);
        if (requestCode == 200) {
            Utils.globlesign(getActivity());
        } else if (requestCode == 205) {
            AlertDialogs alertDialogs = new AlertDialogs(getActivity());
            alertDialogs.showCerDialog(205, getActivity());
        } else if (requestCode == 206) {
            AlertDialogs alertDialogs = new AlertDialogs(getActivity());
            alertDialogs.showCerDialog(206, getActivity());
        } else if (requestCode == 204) {
            LogUtils.dTag("认证", requestCode + "此处应弹窗");
            AlertDialogs alertDialogs = new AlertDialogs(getActivity());
            alertDialogs.showCerDialog(204, getActivity());
        }
    }

    /**
     * The offline check defaults to true here, so without a stored flag nothing is saved. The
     * numbers are first stored in `root` as the list's text form, e.g. "[3, 12, 7]". They are then
     * sent encrypted as form fields "a" and "b", the same way `queryDetect` encodes its body, with
     * the phone, the menu text, the app name and the openid.
     */
    public void saveMenu(List<String> menu) {
        if (Sputils.get("offlineLogin", true)) {
            GlobalFun.INSTANCE.Toast("离线模式下无法修改菜单");
            return;
        }
        LogUtils.iTag("菜单测试事实上", "提交保存" + menu);
        root.setNumberList(String.valueOf(menu));
        OkHttpClient client = new OkHttpClient();
        JSONObject menuObj = new JSONObject();
        menuObj.put("phone", Sputils.get("phone", ""));
        menuObj.put("menu", menu.toString());
        menuObj.put("appName", App.appDetailInfo.getAppNicknameType());
        menuObj.put("userId", Sputils.get("openid", ""));

        List<String> strings = Utils.commitDataEncode(getContext(),
                JSONObject.toJSONString(menuObj));

        FormBody.Builder requestBuilder = new FormBody.Builder();
        requestBuilder.add("a", strings.get(1).replaceAll(System.getProperty("line.separator"), ""));
        requestBuilder.add("b", strings.get(0).replaceAll(System.getProperty("line.separator"), ""));

        FormBody body = requestBuilder.build();
        Request.Builder saveMenuBuilder = new Request.Builder();
        Call call = client.newCall(saveMenuBuilder.addHeader("token", Sputils.get("singletoken", ""))
                .url(Constant.SAVEMENU)
                .post(body)
                .build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.iTag("ddwdwd", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Decodes the answer the same way as `queryDetect`; a body that can't be
                    // parsed or decrypted ends in the empty catch.
                    JSONObject jsonObject = JSON.parseObject(response.body().string());
                    String a = jsonObject.getString("a").replaceAll(System.getProperty("line.separator"), "");
                    String encryptData = jsonObject.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                    String s = Rsautils.decryptByPublicKey(a);
                    String b = Aes.desEncrypt(encryptData, s).trim();
                    if (!TextUtils.isEmpty(b) && !b.equals("")) {
                        JSON.parseObject(b).getInteger("code").intValue();
                    }
                } catch (Exception e) {
                }

            }
        });
    }



    //跳转到城市选择器

    private void showaddress() {
        // Shows the city picker with five fixed hot cities; the codes are passed to the picker
        // unchanged. Picking a city sets the label and saves it. The picker's locate button
        // relocates with `isChangeLocal` false, so the located city reaches only the picker
        // through `locateComplete`.
        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        CityPicker.from(MainActivity.getInstance()) //activity或者fragment
                .enableAnimation(true) //启用动画效果
                .setAnimationStyle(R.style.DefaultCityPickerAnimation) //设置自定义动画
                .setLocatedCity(null)  //APP自身已定位的城市
                .setHotCities(hotCities)    //指定热门城市
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City city) {
                        setLocationText(city.getName());
                    }

                    @Override
                    public void onLocate() {
                        isChangeLocal = false;
                        initOnceLocation();
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show();
    }

    //解析主页临时数据

    private void analysisdatajson(Root roots, View view) {
        // Builds the data-driven parts of the page from `roots` and stored preferences, inside one
        // try block. An exception is logged, and every later step is then skipped, including the
        // `OPEN_ADVERTISING` post at the end that starts the pop-up check.
        if (roots != null) {
            try {


                String bannerinfo = Sputils.get(SpConstant.bannerInfo, "");
                if (bannerinfo != null && !TextUtils.isEmpty(bannerinfo)) {
                    bannerGbeans = JSONArray.parseArray(bannerinfo, BannerGbean.class);
                    //banner图
                    images = bannerGbeans.stream().filter(e -> e.getType().equals("banner")).map(BannerGbean::getPicUrl).collect(Collectors.toList());
                    fistViewUtils.initlbt(true, blHorizontallittle,bannerGbeans,getActivity());

                }
                // Runs even when no banner info is stored; `images` then keeps its empty list, and
                // the pager shows one default page with no dots and no auto-play.
                initBanner(view, images);

                //首页菜单
                // Seeds the saved choice from this menu, or matches it with this menu (and keeps
                // the base-station number as "jzData").
                fistViewUtils.menuRefresh(roots);
                List<FunctionItem> selectFunctionItem = MainActivity.sfUtilsEdit.getSelectFunctionItem(GlobalFun.INSTANCE.getPhone());
                GlobalViewModel.INSTANCE.setHomeMenu(selectFunctionItem);

                //广告图
                fistViewUtils.initgg(roots.getGGimg(), ggimg, lottieLayerName);
                Boolean offlineLogin = Sputils.get("offlineLogin", false);
                // Offline mode or `getGoRenZheng()` 1 hides the WebView, but only offline mode
                // also skips loading it, so in the second case the page still loads while hidden.
                if (offlineLogin || App.appDetailInfo.getGoRenZheng() == 1) {
                    mWebView.setVisibility(View.GONE);
                }
                if (!offlineLogin) {
                    setWebViewSetting();
                }
                policenw.setVisibility(View.GONE);
                originLayout.setVisibility(View.GONE);
                guanggao.setVisibility(View.GONE);

                List<YBgg> yBgg = roots.getYBgg();
                // Only the first two promotion entries are read. Count 0 hides both image views.
                // Count 1 fills `integral` from entry 0. Count 2 does the same and also fills
                // `invite` from entry 1, filing its URLs by `showName`. Any other count leaves
                // both views as they are.
                if (yBgg!=null&&yBgg.size()>0){
                    YBgg yBgg1 = yBgg.get(0);
                    int count = yBgg1.getCount();
                    if (count == 0) {
                        invite.setVisibility(View.GONE);
                        integral.setVisibility(View.GONE);
                    } else if (count == 1) {
                        invite.setVisibility(View.GONE);
                        integral.setVisibility(View.GONE);
                        setYb1(yBgg1);
                    } else if (count == 2) {
                        invite.setVisibility(View.GONE);
                        integral.setVisibility(View.GONE);
                        setYb1(yBgg1);
                        YBgg yBgg2 = yBgg.get(1);
                        String type = yBgg2.getType();
                        String callUrl = yBgg2.getCallUrl();
                        boolean android = yBgg2.getIsAndroid();
                        String showName = yBgg2.getShowName();
                        String url = yBgg2.getUrl();
                        String phone = Sputils.get("phone", "");
                        // Built the same way as in `setYb1`, e.g. a `callUrl` ending in "?" gives
                        // "…?wxid=<openid>&phoneNum=<phone>&t=<type>&r=<six digits>". The call URL
                        // is used as given, so it must already end in "?" or "&".
                        String call = callUrl + "wxid=" + Sputils.get("openid", "") + "&phoneNum=" + phone + "&t=" + App.appDetailInfo.getAppInviteType() + "&r=" + (int) ((Math.random() * 9 + 1) * 100000);
                        Glide.with(getContext())
                                .load(url)
                                .optionalFitCenter()
                                .placeholder(R.mipmap.menuload)
                                .error(R.mipmap.icon_image_error)
                                .into(invite);
                        if (showName.equals("积分商城")) {
                            Sputils.put("integralRoot", android);
                            Sputils.put("integralCallUrl", callUrl);
                            Sputils.put("integralLoadUrl", call);
                            Sputils.put("integralShowName", showName);
                            LogUtils.e("sdasfaefafasdqadw", callUrl);
                        } else if (showName.equals("邀请有礼")) {
                            Sputils.put("inviteRoot", android);
                            Sputils.put("inviteCallUrl", callUrl);
                            Sputils.put("inviteLoadUrl", call);
                            Sputils.put("inviteShowName", showName);
                            LogUtils.e("sdasfaefafasdqadw", callUrl);
                        }

                    }


                }
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPEN_ADVERTISING));
            } catch (Exception e) {
                LogUtils.eTag(EventBus.TAG, "analysisDataJSon--------" + e.getMessage());
            }
        }
    }

    /**
     * Loads the entry's image into `integral` and files its URLs by `name` under either the
     * integral keys or the invite keys. The invite keys are what `onClick` reads for the invite
     * buttons, and a name matching neither stores nothing.
     */
    private void setYb1(YBgg yBgg) {
        String type = yBgg.getType();
        String callUrl = yBgg.getCallUrl();
        boolean android = yBgg.getIsAndroid();
        String showName = yBgg.getShowName();
        String name = yBgg.getName();
        String url = yBgg.getUrl();
        String phone = Sputils.get("phone", "");
        String call = callUrl + "wxid=" + Sputils.get("openid", "") + "&phoneNum=" + phone + "&t=" + App.appDetailInfo.getAppInviteType() + "&r=" + (int) ((Math.random() * 9 + 1) * 100000);
        Glide.with(getContext())
                .load(url)
                .optionalFitCenter()
                .placeholder(R.mipmap.menuload)
                .error(R.mipmap.icon_image_error)
                .into(integral);
        if (name.equals("积分商城")) {
            Sputils.put("integralRoot", android);
            Sputils.put("integralCallUrl", callUrl);
            Sputils.put("integralLoadUrl", call);
            Sputils.put("integralShowName", showName);
            LogUtils.e("sdasfaefafasdqadw1", callUrl);
        } else if (name.equals("邀请有礼")) {
            Sputils.put("inviteRoot", android);
            Sputils.put("inviteCallUrl", callUrl);
            Sputils.put("inviteLoadUrl", call);
            Sputils.put("inviteShowName", showName);
            LogUtils.e("sdasfaefafasdqadw1", callUrl);
        }
    }


    //加载glide图片，使用圆角

    private void setGlidePic(String url, ImageView imageView) {
        // Crops to fill the view, rounds corners with radius 10, shows the error image while
        // loading and on failure, and keeps both the original and resized images in the disk
        // cache.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_image_error)
                .error(R.mipmap.icon_image_error)
                .priority(Priority.NORMAL)
                .transform(new GlideRoundTransform(10))
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸
        Glide.with(requireActivity()).load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Asks the server whether a pop-up should be shown, using a GET with the token header. The
     * answer is checked on the UI thread: code 200 with `data` 1 shows the pop-up, and a missing
     * or 0 code, any other code, or other data shows nothing. If the fragment has no activity by
     * then, the resulting exception is caught and printed.
     */
    private void giftPostRequest(String url, BannerGbean gbean, String checkFlag) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .addHeader("token", Sputils.get("singletoken", ""))
                .url(url)
                .get()
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    LogUtils.iTag("院校", "onFailure: " + e.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String resdata = response.body().string();
                    LogUtils.d("popbanner", "3" + resdata);
                    if (TextUtils.isEmpty(resdata)) {
                        return;
                    }
                    JSONObject object = JSON.parseObject(resdata);
                    if (object==null){
                        return;
                    }
                    Integer code = object.getInteger("code");
                    object.getString("msg");
                    getActivity().runOnUiThread(() -> {
                        if (code == null || code == 0) {
                            return;
                        }
                        if (code == 200) {
                            Integer code1 = object.getInteger("data");
                            if (code1 != null && code1 == 1) {
                                showaddialog(gbean, checkFlag);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    /**
     * 发送post请求
     *
     * @param menuName
     */
    private void postMenuClick(String menuName) {
        // Reports one use of the named module with the openid and source "YJZS", encoded like the
        // other requests. The decrypted answer is only logged, and any exception is ignored.
        try {
            OkHttpClient client = new OkHttpClient();
            //构建请求体，
            JSONObject jsonObject = new JSONObject();
            LogUtils.e("使用模块", menuName);
            jsonObject.put("userId", Sputils.get("openid", ""));
            jsonObject.put("moduleName", menuName);
            jsonObject.put("source", "YJZS");
            List<String> list = Utils.commitDataEncode(getContext(), jsonObject.toJSONString());
            FormBody.Builder requestBody = new FormBody.Builder();
            //多个键值对
            requestBody.add("a", list.get(1).replaceAll(System.getProperty("line.separator"), ""));
            requestBody.add("b", list.get(0).replaceAll(System.getProperty("line.separator"), ""));
            FormBody build = requestBody.build();
            Request request = new Request.Builder().addHeader("token", Sputils.get("singletoken", "")).url(Constant.MENUCLICK).post(build).build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {

                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response)  {
                    try {
                        JSONObject jsondata = JSON.parseObject(response.body().string());
                        String aeskey = jsondata.getString("a").replaceAll(System.getProperty("line.separator"), "");
                        String data = jsondata.getString("b");
                        String decryptdata = Aes.desEncrypt(data.trim().replaceAll(System.getProperty("line.separator"), ""), Rsautils.decryptByPublicKey(aeskey));
                        LogUtils.iTag("点击次数", decryptdata.trim());

                    } catch (Exception ignored) {

                    }
                }
            });
        } catch (Exception ignored) {

        }

    }

    /**
     * Goes through every stored banner entry of type "popup". An entry with a `showUrl` gets the
     * openid and phone appended, starting with "?" only if the URL has none yet, e.g. "…/check"
     * becomes "…/check?wxid=…&phoneNum=…", and the server decides whether it is shown. An entry
     * without one is shown at once.
     */
    private void initinvitead() {
        String bannerdetail = Sputils.get(SpConstant.bannerInfo, "");
        LogUtils.d("popbanner", "0");
        if (bannerdetail == null || TextUtils.isEmpty(bannerdetail)) {
            return;
        }
        List<BannerGbean> bannerGbeans = JSONArray.parseArray(bannerdetail, BannerGbean.class);
        for (BannerGbean banenrdata : bannerGbeans) {
            if (banenrdata.getType().equals("popup")) {
                String gotoUrl = banenrdata.getShowUrl();
                String checkFlag = banenrdata.getCheckFlag().toString();
                if (gotoUrl != null && !TextUtils.isEmpty(gotoUrl)) {
                    String phonenumber = Sputils.get("phone", "");
                    String openId = Sputils.get("openid", "");
                    String linkString = "?";//拼接连接号
                    boolean contains = gotoUrl.contains("?");
                    if (contains) {
                        linkString = "";
                    }
                    String url = gotoUrl + linkString + "wxid=" + openId + "&phoneNum=" + phonenumber;
                    LogUtils.d("popbanner", "1");
                    giftPostRequest(url, banenrdata, checkFlag);
                } else {
                    LogUtils.d("popbanner", "2");
                    showaddialog(banenrdata, checkFlag);
                }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Constant.getmessagecenterhomeinfo();
    }

    /**
     * @param userVisibleHint:true     显示 false 不显示
     */
    @Override
    public void setUserVisibleHint(boolean userVisibleHint) {
        super.setUserVisibleHint(userVisibleHint);
        if (userVisibleHint) {
            postMenuClick("云警首页");
            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESHSERVEL));
        }
    }

    /**
     * Encodes the stored request status and passes it to `LoginUtils.getRegisterStatus`, which
     * works with the `requestCode` preference that the certification checks in this class read.
     */
    private void checkCerStatus() {
        String registerStatus = Sputils.get("requestStatus", "");
        List<String> result = Utils.registerDataEncode(getActivity(), registerStatus, null, "confirm");
        LoginUtils.getRegisterStatus(getActivity(), result);
    }

    private void checkStatus() {
        String status = "0";
        LoginUtils.receiveRequest(getContext(), status);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        getActivity().unregisterReceiver(myjzdataReceiver);
        handler.removeCallbacksAndMessages(null);
        if (locClientOne != null) {
            locClientOne.unRegisterLocationListener(oneLocationListener);
            locClientOne.stop();
        }
    }

    /**
     * Opens the menu entry called `name`; a missing `root` is first rebuilt from the offline login
     * answer. Offline, it reloads `root` and opens matching entries from the list read before the
     * reload, comparing `getName()`. Online, four fixed names open fixed pages, and any other name
     * is matched against `getShowName()`, and entries with a null kind are skipped.
     */
    private void openMenu(String name, Context context) {
        if (root == null) {
            finalresult = Sputils.get("finalresult_offline", "");
            root = JSON.parseObject(finalresult, new TypeReference<Root>() {
            });
        }
        LogUtils.e("openMenuroot", JSON.toJSONString(root));
        List<MenuList> menuLists = root.getMenuList();
        boolean offline = Sputils.get("offlineLogin", true);
        if (offline) {
            finalresult = Sputils.get("finalresult_offline", "" + name);
            root = JSON.parseObject(finalresult, new TypeReference<Root>() {
            });
            if (root.getMenuList().size() > 0) {
                for (MenuList menudata : menuLists) {
                    if (menudata.getName().equals(name)) {
                        FistViewUtils.openchajianList(new Chajian(menudata.getAvailable(), menudata.getName(), menudata.getShowName(), menudata.getActivityName(), menudata.getUrl(), menudata.getPluginName(), menudata.getPluginVer(), menudata.getApkurl(), menudata.getNotAvailableImg(), menudata.getEndTime()), context);
                    }
                }
            }
        } else {
            int pos = -1;
            switch (name) {
                case "消息中心":
                    pos = 0;
                    break;
                case "问题反馈":
                    pos = 1;
                    break;
                case "签到中心":
                    pos = 2;
                    break;
                case "云警家园":
                    pos = 3;
                    break;
                default:
                    break;
            }
            if (pos == 0) {
                context.startActivity(new Intent(context, MessageCenterPage.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                return;
            }
            if (pos == 1) {
                context.startActivity(new Intent(context, QuestionfeedbackHome.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            } else if (pos == 2) {
                String points = Sputils.get("integral", "");
                context.startActivity(new Intent(context, PointsnewCenterActivity.class).putExtra("points", points).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            } else if (pos == 3) {
                Utils.gotozonecenter(context, null, false);
            } else {
                if (menuLists.size() > 0) {
                    for (MenuList data : menuLists) {
                        if (data.getKind() != null) {
                            if (data.getKind().equals("chajian")) {
                                if (data.getShowName().equals(name)) {
                                    // For plugin entries the availability text decides: "1" opens
                                    // the plugin and "2" needs certification. Stored level "6"
                                    // gets a dialog; anyone else with a saved phone starts the
                                    // login flow with mode 5 and sets `Utils.checkRZ`. Any other
                                    // value does nothing.
                                    if ("1".equals(data.getAvailable())) {
                                        FistViewUtils.openchajianList(new Chajian(data.getAvailable(), data.getName(), data.getShowName(), data.getActivityName(), data.getUrl(), data.getPluginName(), data.getPluginVer(), data.getApkurl(), data.getNotAvailableImg(), data.getEndTime()), context);
                                    } else if ("2".equals(data.getAvailable())) {
                                        String s = Sputils.get("level", "0");
                                        if (s.equals("6")) {
                                            new AlertDialogs(context).showPrePolice();
                                        } else {
                                            String muProofPhone = Sputils.get("phone", "");
                                            if (!StringUtils.isEmpty(muProofPhone)) {
                                                List<String> registerData = Utils.dataencode(context, muProofPhone, "", "confirm");
                                                LoginUtils.startlogin(context, registerData, 5);
                                                Utils.checkRZ = true;
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (data.getShowName().equals(name)) {
                                    FistViewUtils.openMenuList(getContext(), data);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @OnClick({R.id.saoyisao, R.id.inlayout,R.id.newYearPack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.newYearPack:
                new AlertDialogs(getContext()).showNewYearDialog(266);
                break;
            case R.id.saoyisao:
                if (Sputils.get("offlineLogin", false) ||
                        App.appDetailInfo.getGoRenZheng() == 1) {
                    GlobalFun.INSTANCE.Toast("请认证通过后再试");
                    return;
                }
                RxPermissions rxPermission = new RxPermissions(requireActivity());
                boolean granted = rxPermission.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                boolean granted1 = rxPermission.isGranted(Manifest.permission.CAMERA);
                boolean granted2 = rxPermission.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
                            // Scanning needs storage and camera permission. When one is missing,
                            // the explanation dialog asks for five permissions, and the scan
                            // starts only when the request reports all of them granted. Declining
                            // the dialog shows a toast.
                            if (!granted || !granted1 || !granted2) {
                                GlobalFun.INSTANCE.description(requireActivity(), R.raw.scan,
                                        "我已知晓", "扫一扫功能需要您授予相机和存储权限，以上权限用来拍摄二维码和读取本地图片二维码使用！",
                                        new Function0<Unit>() {
                                            public Unit invoke() {
                                                rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                                                        Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CAMERA)
                                                        .subscribe(b -> {
                                                            if (b) {
                                                                MainActivity.getInstance().qrscan(getActivity());
                                                            } else {
                                                                GlobalFun.INSTANCE.Toast("请赋予相机和存储权限后再使用");
                                                            }
                                                        });
                                                return null;
                                            }
                                        }, new Function0<Unit>() {
                                            public Unit invoke() {
                                                GlobalFun.INSTANCE.Toast("请赋予相机和存储权限后再使用");
                                                return null;
                                            }
                                        });
                            }else{
                                MainActivity.getInstance().qrscan(getActivity());
                            }
                break;
            case R.id.inlayout:
                startActivity(new Intent(getActivity(), UseSearchPage.class));
                break;
        }
    }

    /**
     * When the update is not forced and the user has marked this version code as skipped (stored
     * under the code's text), nothing happens. Otherwise it downloads to a fixed APK file name and
     * hands version, size, notes and checksum to the update manager. This fragment receives the
     * progress and finish callbacks.
     */
    private void startUpdate(String url, int version, String shortapkversion, String apksize, String uplogs, String mMd5, boolean forceed) {
        if (!forceed) {
            Log.e("跳过版本", version + "-" + SharePreUtil.getBoolean(getActivity(), version + "", false));
            if (SharePreUtil.getBoolean(getActivity(), version + "", false)) {
                return;
            }
        }

        // A "patch" url delivers a diff package that is merged before installing
        isJump = !url.contains("patch");
        String APK_Download = "ESFileExplorer.apk";
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(isJump)
                .setDialogImage(R.mipmap.ic_dialog)
                .setDialogButtonColor(Color.parseColor("#7BAAFF"))
                .setDialogButtonTextColor(Color.WHITE)
                .setShowNotification(true)
                .setShowBgdToast(true)
                .setForcedUpgrade(forceed)
                .setButtonClickListener(this)
                .setOnDownloadListener(this);
        DownloadManager manager = DownloadManager.getInstance(getContext());
        int icon = App.appDetailInfo.getAppIcon();
        manager.setApkName(APK_Download)
                .setApkUrl(url)
                .setSmallIcon(icon)
                .setShowNewerToast(false)
                .setConfiguration(configuration)
                .setApkVersionCode(version)
                .setApkVersionName(shortapkversion)
                .setApkSize(apksize)
                .setApkDescription(uplogs)
                .setApkMD5(mMd5)
                .download();
    }

    @Override
    public void start() {
        Toast.makeText(MainActivity.getInstance(), "下载中...", Toast.LENGTH_LONG).show();
        dialog = new CustomProgressDialog(getActivity(), "下载中...", R.drawable.frame);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void downloading(int max, int progress) {
        // For example, progress 512 of max 2048 gives 25.0 and shows "下载中...25%". With max 0 the
        // float division gives NaN or infinity, which the int cast turns into 0 or
        // `Integer.MAX_VALUE`.
        float per = ((float) progress / (float) max) * 100;
        dialog.setContent("下载中..." + (int) per + "%");
        LogUtils.eTag("afe2faefaf", "downloading--- max = " + max + "----progress = " + progress + "----" + per);
    }

    @Override
    public void done(File apk) {
        try {
            if (apk != null) {
                String cachePath = App.getInstance().getApplicationContext().getCacheDir().getAbsolutePath();
                    if (!isJump) {
                        String originPackage = cachePath + "/old.apk";
                        String mergedPackage = cachePath + "/hebing.apk";
                    if (InstallUtils.copyApk(getActivity(), cachePath)) {
                        GlobalFun.INSTANCE.mergePackage(originPackage,apk.getAbsolutePath(), mergedPackage, new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean aBoolean) {
                                if (aBoolean){
                                    String newmd5 =GlobalFun.INSTANCE.getMd5Checksum(cachePath+"/hebing.apk");
                                    if (newmd5.equals(md5)){

                                        Log.e("asdssadwae合并成功","合并成功");
                                        ApkUtil.installApk(getActivity(), com.azhon.appupdate.utils.Constant.AUTHORITIES, new File(mergedPackage));

                                    }else {
                                        Log.e("asdssadwae合并失败","MD5不一致");
                                        Xtoastutils.toast("安装失败");
                                    }

                                }
                                return null;
                            }
                        });
                    }

                }
            }

            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Xtoastutils.toast("数据异常请稍后再试...");
        }

    }

    @Override
    public void cancel() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void error(Exception e) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Builds a fresh pop-up from the banner entry, closing the detection dialog first if it is
     * showing. The close button and a tap on the image both dismiss it, since outside taps and
     * back do not. A non-zero `isAndroid` routes the tap through `openMenu` using the activity
     * name; otherwise a non-empty link opens outside the app.
     */
    public void showaddialog(BannerGbean banenrdata, String checkFlag) {
        LogUtils.d("popbanner", "4");
        if (dialogs != null && dialogs.isShowing()) {
            dialogs.dismiss();
        }
        LogUtils.d("popbanner", "5");

        Dialog dialog = new Dialog(getContext(), R.style.CustomDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_invite_ad, null, false);
        ImageView iv_alert_close = view.findViewById(R.id.iv_alert_ad_close);
        ImageView iv_alert = view.findViewById(R.id.iv_alert_ad);
        CheckBox notShow = view.findViewById(R.id.notShow);
        boolean androids = banenrdata.getIsAndroid() != 0;
        String picUrl = banenrdata.getPicUrl();
        String name = banenrdata.getActivityName();
        String adlinkurl = banenrdata.getLinkUrl();
        Glide.with(iv_alert).load(picUrl).into(iv_alert);
        iv_alert_close.setOnClickListener(v -> dialog.dismiss());
        iv_alert.setOnClickListener(v -> {
            dialog.dismiss();
            // Android banners open an in-app menu, others open their link
            if (androids) {
                openMenu(name, getContext());
            } else if (!TextUtils.isEmpty(adlinkurl)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adlinkurl)));
            }
        });
        notShow.setOnCheckedChangeListener((compoundButton, b) -> {
            // Passes the checkbox state to `LoginUtils.getNotShow` and reads back the flag for the
            // current phone, which is only logged here.
            Map<String, Boolean> notShow1 = LoginUtils.getNotShow(true, b);
            String phone = Sputils.get("phone", "");
            boolean aBoolean = notShow1.containsKey(phone) && notShow1.get(phone);
            LogUtils.iTag("弹窗boolean", "showADDialog: " + aBoolean + notShow1);
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        LogUtils.d("popbanner", "6");
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Records a click for any non-zero activity id. Type "0" acts at once, and type "1" first
     * needs `requestCode` 200. Codes 204, 205 and 206 show the certification dialog, and other
     * codes do nothing. A direct jump needs a non-empty URL, while a web page gets the user's
     * query appended, e.g. "…/page" becomes "…/page?wxid=…&phoneNum=…&t=…&r=…". The dialog is
     * dismissed except when an empty URL returns early.
     */
    public void handleBannerClick(BannerGbean dataBean, String type, boolean isJump, String actionUrl,
                                  String title, Dialog dialog, View layout) {
        // 点击广告收集数据
        int activityId = dataBean.getActivityId();
        if (activityId != 0) {
            new Utils().collectClick("2", activityId);
        }
        int requestCode = Sputils.get("requestCode", 0);
        if (type != null && type.equals("0")) {
            if (isJump) {
                if (actionUrl.isEmpty()) {
                    return;
                }
                SpConstant.jumpIntent(getActivity(), actionUrl);
            } else {
                String phone = Sputils.get("phone", "");
                String openid = Sputils.get("openid", "");
                String url = actionUrl + (actionUrl.contains("?") ? "" : "?") + "wxid=" + openid + "&phoneNum=" + phone + "&t=" + App.appDetailInfo.getAppInviteType() + "&r=" + (int) ((Math.random() * 9 + 1) * 100000);
                Utils.goTBSWeb(getContext(), url, title, true);
            }
        } else if (type != null && type.equals("1")) {
            if (requestCode == 204) {
                new AlertDialogs(getActivity()).showCerDialog(requestCode, getContext());
            } else if (requestCode == 205) {
                new AlertDialogs(getActivity()).showCerDialog(requestCode, getContext());
            } else if (requestCode == 206) {
                new AlertDialogs(getActivity()).showCerDialog(requestCode, getContext());
            } else if (requestCode == 200) {
                if (isJump) {
                    if (actionUrl.isEmpty()) {
                        return;
                    }
                    SpConstant.jumpIntent(getActivity(), actionUrl);
                } else {
                    String phone = Sputils.get("phone", "");
                    String openid = Sputils.get("openid", "");
                    String url = actionUrl + (actionUrl.contains("?") ? "" : "?") + "wxid=" + openid + "&phoneNum=" + phone + "&t=" + App.appDetailInfo.getAppInviteType() + "&r=" + (int) ((Math.random() * 9 + 1) * 100000);
                    Utils.goTBSWeb(getContext(), url, title, true);
                }
            }
        }
        if (dialog != null) dialog.dismiss();
    }

    /**
     * Shows the detection gift dialog, keeping "isDetect" true until it is closed or received.
     * When receiving with `requestCode` 200, it sends the "festival" query, whose answer comes
     * back through `SENDDETECT` as a toast. Codes 204, 205 and 206 show the certification dialog,
     * and either button closes this dialog.
     */
    private void showDetectDialog() {
        if (dialogs != null && dialogs.isShowing()) {
            dialogs.dismiss();
        }
        dialogs = new Dialog(getContext(), R.style.CustomDialog);
        Sputils.put("isDetect", true);
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.layout_detect_ad, null, false);
        ImageView ivClose = layout.findViewById(R.id.iv_alert_ad_close);
        ImageView imgUrl = layout.findViewById(R.id.img_ad_content);
        ImageView receive = layout.findViewById(R.id.receive);

        ivClose.setOnClickListener(v -> {
            Sputils.put("isDetect", false);
            if (dialogs != null) {
                dialogs.dismiss();
            }
        });
        receive.setOnClickListener(v -> {
            int requestCode = Sputils.get("requestCode", 0);
            if (requestCode == 204) {
                new AlertDialogs(getActivity()).showCerDialog(requestCode, getContext());
            } else if (requestCode == 205) {
                new AlertDialogs(getActivity()).showCerDialog(requestCode, getContext());
            } else if (requestCode == 206) {
                new AlertDialogs(getActivity()).showCerDialog(requestCode, getContext());
            } else if (requestCode == 200) {
                queryType = "festival";
                queryDetect(queryType);
            }
            Sputils.put("isDetect", false);
            if (dialogs != null) {
                dialogs.dismiss();
            }
        });
        dialogs.setContentView(layout);
        dialogs.getWindow().setGravity(Gravity.CENTER);//设置弹出框居中显示
        WindowManager.LayoutParams params = dialogs.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogs.getWindow().setAttributes(params);
        dialogs.setCanceledOnTouchOutside(false); // 不允许点击外部取消
        dialogs.setCancelable(false);
        dialogs.show();
    }


    /**
     * Stops and replaces any previous client, then starts a new one. If the constructor throws,
     * the field keeps the old stopped client, which is given the new options and restarted. The
     * 15-minute scan span makes the client report again every 15 minutes until `onDestroyView` or
     * the next call stops it. It uses network-based location in power-saving mode, with GPS off,
     * bd09ll coordinates and address lookup.
     */
    private void initOnceLocation() {
        if (locClientOne != null) {
            locClientOne.unRegisterLocationListener(oneLocationListener);
            locClientOne.stop();
        }
        try {
            locClientOne = new LocationClient(MainActivity.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }

        LocationClientOption option = new LocationClientOption();
        //可选，设置定位模式
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        //可选，设置定位间隔
        option.setScanSpan(15 * 60 * 1000);
        //可选，设置是否使用gps
        option.setOpenGps(false);
        option.setCoorType(bd09ll);
        // Both calls set the same coordinate type, since the field holds the same text.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setFirstLocType(LocationClientOption.FirstLocType.SPEED_IN_FIRST_LOC);
        option.setIsNeedLocationDescribe(true);
        if (locClientOne != null) {
            locClientOne.setLocOption(option);
            locClientOne.registerLocationListener(oneLocationListener);
            locClientOne.start();
        }
    }


    /**
     * Writes one task round of registered cells and new Wi-Fi networks into queue.db. It needs an
     * active task with a name, fine-location permission and a non-zero `jd` from a `JZDATA` event.
     * The location broadcast is sent before the `jd` check, so even a round that returns early
     * asks for the next location. Any exception ends the round silently.
     */
    private void dealdata(boolean isconnectted) {
        try {
            if (!Utils.isInTask || TextUtils.isEmpty(Utils.taskName)) {
                LogUtils.iTag("JZCJMSG", "!Utils.isInTask || TextUtils.isEmpty(Utils.taskName) " + Utils.taskName);
                return;
            }

            if (ActivityCompat.checkSelfPermission(XUI.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                LogUtils.iTag("JZCJMSG", "没有权限 Manifest.permission.ACCESS_FINE_LOCATION");
                return;
            }
            Intent location = new Intent("com.zalderix.coreService.start.location");
            getContext().sendBroadcast(location);
            if (jd == 0) {
                LogUtils.iTag("JZCJMSG", "经纬度为0，jd=" + jd);
                return;
            }
            String phone = Sputils.get("phone", "");
            SQLiteDatabase writableDatabase = new Dbqhelper(getContext(), "queue.db").getWritableDatabase();
            long current = System.currentTimeMillis();
            Timestamp time = new Timestamp(current);
            String tmptimestamp = String.valueOf(time);
            // `Timestamp.toString` gives "yyyy-mm-dd hh:mm:ss.f…", so cutting at the last "."
            // keeps "yyyy-mm-dd hh:mm:ss", and every row of this round gets that same second.
            String timestamp = tmptimestamp.substring(0, tmptimestamp.lastIndexOf("."));
            // Counts the rows written in this round and labels them "手机卡1", "手机卡2" and so on in
            // the order the cells are reported.
            int cardname = 1;
            ArrayList<CellInfo> cellInfos = (ArrayList<CellInfo>) mTelephonyManager.getAllCellInfo();
            for (int i = 0; i < cellInfos.size(); i++) {
                CellInfo cellInfo = cellInfos.get(i);
                //4g
                if (cellInfo instanceof CellInfoLte) {
                    CellInfoLte cell = (CellInfoLte) cellInfo;
                    CellIdentityLte cellIdentity = cell.getCellIdentity();
                    CellSignalStrengthLte cellSignalStrength = cell.getCellSignalStrength();
                    // 已经注册的基站
                    if (cellInfo.isRegistered()) {
                        // `Integer.MAX_VALUE` is the platform's "unavailable" value, so cells with
                        // an unknown area or cell id are skipped without being added to `cids`.
                        if (cellIdentity.getTac() == Integer.MAX_VALUE || cellIdentity.getCi() == Integer.MAX_VALUE)
                            continue;
                        // 如何是直接采集 就忽略是否去重
                        if (!isconnectted && cids.contains(String.valueOf(cellIdentity.getCi())))
                            continue;
                        // A one-digit network code is padded, e.g. 1 becomes "01", so the
                        // `getmMnc` lookup and the stored value always have two digits.
                        String mnc = String.valueOf(cellIdentity.getMnc());
                        if (mnc.trim().length() == 1) {
                            mnc = "0" + mnc;
                        }
                        cids.add(String.valueOf(cellIdentity.getCi()));
                        //基站小区号（10进制）
                        String cellid = "" + cellIdentity.getCi();
                        //区域码
                        String lac = "" + cellIdentity.getTac();
                        //信号类型，2G，3G.。。
                        String celltype = "4G";
                        String mcc = String.valueOf(cellIdentity.getMcc());
                        //信号强度
                        String signalStrength = "" + cellSignalStrength.getDbm();
                        //频率号
                        String pl = "" + cellIdentity.getEarfcn();
                        //主扰码
                        String pnc = "" + cellIdentity.getPci();
                        String high = height;
                        String addresss = address;
                        String tdspRSRQ = String.valueOf(cellSignalStrength.getRsrq());
                        //信号质量
                        String signalque = String.valueOf(cellSignalStrength.getRssnr());
                        //频段
                        String band = Utils.getband(String.valueOf(cellIdentity.getEarfcn()));
                        //手机卡
                        String phoneNumber = "手机卡" + cardname;
                        //网络类型
                        String networkType = "LTE";
                        JzInfo jzInfo = new JzInfo(lac, cellid, "", celltype, Utils.getmMnc(mnc), signalStrength, pl, pnc, jd, wd, timestamp, Utils.taskName, phone, mcc, mnc, high, addresss, tdspRSRQ, signalque, band, networkType, phoneNumber);
                        //数据库
                        JzInfoDaoImpl.getInstance().insert(writableDatabase, jzInfo);
                        cardname++;

                    }
                }
                // cdma
                if (cellInfo instanceof CellInfoCdma) {
                    CellInfoCdma cell = (CellInfoCdma) cellInfo;
                    CellIdentityCdma cellIdentity = cell.getCellIdentity();
                    CellSignalStrengthCdma cellSignalStrengthCdma = cell.getCellSignalStrength();
                    if (cellInfo.isRegistered()) {
                        // The CDMA row puts the network id where other rows put the cell id and
                        // the base-station id in the next field. Its country and network codes and
                        // its carrier label are fixed texts, since a CDMA identity carries none of
                        // them.
                        if (cellIdentity.getSystemId() == Integer.MAX_VALUE || cellIdentity.getBasestationId() == Integer.MAX_VALUE
                                || cellIdentity.getNetworkId() == Integer.MAX_VALUE)
                            continue;
                        if (!isconnectted && cids.contains(String.valueOf(cellIdentity.getBasestationId())))
                            continue;
                        cids.add(String.valueOf(cellIdentity.getBasestationId()));
                        //基站小区号（10进制）
                        String cellid = "" + cellIdentity.getBasestationId();
                        String lac = "" + cellIdentity.getSystemId();
                        String cellnet = "" + cellIdentity.getNetworkId();
                        //信号类型，2G，3G.。。
                        String celltype = "2G";
                        String mcc = "460";
                        //信号强度
                        String signalStrength = "" + cellSignalStrengthCdma.getCdmaDbm();
                        //频率号
                        String pl = "";
                        //主扰码
                        String pnc = "";
                        String mn = "03";
                        String high = height;
                        String addresss = address;
                        String tdspRSRQ = " ";
                        //信号质量
                        String signalque = String.valueOf(cellSignalStrengthCdma.getEvdoSnr());
                        //频段
                        String band = " ";
                        //手机卡
                        String phoneNumber = "手机卡" + cardname;
                        //网络类型
                        String networkType = "TDSCDMA";
                        JzInfo jzInfo = new JzInfo(lac, cellnet, cellid, celltype, "中国电信", signalStrength, pl, pnc, jd, wd, timestamp, Utils.taskName, phone, mcc, mn, high, addresss, tdspRSRQ, signalque, band, networkType, phoneNumber);
                        //数据库
                        JzInfoDaoImpl.getInstance().insert(writableDatabase, jzInfo);
                        cardname++;
                    }
                } else if (cellInfo instanceof CellInfoGsm) {
                    CellInfoGsm cell = (CellInfoGsm) cellInfo;
                    CellIdentityGsm cellIdentity = cell.getCellIdentity();
                    CellSignalStrengthGsm cellSignalStrengthGsm = cell.getCellSignalStrength();
                    if (cellInfo.isRegistered()) {
                        if (cellIdentity.getLac() == Integer.MAX_VALUE || cellIdentity.getCid() == Integer.MAX_VALUE)
                            continue;
                        // Deduplication checks one shared set of plain numbers for every radio
                        // type, so GSM and WCDMA cells with the same number count as one.
                        if (!isconnectted && cids.contains(String.valueOf(cellIdentity.getCid())))
                            continue;
                        String mnc = String.valueOf(cellIdentity.getMnc());
                        if (mnc.trim().length() == 1) {
                            mnc = "0" + mnc;
                        }
                        cids.add(String.valueOf(cellIdentity.getCid()));
                        //基站小区号（10进制）
                        String cellid = "" + cellIdentity.getCid();
                        String lac = "" + cellIdentity.getLac();
                        //信号类型，2G，3G.。。
                        String celltype = "2G";
                        String mcc = String.valueOf(cellIdentity.getMcc());
                        //信号强度
                        String signalStrength = "" + cellSignalStrengthGsm.getDbm();
                        //频率号
                        String pl = "" + cellIdentity.getArfcn();
                        //主扰码
                        String pnc = "" + cellIdentity.getBsic();
                        String high = height;
                        String addresss = address;
                        String tdspRSRQ = " ";
                        //信号质量
                        String signalque = " ";
                        //频段
                        String band = Utils.getband(String.valueOf(cellIdentity.getArfcn()));
                        //手机卡
                        String phoneNumber = "手机卡" + cardname;
                        //网络类型
                        String networkType = "GSM";
                        JzInfo jzInfo = new JzInfo(lac, cellid, "", celltype, Utils.getmMnc(mnc), signalStrength, pl, pnc, jd, wd, timestamp, Utils.taskName, phone, mcc, mnc, high, addresss, tdspRSRQ, signalque, band, networkType, phoneNumber);
                        //数据库
                        JzInfoDaoImpl.getInstance().insert(writableDatabase, jzInfo);
                        cardname++;

                    }
                } else if (cellInfo instanceof CellInfoWcdma) {
                    CellInfoWcdma cell = (CellInfoWcdma) cellInfo;
                    CellIdentityWcdma cellIdentity = cell.getCellIdentity();
                    CellSignalStrengthWcdma cssw = cell.getCellSignalStrength();
                    if (cellInfo.isRegistered()) {
                        if (cellIdentity.getLac() == Integer.MAX_VALUE || cellIdentity.getCid() == Integer.MAX_VALUE)
                            continue;
                        if (!isconnectted && cids.contains(String.valueOf(cellIdentity.getCid())))
                            continue;
                        String mnc = String.valueOf(cellIdentity.getMnc());
                        if (mnc.trim().length() == 1) {
                            mnc = "0" + mnc;
                        }
                        cids.add(String.valueOf(cellIdentity.getCid()));
                        //基站小区号（10进制）
                        String cellid = "" + cellIdentity.getCid();
                        String lac = "" + cellIdentity.getLac();
                        //信号类型，2G，3G.。。
                        String celltype = "3G";
                        String mcc = String.valueOf(cellIdentity.getMcc());
                        //信号强度
                        String signalStrength = "" + cssw.getDbm();
                        //频率号
                        String pl = "" + cellIdentity.getUarfcn();
                        // 主扰码
                        String pnc = "" + cellIdentity.getPsc();
                        String high = height;
                        String addresss = address;
                        String tdspRSRQ = " ";
                        //信号质量
                        String signalque = " ";
                        //频段
                        String band = Utils.getband(String.valueOf(cellIdentity.getUarfcn()));
                        //手机卡
                        String phoneNumber = "手机卡" + cardname;
                        //网络类型
                        String networkType = "WCDMA";
                        JzInfo jzInfo = new JzInfo(lac, cellid, "", celltype, Utils.getmMnc(mnc), signalStrength, pl, pnc, jd, wd, timestamp, Utils.taskName, phone, mcc, mnc, high, addresss, tdspRSRQ, signalque, band, networkType, phoneNumber);
                        //数据库
                        JzInfoDaoImpl.getInstance().insert(writableDatabase, jzInfo);

                        cardname++;
                    }
                }
                // 5G 基站信息需要 API 29 及以上
                if (Build.VERSION.SDK_INT >= 29) {

                    try {
                        if (cellInfo instanceof CellInfoNr) {
                            CellInfoNr cell = (CellInfoNr) cellInfo;
                            CellIdentityNr cellIdentity = (CellIdentityNr) cell.getCellIdentity();
                            CellSignalStrengthNr cellSignalStrengthnr = (CellSignalStrengthNr) cell.getCellSignalStrength();
                            if (cellInfo.isRegistered()) {
                                if (cellIdentity.getTac() == Integer.MAX_VALUE || cellIdentity.getNci() == Long.MAX_VALUE)
                                    continue;
                                if (!isconnectted && cids.contains(String.valueOf(cellIdentity.getNci())))
                                    continue;
                                // The network code comes from the SIM operator text with "460"
                                // removed, not from the cell identity.
                                String mnc = mTelephonyManager.getSimOperator().replace("460", "");
                                cids.add(String.valueOf(cellIdentity.getNci()));
                                //基站小区号（10进制）
                                String cellid = "" + cellIdentity.getNci();
                                //区域码
                                String lac = "" + cellIdentity.getTac();
                                //信号类型，2G，3G.。。
                                String celltype = "5G";
                                String mcc = cellIdentity.getMccString();
                                //信号强度
                                String signalStrength;
                                // Signal strength falls back to SS-RSRP when dBm is unavailable,
                                // and to "-" when both are.
                                if (cellSignalStrengthnr.getDbm() != Integer.MAX_VALUE) {
                                    signalStrength = "" + cellSignalStrengthnr.getDbm();
                                } else {
                                    signalStrength = cellSignalStrengthnr.getSsRsrp() == Integer.MAX_VALUE ? "-" : "" + cellSignalStrengthnr.getSsRsrp();
                                }
                                //频率号
                                String pl = "" + cellIdentity.getNrarfcn();
                                //主扰码
                                String pnc = cellIdentity.getPci() + "";
                                String high = height;
                                String addresss = address;
                                String tdspRSRQ = String.valueOf(cellSignalStrengthnr.getSsRsrq());
                                //信号质量
                                String signalque = String.valueOf(cellSignalStrengthnr.getSsSinr());
                                //频段
                                String band = Utils.getBandNr(String.valueOf(cellIdentity.getNrarfcn()));
                                //手机卡
                                String phoneNumber = "手机卡" + cardname;
                                //网络类型
                                String networkType = "5GNR";
                                JzInfo jzInfo = new JzInfo(lac, cellid, "", celltype, Utils.getmMnc(mnc), signalStrength, pl, pnc, jd, wd, timestamp, Utils.taskName, phone, mcc, mnc, high, addresss, tdspRSRQ, signalque, band, networkType, phoneNumber);
                                //数据库
                                JzInfoDaoImpl.getInstance().insert(writableDatabase, jzInfo);

                                cardname++;
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.eTag("JZCJMSG", "采集5G基站报错了" + e.getMessage());
                    }

                }

            }

            // The task record is rewritten with the total row count for this task and phone and
            // the current timestamp.
            int count = JzInfoDaoImpl.getInstance().getCountByTask(writableDatabase, Utils.taskName, phone);
            TaskInfo taskInfo = new TaskInfo(0, Utils.taskName, timestamp, timestamp, count, phone);
            TaskInfoDaoImpl.getInstance().update(writableDatabase, taskInfo, Utils.taskName, phone);

            WifiManager wifiManager = (WifiManager) getContext().getSystemService(Context.WIFI_SERVICE);
            List<ScanResult> scanResults = wifiManager.getScanResults();
            for (ScanResult scanResult : scanResults) {
                // A network already in `macs` is skipped. Networks with an empty SSID are skipped
                // before being added, so they are checked again every round.
                if (!macs.contains(scanResult.BSSID)) {
                    if (TextUtils.isEmpty(scanResult.SSID)) continue;
                    macs.add(scanResult.BSSID);

                    // The vendor key is the first six hex digits of the BSSID in upper case, e.g.
                    // "aa:bb:cc:dd:ee:ff" gives "AABBCC". It is looked up in three tables in
                    // order, and "其他厂商" is used when none has it. This local variable hides the
                    // static `macs` set.
                    String macs = scanResult.BSSID.replace(":", "").substring(0, 6).toUpperCase();
                    String equipName = WifiMgrUtil.macEquip.get(macs) == null ?
                            (WifiMgrUtil.macEquip1.get(macs) == null ?
                                    (WifiMgrUtil.macEquip2.get(macs) == null ? "其他厂商" : WifiMgrUtil.macEquip2.get(macs).toString())
                                    : WifiMgrUtil.macEquip1.get(macs).toString())
                            : WifiMgrUtil.macEquip.get(macs).toString();
                    WifiInfoJz wifiInfoJz = new WifiInfoJz(0, scanResult.BSSID, scanResult.SSID,
                            scanResult.level + "db", scanResult.frequency + " ",
                            WifiTools.frequencyToChannel(scanResult.frequency) + " ", jd, wd, timestamp, Utils.taskName, phone,
                            address, scanResult.capabilities, equipName);
                    WifiInfoDaoImpl.getInstance().insert(writableDatabase, wifiInfoJz);
                }
            }
            writableDatabase.close();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Names longer than four characters are cut to the first three plus "..", e.g. "乌鲁木齐市" becomes
     * "乌鲁木..". The full name is still saved as "lastcity", and empty names change nothing.
     */
    private void setLocationText(String data) {
        if (!TextUtils.isEmpty(data)) {
            if (data.length() > 4) {
                String shortData = data.substring(0, 3) + "..";
                locationtext.setText(shortData);
            } else {
                locationtext.setText(data);
            }
            Sputils.put("lastcity", data);
        }
    }


    /**
     * Opens the membership page with openid, phone and invite type in the query, titled "会员详情"
     * when either membership flag is set and "开通会员" otherwise.
     */
    private void goToVip() {
        Boolean isPro = Sputils.get(SpConstant.isPro, false);
        Boolean zj = Sputils.get(SpConstant.isJzPro, false);
        String wxid = Sputils.get("openid", "");
        String phone = Sputils.get("phone", "");
        String types = Constant.VIPINFO + "?wxid=" + wxid + "&phone=" + phone + "&t=" + App.appDetailInfo.getAppInviteType();
        LogUtils.iTag("kaitonghuiyuandi", wxid, phone);
        String aa;
        if (isPro || zj) {
            aa = "会员详情";
        } else {
            aa = "开通会员";
        }
        Utils.goTBSWeb(getActivity(), types, aa, false);
    }

    ///轮播图开始
    private void initBanner(final View view, List<String> images) {
        viewPager = view.findViewById(R.id.header_view);
        indicator = view.findViewById(R.id.indicator);

        if (images.size() == 1) {
            indicator.setVisibility(View.INVISIBLE);
        }
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(images);
        viewPager.setAdapter(imagePagerAdapter);
        if (images.size() != 0) {
            addIndicatorDots(0, images);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int p) {

                if (images.size() != 0) {
                    addIndicatorDots(p, images);
                }
                currentPage = p;

            }

            @Override
            public void onPageScrolled(int p1, float p2, int p3) {

            }

            @Override
            public void onPageScrollStateChanged(int p1) {

            }
        });

        if (images.size() != 0) {
            autoPlay(images);
        }

    }

    /**
     * The first move comes after 3000 ms and then one every 3000 ms. With three images the pages
     * go 0, 1, 2, and `currentPage` then wraps to 0. The runnable is on `handler`, so
     * `onDestroyView` stops it.
     */
    private void autoPlay(final List<String> images) {
        final int delayMillis = 3000;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (currentPage == images.size()) {
                    currentPage = 0;
                }
                viewPager.setCurrentItem(currentPage++, true);
                handler.postDelayed(this, 3000);
            }
        };
        handler.postDelayed(runnable, delayMillis);
    }


    //图片适配器
    private class ImagePagerAdapter extends PagerAdapter {

        private List<String> images;

        ImagePagerAdapter(List<String> images) {
            this.images = images;
        }


        //返回轮播图个数
        @Override
        public int getCount() {
            return images.size() == 0 ? 1 : images.size();
        }

        //每一个轮播图的布局
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Each page is a new view 270 pixels high; `destroyItem` removes it again, so pages
            // are not reused.
            PerfectArcView img = new PerfectArcView(MainActivity.getInstance(), null);

            //轮播图赋值
            if (images == null || images.size() == 0) {
                img.setImageUrlDefault();
            } else {
                // Images are indexed by position, so bannerGbeans is filtered to banners the
                // same way images was.
                img.setImageUrl(bannerGbeans.stream().filter(e -> e.getType().equals("banner")).collect(Collectors.toList()).get(position));
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 270);
            img.setLayoutParams(layoutParams);
            container.addView(img);

            return img;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((PerfectArcView) object);
        }
    }

    /**
     * Rebuilds every dot on each page change: all dots are 40×40 pixels with 10-pixel side
     * margins, and the one at `index` gets the selected image. An index outside the list is caught
     * and printed.
     */
    private void addIndicatorDots(int index, List<String> images) {
        try {
            ImageView[] indicators = new ImageView[images.size()];

            indicator.removeAllViews();
            for (int i = 0; i < indicators.length; i++) {
                indicators[i] = new ImageView(MainActivity.getInstance());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        new ViewGroup.LayoutParams(40, 40));
                params.setMargins(10, 0, 10, 0);
                indicators[i].setLayoutParams(params);

                indicators[i].setImageResource(R.mipmap.yd21);
                indicator.addView(indicators[i]);
            }
            if (indicators.length > 0) {
                indicators[index].setImageResource(R.mipmap.yd2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //轮播图结束

    //拖拽事件
    private void initDraggAbleBall() {
        //按住移动
        draggableball.setOnTouchListener(new View.OnTouchListener() {

            private float dX;
            private float dY;
            private float initialTouchX;
            private float initialTouchY;
            private static final int CLICK_THRESHOLD = 10; // 点击阈值

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                int screenWidth = metrics.widthPixels;
                int screenHeight = metrics.heightPixels;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 记录触摸点的初始位置
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        // 记录触摸点相对于按钮的偏移
                        dX = v.getX() - event.getRawX();
                        dY = v.getY() - event.getRawY();
                        animateGlow(v, 1.2f);
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // 计算移动距离
                        float moveX = Math.abs(event.getRawX() - initialTouchX);
                        float moveY = Math.abs(event.getRawY() - initialTouchY);

                        // 如果移动距离小于阈值，则不处理为移动事件，而是点击事件
                        if (moveX > CLICK_THRESHOLD || moveY > CLICK_THRESHOLD) {
                            // 拖动
                            float newX = event.getRawX() + dX;
                            float newY = event.getRawY() + dY;

                            // 限制按钮不超出屏幕边界
                            if (newX < 0) newX = 0;
                            if (newY < 0) newY = 0;
                            if (newX > screenWidth - v.getWidth())
                                newX = screenWidth - v.getWidth();
                            if (newY > screenHeight - v.getHeight())
                                newY = screenHeight - v.getHeight();

                            v.animate()
                                    .x(newX)
                                    .y(newY)
                                    .setDuration(0)
                                    .start();
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        // 判断是拖动还是点击
                        float dx = Math.abs(event.getRawX() - initialTouchX);
                        float dy = Math.abs(event.getRawY() - initialTouchY);

                        // 如果移动距离小于阈值，则执行点击事件
                        if (dx <= CLICK_THRESHOLD && dy <= CLICK_THRESHOLD) {
                            // 执行点击事件
                            v.performClick();
                        }
                        animateGlow(v, 1f);
                        return true;
                    default:
                        return false;
                }
            }
        });

        //点击回调
        draggableball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), QuestionfeedbackHome.class);
                startActivity(intent);
            }
        });
    }


    /**
     * Starts both scale animations together, each going from 1 to `scale` over 100 ms.
     */
    private void animateGlow(View view, float scale) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1f, scale);
        animatorX.setDuration(100);
        animatorX.start();

        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1f, scale);
        animatorY.setDuration(100);
        animatorY.start();
    }

    @Override
    public void onButtonClick(int id) {

    }

    /**
     * Requests for this page's parts: the menu grid (OPENMENU, ROOTNAV "更多", SHOW_TITLE and
     * QD_CANCEL of the edit mode, REFRESH_RD after the menu editor saved), the pop-up promotions
     * once the menu answer is read (OPEN_ADVERTISING), the detection gift (SENDDETECT: query type
     * and the server's decrypted answer) and the user's name (GETUSERNAME); a location fix (JZDATA)
     * stamps the collected rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            // `openMenu` gets the activity as context, so the pages it starts open from the
            // activity.
            case OPENMENU:
                openMenu(event.getContent(), getActivity());
                break;
            case ROOTNAV:
                // In the edit mode "更多" ends it and keeps the grid; otherwise it shows all entries.
                if (App.isShow) {
                    endMenuEdit(true);
                } else {
                    startActivity(new Intent(getActivity(), UseSearchPage.class));
                }
                break;
            case SHOW_TITLE:
                Xtoastutils.info("点击“更多”保存菜单");
                break;
            case QD_CANCEL:
                endMenuEdit(false);
                break;
            case REFRESH_RD:
                if (!TextUtils.isEmpty(event.getContent())) {
                    root = Utils.initData(event.getContent());
                }
                GlobalViewModel.INSTANCE.setHomeMenu(MainActivity.sfUtilsEdit.getSelectFunctionItem(GlobalFun.INSTANCE.getPhone()));
                break;
            case OPEN_ADVERTISING:
                initinvitead();
                break;
            case SENDDETECT: {
                // The decrypted answer is in data slot 1 and the status in the content. A
                // "festivalCode" answer with code 200 opens the gift dialog, while any other
                // status shows the answer's message, if it has one.
                JSONObject answer = JSON.parseObject((String) event.getData(1));
                if (answer == null) {
                    break;
                }
                if ("festivalCode".equals(event.getContent())) {
                    if (answer.getIntValue("code") == 200) {
                        showDetectDialog();
                    }
                } else if (!TextUtils.isEmpty(answer.getString("msg"))) {
                    Xtoastutils.info(answer.getString("msg"));
                }
                break;
            }
            case JZDATA: {
                // `getDoubleValue` gives 0 for a missing coordinate, and `dealdata` writes nothing
                // while `jd` is 0; missing height and address become "0" and "".
                JSONObject fix = JSON.parseObject(event.getContent());
                jd = fix.getDoubleValue("jd");
                wd = fix.getDoubleValue("wd");
                height = String.valueOf(fix.getOrDefault("height", "0"));
                address = String.valueOf(fix.getOrDefault("address", ""));
                break;
            }
            case GETUSERNAME:
                ptname.setText(Utils.getHomeHello(event.getContent()));
                break;
            default:
                break;
        }
    }

    /**
     * Leaves the menu edit mode. With save, the grid as edited becomes the home menu, kept here and
     * sent to the server as its menu numbers (the base-station number first); without, the saved
     * menu comes back.
     */
    private void endMenuEdit(boolean save) {
        App.isShow = false;
        if (save && !Sputils.get("offlineLogin", true)) {
            List<FunctionItem> data = new ArrayList<>();
            List<String> numbers = new ArrayList<>();
            // Only tiles with a `MenuList` are kept, which leaves out the "更多" tile; e.g. numbers
            // "12" and "7" with stored base-station number "3" become ["3", "12", "7"] before they
            // are passed to `Sfutilsedit.removeDuplicateWithOrder`.
            for (FunctionItem item : functionBlockAdapter3.data) {
                if (item.getMenuList() != null) {
                    data.add(item);
                    numbers.add(item.getMenuList().getNumber());
                }
            }
            MainActivity.sfUtilsEdit.saveSelectFunctionItem(data, GlobalFun.INSTANCE.getPhone(), 6);
            if (numbers.size() > 0) {
                numbers.add(0, Sputils.get("jzData", ""));
                saveMenu(Sfutilsedit.removeDuplicateWithOrder(numbers));
            }
        } else if (save) {
            Xtoastutils.info("离线模式下无法修改菜单");
        }
        // The saved menu is published again in every case, so cancelling or an offline save puts
        // the grid back to what was stored.
        GlobalViewModel.INSTANCE.setHomeMenu(MainActivity.sfUtilsEdit.getSelectFunctionItem(GlobalFun.INSTANCE.getPhone()));
    }

}
