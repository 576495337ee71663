/*
 * Searches feedback questions by keyword and shows the matches in a single list whose items open
 * the same detail screen as the home screen's hot list. onCreate builds the views and then calls
 * getsearch immediately; with the field still empty, that call only clears the list. A search
 * posts the app type and the space-stripped keyword, shows a wait dialog while the request runs,
 * and dismisses it in every callback path. Results live in qfbcBeanList. cleanlist and setAdapter
 * rebuild the adapter over that field each time it changes.
 */
package com.zalderix.police.mine.questionfeedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.zalderix.police.App;
import com.zalderix.police.R;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.widget.BaseDialog;
import com.zalderix.walkietalkie.base.widget.WaitDialog;
import com.xuexiang.xui.utils.StatusBarUtils;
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

public class QuestionfeedbackSearch extends Activity {
    private RecyclerView searchRecyclerView;
    /**
     * Current search results. It starts as null; cleanlist and setAdapter replace null with an
     * empty list before using it.
     */
    private List<QFBCBean> qfbcBeanList;
    private QuestionfeedbackcommonItmeAdapter questionfeedbackcommonItmeAdapter;
    private TitleBar titleBar;
    private EditText searchkeyedit;
    private TextView searchbt;
    private ImageView backimg;

    /**
     * Created at the end of initview. getsearch calls show() on it, so initview must run before
     * the first search, as the order in onCreate ensures.
     */
    public BaseDialog waitDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionfeedbacksearch);
        StatusBarUtils.translucent(this);
        StatusBarUtils.setStatusBarLightMode(this);
        initview();
        // The search field is empty at this point, so once the network check passes this call
        // clears the list and makes no request.
        getsearch(this);
    }

    private void initview() {

        backimg = (ImageView) findViewById(R.id.backimg);
        backimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Empties both the text field and the result list. The text change then hides this same
        // button through onTextChanged.
        findViewById(R.id.clearsearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchkeyedit.setText("");
                cleanlist();
            }
        });

        searchkeyedit = (EditText) findViewById(R.id.searchkey);
        searchkeyedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String etVal = searchkeyedit.getText().toString();
                String content = etVal.toString();
                if (!etVal.equals(etVal.toString())) {
                    searchkeyedit.setText(content);
                    searchkeyedit.setSelection(content.length());
                }
                // INVISIBLE rather than GONE keeps the clear button's space in the layout, so the
                // search row does not shift while the user types.
                if ("".equals(etVal)) {
                    findViewById(R.id.clearsearch).setVisibility(View.INVISIBLE);
                } else {
                    findViewById(R.id.clearsearch).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        searchbt = (TextView) findViewById(R.id.searchbt);
        searchbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keys that are empty after space stripping are ignored; for example, "   "
                // becomes "" and no request is sent.
                if(!StringUtils.isEmpty(getSearchKey())){
                    getsearch(QuestionfeedbackSearch.this);
                }
            }
        });

        searchRecyclerView = (RecyclerView) findViewById(R.id.searchrecyclerview);


        LinearLayoutManager llm2 = new LinearLayoutManager(this);
        DefaultItemAnimator animator2 = new DefaultItemAnimator();
        animator2.setAddDuration(300);
        animator2.setRemoveDuration(1000);

        searchRecyclerView.setLayoutManager(llm2);
        searchRecyclerView.setItemAnimator(animator2);

        titleBar = findViewById(R.id.title);
        titleBar.setTitle("问题搜索");

        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        waitDialog = new WaitDialog.Builder(this)
                .setMessage(getString(R.string.common_loading))
                .create();

    }

    private String getSearchKey(){
        // Removes every ordinary space, not only those at the ends: " reset password " becomes
        // "resetpassword". This same value is both checked and sent as the keyword.
        String searchKeyCenter = searchkeyedit.getText().toString().trim().replaceAll(" ", "");
        return searchKeyCenter;
    }

    /**
     * Builds a fresh adapter over the current list on every call and must run on the UI thread. A
     * null list is first replaced by an empty one, so the adapter always has a list.
     */
    private void setAdapter() {

        if (qfbcBeanList == null) {
            qfbcBeanList = new ArrayList<>();
        }
        questionfeedbackcommonItmeAdapter = new QuestionfeedbackcommonItmeAdapter(this, qfbcBeanList);
        questionfeedbackcommonItmeAdapter.setOnItemClickListener(new QuestionfeedbackcommonItmeAdapter.OnItemClickListener() {
            @Override
            public void onitemclick(View view, int position) {
                LogUtils.d("itemclick", "");
                Intent intent = new Intent(QuestionfeedbackSearch.this, Questionfeedbackcommon.class);
                intent.putExtra("bean", JSON.toJSONString(qfbcBeanList.get(position)));
                startActivity(intent);
            }
        });
        searchRecyclerView.setAdapter(questionfeedbackcommonItmeAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    /**
     * Clears the existing list object in place, then redisplays it empty through setAdapter.
     */
    private void cleanlist(){
        if (qfbcBeanList == null) {
            qfbcBeanList = new ArrayList<>();
        }
        qfbcBeanList.clear();
        setAdapter();
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    public void getsearch(Context context) {
        // Same connectivity rule as the home screen: the device must report a connection and a
        // network type other than 0.
        if (!NetWorkUtils.isky(context) || NetWorkUtils.getapntype(context) == 0) {
            GlobalFun.INSTANCE.Toast("网络已断开，请检查！");
            LogUtils.e("网络已断开，请检查！");
            return;
        }
        if(StringUtils.isEmpty(getSearchKey())){
            cleanlist();
            return;
        }
        // The dialog is shown only after both early returns, so an aborted search never leaves it
        // on screen.
        waitDialog.show();
        OkHttpClient client = new OkHttpClient();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        Map<String, String> map = new HashMap<String, String>();

        map.put("appType", "" + App.appDetailInfo.getDJusertype());
        map.put("keyword", getSearchKey());
        String parm = JSONObject.toJSONString(map);
        LogUtils.e("qfbparm:" + parm);
        RequestBody body = RequestBody.create(mediaType, parm);
        Request request = new Request.Builder()
                .url(Constant.queryFeedBackListByKeyword)
                .post(body)
                .addHeader("Content-Type", "application/json")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // On failure the dialog is dismissed on the UI thread, and the current results
                // stay as they were.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GlobalFun.INSTANCE.Toast("请求失败，请稍后再试");
                        waitDialog.dismiss();
                    }
                });
                GlobalFun.INSTANCE.Toast("请求失败，请稍后再试");
                LogUtils.e("网络已断开，请检查！", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body is read and parsed on the worker thread. All list and dialog
                    // changes are then posted to the UI thread together.
                    String resultString = response.body().string();
                    Map<String, Object> result = JSON.parseObject(resultString);
                    LogUtils.e("postdata", resultString);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            waitDialog.dismiss();

                            // "No results" covers a missing data field, an empty string and
                            // exactly "[]"; for example, {"data":[]} shows a toast and clears the
                            // list.
                            if (result.get("data") == null || StringUtils.isEmpty(result.get("data").toString()) || result.get("data").toString().equals("[]")) {
                                GlobalFun.INSTANCE.Toast("未找到相关问题");
                                cleanlist();
                            }else{
                                try {
                                    // If parsing throws, the list is cleared. If parsing returns
                                    // null, the previous results stay. In both cases setAdapter
                                    // then runs again.
                                    List<QFBCBean> qfbcBeans1 = JSON.parseArray(result.get("data").toString(), QFBCBean.class);
                                    if (qfbcBeans1 != null) {
                                        qfbcBeanList = qfbcBeans1;
                                    }
                                } catch (Exception e) {
                                    cleanlist();
                                }
                                setAdapter();
                            }
                        }
                    });
                    LogUtils.e("postdata", String.valueOf(result.get("data")));
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            qfbcBeanList = new ArrayList<>();
                            qfbcBeanList.clear();
                            setAdapter();
                            GlobalFun.INSTANCE.Toast("请求失败，请稍后再试");
                            waitDialog.dismiss();
                        }
                    });

                    GlobalFun.INSTANCE.Toast("数据加载失败，请退出后重试");

                }
            }
        });
    }
}
