/*
 * Shows a paged list of feedback entries that it fetches by POST, twenty per page, and opens a
 * detail screen for a tapped entry. postQuery sends the request for currentPage on an OkHttp
 * worker thread. A response with code "200" is not parsed there: it is posted on EventBus as a
 * MOREQUESTION event, which onEventMainThread receives on the main thread and merges into
 * qfbcBeanList before notifying the adapter. Pull-to-refresh resets the page to 1 and load-more
 * adds one, so currentPage is the state both paths share, and several failure paths and empty
 * later pages step it back. The activity must stay registered on EventBus from onCreate to
 * onDestroy to receive its own results.
 */
package com.zalderix.police.mine.questionfeedback;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zalderix.police.App;
import com.zalderix.police.R;
import com.zalderix.police.Utils.ActivityCollector;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.widget.BaseDialog;
import com.zalderix.walkietalkie.base.widget.WaitDialog;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

public class Questionfeedbackmorepage extends AppCompatActivity {
    @BindView(R.id.msgtitlebar)
    TitleBar titlebar;
    /**
     * Loading dialog built in initData. The response handlers dismiss it whenever it is showing,
     * but the no-network branch leaves it alone.
     */
    public BaseDialog waitDialog;
    @BindView(R.id.msgrefreshLayout)
    SmartRefreshLayout msgrefreshLayout;
    @BindView(2131298013)
    EmptyRecyclerView rv22;
    /**
     * Rows behind the adapter, which receives this list in initData. It is changed only in
     * onEventMainThread, followed by notifyDataSetChanged, and the item click reads from it by
     * position.
     */
    private List<QFBCBean> qfbcBeanList;
    private QuestionfeedbackmoreAdapter questionfeedbackmoreAdapter;
    /**
     * 1-based number of the page last requested. Every failed load, and every empty page after the
     * first, steps it back by one, so the next load-more asks for the same page again.
     */
    private int currentPage = 1;
    @BindView(2131297645)
    TextView noData;
    @BindView(2131296903)
    FrameLayout empty;
    /**
     * Set from the "title" intent extra in onCreate. When the extra is null or empty, the title
     * bar keeps the title from its layout.
     */
    public String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_feedback_more);
        // Registering before any request goes out means the MOREQUESTION event posted by
        // postQuery's callback has a subscriber to reach.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // Binding must come before initview and initData, because both use the bound views.
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        initview();
        initData();
        title = getIntent().getStringExtra("title");
        if (!StringUtils.isEmpty(title)) {
            titlebar.setTitle(title);
        }
    }

    /**
     * The back arrow in the title bar only closes this screen.
     */
    private void initview() {
        titlebar.setLeftClickListener(
                view -> finish()
        );
    }

    private void initData() {
        waitDialog = new WaitDialog.Builder(this).setMessage(getString(R.string.common_loading)).create();
        msgrefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        msgrefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        qfbcBeanList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv22.setLayoutManager(layoutManager);
        questionfeedbackmoreAdapter = new QuestionfeedbackmoreAdapter(this, qfbcBeanList);
        noData.setText("暂无数据");
        rv22.setEmptyView(empty);
        rv22.setAdapter(questionfeedbackmoreAdapter);
        //拿数据
        postQuery();
        msgrefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is raised before the request, so postQuery reads the new number, e.g. 2
                // after the first page.
                currentPage = currentPage + 1;
                postQuery();
            }
        });
        msgrefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                // This undoes finishLoadmoreWithNoMoreData from an earlier empty page; without it,
                // load-more would stay blocked after the refresh.
                msgrefreshLayout.resetNoMoreData();
                postQuery();
            }
        });
        questionfeedbackmoreAdapter.setOnItemClickListener(new QuestionfeedbackmoreAdapter.OnItemClickListener() {
            @Override
            public void onitemclick(View view, int position) {
                LogUtils.d("itemclick", "");
                Intent intent = new Intent(Questionfeedbackmorepage.this, Questionfeedbackcommon.class);
                // The tapped entry travels as a JSON string in the "bean" extra, and position is
                // used directly as an index into qfbcBeanList.
                intent.putExtra("bean", JSON.toJSONString(qfbcBeanList.get(position)));
                startActivity(intent);
            }
        });
        postQuery();
    }

    /**
     * Requests page currentPage. Without a usable network no request is sent: it shows a toast,
     * closes the header and footer, and steps a load-more page back.
     */
    private void postQuery() {

        // The request goes out only when both NetWorkUtils checks pass, and the second check must
        // give a nonzero result.
        if (NetWorkUtils.isky(Questionfeedbackmorepage.this) && NetWorkUtils.getapntype(Questionfeedbackmorepage.this) != 0) {
            OkHttpClient client = new OkHttpClient();
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            // All values are sent as strings. For page 3 the body holds "page":"3" and
            // "limit":"20", next to the user type taken from App.appDetailInfo.
            Map<String, Object> map = new HashMap<>();
            map.put("appType", "" + App.appDetailInfo.getDJusertype());
            map.put("page", "" + currentPage);
            map.put("limit", "20");
            String parm = JSONObject.toJSONString(map);
            LogUtils.e("qfbparm:" + parm);
            RequestBody requestBody = RequestBody.create(mediaType, parm);
            Request request = new Request.Builder().url(Constant.queryFeedBackListmore).post(requestBody).addHeader("Content-Type", "application/json").build();
            Call call = client.newCall(request);
            // enqueue runs the callback off the main thread. That is why the UI work below goes
            // through runOnUiThread, and why successful data is handed on by EventBus instead of
            // being applied here.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    try {
                        runOnUiThread(() -> {
                            // Unlike the no-network branch, this steps back even from page 1: a
                            // failed first load leaves 0, and the next load-more then asks for
                            // page 1 again.
                            currentPage = currentPage - 1;
                            GlobalFun.INSTANCE.Toast("请求失败，请重试！");
                            if (waitDialog.isShowing()) {
                                waitDialog.dismiss();
                            }
                            if (msgrefreshLayout.isRefreshing()) {
                                msgrefreshLayout.finishRefresh();
                            }
                            // finishLoadmore is called only while load-more has not been closed
                            // for good by finishLoadmoreWithNoMoreData.
                            if (!msgrefreshLayout.isLoadmoreFinished()) {
                                msgrefreshLayout.finishLoadmore();
                            }

                        });
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    LogUtils.e("网络已断开，请检查！", e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String s = response.body().string();
                        LogUtils.e("qfbmoreonResponse", s);
                        Map<String, Object> map = JSON.parseObject(s);
                        // A missing "code" key throws here and lands in the outer catch, which
                        // ends the refresh state without a toast.
                        String code = map.get("code").toString();
                        // Only the exact string "200" counts as success, and the data is handed to
                        // onEventMainThread for parsing. Any other code ends the refresh state and
                        // shows a toast, and steps currentPage back by one.
                        if (!TextUtils.isEmpty(code) && "200".equals(code)) {
                            try {
                                if (waitDialog.isShowing()) {
                                    waitDialog.dismiss();
                                }
                                if (msgrefreshLayout.isRefreshing()) {
                                    msgrefreshLayout.finishRefresh();
                                }
                                if (!msgrefreshLayout.isLoadmoreFinished()) {
                                    msgrefreshLayout.finishLoadmore();
                                }
                                LogUtils.iTag("s1", "onResponse: " + map.get("data").toString());
                                // The data goes out in its string form, and onEventMainThread
                                // parses it as a JSON array of QFBCBean.
                                EventBus.getDefault().post(new EventBusModel(EventBusConfig.MOREQUESTION, map.get("data").toString()));
                            } catch (Exception e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        GlobalFun.INSTANCE.Toast("数据加载失败，请退出后重试");
                                        if (waitDialog.isShowing()) {
                                            waitDialog.dismiss();
                                        }
                                        if (msgrefreshLayout.isRefreshing()) {
                                            msgrefreshLayout.finishRefresh();
                                        }
                                        if (!msgrefreshLayout.isLoadmoreFinished()) {
                                            msgrefreshLayout.finishLoadmore();
                                        }

                                    }
                                });
                                e.printStackTrace();
                            }
                            // This sits after the inner try, so it also runs when posting failed.
                            LogUtils.e("postdata", map.get("data").toString());
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    currentPage = currentPage - 1;
                                    if (waitDialog.isShowing()) {
                                        waitDialog.dismiss();
                                    }
                                    if (msgrefreshLayout.isRefreshing()) {
                                        msgrefreshLayout.finishRefresh();
                                    }
                                    if (!msgrefreshLayout.isLoadmoreFinished()) {
                                        msgrefreshLayout.finishLoadmore();
                                    }
                                    GlobalFun.INSTANCE.Toast("数据加载失败，请退出后重试");
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Catches unreadable bodies and parse failures from above. It steps the
                        // page back and closes the header and footer, but shows no toast.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                currentPage = currentPage - 1;
                                if (waitDialog.isShowing()) {
                                    waitDialog.dismiss();
                                }
                                if (msgrefreshLayout.isRefreshing()) {
                                    msgrefreshLayout.finishRefresh();
                                }
                                if (!msgrefreshLayout.isLoadmoreFinished()) {
                                    msgrefreshLayout.finishLoadmore();
                                }
                            }
                        });
                    }
                }

            });
        } else {
            // Only a page above 1 is stepped back here, so on this path the counter does not drop
            // below 1.
            if (currentPage > 1) {
                currentPage = currentPage - 1;
            }
            if (msgrefreshLayout.isRefreshing()) {
                msgrefreshLayout.finishRefresh();
            }
            if (!msgrefreshLayout.isLoadmoreFinished()) {
                msgrefreshLayout.finishLoadmore();
            }
            GlobalFun.INSTANCE.Toast("网络已断开，请检查！");
            LogUtils.e("网络已断开，请检查！");
        }

    }

    /**
     * Runs on the main thread whatever thread posted the event, so it can change the list and
     * views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel e) {
        // Every event closes both the footer and the header after 500 ms, even when the response
        // path has already closed them.
        msgrefreshLayout.finishLoadmore(500);
        msgrefreshLayout.finishRefresh(500);
        switch (e.getType()) {
            // REFRESHDATA, which this class does not post, reloads the first page.
            case REFRESHDATA:
                currentPage = 1;
                postQuery();
                break;
            case MOREQUESTION:
                String content = e.getContent();
                // An empty data string only shows a toast, and currentPage stays where the request
                // left it.
                if (TextUtils.isEmpty(content)) {
                    GlobalFun.INSTANCE.Toast("数据错误，请重试。");
                } else {
                    List<QFBCBean> list = JSON.parseArray(content, QFBCBean.class);
                    if (list != null && list.size() > 0) {
                        // A first page replaces the rows and a later page appends them: with 20
                        // rows loaded, page 2 returning 20 leaves 40.
                        if (currentPage == 1) {
                            qfbcBeanList.clear();
                        }
                        qfbcBeanList.addAll(list);
                        if (questionfeedbackmoreAdapter != null) {
                            questionfeedbackmoreAdapter.setFlag(false);
                        }
                        questionfeedbackmoreAdapter.notifyDataSetChanged();

                    } else {
                        // An empty page is taken as the end of the data. An empty first page
                        // clears the list; on a later page the counter goes back, e.g. from 4 to 3.
                        // Either way the footer blocks load-more until the next refresh.
                        if (currentPage == 1) {
                            qfbcBeanList.clear();
                            questionfeedbackmoreAdapter.notifyDataSetChanged();
                        } else {
                            currentPage--;
                        }
                        msgrefreshLayout.finishLoadmoreWithNoMoreData();
                    }
                }
                break;
            default:
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register in onCreate; without it, EventBus would keep holding and
        // delivering to the finished activity.
        EventBus.getDefault().unregister(this);
        ActivityCollector.removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
        // Runs on every return to this screen, not only after creation.
        Utils.checkIsloginUser(this, false);
    }

    /**
     * The analytics pause here pairs with the resume call in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }
}
