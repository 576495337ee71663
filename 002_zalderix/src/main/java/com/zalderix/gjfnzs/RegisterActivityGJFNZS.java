/*
 * Runs the phone-number registration screen: the user enters a mobile number, asks for an SMS
 * code, enters it and submits. Requesting a code has two stages. The number is first checked
 * through LoginUtils.startRegister with a "confirm" payload, and judgeInput sends the SMS over
 * OkHttp only when the CHECK_PHONE_NUM branch of onEventMainThread sees code 204 or 206.
 * Submitting goes through judgeLogin and sendRequest1 with a "register" payload, and the
 * REGISTER_RESULT branch may lead to setIntent. setIntent stores the user profile in Sputils and
 * opens CertificationActivity. The shared mLoadingDialog is shown before network calls and is
 * dismissed 500 ms after a result arrives.
 */
package com.zalderix.gjfnzs;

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
import com.zalderix.police.Activity.CertificationActivity;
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
import com.zalderix.police.demon.service.CoreService;
import com.zalderix.police.demon.utils.AppUtils;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.GlobalFun;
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

public class RegisterActivityGJFNZS extends BaseActivity{
    @BindView(R.id.mobile)
    EditText mobile;//手机号
    @BindView(R.id.code)
    EditText code;//验证码
    @BindView(R.id.getCode)
    TextView getCode;//获取验证码
    @BindView(R.id.btn_register)
    Button register;//注册
    @BindView(R.id.allowInfo)
    TextView allowInfo;//隐私声明
    @BindView(R.id.isAgree)
    TextView isAgree;//用户协议
    @BindView(R.id.tv_upper)
    CheckBox tvUpper;
    /**
     * Shared by the SMS send and registration paths; each result path checks isShowing and
     * dismisses it after a 500 ms delay.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * 初始化布局
     */
    @Override
    protected int initLayout() {
        // This layout must contain every id bound in RegisterActivityGJFNZS_ViewBinding, or
        // binding fails.
        return R.layout.activity_registergjfnzs;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mobile.setFocusable(true);
        mobile.setFocusableInTouchMode(true);
        mobile.requestFocus();

        // Prefills the number that setIntent last stored under "register_phone"; the empty default
        // leaves the field blank the first time.
        String phone_text = Sputils.get("register_phone", "");
        mobile.setText(phone_text+"");

        // Configured once and reused for every request, using the launcher icon at 40% scale.
        mLoadingDialog = WidgetUtils.getLoadingDialog(this)
                .setLoadingIcon(getResources().getDrawable(R.mipmap.ic_launcher))
                .setIconScale(0.4f)
                .setLoadingSpeed(8);
    }

