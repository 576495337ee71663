/*
 * Shows a feedback home screen with a banner, a list of hot questions and the user's own feedback
 * history, plus entry points to more questions, a new submission and a search. onCreate wires the
 * views once through initview, which also loads the banner from a cached JSON string in
 * preferences, or requests banner data when that cache is empty. Each onResume calls gethistory.
 * It posts the level, app type and stored openid as JSON, then parses the hotList and userList
 * arrays from the response's data object on an OkHttp worker thread. It stores them in the two
 * list fields and hands off to setAdapter on the UI thread. A request failure or an unreadable
 * response shows a toast and closes the screen.
 */
package com.zalderix.police.mine.questionfeedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.zalderix.police.App;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.Moudle.BannerGbean;
import com.zalderix.police.R;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.View.FistViewUtils;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.youth.banner.Banner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class QuestionfeedbackHome extends Activity {

    private RecyclerView commonRecyclerView;
    private RecyclerView historyRecyclerView;
    private Banner bl_horizontal_little;

    /**
     * Hot questions parsed from the response's hotList; it is null before the first successful
     * load and is replaced only when parsing yields a non-null list.
     */
    private List<QFBCBean> qfbcBeanList;
    /**
     * History entries parsed from userList, already filtered by state when App.isPAY is set.
     */
    private List<QFBHBean> qfbhBeanList;

    private QuestionfeedbackcommonItmeAdapter questionfeedbackcommonItmeAdapter;
    private QuestionfeedbackhistorylistItmeAdapter questionfeedbackhistorylistItmeAdapter;
    /**
     * The list reference the current hot-question adapter was built from. setAdapter compares it
     * by identity with qfbcBeanList, so only a list object newly assigned by gethistory causes a
     * rebuild.
     */
    private List<QFBCBean> boundQfbcBeanList;

    private TitleBar titleBar;
    private LinearLayout morequestion;
    private TextView historytitle;
    private Button applyquestion;
    private LinearLayout searchhead;

    private FistViewUtils fistViewUtils;
    private List<BannerGbean> bannerGbeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionfeedbackhome);
        StatusBarUtils.translucent(this);
        StatusBarUtils.setStatusBarLightMode(this);
        initview();
    }


    /**
     * Must run on the UI thread because it touches views; gethistory's response callback posts it
     * there after updating both list fields. Unlike the hot-question adapter, the history adapter
     * is rebuilt on every call.
     */
    private void setAdapter() {

        // The hot-question adapter is built on the first call and whenever a new list has
        // arrived; otherwise the existing one is kept.
        if (questionfeedbackcommonItmeAdapter == null || qfbcBeanList != boundQfbcBeanList) {
            boundQfbcBeanList = qfbcBeanList;
            questionfeedbackcommonItmeAdapter = new QuestionfeedbackcommonItmeAdapter(this, qfbcBeanList);
            questionfeedbackcommonItmeAdapter.setOnItemClickListener(new QuestionfeedbackcommonItmeAdapter.OnItemClickListener() {
                @Override
                public void onitemclick(View view, int position) {
                    LogUtils.d("itemclick", "");
                    Intent intent = new Intent(QuestionfeedbackHome.this, Questionfeedbackcommon.class);
                    // The clicked bean is passed to the detail screen as a JSON string extra named
                    // "bean", looked up by position in the same list the adapter was built from.
                    intent.putExtra("bean", JSON.toJSONString(qfbcBeanList.get(position)));
                    startActivity(intent);
                }
            });
            commonRecyclerView.setAdapter(questionfeedbackcommonItmeAdapter);
        }
        // The history header is hidden when the list is null or empty, for example when userList
        // came back as an empty array or every entry was filtered out.
        if (qfbhBeanList != null && qfbhBeanList.size() > 0) {
            historytitle.setVisibility(View.VISIBLE);
        } else {
            historytitle.setVisibility(View.GONE);
        }
        questionfeedbackhistorylistItmeAdapter = new QuestionfeedbackhistorylistItmeAdapter(this, qfbhBeanList);
        questionfeedbackhistorylistItmeAdapter.setOnItemClickListener(new QuestionfeedbackhistorylistItmeAdapter.OnItemClickListener() {
            @Override
            public void onitemclick(View view, int position) {
                LogUtils.d("itemclick", "");
                Intent intent = new Intent(QuestionfeedbackHome.this, Questionfeedbackhistory.class);
                intent.putExtra("bean", JSON.toJSONString(qfbhBeanList.get(position)));
                startActivity(intent);
            }
        });
        historyRecyclerView.setAdapter(questionfeedbackhistorylistItmeAdapter);

    }

    private void initview() {
        bl_horizontal_little = (Banner) findViewById(R.id.bl_horizontal_little);
        historytitle = (TextView) findViewById(R.id.historytitle);
        morequestion = (LinearLayout) findViewById(R.id.morequestion);

        morequestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(QuestionfeedbackHome.this, Questionfeedbackmorepage.class));
            }
        });

        applyquestion = (Button) findViewById(R.id.applyquestion);
        applyquestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the app-wide network flag before opening the submission form; when it is
                // false only a toast is shown and nothing opens.
                if (!GlobalViewModel.INSTANCE.getNetWortListen().getValue()) {
                    GlobalFun.INSTANCE.Toast("请检查网络是否正常！");
                    return;
                }
                startActivity(new Intent(QuestionfeedbackHome.this, Questionfeedback.class));
            }
        });

        searchhead = (LinearLayout) findViewById(R.id.searchhead);
        searchhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(QuestionfeedbackHome.this, QuestionfeedbackSearch.class));
            }
        });

        commonRecyclerView = (RecyclerView) findViewById(R.id.commonrecyclerview);
        historyRecyclerView = (RecyclerView) findViewById(R.id.historyrecyclerview);

        // Each RecyclerView gets its own layout manager, because a LinearLayoutManager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Additions animate over 300 ms and removals over 1000 ms; the history list below uses the
        // same timings.
        animator.setAddDuration(300);
        animator.setRemoveDuration(1000);

        commonRecyclerView.setLayoutManager(llm);
        commonRecyclerView.setItemAnimator(animator);

        LinearLayoutManager llm2 = new LinearLayoutManager(this);
        DefaultItemAnimator animator2 = new DefaultItemAnimator();
        animator2.setAddDuration(300);
        animator2.setRemoveDuration(1000);
        historyRecyclerView.setLayoutManager(llm2);
        historyRecyclerView.setItemAnimator(animator2);

        titleBar = findViewById(R.id.title);
        titleBar.setTitle("用户反馈");

        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Runs last so that bl_horizontal_little has already been looked up for the banner helper.
        loadbanner();
    }

    /**
     * 加载Banner
     */
    private void loadbanner() {
        fistViewUtils = new FistViewUtils(this);
        try {
            // Banner data is cached in preferences as a JSON array string. When the cache is
            // empty, a request is started through Constant.getBannerInfo(); this method neither
            // waits for it nor displays its result.
            String jsonString = Sputils.get(SpConstant.bannerInfo, "");
            if (jsonString == null || TextUtils.isEmpty(jsonString)) {
                Constant.getBannerInfo();
            } else {
                bannerGbeans = JSONArray.parseArray(jsonString, BannerGbean.class);
                fistViewUtils.initQFBClbt(bl_horizontal_little, bannerGbeans, this);
            }
        } catch (Exception e) {
            LogUtils.eTag(EventBus.TAG, "analysisDataJSon--------" + e.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // History is fetched again on every resume, so returning from the submission or detail
        // screens refreshes both lists.
        gethistory(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void gethistory(Context context) {
        // Both checks must pass; a network type of 0 is treated the same as no connection, and no
        // request is made.
        if (!NetWorkUtils.isky(context) || NetWorkUtils.getapntype(context) == 0) {
            GlobalFun.INSTANCE.Toast("网络已断开，请检查！");
            LogUtils.e("网络已断开，请检查！");
            return;
        }
        OkHttpClient client = new OkHttpClient();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        Map<String, String> map = new HashMap<String, String>();
        map.put("level", "1");
        map.put("appType", "" + App.appDetailInfo.getDJusertype());
        Log.e("wanggsadasjdjasd",Sputils.get("openid", "") );
        // The user is identified by the stored openid, which falls back to an empty string when
        // nothing is stored.
        map.put("userid", "" + Sputils.get("openid", ""));
        String parm = JSONObject.toJSONString(map);
        LogUtils.e("qfbparm:" + parm);
        RequestBody body = RequestBody.create(mediaType, parm);
        Request request = new Request.Builder()
                .url(Constant.queryFeedBackListByUserId)
                .post(body)
                .addHeader("Content-Type", "application/json")
                .build();
        // enqueue runs the call asynchronously and invokes the callbacks on an OkHttp worker
        // thread, which is why every view change below is posted with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                QuestionfeedbackHome.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GlobalFun.INSTANCE.Toast("请求失败，请稍后再试");
                        // A failed request closes the screen rather than leaving empty lists in
                        // view.
                        QuestionfeedbackHome.this.finish();
                    }
                });
                LogUtils.e("网络已断开，请检查！", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Map<String, Object> result = null;
                try {
                    result = JSON.parseObject(response.body().string());
                    // data must be a JSON object holding hotList and userList; if it is missing,
                    // toString throws and the outer catch closes the screen.
                    Map<String, Object> rescontent = JSON.parseObject(result.get("data").toString());
                    try {
                        // A missing key becomes an empty string. The null checks below leave a
                        // field untouched whenever parsing yields null, so the previous list stays
                        // on screen.
                        String strqfbcBeanList = rescontent.get("hotList") != null ? rescontent.get("hotList").toString().trim() : "";
                        String strqfbhBeanList = rescontent.get("userList") != null ? rescontent.get("userList").toString().trim() : "";

                        LogUtils.e("postdata", strqfbcBeanList);
                        LogUtils.e("postdata", strqfbhBeanList);
                        List<QFBCBean> qfbcBeans = JSON.parseArray(strqfbcBeanList, QFBCBean.class);
                        List<QFBHBean> qfbhBeans = JSON.parseArray(strqfbhBeanList, QFBHBean.class);
                        if (qfbcBeans != null) {
                            qfbcBeanList = qfbcBeans;
                        }
                        if (qfbhBeans != null) {
                            List<QFBHBean> collect = new ArrayList<>();
                            // With App.isPAY set, only entries whose state is 2 are kept; for
                            // states 1, 2, 2 and 3 that leaves two entries. Otherwise the full
                            // list is used.
                            if (App.isPAY) {
                                collect = qfbhBeans.stream().filter(qfbhBean -> qfbhBean.getState() == 2).collect(Collectors.toList());
                            } else {
                                collect = qfbhBeans;
                            }

                            qfbhBeanList = collect;
                        }
                        // Both fields are written on the worker thread before this post, so
                        // setAdapter reads the new values on the UI thread.
                        QuestionfeedbackHome.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setAdapter();
                            }
                        });
                    } catch (Exception e) {
                        QuestionfeedbackHome.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                GlobalFun.INSTANCE.Toast("数据加载失败，请退出后重试");
                                QuestionfeedbackHome.this.finish();
                            }
                        });
                        e.printStackTrace();
                    }

                    // Reached even after the inner catch has scheduled finish(), because that
                    // catch does not return.
                    LogUtils.e("postdata", result.get("data").toString());
                } catch (Exception e) {
                    QuestionfeedbackHome.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            GlobalFun.INSTANCE.Toast("数据加载失败，请退出后重试");
                            QuestionfeedbackHome.this.finish();
                        }
                    });

                }
            }
        });
    }
}
