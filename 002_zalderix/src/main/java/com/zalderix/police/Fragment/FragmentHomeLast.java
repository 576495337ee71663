package com.zalderix.police.fragment;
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

public class FragmentHomeLast extends Fragment implements OnDownloadListener, OnButtonClickListener, View.OnClickListener {

    private static FragmentHomeLast instance;
    /**
     * These static fields are shared by every instance and persist for the life of the process.
     */
    public static List<String> mSelectorList = new ArrayList<>();
    public static final int REQUEST_CODE = 111;
    public static HashSet<String> cids = new HashSet<>();
    public static HashSet<String> macs = new HashSet<>();
    private Functionadapterch functionAdapter;
    private FunctionBlockAdapter3 functionBlockAdapter3;
    private Dialog dialogs;

    /**
     * Lazily creates a fragment when none is held. onCreateView replaces the held instance with
     * whichever fragment inflated its view last.
     */
    public synchronized static FragmentHomeLast getInstance() {
        if (instance == null) {
            instance = new FragmentHomeLast();
        }
        return instance;
    }

    /**
     * Picks where the login JSON comes from before any view exists. The "offlineLogin" flag
     * defaults to true here, so when it is unset the JSON is read from the launching intent's
     * "finalresult_offline" extra rather than from stored preferences.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Intent intent = activity.getIntent();
        Boolean aBoolean = Sputils.get("offlineLogin", true);
        if (aBoolean) {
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
    private boolean isshow = false;
    private List<FunctionItem> allData;
    private List<FunctionItem> tempSealData = null;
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
    public Root root;
    private String finalresult;
    @BindView(R.id.bl_horizontal_little)
    Banner blHorizontallittle;
    private List<BannerGbean> bannerGbeans;
    private Unbinder unbinder;
    @BindView(R.id.refresh)
    TextView refresh;
    @BindView(2131296611)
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

    @BindView(R.id.emptyWeb)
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
    private int currentPage = 0;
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
    private String md5 = "";
    private boolean isJump = true;
    private TelephonyManager mTelephonyManager;
    private LocationClient locClientOne;
    private double latitude;
    private double longitude;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.page1last, container, false);
        unbinder = ButterKnife.bind(this, parentView);
        EventBus.getDefault().register(this);
        fistViewUtils = new FistViewUtils(getActivity());
        // From here on getInstance returns this fragment, the one whose view was created most
        // recently, not necessarily one that getInstance built itself.
        instance = this;

        functionBlockAdapter3 = new FunctionBlockAdapter3(getActivity(), new ArrayList<>());

        // Five menu tiles per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);

        editmenu.setLayoutManager(gridLayoutManager);
        editmenu.setHasFixedSize(true);
        editmenu.setAdapter(functionBlockAdapter3);
        // Nested scrolling is off so the enclosing BounceNestedScrollView handles all scrolling of
        // the menu.
        editmenu.setNestedScrollingEnabled(false);

        return parentView;
    }

    /**
     * Saved as the raw JSON string. onViewCreated parses it back into a Root.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("root", finalresult);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Present only when the fragment is being recreated after its state was saved.
        if (savedInstanceState != null) {
            root = JSON.parseObject(savedInstanceState.getString("root"), new TypeReference<Root>() {
            });
        }
        // Starts the banner and notification requests before the views are configured.
        getBannerInfo();
        userName = Sputils.get("phone", "");
        initView(view);
        bundle = savedInstanceState;


        mTelephonyManager = (TelephonyManager) (getActivity().getSystemService(Context.TELEPHONY_SERVICE));
        myjzdataReceiver = new MyjzdataReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zalderix.police.locationjz");              //添加动作，即广播的intent-filter
        // Registered on the activity, so delivery follows the activity's context rather than this
        // fragment's view.
        getActivity().registerReceiver(myjzdataReceiver, intentFilter);    //注册广播接收器

        // Shows the last saved city, or "北京市" when none has been stored.
        locationtext.setText(Sputils.get("lastcity", "北京市"));
        showmarqueeView();

        // The activity is the lifecycle owner, so updates keep arriving for as long as the
        // activity lives, independent of this fragment's view.
        GlobalViewModel.INSTANCE.getUserInfo().observe(getActivity(), new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // The signature key changes with the update time, so Glide fetches again when the
                // avatar changes behind the same URL. requireNonNull throws if the update time is
                // null.
                Glide.with(MainActivity.getInstance())
                        .load(userInfo.getImagesrc())
                        .placeholder(R.mipmap.icon_profile_default)
                        .signature(new ObjectKey(Objects.requireNonNull(userInfo.getUpdatetime())))
                        .into(getPhoto);
                ptname.setText(Utils.getHomeHello(userInfo.getPtname()));
            }
        });
        GlobalViewModel.INSTANCE.getHomeMenu().observe(getActivity(), new Observer<List<FunctionItem>>() {
            @Override
            public void onChanged(List<FunctionItem> functionItems) {
                // Appends the "更多" tile, with no MenuList, to the list object delivered by the
                // observer, before it is handed to the adapter.
                if (!App.isPAY) {
                    functionItems.add(new FunctionItem("更多", false, "更多", "#86c751", (MenuList) null));
                }

                functionBlockAdapter3.setData(functionItems);
            }
        });

        // The payload is ignored. The event only marks that the next location fix may overwrite
        // the city label, then starts a one-off fix.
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

        Constant.getBannerInfo();
        Constant.getnotifyInfo();

    }


    /**
     * Fills the marquee from the notifications stored at call time. Each call rebuilds the list
     * from scratch.
     */
    private void showmarqueeView() {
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
        // Null, empty or "[]" stored notifications all count as no messages. In that case the
        // title edit area is hidden and placeholder text scrolls instead.
        if (e == null || "".equals(e) || "[]".equals(e)) {
            finalDatas.addAll(Arrays.asList("暂无消息", "暂无消息"));
            color0.add(bluecolor);
            tittleEdit.setVisibility(View.GONE);
            marqueeViewvv.setDataAndScroll(finalDatas, color0);
            // Assumes setDataAndScroll created one child view per entry, at the same index as its
            // text.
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
            List<NotifyBean> notifyBeans = JSON.parseArray(e, NotifyBean.class);
            // One color is added per notification, so the text and color lists stay the same
            // length.
            for (NotifyBean bean : notifyBeans) {
                finalDatas.add(bean.getContent());
                LogUtils.e("通知消息", bean.getContent());
                color0.add(bluecolor);
            }
            marqueeViewvv.setDataAndScroll(finalDatas, color0);
        }
    }

