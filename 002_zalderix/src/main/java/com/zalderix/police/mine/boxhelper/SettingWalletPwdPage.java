/*
 * Lets the user enter a six-digit wallet password twice and request an SMS verification code
 * before submitting. Clicks on the bound views reach onViewClicked, which either clears a field or
 * calls readytologin3. In mode 1, readytologin3 validates and then calls sendSms; in mode 2, it
 * checks both password fields and the code field and then opens SettingWalletPwdResultPage.
 * sendSms posts an encrypted form asynchronously, decrypts the reply on the UI thread, and starts
 * the 60-second countdown when the server returns 200. The activity joins EventBus and
 * ActivityCollector in onCreate and leaves both in onDestroy.
 */
package com.zalderix.police.mine.boxhelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zalderix.police.R;
import com.zalderix.police.Utils.ActivityCollector;
import com.zalderix.police.Utils.Aes;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.MyTitleBar;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.zalderix.walkietalkie.base.widget.BaseDialog;
import com.zalderix.walkietalkie.base.widget.WaitDialog;
import com.xuexiang.xui.utils.CountDownButtonHelper;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingWalletPwdPage extends AppCompatActivity {
    /**
     * Holds this activity once onCreate runs; the network checks in readytologin3 and sendSms read
     * it.
     */
    private Context context;
    private long mPressedTime = 0;
    private int i=0;
    private BaseDialog waitDialog;


    @BindView(com.xuexiang.xui.R.id.titlebar)
    MyTitleBar titlebar;

    @BindView(R.id.iv_clear_account)
    ImageView mClearAccountView;
    @BindView(R.id.et_input_account)
    EditText mAccountView;


    @BindView(R.id.et_input_account1)
    EditText mAccountView1;
    @BindView(R.id.iv_clear_account1)
    ImageView mClearAccountView1;

    @BindView(R.id.et_input_password)
    EditText mPasswordView;

    @BindView(R.id.btn_login)
    Button next;

    @BindView(R.id.bt_countdown1)
    TextView getyzm;
    /**
     * Counts the code button down from 60 seconds. It is started only after the server answers
     * code 200.
     */
    private CountDownButtonHelper mCountDownHelper1;

    Handler handler = new Handler();
    /**
     * Clears the global loading flag when run. Any exception is printed rather than rethrown.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try { //UI界面的更新等相关操作
                GlobalViewModel.INSTANCE.setLoading(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        getWindowManager();
        setContentView(R.layout.setting_wallet_pwd_pages);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        ActivityCollector.addActivity(this);
        // Pairs with the unregister in onDestroy. EventBus requires a @Subscribe method here,
        // which onEventMainThread provides.
        EventBus.getDefault().register(this);
        // Binding must follow setContentView so the views exist. intiview and the countdown helper
        // below use the bound fields, so they must come after it.
        ButterKnife.bind(this);
        context = this;
        intiview();
        //初始化按钮倒计时辅助类，秒
        mCountDownHelper1 = new CountDownButtonHelper(getyzm, 60);

    }

    /**
     * Makes the title bar's left click finish the page, attaches the watchers that toggle the two
     * clear icons, and builds the wait dialog.
     */
    private void intiview() {

        titlebar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mAccountView.addTextChangedListener(textWatcher);
        mAccountView1.addTextChangedListener(textWatcher1);

        waitDialog = new WaitDialog.Builder(this)
                .setMessage(getString(R.string.common_loading))
                .create();
    }

    /**
     * Empties the verification-code field whenever the activity comes back from being stopped, so
     * the user has to enter the code again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mPasswordView.setText("");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ActivityCollector.removeActivity(this);
    }

    /**
     * eventbus
     *
     * @param event EventBusModel
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final EventBusModel event) {
        switch (event.getType()) {
            case SET_ZQD:
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Shows the first field's clear icon only while the field holds text. INVISIBLE keeps the
     * icon's layout space, so the row does not shift.
     */
    TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() == 0) {
                mClearAccountView.setVisibility(View.INVISIBLE);
            } else {
                mClearAccountView.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Does the same for the confirmation field and its clear icon.
     */
    TextWatcher textWatcher1 = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() == 0) {
                mClearAccountView1.setVisibility(View.INVISIBLE);
            } else {
                mClearAccountView1.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * All four click listeners route here. The clear icons empty their own field, the code button
     * runs mode 1, and the submit button runs mode 2.
     */
    @OnClick({R.id.bt_countdown1, R.id.btn_login,R.id.iv_clear_account,R.id.iv_clear_account1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_account:
                mAccountView.setText("");
                break;

            case R.id.iv_clear_account1:
                mAccountView1.setText("");
                break;

            case R.id.bt_countdown1:
                readytologin3(1);
                break;


            case R.id.btn_login:
                readytologin3(2);
                break;

            default:
                break;
        }
    }

    /**
     * i selects the mode: 1 requests a code and 2 submits. yzm1 is the typed code, and getyzm1 is
     * the countdown button's current label.
     */
    private void readytologin3(int i) {
        String yzm1 = mPasswordView.getText().toString().trim();
        String getyzm1 = getyzm.getText().toString().trim();
        if (i == 1) {
            String phone = GlobalFun.INSTANCE.getPhone();

            // Rapid repeat taps on the code button are rejected with a toast.
            if (Utils.isFastClick()) {
                GlobalFun.INSTANCE.Toast("请勿频繁点击");
                return;
            }

            // The phone number comes from GlobalFun, not from a field on this page.
            if (TextUtils.isEmpty(phone)) {
                GlobalFun.INSTANCE.Toast("请输入手机号");
                return;
            }

            // A label containing "s" is treated as a countdown still running, so no second request
            // goes out until it ends.
            if (getyzm1.contains("s")) {
                GlobalFun.INSTANCE.Toast("请等待验证码送达");
                return;
            }

            sendSms(phone);
        } else if (i == 2) {
            // A rapid repeat tap on submit is ignored silently.
            if (Utils.isFastClick()) {
                return;
            }
            // Both entries must be non-empty and exactly 6 characters after trimming; for example,
            // "12345" fails. After that the checks run in order: the two must match, the code must
            // be filled in, and the network must be up.
            if (!StringUtils.isEmpty(mAccountView.getText().toString().trim()) && !StringUtils.isEmpty(mAccountView1.getText().toString().trim())) {
                if (mAccountView.getText().toString().trim().length() == 6 && mAccountView1.getText().toString().trim().length() == 6) {
                    if (!mAccountView.getText().toString().trim().equals(mAccountView1.getText().toString().trim())) {
                        Xtoastutils.error("两次填写密码不一致");
                        return;
                    }
                    if (StringUtils.isEmpty(yzm1)) {
                        Xtoastutils.error("验证码为空！");
                        return;
                    }
                    // The device counts as offline if isky is false or the APN type is 0.
                    if (!NetWorkUtils.isky(context)|| NetWorkUtils.getapntype(context)==0) {
                        GlobalFun.INSTANCE.Toast("网络已断开，请检查！");
                        return;
                    }
                    GlobalFun.INSTANCE.Toast("提交！");
                    // Passes extra "code" = "1" to the result page. finish() then removes this
                    // page, so going back does not return here.
                    Intent in = new Intent(SettingWalletPwdPage.this, SettingWalletPwdResultPage.class);
                    in.putExtra("code", "1");
                    startActivity(in);
                    finish();
                } else {
                    Xtoastutils.error("请正确填写密码！");
                    return;
                }
            } else {
                Xtoastutils.error("请正确填写密码！");
                return;
            }
        }

    }

    //发送验证码
    private void sendSms(String phone) {
        // Only the length is checked. A 10-character value such as "1380013800" is rejected, while
        // any 11-character value passes.
        if (phone.length() != 11) {
            GlobalFun.INSTANCE.Toast("请输入合法的手机号");
            return;
        }

        if (!NetWorkUtils.isky(context)|| NetWorkUtils.getapntype(context)==0) {
            GlobalFun.INSTANCE.Toast("网络已断开，请检查！");
            return;
        }
        // Sets the loading flag before the request. The callbacks below clear it again on the UI
        // thread.
        GlobalViewModel.INSTANCE.setLoading(true);
        // The list from Utils.sendSms supplies the form fields: element 1 becomes "a" and element
        // 0 becomes "b".
        List<String> strings = Utils.sendSms(SettingWalletPwdPage.this, phone + "", null,"1");
        OkHttpClient client = new OkHttpClient();//创建OkHttpClient对象。
        FormBody.Builder builder = new FormBody.Builder();
        // Line separators are stripped so each form value is a single line. replaceAll treats the
        // separator as a regex, which is plain text here.
        builder.add("a", strings.get(1).replaceAll(System.getProperty("line.separator"),""));
        builder.add("b", strings.get(0).replaceAll(System.getProperty("line.separator"),""));
        FormBody formBody = builder.build();
        // The token header is read from stored preferences under "singletoken", with "" as the
        // fallback.
        Request request = new Request.Builder()
                .addHeader("token", Sputils.get("singletoken", ""))
                .url(Constant.SENDSMS)
                .post(formBody)
                .build();

        // enqueue runs the callbacks on an OkHttp worker thread, so every view or toast change
        // below goes through runOnUiThread.
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    runOnUiThread(() -> {
                        GlobalViewModel.INSTANCE.setLoading(false);
                        // Only a timeout, or a timeout cause, produces a toast. Any other failure
                        // just clears the loading state.
                        if (e != null){
                            if (e instanceof SocketTimeoutException || e.getCause() instanceof SocketTimeoutException){
                                GlobalFun.INSTANCE.Toast("网络请求超时，请检查网络连接");
                            }
                        }else {
                            GlobalFun.INSTANCE.Toast("请求失败，请稍后重试)");
                        }
                    });
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Field "a" is decrypted with Rsautils.decryptByPublicKey to get the key for
                    // Aes.desEncrypt on field "b". The resulting text is parsed as JSON carrying
                    // code and msg.
                    JSONObject re = JSON.parseObject(response.body().string());
                    String key = re.getString("a").replaceAll(System.getProperty("line.separator"),"");
                    String s = Aes.desEncrypt(re.getString("b").trim().replaceAll(System.getProperty("line.separator"), ""), Rsautils.decryptByPublicKey(key)).trim();
                    LogUtils.iTag("发送验证码",s);
                    runOnUiThread(() -> {
                        GlobalViewModel.INSTANCE.setLoading(false);
                        // If the decrypted text is empty, the method stops silently after clearing
                        // the loading flag.
                        if (TextUtils.isEmpty(s) || s.equals("")) {
                            return;
                        }
                        JSONObject jsonObject = JSON.parseObject(s);
                        Integer code = jsonObject.getInteger("code");
                        String msg = jsonObject.getString("msg");
                        // On 200, a toast confirms the send and the countdown starts; the running
                        // label then blocks repeat requests in readytologin3. Any other code shows
                        // the server's msg.
                        if (code == 200){
                            Xtoastutils.success("验证码已发送，请注意查收");
                            mCountDownHelper1.start();
                        }else {
                            Xtoastutils.error(""+msg);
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