    /**
     * 初始化监听器
     */
    @Override
    protected void initListener() {

        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This only swaps the background to signal readiness; the button stays clickable
                // either way, so judgeLogin repeats the empty-code check.
                if(editable.length() == 0){
                    register.setBackground(getResources().getDrawable(R.mipmap.btn_click));
                }else {
                    register.setBackground(getResources().getDrawable(R.mipmap.btn_canclick));
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initDatas() {

    }

    @OnClick({R.id.getCode,R.id.btn_register,R.id.allowInfo,R.id.isAgree})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_register:
                // Here the fast-click guard runs before any validation; in the getCode branch it
                // runs after the input checks.
                if(Utils.isFastClick()){
                    GlobalFun.INSTANCE.Toast("点击太快了，慢慢点吧");
                    return;
                }
                judgeLogin();
                break;

            case R.id.getCode:
                String phone = mobile.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    GlobalFun.INSTANCE.Toast("请输入手机号");
                    return;
                }
                // Only the length is checked here, so "12345678901" passes; the stricter
                // RegexUtils.isMobileSimple test waits until judgeInput, after the server check.
                if(phone.length() != 11){
                    GlobalFun.INSTANCE.Toast("手机号不合法");
                    return;
                }
                if (Utils.isFastClick()) {
                    GlobalFun.INSTANCE.Toast("请勿频繁点击");
                    return;
                }
                /***
                 * 短信查验
                 */
                sendRequest(phone,"",2);


                break;

            case R.id.allowInfo://隐私声明
                Utils.goWeb(context, Constant.PRIVACY_POLICY_URL, null);
                break;

            case R.id.isAgree:
                Utils.goWeb(context, Constant.USER_PRIVACY_URL, null);
                break;
        }
    }

    /**
     * 注册判断
     */
    private void judgeLogin() {
        String phone = mobile.getText().toString().trim();
        String code_num = code.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Xtoastutils.error("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code_num)) {
            Xtoastutils.error("请输入验证码");
            return;
        }
        // Length is checked last, so an empty code is reported before a malformed number; a
        // 10-digit number with a code gets the invalid-number toast.
        if(phone.length() != 11){
            GlobalFun.INSTANCE.Toast("手机号不合法");
            return;
        }

        /**
         * 注册接口
         */
        sendRequest1(phone,code_num,1);
    }

    /**线程请求(获取验证码状态)
     * @param phone
     * @param code
     * @param type
     */
    private void sendRequest(String phone,String code,int type) {
        // Both checks must pass: isky for connectivity and getapntype not 0. On failure only a
        // toast is shown and no loading dialog is opened.
        if (NetWorkUtils.isky(context) && NetWorkUtils.getapntype(context) != 0) {
            // Packs the number with an empty code and action "confirm"; the CHECK_PHONE_NUM branch
            // of onEventMainThread is what continues to judgeInput.
            LoginUtils.startRegister(this, Utils.registerDataEncode(this, phone, code,"confirm"),type);
        } else {
            GlobalFun.INSTANCE.Toast("网络已断开，请检查！");
        }
    }

    /**线程请求(注册)
     * @param phone
     * @param code
     * @param type
     */
    private void sendRequest1(String phone, String code, int type) {
        if (NetWorkUtils.isky(context) && NetWorkUtils.getapntype(context) != 0) {
            // The dialog is shown only after the network check passes, so an offline tap leaves
            // nothing to dismiss.
            mLoadingDialog.updateMessage("正在注册，请稍候...");
            mLoadingDialog.show();

            // Same call as the check step, but with the typed code and action "register"; the
            // REGISTER_RESULT branch of onEventMainThread handles the outcome.
            LoginUtils.startRegister(this, Utils.registerDataEncode(this, phone, code,"register"), type);
        } else {
            GlobalFun.INSTANCE.Toast("网络已断开，请检查！");
        }
    }

    /**
     * 发送验证码
     */
    private void judgeInput() {
        // Reads and validates the field again because it is entered from the event handler, after
        // the server check, not directly from the tap.
        String phone = mobile.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Xtoastutils.error("请输入手机号");
            return;
        }
        if(phone.length() != 11){
            Xtoastutils.error("请输入有效的手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            Xtoastutils.error("请输入有效的手机号");
            return;
        }
        // Only isky is checked here, not getapntype.
        if (!NetWorkUtils.isky(this)) {
            Xtoastutils.error("网络不可用！");
            return;
        }
        mLoadingDialog.updateMessage("正在发送，请稍等...");
        mLoadingDialog.show();

        // The timer must exist before postRequest, because onResponse calls start on it when the
        // server answers 200. It runs 60000 ms in 1000 ms steps on the getCode view, which is 60
        // ticks, and a fresh timer replaces the field on each send.
        mCountDownTimerUtils = new CountDownTimerUtils(this, getCode, 60000, 1000);

        postRequest(phone);
    }

    private CountDownTimerUtils mCountDownTimerUtils;

    /**
     * 发送验证码
     * @param username
     */
    private void postRequest(String username) {
        // Element 1 of the returned list is posted as "a" and element 0 as "b". Each has the
        // platform line separator removed, so multi-line encoded text fits a single form value.
        List<String> certData = Utils.sendSms(this,username,null,"2");
        // enqueue runs the request off the main thread, so both callbacks switch back with
        // runOnUiThread before touching views.
        OkHttpClient httpClient = new OkHttpClient();
        FormBody.Builder paramsBuilder = new FormBody.Builder();

        paramsBuilder.add("a", certData.get(1).replaceAll(System.getProperty("line.separator"), ""));
        paramsBuilder.add("b", certData.get(0).replaceAll(System.getProperty("line.separator"), ""));

        FormBody fb = paramsBuilder.build();

        Request request = new Request.Builder() //创建Request 对象。
                .url(Constant.SENDSMS)
                .post(fb)
                .build();
        //得到Call 对象
        httpClient.newCall(request)
                .enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The Handler created inside runOnUiThread uses the main looper, so the
                        // delayed dismiss also runs on the UI thread; the toast shows at once and
                        // the dialog closes 500 ms later.
                        runOnUiThread(() -> {
                            new Handler().postDelayed(() -> {
                                if (mLoadingDialog.isShowing()){
                                    mLoadingDialog.dismiss();
                                }
                            },500);
                            Xtoastutils.error("发送失败，请稍后重试");
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        String results;
                        try {
                            // The reply mirrors the request: "a" is decrypted with the RSA public
                            // key to give an AES key, and "b" is then decrypted with that key into
                            // a JSON string. A parse or decrypt failure lands in the catch below.
                            JSONObject jsonObject1 = JSON.parseObject(response.body().string());
                            String a = jsonObject1.getString("a").replaceAll(System.getProperty("line.separator"), "");
                            String b = jsonObject1.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                            String aesKey = Rsautils.decryptByPublicKey(a);
                            results = Aes.desEncrypt(b, aesKey).trim();
                            LogUtils.iTag("发送验证码",results);

                            runOnUiThread(() -> {
                                new Handler().postDelayed(() -> {
                                    if (mLoadingDialog.isShowing()){
                                        mLoadingDialog.dismiss();
                                    }
                                },500);

                                // When the decrypted result is empty, no message is shown and only
                                // the dialog is dismissed.
                                if (TextUtils.isEmpty(results) || (results.equals(""))){

                                }else {
                                    JSONObject jsonObject = JSON.parseObject(results);
                                    Integer code = jsonObject.getInteger("code");
                                    String msg = jsonObject.getString("msg");
                                    // Only code 200 starts the countdown. Any other code shows the
                                    // server msg, and concatenating with "" turns a missing msg
                                    // into the text "null".
                                    if (code == 200){
                                        Xtoastutils.success("验证码已发送，请注意查收");
                                        mCountDownTimerUtils.start();
                                    }else {
                                        Xtoastutils.error(msg+"");
                                    }

                                }
                            });

                        }catch (Exception exception){
                            runOnUiThread(() -> {
                                new Handler().postDelayed(() -> {
                                    // In this path the error toast is delayed together with the
                                    // dismiss, so both appear 500 ms after the failure.
                                    Xtoastutils.error("发送失败，请稍后重试");
                                    if (mLoadingDialog.isShowing()){
                                        mLoadingDialog.dismiss();
                                    }
                                },500);

                            });

                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel eventBusModel) {
        // This runs for every event type, including those that fall to default, and closes only
        // the loading dialog.
        if(mLoadingDialog.isShowing()){
            new Handler().postDelayed(() -> {
                mLoadingDialog.dismiss();
               },500);
        }
        switch (eventBusModel.getType()) {
            case REGISTER_RESULT://注册
                // The content must be JSON with an integer "code". The code and the "phone" field
                // are saved before branching, so they are stored for every outcome, not only
                // success.
                JSONObject jsonObject = JSON.parseObject(eventBusModel.getContent());
                int requestCode = jsonObject.getInteger("code");
                Sputils.put("requestCode", requestCode);
                Sputils.put("requestStatus", jsonObject.getString("phone"));
                String content = (String) jsonObject.get("content");
                // Codes 204 and 206 both end in setIntent; for 206 that happens only after the
                // user taps the dialog's positive button, whose lambda captures jsonObject.
                if (requestCode == 204) {//新用户
                    setIntent(jsonObject);
                } else if (requestCode == 200) {//已注册过
                    GlobalFun.INSTANCE.Toast("您已经注册过了，无需重复注册");
                }else if (requestCode == 206) {//认证失败
                    new AlertDialog(this).builder()
                            .setCancelable(true).setTitle("温馨提示").setMsg("您的认证失败了，您\n可以重新提交认证资料")
                            .setPositiveButton("重新认证", view -> setIntent(jsonObject))
                            .setNegativeButton("取消", view -> { }).show();
                } else if (requestCode == 205) {//审核中
                    GlobalFun.INSTANCE.Toast("您的认证正在审核中，请耐心等待");
                }else if(requestCode == 199){//解密失败
                    GlobalFun.INSTANCE.Toast("解密失败");
                } else {
                    // Any other code shows the server's "content" text, and a missing content
                    // shows "null".
                    GlobalFun.INSTANCE.Toast(content+"");
                }
                break;
            case CHECK_PHONE_NUM://核验手机号
                JSONObject jsonObject1 = JSON.parseObject(eventBusModel.getContent());
                // Here 204 and 206 continue to judgeInput, which sends the SMS, while 200 and 205
                // stop with a message. Every other code, including 199, gets the generic busy
                // toast.
                int code = jsonObject1.getInteger("code");
                if (code == 204) {//新用户
                    judgeInput();
                } else if (code == 200) {//已注册过
                    GlobalFun.INSTANCE.Toast("您已经注册过了，无需重复注册");
                } else if (code == 206) {//认证失败
                    judgeInput();
                } else if (code == 205) {//审核中
                    GlobalFun.INSTANCE.Toast("您的认证正在审核中，请耐心等待");
                }else {
                    GlobalFun.INSTANCE.Toast("网络繁忙，请稍后重试");
                }
                break;
            default:
                break;
        }
    }
    /**
     * 保存用户信息并跳转到认证页
     *
     * @param jsonObject
     */
    private void setIntent(JSONObject jsonObject) {
        Utils.postDevice(this);
        // Stores the time in milliseconds under "time", alongside the formatted loginTime saved
        // below.
        Sputils.put("time", System.currentTimeMillis());
        String name = jsonObject.getString("name");
        String openid = jsonObject.getString("wxid");
        // The response must carry "sf", because the Integer is unboxed into an int.
        int role = jsonObject.getInteger("sf");
        String str = jsonObject.getString("menu");
        LogUtils.eTag(TAG, "menu.length------>" + str.length());
        LogUtils.eTag(TAG, "menu------>" + str);

        // The phone is saved under both "phone" and "register_phone"; the latter is what initView
        // prefills on the next visit.
        String phone = jsonObject.getString("phone");
        Sputils.put("role", role);
        Sputils.put("name", name);

        Sputils.put("phone", phone);
        Sputils.put("openid", openid);
        Sputils.put("register_phone", phone);
        Sputils.put("finalresult", str);

        // A non-empty "queue" is saved and broadcast together with the phone. Without one, a
        // running CoreService is stopped instead.
        if (!StringUtils.isEmpty(jsonObject.getString("queue"))) {
            String queue = jsonObject.getString("queue");
            Sputils.put("queue",queue);
            Intent locationIntent = new Intent();
            locationIntent
                    .setAction("com.zalderix.police.LocatiopnBroadcast");
            locationIntent.putExtra("phone", phone);
            locationIntent.putExtra("queue", queue);
            sendBroadcast(locationIntent);
            LogUtils.eTag("jizhan", phone+"-**---##--"+queue);
        } else {
            if (AppUtils.isServiceRunning(getApplicationContext(), CoreService.class)) {
                //停止服务
                Intent stopIntent = new Intent(RegisterActivityGJFNZS.this, CoreService.class);
                stopService(stopIntent);
            }
        }
        Date now = new Date();
        // Formats the current time in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String loginTime = sdf.format(now);
        Sputils.put("loginTime", loginTime);
        Intent intent = new Intent(this, CertificationActivity.class);
        // The activity is not finished, so it stays on the back stack below CertificationActivity.
        startActivity(intent);
    }
}
