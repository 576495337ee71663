/*
 * Drives the phone-number registration screen. The getCode button validates the number and calls
 * LoginUtils.startRegister with a "confirm" payload and type 2. Once the agreement CheckBox is
 * ticked, the register button validates number and code and sends a "register" payload with type
 * 1. onEventMainThread reacts to EventBusModel messages: a CHECK_PHONE_NUM code of 204 or 206
 * leads to judgeInput and postRequest, which post the SMS request with OkHttp, and a
 * REGISTER_RESULT of 204 (or 206 after confirmation) leads to setIntent. mLoadingDialog is built
 * in initView and mCountDownTimerUtils in judgeInput, before the paths that use them.
 */
package com.zalderix.police.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Aes;
import com.zalderix.police.Utils.CountDownTimerUtils;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.demon.service.CoreService;
import com.zalderix.police.demon.utils.AppUtils;
import com.zalderix.police.okhttp.Constant;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.LoadingDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zhangphil.iosdialog.widget.AlertDialog;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.btn_register)
    Button register;
    @BindView(R.id.allowInfo)
    TextView allowInfo;
    @BindView(R.id.isAgree)
    TextView isAgree;
    @BindView(R.id.tv_upper)
    CheckBox tvUpper;

    /**
     * Shared by sendRequest1, judgeInput and the response paths; each response path dismisses it
     * 500 ms later, and only when it is showing.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Created fresh in judgeInput for each send attempt and started only when the SMS response
     * carries code 200; it is null until judgeInput first runs.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    @OnClick({R.id.allowInfo, R.id.btn_register, R.id.isAgree, R.id.getCode})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.allowInfo:
                Utils.goWeb(context, "https://service.example:28344/pushutil/views/privacypolicy.html", null);
                break;
            case R.id.isAgree:
                Utils.goWeb(context, "https://service.example:28344/pushutil/views/useragreement.html", null);
                break;
            case R.id.getCode:
                String num = mobile.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    Xtoastutils.info("请输入手机号");
                    return;
                }
                // Only the length is checked here, so any 11-character string such as
                // "1234567890a" passes; the RegexUtils.isMobileSimple test happens later in
                // judgeInput.
                if (num.length() != 11) {
                    Xtoastutils.info("手机号不合法");
                    return;
                }

                //不能频繁点击
                if (Utils.isFastClick()) {
                    Xtoastutils.info("请勿频繁点击");
                    return;
                }

                // An empty pass and type 2 mark this as the pre-check request; sendRequest pairs
                // it with the "confirm" action.
                sendRequest(num, "", 2);

                break;
            case R.id.btn_register:
                // Both fast-click guards rely on Utils.isFastClick, on top of the debouncing
                // listener installed by the view binding.
                if (Utils.isFastClick()) {
                    Xtoastutils.info("点击太快了，慢慢点吧");
                    return;
                }
                // The agreement CheckBox gates registration; when it is unticked, no input is
                // validated and a dialog explains that registration needs agreement.
                if (tvUpper.isChecked()) {
                    judgeLogin();
                } else {
                    new AlertDialogs(this).showCerDialog1(true, "未同意用户协议，无法注册");

                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order, so with an empty code and a 10-digit number the user sees the
     * missing-code error, not the length error.
     */
    private void judgeLogin() {
        String num = mobile.getText().toString().trim();
        String pass = code.getText().toString().trim();
        if (TextUtils.isEmpty(num)) {
            Xtoastutils.error("请输入手机号");
        } else if (TextUtils.isEmpty(pass)) {
            Xtoastutils.error("请输入验证码");
        } else if (num.length() != 11) {
            Xtoastutils.info("手机号不合法");
        } else {
            sendRequest1(num, pass, 1);
        }
    }

    private void sendRequest(String num, String pass, int type) {
        // Both conditions must hold, NetWorkUtils.isky and a getapntype result other than 0;
        // otherwise a network-disconnected toast is shown and nothing is sent.
        if (NetWorkUtils.isky(context) && NetWorkUtils.getapntype(context) != 0) {
            LoginUtils.startRegister(this, Utils.registerDataEncode(this, num, pass, "confirm"), type);
        } else {
            Xtoastutils.info("网络已断开，请检查！");
        }
    }

    /**
     * Same gate as sendRequest, but the loading dialog is shown first and the "register" action is
     * sent; onEventMainThread dismisses the dialog when any event arrives.
     */
    private void sendRequest1(String num, String pass, int type) {
        if (NetWorkUtils.isky(context) && NetWorkUtils.getapntype(context) != 0) {
            mLoadingDialog.updateMessage("正在注册，请稍候...");
            mLoadingDialog.show();
            LoginUtils.startRegister(this, Utils.registerDataEncode(this, num, pass, "register"), type);
        } else {
            Xtoastutils.info("网络已断开，请检查！");
        }
    }

    /**
     * Runs after a CHECK_PHONE_NUM result of 204 or 206. Unlike sendRequest, only isky is checked
     * here, not getapntype.
     */
    private void judgeInput() {

        String num = mobile.getText().toString().trim();
        if (TextUtils.isEmpty(num)) {
            Xtoastutils.error("请输入手机号");
            return;
        } else if (num.length() != 11) {
            Xtoastutils.error("请输入有效的手机号");
            return;
        }

        if (!RegexUtils.isMobileSimple(num)) {
            Xtoastutils.error("请输入有效的手机号");
            return;
        }

        if (!NetWorkUtils.isky(this)) {
            Xtoastutils.error("网络不可用！");
            return;
        }

        mLoadingDialog.updateMessage("正在发送，请稍等...");
        mLoadingDialog.show();
        // 60000 ms total in 1000 ms steps on the getCode view; it must be assigned before
        // postRequest because the success callback calls start on it.
        mCountDownTimerUtils = new CountDownTimerUtils(this, getCode, 60000, 1000);
        //用户输入信息比较正确，可以直接发送请求获取网络
        postRequest(num);
    }

    private void postRequest(String num) {
        // Index 1 of the list from Utils.sendSms is sent as form field "a" and index 0 as field
        // "b", so the list needs at least two entries.
        List<String> list = Utils.sendSms(this, num, null, "2");

        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder1 = new FormBody.Builder();
        // Platform line separators are stripped so multi-line encoded text travels as a single
        // form value.
        builder1.add("a", list.get(1).replaceAll(System.getProperty("line.separator"), ""));
        builder1.add("b", list.get(0).replaceAll(System.getProperty("line.separator"), ""));
        FormBody formBody = builder1.build();
        Request request = new Request.Builder()
                .url(Constant.SENDSMS)
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败执行该方法，在此处理错误或异常情况，该方法运行在后台线程，所以不能在此更新UI，否则报错
                runOnUiThread(() -> {
                    // This Handler is created inside runOnUiThread, so it binds to the main
                    // looper; the dismiss waits 500 ms and is skipped if the dialog is already
                    // closed.
                    new Handler().postDelayed(() -> {
                        if (mLoadingDialog.isShowing()) {
                            mLoadingDialog.dismiss();
                        }
                    }, 500);
                    Xtoastutils.error("发送失败，请稍后重试");
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                //获取响应体中的json字符串
                try {
                    // Field "a" of the reply is passed through Rsautils.decryptByPublicKey to give
                    // the key that Aes.desEncrypt applies to field "b". Any parse or crypto
                    // exception falls to the catch block, which reports a send failure.
                    JSONObject jo = JSON.parseObject(response.body().string());
                    String aesKey = jo.getString("a").replaceAll(System.getProperty("line.separator"), "");
                    final String jsonString = Aes.desEncrypt(jo.getString("b").trim().replaceAll(System.getProperty("line.separator"), ""), Rsautils.decryptByPublicKey(aesKey)).trim();

                    LogUtils.iTag("发送验证码", jsonString);
                    runOnUiThread(() -> {
                        new Handler().postDelayed(() -> {
                            if (mLoadingDialog.isShowing()) {
                                mLoadingDialog.dismiss();
                            }
                        }, 500);
                        // An empty decoded string shows no toast at all; only the dialog is
                        // dismissed.
                        if (!TextUtils.isEmpty(jsonString) && !jsonString.equals("")) {

                            JSONObject jobject = JSON.parseObject(jsonString);
                            Integer code = jobject.getInteger("code");
                            String msg = jobject.getString("msg");

                            // The code must be present in the decoded JSON, since the Integer is
                            // unboxed for this comparison; 200 starts the countdown, and any other
                            // value shows the returned msg.
                            if (code == 200) {
                                Xtoastutils.success("验证码已发送，请注意查收");
                                mCountDownTimerUtils.start();

                            } else {
                                Xtoastutils.error("" + msg);
                            }

                        }
                    });
                } catch (Exception e) {
                    runOnUiThread(() -> {
                        new Handler().postDelayed(() -> {
                            Xtoastutils.error("发送失败，请稍后重试");
                            if (mLoadingDialog.isShowing()) {
                                mLoadingDialog.dismiss();
                            }
                        }, 500);
                    });
                }
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel msg) {
        if (mLoadingDialog.isShowing()) {
            new Handler().postDelayed(() -> {
                mLoadingDialog.dismiss();
            }, 500);
        }
        switch (msg.getType()) {
            case CHECK_PHONE_NUM://检查手机号码返回结果

                JSONObject jsonObject = JSON.parseObject(msg.getContent());
                int code1 = jsonObject.getInteger("code");
                // 204 and 206 both allow sending the code; 200 and 205 stop with an informational
                // toast, and any other code is treated as a busy network.
                if (code1 == 204) {

                    judgeInput();

                } else if (code1 == 200) {

                    Xtoastutils.info("您已经注册过了，无需重复注册");

                } else if (code1 == 206) {

                    judgeInput();

                } else if (code1 == 205) {

                    Xtoastutils.info("您的认证正在审核中，请耐心等待");

                } else {

                    Xtoastutils.info("网络繁忙，请稍后重试");
                }

                break;
            case REGISTER_RESULT:

                // Code and phone are saved before branching, so they are stored for every result
                // code, including failures; the phone goes under the key "requestStatus".
                JSONObject jobject = JSON.parseObject(msg.getContent());
                int code = jobject.getInteger("code");
                Sputils.put("requestCode", code);
                String phone1 = jobject.getString("phone");
                Sputils.put("requestStatus", phone1);
                // content is cast to String and is shown only in the fallback toast, for codes
                // other than 199, 200, 204, 205 and 206.
                String des = (String) jobject.get("content");
                if (code == 204) {//首次注册
                    //注册直接跳到验证界面
                    setIntent(jobject);
                } else if (code == 200) {
                    Xtoastutils.info("您已经注册过了，无需重复注册");
                } else if (code == 206) {
                    // For 206 nothing is saved until the user taps the positive button, which runs
                    // setIntent; cancelling leaves the screen as it is.
                    new AlertDialog(this).builder()
                            .setCancelable(true)
                            .setTitle("温馨提示")
                            .setMsg("您的认证失败了，您\n可以重新提交认证资料")
                            .setPositiveButton("重新认证", v -> {
                                setIntent(jobject);
                            })
                            .setNegativeButton("取消", v -> {
                            })
                            .show();
                } else if (code == 205) {
                    Xtoastutils.info("您的认证正在审核中，请耐心等待");
                } else if (code == 199) {
                    Xtoastutils.info("解密失败");
                } else {
                    Xtoastutils.info(des + "");
                }

                break;
        }
    }

    /**
     * Saves the returned profile to Sputils, then opens CertificationStep1Activity. "sf" must be
     * present, because a null Integer cannot unbox to int. "menu" must be non-null for the length
     * log.
     */
    private void setIntent(JSONObject object) {
        //注册成功后、发送注册信息给服务器
        Utils.postDevice(this);
        // Epoch milliseconds; a separately formatted loginTime is stored further down.
        Sputils.put("time", System.currentTimeMillis());
        String userStr = object.getString("name");
        String openid = object.getString("wxid");
        int role = object.getInteger("sf");
        String menStr = object.getString("menu");
        LogUtils.eTag(TAG, "menu.length------>" + menStr.length());
        LogUtils.eTag(TAG, "menu------>" + menStr);
        String phoneStr = object.getString("phone");
        Sputils.put("role", role);
        Sputils.put("name", userStr);
        Sputils.put("phone", phoneStr);
        Sputils.put("openid", openid);
        // register_phone is what initView reads to prefill the mobile field the next time the
        // screen opens.
        Sputils.put("register_phone", phoneStr);
        Sputils.put("finalresult", menStr);
        // A missing or empty queue stops CoreService if it is running; otherwise the queue is
        // saved and broadcast with the phone under the LocatiopnBroadcast action.
        if (StringUtils.isEmpty(object.getString("queue"))) {
            if (AppUtils.isServiceRunning(this.getApplicationContext(), CoreService.class)) {
                Intent intent = new Intent(this, CoreService.class);
                stopService(intent);
            }
        } else {
            String queue = object.getString("queue");
            Sputils.put("queue", queue);
            Intent intent = new Intent();
            intent.setAction("com.zalderix.police.LocatiopnBroadcast");
            intent.putExtra("phone", phoneStr);
            intent.putExtra("queue", queue);
            sendBroadcast(intent);
            LogUtils.eTag("jizhan", phoneStr + "-**---##--" + queue);
        }
        Date date2 = new Date();
        // The pattern gives a 19-character string in the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String loginTime = simpleDateFormat.format(date2);
        Sputils.put("loginTime", loginTime);

        startActivity(new Intent(this, CertificationStep1Activity.class));

    }

    @Override
    protected void initListener() {
        // Only the button background changes: an empty code shows btn_click, anything else
        // btn_canclick. The button stays clickable either way, and judgeLogin still rejects an
        // empty code.
        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    register.setBackground(getResources().getDrawable(R.mipmap.btn_click));
                } else {
                    register.setBackground(getResources().getDrawable(R.mipmap.btn_canclick));
                }
            }
        });
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        mobile.setFocusable(true);
        mobile.setFocusableInTouchMode(true);
        mobile.requestFocus();
        // Prefills the number that setIntent saved under register_phone, so a returning user sees
        // the last registered phone.
        String phone = Sputils.get("register_phone", "");
        mobile.setText(phone + "");

        // Built once here; every later show and dismiss reuses this instance, so initView must run
        // before any click or event handler.
        mLoadingDialog = WidgetUtils.getLoadingDialog(this)
                .setLoadingIcon(this.getResources().getDrawable(R.mipmap.ic_launcher))
                .setIconScale(0.4f)
                .setLoadingSpeed(8);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_register;
    }

}
