/*
 * Shows a paged list of messages for one message category, whose id and title come from the
 * launching intent. postQuery posts a JSON request with the id, current page and a page size of
 * 10, and runs asynchronously with OkHttp. On a response whose code is "200", the data field is
 * republished as an MSGLIST EventBus event. onEventMainThread parses that event into MsgBean items
 * and either replaces or extends the list the adapter shows. currentPage is shared by the refresh
 * and load-more listeners, the request builder, the failure handlers (which roll it back) and the
 * event handler (which decides between replacing and appending). Tapping an item opens its link,
 * either in the zone center or in a web page with user parameters added.
 */
package com.zalderix.police.mine.messagecenter;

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
import com.zalderix.police.Utils.Sputils;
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

/**
 * <p>
 * 消息列表页面
 * </p>
 */
public class MessageListPage extends AppCompatActivity {
    /**
     * The same list instance is handed to the adapter, so adding or clearing items here and then
     * calling notifyDataSetChanged is how the screen is updated.
     */
    private List<MsgBean> mList = new ArrayList<>();
    /**
     * One-based page number sent as "page". Load-more increments it before querying and refresh
     * resets it to 1. Failure and empty-page paths decrement it so the next load-more asks for the
     * same page again.
     */
    private int currentPage = 1;
    private MessageListAdapter messageListAdapter;
    @BindView(R.id.msgtitlebar)
    TitleBar titlebar;

    /**
     * Filled from intent extras in onCreate; id is sent as tsTypeId with every request.
     */
    public String title = "",id = "";
    /**
     * Built in initData; every completion path checks isShowing before dismissing it.
     */
    public BaseDialog waitDialog;

    @BindView(R.id.msgrefreshLayout)
    SmartRefreshLayout msgrefreshLayout;

