package com.zalderix.police.mine.boxhelper;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.widget.BaseDialog;
import com.zalderix.walkietalkie.base.widget.WaitDialog;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BoxUseHistoryPage extends Activity implements OnRefreshListener {
    private ImageView backimg;
    private SmartRefreshLayout refreshLayout;
    private EditText searchkeyedit;
    private RecyclerView searchRecyclerView;
    private TitleBar titleBar;
    private List<BoxHistoryBean> boxHistoryBeanList;
    private BoxUseHistoryItmeAdapter questionfeedbackcommonItmeAdapter;
    public BaseDialog waitDialog;
    String devicenum = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.box_history_page);
        StatusBarUtils.translucent(this);
        StatusBarUtils.setStatusBarLightMode(this);
        initview();
        setAdapter();
    }

    private void initview() {
        devicenum = getIntent().getStringExtra("deviceid");
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        searchRecyclerView = (RecyclerView) findViewById(R.id.searchrecyclerview);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        // 设置动画
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(300);
        animator.setRemoveDuration(1000);
        searchRecyclerView.setLayoutManager(llm);
        searchRecyclerView.setItemAnimator(animator);
        titleBar = (TitleBar) findViewById(R.id.title);
        titleBar.setTitle("安装历史");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        waitDialog = new WaitDialog.Builder(this)
                .setMessage(getString(R.string.common_loading))
                .create();
    }

    private void setAdapter() {
        if (boxHistoryBeanList == null) {
            boxHistoryBeanList = new ArrayList<>();
        }
        questionfeedbackcommonItmeAdapter = new BoxUseHistoryItmeAdapter(BoxUseHistoryPage.this, boxHistoryBeanList);
        searchRecyclerView.setAdapter(questionfeedbackcommonItmeAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // autoRefresh calls onRefresh, which loads the list.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getboxhistorylist();
    }

    private void getboxhistorylist() {
        OkHttpClient client = new OkHttpClient();
        LogUtils.e("getboxhisorylist", "https://service.example:19501/box/listTask?&page=1&rows=100&userPhone=" + GlobalFun.INSTANCE.getPhone() + "&devNo=" + devicenum);
        Request request = new Request.Builder()
                .addHeader("token", Sputils.get("singletoken", "").toString())
                .url("https://service.example:19501/box/listTask?&page=1&rows=100&userPhone=" + GlobalFun.INSTANCE.getPhone() + "&devNo=" + devicenum)
                .get()
                .build();
        Call call = client.newCall(
                request
        );
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> refreshLayout.finishRefresh());
                GlobalFun.INSTANCE.Toast("暂无设备，请绑定设备");
            }

            @Override
            public void onResponse(Call call, Response response) {
                runOnUiThread(() -> refreshLayout.finishRefresh());
                try {
                    String string = response.body().string();
                    JSONObject jsonObject = JSON.parseObject(string);
                    String s = jsonObject.toString();
                    LogUtils.e("任务记录", s);
                    if (!TextUtils.isEmpty(s)) {
                        runOnUiThread(() -> {
                            JSONObject jsonObject1 = JSON.parseObject(s);
                            Integer code = jsonObject1.getInteger("code");
                            String msg = jsonObject1.getString("msg");
                            if (code != null && code == 200) {
                                String data = jsonObject1.getString("data");
                                LogUtils.iTag("任务记录", data);
                                if (data == null || data.equals("[]") || data.equals("")) {
                                    GlobalFun.INSTANCE.Toast("暂无安装记录");
                                } else {
                                    boxHistoryBeanList = JSON.parseArray(data, BoxHistoryBean.class);
                                }
                                setAdapter();
                            } else {
                                GlobalFun.INSTANCE.Toast("" + msg);
                            }
                        });
                    }
                    LogUtils.iTag("任务记录", s);
                } catch (Exception e) {
                    LogUtils.e("任务记录", e);
                    GlobalFun.INSTANCE.Toast("加载失败");
                }

            }
        });
    }
}
