/*
 * Shows the phone's identity, data state, clock and location fix, and while a task is active
 * records registered cell towers and nearby Wi-Fi access points into a local SQLite database. It
 * also raises an alarm when the device enters or leaves cells the user lists. onCreateView binds
 * the views, registers with EventBus, builds the two SIM-card tabs and calls init, which starts a
 * one-second clock, a five-second listener re-registration, a three-second collection pass and a
 * fifteen-minute pass that ignores the filter. Per-slot PhoneStateListeners post cell lists on
 * EventBus; onEventMainThread turns them into cidList for alarmcicheck, and turns JZDATA fixes
 * into the jd, wd, time, height and address fields that dealdata stamps on every row. The static
 * cids set stops a cell from being stored twice unless a pass ignores the filter, and the static
 * macs set stops a BSSID from being stored twice.
 */
package com.zalderix.jzcx.Fragment;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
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
import com.zalderix.jzcx.Activity.JzTaskActivity;
import com.zalderix.jzcx.Fragment.Cards.CardOneFragment;
import com.zalderix.jzcx.Fragment.Cards.CardTwoFragment;
import com.zalderix.jzcx.JzApplication;
import com.zalderix.jzcx.Moudle.BaseConstant;
import com.zalderix.jzcx.Moudle.TelephoneInfo;
import com.zalderix.jzcx.R;
import com.zalderix.police.DB.Dbqhelper;
import com.zalderix.police.DB.dao.JzInfoDaoImpl;
import com.zalderix.police.DB.dao.TaskInfoDaoImpl;
import com.zalderix.police.DB.dao.WifiInfoDaoImpl;
import com.zalderix.police.DB.model.JzInfo;
import com.zalderix.police.DB.model.TaskInfo;
import com.zalderix.police.DB.model.WifiInfoJz;
import com.zalderix.police.Moudle.cellz.WifiMgrUtil;
import com.zalderix.police.Moudle.cellz.WifiTools;
import com.zalderix.police.Utils.DateUtil;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Uiutils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.NoScrollViewPager;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.widget.toast.XToast;