    Handler handlerJz = new Handler();

    /**
     * Reposts itself after 900000 ms (15 min) and keeps running until it is removed from
     * handlerJz.
     */
    Runnable runDS = new Runnable() {
        @Override
        public void run() {
            dealdata(true);
            handlerJz.postDelayed(this, 900000);//15min上报一次
        }
    };
    /**
     * Reposts itself every 3000 ms (3 s) until it is removed from handlerJz.
     */
    Runnable runGetJzs = new Runnable() {
        @Override
        public void run() {
            dealdata(false);
            handlerJz.postDelayed(this, 3000);
        }
    };
    private double jd = 0;
    private double wd = 0;
    private String height = "0";
    private String address = "";
    private String bd09ll = "bd09ll";

    /**
     * Receives one-off location fixes. A null location is ignored.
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
            // Null, empty and the literal text "null" are all treated as missing, so a missing
            // city never reaches the label or the picker.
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
            // Only a fix with a city name updates the UI. A fix with coordinates but no city is
            // just logged.
            if (!city.equals("")) {
                LogUtils.i("Fragenbt定位", "onReceiveLocation: locClientOne.stop()");
                final String finalCity = city;
                final String finalProvince = province;
                // A new Handler binds to the looper of the thread running this callback. The 100
                // ms delay means the fragment may be detached by the time it runs, which is why
                // getActivity is checked first.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The label changes only after an "initOnceLocation" event has set
                                // isChangeLocal. The CityPicker below is updated on every fix that
                                // has a city.
                                if (isChangeLocal) {
                                    setLocationText(finalCity);
                                }
                            }
                        });
                        CityPicker.from(getActivity())
                                .locateComplete(new LocatedCity(finalCity, finalProvince, "0"), 132);
                    }
                }, 100);
            }
        }

        // Only logs the diagnosis. A type and code pair not listed here leaves just the "诊断结果: "
        // prefix in the log.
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
    private Handler handler = new Handler();

    private void initView(View view) {
        // Unlike onAttach, this read defaults to false when the flag is unset.
        offlineLogin = Sputils.get("offlineLogin", false);
        checkCerStatus();

        int role = Sputils.get("role", 1);

        // The isyjzs layout takes precedence over isPAY. When neither flag is set, the layout
        // keeps its defaults.
        if (App.isyjzs) {
            yjzsvip.setVisibility(View.VISIBLE);
            yjzsvip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The VIP entry is refused in offline login mode, and also when
                    // getGoRenZheng() is 1. Either case shows the same toast.
                    if (Sputils.get("offlineLogin", false) || App.appDetailInfo.getGoRenZheng() == 1) {
                        ToastUtils.showShort("离线模式不可用");
                    } else {
                        goToVip();
                    }
                }
            });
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

        // Falls back to the stored JSON when the intent carried no "finalresult_offline" extra or
        // an empty one.
        if (TextUtils.isEmpty(finalresult)) {
            finalresult = Sputils.get("finalresult", "");
        }
        root = JSON.parseObject(finalresult, new TypeReference<Root>() {
        });


        // Must run after root is assigned, since the parsed root decides what gets shown.
        analysisdatajson(root, view);//解析数据 判断显示
        locationtext.setOnClickListener(this);

        goTop.setOnClickListener(this);
        signimg.setOnClickListener(this);

        line0.setOnClickListener(this);
        line1.setOnClickListener(this);

        allsearchresultlayout.setOnClickListener(this);

        onekeyalarm.setOnClickListener(this);
    }

}
