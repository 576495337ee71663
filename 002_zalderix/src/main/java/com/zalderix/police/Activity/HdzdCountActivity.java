package com.zalderix.police.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.police.okhttp.Constant;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The trades between two accounts of a bill ("bf_account" the bill's own, "df_account" the
 * counterpart) within the filters the bill list hands over ("minAmount", "maxAmount", "minDate",
 * "maxDate", "trendName"), from Constant.countOrder.
 */
public class HdzdCountActivity extends AppCompatActivity {
    private final JSONArray mList = new JSONArray();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hdzd_count);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        TitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setTitle("往来明细");
        titleBar.setLeftClickListener(v -> finish());
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        String bf = extras.getString("bf_account");
        String df = extras.getString("df_account");
        ((TextView) findViewById(R.id.hdzd_title_name)).setText(bf + " ⇄ " + df);
        EmptyRecyclerView recyclerView = findViewById(R.id.hdzd_count_recyclerciew);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                JSONObject item = mList.getJSONObject(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1))
                        .setText(item.getString("trend") + " " + item.getString("amount"));
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(item.getString("tradeTime"));
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(findViewById(R.id.empty));
        ((TextView) findViewById(R.id.noData)).setText("暂无数据");
        postQuery(bf, df, extras);
    }

    private void postQuery(String bf, String df, Bundle extras) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("bfAccount", bf);
        jsonObject.put("dfAccount", df);
        jsonObject.put("minAmount", extras.getString("minAmount"));
        jsonObject.put("maxAmount", extras.getString("maxAmount"));
        jsonObject.put("minDate", extras.getString("minDate"));
        jsonObject.put("maxDate", extras.getString("maxDate"));
        ArrayList<String> trend = extras.getStringArrayList("trendName");
        jsonObject.put("trend", trend == null ? new ArrayList<String>() : trend);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        Request request = new Request.Builder().url(Constant.countOrder).post(body).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> Xtoastutils.info("请求失败，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                handler.post(() -> show(s));
            }
        });
    }

    /** An answer {code, msg, data[{tradeTime, trend, amount}]}. */
    private void show(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        JSONObject json = JSON.parseObject(s);
        if (json.getIntValue("code") != 200) {
            Xtoastutils.info("" + json.getString("msg"));
            return;
        }
        JSONArray data = json.getJSONArray("data");
        mList.clear();
        if (data != null) {
            mList.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.checkIsloginUser(this);
    }
}
