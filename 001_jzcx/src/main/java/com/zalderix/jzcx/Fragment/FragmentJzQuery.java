package com.zalderix.jzcx.Fragment;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.zalderix.jzcx.Activity.JzHistoryActivity;
import com.zalderix.jzcx.Activity.JzQueryActivity1;
import com.zalderix.jzcx.Activity.LocService2;
import com.zalderix.jzcx.R;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.DB.Dbqhelper;
import com.zalderix.police.DB.dao.JzInfoDaoImpl;
import com.zalderix.police.DB.model.JzInfo;
import com.zalderix.police.DB.model.JzQBean;
import com.zalderix.police.Fragment.FragmentPopGound;
import com.zalderix.police.Fragment.FragmentPopLatLng;
import com.zalderix.police.Fragment.FragmentPopMobile;
import com.zalderix.police.Fragment.FragmentPopTelecom;
import com.zalderix.police.Fragment.FragmentPopUnicom;
import com.zalderix.police.Utils.DateUtil;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Xtoastutils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The query map page of the base-station query screen. The query forms under the map hand their
 * input to an OnDataPostCallBack; the cells are looked up among those the "本机路测" tasks
 * collected into queue.db, drawn on the map and kept in the query history (JzHistoryActivity).
 */
public class FragmentJzQuery extends Fragment {
    /** Request code of the system location settings; on return the screen posts REFRESHMAP. */
    public static final int GPSCODE = 1001;
    /** Sputils keys of the query history: cell queries, and point (lat/lng, surrounding) queries. */
    public static final String HISTORY_JZ = "jzQueryHistory";
    public static final String HISTORY_JD = "jdQueryHistory";
    private static final int HISTORY_MAX = 50;
    /** Radius in metres of a surrounding query around the user, and of an area query. */
    private static final int AROUND_RANGE = 1000;
    private static final int AREA_RANGE = 3000;

    /**
     * A query form's input: type "0"/"1" (LAC, CI), "2" (SID, NID, BID), "3" (two values, LAC/CI or
     * longitude/latitude by form) and "4" (a LAC/TAC alone).
     */
    public interface OnDataPostCallBack {
        void onDataPostCallBack(String type, String value1, String value2, String value3);
    }

