/*
 * Lets a signed-in user permanently delete their account after proving, by SMS code, that they
 * hold the stored phone number. initView masks and shows the number and wires the buttons. The
 * code button calls sendSms, which posts encrypted fields to Constant.SENDSMS; on a decrypted
 * reply it stores the returned SMSCode in lastcode and starts a 60-second countdown. The save
 * button opens a full-screen confirmation dialog whose confirm button calls logOut, which compares
 * the typed code with lastcode before posting to Constant.LOGOUT. So a code must be requested
 * before confirming can succeed; on a 200 reply stored preferences are cleared and
 * LogoutstatActivity is opened.
 */
package com.zalderix.police.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
import com.zalderix.police.Utils.ActivityCollector;
import com.zalderix.police.Utils.Aes;
import com.zalderix.police.Utils.CharaCheck;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.zalderix.walkietalkie.base.widget.BaseDialog;
import com.zalderix.walkietalkie.base.widget.WaitDialog;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LogoutConfirmActivity extends BaseActivity {


    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.logo_id)
    ImageView logo;
    @BindView(R.id.outphone)
    TextView outphone;
    @BindView(R.id.outcode)
    EditText outcode;
    @BindView(R.id.bt_countdown1)
    Button getcode;
    /**
     * Drives the countdown text on getcode; it is started only after a successful SMS reply and
     * cancelled in onDestroy.
     */
    private CountDownButtonHelper mCountDownHelper1;
    /**
     * Filled from GlobalFun in initView and empty until then; the click checks and sendSms reject
     * an empty or malformed value.
     */
    private String phonenumber = "";
    /**
     * Holds the code the server returned in the last SMS reply and stays null until one arrives;
     * logOut refuses to proceed while it is null or differs from the typed code. Each reply
     * overwrites it, so only the latest code is accepted.
     */
    private String lastcode = null;
    /**
     * Built in initView(Bundle) and shown by logOut while the request runs; both logOut callbacks
     * dismiss it.
     */
    public BaseDialog waitDialog;

    @Override
    protected int initLayout() {
        return R.layout.activity_logoutconfirm;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setRegisteredEventBus(true);
        // Needs the activity as its context, and logOut depends on this dialog having been built
        // before it is called.
        waitDialog = new WaitDialog.Builder(this).setMessage("加载中...").create();
    }

    @Override
    protected void initDatas() {
        // Delegates to the no-argument overload below, which holds the screen logic; the Bundle
        // overload only requests EventBus registration and builds the wait dialog.
        initView();

    }

    private void initView() {//逻辑在这里
        title.setLeftClickListener(view -> {
            finish();
        });
        phonenumber = GlobalFun.INSTANCE.getPhone();
        // Masks the middle four digits, so 13812345678 becomes 138****5678. Characters past index
        // 11 are dropped, and shorter values are shown unmasked.
        if (phonenumber.length() >= 11) {
            outphone.setText(phonenumber.substring(0, 3) + "****" + phonenumber.substring(7, 11));
        } else {
            outphone.setText(phonenumber);
        }
        // The color is set once from phone validity but does not disable the button, so the click
        // handler below repeats the check.
        if (CharaCheck.checkPhone(phonenumber)) {
            getcode.setBackgroundResource(R.drawable.layout_shape_blueal_round0);
        } else {
            getcode.setBackgroundResource(R.drawable.layout_shape_gray_round0);
        }
        getcode.setOnClickListener(new View.OnClickListener() {//获取验证码
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    GlobalFun.INSTANCE.Toast("请勿频繁点击");
                    return;
                }
                if (!CharaCheck.checkPhone(phonenumber)) {
                    GlobalFun.INSTANCE.Toast("手机号异常，请退出后重试");
                    return;
                }
                if (TextUtils.isEmpty(phonenumber)) {
                    GlobalFun.INSTANCE.Toast("手机号异常，请退出后重试");
                    return;
                }
                // Any button text containing 's' is treated as a running countdown, which blocks a
                // second request until the text changes back.
                if (getcode.getText().toString().trim().contains("s")) {
                    GlobalFun.INSTANCE.Toast("请等待验证码送达");
                    return;
                }
                sendSms(phonenumber);

            }
        });
        //验证码计时器初始化
        mCountDownHelper1 = new CountDownButtonHelper(getcode, 60);
        // The confirmation dialog cannot be closed by back or by an outside touch, so only its two
        // buttons dismiss it.
        save.setOnClickListener(view -> {
            Dialog dialog = new Dialog(context, R.style.AddDialog);
            View inflate = LayoutInflater.from(context).inflate(R.layout.layout_dialog_exit, null, false);
            TextView tips1 = (TextView) inflate.findViewById(R.id.tips1);
            TextView inputPhone = (TextView) inflate.findViewById(R.id.inputPhone);
            TextView editPhone = (TextView) inflate.findViewById(R.id.editPhone);
            TextView restart = (TextView) inflate.findViewById(R.id.restart);
            TextView quit = (TextView) inflate.findViewById(R.id.quit);
            quit.setVisibility(View.VISIBLE);
            editPhone.setVisibility(View.VISIBLE);
            restart.setVisibility(View.GONE);
            editPhone.setText("去意已决");
            quit.setText("继续使用");
            tips1.setText("警告:即将注销账号，请您确认");
            tips1.setTextColor(getResources().getColor(R.color.red));
            inputPhone.setText("注销账号危险操作，注销后将永久清除账号数据，为防止误触，请确认是否继续？");
            quit.setOnClickListener(view1 -> dialog.dismiss());
            // Confirm runs logOut and then dismisses at once; a wrong code only shows a toast, so
            // the user must reopen the dialog after correcting it.
            editPhone.setOnClickListener(view12 -> {
                logOut();
                dialog.dismiss();
            });
            dialog.setContentView(inflate);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            // Width and height are both MATCH_PARENT, and together with FLAG_FULLSCREEN they make
            // the dialog cover the whole screen.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(lp);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.show();
        });
        logo.setImageDrawable(getResources().getDrawable(GlobalViewModel.INSTANCE.getAppIcon()));
    }

    /**
     * Checks the typed code against lastcode locally, then posts the deletion request with the
     * saved token; the server's JSON reply decides success.
     */
    private void logOut() {
        // Rejects when no code has been received yet or when the trimmed input differs; the
        // comparison is exact and case-sensitive.
        if (lastcode == null || !lastcode.equals(outcode.getText().toString().trim())) {
            GlobalFun.INSTANCE.Toast("验证码错误！");
            return;
        }
        waitDialog.show();
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        // The ids form field is a JSON array holding one pair made of the saved openid twice, so
        // openid x1 gives [["x1","x1"]].
        String openid = Sputils.get("openid", "");
        List<String> list = new ArrayList<>();
        list.add(openid);
        list.add(openid);
        List<List<String>> lists = new ArrayList<>();
        lists.add(list);
        String s = JSONObject.toJSONString(lists);
        Log.e("张三", s);
        builder.add("ids", s);
        FormBody build = builder.build();
        Request request = new Request.Builder()
                .addHeader("token", Sputils.get("singletoken", ""))
                .url(Constant.LOGOUT)
                .post(build)
                .build();
        Call call = okHttpClient.newCall(request);
        // OkHttp runs these callbacks on a background thread, so all UI work is posted with
        // runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    LogUtils.eTag("基站查询结果", e.getMessage());
                    runOnUiThread(() -> {
                        if (waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }
                    });
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, final Response response) {
                try {
                    // This is set before the body is read, so it happens for any response,
                    // including error status codes.
                    GlobalViewModel.INSTANCE.setLeaveTheRoom(false);
                    // The body is read on the callback thread because reading it does blocking
                    // I/O.
                    String jsonString = response.body().string();
                    runOnUiThread(() -> {
                        // The wait dialog closes 500 ms later on the main thread, independently of
                        // the parsing below.
                        new Handler().postDelayed(() -> {
                            try {
                                if (waitDialog != null) {
                                    waitDialog.dismiss();
                                }

                            } catch (Exception e) {

                            }
                        }, 500);
                        // An empty body shows nothing, though the delayed task still closes the
                        // dialog.
                        if (!TextUtils.isEmpty(jsonString)) {
                            try {
                                JSONObject jsonObject = JSON.parseObject(jsonString);
                                Integer code = jsonObject.getInteger("code");
                                String content = jsonObject.getString("content");
                                // Only code 200 counts as success: saved preferences are cleared,
                                // collected activities are finished and the result screen is
                                // opened. In either case the server's content text is toasted
                                // after the status toast.
                                if (code != null && code == 200) {
                                    Sputils.cleanAll();
                                    ActivityCollector.finishAll();
                                    startActivity(new Intent(LogoutConfirmActivity.this, LogoutstatActivity.class));
                                } else {
                                    GlobalFun.INSTANCE.Toast("注销失败请联系客服处理。");
                                }
                                GlobalFun.INSTANCE.Toast("" + content);
                            } catch (Exception ex) {
                                // Unparseable JSON is reported with the same failure text as a
                                // non-200 code.
                                GlobalFun.INSTANCE.Toast("注销失败请联系客服处理。");
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its timer does not keep updating the button after the activity is
        // gone.
        if (mCountDownHelper1 != null) {
            mCountDownHelper1.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initListener() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel eventBusModel) {
        switch (eventBusModel.getType()) {
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.checkIsloginUser(this, false);
    }

    /**
     * Requests an SMS code. It checks length and connectivity, posts the two strings from
     * Utils.sendSms, and on reply decrypts the payload to get the status, message and code.
     */
    private void sendSms(String phone) {
        // Only exactly 11 characters pass; the click handler has already applied
        // CharaCheck.checkPhone.
        if (phone.length() != 11) {
            GlobalFun.INSTANCE.Toast("请输入合法的手机号");
            return;
        }
        if (!NetWorkUtils.isky(context) || NetWorkUtils.getapntype(context) == 0) {
            GlobalFun.INSTANCE.Toast("网络已断开，请检查！");
            return;
        }
        // Loading is set here, and each callback path below clears it.
        GlobalViewModel.INSTANCE.setLoading(true);
        List<String> list = Utils.sendSms(this, phone, null, "1");
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        // The list from Utils.sendSms is sent with index 1 as a and index 0 as b, with line
        // separators stripped from both first.
        builder.add("a", list.get(1).replaceAll(System.getProperty("line.separator"), ""));
        builder.add("b", list.get(0).replaceAll(System.getProperty("line.separator"), ""));
        FormBody build = builder.build();
        Request request = new Request.Builder()
                .addHeader("token", Sputils.get("singletoken", ""))
                .url(Constant.SENDSMS)
                .post(build)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure whose cause is SocketTimeoutException, or whose message mentions
                // timeout, gets a timeout toast; any other failure gets a generic retry message.
                LogUtils.e("sendSms", e.getMessage() + e.getCause());
                e.printStackTrace();
                try {
                    runOnUiThread(() -> {
                        GlobalViewModel.INSTANCE.setLoading(false);
                        if (e != null) {
                            Throwable cause = e.getCause();
                            if (cause instanceof SocketTimeoutException || (e.getMessage() != null && e.getMessage().contains("timeout"))) {
                                GlobalFun.INSTANCE.Toast("网络请求超时，请检查网络连接");
                            } else {
                                GlobalFun.INSTANCE.Toast("请求失败，请稍后重试)");
                            }
                        } else {
                            GlobalFun.INSTANCE.Toast("请求失败，请稍后重试)");
                        }
                    });
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, final Response response) {
                try {
                    // Reverses the request scheme: field a goes through
                    // Rsautils.decryptByPublicKey to give a key, which Aes.desEncrypt applies to
                    // field b to give the JSON text. This runs on the callback thread before
                    // switching to the main thread.
                    JSONObject jsonObject1 = JSON.parseObject(response.body().string());
                    String a = jsonObject1.getString("a").replaceAll(System.getProperty("line.separator"), "");
                    String key = Rsautils.decryptByPublicKey(a);
                    String b = jsonObject1.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                    String sourceString = Aes.desEncrypt(b, key).trim();
                    runOnUiThread(() -> {
                        GlobalViewModel.INSTANCE.setLoading(false);
                        if (!TextUtils.isEmpty(sourceString) && !sourceString.equals("")) {
                            JSONObject jsonObject = JSON.parseObject(sourceString);
                            Integer code = jsonObject.getInteger("code");
                            String msg = jsonObject.getString("msg");
                            String SMSCode = jsonObject.getString("SMSCode");
                            // The code is stored before the status check, so a non-200 reply also
                            // replaces any earlier code.
                            lastcode = SMSCode;
                            // On 200 the countdown starts, and that also makes the 's' text check
                            // above block repeat requests.
                            if (code == 200) {
                                Xtoastutils.success("验证码已发送，请注意查收");
                                mCountDownHelper1.start();
                            } else {
                                Xtoastutils.error("" + msg);
                            }
                        }
                    });
                } catch (Exception e) {
                    runOnUiThread(() -> {
                        Xtoastutils.error("发送失败，请稍后重试");
                        GlobalViewModel.INSTANCE.setLoading(false);
                    });
                }
            }
        });
    }


}
