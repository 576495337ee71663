/*
 * Shows the message-center list: it posts the user's app type and phone number as JSON to the
 * message-center endpoint and fills a RecyclerView from the returned data array. The OkHttp
 * callback never touches the list. On a success code it posts the raw data text on the default
 * EventBus, and onEventMainThread parses it on the main thread and refills mList; that subscriber
 * is registered in onCreate and unregistered in onDestroy. Requests start twice in initData, again
 * in every onResume, and on pull-to-refresh. A failed request, a non-success code or a parse error
 * shows a toast and closes the screen; being offline only shows a toast.
 */
package com.zalderix.police.mine.messagecenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zalderix.police.App;
import com.zalderix.police.R;
import com.zalderix.police.Utils.ActivityCollector;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.widget.BaseDialog;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.IOException;
import java.util.HashMap;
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
 * 消息中心视图
 */
public class MessageCenterPage extends AppCompatActivity {
    /**
     * These views are assigned by ButterKnife.bind in onCreate and stay null before that call.
     * empty is handed to rv22 as its empty view, while nodatanonetimg and msgframlayout are
     * toggled by hand in onEventMainThread.
     */
    @BindView(R.id.msgtitlebar)
    TitleBar titlebar;
    @BindView(R.id.msgrefreshLayout)
    SmartRefreshLayout msgrefreshLayout;
    @BindView(R.id.rv22)
    EmptyRecyclerView rv22;
    @BindView(R.id.no_data)
    TextView noData;//空列表
    @BindView(R.id.empty_view)
    FrameLayout empty;//空布局
    @BindView(R.id.msgframlayout)
    FrameLayout msgframlayout;//框架布局
    @BindView(R.id.nodatanonetimg)
    LinearLayout nodatanonetimg;//暂无数据的布局
    /**
     * Message objects from the latest successful response. It is given to the adapter in initData
     * and indexed by the item click handler. It is only cleared and refilled in place, never
     * reassigned, so both keep seeing the same list.
     */
    private JSONArray mList=new JSONArray();
    private MessageCenterAdapter messageListAdapter;
    public BaseDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        // Registering before initData matters: the first query is sent there, and its result only
        // reaches onEventMainThread if this activity is already a subscriber when the event is
        // posted.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // Binding has to come before initview and initData, which dereference the bound views.
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        initview();
        initData();
    }

    //顶部标题点击事件
    private void initview() {
        titlebar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Sets up the refresh header, vertical layout, adapter and click handling. The adapter is
     * created before postQuery, so a result arriving later has an adapter to notify.
     */
    private void initData() {
        //设置刷新头
        msgrefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //设置LayoutManager为RecyclerView布局管理器，默认方向为垂直
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置layoutManager
        rv22.setLayoutManager(layoutManager);
        //设置数据适配器
        messageListAdapter = new MessageCenterAdapter(this, mList);
        noData.setText("暂无数据");
        rv22.setEmptyView(empty);
        rv22.setAdapter(messageListAdapter);
        postQuery();
        msgrefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears any no-more-data state on the layout before the whole list is reloaded.
                msgrefreshLayout.resetNoMoreData();
                postQuery();
            }
        });
        //recycleview item 点击事件
        messageListAdapter.setOnItemClickListener(new MessageCenterAdapter.OnItemClickListener() {
            @Override
            public void onitemclick(View view, int prosition) {
                // The row's object is turned back into JSON text and reparsed. For an element
                // {"id":7,"mname":"Notices"} the next screen gets title "Notices" and id "7". A
                // missing mname or id makes toString throw inside the click.
                String json = mList.get(prosition).toString();
                JSONObject object = JSON.parseObject(json);
                Intent intent=new Intent(MessageCenterPage.this,MessageListPage.class)
                        .putExtra("title",object.get("mname").toString())
                        .putExtra("id",object.get("id").toString());
                startActivity(intent);
            }
        });
        // A second request right after the first. Both end in the same CENTERMSGLIST event, so the
        // list shows whichever response is handled last.
        postQuery();
    }

    /**
     * Sends the list query asynchronously. The callback runs on an OkHttp thread, so it switches
     * to the UI thread for toasts and finish, and it hands list data over through EventBus.
     */
    private void postQuery(){
        // Sends a request only when the network is reachable and the APN type is not 0. Otherwise
        // it only toasts and finishes the refresh indicator.
        if (NetWorkUtils.isky(this) && NetWorkUtils.getapntype(this) != 0){
            OkHttpClient client = new OkHttpClient();
            //设置内容类型  这里是json
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            //post请求参数为HashMap.json
            Map<String, String> params = new HashMap<>();
            // The user type is turned into text by concatenation, e.g. 2 becomes "2". The body
            // then carries appType "2" and userId set to the stored phone number.
            String str = App.appDetailInfo.getDJusertype() + "";
            String phonenumber = GlobalFun.INSTANCE.getPhone();
            params.put("appType", str);
            params.put("userId", phonenumber);
            String qfbparam = JSONObject.toJSONString(params);
            LogUtils.e("qfbparm:" + qfbparam);
            RequestBody body = RequestBody.create(JSON, qfbparam);
            Request request = new Request.Builder()
                    .url(Constant.GETMSGCENTER)
                    .post(body)
                    .addHeader("Content-Type", "application/json")
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    MessageCenterPage.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            GlobalFun.INSTANCE.Toast("请求失败，请稍后再试");
                            finish();
                        }
                    });
                    LogUtils.e("网络已断开，请检查！", e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The body can be read only once. A missing code key makes toString throw,
                        // and the outer catch turns that into the same toast-and-close as a bad
                        // code.
                        String s = response.body().string();
                        Map parse = JSONObject.parseObject(s);
                        final String code = parse.get("code").toString();
                        // The code is compared as text, so a numeric 200 and the string "200" both
                        // count as success; 500 or "0" go to the else branch.
                        if (!TextUtils.isEmpty(code) && "200".equals(code)) {
                            try {
                                LogUtils.iTag("s1", "onResponse: " + s);
                                // data is forwarded as its JSON text, e.g. "[{...}]", and parsed
                                // later on the main thread.
                                EventBus.getDefault().post(new EventBusModel(EventBusConfig.CENTERMSGLIST,parse.get("data").toString()));
                            } catch (Exception e) {
                                MessageCenterPage.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        GlobalFun.INSTANCE.Toast("数据加载失败，请退出后重试");
                                        finish();
                                    }
                                });
                                e.printStackTrace();
                            }
                            LogUtils.e("postdata", parse.get("data").toString());
                        } else {
                            MessageCenterPage.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    GlobalFun.INSTANCE.Toast("数据加载失败，请退出后重试");
                                    finish();
                                }
                            });
                        }
                    } catch (Exception e) {
                        MessageCenterPage.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                GlobalFun.INSTANCE.Toast("数据加载失败，请退出后重试");
                                finish();
                            }
                        });

                    }
                }
            });
        } else {
            // No request is made offline, so no event will arrive to stop the refresh indicator;
            // it is stopped here instead.
            GlobalFun.INSTANCE.Toast("网络已断开，请检查！");
            msgrefreshLayout.finishRefresh();
            LogUtils.e("网络已断开，请检查！");
        }
    }

    /**
     * Receives every EventBusModel on the default bus. Both indicators are stopped after 500 ms
     * whatever the event type, and only CENTERMSGLIST changes the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel eventBusModel) {
        msgrefreshLayout.finishLoadmore(500);
        msgrefreshLayout.finishRefresh(500);
        switch (eventBusModel.getType()) {
            case CENTERMSGLIST:
                String msgdata = eventBusModel.getContent();
                LogUtils.e("eventBusModel  LIST","content = " + msgdata);
                // Empty content leaves the current list as it is and only shows an error toast.
                if (!TextUtils.isEmpty(msgdata)){
                    JSONArray array = JSON.parseArray(msgdata);
                    // A non-empty array replaces all rows and shows the list frame. A null or
                    // empty array, e.g. "[]", clears the rows and shows the no-data layout.
                    if (array != null && array.size() > 0) {
                        mList.clear();
                        mList.addAll(array);
                        if (messageListAdapter != null) {
                            messageListAdapter.setFlag(false);
                        }
                        msgframlayout.setVisibility(View.VISIBLE);
                        nodatanonetimg.setVisibility(View.GONE);
                        messageListAdapter.notifyDataSetChanged();
                    } else {
                        if (messageListAdapter != null) {
                            messageListAdapter.setFlag(false);
                        }
                        mList.clear();
                        messageListAdapter.notifyDataSetChanged();
                        nodatanonetimg.setVisibility(View.VISIBLE);
                    }
                }else{
                    Xtoastutils.error("出错了，请稍后重试");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops delivering to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
        ActivityCollector.removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The list is fetched again whenever the screen returns to the foreground, including right
        // after onCreate.
        Utils.checkIsloginUser(this,false);
        postQuery();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume so the analytics library can close this page's
        // session.
        MobclickAgent.onPause(this);
    }
}
