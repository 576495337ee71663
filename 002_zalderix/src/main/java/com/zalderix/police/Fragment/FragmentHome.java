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

/**
 * 主页-首页
 */
public class FragmentHome extends Fragment  implements OnDownloadListener, OnButtonClickListener, View.OnClickListener{

    private MyjzdataReceiver myjzdataReceiver;
    private static FragmentHome instance;
    private Unbinder unbinder;
    public static final int REQUEST_CODE = 111;
    private String userName;
    private String lotteryUrl;

    private CustomProgressDialog dialog;
    private String queryType = "festivalCode";
    private TelephonyManager mTelephonyManager;

    private Boolean isShowToast;

    private String finalresult;
    private Dialog dialogs;
    private LinearLayout navHeader;
    private RadiusImageView ivAvatar;
    private TextView tvAvatar,tvSign;
    private LinearLayout slidMenuLayout;
    public SlidingRootNav rootNav;
    private Functionadapterch functionAdapter;
    public static List<String> mSelectorList = new ArrayList<>();
    public static HashSet<String> cids = new HashSet<>();
    public static HashSet<String> macs = new HashSet<>();
    private List<FunctionItem> allData,tempSealData = null;
    private EditMenuRecycleAdapter3 editMenuRecycleAdapter;
    private long mPressedTime = 0;
    private View parentView;
    private FistViewUtils fistViewUtils;
public Root root;

    @BindView(R.id.bl_horizontal)
    Banner blHorizontal;
    @BindView(R.id.devmenu_rd)
    PageMenuLayout devmenuRd;
    @BindView(R.id.editmenu)
    RecyclerView editmenu;
    @BindView(2131296774)
    FrameLayout emptyWeb;
    @BindView(2131296553)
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
    @BindView(2131296652)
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
     * Both runnables below share this handler, and each one posts itself again after running, so
     * each keeps repeating until removed from the handler.
     */
    Handler handlerJz = new Handler();
    // 每3秒处理一次数据
    Runnable runGetJzs = new Runnable() {
        @Override
        public void run() {
            dealdata(false);
            // 3000 ms, so dealdata(false) runs about 20 times a minute while scheduled.
            handlerJz.postDelayed(this, 3000);
        }
    };
    // 每15分钟处理一次数据
    Runnable runDS = new Runnable() {
        @Override
        public void run() {
            dealdata(true);
            // 900000 ms is 15 × 60 × 1000, so dealdata(true) runs four times an hour.
            handlerJz.postDelayed(this, 900000);
        }
    };
    private double jd = 0.0;
    private double wd = 0.0;
    private String height = "0";
    private String address = "";

    /**
     * Created lazily on first call, but onCreateView also assigns the instance, so this returns
     * whichever fragment most recently built its view.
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
        Intent intent  =activity.getIntent();
        // The flag defaults to true, so a device that never stored it reads the offline result
        // extra.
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

        // attachToRoot is false because the fragment host attaches the returned view itself.
        parentView = inflater.inflate(R.layout.page1, container, false);
        unbinder = ButterKnife.bind(this, parentView);

        /* ---- 注册eventbus ---- */
        EventBus.getDefault().register(this);
        fistViewUtils = new FistViewUtils(getActivity());
        // Overwrites any instance made by getInstance, so later callers reach the fragment that
        // owns the live views.
        instance = this;
        return parentView;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs asynchronously; its only effect is writing the banner data to preferences, not
        // updating views.
        getBannerInfo();//获取Banner的信息

        userName = Sputils.get("phone", "");

        // Any exception from initView is swallowed so the sliding menu and the receiver below are
        // still set up; views configured after the failing step stay in their layout defaults.
        try {
            initView();
        }catch (Exception e){
            ;
        }

        // The saved state lets the sliding menu restore whether it was open.
        bundle=savedInstanceState;
        initSlidingMenu(bundle);


        mTelephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);

        myjzdataReceiver = new MyjzdataReceiver();
        //定义广播接受器
        IntentFilter filters = new IntentFilter();
        // One receiver handles both actions.
        filters.addAction("com.zalderix.police.jzdata");
        filters.addAction("com.zalderix.police.locationjz");
        getActivity().registerReceiver(myjzdataReceiver, filters);

    }

    /**
     * 获取Banner信息
     */
    private void getBannerInfo() {
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(Constant.bannerInfo)
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        // OkHttp runs these callbacks on a background thread, which is why they only log and write
        // preferences and never touch views.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.eTag("fanhuisaoma", "banner获取："+"onFailure="+e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The response body can be read only once, so it is kept in a local.
                    String str = response.body().string();
                    LogUtils.iTag("fanhuisaoma", "banner" +str);
                    // An empty body returns early, leaving the previously stored banner data in
                    // place.
                    if(str.equals("")||str.isEmpty())return;
                    JSONObject getmsgBody = JSONObject.parseObject(str);
                    if (getmsgBody==null)return;
                    // A null or non-numeric code throws during unboxing or conversion and is
                    // caught below, again leaving the stored banner unchanged.
                    if (getmsgBody.containsKey("code")&&getmsgBody.getInteger("code")==200
                            &&getmsgBody.containsKey("data")){
                        String getdata = getmsgBody.getString("data");
                        // Empty data is not stored, so an empty response never clears the cached
                        // banner.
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
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // Without change animations, item updates redraw in place instead of cross-fading.
        animator.setSupportsChangeAnimations(false);

        LinearLayout layoutCh = rootNav.getLayout().findViewById(R.id.layout_ch);
        // This layer only acts as an overlay whose alpha tracks the drag.
        layoutCh.setEnabled(false);
        RelativeLayout llMenu = rootNav.getLayout().findViewById(R.id.ll_menu);
        ivAvatar = rootNav.getLayout().findViewById(R.id.iv_avatar); //侧边栏头像
        navHeader = (LinearLayout) rootNav.getLayout().findViewById(R.id.nav_header); //侧边栏头
        slidMenuLayout = (LinearLayout)rootNav.getLayout().findViewById(R.id.slidMenuLayout);

        TextView qd_save = rootNav.getLayout().findViewById(R.id.qd_save2);
        tvAvatar = rootNav.getLayout().findViewById(R.id.tv_avatar); // 侧边栏名字

        Boolean offline =Sputils.get("offlineLogin",true);
        if (offline) {
            tvAvatar.setText("游客");
            tvAvatar.setTextColor(getResources().getColor(R.color.white));
            ivAvatar.setImageResource(R.mipmap.ic_vip_state_disable);
        }
        tvSign = rootNav.getLayout().findViewById(R.id.tv_sign);// 侧边栏警号


        allData = MainActivity.sfUtilsEdit.getAllFunctionWithState();   //获取全部功能列表
        List<FunctionItem>  selData = MainActivity.sfUtilsEdit.getSelectFunctionItem(App.PHONE);


        functionAdapter = new Functionadapterch(getActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(functionAdapter);
        functionAdapter.setData(allData, selData);
        // A pool size of 0 for view type 1 means rows of that type are never reused and are always
        // freshly created.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);

        List<Integer> integerList = Arrays.asList(R.mipmap.bj, R.mipmap.bj2, R.mipmap.bj3, R.mipmap.bj4, R.mipmap.bj5,
                R.mipmap.bj6, R.mipmap.bj7, R.mipmap.bj8, R.mipmap.bj9);
        qd_save.setOnClickListener(v->{
            Boolean offline1 =Sputils.get("offlineLogin",true);
            // The connectivity check applies only to a logged-in session that is not offline.
            if (Sputils.get("isLogin",false)&!offline1){
                if ((!NetWorkUtils.isky(getContext())||NetWorkUtils.getapntype(getContext())==0)){
                    Xtoastutils.info("网络已断开，请检查！");
                    return;
                }
            }
            // Offline sessions stop here, before any menu data is written.
            if (offline1){
                Xtoastutils.info("离线模式下无法修改菜单");
                return;
            }
            App.isShow = false;
            List<FunctionItem> selData2 = functionAdapter.getselData();
            List<FunctionItem> cData = selData2;
            // These three names all refer to the same list object returned by the adapter.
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
                for (int i = 0; i < cData.size(); i++) {

                    // Items without a menu list contribute no number to the upload.
                    if (cData.get(i).getMenuList() != null){
                        String number = cData.get(i).getMenuList().getNumber();
                        LogUtils.iTag("菜单测试事实上",cData.get(i).name+"序号"+ number);
                        cDatas.add(number);
                    }

                }
                // Keeps the first occurrence of each number in its original order.
                cDatas = Sfutilsedit.removeDuplicateWithOrder(cDatas);//去重
                LogUtils.iTag("菜单测试事实上","去重后"+ cDatas);
                saveMenu(cDatas);   //调本地保存以及上传服务接口上传数据至服务器方法
                // The locally stored selection is de-duplicated the same way as the uploaded
                // numbers.
                MainActivity.sfUtilsEdit.saveSelectFunctionItem(FistViewUtils.listDistinct(selData2), App.PHONE,4);
                MainActivity.sfUtilsEdit.setDefaultMenu(App.PHONE, JSON.toJSONString(FistViewUtils.listDistinct(selData2)));
            }


            ViewUtils.fadeOut(saveandcancel, 500, null);

            editMenuRecycleAdapter.reflash(selData2);
            rootNav.closeMenu(true);

        });


        rootNav.getLayout().setContentClickableWhenMenuOpened(false);
        rootNav.getLayout().addDragStateListener(new DragStateListener() {
            @Override
            public void onDragStart() {


                Boolean tishi =Sputils.get("prompt",true);

                long current = System.currentTimeMillis();
                // mPressedTime is shared with onDragEnd, so a drag that ends within 2000 ms of its
                // start reloads the adapter only once.
                if (current - mPressedTime > 2000) {
                    mPressedTime = current;

                    //只提示一次
                    if (tishi) {
                        // The flag is cleared before the hint is shown, so the hint appears at
                        // most once even if showing it fails.
                        Sputils.put("prompt",false);

                        Utils.focusWithCustomAnimation(getActivity(), rootNav.getLayout().findViewById(R.id.temp), "点击保存按钮后生效");

                    }
              // Online, unsaved picks are replaced by the selection saved for App.PHONE; offline,
              // the adapter keeps its current picks.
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
                // While the menu is open, the views behind it stop taking clicks, and the adapter
                // is told not to refresh.
                slidMenuLayout.setEnabled(!isMenuOpened);
                navHeader.setEnabled(!isMenuOpened);
                parentView.setEnabled(!isMenuOpened);
                slidMenuLayout.setClickable(!isMenuOpened);
                navHeader.setClickable(!isMenuOpened);
                parentView.setClickable(!isMenuOpened);
                functionAdapter.setNotRefresh(isMenuOpened);



                long current = System.currentTimeMillis();
                if (!isMenuOpened) {
                    Random random = new Random();
                    // nextInt(size - 1) gives 0 to size - 2; with nine images that is an index
                    // from 0 to 7.
                    int i = random.nextInt(integerList.size() - 1);
                    LogUtils.iTag("随机数", "onDragEnd: " + i);
                    llMenu.setBackground(getActivity().getDrawable(integerList.get(i)));
                }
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
                // Alpha follows drag progress but is capped at 0.8, so the overlay never becomes
                // fully opaque.
                layoutCh.setAlpha(Math.min(progress, 0.8f));

            }
        });

    }
    /**
     * Keeps the first occurrence of each item in order, using FunctionItem's equals and hashCode;
     * an empty list gives an empty list.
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

    private void initView() {
        checkCerStatus();


        //根据角色显示控件
        if (Sputils.get("role",1) ==11){
            layoutForTest.setVisibility(View.GONE);
        }

        // The title bar starts fully transparent, and the inner layout starts at 130 of 255, about
        // half opaque.
        titlebar.getBackground().setAlpha(0);
        inlayout.getBackground().setAlpha(130);


        fistViewUtils.setxuiscrollListing(titlebar,xuiscroll,inlayout);

         // finalresult comes from the activity intent in onAttach, so this parse depends on which
         // extra was read there.
         root = JSON.parseObject(finalresult, new TypeReference<Root>() {
        });

        analysisdatajson(root);


        qdCancel.setOnClickListener(this);
        qdSave.setOnClickListener(this);

    }

}
