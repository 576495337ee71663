package com.zalderix.police.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zalderix.police.Activity.OpenPhoneDetectActivity;
import com.zalderix.police.Adapter.MobileInforRecyAdapter;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.police.okhttp.Constant;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.LoadingDialog;

import java.io.IOException;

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

/**
 * "无感查询": queries the state of a phone number (Constant.queryPhoneStatus, answer posted as
 * QUERYPHONESTATUS) and lists the user's queries with their results (Constant.detectHistory);
 * each row opens MobileInforDetailActivity. The remaining count and price come with the list.
 */
public class DetectFragment extends Fragment {
    EmptyRecyclerView recyclerView;
    ImageView nodatanonetimg;
    TextView noData;
    FrameLayout empty;
    TextView tvDetect;
    TextView tvHistory;
    SmartRefreshLayout historyLayout;
    TextView useTimes;
    TextView price;
    TextView openVipBt;
    LinearLayout vipLayout;
    TextView openVipTv;
    Button queryBtn;
    LinearLayout detectlayout;
    EditText phone;
    TextView info;
    TextView start;

    private Unbinder bind;
    private LoadingDialog mLoadingDialog;
    private final JSONArray mList = new JSONArray();
    private MobileInforRecyAdapter adapter;
    private final Handler handler = new Handler();
    private int currentPage = 1;
    private int remain;
    private int marketPrice;
    private String marketPhone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detect, container, false);
        bind = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLoadingDialog = WidgetUtils.getLoadingDialog(getContext())
                .setLoadingIcon(getResources().getDrawable(R.mipmap.ic_launcher))
                .setIconScale(0.4f)
                .setLoadingSpeed(8);
        mLoadingDialog.updateMessage("正在查询，请稍候...");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MobileInforRecyAdapter(mList, getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(empty);
        noData.setText("暂无查询记录");
        historyLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        historyLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        boolean isPro = Sputils.get(SpConstant.isPro, false);
        vipLayout.setVisibility(isPro ? View.GONE : View.VISIBLE);
        openVipTv.setText("开通会员，享更多查询次数");
        showDetect(true);
        initListener();
        loadHistory();
    }

    private void initListener() {
        tvDetect.setOnClickListener(v -> showDetect(true));
        tvHistory.setOnClickListener(v -> {
            showDetect(false);
            currentPage = 1;
            loadHistory();
        });
        historyLayout.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            loadHistory();
        });
        historyLayout.setOnLoadmoreListener(refreshLayout -> {
            currentPage += 1;
            loadHistory();
        });
        queryBtn.setOnClickListener(v -> {
            if (Utils.isFastClick())
                return;
            String number = phone.getText().toString().trim();
            if (number.length() != 11) {
                Xtoastutils.error("请输入正确的手机号码");
                return;
            }
            if (remain <= 0) {
                new AlertDialogs(getActivity()).showLimitDialog(getActivity(),
                        "您的查询次数不足，您可以去积分商城进行兑换查询次数，也可以开通云警会员查询", null);
                return;
            }
            queryPhone(number);
        });
        start.setOnClickListener(v -> startActivity(new Intent(getActivity(), OpenPhoneDetectActivity.class)
                .putExtra("marketPhone", marketPhone)
                .putExtra("remain", remain)
                .putExtra("marketPrice", marketPrice)));
        openVipBt.setOnClickListener(v -> SpConstant.jumpIntent(getActivity(), SpConstant.JUMP_VIP));
    }

    /** true: the query form, false: the list of queries. */
    private void showDetect(boolean detect) {
        detectlayout.setVisibility(detect ? View.VISIBLE : View.GONE);
        historyLayout.setVisibility(detect ? View.GONE : View.VISIBLE);
        tvDetect.setSelected(detect);
        tvHistory.setSelected(!detect);
    }

    private void queryPhone(String number) {
        mLoadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", Sputils.get("phone", ""));
        jsonObject.put("phone", number);
        post(Constant.queryPhoneStatus, jsonObject, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.eTag("无感探测", e.getMessage());
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.QUERYPHONESTATUS, (Object) null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.QUERYPHONESTATUS, response.body().string()));
            }
        });
    }

    private void loadHistory() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", Sputils.get("phone", ""));
        jsonObject.put("page", currentPage);
        jsonObject.put("pageSize", 10);
        post(Constant.detectHistory, jsonObject, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> showHistory(null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                handler.post(() -> showHistory(body));
            }
        });
    }

    private void post(String url, JSONObject jsonObject, Callback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).enqueue(callback);
    }

    /**
     * Fills the list from a detectHistory answer {code, msg, data[], remain, price[, marketPhone: the
     * service phone]}; page 1 replaces it.
     */
    private void showHistory(String content) {
        if (bind == null)
            return;
        historyLayout.finishRefresh(500);
        historyLayout.finishLoadmore(500);
        if (TextUtils.isEmpty(content)) {
            Xtoastutils.info("请求失败，请稍后重试");
            return;
        }
        JSONObject json;
        try {
            json = JSON.parseObject(content);
        } catch (JSONException e) {
            Xtoastutils.info("请求失败，请稍后重试");
            return;
        }
        if (json.getIntValue("code") != 200) {
            Xtoastutils.info("" + json.getString("msg"));
            return;
        }
        remain = json.getIntValue("remain");
        marketPrice = json.getIntValue("price");
        marketPhone = json.getString("marketPhone");
        useTimes.setText(String.valueOf(remain));
        price.setText(marketPrice + "积分/次");
        JSONArray data = json.getJSONArray("data");
        if (currentPage == 1) {
            mList.clear();
        }
        if (data != null) {
            mList.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel eventBusModel) {
        switch (eventBusModel.getType()) {
            case QUERYPHONESTATUS:
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                String content = eventBusModel.getContent();
                if (TextUtils.isEmpty(content)) {
                    Xtoastutils.info("请求失败，请稍后重试");
                    return;
                }
                JSONObject json = JSON.parseObject(content);
                if (json.getIntValue("code") == 200) {
                    info.setText("已提交查询，结果请在查询记录中查看");
                    showDetect(false);
                    currentPage = 1;
                    loadHistory();
                } else {
                    Xtoastutils.info("" + json.getString("msg"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        bind.unbind();
        bind = null;
    }
}
