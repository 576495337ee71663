/*
 * Home tab of the main screen. onAttach picks the login result JSON from the host activity's
 * intent, choosing the extra by the offline flag. initView parses that JSON into root and builds
 * the banner, menu grid, promotion images and, when online, the home WebView with its script
 * bridges. A right-side sliding drawer and an edit bar above the grid both let the user pick menu
 * items; saving sends the numbered list, encrypted, through saveMenu. EventBus events handled on
 * the main thread drive menu opening, the edit bar, pop-up promotions, the detection gift and
 * location fixes. dealdata, run by the handlerJz runnables, stores registered cells and Wi-Fi scan
 * results of the current task in a local SQLite database.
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
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.Adapter.EditMenuRecycleAdapter3;
import com.zalderix.police.App;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.R;
import com.zalderix.police.Root;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.Utils.listener.MyjzdataReceiver;
import com.zalderix.police.View.ArcGradualView;
import com.zalderix.police.View.CustomProgressDialog;
import com.zalderix.police.View.DragFloatActionButton;
import com.zalderix.police.View.FistViewUtils;
import com.zalderix.police.View.editmenu.FunctionItem;
import com.zalderix.police.View.editmenu.Functionadapterch;
import com.zalderix.police.View.editmenu.Sfutilsedit;
import com.zalderix.police.View.pagemenulibrary.PageMenuLayout;
import com.zalderix.police.okhttp.Constant;
import com.xuexiang.xui.utils.ViewUtils;
import com.xuexiang.xui.widget.XUIObservableScrollView;
import com.xuexiang.xui.widget.button.shadowbutton.ShadowImageView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.yarolegovich.slidingrootnav.SlideGravity;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;
import com.yarolegovich.slidingrootnav.callback.DragListener;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;
import com.youth.banner.Banner;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalderix.police.Moudle.BannerGbean;
import com.zalderix.police.Moudle.YBgg;
import com.zalderix.police.Moudle.firstpage.MenuList;
import com.zalderix.police.Utils.Aes;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.GpsUtils;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.View.GlideRoundTransform;
import com.zalderix.police.Webview.ClassPage;
import com.zalderix.police.Webview.ClosePage;
import com.zalderix.police.Webview.GoToCallPhone;
import com.zalderix.police.Webview.IntentDatas;
import com.zalderix.police.Webview.IntentWeb;
import com.zalderix.police.Webview.IntentWxH5;
import com.zalderix.police.Webview.InvitePage;
import com.zalderix.police.Webview.RefreshVipInfo;
import com.zalderix.police.Webview.ShowCerDialog;
import com.zalderix.police.Webview.ShowSelectPop;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import android.graphics.Color;
import android.os.Environment;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.Toast;
import butterknife.OnClick;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.google.gson.Gson;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Unit;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.sdk.view.QWeather;
import com.zalderix.police.Moudle.Chajian;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.demon.utils.StringUtils;
import com.zalderix.police.walkietalkie.floatinwindow.widgets.VoiceFloatingservices;
import java.io.File;
import android.Manifest;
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

/**
 * 主页-首页
 */
public class FragmentHome extends Fragment  implements OnDownloadListener, OnButtonClickListener, View.OnClickListener{

    /**
     * Registered in onViewCreated for the two location and cell actions and unregistered in
     * onDestroyView; the two calls must stay paired or unregisterReceiver throws.
     */
    private MyjzdataReceiver myjzdataReceiver;
    /**
     * Filled lazily by getInstance and overwritten in onCreateView, so after a view is created it
     * points at the fragment that owns that view.
     */
    private static FragmentHome instance;
    private Unbinder unbinder;
    public static final int REQUEST_CODE = 111;
    private String userName;
    private String lotteryUrl;

    private CustomProgressDialog dialog;
    /**
     * Starts as "festivalCode" (the gift check); the receive button in showDetectDialog switches
     * it to "festival" before calling queryDetect, and SENDDETECT handling tells the two replies
     * apart by this value.
     */
    private String queryType = "festivalCode";
    /**
     * Set in onViewCreated; dealdata reads every cell and the SIM operator from it, so the
     * collection runnables must not run before the view is created.
     */
    private TelephonyManager mTelephonyManager;

    private Boolean isShowToast;

    /**
     * Login result JSON copied from the activity intent in onAttach; initView parses it into root
     * and also hands the raw text to menuinit.
     */
    private String finalresult;
    /**
     * Single slot shared by showaddialog and showDetectDialog. Each one dismisses a dialog that is
     * still showing before replacing it, so at most one of these dialogs is on screen.
     */
    private Dialog dialogs;
    private LinearLayout navHeader;
    private RadiusImageView ivAvatar;
    private TextView tvAvatar,tvSign;
    private LinearLayout slidMenuLayout;
    public SlidingRootNav rootNav;
    private Functionadapterch functionAdapter;
    /**
     * Static, so the sets outlive this fragment and are shared by every dealdata call in the
     * process. cids holds cell identifiers already written; it is consulted only on the 3-second
     * runs.
     */
    public static List<String> mSelectorList = new ArrayList<>();
    public static HashSet<String> cids = new HashSet<>();
    /**
     * BSSIDs already written by dealdata. Unlike cids, this set is checked on every run, including
     * the 15-minute run, and is never cleared here.
     */
    public static HashSet<String> macs = new HashSet<>();
    /**
     * allData is every function with its state for the drawer; tempSealData keeps the last list
     * the user saved, and it is the same list object that was passed to the adapters, not a copy.
     */
    private List<FunctionItem> allData,tempSealData = null;
    /**
     * Created by fistViewUtils.menuinit inside analysisdatajson; it stays null if root could not
     * be parsed or an earlier step threw, which is why every caller checks for null.
     */
    private EditMenuRecycleAdapter3 editMenuRecycleAdapter;
    /**
     * Throttle shared by onDragStart and onDragEnd. Example: a drag starts at t=10000 ms and
     * reloads the adapter; it ends at t=11500 ms, 1500 ms later, which is under the 2000 ms gap,
     * so no second reload happens.
     */
    private long mPressedTime = 0;
    private View parentView;
    private FistViewUtils fistViewUtils;
/**
 * Parsed login result. REFRESH_RD replaces it, openMenu reads its menu list, menuRefresh rebuilds
 * the grid from it, and saveMenu writes the saved number list back into it.
 */
public Root root;