    @BindView(R.id.rv22)EmptyRecyclerView rv22;
    @BindView(R.id.no_data_tip)TextView noData;
    /**
     * Container shown by rv22 in place of the list while the adapter has no items; it holds the
     * noData text.
     */
    @BindView(R.id.empty)FrameLayout empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        // Needed so onEventMainThread receives the MSGLIST events posted from the network
        // callback. It happens before the id check, and onDestroy unregisters even when the
        // activity finishes early.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // Must run before initview and initData, which use the bound titlebar, refresh layout and
        // list views.
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        title = getIntent().getStringExtra("title");
        id=getIntent().getStringExtra("id");
        // Without a category id there is nothing to query, so the activity shows a toast and
        // finishes; the return keeps views and requests from being set up.
        if(StringUtils.isEmpty(id)){
            GlobalFun.INSTANCE.Toast("数据错误，请退出后再试。");
            finish();
            return;
        }
        initview();
        initData();
        if(!StringUtils.isEmpty(title)){
            titlebar.setTitle(title);
        }
    }

    private void initview() {
        titlebar.setLeftClickListener(view -> finish());
    }

    /**
     * Sets up the wait dialog, the refresh header and footer, and the adapter over mList, then
     * wires the refresh, load-more and item-click listeners and requests the first page.
     */
    private void initData() {
        waitDialog = new WaitDialog.Builder(this)
                .setMessage(getString(R.string.common_loading))
                .create();
        msgrefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        msgrefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv22.setLayoutManager(manager);
        messageListAdapter = new MessageListAdapter(this, mList);
        noData.setText("暂无数据");
        // EmptyRecyclerView switches to the empty frame showing "暂无数据" whenever the list is empty.
        rv22.setEmptyView(empty);
        rv22.setAdapter(messageListAdapter);
        postQuery();

        msgrefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; if the request fails, the callbacks
                // decrement it again.
                currentPage++;
                postQuery();

            }
        });
        msgrefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage=1;
                // Clears the no-more-data state set by finishLoadmoreWithNoMoreData, so load-more
                // works again after a refresh.
                msgrefreshLayout.resetNoMoreData();
                postQuery();
            }
        });

        msgrefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            currentPage++;
            postQuery();
        });
        messageListAdapter.setOnItemClickListener(new MessageListAdapter.OnItemClickListener() {
            @Override
            public void onitemclick(View view, int position) {
                // Position indexes mList, the same list the adapter renders.
                MsgBean itemmsg = mList.get(position);
                String messageJmpUrl = itemmsg.getlUrl();
                if (messageJmpUrl == null) return;
                // Spaces are stripped before the emptiness check, so a link made only of spaces
                // opens nothing.
                messageJmpUrl = messageJmpUrl.replaceAll(" ", "");
                if (!TextUtils.isEmpty(messageJmpUrl)) {
                    String pushcode = Sputils.get("phone", "");
                    String openid = Sputils.get("openid", "");
                    // Chooses the separator placed before added parameters: "?" normally, and
                    // nothing when the link already has a query. For example, "h/page" becomes
                    // "h/page?wxid=...".
                    String canshu = "?";
                    if (messageJmpUrl.contains("?")) {
                        canshu = "";
                    }
                    LogUtils.e(itemmsg.getmTitle().contains("家园")+"111"+itemmsg.getmTitle()+ messageJmpUrl.contains(Constant.userzoneUrlweb.replace("/index?","")),messageJmpUrl+"---"+Constant.userzoneUrlweb.replace("/index?",""));
                    //家园单独处理
                    if (itemmsg.getmTitle().contains("家园")&& messageJmpUrl.contains(Constant.userzoneUrlweb.replace("/index?",""))) {
                        //跳转小区区/线下家园
                        LogUtils.e("111");
                        // Zone messages are those whose title contains "家园" and whose link
                        // contains the zone base (userzoneUrlweb with "/index?" removed). They get
                        // only the separator appended and none of the user parameters.
                        Utils.gotozonecenter(MessageListPage.this, messageJmpUrl + canshu, true);
                    } else {
                        LogUtils.e("222");
                        // Other links get the openid, the stored phone, the invite type and a
                        // random r. Because Math.random is below 1, r falls between 100000 and
                        // 999999; for example, 0.5 gives (0.5*9+1)*100000 = 550000.
                        String pushUrl = messageJmpUrl + canshu + "wxid=" + openid + "&phoneNum=" + pushcode + "&t="
                                + App.appDetailInfo.getAppInviteType() + "&r=" + (int) ((Math.random() * 9 + 1) * 100000);
                        Utils.goTBSWeb(MessageListPage.this, pushUrl , itemmsg.getmTitle(),false);
                        // The stored pushcode is cleared once a non-zone link has been opened.
                        Sputils.put("pushcode", "");
                    }

                }
            }
        });
        postQuery();

    }

    /**
     * Does not return results. Success is delivered through an MSGLIST EventBus event, and errors
     * are handled in the callbacks below.
     */
    private void postQuery() {
        // When the network check fails, only a toast is shown and no request is sent.
        if (!NetWorkUtils.isky(this) || NetWorkUtils.getapntype(this) == 0) {
            GlobalFun.INSTANCE.Toast("网络已断开，请检查！");
            LogUtils.e("网络已断开，请检查！");
            return;
        }
        OkHttpClient client = new OkHttpClient();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // Produces a body such as
        // {"appType":"…","userId":phone,"tsTypeId":id,"page":"2","limit":"10"}, with page and
        // limit sent as strings.
        Map<String, Object> pardata = new HashMap<String, Object>();
        pardata.put("appType", App.appDetailInfo.getDJusertype() + "");
        pardata.put("userId", GlobalFun.INSTANCE.getPhone());
        pardata.put("tsTypeId", id);//消息分类Id类型
        pardata.put("page",currentPage+"");//page页码
        pardata.put("limit","10");//limit每页显示条数

        String params = JSONObject.toJSONString(pardata);
        LogUtils.e("qfbparm:" + params);
        RequestBody body = RequestBody.create(mediaType, params);
        Request request = new Request.Builder()
                .url(Constant.GETMSGLIST)
                .post(body)
                .addHeader("Content-Type", "application/json")
                .build();
        Call call = client.newCall(request);
        // OkHttp calls these callbacks on a background thread, which is why the UI work inside
        // them is wrapped in runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                try {
                    runOnUiThread(() -> {
                        // Undoes the load-more increment so a retry requests the same page; the
                        // guard keeps the value at 1 or above.
                        if (currentPage > 1) currentPage--;
                        if (waitDialog.isShowing()) waitDialog.dismiss();
                        if (msgrefreshLayout.isRefreshing()) {
                            msgrefreshLayout.finishRefresh();
                        }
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

                    // If "code" is missing, toString throws and the outer catch handles it. Any
                    // code other than "200" stops the indicators and shows a failure toast.
                    Map<String, Object> map = JSON.parseObject(response.body().string());
                    String msg = map.get("code").toString();
                    if (TextUtils.isEmpty(msg) || !"200".equals(msg)) {
                        MessageListPage.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (waitDialog.isShowing()) waitDialog.dismiss();
                                if (msgrefreshLayout.isRefreshing()) {
                                    msgrefreshLayout.finishRefresh();
                                }
                                if (!msgrefreshLayout.isLoadmoreFinished()) {
                                    msgrefreshLayout.finishLoadmore();
                                }
                                GlobalFun.INSTANCE.Toast("数据加载失败，请退出后重试");
                            }
                        });

                        return;
                    }
                    try {
                        if (waitDialog.isShowing()) waitDialog.dismiss();
                        if (msgrefreshLayout.isRefreshing()) {
                            msgrefreshLayout.finishRefresh();
                        }
                        if (!msgrefreshLayout.isLoadmoreFinished()) {
                            msgrefreshLayout.finishLoadmore();
                        }


                        LogUtils.iTag("s1", "onResponse: "+map.get("data").toString());
                        // Only the raw data string travels in the event; parsing and list changes
                        // happen in onEventMainThread on the main thread.
                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.MSGLIST, map.get("data").toString()));
                    } catch (Exception e) {
                        // Reached if stopping the indicators or posting the event throws; it shows
                        // the failure toast.
                        MessageListPage.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                GlobalFun.INSTANCE.Toast("数据加载失败，请退出后重试");
                                if (waitDialog.isShowing()) waitDialog.dismiss();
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
                    LogUtils.e("postdata", map.get("data").toString());
                } catch (Exception e) {
                    // Covers unreadable bodies and missing fields by rolling the page back and
                    // stopping the indicators.
                    MessageListPage.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            currentPage--;
                            if (waitDialog.isShowing()) waitDialog.dismiss();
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

    }
    /**
     * Receives every EventBusModel posted while the activity is registered. Only MSGLIST changes
     * the list; any other type just stops the indicators.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel eventBusModel) {
        // Ends both indicators after 500 ms for any event type.
        msgrefreshLayout.finishLoadmore(500);
        msgrefreshLayout.finishRefresh(500);
        switch (eventBusModel.getType()) {
            case MSGLIST:
                String json = eventBusModel.getContent();
                LogUtils.e("eventBusModel  WRANNINGLIST", "content = " + json);
                // An empty data string leaves the list and the page number untouched.
                if (!TextUtils.isEmpty(json)) {
                    List<MsgBean> list = JSON.parseArray(json, MsgBean.class);
                    if (list != null && list.size() > 0) {
                        // Page 1 replaces the list, as on refresh; later pages are appended.
                        if (currentPage== 1) mList.clear();
                        mList.addAll(list);
                        if(messageListAdapter!=null){
                            messageListAdapter.setFlag(false);
                        }
                        messageListAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page 1 clears the list so the empty view appears. An empty
                        // later page rolls back the increment. In both cases load-more is then
                        // disabled until a refresh calls resetNoMoreData.
                        if (currentPage == 1) {
                            mList.clear();
                            messageListAdapter.notifyDataSetChanged();
                        } else {
                            currentPage--;
                        }
                        msgrefreshLayout.finishLoadmoreWithNoMoreData();
                    }
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ActivityCollector.removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics session tracking, paired with the onPause call below.
        MobclickAgent.onResume(this);
        Utils.checkIsloginUser(this, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