import java.math.BigInteger;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentJzcjnr extends Fragment {
    /**
     * getInstance creates this lazily, and onCreateView overwrites it with the fragment whose view
     * was created most recently, so callers get that fragment once a view exists and an unattached
     * fragment before then.
     */
    private static FragmentJzcjnr instance;
    /**
     * Handler() with no argument binds to the looper of the thread that constructs the fragment.
     * It runs the clock runnable and runnableteledata, and onDestroy empties its queue.
     */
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
    /**
     * True while the target-cell alarm is running. The button in initcheck toggles it, and
     * alarmcicheck does nothing while it is false.
     */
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
     * Keyed by SIM slot index. It holds the per-subscription TelephonyManager, so a later
     * registerListeners call can stop the old listener for that slot and onDestroy can stop them
     * all.
     */
    private Map<Integer, TelephonyManager> telephonyForSubs;
    /**
     * Same slot keys as telephonyForSubs. Both maps are filled together in registerListeners, so
     * each manager has its listener under the same key.
     */
    private Map<Integer, PhoneStateListener> telephonyListen;
    /**
     * Default TelephonyManager set in updatePhoneInfo. It serves the data-state listeners,
     * currentNetworkType, and getAllCellInfo in dealdata, so those paths need updatePhoneInfo to
     * have run first.
     */
    private TelephonyManager mTelephonyManager;
    /**
     * Besides platform callbacks, updatePhoneInfo and onResume call this directly with the current
     * state, so the two views are filled before any change is reported.
     */
    private PhoneStateListener mConnectionStateListener = new PhoneStateListener() {

        @Override
        public void onDataConnectionStateChanged(int state, int networkType) {
            // Each name lookup runs twice, once for the emptiness test and once for the value. An
            // empty name shows as "-".
            final String stateString = StringUtils.isEmpty(TelephoneInfo.getDataStateName(state)) ? "-" : TelephoneInfo.getDataStateName(state);
            final String networkTypeString = StringUtils.isEmpty(TelephoneInfo.getNetworkTypeName(networkType)) ? "-" : TelephoneInfo.getNetworkTypeName(networkType);
            // The listener can still fire after onDestroy has unbound the views and set them to
            // null, so it only writes when both views exist.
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
    /**
     * Only onResume registers this listener, and onPause removes it, so it runs only while the
     * fragment is in the foreground.
     */
    private PhoneStateListener mDataActivityListener = new PhoneStateListener() {

        @Override
        public void onDataActivity(int direction) {
            // getResources throws once the fragment is detached, so the text is built only while
            // isAdded is true.
            if (isAdded()) {

                // The emptiness test is applied to the label joined with the name. The dash
                // therefore appears only when both the label resource and the activity name are
                // empty.
                final String dataActivity = StringUtils.isEmpty(getResources().getString(R.string.MyDataActivity) + TelephoneInfo.getDataActivityName((direction))) ? "-" : getResources().getString(R.string.MyDataActivity) + TelephoneInfo.getDataActivityName((direction));
                if (tvDataactivity != null) {
                    tvDataactivity.setText(dataActivity);
                }
            }


        }
    };
    @BindView(R.id.tv_dataactivity)
    TextView tvDataactivity;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Tab titles for the two SIM cards. Index 0 and 1 match the slot indexes that
     * registerListeners passes to setCurrentItem.
     */
    private String[] titles = {"卡1", "卡2"};
    @BindView(R.id.tab_layout)
    SlidingTabLayout tablayout;
    /**
     * Pages for the view pager: the card-one fragment at index 0 and the card-two fragment at
     * index 1, added in onCreateView.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Title of the tab selected last, which is shrunk on the next page change. It starts at 0 to
     * match the pager's first page.
     */
    private Integer previousSelectedPosition = 0;
    /**
     * Cell ids already written by dealdata, stored as decimal strings. The set is static, so
     * entries outlive a recreated fragment, and a filtered pass skips any cell listed here.
     */
    public static HashSet<String> cids = new HashSet<>();
    /**
     * BSSIDs already written by dealdata's Wi-Fi step. No flag bypasses this set, so each access
     * point is stored at most once while it holds the value.
     */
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

    /**
     * Fix time string from the last JZDATA event. Empty means compareTime is skipped and the fix
     * counts as current.
     */
    private String time = "";
    /**
     * Longitude of the last fix. While it stays 0.0, dealdata returns without collecting anything.
     */
    private double jd = 0.0;
    private double wd = 0.0;
    private String height = "0";
    private String address = "";

    public static FragmentJzcjnr newInstance() {
        return new FragmentJzcjnr();
    }

    /**
     * Refreshes the clock text, then reposts itself one second later. It runs until onDestroy
     * removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            updateCellOhterInfo();
            handler.postDelayed(this, 1000);

        }
    };

    /**
     * Polls every five seconds. Until fine location is granted it only reschedules itself; after
     * that each run calls registerListeners again, replacing every slot's listener and picking up
     * SIMs added since the last run.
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
     * Synchronized so that concurrent first calls cannot create two fragments. onCreateView later
     * replaces the stored value with the fragment whose view is shown.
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
        // Views must be bound before any EventBus post or listener callback can write to them, so
        // binding comes before registration.
        View rootView = inflater.inflate(R.layout.fragment_bs1, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        instance = this;
        // Registration here pairs with the unregister at the start of onDestroy. Posts made before
        // this point are not delivered to this fragment.
        EventBus.getDefault().register(this);
        // Created before init, because init calls updatePhoneInfo and that can reach
        // registerListeners, which reads and writes both maps.
        telephonyForSubs = new HashMap<>();
        telephonyListen = new HashMap<>();
        CardOneFragment cardOneFragment = new CardOneFragment();
        fragments.add(cardOneFragment);
        CardTwoFragment cardTwoFragment = new CardTwoFragment();
        fragments.add(cardTwoFragment);
        tablayout.setIndicatorWidthEqualTitle(true);
        // Binds the two titles to the two card fragments on the view pager, so tab index equals
        // page index equals SIM slot.
        tablayout.setViewPager(mViewPager, titles, getActivity(), fragments);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Shrinks the old tab title from 16 to 14 and grows the new one from 14 to 16. For
            // example, moving from card 1 to card 2 shrinks title 0 and grows title 1, and every
            // other title's typeface is reset to the default.
            @Override
            public void onPageSelected(int position) {
                //之前选中的缩小，当前选中的放大
                animateTextSize(tablayout.getTitleView(previousSelectedPosition), 16f, 14f);
                // Updated between the two animations, so the next page change shrinks the tab
                // selected here.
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
     * Animates the size over 100 ms with ease-in-out, calling setTextSize on every frame. The
     * float overload of setTextSize takes scaled pixels, so 14f and 16f are sp values.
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
     * Phone info is loaded first, which may request permissions. Then the clock starts immediately,
     * listener polling starts after 1 s, and the collection passes (runGetJzs, runDS) are
     * scheduled. Failures are logged so that initcheck still runs.
     */
    private void init() {
        try {
            updatePhoneInfo();
            handler.postDelayed(runnable, 0);
            handler.postDelayed(runnableteledata, 1000);
            // runGetJzs first runs after 3 s and reposts itself every 3 s. runDS first runs after
            // 15 minutes (1000 * 60 * 15 ms) and repeats at that interval.
            handlerJz.postDelayed(runGetJzs, 3 * 1000);
            handlerJz.postDelayed(runDS, 1000 * 60 * 15);
            // Shows a notice dialog on the device families that either Utils check detects.
            if (Utils.isHuaweiDevice() || Utils.isRenoDevice()) {
                new AlertDialogs(requireContext()).huawei5GNotice(requireContext());
            }
        } catch (Exception e) {
            LogUtils.eTag("jzcjactivity", e.getMessage());
        }

        initcheck();
    }

    /**
     * Blank input, even input made only of spaces, forces the alarm off. The button label and
     * input state then follow ischeck, so a fresh view starts with "开始预警" and the input enabled.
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
                // Spaces are stripped before the test, so input made only of spaces is rejected
                // with a toast and the state stays unchanged.
                if ("".equals(jzeditcheck.getText().toString().replaceAll(" ", ""))) {
                    XToast.info(getActivity(), "参数不能为空").show();
                } else {
                    // The label and enabled state come from the old ischeck before it is flipped.
                    // Starting therefore shows "停止预警" and locks the input, and stopping reverses
                    // both.
                    jzbtcheck.setText(ischeck ? "开始预警" : "停止预警");
                    jzeditcheck.setEnabled(ischeck); //根据点击状态控制输入框是否启用
                    ischeck = !ischeck;
                    if (ischeck) {
                        checklist = null;
                        // cidList is rebuilt from cardCids on the next card event. Clearing
                        // checkedciList means any target cell already present is announced as
                        // entered on that event.
                        cidList.clear();
                        checkedciList.clear();

                        // Splits on single spaces, so "123 456" gives ["123", "456"]. A double
                        // space yields an empty token, which matches no cell id.
                        checklist = jzeditcheck.getText().toString().split(" ");
                        LogUtils.e(checklist.length);

                    }

                }
            }
        });
    }

    /**
     * Utils.getPhoneBaseInfo fills the BaseConstant fields shown below. Any that hold the literal
     * text "null" appear as "  -".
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
        // Fills the data-state and network-type views right away instead of waiting for the first
        // listener callback.
        mConnectionStateListener.onDataConnectionStateChanged(mTelephonyManager.getDataState(), currentNetworkType());

        // Both phone-state and fine location must already be granted to register now. Otherwise
        // both are requested through the activity with request code 1.
        if (ActivityCompat.checkSelfPermission(JzQueryActivity1.getInstance(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(JzQueryActivity1.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            registerListeners();

        } else {
            // The request goes through the activity, so the result goes to that activity's
            // callback. Registration after a later grant is also covered by runnableteledata,
            // which retries every five seconds.
            ActivityCompat.requestPermissions(JzQueryActivity1.getInstance(), new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    /**
     * Only READ_PHONE_STATE is checked here. Each active subscription gets a TelephonyManager
     * scoped to its id and a fresh listener stored under its slot index, so calling this
     * repeatedly replaces listeners instead of adding more.
     */
    private void registerListeners() {
        try {
            // Final so that each listener can read the list captured at registration. The
            // card-visibility logic uses that list's size, not the current subscription count.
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

                    // Stops the listener registered for this slot on the previous run before
                    // overwriting the map entries. Without this, the old listener would keep
                    // posting cell lists alongside the new one.
                    if (telephonyListen.get(slotIndex) != null) {
                        if (telephonyForSubs.get(slotIndex) != null) {
                            telephonyForSubs.get(slotIndex).listen(telephonyListen.get(slotIndex), PhoneStateListener.LISTEN_NONE);
                        }
                    }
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
                            // Slot 0 posts as card 1 and any other slot posts as card 2. This
                            // choice decides which cardCids entry the list replaces.
                            if (slotIndex == 0) {
                                busConfig = EventBusConfig.CELL_INFO_CARD1;
                            } else {
                                busConfig = EventBusConfig.CELL_INFO_CARD2;
                            }
                            Log.e("测试aasaffda", info.getMnc() + "----" + info.getDisplayName());
                            String mnc;
                            // The carrier name is used when present. Otherwise, on API 29 and
                            // later, the MNC string is mapped through Utils.getmMnc, and older
                            // releases fall back to the fixed unknown label.
                            if (info.getCarrierName() != null) {
                                mnc = info.getCarrierName().toString();
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    mnc = Utils.getmMnc(info.getMncString());
                                } else {
                                    mnc = "未知";
                                }
                            }

                            // The full cell list for this slot is posted together with the
                            // operator label. onEventMainThread receives it on the main thread and
                            // keeps only the registered cells' ids.
                            EventBus.getDefault().post(new EventBusModel(busConfig, cellInfo, mnc));
                        }

                        @Override
                        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                            super.onSignalStrengthsChanged(signalStrength);
                            Log.e("测试aasada", "signalStrength发生改变" + signalStrength);
                        }
                    };
                    telephonyForSubs.put(slotIndex, telephonyForSub);
                    telephonyListen.put(slotIndex, phoneStateListener);
                    // The two flags are OR-ed, so one listener receives both cell-info and
                    // signal-strength callbacks.
                    telephonyForSub.listen(phoneStateListener, PhoneStateListener.LISTEN_CELL_INFO | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled, and only the first result is checked. That result is
        // READ_PHONE_STATE in the request made by updatePhoneInfo.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            registerListeners();
        }
    }

    /**
     * The current time is formatted twice, once for the null test and once for display, so the
     * displayed text can be a moment later than the tested one.
     */
    public void updateCellOhterInfo() {
        if (tvDate != null) {
            String datetime = DateUtil.long2AllinfoCn(System.currentTimeMillis());
            if (datetime != null) {
                tvDate.setText(DateUtil.long2AllinfoCn(System.currentTimeMillis()));
            }
        }
    }

    /**
     * Union of the registered cell ids from both cards. onEventMainThread rebuilds it on every
     * card event, and alarmcicheck compares the targets against it.
     */
    public final List<String> cidList = new ArrayList<>();
    /**
     * Target cells already announced as entered. alarmcicheck removes an entry once its cell is no
     * longer in cidList, which lets the cell be announced again on re-entry.
     */
    List<String> checkedciList = new ArrayList<>();

    /**
     * Separate queue for the collection runnables. onDestroy clears it along with the clock
     * handler.
     */
    Handler handlerJz = new Handler();
    /**
     * Filtered pass: cells already in cids are skipped, so each run writes only newly seen cells.
     */
    Runnable runGetJzs = new Runnable() {
        @Override
        public void run() {
            dealdata(false);
            handlerJz.postDelayed(this, 3 * 1000);

        }
    };

    /**
     * Unfiltered pass: every registered cell is written again with the current position and time,
     * even if cids already lists it.
     */
    Runnable runDS = new Runnable() {
        @Override
        public void run() {
            dealdata(true);
            handlerJz.postDelayed(this, 1000 * 60 * 15);

        }
    };


    /**
     * getString throws JSONException for a missing key, and that is rethrown wrapped in a
     * RuntimeException. The same happens if dwtype, radius or address is absent.
     */
    private void initJzDataInfo(JSONObject data) {
        try {
            String jd = "-", wd = "-", address = "-";
            wd = StringUtils.isEmpty(data.getString("wd")) ? "-" : data.getString("wd");
            jd = StringUtils.isEmpty(data.getString("jd")) ? "-" : data.getString("jd");
            // Latitude is cut to 9 characters and longitude to 10, so a longitude string of
            // "116.3974128" is shown as "116.397412".
            wd = wd.length() > 9 ? wd.substring(0, 9) : wd;
            jd = jd.length() > 10 ? jd.substring(0, 10) : jd;
            tvLat.setText("纬度：" + wd);
            tvLon.setText("经度：" + jd);

            Log.e("fragmentdizhi:", data.getString("address"));
            gpsTitle.setText(data.getString("dwtype") + "(半径" + data.getString("radius") + "米)");
            // With an empty address, the method returns and the address view keeps its previous
            // text, while the coordinates and title are still updated.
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

    /**
     * Target cell ids split from the input. The split is redone at the start of each check, so it
     * reflects the text currently in the input box.
     */
    private String[] checklist;

    /**
     * Collects the targets entered during one check, joined with "和", so a single dialog and a
     * single spoken message cover all of them.
     */
    private StringBuilder mubiao;

    /**
     * Runs two phases. The first announces every announced target that has left cidList. The
     * second announces every target newly present in cidList. For example, targets ["11","22"]
     * with cidList ["22","33"] announce 22 as entered; a later cidList of ["33"] announces that 22
     * has left.
     */
    public void alarmcicheck() {
        try {
            if (ischeck) {
                mubiao = new StringBuilder();
                checklist = null;
                checklist = jzeditcheck.getText().toString().split(" ");

                //检查已离开的目标基站
                for (int i = 0; i < checkedciList.size(); i++) {
                    boolean stillPresent = false;
                    for (String s1 : cidList) {
                        if (checkedciList.get(i).equals(s1)) {
                            stillPresent = true;
                            break;
                        }
                    }
                    if (!stillPresent) {
                        AlertDialogs.overcheckalarmDialog(getActivity(), "已离开目标基站", "已离开目标小区号" + checkedciList.get(i) + "的基站");
                        Uiutils.vibrator(200);
                        speech("已离开目标小区号" + checkedciList.get(i) + "的基站");
                        // remove shifts the next element into index i, so i is decremented to
                        // examine that element on the next loop step instead of skipping it.
                        checkedciList.remove(i);
                        i--;

                    }

                }

                // Target ids are compared against cidList case by case. A cell listed twice, in
                // the input or in both cards, is announced once, because the first match adds it
                // to checkedciList.
                for (String s : checklist) {
                    for (String s1 : cidList) {
                        if (s.equals(s1)) {
                            boolean announced = false;
                            for (String s2 : checkedciList) {
                                if (s1.equals(s2)) {
                                    announced = true;
                                    break;
                                }

                            }
                            if (!announced) {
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
                // No dialog appears when no new target was found, because the builder is still
                // empty.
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

    /**
     * Registered cell ids per SIM card (CELL_INFO_CARD1/2); cidList is their union.
     */
    private final Map<EventBusConfig, List<String>> cardCids = new HashMap<>();

    /**
     * JZDATA: a location fix (JSON text from LocService2 or the jzdata broadcast) becomes the
     * position, time and address that collected rows are stamped with, and is shown. CELL_INFO_CARD1/2:
     * the card's registered cells refresh cidList and the target-cell alarm checks them.
     */
    @SuppressWarnings("unchecked")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            case JZDATA:
                try {
                    // optDouble returns 0 for a missing jd, which keeps dealdata from collecting.
                    // The fields are updated even after the views are unbound, and only the
                    // display waits for tvLat to be bound.
                    JSONObject data = new JSONObject(event.getContent());
                    jd = data.optDouble("jd", 0);
                    wd = data.optDouble("wd", 0);
                    time = data.optString("time", "");
                    address = data.optString("address", "");
                    height = data.optString("height", "0");
                    if (tvLat != null) {
                        initJzDataInfo(data);
                    }
                } catch (JSONException e) {
                    LogUtils.eTag("jzcjactivity", e.getMessage());
                }
                break;
            case CELL_INFO_CARD1:
            case CELL_INFO_CARD2:
                // Only registered cells with an available id are kept, so a neighbour cell never
                // reaches the alarm.
                List<String> ids = new ArrayList<>();
                for (CellInfo cellInfo : (List<CellInfo>) event.getObject()) {
                    String id = registeredCellId(cellInfo);
                    if (id != null) {
                        ids.add(id);
                    }
                }
                cardCids.put(event.getType(), ids);
                // The union is rebuilt from scratch from every card's latest list before the alarm
                // check, so it never holds stale ids from earlier events.
                cidList.clear();
                for (List<String> cardIds : cardCids.values()) {
                    cidList.addAll(cardIds);
                }
                alarmcicheck();
                break;
            default:
                break;
        }
    }

    /**
     * The cell number (LTE CI, NR NCI, GSM/WCDMA CID, CDMA BID) of a registered cell, or null.
     */
    private static String registeredCellId(CellInfo cellInfo) {
        // Returns null for a null or unregistered cell, for a cell type not handled below, and for
        // an unavailable id.
        if (cellInfo == null || !cellInfo.isRegistered()) {
            return null;
        }
        // The start value serves as a sentinel. If no branch matches, the id stays
        // Integer.MAX_VALUE and the method returns null.
        long id = Integer.MAX_VALUE;
        if (cellInfo instanceof CellInfoLte) {
            id = ((CellInfoLte) cellInfo).getCellIdentity().getCi();
        } else if (cellInfo instanceof CellInfoGsm) {
            id = ((CellInfoGsm) cellInfo).getCellIdentity().getCid();
        } else if (cellInfo instanceof CellInfoWcdma) {
            id = ((CellInfoWcdma) cellInfo).getCellIdentity().getCid();
        } else if (cellInfo instanceof CellInfoCdma) {
            id = ((CellInfoCdma) cellInfo).getCellIdentity().getBasestationId();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo instanceof CellInfoNr) {
            id = ((CellIdentityNr) ((CellInfoNr) cellInfo).getCellIdentity()).getNci();
        }
        // The platform reports an unavailable int id as Integer.MAX_VALUE and an unavailable NCI
        // as Long.MAX_VALUE, so both map to null. An LTE CI of 12345 becomes "12345".
        return id == Integer.MAX_VALUE || id == Long.MAX_VALUE ? null : String.valueOf(id);
    }

    /**
     * Maps a two-character code string to an operator name, or to the unknown label for any other
     * code. Java throws NullPointerException when a switch is given a null String.
     */
    public String getYYs(String s) {
        switch (s) {
            case "00":
            case "02":
            case "07":
            case "04":
                return "中国移动";
            case "15":
                return "中国广电";
            case "01":
            case "06":
            case "09":
                return "中国联通";
            case "11":
            case "03":
            case "05":
                return "中国电信";
            default:
                return "未知";
        }
    }
    /**
     * Removes every space, then sends the text in an app-wide broadcast with action "HAO_PENG2",
     * type "speech" and extra "str".
     */
    private void speech(String add){
        String addRemove = add.replaceAll(" ","");
        Intent mIntent = new Intent("HAO_PENG2");
        mIntent.putExtra("type","speech");
        mIntent.putExtra("str",addRemove);
        JzApplication.getInstance().sendBroadcast(mIntent);
    }
    /**
     * Parses the text as base-16 and returns the low 32 bits as a signed decimal string, so "1A"
     * gives "26" and "FFFFFFFF" gives "-1". Text that is not hex throws NumberFormatException.
     */
    public static String decodeHEX(String hex) {
        BigInteger bi=new BigInteger(hex, 16);
        return Integer.toString(bi.intValue());
    }
   /**
    * The substring tests run in order and the first match picks the icon. Null is returned when no
    * test matches or the resource is missing, and a null operatorName throws before the try can
    * catch it.
    */
   public Drawable getbitmap(Context context,String operatorName ){
        Resources res =null ;
       try {
           if(operatorName.contains("移动")){//中国移动
               res = context.getResources ();
               Drawable drawable = res.getDrawable(R.mipmap.icon_operator_cmcc);
             return   drawable;
           }else if (operatorName.contains("联通")){//中国联通
               res = context.getResources ();

               Drawable drawable = res.getDrawable(R.mipmap.icon_operator_unicom);
             return  drawable;
           }else if (operatorName.contains("电信")){//中国电信
               res = context.getResources ();

               Drawable drawable = res.getDrawable(R.mipmap.icon_operator_telec);

				 return  drawable;
           }else if (operatorName.contains("广电")){//中国广电
               res = context.getResources ();
             Drawable drawable =   res.getDrawable(R.mipmap.guangdian);
             return  drawable;
           }

       }catch (Resources.NotFoundException e){
           Log.e("asdafaef", e.getMessage());
       }
        return null;
    }

    /**
     * Asks the activity's location service for a new fix when it exists. Then the data-activity
     * and connection-state listeners are registered, and the connection views are refilled with
     * the current values.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (JzQueryActivity1.getInstance().locService2 != null){
            JzQueryActivity1.getInstance().locService2.requestLocation();
        }
        if (mTelephonyManager != null) {
            mTelephonyManager.listen(mDataActivityListener, PhoneStateListener.LISTEN_DATA_ACTIVITY);
            mTelephonyManager.listen(mConnectionStateListener, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
            mConnectionStateListener.onDataConnectionStateChanged(mTelephonyManager.getDataState(), currentNetworkType());
        }
    }

    /**
     * getNetworkType needs READ_PHONE_STATE and throws SecurityException without it, so
     * NETWORK_TYPE_UNKNOWN is returned instead of calling it.
     */
    private int currentNetworkType() {
        if (ActivityCompat.checkSelfPermission(JzApplication.getInstance(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
        return mTelephonyManager.getNetworkType();
    }

    /**
     * Only the data-activity listener stops here. The connection-state listener stays registered
     * until onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mTelephonyManager != null) {
            mTelephonyManager.listen(mDataActivityListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    @Override
    public void onDestroy() {
        // EventBus is unregistered before the views are unbound, so no event handler runs against
        // null views during teardown.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        if (mTelephonyManager != null) {
            mTelephonyManager.listen(mConnectionStateListener, PhoneStateListener.LISTEN_NONE);
            mTelephonyManager.listen(mDataActivityListener, PhoneStateListener.LISTEN_NONE);
        }
        if (telephonyForSubs != null && telephonyForSubs.size() > 0) {
            // Each slot key maps to both a manager and its listener, because registerListeners
            // puts the two entries together.
            for (int slotIndex : telephonyForSubs.keySet()) {
                telephonyForSubs.get(slotIndex).listen(telephonyListen.get(slotIndex), PhoneStateListener.LISTEN_NONE);
            }
        }
        mConnectionStateListener = null;
        mDataActivityListener = null;
        handler.removeCallbacks(runnableteledata);
        handler.removeCallbacks(runnable);
        // After the two named runnables are removed, this also drops every other pending message
        // on the clock handler. The next line does the same for the collection handler.
        handler.removeCallbacksAndMessages(null);
        handlerJz.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * Returns false when the fix time parsed from "yyyy-MM-dd HH:mm:ss" is under two whole minutes
     * old. A fix at 10:00:00 checked at 10:01:59 gives 1 minute and stays current; at 10:02:00 it
     * gives 2 and is stale. Unparseable text also counts as stale.
     */
    private boolean compareTime() {
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date now = new Date();
            Date d1 = df.parse(time);
            long diff = now.getTime() - d1.getTime();// 差值为毫秒
            long minutes = diff / (1000 * 60);
            if (minutes < 2) {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Runs only while Utils.isInTask is set, a task name exists, fine location is granted, and a
     * current nonzero fix is held. Each registered cell that passes the cids filter, or every one
     * when ignoreFilter is true, becomes a JzInfo row. Then the task count and the new Wi-Fi
     * access points are written.
     */
    private void dealdata(boolean ignoreFilter) {
        SQLiteDatabase db = null;
        try {
            if (!Utils.isInTask || TextUtils.isEmpty(Utils.taskName)) {
                LogUtils.iTag("JZCJMSG", "!Utils.isInTask || TextUtils.isEmpty(Utils.taskName) " + Utils.taskName);
                return;//不在任务中也不给采集
            }
            if (ActivityCompat.checkSelfPermission(XUI.getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                LogUtils.iTag("JZCJMSG", "没有权限 Manifest.permission.ACCESS_FINE_LOCATION");
                return;
            }
            // The new fix arrives later through a JZDATA event, so this pass still uses the jd,
            // wd, height and address values already held.
            JzTaskActivity.getInstance().locService2.requestLocation();
            Log.e("LocService", "jd:" + jd);
            if (jd == 0) {
                LogUtils.iTag("JZCJMSG", "经纬度为0，jd=" + jd);
                return;
            } else if (!TextUtils.isEmpty(time) && compareTime()) {
                LogUtils.iTag("JZCJMSG", "上次定位时间超过2分钟了，time=" + time);
                return;
            }
            Log.d("JZCJMSG", "jd:" + jd);


            String phone = Sputils.get("phone", "");


            Context context = getContext();
            Dbqhelper dbqhelper = new Dbqhelper(context, "queue.db");
            db = dbqhelper.getWritableDatabase();
            // This local shadows the time field. Timestamp.toString yields "yyyy-mm-dd
            // hh:mm:ss.f…", and cutting at the last dot drops the fractional seconds, so every row
            // in this pass shares one second-precision collectionTime.
            long time = System.currentTimeMillis();

            String s = String.valueOf(new Timestamp(time));

            String collectionTime = s.substring(0, s.lastIndexOf("."));


            // Numbers the rows inserted in this pass across all cell types, not SIM slots, so two
            // LTE cells stored in one pass are labelled "手机卡1" and "手机卡2".
            int i = 1;
            for (CellInfo cellInfo : mTelephonyManager.getAllCellInfo()) {
                if (cellInfo instanceof CellInfoLte) {
                    CellInfoLte lte = (CellInfoLte) cellInfo;
                    CellIdentityLte identityLte = lte.getCellIdentity();
                    CellSignalStrengthLte lteSignalStrength = lte.getCellSignalStrength();
                    if (cellInfo.isRegistered()) {
                        // continue moves on to the next CellInfo. That is correct because one
                        // CellInfo matches only one of the type branches below.
                        if (identityLte.getTac() == Integer.MAX_VALUE || identityLte.getCi() == Integer.MAX_VALUE) {
                            continue;//TAC无效 或者CI无效
                        }
                        // cids is tested before the id is added. A filtered pass skips known
                        // cells, while runDS writes them again.
                        if (ignoreFilter || !cids.contains(String.valueOf(identityLte.getCi()))) {
                            String mnc = String.valueOf(identityLte.getMnc());
                            // getMnc returns an int, so an MNC of 1 becomes "1" and is padded to
                            // "01" before the Utils.getmMnc lookup.
                            if (mnc.trim().length() == 1) {
                                mnc = "0" + mnc;
                            }
                            cids.add(String.valueOf(identityLte.getCi()));

                            String tac = identityLte.getTac() + "";//跟踪区域码
                            String cellId = identityLte.getCi() + "";//小区号
                            String operator = Utils.getmMnc(mnc);
                            String powerLte = lteSignalStrength.getDbm() + "";
                            String earfcn = identityLte.getEarfcn() + "";
                            String pci = identityLte.getPci() + "";
                            double longitude = jd;
                            double latitude = wd;
                            String taskname = Utils.taskName;
                            String mcc = identityLte.getMcc() + "";
                            String hight = height;
                            String address = this.address;
                            String rsrq = lteSignalStrength.getRsrq() + "";
                            String rssinr = lteSignalStrength.getRssnr() + "";
                            String band = Utils.getband(identityLte.getEarfcn() + "");
                            String bishu = "手机卡" + i;
                            JzInfo jzInfo = new JzInfo(tac, cellId, "", "4G", operator, powerLte, earfcn, pci, longitude, latitude,
                                    collectionTime, taskname, phone, mcc, mnc, hight, address, rsrq, rssinr, band,
                                    "LTE", bishu);
                            JzInfoDaoImpl.getInstance().insert(db, jzInfo);
                            i++;
                        }
                    }
                }
                if (cellInfo instanceof CellInfoCdma) {
                    CellInfoCdma cdma = (CellInfoCdma) cellInfo;
                    CellIdentityCdma identityCdma = cdma.getCellIdentity();
                    CellSignalStrengthCdma cdmaSignalStrength = cdma.getCellSignalStrength();
                    if (cellInfo.isRegistered())
                        if (identityCdma.getSystemId() != Integer.MAX_VALUE && identityCdma.getBasestationId() != Integer.MAX_VALUE && identityCdma.getNetworkId() != Integer.MAX_VALUE) {
                            if (ignoreFilter || !cids.contains(String.valueOf(identityCdma.getBasestationId()))) {
                                cids.add(String.valueOf(identityCdma.getBasestationId()));
                                String sid = identityCdma.getSystemId() + "";//sid
                                String nid = identityCdma.getNetworkId() + "";//网络号
                                String bid = identityCdma.getBasestationId() + "";
                                String signStrength = cdmaSignalStrength.getCdmaDbm() + "";
                                double longitude = jd;
                                double latitude = wd;
                                String taskname = Utils.taskName;
                                String hight = height;
                                String address = this.address;
                                String rsrq = cdmaSignalStrength.getEvdoSnr() + "";
                                String bishu = "手机卡" + i;
                                JzInfo jzInfo = new JzInfo(sid, nid, bid, "2G", "中国电信", signStrength,
                                        "", "", longitude, latitude,
                                        collectionTime, taskname, phone, "460", "03", hight, address, " ", rsrq, " ", "TDSCDMA",
                                        bishu);
                                JzInfoDaoImpl.getInstance().insert(db, jzInfo);
                                i++;
                            }
                        }
                }
                //GSM基站
                if (cellInfo instanceof CellInfoGsm) {
                    CellInfoGsm gsm = (CellInfoGsm) cellInfo;
                    CellIdentityGsm identityGsm = gsm.getCellIdentity();
                    CellSignalStrengthGsm gsmSignalStrength = gsm.getCellSignalStrength();

                    if (cellInfo.isRegistered()) {
                        // Same guard as the LTE branch: an unavailable LAC or CID skips the cell.
                        if (identityGsm.getLac() == Integer.MAX_VALUE || identityGsm.getCid() == Integer.MAX_VALUE) {
                            continue;//LAC无效 或者CID无效
                        }
                        // Uses the same cids set as the other branches, keyed by the decimal CID.
                        if (ignoreFilter || !cids.contains(String.valueOf(identityGsm.getCid()))) {
                            String mnc = String.valueOf(identityGsm.getMnc());
                            if (mnc.trim().length() == 1) {
                                mnc = "0" + mnc;
                            }
                            cids.add(String.valueOf(identityGsm.getCid()));
                            String lac = identityGsm.getLac() + "";//LAC
                            String cid = identityGsm.getCid() + "";//小区号
                            String operator = Utils.getmMnc(mnc);
                            String powerGsm = gsmSignalStrength.getDbm() + "";
                            String arfcn = identityGsm.getArfcn() + "";
                            String bsic = identityGsm.getBsic() + "";
                            double longitude = jd;
                            double latitude = wd;
                            String taskname = Utils.taskName;
                            String mcc = identityGsm.getMcc() + "";
                            String hight = height;
                            String address = this.address;
                            String band = Utils.getband(identityGsm.getArfcn() + "");
                            String bishu = "手机卡" + i;
                            JzInfo jzInfo = new JzInfo(lac, cid, "", "2G", operator, powerGsm, arfcn, bsic, longitude, latitude,
                                    collectionTime, taskname, phone, mcc, mnc, hight, address, " ", " ", band, "GSM",
                                    bishu);
                            JzInfoDaoImpl.getInstance().insert(db, jzInfo);
                            i++;
                        }
                    }
                }
                //WCDMA
                if (cellInfo instanceof CellInfoWcdma) {
                    CellInfoWcdma wcdma = (CellInfoWcdma) cellInfo;
                    CellIdentityWcdma identityWcdma = wcdma.getCellIdentity();
                    CellSignalStrengthWcdma wcdmaSignalStrength = wcdma.getCellSignalStrength();
                    if (cellInfo.isRegistered()) {
                        if (identityWcdma.getLac() == Integer.MAX_VALUE || identityWcdma.getCid() == Integer.MAX_VALUE) {
                            continue;//LAC无效 或者CID无效
                        }
                        if (ignoreFilter || !cids.contains(String.valueOf(identityWcdma.getCid()))) {
                            String mnc = String.valueOf(identityWcdma.getMnc());
                            if (mnc.trim().length() == 1) {
                                mnc = "0" + mnc;
                            }
                            cids.add(String.valueOf(identityWcdma.getCid()));
                            String lac = identityWcdma.getLac() + "";//LAC
                            String cid = identityWcdma.getCid() + "";//小区号
                            String operator = Utils.getmMnc(mnc);
                            String powerUtram = wcdmaSignalStrength.getDbm() + "";
                            String uarfcn = identityWcdma.getUarfcn() + "";
                            String psc = identityWcdma.getPsc() + "";
                            double longitude = jd;
                            double latitude = wd;
                            String taskname = Utils.taskName;
                            String mcc = identityWcdma.getMcc() + "";
                            String hight = height;
                            String address = this.address;
                            String band = Utils.getband(identityWcdma.getUarfcn() + "");
                            String bishu = "手机卡" + i;
                            JzInfo jzInfo = new JzInfo(lac, cid, "", "3G", operator, powerUtram, uarfcn, psc, longitude, latitude,
                                    collectionTime, taskname, phone, mcc, mnc, hight, address, " ", " ", band, "WCDMA",
                                    bishu);
                            JzInfoDaoImpl.getInstance().insert(db, jzInfo);
                            i++;
                        }
                    }
                }

                // NR classes exist only from API 29. The inner try means a failure while reading
                // one NR cell is logged and the loop moves on to the next cell.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (cellInfo instanceof CellInfoNr) {
                        try {
                            CellInfoNr nr = (CellInfoNr) cellInfo;
                            CellIdentityNr identityNr = (CellIdentityNr) nr.getCellIdentity();
                            CellSignalStrengthNr nrSignalStrength = (CellSignalStrengthNr) nr.getCellSignalStrength();
                            if (cellInfo.isRegistered()) {
                                // An unavailable TAC or NCI skips the cell. An NR cell already in
                                // cids is also skipped unless ignoreFilter is set, and an
                                // unregistered cell is skipped too.
                                if (identityNr.getTac() == Integer.MAX_VALUE || identityNr.getNci() == Long.MAX_VALUE) {
                                    continue;
                                }
                                if (!ignoreFilter && cids.contains(String.valueOf(identityNr.getNci()))) {
                                    continue;
                                }

                            } else {
                                continue;
                            }
                            // The MNC here comes from the default SIM's operator string with the
                            // "460" substring removed, not from the cell identity as in the other
                            // branches.
                            String mnc = mTelephonyManager.getSimOperator().replace("460", "");
                            String operator;
                            cids.add(String.valueOf(identityNr.getNci()));
                            // 优先取dBm，无效时退回SS-RSRP
                            String rsrp
                                    = nrSignalStrength.getDbm() != Integer.MAX_VALUE ? nrSignalStrength.getDbm() + ""
                                    : nrSignalStrength.getSsRsrp() != Integer.MAX_VALUE ? nrSignalStrength.getSsRsrp() + "" : "-";
                            String tac = identityNr.getTac() + "";
                            String nci = identityNr.getNci() + "";
                            operator = Utils.getmMnc(mnc);
                            String arfcn = identityNr.getNrarfcn() + "";
                            String pci = identityNr.getPci() + "";


                            double longitude = jd;
                            double latitude = wd;
                            String taskname = Utils.taskName;
                            // getMccString returns a String, which can be null, and the value is
                            // stored exactly as returned.
                            String mcc = identityNr.getMccString();
                            String hight = height;
                            String address1 = this.address;
                            String rsrq = nrSignalStrength.getSsRsrq() + "";
                            String rssinr = nrSignalStrength.getSsSinr() + "";
                            String band = Utils.getBandNr(identityNr.getNrarfcn() + "");
                            String bishu = "手机卡" + i;
                            JzInfo jzInfo = new JzInfo(tac, nci, "", "5G", operator, rsrp, arfcn, pci, longitude, latitude,
                                    collectionTime, taskname, phone, mcc, mnc, hight, address1, rsrq, rssinr, band, "5GNR",
                                    bishu);
                            JzInfoDaoImpl.getInstance().insert(db, jzInfo);
                            i++;
                        } catch (Exception e) {
                            LogUtils.eTag("JZCJMSG", "采集5G基站报错了" + e.getMessage());
                        }
                    }
                }
            }
            {
                //小区处理完成，获取任务信息
                int count = JzInfoDaoImpl.getInstance().getCountByTask(db, Utils.taskName, phone);
                TaskInfo t = new TaskInfo(0, Utils.taskName, collectionTime, collectionTime, count, phone);
                TaskInfoDaoImpl.getInstance().update(db, t, Utils.taskName, phone);
                //wifi
                //mac+ssid+level+frequency+channel
                WifiManager wifimanager = (WifiManager) getContext().getSystemService(Context.WIFI_SERVICE);
                for (ScanResult scanResult : wifimanager.getScanResults()) {
                    // BSSIDs already seen and networks with an empty SSID are skipped. Each stored
                    // BSSID is added to macs before its row is built.
                    if (macs.contains(scanResult.BSSID) || TextUtils.isEmpty(scanResult.SSID)) continue;
                    macs.add(scanResult.BSSID);
                    // The first six hex digits of the BSSID, with colons removed and upper-cased,
                    // form the key, so "aa:bb:cc:dd:ee:ff" gives "AABBCC".
                    String vendorKey = scanResult.BSSID.replace(":", "").substring(0, 6).toUpperCase();
                    String company="";

                    // The three vendor tables are searched in order and the first match wins. A
                    // key found in none of them gets the fixed "其他厂商" label.
                    if(WifiMgrUtil.macEquip.get(vendorKey)==null){
                        if(WifiMgrUtil.macEquip1.get(vendorKey)==null){
                            if(WifiMgrUtil.macEquip2.get(vendorKey)==null){
                                company="其他厂商";
                            }else{
                                company=WifiMgrUtil.macEquip2.get(vendorKey).toString();
                            }
                        }else{
                            company=WifiMgrUtil.macEquip1.get(vendorKey).toString();
                        }
                    }else{
                        company=WifiMgrUtil.macEquip.get(vendorKey).toString();
                    }


                    String wifiBssid = scanResult.BSSID;
                    String wifiSsid = scanResult.SSID;
                    // Level is stored with a "db" suffix. Frequency and channel are stored with a
                    // trailing space, and the channel is derived from the frequency by WifiTools.
                    String level = scanResult.level + "db";
                    String frequency = scanResult.frequency + " ";
                    String channel = WifiTools.frequencyToChannel(scanResult.frequency) + " ";
                    double longitude = jd;
                    double latitude = wd;
                    String taskname = Utils.taskName;

                    String address = this.address;
                    String radiotype = scanResult.capabilities;

                    WifiInfoJz wifiInfo = new WifiInfoJz(0, wifiBssid,
                            wifiSsid, level, frequency, channel, longitude, latitude, collectionTime, taskname, phone, address, radiotype,company);
                    WifiInfoDaoImpl.getInstance().insert(db, wifiInfo);
                }
                // The database is closed here on the normal path. The finally block closes it
                // again only if an exception left it open.
                db.close();
            }
        } catch (Exception e) {

            // Any exception ends the pass without being reported, and the next scheduled run
            // starts over from the guards.
            e.getMessage();
        } finally {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }
}
