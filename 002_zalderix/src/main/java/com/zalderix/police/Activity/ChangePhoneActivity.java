/*
 * Lets a logged-in user prove they control their current phone number before moving to the
 * phone-change confirmation screen. initDatas sets up the screen: it shows the stored number
 * masked, colors the code button by whether the number passes the phone check, and attaches the
 * listeners. The code button calls sendSms, which posts an encrypted form request. From the
 * decrypted reply it stores the returned code in lastcode and starts a 60-second countdown on the
 * button. Save runs verifyCode, which compares the typed code with lastcode and only then opens
 * ChangePhoneConfirmActivity.
 */
package com.zalderix.police.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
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
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangePhoneActivity extends BaseActivity {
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
     * Drives the 60-second lockout on the code button; it is created in initView but started only
     * after the server reports success.
     */
    private CountDownButtonHelper mCountDownHelper1;
    /**
     * Phone number read once from global state during view setup; both the masked display and
     * sendSms use this copy.
     */
    private String phonenumber="";
    /**
     * Code taken from the latest decrypted server reply; it stays null until one arrives, so
     * verifyCode rejects every attempt before that.
     */
    private String lastcode=null;


    @Override
    protected int initLayout() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Registers with EventBus so that onEventMainThread can receive EventBusModel messages.
        setRegisteredEventBus(true);
    }

    @Override
    protected void initDatas() {
        // Calls the private no-argument initView overload, not the lifecycle method above.
        initView();
    }

    @Override
    protected void initListener() {

    }

    private void initView() {
        title.setLeftClickListener(view->{
            finish();
        });
        phonenumber = GlobalFun.INSTANCE.getPhone();
        // Numbers of 11 or more characters show the first three, four asterisks, then characters 7
        // to 10; for example 13812345678 becomes 138****5678, and any characters past the eleventh
        // are left off the display.
        if (phonenumber.length() >= 11) {
            outphone.setText(phonenumber.substring(0,3)+"****"+phonenumber.substring(7,11));
        } else {
            outphone.setText(phonenumber);
        }
        // Blue marks a number that passes the phone check and gray one that fails; the click
        // handler repeats the check, so the color is only a visual hint.
        if(CharaCheck.checkPhone(phonenumber)){
            getcode.setBackgroundResource(R.drawable.layout_shape_blueal_round0);
        }else{
            getcode.setBackgroundResource(R.drawable.layout_shape_gray_round0);
        }


        getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastClick()) {
                    GlobalFun.INSTANCE.Toast("请勿频繁点击");
                    return;
                }
                if(!CharaCheck.checkPhone(phonenumber)){
                    GlobalFun.INSTANCE.Toast("手机号异常，请退出后重试");
                    return;
                }

                if (TextUtils.isEmpty(phonenumber)) {
                    GlobalFun.INSTANCE.Toast("手机号异常，请退出后重试");
                    return;
                }
                // While the countdown runs the button label contains an "s", which is taken to
                // mean a code is already on its way, so no second SMS is sent.
                if (getcode.getText().toString().trim().contains("s")){
                    GlobalFun.INSTANCE.Toast("请等待验证码送达");
                    return;
                }
                sendSms(phonenumber);
            }
        });
         // 60 is the countdown length in seconds; the helper is built here but not started until a
         // send succeeds.
         mCountDownHelper1 = new CountDownButtonHelper(getcode, 60);
        save.setOnClickListener(view->{
            if (Utils.isFastClick()) {
                GlobalFun.INSTANCE.Toast("请勿频繁点击");
                return;
            }
            verifyCode();
        });
        logo.setImageDrawable(getResources().getDrawable(GlobalViewModel.INSTANCE.getAppIcon()));
    }



    private void verifyCode() {
        // The null test comes first so equals is never called on null; the typed input is trimmed,
        // the stored code is not.
        if(lastcode == null || !lastcode.equals(outcode.getText().toString().trim())){
            GlobalFun.INSTANCE.Toast("验证码错误！");
            return;
        }
        // Reached only on an exact match; the intent carries no extras.
        Intent intent = new Intent(this,ChangePhoneConfirmActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        if (mCountDownHelper1 != null) {
            // Cancelling before super.onDestroy stops the countdown from updating the button after
            // the activity is torn down.
            mCountDownHelper1.cancel();
        }
        super.onDestroy();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel msg) {
        switch (msg.getType()){
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs the shared login check, with false, every time the activity returns to the
        // foreground, not just at creation.
        Utils.checkIsloginUser(this,false);
    }
    /**
     * 发送短信
     */
    private void sendSms(String phone) {
        // The length must be exactly 11; shorter or longer numbers stop here with a toast.
        if (phone.length()!=11) {
            GlobalFun.INSTANCE.Toast("请输入合法的手机号");
            return;
        }
        // Nothing is sent when either network helper reports no connection, so the loading
        // indicator is never shown in that case.
        if (!NetWorkUtils.isky(context)||NetWorkUtils.getapntype(context)==0){
            GlobalFun.INSTANCE.Toast("网络已断开，请检查！");
            return;
        }
        // The loading indicator is switched on here; each callback path below switches it off
        // again on the UI thread.
        GlobalViewModel.INSTANCE.setLoading(true);
        // The helper's list supplies two strings: index 1 becomes form field "a" and index 0
        // becomes field "b", each with line separators removed.
        List<String> smsdes = Utils.sendSms(ChangePhoneActivity.this,phone, null, "1");
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formData = new FormBody.Builder();
        formData.add("a",smsdes.get(1).replaceAll(System.getProperty("line.separator"),""));
        formData.add("b",smsdes.get(0).replaceAll(System.getProperty("line.separator"),""));
        FormBody body = formData.build();
        // The stored "singletoken" value, or an empty string when none is stored, is sent as the
        // token header.
        final Request request = new Request.Builder().addHeader("token", Sputils.get("singletoken", ""))
                .url(Constant.SENDSMS)
                .post(body)
                .build();

        // OkHttp runs these callbacks off the main thread, which is why every UI change below is
        // wrapped in runOnUiThread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("sendSms",e.getMessage()+e.getCause());
                e.printStackTrace();
                try {
                    runOnUiThread(()->{
                        GlobalViewModel.INSTANCE.setLoading(false);
                        if (null != e) {
                            Throwable error = e.getCause();
                            // The timeout toast needs a non-null cause: a SocketTimeoutException
                            // cause, or any cause with "timeout" in the outer message. An
                            // IOException with message "timeout" and no cause gets the generic
                            // toast.
                            if (null != error && (error instanceof SocketTimeoutException || (e.getMessage() != null && e.getMessage().contains("timeout")))) {
                                GlobalFun.INSTANCE.Toast("网络请求超时，请检查网络连接");
                            } else {
                                GlobalFun.INSTANCE.Toast("请求失败，请稍后重试)");
                            }
                        } else {
                            GlobalFun.INSTANCE.Toast("请求失败，请稍后重试)");
                        }
                    });

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response){
                try {
                    // Any failure while reading, parsing or decrypting the body falls into the
                    // catch below, which shows a send-failure toast and clears loading.
                    JSONObject object = JSON.parseObject(response.body().string());
                    //先解密公钥获取aes密钥
                    String a = object.getString("a").replaceAll(System.getProperty("line.separator"),"");
                    //使用aes密钥解密内容
                    String alldata = Aes.desEncrypt(object.getString("b").trim()
                            .replaceAll(System.getProperty("line.separator"),""), Rsautils.decryptByPublicKey(a)).trim();
                    runOnUiThread(()-> {
                        GlobalViewModel.INSTANCE.setLoading(false);
                        // An empty decrypted payload only clears loading, with no message to the
                        // user.
                        if (TextUtils.isEmpty(alldata) || alldata.equals("")) {
                            return;
                        }
                        JSONObject all = JSONObject.parseObject(alldata);
                        Integer code = all.getInteger("code");
                        String msg = all.getString("msg");
                        String SMSCode = all.getString("SMSCode");
                        // lastcode takes the reply's SMSCode before the status is checked, so it
                        // also changes on a non-200 reply.
                        lastcode = SMSCode;
                        if (code == 200) {
                            Xtoastutils.success("验证码已发送，请注意查收");

                            // The countdown starts only on status 200; on other codes the button
                            // stays usable and the server's msg is shown.
                            mCountDownHelper1.start();

                        } else {
                            Xtoastutils.error(""+msg);
                        }

                    });

                } catch (Exception e) {
                    runOnUiThread(()-> {
                        Xtoastutils.error("发送失败，请稍后重试");
                        GlobalViewModel.INSTANCE.setLoading(false);
                    });
                }

            }
        });
    }

}