    @BindView(R.id.bl_horizontal)
    Banner blHorizontal;
    @BindView(R.id.devmenu_rd)
    PageMenuLayout devmenuRd;
    @BindView(R.id.editmenu)
    RecyclerView editmenu;
    @BindView(R.id.empty)
    FrameLayout emptyWeb;
    @BindView(R.id.exit)
    TextView exit;
    @BindView(R.id.ggimg)
    RadiusImageView ggimg;
    @BindView(R.id.ArcView)
    ArcGradualView gradualView;
    @BindView(R.id.guanggao)
    LinearLayout guanggao;
    @BindView(R.id.image_top)
    ImageView imageTop;
    @BindView(R.id.inlayout)
    LinearLayout inlayout;
    @BindView(R.id.integral)
    ImageView integral;
    @BindView(R.id.invite)
    ImageView invite;
    @BindView(R.id.layout_for_test)
    LinearLayout layoutForTest;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.lottie_layer_name)
    LottieAnimationView lottieLayerName;
    @BindView(R.id.homeWebView)
    WebView mWebView;
    @BindView(R.id.msgs)
    LinearLayout msgs;
    @BindView(R.id.newYearPack)
    DragFloatActionButton newYearPack;
    @BindView(R.id.originLayout)
    LinearLayout originLayout;
    @BindView(R.id.policenw)
    LinearLayout policenw;
    @BindView(R.id.policenwimg)
    ImageView policenwimg;
    @BindView(R.id.qd_cancel)
    TextView qdCancel;
    @BindView(R.id.qd_save)
    TextView qdSave;
    @BindView(R.id.qiandao)
    ShadowImageView qiandao;
    @BindView(R.id.refresh)
    TextView refresh;
    @BindView(R.id.saoyisao)
    ShadowImageView saoyisao;
    @BindView(R.id.saveandcancel)
    RelativeLayout saveandcancel;
    @BindView(R.id.title_height)
    RelativeLayout titleHeight;
    @BindView(com.xuexiang.xui.R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.tittle_edit)
    LinearLayout tittleEdit;
    @BindView(R.id.vf)
    ViewFlipper vf;
    @BindView(R.id.wenjuan)
    ImageView wenjuan;
    @BindView(R.id.xuiscroll)
    XUIObservableScrollView xuiscroll;
    @BindView(R.id.yhimg)
    LinearLayout yhimg;
    @BindView(R.id.zhixun)
    LinearLayout zhixun;

    /**
     * new Handler() with no argument binds to the looper of the thread that constructs the
     * fragment. Once posted, each runnable below posts itself again, so it repeats until removed
     * with removeCallbacks.
     */
    Handler handlerJz = new Handler();
    // 每3秒处理一次数据
    Runnable runGetJzs = new Runnable() {
        @Override
        public void run() {
            // A quick pass: false keeps the cids check, so only cells not seen before are written;
            // next run in 3000 ms.
            dealdata(false);
            handlerJz.postDelayed(this, 3000);
        }
    };
    // 每15分钟处理一次数据
    Runnable runDS = new Runnable() {
        @Override
        public void run() {
            // A full pass: true skips the cids check, so every registered cell is written again;
            // the interval is 900000 ms, which is 15 minutes.
            dealdata(true);
            handlerJz.postDelayed(this, 900000);
        }
    };
    /**
     * Latest position received through JZDATA. A jd of 0.0 means no fix has arrived yet, and
     * dealdata then returns before opening the database.
     */
    private double jd = 0.0;
    private double wd = 0.0;
    private String height = "0";
    private String address = "";

    /**
     * Synchronized lazy singleton. It returns whatever instance is stored, which onCreateView
     * replaces, so a caller may get an instance with no view yet if none was created.
     */
    public static synchronized FragmentHome getInstance() {

        if (instance == null){
            instance = new FragmentHome();
        }
        return instance;

    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs before onCreateView, so finalresult is ready when initView parses it. A missing
        // offlineLogin value counts as offline and reads the "finalresult_offline" extra; if the
        // chosen extra is absent, finalresult stays null.
        Intent intent  =activity.getIntent();
        Boolean offline =Sputils.get("offlineLogin",true);
        if (offline){
            finalresult =intent.getStringExtra("finalresult_offline");
        }else {
            finalresult =intent.getStringExtra("finalresult");
        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        parentView = inflater.inflate(R.layout.page1, container, false);
        // Binds the annotated view fields and the @OnClick handler; the Unbinder is released in
        // onDestroyView, where the EventBus registration made next is also removed.
        unbinder = ButterKnife.bind(this, parentView);

        /* ---- 注册eventbus ---- */
        EventBus.getDefault().register(this);
        fistViewUtils = new FistViewUtils(getActivity());
        // Makes getInstance return this fragment, the one that actually owns the inflated view.
        instance = this;
        return parentView;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The request runs in the background and only stores its answer in preferences; initView
        // then reads the banner list from preferences at once, so it may see the list saved by an
        // earlier launch instead of this request's answer.
        getBannerInfo();//获取Banner的信息

        userName = Sputils.get("phone", "");

        // Any exception from initView is logged and not rethrown so the sliding menu and the
        // receiver below are still set up; views configured after the failing step stay in their
        // layout defaults.
        try {
            // If initView throws early, the edit-bar listeners set at its end are never attached,
            // while the drawer and receiver below are still set up.
            initView();
        }catch (Exception e){
            LogUtils.eTag("FragmentHome", "initView: " + e.getMessage());
        }

        // The saved state is passed to the drawer builder so its open or closed state can be
        // restored after recreation.
        bundle=savedInstanceState;
        initSlidingMenu(bundle);


        mTelephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);

        // The receiver handles both the cell-data and the location action; registering it on the
        // activity ties its lifetime to this view, not to the activity.
        myjzdataReceiver = new MyjzdataReceiver();
        //定义广播接受器
        IntentFilter filters = new IntentFilter();
        filters.addAction("com.zalderix.police.jzdata");
        filters.addAction("com.zalderix.police.locationjz");
        getActivity().registerReceiver(myjzdataReceiver, filters);

    }

    /**
     * 获取Banner信息
     */
    private void getBannerInfo() {
        // A new client is built for each call. The callback runs on an OkHttp worker thread, so it
        // only writes preferences and touches no views.
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(Constant.bannerInfo)
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.eTag("fanhuisaoma", "banner获取："+"onFailure="+e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String str = response.body().string();
                    LogUtils.iTag("fanhuisaoma", "banner" +str);
                    // Only a body with code 200 and a non-empty data field is stored. Example:
                    // {"code":200,"data":"[...]"} saves the array text; {"code":500} or an empty
                    // body leaves the previous value untouched. Parse errors are caught and
                    // logged.
                    if(str.equals("")||str.isEmpty())return;
                    JSONObject getmsgBody = JSONObject.parseObject(str);
                    if (getmsgBody==null)return;
                    if (getmsgBody.containsKey("code")&&getmsgBody.getInteger("code")==200
                            &&getmsgBody.containsKey("data")){
                        String getdata = getmsgBody.getString("data");
                        if(getdata == null || TextUtils.isEmpty(getdata)) return;
                        Sputils.put(SpConstant.bannerInfo,getdata);
                    }
                } catch (Exception e) {
                    LogUtils.eTag("fanhuisaoma", "banner获取："+e.getMessage());
                }

            }
        });

    }

    private Bundle bundle ;

    /**
     * Builds a drawer that slides in from the right and injects it into the activity: the content
     * scales to 0.8, the drag distance is 190, and the content cannot be clicked while the menu is
     * open.
     */
    private void initSlidingMenu(Bundle bundle) {
        rootNav  = new SlidingRootNavBuilder(getActivity())
                .withGravity(SlideGravity.RIGHT)
                .withMenuOpened(false)
                .withRootViewScale(0.8f)
                .withRootViewElevation(8)
                .withRootViewYTranslation(74)
                .withDragDistance(190)
                .withContentClickableWhenMenuOpened(false)
                .withSavedState(bundle)
                .withMenuLayout(R.layout.menu_left_drawer)
                .inject();



        RecyclerView recyclerView = rootNav.getLayout().findViewById(R.id.list); //侧边栏功能列表
        // Change animations are turned off so that calling setData again rebinds items without the
        // cross-fade flicker.
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        LinearLayout layoutCh = rootNav.getLayout().findViewById(R.id.layout_ch);
        // The overlay is never clickable; its only job is the fading controlled by the drag
        // listener at the end of this method.
        layoutCh.setEnabled(false);
        RelativeLayout llMenu = rootNav.getLayout().findViewById(R.id.ll_menu);
        ivAvatar = rootNav.getLayout().findViewById(R.id.iv_avatar); //侧边栏头像
        navHeader = (LinearLayout) rootNav.getLayout().findViewById(R.id.nav_header); //侧边栏头
        slidMenuLayout = (LinearLayout)rootNav.getLayout().findViewById(R.id.slidMenuLayout);

        TextView qd_save = rootNav.getLayout().findViewById(R.id.qd_save2);
        tvAvatar = rootNav.getLayout().findViewById(R.id.tv_avatar); // 侧边栏名字

        // A missing flag counts as offline, so a user with no stored login sees the guest label
        // and the disabled VIP icon.
        Boolean offline =Sputils.get("offlineLogin",true);
        if (offline) {
            tvAvatar.setText("游客");
            tvAvatar.setTextColor(getResources().getColor(R.color.white));
            ivAvatar.setImageResource(R.mipmap.ic_vip_state_disable);
        }
        tvSign = rootNav.getLayout().findViewById(R.id.tv_sign);// 侧边栏警号


        // Both lists come from the static MainActivity.sfUtilsEdit, so the activity must have
        // created it before this fragment's view is built; the current selection is keyed by
        // App.PHONE.
        allData = MainActivity.sfUtilsEdit.getAllFunctionWithState();   //获取全部功能列表
        List<FunctionItem>  selData = MainActivity.sfUtilsEdit.getSelectFunctionItem(App.PHONE);


        functionAdapter = new Functionadapterch(getActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(functionAdapter);
        functionAdapter.setData(allData, selData);
        // Holders of view type 1 are never kept in the recycled pool, so each of them is inflated
        // fresh.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);

        // Nine drawer backgrounds; one is picked at random each time the drawer closes.
        List<Integer> integerList = Arrays.asList(R.mipmap.bj, R.mipmap.bj2, R.mipmap.bj3, R.mipmap.bj4, R.mipmap.bj5,
                R.mipmap.bj6, R.mipmap.bj7, R.mipmap.bj8, R.mipmap.bj9);
        // Save button inside the drawer. A logged-in online user with no network gets a toast; any
        // offline user, including one with no stored flag, is stopped with the offline toast
        // before anything is saved.
        qd_save.setOnClickListener(v->{
            Boolean offline1 =Sputils.get("offlineLogin",true);
            if (Sputils.get("isLogin",false)&!offline1){
                if ((!NetWorkUtils.isky(getContext())||NetWorkUtils.getapntype(getContext())==0)){
                    Xtoastutils.info("网络已断开，请检查！");
                    return;
                }
            }
            if (offline1){
                Xtoastutils.info("离线模式下无法修改菜单");
                return;
            }
            // Clears the edit-mode flag that onViewClicked reads to decide whether to post
            // QD_CANCEL.
            App.isShow = false;
            List<FunctionItem> selData2 = functionAdapter.getselData();
            // cData, tempSealData and selData2 are the same list, so the dedup and saves below all
            // work on the adapter's current selection.
            List<FunctionItem> cData = selData2;
            tempSealData = selData2;
            LogUtils.iTag("菜单测试事实上", "点击保存" + tempSealData);

            List<String> cDatas = new ArrayList<>();
            if (Sputils.get("offlineLogin",false)){
                String getRecentData = Sputils.get("selData_offline","");
                if (!TextUtils.isEmpty(getRecentData)){
                    List<FunctionItem> menuData = JSONObject.parseArray(getRecentData,FunctionItem.class);
                    MainActivity.sfUtilsEdit.saveSelectFunctionItem(menuData,"",3);
                    MainActivity.sfUtilsEdit.setDefaultMenu("", getRecentData);
                }
            }else {
                // Items without a MenuList have no number and are skipped. Example: chosen items
                // with numbers 3, 7, 3 give ["3","7","3"], and the dedup below leaves ["3","7"]
                // for saveMenu.
                for (int i = 0; i < cData.size(); i++) {

                    if (cData.get(i).getMenuList() != null){
                        String number = cData.get(i).getMenuList().getNumber();
                        LogUtils.iTag("菜单测试事实上",cData.get(i).name+"序号"+ number);
                        cDatas.add(number);
                    }

                }
                cDatas = Sfutilsedit.removeDuplicateWithOrder(cDatas);//去重
                LogUtils.iTag("菜单测试事实上","去重后"+ cDatas);
                saveMenu(cDatas);   //调本地保存以及上传服务接口上传数据至服务器方法
                // listDistinct drops repeated items before both the local save (mode 4) and the
                // default-menu JSON, so the grid and the drawer see the same deduplicated list.
                MainActivity.sfUtilsEdit.saveSelectFunctionItem(FistViewUtils.listDistinct(selData2), App.PHONE,4);
                MainActivity.sfUtilsEdit.setDefaultMenu(App.PHONE, JSON.toJSONString(FistViewUtils.listDistinct(selData2)));
            }


            // After saving: hide the edit bar, refresh the grid with the new selection if it
            // exists, and close the drawer with animation.
            ViewUtils.fadeOut(saveandcancel, 500, null);

            if (editMenuRecycleAdapter != null) {
                editMenuRecycleAdapter.reflash(selData2);
            }
            rootNav.closeMenu(true);

        });


        rootNav.getLayout().setContentClickableWhenMenuOpened(false);
        // Drag callbacks reload the drawer's selection and lock the views behind it while it is
        // open.
        rootNav.getLayout().addDragStateListener(new DragStateListener() {
            @Override
            public void onDragStart() {


                // "prompt" defaults to true, so the guide bubble is shown on the first drag and
                // then switched off for good by storing false.
                Boolean tishi =Sputils.get("prompt",true);

                long current = System.currentTimeMillis();
                if (current - mPressedTime > 2000) {
                    mPressedTime = current;

                    //只提示一次
                    if (tishi) {
                        Sputils.put("prompt",false);

                        Utils.focusWithCustomAnimation(getActivity(), rootNav.getLayout().findViewById(R.id.temp), "点击保存按钮后生效");

                    }
              // Offline, the adapter keeps its own current selection; online, the stored selection
              // for App.PHONE is reloaded, which drops any unsaved changes made in the drawer.
              if (Sputils.get("offlineLogin",false)){
                  functionAdapter.setData(allData, functionAdapter.getselData());
              }else {
                  functionAdapter.setData(allData, MainActivity.sfUtilsEdit.getSelectFunctionItem(App.PHONE));
              }
                }



            }

            @Override
            public void onDragEnd(boolean isMenuOpened) {
                LogUtils.iTag("kaiguanjianiting",isMenuOpened);
                // While the drawer is open the header, the menu layout and the page behind are
                // disabled and unclickable; closing it enables them again.
                slidMenuLayout.setEnabled(!isMenuOpened);
                navHeader.setEnabled(!isMenuOpened);
                parentView.setEnabled(!isMenuOpened);
                slidMenuLayout.setClickable(!isMenuOpened);
                navHeader.setClickable(!isMenuOpened);
                parentView.setClickable(!isMenuOpened);
                // Tells the adapter whether the menu is open; the adapter decides what that flag
                // blocks.
                functionAdapter.setNotRefresh(isMenuOpened);



                long current = System.currentTimeMillis();
                // Picks a background only on close, so the drawer shows a new one the next time it
                // opens. With nine images the index is 0 to 8.
                if (!isMenuOpened) {
                    Random random = new Random();
                    // nextInt(size) gives 0 to size - 1; with nine images that is an index
                    // from 0 to 8.
                    int i = random.nextInt(integerList.size());
                    LogUtils.iTag("随机数", "onDragEnd: " + i);
                    llMenu.setBackground(getActivity().getDrawable(integerList.get(i)));
                }
                // Same 2000 ms throttle as onDragStart, sharing mPressedTime, so a start and end
                // close together reload the data only once.
                if (current - mPressedTime > 2000) {
                    mPressedTime = current;
                    if (Sputils.get("offlineLogin",false)){
                        functionAdapter.setData(allData, functionAdapter.getselData());
                    }else {
                        functionAdapter.setData(allData, MainActivity.sfUtilsEdit.getSelectFunctionItem(App.PHONE));
                    }

                }
            }
        });
        rootNav.getLayout().addDragListener(new DragListener() {
            @Override
            public void onDrag(float progress) {
                // The overlay follows drag progress but stops at 0.8: progress 0.5 gives alpha
                // 0.5, a fully open drawer (1.0) gives 0.8.
                layoutCh.setAlpha(Math.min(progress, 0.8f));

            }
        });

    }
    /**
     * Keeps the first occurrence of each item in its original order, with equality decided by
     * FunctionItem's equals and hashCode. An empty list returns an empty list.
     */
    public static List<FunctionItem> removeDuplicateWithOrder1(List<FunctionItem> list) {
        Set set = new HashSet();
        List<FunctionItem> newList = new ArrayList<>();
        for (Iterator<FunctionItem> iter = list.iterator(); iter.hasNext(); ) {
            FunctionItem element = iter.next();
            if (set.add(element))
                newList.add(element);
        }

        return newList;
    }

    /**
     * The order matters: the certification check first, then layout tweaks, then parsing
     * finalresult into root, which analysisdatajson needs. When root is null, analysisdatajson
     * skips everything.
     */
    private void initView() {
        checkCerStatus();


        //根据角色显示控件
        if (Sputils.get("role",1) ==11){
            layoutForTest.setVisibility(View.GONE);
        }

        // The title bar starts fully transparent (0 of 255) and the header layout at 130 of 255;
        // the scroll listener set up next works on these same views.
        titlebar.getBackground().setAlpha(0);
        inlayout.getBackground().setAlpha(130);


        fistViewUtils.setxuiscrollListing(titlebar,xuiscroll,inlayout);

         root = JSON.parseObject(finalresult, new TypeReference<Root>() {
        });

        analysisdatajson(root);


        // The edit-bar buttons go to onClick below; these lines are reached only if nothing above
        // threw.
        qdCancel.setOnClickListener(this);
        qdSave.setOnClickListener(this);

    }



    /**
     * Called only when online. It installs the client, applies the settings, loads the home page
     * with the stored openid, sends the position and registers the script bridges.
     */
    private void setWebViewSetting() {
        WebSettings webSettings;
        mWebView.setWebViewClient(new WebViewClient() {

            /**
             * 页面开始加载时调用，显示网页并隐藏失败布局
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each new page load shows the WebView again and hides the error layout that
                // onReceivedError may have shown.
                mWebView.setVisibility(View.VISIBLE);
                emptyWeb.setVisibility(View.GONE);
            }


            /**
             * 微信支付链接交给微信处理，与首页同域的链接带上Referer在当前WebView中加载，其它链接交给外部应用打开
             *
             * @param view  The WebView that is initiating the callback.
             * @param url   The url to be loaded.
             * @return 始终返回true
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WeChat pay links are handed to an installed app; resolving first avoids
                // ActivityNotFoundException, and a toast is shown when nothing can handle the
                // link.
                if (url.startsWith("weixin://wap/pay?")) {
                    //微信支付服务
                    //判断是否安装微信
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    if (getActivity().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        //有安装微信
                        startActivity(intent);
                    } else {
                        //没有安装微信
                        Xtoastutils.info("调用失败，请检查是否安装微信");
                    }
                    return true;
                } else {
                    // Hosts are compared case-insensitively. A link to the home host stays in this
                    // WebView and is loaded with the Referer header; any other host opens in an
                    // outside app if one resolves, or is dropped. If HOMEURL has no host, every
                    // link goes outside.
                    Uri target = Uri.parse(url);
                    String homeHost = Uri.parse(Constant.HOMEURL).getHost();
                    if (homeHost == null || !homeHost.equalsIgnoreCase(target.getHost())) {
                        Intent outside = new Intent(Intent.ACTION_VIEW, target);
                        if (getActivity().getPackageManager().resolveActivity(outside, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                            startActivity(outside);
                        }
                        return true;
                    }
                    // Every branch returns true, so the WebView never loads a URL on its own; all
                    // loading goes through the explicit calls here.
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://referer.example");
                    view.loadUrl(url, extraHeaders);
                    return true;
                }

            }

            /**
             * 加载资源时发生SSL错误，取消加载
             *
             * @param view The WebView that is initiating the callback.
             * @param handler An SslErrorHandler object that will handle the user's
             *            response.
             * @param error The SSL error object.
             */
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Cancelling stops any resource with a certificate error from loading; if that was
                // the main page, the error callbacks below show the error layout.
                handler.cancel();

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // The older callback swaps in the error layout for any error. The newer one below does
            // so only for the main frame, so a failed image or script does not hide the page.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                mWebView.setVisibility(View.GONE);
                emptyWeb.setVisibility(View.VISIBLE);
                exit.setVisibility(View.GONE);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    mWebView.setVisibility(View.GONE);
                    emptyWeb.setVisibility(View.VISIBLE);
                    exit.setVisibility(View.GONE);
                }
            }

        });


        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webSettings = mWebView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        // Scripts are on because the page calls the bridges registered below and the getAppPos and
        // backFun functions loaded by javascript: URLs.
        webSettings.setJavaScriptEnabled(true);
        // 开启 DOM storage API 功能;
        webSettings.setDomStorageEnabled(true);
        //支持JS window 打开窗口;
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //不使用应用缓存
        webSettings.setAppCacheEnabled(false);

        webSettings.setSupportZoom(true);
        //设置默认满屏
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultFontSize(12);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);//启用WebView中的插件
        // On LOLLIPOP and later, an HTTPS page may not load HTTP sub-resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置混合模式
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        //默认的地址链接
        String openid = Sputils.get("openid", "");

        // The openid is appended with no separator; with no stored openid, the bare HOMEURL is
        // loaded.
        mWebView.loadUrl(Constant.HOMEURL + openid);

        // The position comes from the static GpsUtils Baidu-coordinate fields and is sent through
        // a javascript: URL; see intentData.
        intentData(GpsUtils.longitudeBd, GpsUtils.latitudeBd);

        //注册供JS调用的本地接口
        mWebView.addJavascriptInterface(new ClosePage(getActivity()), "Android");
        mWebView.addJavascriptInterface(new IntentDatas(getActivity()), "Android7");
        mWebView.addJavascriptInterface(new IntentWxH5(getActivity()), "AndroidWx");

        mWebView.addJavascriptInterface(new InvitePage(getActivity()), "AndroidInvite");

        mWebView.addJavascriptInterface(new ClassPage(getActivity()), "AndroidClass");
        mWebView.addJavascriptInterface(new GoToCallPhone(getActivity()), "Android4");

        mWebView.addJavascriptInterface(new ShowSelectPop(getActivity()), "Android5");
        mWebView.addJavascriptInterface(new RefreshVipInfo(getActivity()), "Android6");
        mWebView.addJavascriptInterface(new IntentWeb(getActivity()), "AndroidWeb");
        mWebView.addJavascriptInterface(new ShowCerDialog(getActivity()), "AndroidCer");
        // Refresh reuses the openid read when the WebView was set up, so an openid stored later is
        // not picked up until the view is rebuilt.
        refresh.setOnClickListener(v -> {
            mWebView.loadUrl(Constant.HOMEURL + openid);

        });
    }


    /**
     * 向页面传递位置信息；没有坐标时传递本地保存地区中的省或市名
     */
    private void intentData(double  longitude,double latitude) {

        // Coordinates are passed through only when both are non-zero. Example: 116.4 and 39.9 give
        // javascript:getAppPos('116.4','39.9',' '). If either is 0, the stored area supplies a
        // city name and the zero values are still sent as numbers.
        String url;
        if (longitude != 0 && latitude != 0 ) {
            url = "javascript:getAppPos('" + longitude + "','" + latitude + "',' ')";
        } else {
            String area = Sputils.get("area", "");
            url = null;
            try {
                // Example: area "河北省,石家庄市" has first part "河北省", which contains 省, so city is
                // "河北"; "北京市,朝阳区" gives "北京". An area with no comma sends a blank third argument.
                if (!TextUtils.isEmpty(area) && area.contains(",")) {
                    String[] split = area.split(",");
                    String city = null;
                    if (split != null && split.length > 0) {
                        String s = split[0];
                        if (s.contains("省")) {
                            city = area.substring(0, s.indexOf("省"));
                        } else {
                            if (s.contains("市")) {
                                city = area.substring(0, s.indexOf("市"));
                            } else {
                                city = s;
                            }
                        }
                    }
                    url = "javascript:getAppPos('" + longitude + "','" + latitude + "','" + city + "')";
                } else {
                    url = "javascript:getAppPos('" + longitude + "','" + latitude + "',' ')";
                }
            } catch (Exception e) {
            }

            LogUtils.iTag("传递js数据" + longitude + "," + latitude + area);
        }

        mWebView.loadUrl(url);//传递当前的位置信息
    }



    private void callWebView() {
        mWebView.loadUrl("javascript:backFun()");//调用页面的backFun方法
    }

    /**
     * 无感探测
     */

    private void queryDetect(String status) {

        // Builds the request by status: "festivalCode" sends userId and status, "festival" adds
        // numberAdd "10", and any other status sends an empty object.
        String phoneNumber = Sputils.get("phone", "");
        OkHttpClient client = new OkHttpClient();
        JSONObject jsonObject = new JSONObject();
        if ("festivalCode".equals(status)) {
            jsonObject.put("userId", phoneNumber);
            jsonObject.put("status", status);
        } else if ("festival".equals(status)) {
            jsonObject.put("userId", phoneNumber);
            jsonObject.put("numberAdd", "10");
            jsonObject.put("status", status);
        }

        // commitDataEncode returns a pair; element 1 goes to "a" and element 0 to "b". Line
        // separators are stripped so each value is one line.
        List<String> aDataList0 = Utils.commitDataEncode(getContext(), jsonObject.toJSONString());
        JSONObject jsonObject2 = new JSONObject();
        jsonObject2.put("a", aDataList0.get(1).replaceAll(System.getProperty("line.separator"), ""));
        jsonObject2.put("b", aDataList0.get(0).replaceAll(System.getProperty("line.separator"), ""));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject2));
        LogUtils.iTag("", "getRequestData: " + jsonObject2.toJSONString());

        Request request = new Request.Builder()
                .url(Constant.detectSend)
                .post(body)
                .build();
        //异步请求网络数据
        client.newCall(request)
                .enqueue(new Callback() {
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
                            // The reply uses the same pair: "a" is decrypted with the public key
                            // to get the key, and Aes.desEncrypt reads "b" with it.
                            JSONObject jsonObject1 = JSON.parseObject(response.body().string());
                            LogUtils.dTag("无感探测", "onResponse: " + jsonObject1);
                            String keyEncrypte = jsonObject1.getString("a").replaceAll(System.getProperty("line.separator"), "");
                            String pastTime = jsonObject1.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                            String publicKey = Rsautils.decryptByPublicKey(keyEncrypte);
                            String aesDecrypt = Aes.desEncrypt(pastTime, publicKey).trim();
                            // The callback runs on a worker thread, so the decrypted answer and
                            // status are posted to onEventMainThread (SENDDETECT) to touch views
                            // on the main thread. Any failure is only logged.
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.SENDDETECT, status, aesDecrypt));
                        } catch (Exception e) {
                            LogUtils.eTag("无感探测", "onResponse error: " + e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Edit-bar buttons. Cancel is handled through the QD_CANCEL event, which restores the grid
        // from root.
        switch (v.getId()) {

            case R.id.qd_cancel:
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.QD_CANCEL));
                break;

            case R.id.qd_save:
                // A missing flag counts as offline, so saving is refused until an online login has
                // stored false.
                boolean offlineLogin = Sputils.get("offlineLogin", true);//true为脱机
                if (offlineLogin) {
                    Xtoastutils.info("离线模式下无法修改菜单");
                    return;
                }

                if (!offlineLogin & Sputils.get("isLogin", false)) {

                    if (!NetWorkUtils.isky(getContext()) || NetWorkUtils.getapntype(getContext()) == 0) {
                        Xtoastutils.info("网络已断开，请检查！");
                        return;
                    }

                }
                // With no grid adapter there is nothing to save, so the bar stays visible.
                if (editMenuRecycleAdapter == null) {
                    return;
                }

                ViewUtils.fadeOut(saveandcancel, 500, null);
                App.isShow = false;
                // The grid's current list is saved locally (mode 5) first, so the local menu
                // changes even if the server call below fails.
                List<FunctionItem> data = editMenuRecycleAdapter.getStatedata();
                tempSealData = data;
                MainActivity.sfUtilsEdit.saveSelectFunctionItem(tempSealData, App.PHONE, 5);

                // Numbers are collected from items that have a MenuList and are not named "更多";
                // the stored jzData value goes in front before the dedup. Example: grid numbers 5
                // and 2 with jzData "1" build ["1","5","2"]. With no numbers, the server is not
                // called.
                List<String> integers = new ArrayList<>();
                for (FunctionItem datum : tempSealData) {
                    MenuList menuList = datum.getMenuList();
                    if (menuList != null) {
                        if (!menuList.getName().equals("更多")) {
                            integers.add(menuList.getNumber());
                            LogUtils.iTag("pppppppp", menuList.getNumber());
                        }
                    }

                }
                if (integers.size() > 0) {
                    String code = Sputils.get("jzData", "");
                    integers.add(0, code);
                    List<String> stringList = Sfutilsedit.removeDuplicateWithOrder(integers);
                    saveMenu(stringList);
                }


                // Both the grid and the drawer list get the same data so they agree after a save.
                editMenuRecycleAdapter.reflash(data);
                functionAdapter.setData(allData, data);


                break;



            default:
                break;
        }
    }


    private void saveMenu(List<String> stringList) {
        // Guards every caller: a missing flag counts as offline, and then nothing is stored in
        // root or sent.
        Boolean offlineLogin2 = Sputils.get("offlineLogin", true);//true为脱机
        if (offlineLogin2) {
            Xtoastutils.info("离线模式下无法修改菜单");
            return;
        }
        // The list's toString form is what gets stored and sent. Example: ["1","5"] becomes "[1,
        // 5]".
        String strings = stringList.toString();
        LogUtils.iTag("菜单测试事实上", "提交保存" + stringList);
        if (root != null) {
            root.setNumberList(strings);
        }
        OkHttpClient client = new OkHttpClient();
        JSONObject jsonObject2 = new JSONObject();//创建json对象
        jsonObject2.put("phone", Sputils.get("phone", ""));//电话
        jsonObject2.put("menu", stringList.toString());


        // Same a/b pair as queryDetect, but sent as form fields instead of a JSON body.
        List<String> extend = Utils.commitDataEncode(getContext(), jsonObject2.toJSONString());


        FormBody.Builder formEncodingBuilder = new FormBody.Builder();
        formEncodingBuilder.add("a", extend.get(1).replaceAll(System.getProperty("line.separator"), ""));
        formEncodingBuilder.add("b", extend.get(0).replaceAll(System.getProperty("line.separator"), ""));

        RequestBody formBody = formEncodingBuilder.build();
        //建立请求

        Request request = new Request.Builder()
                .url(Constant.SAVEMENU)
                .post(formBody)
                .build();
        //发送请求获取响应


        //回调
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.iTag("ddwdwd", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    //得到服务器返回的具体内容
                    JSONObject jsonObject = JSON.parseObject(response.body().string());
                    String keyEncrypte = jsonObject.getString("a").replaceAll(System.getProperty("line.separator"), "");
                    String pastTime = jsonObject.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                    String aesDecrypt = null;
                    String publicKey = Rsautils.decryptByPublicKey(keyEncrypte);
                    aesDecrypt = Aes.desEncrypt(pastTime, publicKey).trim();
                    // A decrypted reply with a code other than 200 shows the failure toast. A
                    // missing code, or any decrypt or parse error, lands in the catch and shows
                    // the same toast. A network failure is only logged.
                    if (!TextUtils.isEmpty(aesDecrypt) && !aesDecrypt.equals("")) {
                        JSONObject jsonObject1 = JSON.parseObject(aesDecrypt);
                        if (jsonObject1.getInteger("code").intValue() != 200) {
                            showSaveMenuFailed();
                        }
                    }

                } catch (Exception e) {
                    LogUtils.eTag("ddwdwd", "saveMenu: " + e.getMessage());
                    showSaveMenuFailed();
                }


            }
        });
    }

    private void showSaveMenuFailed() {
        // Runs from the OkHttp thread; the toast is posted to the UI thread and skipped when the
        // fragment is no longer attached.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> Xtoastutils.info("菜单保存失败，请稍后重试"));
        }
    }

    private void analysisdatajson(Root data) {
        // Each step depends on the one before; an exception is logged and skips the rest,
        // including the OPEN_ADVERTISING post at the end.
        if (data != null) {
            try {
                //获取本地轮播图数据
                String dataString = Sputils.get(SpConstant.bannerInfo, "");
                // Banners come from the preferences that getBannerInfo fills, not from root.
                if (dataString != null && !TextUtils.isEmpty(dataString)) {
                    List<BannerGbean> classGbeanList = JSONArray.parseArray(dataString, BannerGbean.class);

                    fistViewUtils.initlbt(blHorizontal, classGbeanList, getActivity(), gradualView, titlebar);
                }


                // The grid is built from root plus the raw finalresult text; its adapter is kept
                // for saving and refreshing.
                editMenuRecycleAdapter = fistViewUtils.menuinit(data, editmenu, getActivity(), finalresult);

                fistViewUtils.initgg(data.getGGimg(), ggimg, lottieLayerName);


                // Here a missing flag defaults to false, so with no stored value the WebView is
                // set up as for an online user.
                Boolean offlineLogin = Sputils.get("offlineLogin", false);
                if (offlineLogin) {
                    mWebView.setVisibility(View.GONE);
                }
                if (!offlineLogin) {
                    setWebViewSetting();
                }
                // These three layouts are always hidden here, whatever root contains.
                policenw.setVisibility(View.GONE);
                originLayout.setVisibility(View.GONE);
                guanggao.setVisibility(View.GONE);


                YBgg ybgg = null;
                List<YBgg> yBgg = data.getYBgg();
                // count is read from the first entry. 0 only hides the two images; 1 fills
                // integral from the first entry; 2 also fills invite from the second. Other counts
                // leave both views as they were.
                if (yBgg != null && yBgg.size() > 0) {
                    ybgg = yBgg.get(0);//第一条广告数据
                    int count = ybgg.getCount();//本条数据数量
                    if (count == 0) {//0条
                        invite.setVisibility(View.GONE);
                        integral.setVisibility(View.GONE);
                    } else if (count == 1) {  //一条
                        invite.setVisibility(View.GONE);
                        integral.setVisibility(View.GONE);
                        setYb1(ybgg);
                    } else if (count == 2) {//2条
                        invite.setVisibility(View.GONE);
                        integral.setVisibility(View.GONE);
                        setYb1(ybgg);
                        // If the list holds one entry but count is 2, get(1) throws, the catch
                        // below logs it, and OPEN_ADVERTISING is not posted.
                        ybgg = yBgg.get(1);
                        ybgg.getType();
                        String callUrl = ybgg.getCallUrl();
                        boolean isAndroid = ybgg.getIsAndroid();
                        String showName = ybgg.getShowName();
                        String url = ybgg.getUrl();
                        String phone = Sputils.get("phone", "");
                        String openid = Sputils.get("openid", "");
                        // Math.random() is in [0,1), so this is in [100000, 1000000): a six-digit
                        // number. Example: 0.5 gives 5.5 × 100000 = 550000.
                        int s = (int) ((Math.random() * 9.0 + 1.0) * 100000.0);

                        // callUrl is followed directly by "wxid=", then phoneNum and the random r.
                        String elseCallUrl = callUrl + "wxid=" + openid + "&phoneNum=" + phone + "&r=" + s;
                        RequestBuilder<Drawable> apply = Glide.with(getContext()).load(url).
                                placeholder(R.mipmap.ic_launcher).
                                optionalFitCenter().
                                error(R.mipmap.icon_image_error);
                        apply.into(invite);
                        // The second entry is matched by showName, while setYb1 matches by name;
                        // each known entry stores four values under its own prefix.
                        if (showName.equals("积分商城")) {
                            Sputils.put("integralRoot", isAndroid);
                            Sputils.put("integralCallUrl", callUrl);
                            Sputils.put("integralLoadUrl", elseCallUrl);
                            Sputils.put("integralShowName", showName);
                        } else if (showName.equals("邀请有礼")) {
                            Sputils.put("inviteRoot", isAndroid);
                            Sputils.put("inviteCallUrl", callUrl);
                            Sputils.put("inviteLoadUrl", elseCallUrl);
                            Sputils.put("inviteShowName", showName);

                        }
                    }

                }


                EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPEN_ADVERTISING));//打开添加广告


            } catch (Exception e) {
                LogUtils.eTag(EventBus.TAG, "analysisDataJSon--------" + e.getMessage());
            }


        }

    }

    private void setYb1(YBgg ybgg) {
        // Fills the integral image from one entry and stores the integral or invite values
        // according to its name; other names only load the image.
        ybgg.getType();
        String callUrl = ybgg.getCallUrl();
        boolean isAndroid = ybgg.getIsAndroid();
        String showName = ybgg.getShowName();
        String name = ybgg.getName();
        String url = ybgg.getUrl();
        String phone = Sputils.get("phone", "");
        String openid = Sputils.get("openid", "");
        int s = (int) ((Math.random() * 9.0 + 1.0) * 100000.0);

        // Same link and six-digit r as the second-entry branch in analysisdatajson.
        String elseCallUrl = callUrl + "wxid=" + openid + "&phoneNum=" + phone + "&r=" + s;
        RequestBuilder<Drawable> apply = Glide.with(getContext()).load(url).
                optionalFitCenter().
                placeholder(R.mipmap.ic_launcher).
                error(R.mipmap.icon_image_error);
        apply.into(integral);
        if (name.equals("积分商城")) {
            Sputils.put("integralRoot", isAndroid);
            Sputils.put("integralCallUrl", callUrl);
            Sputils.put("integralLoadUrl", elseCallUrl);
            Sputils.put("integralShowName", showName);
        } else if (name.equals("邀请有礼")) {
            Sputils.put("inviteRoot", isAndroid);
            Sputils.put("inviteCallUrl", callUrl);
            Sputils.put("inviteLoadUrl", elseCallUrl);
            Sputils.put("inviteShowName", showName);

        }
    }





    private void setGlidePic(String img, ImageView rvImg) {
        // Center-crop with corners rounded by GlideRoundTransform(10); DiskCacheStrategy.DATA
        // caches the downloaded source. requireNonNull throws when the fragment is not attached.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_image_error)
                .error(R.mipmap.icon_image_error)
                .priority(Priority.NORMAL)
                .transform(new GlideRoundTransform(10))
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(Objects.requireNonNull(getActivity())).load(img).apply(options).into(rvImg);
    }


    /**
     * Asks a promotion's check URL whether to show it; the dialog is shown on the UI thread only
     * for code 200 with data 1. Every other answer, and any error, leaves the screen unchanged.
     */
    private void giftPostRequest(String giftUrl, BannerGbean bannerGbean,String checkFlag) {
        //1.创建OkHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient();
        //2.创建Request
        Request request = new Request.Builder()
                .url(giftUrl)
                .get()
                .build();
        //3.创建Call对象
        Call call = okHttpClient.newCall(request);
        //4.入队
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    LogUtils.iTag("院校", "onFailure: " + e.toString());
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A detached fragment makes getActivity() null here; the resulting exception
                    // is caught and printed.
                    String jsonData = response.body().string();
                    if (!TextUtils.isEmpty(jsonData)) {
                        JSONObject jsonlist = JSON.parseObject(jsonData);
                        if (jsonlist != null) {
                            Integer code = jsonlist.getInteger("code");
                            jsonlist.getString("msg");
                            getActivity().runOnUiThread(() -> {
                                if (code != null) {
                                    if (code != 0) {
                                        if (code == 200) {
                                            Integer data = jsonlist.getInteger("data");
                                            if (data != null) {
                                                if (data == 1) {
                                                    showaddialog(bannerGbean,checkFlag);
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Reports a visit to a module, with source "YJZS", through the same encrypted a/b form as
     * saveMenu. The answer is only logged; every failure is ignored.
     */
    private void postMenuClick(String menuName) {
        try {
            OkHttpClient mOkHttpClient = new OkHttpClient();
            JSONObject menuJson = new JSONObject();
            menuJson.put("userId", Sputils.get("openid", ""));
            menuJson.put("moduleName", menuName);
            menuJson.put("source", "YJZS");
            List<String> menuList = Utils.commitDataEncode(getContext(), menuJson.toJSONString());
            FormBody.Builder mFromBodyBuilder = new FormBody.Builder();
            mFromBodyBuilder.add("a", menuList.get(1).replaceAll(System.getProperty("line.separator"), ""));
            mFromBodyBuilder.add("b", menuList.get(0).replaceAll(System.getProperty("line.separator"), ""));
            FormBody fromBody  = mFromBodyBuilder.build();
            mOkHttpClient.newCall(
                    new Request.Builder()
                            .url(Constant.MENUCLICK)
                            .post(fromBody)
                            .build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        JSONObject json = JSON.parseObject(response.body().string());
                        // The reply uses the same two fields. "a" is decrypted with the public key
                        // to get the key, and that key is passed to Aes.desEncrypt to read "b".
                        String aesStr = json.getString("a").replaceAll(System.getProperty("line.separator"), "");
                        String bmStr = json.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                        String bm = Rsautils.decryptByPublicKey(aesStr);
                        String responseStr = Aes.desEncrypt(bmStr, bm).trim();
                        LogUtils.iTag("点击次数", responseStr);
                    } catch (Exception e) {
                    }

                }
            });
        } catch (Exception ignored) {

        }
    }

    private void initinvitead() {
        // Walks the stored banner list and handles each entry of type "popup"; since each dialog
        // replaces the previous one, the last popup shown stays on screen.
        String infoList = Sputils.get(SpConstant.bannerInfo, "");
        if (infoList != null && !TextUtils.isEmpty(infoList)) {
            List<BannerGbean> bannerGbeans = JSONArray.parseArray(infoList, BannerGbean.class);
            if (bannerGbeans.size() > 0) {
                for (BannerGbean gbean : bannerGbeans) {
                    String type = gbean.getType();
                    if (type.equals("popup")) {
                        String showUrl = gbean.getShowUrl();
                        String checkFlag = gbean.getCheckFlag().toString();
                        if (showUrl != null && !TextUtils.isEmpty(showUrl)) {
                            String phone = Sputils.get("phone", "");
                            String wxid = Sputils.get("openid", "");
                            String ads = "?";
                            // When showUrl has no "?", one is added before "wxid=", giving
                            // showUrl?wxid=<openid>&phoneNum=<phone>. When it already contains
                            // "?", nothing is inserted.
                            if (showUrl.contains("?")) {
                                ads = "";
                            }
                            String url = showUrl + ads + "wxid=" + wxid + "&phoneNum=" + phone;
                            // A popup with a check URL is shown only if the server agrees; one
                            // without a URL is shown at once.
                            giftPostRequest(url,gbean,checkFlag);
                        } else {
                            showaddialog(gbean,checkFlag);
                        }
                    }
                }
            }

        }
    }




    private void openMenu(String menuName, Context context) {

        // root must be set, so this depends on initView having parsed finalresult. The menu entry
        // is found by comparing names with menuName.
        List<MenuList> rootMenuList = root.getMenuList();

        Boolean offlineLogin = Sputils.get("offlineLogin", true);

        // A missing flag counts as offline. Offline, only plugin entries of kind "chajian" open,
        // with no availability check.
        if (offlineLogin) {

            if (rootMenuList.size() > 0) {

                for (MenuList menuList : rootMenuList) {

                    if ("chajian".equals(menuList.getKind())) {

                        if (menuList.getName().equals(menuName)) {

                            Chajian chajian = new Chajian(menuList.getAvailable(), menuList.getName(), menuList.getShowName(), menuList.getActivityName(), menuList.getUrl(), menuList.getPluginName(), menuList.getPluginVer(), menuList.getApkurl(), menuList.getNotAvailableImg(),menuList.getEndTime());
                            FistViewUtils.openchajianList(chajian, context);
                        }
                    }
                }
            }
        } else {

            if (rootMenuList.size() > 0) {
                for (MenuList menuList : rootMenuList) {
                    if (menuList.getKind() != null) {
                        if (menuList.getKind().equals("chajian")) {

                            // Online, a plugin opens only when available is "1" and no voice
                            // intercom session is running.
                            if (menuList.getName().equals(menuName)&& "1".equals(menuList.getAvailable())){
                                Chajian chajian = new Chajian(menuList.getAvailable(), menuList.getName(), menuList.getShowName(), menuList.getActivityName(), menuList.getUrl(), menuList.getPluginName(), menuList.getPluginVer(), menuList.getApkurl(), menuList.getNotAvailableImg(),menuList.getEndTime());

                                if (!VoiceFloatingservices.Companion.isStart()) {
                                    FistViewUtils.openchajianList(chajian, context);
                                }else {
                                    Xtoastutils.info("语音对讲中，无法进行此操作");
                                }
                            }else if (menuList.getName().equals(menuName)&&"2".equals(menuList.getAvailable())){
                                String level1 = Sputils.get("level", "0");
                                if (level1.equals("6")){
                                    AlertDialogs alertDialogs = new AlertDialogs(context);
                                    alertDialogs.showPrePolice();
                                }else {
                                    String phone = Sputils.get("phone", "");
                                    if(!StringUtils.isEmpty(phone)){
                                        List<String>  han = Utils.dataencode(context,phone,"","confirm");
                                        LoginUtils.startlogin(context,han,5);
                                        Utils.checkRZ = true;
                                    }
                                }
                            }
                        } else {
                            // Entries of any other non-null kind open through openMenuList when
                            // the name matches; entries with a null kind are skipped.
                            if (menuList.getName().equals(menuName)) {
                                FistViewUtils.openMenuList(getContext(), menuList);
                            }
                        }
                    }

                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks the certification state again and asks other parts to refresh on every resume.
        checkCerStatus();
        EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESHSERVEL));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only when the page becomes visible in its pager; it also reports a visit to "云警首页".
        if (isVisibleToUser) {
            checkCerStatus();
            postMenuClick("云警首页");
            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESHSERVEL));
        }
    }

    private void checkCerStatus() {
        // The stored requestStatus is encoded and sent to LoginUtils.getRegisterStatus for the
        // certification check.
        String findRequestStatus = Sputils.get("requestStatus", "");
        List<String> registerList = Utils.registerDataEncode(getActivity(), findRequestStatus, null, "confirm");
        LoginUtils.getRegisterStatus(getActivity(), registerList);
    }


    private void checkStatus() {
        LoginUtils.receiveRequest(getContext(), "0");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the setup in reverse order: view bindings, the EventBus registration and the
        // receiver registered on the activity.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        getActivity().unregisterReceiver(myjzdataReceiver);
    }




    @OnClick({R.id.saoyisao, R.id.qiandao, R.id.yhimg, R.id.inlayout, R.id.newYearPack})
    public void onViewClicked(View view) {
        // ButterKnife routes five ids here, but only inlayout, saoyisao and newYearPack have a
        // case; qiandao and yhimg reach default and do nothing.
        switch (view.getId()) {
            case R.id.inlayout:



                // The knowledge page is opened with openid, name, setType 05, functionType 03 and
                // a six-digit random r.
                String WEB_TOOKEN = "?userId=" + Sputils.get("openid", "") + "&user=" + Sputils.get("name", "") + "&setType=05&functionType=03";

                String WEB_URL = "https://app.example:8881/knowledge" + WEB_TOOKEN + "&r=" + (int) ((Math.random() * 9 + 1) * 100000);
                LogUtils.eTag("留言版", "action OPEN_WEB_tooken :  " + "url= " + WEB_URL);

               // If the menu edit bar is showing, it is cancelled first so unsaved grid changes
               // are dropped before leaving the page.
               if (App.isShow) {
                   EventBus.getDefault().post(new EventBusModel(EventBusConfig.QD_CANCEL));
               }

                Utils.goWeb(getActivity(), Uri.parse(WEB_URL).toString(), "常见问题");


                break;
            case R.id.saoyisao:
                // Here a missing flag defaults to false, so scanning is allowed until offline mode
                // is stored as true.
                if (Sputils.get("offlineLogin",false)) {
                    Xtoastutils.info("游客模式下无法使用此功能");
                } else {
                    MainActivity.getInstance().qrscan(getActivity());
                }
                break;
            case R.id.newYearPack:
                AlertDialogs alertDialogs = new AlertDialogs(getContext());
                // Shows the new-year dialog with the argument 266.
                alertDialogs.showNewYearDialog(266);
                break;

            default:
                break;
        }
    }




    private void startUpdate(String url, int versionCode, String versionName, String fileKey, String updateLog, String md5, boolean constraint) {

        // The APK is saved in a YJZSAPP folder at the root of external storage.
        String path = Environment.getExternalStorageDirectory().toString() + File.separator + "YJZSAPP" + File.separator;

        // This fragment is both the button listener and the download listener, so start,
        // downloading, done, cancel and error below receive the progress.
        UpdateConfiguration Configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(true)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                //设置对话框背景图片
                .setDialogImage(R.mipmap.ic_dialog)
                //设置按钮的颜色
                .setDialogButtonColor(Color.parseColor("#7BAAFF"))
                //设置按钮的文字颜色
                .setDialogButtonTextColor(Color.WHITE)
                //设置是否显示通知栏进度
                .setShowNotification(true)
                //设置是否提示后台下载toast
                .setShowBgdToast(true)
                //设置强制更新
                .setForcedUpgrade(constraint)
                //设置对话框按钮的点击监听
                .setButtonClickListener(this)
                //设置下载过程的监听
                .setOnDownloadListener(this);
        // The download manager is a shared instance; download() starts it with the fixed APK file
        // name and the version details passed in.
        DownloadManager manager = DownloadManager.getInstance(getContext());
        manager.setApkName("ESFileExplorer.apk")
                .setApkUrl(url)
                .setSmallIcon(R.mipmap.ic_launcher)
                //设置是否提示最新版本的toast
                .setShowNewerToast(true)
                .setConfiguration(Configuration)
                .setDownloadPath(path)
                .setApkVersionCode(versionCode)
                .setApkVersionName(versionName)
                .setApkSize(fileKey)
                .setApkDescription(updateLog)
                .setApkMD5(md5)
                .download();
    }

    @Override
    public void start() {
        Toast.makeText(MainActivity.getInstance(), "下载中...", Toast.LENGTH_LONG).show();
        // Creates the dialog field that downloading, done, cancel and error use, so those
        // callbacks rely on start having run first.
        dialog = new CustomProgressDialog(getActivity(), "下载中...", R.drawable.frame);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);//设置进度条是否可以按退回键取消
        dialog.setCanceledOnTouchOutside(false);//设置点击进度对话框外的区域对话框不消失
        dialog.show();
    }

    @Override
    public void downloading(int max, int progress) {
        // Example: progress 512 of max 2048 is 25.0, shown as "下载中...25%". Float division does not
        // throw on max 0: 0/0 gives NaN, cast to 0, and a positive progress over 0 gives
        // Integer.MAX_VALUE.
        float v = ((float) progress / max) * 100;
        int num = (int) v;
        dialog.setContent("下载中..." + num + "%");
        LogUtils.eTag("afe2faefaf", "downloading--- max = " + max + "----progress = " + progress + "----" + v);
    }

    @Override
    public void done(File apk) {
        // Every end of the download (done, cancel or error) closes the progress dialog.
        dialog.dismiss();
        //APP下载完成,返回给你安装包的引用 File
    }

    @Override
    public void cancel() {
        //当用户在对话框点击取消按钮,或者在通知栏手动关闭通知时回调
        dialog.dismiss();
    }

    @Override
    public void error(Exception e) {
        //更新的过程中发生了异常
        dialog.dismiss();
    }

    public void showaddialog(BannerGbean bannerGbean, String checkFlag) {
        // Any dialog still shown in the shared slot is closed before the new one is built.
        if (dialogs != null && dialogs.isShowing()) {
            dialogs.dismiss();
        }
        dialogs = new Dialog(getContext(), R.style.CustomDialog);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_invite_ad, null, false);
        ImageView ivAlertAdClose = contentView.findViewById(R.id.iv_alert_ad_close);
        ImageView ivAlertAd = contentView.findViewById(R.id.ivAlertAd);
        CheckBox checkShow = contentView.findViewById(R.id.notShow);

        // isAndroid is stored as a number; any non-zero value opens linkUrl through an in-app
        // intent instead of a web page.
        boolean isAndriod = bannerGbean.getIsAndroid() != 0;
        String picUrl = bannerGbean.getPicUrl();
        String module_name = bannerGbean.getActivityName();
        String linkUrl = bannerGbean.getLinkUrl();

        Glide.with(ivAlertAd)
                .load(picUrl)
                .into(ivAlertAd);

        ivAlertAdClose.setOnClickListener(v -> dialogs.dismiss());

        ivAlertAd.setOnClickListener(v -> {
            // Clicks are counted only for a non-zero activity id.
            int id = bannerGbean.getActivityId();

            //活动点击次数监测
            if (id != 0) {
                Utils utils = new Utils();
                utils.collectClick("2", id);
            }

            int requestCode = Sputils.get("requestCode", 0);

            // checkFlag "0" opens the link with no certification check; "1" opens it only when
            // requestCode is 200; any other flag does nothing but close.
            if(checkFlag!=null&&checkFlag.equals("0")){
                String ads = "?";
                if (isAndriod){
                    // An empty link shows a toast, and the return leaves the dialog open because
                    // the dismiss at the end is skipped.
                    if (linkUrl.isEmpty()){
                        Xtoastutils.info("参数异常，请稍后重试");
                        return;
                    }
                    SpConstant.jumpIntent(getActivity(),linkUrl);
                }else {
                    String phone = Sputils.get("phone", "");
                    String wxid = Sputils.get("openid", "");
                    if (linkUrl.contains("?")) {
                        ads = "";
                    }
                    String webUrl = linkUrl + ads + "wxid=" + wxid + "&phoneNum=" + phone + "&r=" + (int) ((Math.random() * 9 + 1) * 100000);
                    Utils.goWeb(getContext(),webUrl,module_name);
                }

            }else if(checkFlag!=null&&checkFlag.equals("1")){
                // Codes 204, 205 and 206 all show the certification dialog with their own code;
                // 200 opens the link the same way as flag "0"; other codes open nothing.
                if (requestCode == 204) {
                    new AlertDialogs(getActivity()).showCerDialog(requestCode, getContext());
                } else if (requestCode == 205) {
                    new AlertDialogs(getActivity()).showCerDialog(requestCode, getContext());
                } else if (requestCode == 206) {
                    new AlertDialogs(getActivity()).showCerDialog(requestCode, getContext());
                } else if (requestCode == 200) {
                    if (isAndriod){
                        if (linkUrl.isEmpty()){
                            Xtoastutils.info("参数异常，请稍后重试");
                            return;
                        }
                        SpConstant.jumpIntent(getActivity(),linkUrl);
                    }else {
                        String phone = Sputils.get("phone", "");
                        String wxid = Sputils.get("openid", "");
                        String ads1 = "?";
                        if (linkUrl.contains("?")) {
                            ads1 = "";
                        }
                        String webUrl = linkUrl + ads1 + "wxid=" + wxid + "&phoneNum=" + phone + "&r=" + (int) ((Math.random() * 9 + 1) * 100000);
                        Utils.goWeb(getContext(),webUrl,module_name);
                    }
                }
            }


            dialogs.dismiss();
        });

        // Ticking "not show" updates the stored per-user map through LoginUtils.getNotShow and
        // logs this user's resulting value.
        checkShow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Map notShow = LoginUtils.getNotShow(true, isChecked);
            String phone = Sputils.get("phone", "");
            LogUtils.iTag("弹窗boolean", "showADDialog: " + (notShow.containsKey(phone) && (boolean) notShow.get(phone)) + notShow);
        });

        dialogs.setContentView(contentView);
        dialogs.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = dialogs.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogs.getWindow().setAttributes(attributes);

        // Neither a tap outside nor the back key closes it; only the close button or a tap on the
        // image does.
        dialogs.setCanceledOnTouchOutside(false);
        dialogs.setCancelable(false);
        dialogs.show();
    }



    private void getWeather(String location) {
        // Asks QWeather for current weather in Simplified Chinese with metric units; the callbacks
        // arrive through the listener below.
        QWeather.getWeatherNow(getActivity(), location, Lang.ZH_HANS, Unit.METRIC, new QWeather.OnResultWeatherNowListener() {
            @Override
            public void onError(Throwable e) {
                LogUtils.eTag("WeatherNowBean", "getWeather onError: " + e);
            }

            @Override
            public void onSuccess(WeatherNowBean weatherBean) {
                LogUtils.eTag("WeatherNowBean", "getWeather onSuccess: " + new Gson().toJson(weatherBean));
                // The label is written before the code check below, which only logs a failure
                // code.
                String text = weatherBean.getNow().getText();
                String temp = weatherBean.getNow().getTemp();
                String windDir = weatherBean.getNow().getWindDir();
                String humidity = weatherBean.getNow().getHumidity();
                // tvSign exists only after initSlidingMenu has run, hence the null check.
                if (tvSign != null) {
                    String wealData = "天气  " + text + "   温度   " + temp + " ℃  风向  " + windDir + "   相对湿度  " + humidity;
                    tvSign.setText(wealData);
                    tvSign.setTextColor(getResources().getColor(R.color.white));
                }

                //先判断API是否请求成功
                if (!Code.OK.getCode().equalsIgnoreCase(String.valueOf(weatherBean.getCode()))) {
                    //在此查看返回数据失败的原因
                    Code code = Code.toEnum(String.valueOf(weatherBean.getCode()));
                    LogUtils.eTag("WeatherNowBean", "failed code: " + code);
                }
            }
        });
    }

    private void showDetectDialog() {
        if (dialogs != null && dialogs.isShowing()) {
            dialogs.dismiss();
        }
        dialogs = new Dialog(getContext(), R.style.CustomDialog);
        // isDetect stays true while this dialog is open; both buttons set it back to false.
        Sputils.put("isDetect", true);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_detect_ad, null, false);
        ImageView ivAlertAdClose = contentView.findViewById(R.id.iv_alert_ad_close);
        ImageView ivAlertAd = contentView.findViewById(R.id.ivAlertAd);
        ImageView ivReceive = contentView.findViewById(R.id.receive);
        ivAlertAdClose.setOnClickListener(v -> {
            Sputils.put("isDetect", false);
            dialogs.dismiss();
        });

        // 204, 205 and 206 show the certification dialog; 200 claims the gift with status
        // "festival", and the answer comes back as SENDDETECT; other codes only close the dialog.
        ivReceive.setOnClickListener(v -> {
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
            dialogs.dismiss();
        });

        dialogs.setContentView(contentView);
        dialogs.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = dialogs.getWindow().getAttributes();
        //相应宽高
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogs.getWindow().setAttributes(attributes);

        dialogs.setCanceledOnTouchOutside(false);
        dialogs.setCancelable(false);
        dialogs.show();
    }

    private void dealdata(boolean isclear) {
        try {
            // Writes only while a task is running with a non-empty name; otherwise it just logs.
            if (Utils.isInTask && !TextUtils.isEmpty(Utils.taskName)) {

                // Without fine location permission it returns before anything, including the
                // location broadcast below.
                if (ActivityCompat.checkSelfPermission(XUI.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    LogUtils.iTag("JZCJMSG", "没有权限 Manifest.permission.ACCESS_FINE_LOCATION");
                    return;
                }

                // Asks the core service to start locating; the fix comes back through JZDATA.
                Intent intent = new Intent("com.zalderix.coreService.start.location");
                getContext().sendBroadcast(intent);

                // Until a fix arrives, jd is 0.0 and each run stops here, so the first runs may
                // only send the broadcast.
                if (jd==0){
                    LogUtils.iTag("JZCJMSG", "经纬度为0，jd="+jd);
                    return;
                }

                String username = Sputils.get("phone", "");
                // A new helper and writable database per run; it is closed at the end only when
                // every step succeeds.
                Dbqhelper dbHelper = new Dbqhelper(getContext(), "queue.db");
                SQLiteDatabase db = dbHelper.getWritableDatabase();

                long currentTime = System.currentTimeMillis();
                Timestamp timestamp = new Timestamp(currentTime);
                String now = String.valueOf(timestamp);
                // Timestamp.toString gives "yyyy-mm-dd hh:mm:ss.fffffffff"; cutting at the last
                // "." drops the fraction, leaving whole seconds.
                String nowdate = now.substring(0, now.lastIndexOf("."));


                // Counts the cells written in this run; each row gets the label "手机卡" plus the
                // running number, so it tracks written cells, not SIM slots.
                int i = 1;
                // A null result throws, which the outer catch swallows, so nothing from this run
                // is written.
                ArrayList<CellInfo> cellInfos = (ArrayList<CellInfo>) mTelephonyManager.getAllCellInfo();
                // 2G/3G/4G 采集出错时终止整个采集，5G 出错只记录日志并继续
                for (CellInfo cellInfo : cellInfos) {
                    if (cellInfo instanceof CellInfoLte) {
                        CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
                        CellIdentityLte cellIdentity = cellInfoLte.getCellIdentity();
                        CellSignalStrengthLte cellSignalStrengthLte = cellInfoLte.getCellSignalStrength();
                        CellSignalStrengthLte cellSignalStrength = cellSignalStrengthLte;
                        // Only registered cells are written. Other cells fall through every type
                        // check below without matching.
                        if (cellInfo.isRegistered()) {//是否注册过
                            // Integer.MAX_VALUE is the platform's value for an unavailable field,
                            // so cells missing a TAC or cell id are skipped.
                            if (cellIdentity.getTac() == Integer.MAX_VALUE) {//是否支持解析lac、psc、cid
                                continue;
                            }
                            if (cellIdentity.getCi() == Integer.MAX_VALUE) {
                                continue;
                            }
                            // Example: a 3-second run writes cell 12345 and adds it to cids; the
                            // next 3-second run skips it; the 15-minute run writes it again.
                            if (!isclear) {
                                if (cids.contains(String.valueOf(cellIdentity.getCi()))) {//去重
                                    continue;
                                }
                            }

                            String s = String.valueOf(cellIdentity.getMnc());//获取mnc
                            // Single-digit MNCs are padded to two digits: 0 becomes "00", 1
                            // becomes "01", 11 stays "11".
                            if (s.trim().length() == 1) {//如果返回的mnc的长度为1要预加0
                                s = "0" + s;
                            }

                            cids.add(String.valueOf(cellIdentity.getCi()));
                            String lac = cellIdentity.getTac() + "";//tac号
                            String cid = cellIdentity.getCi() + "";//基站号
                            String mnc1 = Utils.getmMnc(s);//mnc
                            String db1 = cellSignalStrength.getDbm() + "";//信号
                            String String4G = cellIdentity.getEarfcn() + "";;//频点
                            String String5G = cellIdentity.getPci() + "";//PCI号
                            double jd1 = jd;//经度
                            double wd1 = wd;//纬度
                            String taskNamestr = Utils.taskName;//任务名称
                            String mcc = cellIdentity.getMcc() + "";//Mcc
                            String mnc2 = s + "";
                            String address1 = address;//基站位置
                            String rsrq = cellSignalStrength.getRsrq() + "";//rsrq
                            String rssnr = cellSignalStrength.getRssnr() + "";//sinr
                            // The band label comes from the EARFCN through Utils.getband; EARFCN
                            // and PCI are stored in the String4G and String5G slots.
                            String afn = Utils.getband(cellIdentity.getEarfcn() + "" );//获取4G频段
                            String imei1 = "手机卡"+i;//手机卡编号

                            JzInfo jzInfo = new JzInfo(lac, cid, "", "4G", mnc1, db1, String4G, String5G, jd1, wd1, nowdate, taskNamestr, username, mcc, mnc2, height, address1,rsrq,rssnr,afn,"LTE",imei1);


                            JzInfoDaoImpl jzDao = JzInfoDaoImpl.getInstance();
                            jzDao.insert(db, jzInfo);

                            i++;
                            continue;
                        }
                    }
                    // CDMA maps system id to lac, network id to cid and base station id to psc,
                    // and dedups on base station id. MCC "460", MNC "03" and the operator label
                    // are fixed, and the RSRQ and band fields are blank.
                    if (cellInfo instanceof CellInfoCdma) {
                        CellInfoCdma cellInfoLte = (CellInfoCdma) cellInfo;
                        CellIdentityCdma cellIdentity = cellInfoLte.getCellIdentity();
                        CellSignalStrengthCdma cellSignalStrengthLte = cellInfoLte.getCellSignalStrength();
                        CellSignalStrengthCdma cellSignalStrength = cellSignalStrengthLte;
                        if (cellInfo.isRegistered()) {//是否注册过
                            if (cellIdentity.getSystemId() == Integer.MAX_VALUE) {//是否支持解析lac、psc、cid
                                continue;
                            }
                            if (cellIdentity.getBasestationId() == Integer.MAX_VALUE) {
                                continue;
                            }
                            if (cellIdentity.getNetworkId() == Integer.MAX_VALUE) {
                                continue;
                            }
                            if (!isclear) {
                                if (cids.contains(String.valueOf(cellIdentity.getBasestationId()))) {//去重
                                    continue;
                                }
                            }
                            cids.add(String.valueOf(cellIdentity.getBasestationId()));
                            String lac = cellIdentity.getSystemId() + "";
                            String cid = cellIdentity.getNetworkId() + "";
                            String psc = cellIdentity.getBasestationId() + "";
                            String db1 = cellSignalStrength.getCdmaDbm() + "";
                            double jd1 = jd;
                            double wd1 = wd;
                            String taskNamestr = Utils.taskName;
                            String mcc = "460";
                            String mnc = "03";
                            String rsrq = " ";
                            String rssnr = cellSignalStrength.getEvdoSnr() + "";//sinr
                            String afn = " ";

                            String imei1 = "手机卡"+i;//手机卡编号

                            JzInfo jzInfo = new JzInfo(lac, cid, psc, "2G", "中国电信", db1, "", "", jd1, wd1, nowdate, taskNamestr, username, mcc, mnc, height, address,rsrq,rssnr,afn,"TDSCDMA",imei1);
                            JzInfoDaoImpl jzDao = JzInfoDaoImpl.getInstance();
                            jzDao.insert(db, jzInfo);
                            i++;
                            continue;
                        }
                    }
                    // GSM stores ARFCN and BSIC in the String4G and String5G slots and derives the
                    // band from ARFCN.
                    if (cellInfo instanceof CellInfoGsm) {
                        CellInfoGsm cellInfoLte = (CellInfoGsm) cellInfo;
                        CellIdentityGsm cellIdentity = cellInfoLte.getCellIdentity();
                        CellSignalStrengthGsm cellSignalStrengthLte = cellInfoLte.getCellSignalStrength();
                        CellSignalStrengthGsm cellSignalStrength = cellSignalStrengthLte;
                        if (cellInfo.isRegistered()) {//是否注册过
                            if (cellIdentity.getLac() == Integer.MAX_VALUE) {//是否支持解析lac、psc、cid
                                continue;
                            }
                            if (cellIdentity.getCid() == Integer.MAX_VALUE) {
                                continue;
                            }
                            if (!isclear) {
                                if (cids.contains(String.valueOf(cellIdentity.getCid()))) {//去重
                                    continue;
                                }
                            }

                            String s = String.valueOf(cellIdentity.getMnc());
                            if (s.trim().length() == 1) {
                                s = "0" + s;
                            }
                            cids.add(String.valueOf(cellIdentity.getCid()));
                            String lac = cellIdentity.getLac() + "";
                            String cid = cellIdentity.getCid() + "";
                            String mnc1 = Utils.getmMnc(s);
                            String db1 = cellSignalStrength.getDbm() + "";
                            String String4G = cellIdentity.getArfcn() + "";;
                            String String5G = cellIdentity.getBsic() + "";;
                            double jd1 = jd;
                            double wd1 = wd;
                            String taskNamestr = Utils.taskName;
                            String mcc = cellIdentity.getMcc() + "";
                            String mnc2 = s + "";
                            String address1 = address;
                            String rsrq = " ";
                            String rssnr = " ";//sinr
                            String afn = Utils.getband(cellIdentity.getArfcn() + "" );
                            String imei1 = "手机卡"+i;//手机卡编号

                            JzInfo jzInfo = new JzInfo(lac, cid, "", "2G",mnc1, db1, String4G, String5G, jd1, wd1, nowdate, taskNamestr, username, mcc, mnc2,height, address1,rsrq,rssnr,afn,"GSM",imei1);

                            JzInfoDaoImpl jzDao = JzInfoDaoImpl.getInstance();
                            jzDao.insert(db, jzInfo);
                            i++;
                            continue;
                        }
                    }
                    // WCDMA stores UARFCN and PSC in the same slots and derives the band from
                    // UARFCN.
                    if (cellInfo instanceof CellInfoWcdma) {
                        CellInfoWcdma cellInfoLte = (CellInfoWcdma) cellInfo;
                        CellIdentityWcdma cellIdentity = cellInfoLte.getCellIdentity();
                        CellSignalStrengthWcdma cellSignalStrengthLte = cellInfoLte.getCellSignalStrength();
                        CellSignalStrengthWcdma cellSignalStrength = cellSignalStrengthLte;
                        if (cellInfo.isRegistered()) {//是否注册过
                            if (cellIdentity.getLac() == Integer.MAX_VALUE) {//是否支持解析lac、psc、cid
                                continue;
                            }
                            if (cellIdentity.getCid() == Integer.MAX_VALUE) {
                                continue;
                            }
                            if (!isclear) {
                                if (cids.contains(String.valueOf(cellIdentity.getCid()))) {//去重
                                    continue;
                                }
                            }

                            String s = String.valueOf(cellIdentity.getMnc());
                            if (s.trim().length() == 1) {
                                s = "0" + s;
                            }
                            cids.add(String.valueOf(cellIdentity.getCid()));
                            String lac = cellIdentity.getLac() + "";
                            String cid = cellIdentity.getCid() + "";
                            String mnc1 = Utils.getmMnc(s);
                            String db1 = cellSignalStrength.getDbm() + "";
                            String String4G = cellIdentity.getUarfcn() + "";;
                            String String5G = cellIdentity.getPsc() + "";;
                            double jd1 = jd;
                            double wd1 = wd;
                            String taskNamestr = Utils.taskName;
                            String mcc = cellIdentity.getMcc() + "";
                            String mnc2 = s + "";
                            String address1 = address;
                            String rsrq = " ";
                            String rssnr = " ";//sinr
                            String afn = Utils.getband(cellIdentity.getUarfcn() + "" );
                            String imei1 = "手机卡"+i;//手机卡编号

                            JzInfo jzInfo = new JzInfo(lac, cid, "", "3G",mnc1, db1, String4G, String5G, jd1, wd1, nowdate, taskNamestr, username, mcc, mnc2,height, address1,rsrq,rssnr,afn,"WCDMA",imei1);

                            JzInfoDaoImpl jzDao = JzInfoDaoImpl.getInstance();
                            jzDao.insert(db, jzInfo);
                            i++;
                            continue;
                        }
                    }
                    try {

                        // CellInfoNr exists only from API 29, so the check keeps older devices
                        // from loading the NR classes.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            if (cellInfo instanceof CellInfoNr) {
                                CellInfoNr cellInfoLte = (CellInfoNr) cellInfo;
                                CellIdentityNr cellIdentity = (CellIdentityNr) cellInfoLte.getCellIdentity();
                                CellSignalStrengthNr cellSignalStrengthLte = (CellSignalStrengthNr) cellInfoLte.getCellSignalStrength();
                                CellSignalStrengthNr cellSignalStrength = cellSignalStrengthLte;
                                if (cellInfo.isRegistered()) {//是否注册过

                                    if (cellIdentity.getTac() == Integer.MAX_VALUE) {//是否支持解析lac、psc、cid
                                        continue;
                                    }
                                    // The NCI is a long; both the int and the long unavailable
                                    // values are skipped.
                                    if (cellIdentity.getNci() == 2147483647 || cellIdentity.getNci() == Long.MAX_VALUE) {
                                        continue;
                                    }
                                    if (!isclear) {
                                        if (cids.contains(String.valueOf(cellIdentity.getNci()))) {//去重
                                            continue;
                                        }
                                    }

                                    // MCC and MNC come from the SIM, not the cell: "46001" becomes
                                    // "01" after the "460" is removed.
                                    String operator = mTelephonyManager.getSimOperator();
                                    operator = operator.replace("460", "");


                                    cids.add(String.valueOf(cellIdentity.getNci()));
                                    String lac = cellIdentity.getTac() + "";
                                    String cid = cellIdentity.getNci() + "";
                                    String mnc1 = Utils.getmMnc(operator);
                                    String db1 = "";
                                    // Signal falls back from dBm to SS-RSRP, and to "-" when
                                    // neither is available.
                                    if (cellSignalStrength.getDbm() != Integer.MAX_VALUE) {
                                        db1 = cellSignalStrength.getDbm() + "";
                                    } else if (cellSignalStrength.getSsRsrp() != Integer.MAX_VALUE) {
                                        db1 = cellSignalStrength.getSsRsrp() + "";
                                    } else {
                                        db1 = "-";
                                    }

                                    String String4G = cellIdentity.getNrarfcn() + "";;
                                    String String5G = cellIdentity.getPci() + "";;
                                    double jd1 = jd;
                                    double wd1 = wd;
                                    String taskNamestr = Utils.taskName;
                                    String mcc = cellIdentity.getMccString();
                                    String mnc2 = operator + "";
                                    String address1 = address;
                                    String rsrq = cellSignalStrength.getSsRsrq() + "";
                                    String rssnr = cellSignalStrength.getSsSinr() + "";//sinr
                                    String afn = Utils.getBandNr(cellIdentity.getNrarfcn() + "" );
                                    String imei1 = "手机卡"+i;//手机卡编号

                                    JzInfo jzInfo = new JzInfo(lac, cid, "", "5G", mnc1, db1, String4G, String5G, jd1, wd1, nowdate, taskNamestr, username, mcc, mnc2, height, address1,rsrq,rssnr,afn,"5GNR",imei1);

                                    JzInfoDaoImpl jzDao = JzInfoDaoImpl.getInstance();
                                    jzDao.insert(db, jzInfo);
                                    i++;
                                    continue;
                                }
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.eTag("JZCJMSG", "采集5G基站报错了"+e.getMessage());
                    }

                }

                // The task row is updated with the total number of rows for this task and user,
                // and the current time is passed for both of its time fields.
                int count = JzInfoDaoImpl.getInstance().getCountByTask(db, Utils.taskName, username);

                TaskInfo taskInfo = new TaskInfo(0, Utils.taskName, nowdate, nowdate, count, username);

                TaskInfoDaoImpl rwDao = TaskInfoDaoImpl.getInstance();
                rwDao.update(db, taskInfo, Utils.taskName, username);



                // getScanResults returns the results of the last scan the system made; no new scan
                // is started here.
                WifiManager wifiManager = (WifiManager) getContext().getSystemService(Context.WIFI_SERVICE);
                List<ScanResult> scanResults1 = wifiManager.getScanResults();
                // Networks whose BSSID is already in macs are skipped on every run, including the
                // 15-minute run.
                for (ScanResult r : scanResults1) {
                    String mac = r.BSSID;
                    if (macs.contains(mac)) {
                        continue;
                    }
                    // Hidden networks are skipped before their BSSID is added, so they are checked
                    // again on every run.
                    if (TextUtils.isEmpty(r.SSID)) {
                        continue;
                    }
                    macs.add(mac);
                    // The vendor prefix is the first six hex digits. Example: "aa:bb:cc:dd:ee:ff"
                    // becomes "aabbccddeeff", then "AABBCC".
                    mac = mac.replace(":", "");
                    mac = mac.substring(0, 6).toUpperCase();
                    Object obj;
                    String factoryName = "其他厂商";
                    // Looks in macEquip, then macEquip1, then macEquip2; with no match the name
                    // stays "其他厂商".
                    if (WifiMgrUtil.macEquip.get(mac) == null) {
                        if (WifiMgrUtil.macEquip1.get(mac) == null) {
                            if (WifiMgrUtil.macEquip2.get(mac) != null) {
                                obj = WifiMgrUtil.macEquip2.get(mac);
                                factoryName = obj.toString();
                            }
                        } else {
                            obj = WifiMgrUtil.macEquip1.get(mac);
                            factoryName = obj.toString();
                        }
                    } else {
                        obj = WifiMgrUtil.macEquip.get(mac);
                        factoryName = obj.toString();
                    }
                    // Level gets a "db" suffix, and frequency and channel get a trailing space;
                    // coordinates and address are the last JZDATA fix.
                    WifiInfoJz wifiInfoJz = new WifiInfoJz(0, r.BSSID, r.SSID, r.level + "db", r.frequency + " ", WifiTools.frequencyToChannel(r.frequency) + " ", jd, wd, nowdate, Utils.taskName, username, address, r.capabilities, factoryName);
                    WifiInfoDaoImpl wifiInfoDao = WifiInfoDaoImpl.getInstance();
                    wifiInfoDao.insert(db, wifiInfoJz);
                }

                db.close();

            } else {
                LogUtils.iTag("JZCJMSG", "!Utils.isInTask || TextUtils.isEmpty(Utils.taskName) "+Utils.taskName);
            }
        } catch (Exception e) {
            // Any exception ends this run without a log; the next scheduled run starts from the
            // beginning.
            e.getMessage();
        }
    }


    @Override
    public void onButtonClick(int id) {

    }

    /**
     * Requests for this page's parts: the menu list (OPENMENU, ROOTNAV "更多" opens the side menu,
     * SHOW_TITLE and QD_CANCEL show and hide the edit bar, REFRESH_RD after the menu editor saved),
     * the pop-up promotions once the menu answer is read (OPEN_ADVERTISING), the detection gift
     * (SENDDETECT: query type and the server's decrypted answer) and the user's name (GETUSERNAME); a location fix (JZDATA)
     * stamps the collected rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            case OPENMENU:
                openMenu(event.getContent(), getActivity());
                break;
            case ROOTNAV:
                // rootNav is built in onViewCreated, so an event that arrives earlier is ignored.
                if (rootNav != null) {
                    rootNav.openMenu(true);
                }
                break;
            case SHOW_TITLE:
                ViewUtils.fadeIn(saveandcancel, 500, null);
                break;
            // Hides the edit bar, clears edit mode and rebuilds the grid from root, which drops
            // unsaved grid changes.
            case QD_CANCEL:
                ViewUtils.fadeOut(saveandcancel, 500, null);
                App.isShow = false;
                if (editMenuRecycleAdapter != null) {
                    editMenuRecycleAdapter.reflash(fistViewUtils.menuRefresh(root));
                }
                break;
            // Empty content keeps the current root, and the grid is still refreshed from it.
            case REFRESH_RD:
                if (!TextUtils.isEmpty(event.getContent())) {
                    root = Utils.initData(event.getContent());
                }
                if (editMenuRecycleAdapter != null) {
                    editMenuRecycleAdapter.reflash(fistViewUtils.menuRefresh(root));
                }
                break;
            // Posted at the end of analysisdatajson, so popups are checked only after the page
            // data has been read.
            case OPEN_ADVERTISING:
                initinvitead();
                break;
            case SENDDETECT: {
                // Data item 1 holds the decrypted text posted by queryDetect; text that parses to
                // null is ignored.
                JSONObject answer = JSON.parseObject((String) event.getData(1));
                if (answer == null) {
                    break;
                }
                // The "festivalCode" check opens the gift dialog only for code 200; the "festival"
                // claim shows the server's msg when it has one.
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
                // Missing jd or wd become 0.0, and a jd of 0.0 makes dealdata skip. Example:
                // {"jd":116.4,"wd":39.9} leaves height "0" and address "".
                JSONObject fix = JSON.parseObject(event.getContent());
                jd = fix.getDoubleValue("jd");
                wd = fix.getDoubleValue("wd");
                height = String.valueOf(fix.getOrDefault("height", "0"));
                address = String.valueOf(fix.getOrDefault("address", ""));
                break;
            }
            // tvAvatar is found in initSlidingMenu, so a name that arrives earlier is dropped.
            case GETUSERNAME:
                if (tvAvatar != null) {
                    tvAvatar.setText(event.getContent());
                }
                break;
            default:
                break;
        }
    }

}