    @BindView(R.id.map)
    TextureMapView mMapView;
    @BindView(R.id.view02)
    View mView;
    @BindView(R.id.easy_indicator)
    TabLayout indicator;
    @BindView(R.id.satellite)
    LinearLayout satellite;
    @BindView(R.id.clean)
    LinearLayout clean;
    @BindView(R.id.history)
    LinearLayout history;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.mLocation)
    LinearLayout mLocation;
    @BindView(R.id.mapType)
    TextView mapType;
    @BindView(R.id.resultInfo)
    TextView resultInfo;
    @BindView(R.id.distance)
    LinearLayout distance;
    @BindView(R.id.distanceTv)
    TextView distanceTv;
    @BindView(R.id.areaQuery)
    LinearLayout areaQuery;
    @BindView(R.id.around)
    LinearLayout around;
    @BindView(R.id.vipLayout)
    LinearLayout vipLayout;
    @BindView(R.id.hotTip)
    ConstraintLayout hotTip;
    @BindView(R.id.tips02)
    TextView hotShow;

    private Unbinder unbinder;
    private BaiduMap mBaiduMap;
    private final String[] titles = {"移动", "联通", "电信", "广电", "经纬度", "LAC/TAC"};
    /** The last result, first cell nearest the query's point of interest. */
    private final List<JzInfo> lastResult = new ArrayList<>();
    private String lastQuery = "";
    private double myLng = 0, myLat = 0;
    private String myAddress = "";
    /** Set by a location click: the next fix moves the map to the user. */
    private boolean centerOnFix = true;
    private boolean satelliteMap = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jz_query1, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);

        List<Fragment> forms = new ArrayList<>();
        forms.add(new FragmentPopMobile(cellQuery("中国移动")));
        forms.add(new FragmentPopUnicom(cellQuery("中国联通")));
        forms.add(new FragmentPopTelecom(cellQuery("中国电信")));
        forms.add(new FragmentPopGound(cellQuery("中国广电")));
        forms.add(new FragmentPopLatLng((type, lon, lat, unused) -> pointQuery(lon, lat)));
        forms.add(new FragmentPopLac(cellQuery("")));
        viewpager.setAdapter(new FragmentAdapter<>(getChildFragmentManager(), forms));
        viewpager.setOffscreenPageLimit(forms.size() - 1);
        indicator.setupWithViewPager(viewpager);
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = indicator.getTabAt(i);
            if (tab != null) {
                tab.setText(titles[i]);
            }
        }

        mapType.setText("普通地图");
        resultInfo.setVisibility(View.GONE);
        distanceTv.setText("--");
        boolean member = Sputils.get(SpConstant.isPro, false) || Sputils.get(SpConstant.isJzPro, false);
        vipLayout.setVisibility(member ? View.GONE : View.VISIBLE);
        if (!Sputils.get(SpConstant.isShowTip, false)) {
            hotShow.setText("输入基站参数后点击查询，结果显示在地图上；长按标题栏可快速返回");
            hotTip.setVisibility(View.VISIBLE);
            hotTip.setOnClickListener(v -> {
                hotTip.setVisibility(View.GONE);
                Sputils.put(SpConstant.isShowTip, true);
            });
        } else {
            hotTip.setVisibility(View.GONE);
        }
        return view;
    }

    @OnClick({R.id.satellite, R.id.clean, R.id.history, R.id.mLocation, R.id.resultInfo, R.id.distance,
            R.id.areaQuery, R.id.around, R.id.open_vip_bt, R.id.now_location})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.satellite) {
            satelliteMap = !satelliteMap;
            mapType.setText(satelliteMap ? "卫星地图" : "普通地图");
            mBaiduMap.setMapType(satelliteMap ? BaiduMap.MAP_TYPE_SATELLITE : BaiduMap.MAP_TYPE_NORMAL);
        } else if (id == R.id.clean) {
            mBaiduMap.clear();
            lastResult.clear();
            lastQuery = "";
            resultInfo.setVisibility(View.GONE);
            distanceTv.setText("--");
        } else if (id == R.id.history) {
            LocService2 loc = locService();
            if (loc != null) {
                loc.stop();//查看历史时暂停定位，返回时 CONTINUELOCATION 继续
            }
            startActivity(new Intent(getActivity(), JzHistoryActivity.class));
        } else if (id == R.id.mLocation || id == R.id.now_location) {
            locate();
        } else if (id == R.id.resultInfo) {
            showResultDetail();
        } else if (id == R.id.distance) {
            if (myLat == 0 && myLng == 0) {
                Xtoastutils.info("正在定位，请稍后");
            }
            updateDistance();
        } else if (id == R.id.areaQuery) {
            LatLng center = mBaiduMap.getMapStatus().target;
            if (center == null) {
                center = new LatLng(myLat, myLng);
            }
            if (center.latitude == 0 && center.longitude == 0) {
                Xtoastutils.info("正在定位，请稍后");
                return;
            }
            showAroundPop(new JzQBean("", "", String.valueOf(AREA_RANGE), "地图中心", center.longitude, center.latitude));
        } else if (id == R.id.around) {
            if (myLat == 0 && myLng == 0) {
                Xtoastutils.info("正在定位，请稍后");
                return;
            }
            showAroundPop(new JzQBean("", "", String.valueOf(AROUND_RANGE), myAddress, myLng, myLat));
        } else if (id == R.id.open_vip_bt) {
            SpConstant.jumpIntent(getActivity(), SpConstant.JUMP_VIP);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            case JZDATA:
                try {
                    JSONObject data = new JSONObject(event.getContent());
                    myLng = data.optDouble("jd", 0);
                    myLat = data.optDouble("wd", 0);
                    myAddress = data.optString("address", "");
                } catch (JSONException e) {
                    return;
                }
                mBaiduMap.setMyLocationData(new MyLocationData.Builder().latitude(myLat).longitude(myLng).build());
                if (centerOnFix) {
                    centerOnFix = false;
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(myLat, myLng)));
                }
                updateDistance();
                break;
            case ADVANCEQUERY:
                //高级查询：显示/收起查询条件
                int visibility = viewpager.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                viewpager.setVisibility(visibility);
                indicator.setVisibility(visibility);
                break;
            case REFRESHMAP:
            case CONTINUELOCATION:
                LocService2 loc = locService();
                if (loc != null) {
                    loc.start();
                    loc.requestLocation();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Queries the cells collected around bean's point within its range (metres, 1000 when not a
     * number), of its operator and format when given, shows them on the map and lists them.
     */
    public void showAroundPop(JzQBean bean) {
        if (bean == null || !isAdded() || mBaiduMap == null) {
            return;
        }
        int range = AROUND_RANGE;
        try {
            range = (int) Double.parseDouble(bean.getRange());
        } catch (Exception e) {
            // no range given: the default stands
        }
        double lng = bean.getLng(), lat = bean.getLat();
        double dLat = range / 111320.0;
        double dLng = range / (111320.0 * Math.max(0.01, Math.cos(Math.toRadians(lat))));
        List<JzInfo> cells = new ArrayList<>();
        SQLiteDatabase db = new Dbqhelper(getContext(), "queue.db").getReadableDatabase();
        try {
            for (JzInfo info : JzInfoDaoImpl.getInstance().queryArea(db, lng - dLng, lng + dLng, lat - dLat, lat + dLat,
                    bean.getOperator(), bean.getFormat())) {
                if (distanceOf(lng, lat, info.getLon(), info.getLat()) <= range) {
                    cells.add(info);
                }
            }
        } finally {
            db.close();
        }
        Collections.sort(cells, (a, b) -> Double.compare(distanceOf(lng, lat, a.getLon(), a.getLat()), distanceOf(lng, lat, b.getLon(), b.getLat())));
        String label = String.format(Locale.CHINA, "周边%d米(%.6f,%.6f)%s", range, lng, lat,
                TextUtils.isEmpty(bean.getAddress()) ? "" : " " + bean.getAddress());
        showResult(label, cells, HISTORY_JD, new LatLng(lat, lng));
        new AlertDialog.Builder(requireContext())
                .setTitle("周边基站(" + cells.size() + ")")
                .setMessage(cells.isEmpty() ? "该范围内没有已采集的基站" : describe(cells))
                .setPositiveButton("确定", null)
                .show();
    }

    /** The callback of a cell form of operator ("" matches any operator). */
    public OnDataPostCallBack cellQuery(String operator) {
        return (type, value1, value2, value3) -> {
            String label;
            String cid = null, bid = null;
            if ("2".equals(type)) {
                label = operator + " SID:" + value1 + " NID:" + value2 + " BID:" + value3;
                cid = value2;
                bid = value3;
            } else if ("4".equals(type)) {
                label = "LAC/TAC:" + value1;
            } else {
                label = operator + " LAC:" + value1 + " CI:" + value2;
                cid = value2;
            }
            List<JzInfo> cells;
            SQLiteDatabase db = new Dbqhelper(getContext(), "queue.db").getReadableDatabase();
            try {
                cells = JzInfoDaoImpl.getInstance().queryCells(db, operator, value1.trim(),
                        cid == null ? null : cid.trim(), bid == null ? null : bid.trim());
            } finally {
                db.close();
            }
            showResult(label, cells, HISTORY_JZ, null);
        };
    }

    /** The longitude/latitude form: the cells around that point. */
    public void pointQuery(String lon, String lat) {
        double lng, la;
        try {
            lng = Double.parseDouble(lon.trim());
            la = Double.parseDouble(lat.trim());
        } catch (NumberFormatException e) {
            Xtoastutils.error("请输入正确的经纬度");
            return;
        }
        if (Math.abs(lng) > 180 || Math.abs(la) > 90) {
            Xtoastutils.error("请输入正确的经纬度");
            return;
        }
        showAroundPop(new JzQBean("", "", String.valueOf(AROUND_RANGE), "", lng, la));
    }

    /** Draws cells (and the query point, when given), tells the count and keeps the query. */
    private void showResult(String label, List<JzInfo> cells, String historyKey, LatLng point) {
        lastResult.clear();
        lastResult.addAll(cells);
        lastQuery = label;
        mBaiduMap.clear();
        if (point != null) {
            mBaiduMap.addOverlay(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromView(marker("查询点", Color.RED))));
        }
        for (JzInfo info : cells) {
            mBaiduMap.addOverlay(new MarkerOptions().position(new LatLng(info.getLat(), info.getLon()))
                    .icon(BitmapDescriptorFactory.fromView(marker(info.getCid(), Color.BLUE))));
        }
        LatLng target = point != null ? point : cells.isEmpty() ? null : new LatLng(cells.get(0).getLat(), cells.get(0).getLon());
        if (target != null) {
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(target));
        }
        resultInfo.setText(cells.isEmpty() ? label + "：未查询到基站" : label + "：共" + cells.size() + "个基站");
        resultInfo.setVisibility(View.VISIBLE);
        updateDistance();
        if (cells.isEmpty()) {
            Xtoastutils.info("未查询到基站信息");
        }
        JSONArray list = loadHistory(historyKey);
        com.alibaba.fastjson.JSONObject item = new com.alibaba.fastjson.JSONObject();
        item.put("query", label);
        item.put("count", cells.size());
        item.put("time", DateUtil.parseDate2(new Date()));
        list.add(0, item);
        while (list.size() > HISTORY_MAX) {
            list.remove(list.size() - 1);
        }
        Sputils.put(historyKey, list.toJSONString());
    }

    /** The query history kept under key (HISTORY_JZ or HISTORY_JD), newest first: {query, count, time}. */
    public static JSONArray loadHistory(String key) {
        try {
            JSONArray list = JSON.parseArray(Sputils.get(key, ""));
            return list == null ? new JSONArray() : list;
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    private void showResultDetail() {
        if (lastResult.isEmpty()) {
            Xtoastutils.info("暂无查询结果");
            return;
        }
        new AlertDialog.Builder(requireContext())
                .setTitle(lastQuery)
                .setMessage(describe(lastResult))
                .setPositiveButton("确定", null)
                .show();
    }

    private static String describe(List<JzInfo> cells) {
        StringBuilder text = new StringBuilder();
        for (JzInfo info : cells) {
            text.append(info.getOperator()).append(' ').append(info.getStandard())
                    .append(" LAC:").append(info.getLac()).append(" CI:").append(info.getCid());
            if (!TextUtils.isEmpty(info.getBid())) {
                text.append(" BID:").append(info.getBid());
            }
            text.append(String.format(Locale.CHINA, "\n经度:%.6f 纬度:%.6f 采集%s次", info.getLon(), info.getLat(), info.getStrength()));
            if (!TextUtils.isEmpty(info.getAddress())) {
                text.append("\n地址:").append(info.getAddress());
            }
            text.append("\n\n");
        }
        return text.toString().trim();
    }

    /** The distance from the user to the first cell of the result. */
    private void updateDistance() {
        if (distanceTv == null) {
            return;
        }
        if (lastResult.isEmpty() || (myLat == 0 && myLng == 0)) {
            distanceTv.setText("--");
            return;
        }
        double metres = distanceOf(myLng, myLat, lastResult.get(0).getLon(), lastResult.get(0).getLat());
        distanceTv.setText(metres < 1000 ? String.format(Locale.CHINA, "%.0f米", metres)
                : String.format(Locale.CHINA, "%.2f公里", metres / 1000));
    }

    /** Great-circle distance in metres. */
    private static double distanceOf(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private TextView marker(String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setPadding(8, 4, 8, 4);
        return view;
    }

    /** Asks for a fix (the map moves to it); with the location switch off, offers its settings. */
    private void locate() {
        LocationManager lm = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        if (lm != null && !lm.isProviderEnabled(LocationManager.GPS_PROVIDER) && !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            new AlertDialog.Builder(requireContext())
                    .setMessage("定位服务未开启，请开启后再定位")
                    .setPositiveButton("去开启", (dialog, which) -> requireActivity().startActivityForResult(
                            new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), GPSCODE))
                    .setNegativeButton("取消", null)
                    .show();
            return;
        }
        centerOnFix = true;
        if (myLat != 0 || myLng != 0) {
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(myLat, myLng)));
        }
        LocService2 loc = locService();
        if (loc != null) {
            loc.requestLocation();
        }
    }

    private LocService2 locService() {
        return getActivity() instanceof JzQueryActivity1 ? ((JzQueryActivity1) getActivity()).locService2 : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        mMapView.onDestroy();
        unbinder.unbind();
        super.onDestroyView();
    }
}
