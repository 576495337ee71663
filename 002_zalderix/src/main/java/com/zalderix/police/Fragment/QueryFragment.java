/*
 * Shows a paged list of records for one bill, fetched from a server and filtered by keyword, date
 * range, amount range, frequency range and flow direction, in either time or count ordering. Setup
 * reads the bill id, view flag and date bounds from the fragment arguments. postQuery then builds
 * a JSON body from the shared filter fields and the current page and posts it with OkHttp. The
 * response is not applied in the callback: it is posted as a LISTORDER EventBus event, and
 * onEventMainThread, on the main thread, replaces or appends rows in the array behind the active
 * adapter. The filter popup, ordering spinner, search box, pull-to-refresh and load-more all
 * change the shared filter and page fields before calling postQuery, and other EventBus events
 * fill the search box or open a detail activity with the current filters.
 */
package com.zalderix.police.Fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zalderix.police.Activity.HdzdCountActivity;
import com.zalderix.police.Adapter.TimeQueryRecyAdapter;
import com.zalderix.police.Adapter.TimesQueryRecyAdapter;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.police.View.poplayouts.PopupLayout;
import com.zalderix.police.okhttp.Constant;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QueryFragment extends Fragment {

    @BindView(R.id.selectorType)
    MaterialSpinner selectorType;
    private Unbinder unbinder;
    @BindView(R.id.selectorTv)
    TextView selectorTv;
    @BindView(R.id.rv)
    EmptyRecyclerView recyclerView;
    /**
     * Keyword sent to the server; when empty the key is left out of the request. It changes only
     * on the search button, the clear icon or a SEARCHNAMR event, never while typing.
     */
    private String inputKeyWords = "";
    /**
     * Sent as orderBy, and also decides in onEventMainThread which array and adapter a response
     * goes to; the time value matches spinner position 0 and the count value matches position 1.
     */
    private String orderByName = "时间";
    /**
     * 1-based page. Load-more increments it before the request and a failed request rolls it back;
     * page 1 means the response replaces the rows instead of appending.
     */
    private int currentPage = 1;
    private TimeQueryRecyAdapter adapter;
    private TimesQueryRecyAdapter timesAdapter;
    private LoadingDialog mLoadingDialog;
    private String billId;
    private int viewFlag;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.searchtxt)
    EditText searchtxt;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.empty)
    FrameLayout empty;
    /**
     * Rows for the time-ordered adapter (mData) and the count-ordered adapter (mDatas). The
     * adapters are built on these arrays, and clear/addAll followed by notifyDataSetChanged is how
     * new rows reach the list.
     */
    private JSONArray mData = new JSONArray();
    private JSONArray mDatas = new JSONArray();
    private PopupLayout popupLayout;
    private EditText moneyStartTv, moneyEndTv, freMinTv, freMaxTv;
    private TextView timeStartTv, timeEndTv;
    /**
     * Flow-direction names sent as trend; initData fills it with all three, and an empty selection
     * in the popup also means all three.
     */
    private ArrayList trendName = new ArrayList();
    /**
     * "0" marks an unset bound: postQuery sends null for a field equal to "0" and parses any other
     * text as a number.
     */
    private String minFreq = "0";
    private String maxFreq = "0";
    private String maxAmount = "0";
    private String minAmount = "0";
    /**
     * Date bounds from the fragment arguments; both pickers are limited to them and reset restores
     * them.
     */
    private String timeMinDate;
    private String timeMaxDate;
    /**
     * Selected date range sent with every request; initData overwrites these defaults from the
     * arguments before the first query.
     */
    private String minDate = "2021-01-01";
    private String maxDate = "2021-01-01";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_query_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, so the check covers a view
        // recreated while still registered; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run first because initListener's filter button shows popupLayout, which
        // initPopupLayout creates inside initData.
        initData();
        initListener();
    }

    private void postQuery(boolean show) {
        if (show) {
            mLoadingDialog.show();
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        JSONObject jsonObject = new JSONObject();
        // billId must be a decimal integer string, otherwise parseInt throws here and no request
        // is sent.
        jsonObject.put("billId", Integer.parseInt(billId));
        jsonObject.put("page", currentPage);
        if (!TextUtils.isEmpty(inputKeyWords)) {
            jsonObject.put("keyword", inputKeyWords);
        }
        jsonObject.put("orderBy", orderByName);
        // Sent as a string, so each page holds up to ten rows as far as the server honours it.
        jsonObject.put("pageSize", "10");
        jsonObject.put("viewFlag", viewFlag);
        jsonObject.put("minDate", minDate);
        jsonObject.put("maxDate", maxDate);
        // Example: minAmount "0" sends null, "150" sends 150.0, and text that is not a number
        // makes parseDouble throw before the request.
        jsonObject.put("minAmount", minAmount.equals("0") ? null : Double.parseDouble(minAmount));
        jsonObject.put("maxAmount", maxAmount.equals("0") ? null : Double.parseDouble(maxAmount));
        jsonObject.put("trend", trendName);
        // Same rule for frequency: "0" sends null, "5" sends 5, and the popup's blank-max default
        // "10000000" sends 10000000.
        jsonObject.put("minFreq", minFreq.equals("0") ? null : Integer.parseInt(minFreq));
        jsonObject.put("maxFreq", maxFreq.equals("0") ? null : Integer.parseInt(maxFreq));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        Request request = new Request.Builder().url(Constant.listOrder).post(body).build();
        // enqueue runs these callbacks on an OkHttp background thread, so every view change is
        // moved to the UI thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    LogUtils.eTag("基站查询结果", e.getMessage());
                    // If the fragment is detached getActivity returns null; the resulting
                    // exception is caught below and the UI reset is skipped.
                    getActivity().runOnUiThread(() -> {
                        // Undoes the load-more increment so the next load-more asks for the same
                        // page again, e.g. a failed page 3 returns the counter to 2; page 1 is
                        // never lowered.
                        if (currentPage > 1) {
                            currentPage -= 1;
                        }
                        // Dismissal is delayed 500 ms, matching the 500 ms finish delay given to
                        // the refresh layout.
                        new Handler().postDelayed(() -> {
                            if (mLoadingDialog.isShowing()) {
                                mLoadingDialog.dismiss();
                            }
                        }, 500);
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadmore(500);
                            refreshLayout.finishRefresh(500);
                        }
                        setEmpty();
                    });
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Reading and parsing happen on the background thread. Any failure is routed
                    // to onFailure so the page rollback and UI reset run exactly as for a network
                    // error, and success is handed to the main thread as a LISTORDER event.
                    JSONObject jsonObject1 = JSON.parseObject(response.body().string());
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.LISTORDER, jsonObject1));
                } catch (Exception e) {
                    onFailure(call, new IOException(e));
                }

            }
        });
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private void initPopupLayout() {
        View popupView = View.inflate(getActivity(), R.layout.layout_hdzd_filter_bottom, null);
        popupView.findViewById(R.id.hidpop).setOnClickListener(view -> popupLayout.dismiss());
        moneyStartTv = popupView.findViewById(R.id.money_start_tv);
        moneyEndTv = popupView.findViewById(R.id.money_end_tv);
        freMinTv = popupView.findViewById(R.id.frequency_min_tv);
        freMaxTv = popupView.findViewById(R.id.frequency_max_tv);
        timeStartTv = popupView.findViewById(R.id.time_start_tv);
        TextView select_ok = popupView.findViewById(R.id.select_ok);
        timeEndTv = popupView.findViewById(R.id.time_end_tv);
        // Date labels start at the argument bounds, not at any range already chosen.
        timeStartTv.setText(timeMinDate);
        timeEndTv.setText(timeMaxDate);
        // The three help dialogs explain the rules the query uses: blank amount or frequency boxes
        // mean no limit, a single box is a lower or upper bound, and no direction box checked
        // means all directions.
        popupView.findViewById(R.id.money_explain).setOnClickListener(view -> new AlertDialogs(getContext()).showCerDialog1(true, "交易金额默认无填写，代表全部；只写最小金额框代表大于等于该金额的账单，只写最大金额代表小于等于该金额账单；" +
                "全部填写代表介于两值之间的金额"));
        popupView.findViewById(R.id.moneys_explain).setOnClickListener(view -> new AlertDialogs(getContext()).showCerDialog1(true, "资金流向包括收入、支出、其他三个选项，默认无选择时代表全选；" +
                "可点击选择其中一项进行显示，再次点击取消。支持多选"));
        popupView.findViewById(R.id.frequency_explain).setOnClickListener(view -> new AlertDialogs(getContext()).showCerDialog1(true, "交易频次默认无填写，代表全部；只写最小频次框代表大于等于该频次的账单，只写最大频次代表小于等于该频次账单；" +
                "全部填写代表介于两值之间的频次"));
        CheckBox moneyIn = popupView.findViewById(R.id.money_in);
        CheckBox moneyOut = popupView.findViewById(R.id.money_out);
        CheckBox moneyOther = popupView.findViewById(R.id.money_other);
        // Reset restores the widgets and shared fields but sends no query. OK re-reads every text
        // box, so reset's amount and frequency values only reach the server if a refresh,
        // load-more, spinner or search query runs before OK is pressed.
        popupView.findViewById(R.id.select_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeStartTv.setText(timeMinDate);
                timeEndTv.setText(timeMaxDate);
                moneyStartTv.setText("");
                moneyEndTv.setText("");
                freMinTv.setText("");
                freMaxTv.setText("");
                moneyIn.setChecked(false);
                moneyOut.setChecked(false);
                moneyOther.setChecked(false);
                minDate = timeMinDate;
                maxDate = timeMaxDate;
                trendName = new ArrayList();
                trendName.add("收入");
                trendName.add("支出");
                trendName.add("其他");
                maxAmount = "10000000";
                minAmount = "0";
                minFreq = "0";
                maxFreq = "10000000";
            }
        });
        // Dates are not read here because the pickers already write minDate and maxDate; OK only
        // rebuilds the direction list and the numeric bounds, restarts at page 1, queries and
        // closes the popup.
        select_ok.setOnClickListener(v -> {
            trendName = new ArrayList();
            currentPage = 1;
            if (moneyIn.isChecked()) {
                trendName.add("收入");
            }
            if (moneyOut.isChecked()) {
                trendName.add("支出");
            }
            if (moneyOther.isChecked()) {
                trendName.add("其他");
            }
            if (!moneyIn.isChecked() && !moneyOut.isChecked() && !moneyOther.isChecked()) {
                trendName.add("收入");
                trendName.add("支出");
                trendName.add("其他");
            }
            // Example: min blank and max "500" give minAmount "0" (sent as null) and maxAmount
            // "500" (sent as 500.0); both blank give null and 10000000.0.
            minAmount = TextUtils.isEmpty(moneyStartTv.getText().toString()) ? "0" : moneyStartTv.getText().toString();
            maxAmount = TextUtils.isEmpty(moneyEndTv.getText().toString()) ? "10000000" : moneyEndTv.getText().toString();
            minFreq = TextUtils.isEmpty(freMinTv.getText().toString()) ? "0" : freMinTv.getText().toString();
            maxFreq = TextUtils.isEmpty(freMaxTv.getText().toString()) ? "10000000" : freMaxTv.getText().toString();
            postQuery(true);
            popupLayout.dismiss();
        });
        popupView.findViewById(R.id.time_start).setOnClickListener(view -> {
            // The three timestamps default to now. All assignments come after all three parses, so
            // one unparsable date leaves the minimum, maximum and initial position all at the
            // current time.
            long build = System.currentTimeMillis();
            long min = System.currentTimeMillis();
            long max = System.currentTimeMillis();
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = sdf.parse(timeMinDate);
                Date date1 = sdf.parse(timeMaxDate);
                Date date2 = sdf.parse(minDate);
                min = date.getTime();
                max = date1.getTime();
                build = date2.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Picking only updates the label and minDate; nothing is queried until OK.
            TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder()
                    .setCallBack((timePickerView, millseconds) -> {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String date = sdf.format(millseconds);
                        timeStartTv.setText(date);
                        minDate = date;
                    })
                    .setCancelStringId("取消")
                    .setSureStringId("确定")
                    .setYearText("年")
                    .setMonthText("月")
                    .setDayText("日")
                    .setTitleStringId("请选择开始时间")
                    .setCyclic(false)
                    .setMinMillseconds(min)
                    .setMaxMillseconds(max)
                    .setCurrentMillseconds(build)
                    .setThemeColor(getResources().getColor(R.color.get_code_blue))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.get_code_blue))
                    .setType(Type.YEAR_MONTH_DAY)
                    .setWheelItemTextSize(12)
                    .build();
            mDialogYearMonthDay.show(getFragmentManager(), "YEAR_MONTH_DAY");
        });
        // Mirrors the start picker, but opens at the current maxDate and writes maxDate.
        popupView.findViewById(R.id.time_end).setOnClickListener(view -> {
            long build = System.currentTimeMillis();
            long min = System.currentTimeMillis();
            long max = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = sdf.parse(timeMinDate);
                Date date1 = sdf.parse(timeMaxDate);
                Date date2 = sdf.parse(maxDate);
                min = date.getTime();
                max = date1.getTime();
                build = date2.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder()
                    .setCallBack((timePickerView, millseconds) -> {
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                        String date = sdf1.format(millseconds);
                        timeEndTv.setText(date);
                        maxDate = date;
                    })
                    .setCancelStringId("取消")
                    .setSureStringId("确定")
                    .setYearText("年")
                    .setMonthText("月")
                    .setDayText("日")
                    .setTitleStringId("请选择结束时间")
                    .setCyclic(false)
                    .setMinMillseconds(min)
                    .setMaxMillseconds(max)
                    .setCurrentMillseconds(build)
                    .setThemeColor(getResources().getColor(R.color.get_code_blue))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.get_code_blue))
                    .setType(Type.YEAR_MONTH_DAY)
                    .setWheelItemTextSize(12)
                    .build();
            mDialogYearMonthDay.show(getFragmentManager(), "YEAR_MONTH_DAY");
        });
        // Created last, after every listener on the view is attached.
        popupLayout = PopupLayout.init(getActivity(), popupView);
        popupLayout.setHeight(416, true);
    }

    private void initData() {
        // The default query covers all three flow directions.
        trendName.add("收入");
        trendName.add("支出");
        trendName.add("其他");
        setEmpty();
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(300);
        animator.setRemoveDuration(1000);
        // 设置动画
        recyclerView.setItemAnimator(animator);
        // The loading dialog must exist before setListData, because postQuery(true) shows it at
        // once.
        mLoadingDialog = WidgetUtils.getLoadingDialog(getContext())
                .setLoadingIcon(getResources().getDrawable(R.mipmap.ic_launcher))
                .setIconScale(0.4F)
                .setLoadingSpeed(8);
        mLoadingDialog.updateMessage("数据加载中，请稍候...");
        // Arguments are required: the billId, viewFlag, minDate and maxDate keys feed the first
        // query a few lines below.
        Bundle bundle = getArguments();
        billId = bundle.getString("billId");
        viewFlag = bundle.getInt("viewFlag");
        timeMinDate = bundle.getString("minDate");
        timeMaxDate = bundle.getString("maxDate");
        maxDate = timeMaxDate;
        minDate = timeMinDate;
        // The first query goes out before the adapters exist. This works because the response
        // arrives as a MAIN-mode event queued on the main thread, which runs only after initData
        // has returned.
        setListData();
        adapter = new TimeQueryRecyAdapter(mData, getActivity());
        timesAdapter = new TimesQueryRecyAdapter(mDatas, getActivity());
        recyclerView.setAdapter(adapter);
        selectorType.setSelected(false);
        // Switching ordering sets page 1 and the matching adapter before querying, so the response
        // fills the array shown; the old rows of that array stay visible until it arrives.
        selectorType.setOnItemSelectedListener((view, position, id, item) -> {
            if (position == 0) {
                currentPage = 1;
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                orderByName = "时间";
            } else if (position == 1) {
                currentPage = 1;
                orderByName = "次数";
                recyclerView.setAdapter(timesAdapter);
                timesAdapter.notifyDataSetChanged();
            }
            postQuery(true);
            view.setTextColor(getActivity().getColor(R.color.text_color_blue1));
        });
        initPopupLayout();
    }

    private void setListData() {
        postQuery(true);
    }

    /**
     * Gives the list its empty-state frame and sets that frame's message; also called after a
     * failed request.
     */
    private void setEmpty() {
        recyclerView.setEmptyView(empty);
        noData.setText("暂无数据");
    }

    private void initListener() {
        // Asks for the next page; onEventMainThread appends it, and onFailure undoes the
        // increment.
        refreshLayout.setOnLoadmoreListener(refreshLayout1 -> {
            currentPage += 1;
            postQuery(true);
        });
        selectorTv.setOnClickListener(view -> popupLayout.show(PopupLayout.POSITION_BOTTOM));
        // Pull-to-refresh reloads from page 1, which replaces the rows.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            currentPage = 1;
            postQuery(true);
        });
        searchtxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only toggles the clear icon; typing does not start a query.
                if (s.toString().length() == 0) {
                    clearImage.setVisibility(View.GONE);
                } else {
                    clearImage.setVisibility(View.VISIBLE);
                }
            }
        });
        // The text is read back after clearing, so the keyword becomes empty and is left out of
        // the next request.
        clearImage.setOnClickListener(view -> {
            searchtxt.setText("");
            inputKeyWords = searchtxt.getText().toString();
            currentPage = 1;
            postQuery(true);
        });
        search.setOnClickListener(view -> {
            currentPage = 1;
            inputKeyWords = searchtxt.getText().toString();
            postQuery(true);
        });
    }

    /**
     * Bound by ButterKnife like the fields above and used by initListener.
     */
    @BindView(R.id.clearImage)
    ImageView clearImage;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view bindings and stops event delivery, matching the bind and register in
        // onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
        // This runs for every event type, not only LISTORDER, so any event also dismisses the
        // loading dialog and ends the refresh and load-more animations.
        new Handler().postDelayed(() -> {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }, 500);
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore(500);
            refreshLayout.finishRefresh(500);
        }
        switch (event.getType()) {
            case LISTORDER:
                JSONObject obj = (JSONObject) event.getObject();
                // The response must carry code, msg and data; only code 200 fills the list, and
                // any other code is shown as a toast with msg.
                Integer code = obj.getInteger("code");
                String msg = obj.getString("msg");
                if (code == 200) {
                    String data = obj.getString("data");
                    // Empty data on page 1 clears the active list; on a later page nothing changes
                    // and currentPage keeps its incremented value, e.g. an empty page 4 leaves the
                    // rows and the counter at 4, so the next load-more asks for page 5.
                    if (TextUtils.isEmpty(data) || data.equals("[]")) {
                        if (currentPage == 1) {
                            if (orderByName.equals("时间")) {
                                mData.clear();
                                adapter.notifyDataSetChanged();
                            } else {
                                mDatas.clear();
                                timesAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // Example: page 1 with 10 rows replaces the list with those 10; page 2
                        // with 10 more appends them for 20.
                        JSONArray jsonArray = JSON.parseArray(data);
                        if (orderByName.equals("时间")) {
                            if (currentPage == 1) {
                                mData.clear();
                                mData.addAll(jsonArray);
                            } else {
                                mData.addAll(jsonArray);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            if (currentPage == 1) {
                                mDatas.clear();
                                mDatas.addAll(jsonArray);
                            } else {
                                mDatas.addAll(jsonArray);
                            }
                            timesAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    Xtoastutils.info("" + msg);
                }
                break;
            // Event content is a JSON string holding the two account fields. The current filters
            // go to the detail screen as they are stored, including the "0" and "10000000"
            // defaults, not in the null form sent to the server.
            case HDZDANALYSISOPEN:
                JSONObject info = JSON.parseObject(event.getContent());
                Bundle bundle = new Bundle();
                bundle.putString("df_account", info.getString("df_account"));
                bundle.putString("bf_account", info.getString("bf_account"));
                bundle.putString("minAmount", minAmount);
                bundle.putString("maxAmount", maxAmount);
                bundle.putString("minDate", minDate);
                bundle.putString("maxDate", maxDate);
                bundle.putStringArrayList("trendName", trendName);
                Intent intent = new Intent(getActivity(), HdzdCountActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // Runs the given keyword as a fresh search: it fills the box, puts the cursor at the
            // end and queries from page 1.
            case SEARCHNAMR:
                String contents = event.getContent();
                searchtxt.setText(contents);
                inputKeyWords = contents;
                searchtxt.setSelection(inputKeyWords.length());
                currentPage = 1;
                postQuery(true);
                break;
        }
    }
}
