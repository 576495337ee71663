package com.zalderix.jzcx.Fragment;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.CellInfo;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.zalderix.jzcx.Activity.JzQueryActivity1;
import com.zalderix.jzcx.Fragment.Cards.CardOneFragment;
import com.zalderix.jzcx.Fragment.Cards.CardTwoFragment;
import com.zalderix.jzcx.JzApplication;
import com.zalderix.jzcx.Moudle.BaseConstant;
import com.zalderix.jzcx.Moudle.TelephoneInfo;
import com.zalderix.jzcx.R;
import com.zalderix.jzcx.Utils.DateUtil;
import com.zalderix.jzcx.Utils.EventBusConfig;
import com.zalderix.jzcx.Utils.EventBusModel;
import com.zalderix.jzcx.Utils.Uiutils;
import com.zalderix.jzcx.Utils.Utils;
import com.zalderix.jzcx.View.AlertDialogs;
import com.zalderix.jzcx.View.NoScrollViewPager;
import com.xuexiang.xui.widget.toast.XToast;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentJzcjnr extends Fragment {
    /**
     * Overwritten in onCreateView, so getInstance returns the fragment whose view was created
     * last.
     */
    private static FragmentJzcjnr instance;
    Handler handler = new Handler();
    private Unbinder unbinder;

    @BindView(R.id.tv_imsi)
    TextView tvImsi;
    @BindView(R.id.tv_imei)
    TextView tvImei;
    @BindView(R.id.tv_imsi2)
    TextView tvImsi2;
    @BindView(R.id.tv_imei2)
    TextView tvImei2;
    @BindView(R.id.tv_phonemodel)
    TextView tvPhonemodel;
    @BindView(R.id.tv_phoneos)
    TextView tvPhoneos;
    @BindView(R.id.tv_phonetype)
    TextView tvPhonetype;

    @BindView(R.id.phone_title)
    TextView phoneTitle;

    @BindView(R.id.jzeditcheck)
    EditText jzeditcheck;
    @BindView(R.id.jzbtcheck)
    TextView jzbtcheck;

    @BindView(R.id.select_card)
    LinearLayout select_card;
    @BindView(R.id.line_card1)
    LinearLayout line_card1;
    @BindView(R.id.line_card2)
    LinearLayout line_card2;
    private boolean ischeck = false;

    @BindView(R.id.view_pager3)
    NoScrollViewPager mViewPager;

    @BindView(R.id.phone_sub_layout)
    LinearLayout phoneSubLayout;

    @BindView(R.id.gps_title)
    TextView gpsTitle;
    @BindView(R.id.gps_sub_layout)
    LinearLayout gpsSubLayout;
    /**
     * Both maps are keyed by SIM slot index, not subscription id.
     */
    private Map<Integer, TelephonyManager> telephonyForSubs;
    private Map<Integer, PhoneStateListener> telephonyListen;
    private TelephonyManager mTelephonyManager;
    private PhoneStateListener mConnectionStateListener = new PhoneStateListener() {

        @Override
        public void onDataConnectionStateChanged(int state, int networkType) {
            final String stateString = StringUtils.isEmpty(TelephoneInfo.getDataStateName(state)) ? "-" : TelephoneInfo.getDataStateName(state);
            final String networkTypeString = StringUtils.isEmpty(TelephoneInfo.getNetworkTypeName(networkType)) ? "-" : TelephoneInfo.getNetworkTypeName(networkType);
            // The bound views are null before binding, so text is set only when both exist.
            if (tvDatastate != null && tvNetworktype != null) {
                tvDatastate.setText(getResources().getString(R.string.MyDataState) + stateString);
                tvNetworktype.setText(getResources().getString(R.string.MyNetworkType) + networkTypeString);
            }

        }
    };
    @BindView(R.id.tv_datastate)
    TextView tvDatastate;
    @BindView(R.id.tv_networktype)
    TextView tvNetworktype;
    private PhoneStateListener mDataActivityListener = new PhoneStateListener() {

        @Override
        public void onDataActivity(int direction) {
            // getResources needs an attached fragment, so updates arriving while detached are
            // dropped.
            if (isAdded()) {

                final String dateActivity = StringUtils.isEmpty(getResources().getString(R.string.MyDataActivity) + TelephoneInfo.getDataActivityName((direction))) ? "-" : getResources().getString(R.string.MyDataActivity) + TelephoneInfo.getDataActivityName((direction));
                if (tvDataactivity != null) {
                    tvDataactivity.setText(dateActivity);
                }
            }


        }
    };
    @BindView(R.id.tv_dataactivity)
    TextView tvDataactivity;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * The titles follow the order of the fragments list: index 0 is card 1, index 1 is card 2.
     */
    private String[] titles = {"卡1", "卡2"};
    @BindView(R.id.tab_layout)
    SlidingTabLayout tablayout;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Starts at 0 to match the initially shown page.
     */
    private Integer previousSelectedPosition = 0;
    public static HashSet<String> cids = new HashSet<>();
    public static HashSet<String> macs = new HashSet<>();
    @BindView(R.id.tv_lon)
    TextView tvLon;
    @BindView(R.id.tv_lat)
    TextView tvLat;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.tv_address)
    TextView tvaddress;
    @BindView(R.id.jwmsg)
    RelativeLayout jwmsg;
    @BindView(R.id.phonemsg)
    RelativeLayout phonemsg;

    private String time = "";
    private double jd = 0.0;
    private double wd = 0.0;
    private String height = "0";
    private String address = "";

    public static FragmentJzcjnr newInstance() {
        return new FragmentJzcjnr();
    }

    /**
     * Refreshes the clock text every 1000 ms by reposting itself. init starts it with no delay.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            updateCellOhterInfo();
            handler.postDelayed(this, 1000);

        }
    };

    /**
     * Runs every 5 s. Without location permission it keeps polling instead of stopping, so
     * listeners get registered once permission is granted. Each pass replaces the per-slot
     * listeners.
     */
    Runnable runnableteledata = new Runnable() {
        @Override
        public void run() {
            if (ActivityCompat.checkSelfPermission(JzApplication.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {//未开启定位权限
                handler.postDelayed(this, 5000);
                return;
            }

            registerListeners();
            handler.postDelayed(this, 5000);
        }
    };

    /**
     * Lazily creates a fragment only if none has created its view yet. It is synchronized so
     * concurrent callers share one instance.
     */
    public static synchronized FragmentJzcjnr getInstance() {
        if (instance == null) {
            instance = new FragmentJzcjnr();
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bs1, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        instance = this;
        EventBus.getDefault().register(this);
        telephonyForSubs = new HashMap<>();
        telephonyListen = new HashMap<>();
        CardOneFragment cardOneFragment = new CardOneFragment();
        fragments.add(cardOneFragment);
        CardTwoFragment cardTwoFragment = new CardTwoFragment();
        fragments.add(cardTwoFragment);
        tablayout.setIndicatorWidthEqualTitle(true);
        tablayout.setViewPager(mViewPager, titles, getActivity(), fragments);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // The previously selected tab title shrinks from 16 to 14 and the new one grows from
            // 14 to 16. Every other tab is reset to the default typeface.
            @Override
            public void onPageSelected(int position) {
                //之前选中的缩小，当前选中的放大
                animateTextSize(tablayout.getTitleView(previousSelectedPosition), 16f, 14f);
                // This is updated after shrinking the old tab and before growing the new one.
                previousSelectedPosition = position;

                animateTextSize(tablayout.getTitleView(position), 14f, 16f);

                // Reset typeface for non-selected tabs
                for (int i = 0; i < tablayout.getTabCount(); i++) {
                    if (i != position) {
                        tablayout.getTitleView(i).setTypeface(Typeface.DEFAULT);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        init();
        return rootView;
    }

    /**
     * Animates the text size over 100 ms. setTextSize(float) takes sp units.
     */
    private void animateTextSize(final TextView textView, Float start, Float end) {
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(100);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                textView.setTextSize(animatedValue);
            }
        });


        animator.start();
    }

    /**
     * Phone info is loaded first, which may request permissions. Then the clock starts immediately
     * and listener polling starts after 1 s. Failures are logged so that initcheck still runs.
     */
    private void init() {
        try {
            updatePhoneInfo();
            handler.postDelayed(runnable, 0);
            handler.postDelayed(runnableteledata, 1000);
            if (Utils.isHuaweiDevice() || Utils.isRenoDevice()) {
                new AlertDialogs(requireContext()).huawei5GNotice(requireContext());
            }
        } catch (Exception e) {
            LogUtils.eTag("jzcjactivity", e.getMessage());
        }

        initcheck();
    }

    /**
     * Input that is blank after removing spaces forces checking off. The button label and input
     * enabled state then follow ischeck.
     */
    private void initcheck() {
        if ("".equals(jzeditcheck.getText().toString().replaceAll(" ", ""))) {
            ischeck = false;
        }
        jzbtcheck.setText(ischeck ? "停止预警" : "开始预警");
        jzeditcheck.setEnabled(!ischeck); //根据点击状态控制输入框是否启用
        jzbtcheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("".equals(jzeditcheck.getText().toString().replaceAll(" ", ""))) {
                    XToast.info(getActivity(), "参数不能为空").show();
                } else {
                    // The label and input state are derived from the old ischeck before it is
                    // flipped. The input is disabled while checking, so the target list cannot
                    // change mid-run.
                    jzbtcheck.setText(ischeck ? "开始预警" : "停止预警");
                    jzeditcheck.setEnabled(ischeck); //根据点击状态控制输入框是否启用
                    ischeck = !ischeck;
                    // Turning checking on rebuilds the target list by splitting the input on
                    // single spaces ("123 456" gives ["123", "456"]). Both cell lists are cleared
                    // so state from an earlier run cannot trigger a "left" alarm.
                    if (ischeck) {
                        checklist = null;
                        cidList.clear();
                        checkedciList.clear();

                        checklist = jzeditcheck.getText().toString().split(" ");
                        LogUtils.e(checklist.length);

                    }

                }
            }
        });
    }

    /**
     * BaseConstant holds the literal string "null" for missing identifiers, and those are shown as
     * "  -". Both permissions are requested with code 1 if either one is missing.
     */
    public void updatePhoneInfo() {
        mTelephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        Utils utils = new Utils();
        utils.getPhoneBaseInfo(getActivity(), mTelephonyManager);
        phoneTitle.setText(getResources().getString(R.string.MyID) + BaseConstant.AndroidID);
        tvImsi.setText("IMSI:" + (("null".equals(BaseConstant.IMSI)) ? "  -" : BaseConstant.IMSI));
        tvImei.setText("IMEI:" + (("null".equals(BaseConstant.IMEI)) ? "  -" : BaseConstant.IMEI));
        tvImsi2.setText("IMSI2:" + (("null".equals(BaseConstant.IMSI2)) ? "  -" : BaseConstant.IMSI2));
        tvImei2.setText("IMEI2:" + (("null".equals(BaseConstant.IMEI2)) ? "  -" : BaseConstant.IMEI2));

        tvPhonemodel.setText(getResources().getString(R.string.MyPhone) + BaseConstant.Phone);
        tvPhoneos.setText(getResources().getString(R.string.MySystem) + BaseConstant.OS);
        tvPhonetype.setText(getResources().getString(R.string.MyPhoneType) + BaseConstant.getPhoneType);
        mConnectionStateListener.onDataConnectionStateChanged(mTelephonyManager.getDataState());

        if (ActivityCompat.checkSelfPermission(JzQueryActivity1.getInstance(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(JzQueryActivity1.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            registerListeners();

        } else {
            ActivityCompat.requestPermissions(JzQueryActivity1.getInstance(), new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    /**
     * Registers one listener per active SIM, keyed by slot index. Any listener already stored for
     * the same slot is first unregistered with LISTEN_NONE, so the 5-second re-registration does
     * not stack listeners. Without READ_PHONE_STATE, or with a null subscription list, nothing is
     * registered.
     */
    private void registerListeners() {
        try {
            final List<SubscriptionInfo> subscriptionInfos;
            if (ActivityCompat.checkSelfPermission(JzQueryActivity1.getInstance(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            SubscriptionManager subscriptionManager = (SubscriptionManager) getActivity().getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            subscriptionInfos = subscriptionManager.getActiveSubscriptionInfoList();

            //双卡情况的判断
            final TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            if (subscriptionInfos != null) {
                for (int i = 0; i < subscriptionInfos.size(); ++i) {
                    final SubscriptionInfo info = subscriptionInfos.get(i);
                    int subid = info.getSubscriptionId();
                    int slotIndex = info.getSimSlotIndex();
                    TelephonyManager telephonyForSub = tm.createForSubscriptionId(subid);

                    if (telephonyListen.get(slotIndex) != null) {
                        if (telephonyForSubs.get(slotIndex) != null) {
                            telephonyForSubs.get(slotIndex).listen(telephonyListen.get(slotIndex), PhoneStateListener.LISTEN_NONE);
                        }
                    }
                    // Cell info is posted on EventBus tagged CELL_INFO_CARD1 for slot 0, and
                    // CELL_INFO_CARD2 for any other slot.
                    PhoneStateListener phoneStateListener = new PhoneStateListener() {
                        @Override
                        public void onCellInfoChanged(final List<CellInfo> cellInfo) {
                            super.onCellInfoChanged(cellInfo);

                            try {
                                //当前手机卡的数量等于2个，表示卡2、卡1都有数据
                                if (subscriptionInfos.size() == 2) {
                                    line_card1.setVisibility(View.VISIBLE);
                                    line_card2.setVisibility(View.VISIBLE);
                                    select_card.setVisibility(View.VISIBLE);

                                }
                                //当前手机卡的数量等于1个，表示卡1、卡2同一时间只有1个卡有数据
                                if (subscriptionInfos.size() == 1) {
                                    select_card.setVisibility(View.GONE);
                                    //卡槽编号等于0表示插卡1有数据，等于1表示插卡2有数据
                                    line_card1.setVisibility(slotIndex == 0 ? View.VISIBLE : View.GONE);
                                    line_card2.setVisibility(slotIndex == 1 ? View.VISIBLE : View.GONE);
                                    mViewPager.setCurrentItem(slotIndex);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            final EventBusConfig busConfig;
                            if (slotIndex == 0) {
                                busConfig = EventBusConfig.CELL_INFO_CARD1;
                            } else {
                                busConfig = EventBusConfig.CELL_INFO_CARD2;
                            }
                            Log.e("测试aasaffda", info.getMnc() + "----" + info.getDisplayName());
                            // The carrier name is preferred. If it is missing, the operator is
                            // derived from the MNC string on Android Q and later, where
                            // getMncString exists. Otherwise "未知" is used.
                            String mnc;
                            if (info.getCarrierName() != null) {
                                mnc = info.getCarrierName().toString();
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    mnc = Utils.getmMnc(info.getMncString());
                                } else {
                                    mnc = "未知";
                                }
                            }

                            EventBus.getDefault().post(new EventBusModel(busConfig, cellInfo, mnc));
                        }

                        @Override
                        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                            super.onSignalStrengthsChanged(signalStrength);
                            Log.e("测试aasada", "signalStrength发生改变" + signalStrength);
                        }
                    };
                    // These are stored so the next registerListeners call can find and unregister
                    // this slot's listener.
                    telephonyForSubs.put(slotIndex, telephonyForSub);
                    telephonyListen.put(slotIndex, phoneStateListener);
                    telephonyForSub.listen(phoneStateListener, PhoneStateListener.LISTEN_CELL_INFO);
                    telephonyForSub.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the permission request in updatePhoneInfo. Only the first result
        // is checked.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            registerListeners();
        }
    }

    public void updateCellOhterInfo() {
        if (tvDate != null) {
            String datetime = DateUtil.long2AllinfoCn(System.currentTimeMillis());
            if (datetime != null) {
                tvDate.setText(DateUtil.long2AllinfoCn(System.currentTimeMillis()));
            }
        }
    }

    /**
     * alarmcicheck compares the targets against cidList. checkedciList holds the targets already
     * announced as entered.
     */
    public final List<String> cidList = new ArrayList<>();
    List<String> checkedciList = new ArrayList<>();

    Handler handlerJz = new Handler();
    /**
     * Calls dealdata(false) every 3 s on handlerJz, which is separate from the clock handler.
     */
    Runnable runGetJzs = new Runnable() {
        @Override
        public void run() {
            dealdata(false);
            handlerJz.postDelayed(this, 3 * 1000);

        }
    };

    /**
     * Calls dealdata(true) every 15 minutes (1000 * 60 * 15 = 900000 ms).
     */
    Runnable runDS = new Runnable() {
        @Override
        public void run() {
            dealdata(true);
            handlerJz.postDelayed(this, 1000 * 60 * 15);

        }
    };


    /**
     * Latitude is cut to 9 characters and longitude to 10. For example, "30.123456789" becomes
     * "30.123456" and "120.1234567891" becomes "120.123456". A missing key raises JSONException,
     * which is rethrown unchecked.
     */
    private void initJzDataInfo(JSONObject data) {
        try {
            String jd = "-", wd = "-", address = "-";
            wd = StringUtils.isEmpty(data.getString("wd")) ? "-" : data.getString("wd");
            jd = StringUtils.isEmpty(data.getString("jd")) ? "-" : data.getString("jd");
            wd = wd.length() > 9 ? wd.substring(0, 9) : wd;
            jd = jd.length() > 10 ? jd.substring(0, 10) : jd;
            tvLat.setText("纬度：" + wd);
            tvLon.setText("经度：" + jd);

            Log.e("fragmentdizhi:", data.getString("address"));
            // The title is set before the address check, so it updates even when no address
            // follows.
            gpsTitle.setText(data.getString("dwtype") + "(半径" + data.getString("radius") + "米)");
            // An empty address returns early, leaving the previously shown address on screen.
            if (StringUtils.isEmpty(data.getString("address"))) {
                return;
            }
            address = StringUtils.isEmpty(data.getString("address")) ? "-" : data.getString("address");
            LogUtils.d("fragmentdizhi:" + address);
            tvaddress.setText("地址：" + address);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }


    }

    private String[] checklist;

    private StringBuilder mubiao;

    /**
     * Runs two passes while checking is on. The first pass raises a "left" alarm for every
     * announced target that is no longer in cidList and forgets it. The second pass gathers
     * targets newly present in cidList into one "entered" alarm. A target is announced only once
     * until it leaves. Exceptions are swallowed.
     */
    public void alarmcicheck() {
        try {
            if (ischeck) {
                mubiao = new StringBuilder();
                checklist = null;
                // The list is re-read from the input on every pass. Because the input is disabled
                // while checking, it matches what was entered at start.
                checklist = jzeditcheck.getText().toString().split(" ");

                //检查已离开的目标基站
                for (int i = 0; i < checkedciList.size(); i++) {
                    boolean b = false;
                    for (String s1 : cidList) {
                        if (checkedciList.get(i).equals(s1)) {
                            b = true;
                            break;
                        }
                    }
                    if (!b) {
                        AlertDialogs.overcheckalarmDialog(getActivity(), "已离开目标基站", "已离开目标小区号" + checkedciList.get(i) + "的基站");
                        Uiutils.vibrator(200);
                        speech("已离开目标小区号" + checkedciList.get(i) + "的基站");
                        checkedciList.remove(i);

                    }

                }

                // Targets are joined with "和" into one message. For example, input "11 22" with
                // both in cidList and neither announced yields "11和22", and both are added to
                // checkedciList.
                for (String s : checklist) {
                    for (String s1 : cidList) {
                        if (s.equals(s1)) {
                            boolean b = false;
                            for (String s2 : checkedciList) {
                                if (s1.equals(s2)) {
                                    b = true;
                                    break;
                                }

                            }
                            if (!b) {
                                if (!"".equals(mubiao.toString())) {
                                    mubiao.append("和" + s1);
                                } else {
                                    mubiao.append("" + s1);
                                }
                                checkedciList.add(s1);
                            }
                        }

                    }
                }
                if (!"".equals(mubiao.toString())) {
                    AlertDialogs.overcheckalarmDialog(getActivity(), "已进入目标基站", "已进入目标小区号" + mubiao + "的基站");
                    Uiutils.vibrator(200);
                    speech("已进入目标小区号 " + mubiao + "的基站");
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
