/*
 * Collects the unit name, job and police type for a certification step, then saves them and opens
 * step three. initDatas pre-fills the form from values in Sputils, and getPoliceData loads the
 * police type list in the background and hands it to the UI thread. getPoliceType shows the picker
 * only once unit and job are filled. A POSTPOLICETYPE event received by onEventMainThread sets the
 * type, either from the picked entry or from manual input after 其他 is picked. judgeData repeats
 * the checks, writes all three values back to Sputils and starts CertificationStep3Activity.
 */
package com.zalderix.police.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.okhttp.Constant;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CertificationStep2Activity extends BaseActivity {

    @BindView(R.id.dot1)
    ImageView dot1;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.dot2)
    ImageView dot2;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.dot3)
    ImageView dot3;
    @BindView(R.id.line3)
    View line3;
    /**
     * Bound to the dot4 id despite its name.
     */
    @BindView(R.id.dot4)
    ImageView dot34;
    @BindView(R.id.tips2)
    TextView tips2;
    /**
     * Holds the unit name, but is bound to the view with id address.
     */
    @BindView(R.id.address)
    EditText department;
    @BindView(R.id.policeType)
    EditText policeType;
    @BindView(R.id.policeTypeT)
    TextView policeTypeT;
    @BindView(R.id.spinner)
    EditText spinner;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    //职务
    private String job;
    //部门名称
    private String departmentStr;

    /**
     * Chosen or typed police type; the empty string means none yet, which judgeData rejects.
     */
    private String policeTypeSt = "";
    private String userName;
    private String userMobile;
    /**
     * Stays null until a reply with code 200 and non-empty data arrives; getPoliceType treats null
     * or empty as a failed load.
     */
    private JSONArray policeTypeList;
    /**
     * Kept so the previous watcher can be removed before a new one is added when 其他 is picked
     * again.
     */
    private TextWatcher policeTypeWatcher;

    @Override
    protected void initView(Bundle bundle) {
        setRegisteredEventBus(true);
        // Marks this step as reached: dot2 gets the complete image and line1 is colored blue.
        dot2.setImageResource(R.mipmap.complete);
        line1.setBackgroundColor(getResources().getColor(R.color.line_blue));
    }


    //初始化数据
    @Override
    protected void initDatas() {
        // Reads the values judgeData saves under the same keys, with "" passed as the default, so
        // returning to this screen shows the earlier input.
        String departmentSt = Sputils.get("department", "");
        String jobSt = Sputils.get("job", "");
        String policeTypeP = Sputils.get("policeType", "");
        department.setText(departmentSt+"");
        spinner.setText(jobSt+"");
        // The fetch is asynchronous, so policeTypeList is still null right after this call, and a
        // tap on the type before the reply arrives shows the failure toast.
        getPoliceData();
        policeTypeT.setText(policeTypeP+"");
        // A saved type counts as chosen, so judgeData passes without picking again.
        if (!TextUtils.isEmpty(policeTypeP)) {
            policeTypeSt = policeTypeP;
            LogUtils.iTag("警种信息",policeTypeSt);
        }
        policeTypeT.setOnClickListener(v -> {
            // A tap that Utils.isFastClick flags is dropped, so the picker is not opened twice.
            if (Utils.isFastClick()) {
                return;
            }
            getPoliceType();
        });

        department.setFocusable(true);//设置输入框可聚集
        department.setFocusableInTouchMode(true);//设置触摸聚焦
        department.requestFocus();//请求焦点
    }

    //获取警种信息
    private void getPoliceData() {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(Constant.getPoliceType)
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs these callbacks on an OkHttp worker thread, not the UI thread.
        call.enqueue(new Callback() {
            // A network failure is ignored and leaves policeTypeList as it was.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body at once and can be called only once per response.
                String body = response.body().string();
                JSONObject jsonObject;
                // A body that is not JSON makes fastjson throw, and the reply is then dropped
                // without any message.
                try {
                    jsonObject = JSON.parseObject(body);
                } catch (RuntimeException e) {
                    return;
                }
                if (jsonObject == null) {
                    return;
                }
                // The object is passed as text and parsed again inside the Runnable, so
                // policeTypeList is written on the UI thread, the same thread that reads it in
                // getPoliceType.
                final String toString = jsonObject.toString();
                if (!TextUtils.isEmpty(toString)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject object = JSON.parseObject(toString);
                            int code = object.getInteger("code");
                            String message = object.getString("msg");
                            // Example: {"code":200,"data":["A","B"]} leaves a two-item list; any
                            // other code shows msg as a toast and keeps the old list.
                            if (code == 200) {
                                String string = object.getString("data");
                                if (!TextUtils.isEmpty(string)) {
                                    policeTypeList = JSON.parseArray(string);
                                }
                            } else {
                                Xtoastutils.info(message + "");
                            }
                        }
                    });
                }
                // Logs right away on the worker thread, without waiting for the posted Runnable.
                LogUtils.iTag("第三季度日志", jsonObject.toString());

            }
        });
    }


    //地方必须选好后在能弹出警种选择界面
    private void getPoliceType() {
        // The unit name is trimmed before its empty check, while the job text below is checked as
        // typed.
        departmentStr = department.getText().toString().trim();
        if (TextUtils.isEmpty(departmentStr)) {
            Xtoastutils.error("请先输入您的单位名称");
        } else {
            job = spinner.getText().toString();
            if (TextUtils.isEmpty(job)) {
                Xtoastutils.error("请先选择或者输入您的职务");
            } else {
                if (policeTypeList != null && policeTypeList.size() > 0) {
                    List<String> policeTypeListString = new ArrayList<>();
                    for (int i = 0; i < policeTypeList.size(); i++) {
                        // Each element becomes a String by concatenation with "", so entries that
                        // are not strings show their toString text.
                        policeTypeListString.add(policeTypeList.get(i) + "");
                    }
                    new AlertDialogs(CertificationStep2Activity.this).PoliceTypeDialog(CertificationStep2Activity.this, policeTypeListString);
                } else {
                    Xtoastutils.info("获取警种信息失败，请退出页面重试");
                }
            }
        }
    }


    /**
     * MAIN mode delivers the event on the UI thread, so the views can be changed here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel model) {
        switch (model.getType()) {
            case POSTPOLICETYPE:
                String content = model.getContent();
                // Any entry but 其他 (other) is taken as the type and shown in the text view, with
                // the input field hidden.
                if (!content.equals("其他")) {
                    policeType.setVisibility(View.INVISIBLE);
                    policeTypeT.setVisibility(View.VISIBLE);
                    policeTypeT.setText(content);
                    policeTypeSt = content;//获取所选警种信息
                } else {
                    Xtoastutils.info("请您手动输入所属警种");
                    policeTypeSt = "";//如果点击其他则所获取的信息为空
                    // Switches to manual entry: the EditText replaces the text view, and the type
                    // stays empty until something is typed.
                    policeType.setVisibility(View.VISIBLE);
                    policeTypeT.setVisibility(View.GONE);
                    // Removing the old watcher first keeps repeated 其他 picks from stacking several
                    // watchers on the same field.
                    policeType.removeTextChangedListener(policeTypeWatcher);
                    policeTypeWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            //当文本改变之前
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            //文字改变时候
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Clearing the field returns to pick mode: the type is reset, the
                            // field is hidden, the label is shown and the soft keyboard is closed
                            // if open.
                            if (s.toString().equals("")) {
                                policeTypeSt = "";
                                policeType.setVisibility(View.INVISIBLE);
                                Xtoastutils.info("已切换到选择模式，请选择警种");
                                policeTypeT.setVisibility(View.VISIBLE);
                                if (KeyboardUtils.isSoftInputVisible(CertificationStep2Activity.this)) {
                                    //判断软键盘是否正在显示
                                    KeyboardUtils.hideSoftInput(CertificationStep2Activity.this);
                                }
                            } else {
                                policeTypeSt = s.toString().trim();//如果手动输入则获取所输入字符串
                            }
                        }
                    };
                    policeType.addTextChangedListener(policeTypeWatcher);
                }
                break;
            default:
                break;
        }
    }


    //初始化点击事件
    @Override
    protected void initListener() {
        // Next runs the full check; the title bar's left button closes the screen without saving.
        next.setOnClickListener(v -> judgeData());
        titlebar.setLeftClickListener(v -> finish());

    }

    //判断信息
    private void judgeData() {
        // Same two checks as getPoliceType, after which the police type must also be set.
        departmentStr = department.getText().toString().trim();
        if (TextUtils.isEmpty(departmentStr)) {
            Xtoastutils.error("请先输入您的单位名称");
        } else {
            job = spinner.getText().toString();
            if (TextUtils.isEmpty(job)) {
                Xtoastutils.error("请先选择或者输入您的职务");
            } else {
                LogUtils.iTag("警种信息", policeTypeSt);
                if (policeTypeSt.equals("")) {
                    Xtoastutils.info("请完善所属警种信息");
                } else {
                    // Saved only after all three checks pass, so initDatas later reloads a
                    // complete set; a unit of "  North  " is stored as "North".
                    Sputils.put("department", departmentStr);
                    Sputils.put("job", job);
                    Sputils.put("policeType", policeTypeSt);
                    // This screen is not finished here, so going back from step three returns to
                    // it.
                    startActivity(new Intent(CertificationStep2Activity.this, CertificationStep3Activity.class));
                }
            }
        }
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_certification_step2;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the default EventBus before teardown, so no POSTPOLICETYPE event
        // reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
