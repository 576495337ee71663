/*
 * Screen that confirms a change of the login phone number with an SMS code and then signs the user
 * out. Tapping the get-code button checks the number shown in outphone and sends a form request.
 * It then decodes the reply and keeps the returned code in lastcode, starting a 60-second
 * countdown on success. The save button opens a full-screen confirmation dialog whose confirm
 * action runs logOut, which checks the typed code against lastcode and the shown number against
 * phonenumber before posting the stored openid to the logout endpoint. A code-200 reply wipes and
 * resets the stored preferences, finishes the collected activities and opens a login screen;
 * network callbacks hop back with runOnUiThread before touching views.
 */
package com.zalderix.police.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.zalderix.police.App;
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
import com.zalderix.posthouse.LoginActivity;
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

public class ChangePhoneConfirmActivity extends BaseActivity {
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
    Button getcode;//获取验证码
    /**
     * Created in initView with a 60-second span, started only after a code-200 SMS reply, and
     * cancelled in onDestroy.
     */
    private CountDownButtonHelper mCountDownHelper1;
    /**
     * Number read from outphone on the last get-code tap; while it is still the empty string,
     * logOut treats it as no code requested.
     */
    private String phonenumber = "";
    /**
     * SMSCode taken from the latest decoded SMS reply; it stays null until a reply arrives, so the
     * code comparison in logOut fails before then.
     */
    private String lastcode = null;
    /**
     * Shown while the logout request is running and dismissed from either callback.
     */
    public BaseDialog waitDialog;

    @Override
    protected int initLayout() {
        return R.layout.activity_change_phone_confirm;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Turns on EventBus registration for this activity; onEventMainThread below supplies the
        // @Subscribe method it needs.
        setRegisteredEventBus(true);
        waitDialog = new WaitDialog.Builder(this).setMessage("加载中...").create();
    }


    @Override
    protected void initDatas() {
        // Calls the private no-arg overload, which is separate from initView(Bundle) and wires all
        // listeners.
        initView();
    }

    private void initView() {
        title.setLeftClickListener(view -> {
            finish();
        });
        // Recolors the get-code button whenever outphone changes: blue when CharaCheck accepts the
        // trimmed number, gray otherwise.
        outphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (CharaCheck.checkPhone(ChangePhoneConfirmActivity.this.outphone.getText().toString().trim())) {
                    getcode.setBackgroundResource(R.drawable.layout_shape_blueal_round0);
                } else {
                    getcode.setBackgroundResource(R.drawable.layout_shape_gray_round0);
                }
            }
        });
        getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captured before the fast-click check, so even a rejected tap overwrites
                // phonenumber.
                phonenumber = ChangePhoneConfirmActivity.this.outphone.getText().toString().trim();
                if (Utils.isFastClick()) {
                    GlobalFun.INSTANCE.Toast("请勿频繁点击");
                    return;
                }
                // The format check runs before the empty check, so an empty number is normally
                // rejected here first.
                if (!CharaCheck.checkPhone(phonenumber)) {
                    GlobalFun.INSTANCE.Toast("手机号异常，请退出后重试");
                    return;
                }
                if (TextUtils.isEmpty(phonenumber)) {
                    GlobalFun.INSTANCE.Toast("手机号异常，请退出后重试");
                    return;
                }
                // A label containing "s" is taken as the countdown still running, so no second
                // request is sent until the label changes.
                if (getcode.getText().toString().trim().contains("s")) {
                    GlobalFun.INSTANCE.Toast("请等待验证码送达");
                    return;
                }
                sendSms(phonenumber);
            }
        });
        // The helper drives the label of getcode; it is built here but not started until sendSms
        // gets a code-200 reply.
        mCountDownHelper1 = new CountDownButtonHelper(getcode, 60);
        save.setOnClickListener(view -> {
            // Builds the confirmation dialog by hand each time save is tapped, so every tap gets a
            // fresh dialog and fresh listeners.
            final Dialog openDialog = new Dialog(context, R.style.AddDialog);
            View v1 = LayoutInflater.from(context).inflate(R.layout.layout_dialog_exit, null, false);
            TextView tips1 = v1.findViewById(R.id.tips1);
            TextView inputPhone = v1.findViewById(R.id.inputPhone);
            TextView back = v1.findViewById(R.id.back);
            TextView exitApp = v1.findViewById(R.id.exitApp);
            TextView restart = v1.findViewById(R.id.restart);

            // Only the cancel and confirm buttons are shown; restart is hidden.
            exitApp.setVisibility(View.VISIBLE);
            back.setVisibility(View.VISIBLE);
            restart.setVisibility(View.GONE);

            back.setText("取消");
            exitApp.setText("确认更换");
            tips1.setText("警告:即将更换登录手机号，请您确认");
            tips1.setTextColor(getResources().getColor(R.color.red));
            inputPhone.setText("更换手机账号危险操作，更换后当前号码将无法登陆本应用，为防止误触，请确认是否继续？");
            exitApp.setOnClickListener(view1 -> {
                if (Utils.isFastClick()) {
                    GlobalFun.INSTANCE.Toast("请勿频繁点击");
                    return;
                }

                // logOut does its own code and number checks; the dialog is dismissed afterwards
                // even when logOut returned early on a failed check.
                logOut();
                openDialog.dismiss();
            });

            back.setOnClickListener(view1 -> openDialog.dismiss());

            openDialog.setContentView(v1);
            Window dialogWindow = openDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(attributes);
            // With outside touch and back both disabled, the two buttons are the only way to close
            // this full-screen dialog.
            openDialog.setCanceledOnTouchOutside(false);
            openDialog.setCancelable(false);
            openDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            openDialog.show();
        });

        logo.setImageDrawable(getResources().getDrawable(GlobalViewModel.INSTANCE.getAppIcon()));
    }

    private void logOut() {

        // Example: if no code was ever requested, phonenumber is empty and the toast shows; if a
        // reply set lastcode to some code and the user typed a different one, equals is false and
        // the same toast shows.
        if ("".equals(phonenumber) || !outcode.getText().toString().trim().equals(lastcode)) {
            GlobalFun.INSTANCE.Toast("验证码错误！");
            return;
        }

            // Guards against the shown number changing after the code was requested, comparing it
            // with the number captured at tap time.
            if (!phonenumber.equals(outphone.getText().toString().trim())) {
                GlobalFun.INSTANCE.Toast("获取验证码手机号与当前手机号不一致！");
                return;
            }

            waitDialog.show();
            OkHttpClient mOkHttpClient = new OkHttpClient();
            FormBody.Builder builder = new FormBody.Builder();
            String openid = Sputils.get("openid", "");
            // The same openid goes in twice as one inner list; for openid "u1" the ids field
            // becomes [["u1","u1"]].
            List<String> list = new ArrayList<>();
            list.add(openid);
            list.add(openid);
            List<List<String>> ids = new ArrayList<>();
            ids.add(list);
            builder.add("ids", JSONObject.toJSONString(ids));
            FormBody body = builder.build();

            // The stored singletoken travels as a header, separate from the form body.
            Request request = new Request.Builder().addHeader("token", Sputils.get("singletoken", "")).url(Constant.LOGOUT).post(body).build();

            final Call call = mOkHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    try {
                        LogUtils.eTag("更换失败请联系客服处理",e.getMessage());
                        // onFailure runs off the main thread, so the dialog and toast are handled
                        // on the UI thread.
                        ChangePhoneConfirmActivity.this.runOnUiThread(() -> {
                            if (waitDialog.isShowing())
                                waitDialog.dismiss();
                            GlobalFun.INSTANCE.Toast("更换失败请联系客服处理。");
                        });
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {

                        GlobalViewModel.INSTANCE.setLeaveTheRoom(false);
                        // The body is read on the callback thread before switching to the UI
                        // thread, because string() does network I/O.
                        String jsonString = response.body().string();
                        ChangePhoneConfirmActivity.this.runOnUiThread(() -> {
                            // The Handler is made on the main thread, so the dismiss runs 500 ms
                            // later there while the result below is handled at once.
                            new Handler().postDelayed(() -> {
                                try {
                                    if (waitDialog != null)
                                        waitDialog.dismiss();
                                } catch (Exception e) {

                                }
                            }, 500);
                            if (!TextUtils.isEmpty(jsonString)) {

                                Integer code = null;
                                String content = null;
                                // Any parse error leaves code null, which falls through to the
                                // failure toast below.
                                try {
                                    JSONObject jsonObject = JSON.parseObject(jsonString);
                                    code = jsonObject.getInteger("code");
                                    content = jsonObject.getString("content");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (code != null && code == 200) {
                                    // Everything is wiped first, then known defaults are written
                                    // back so later reads of these keys find set values.
                                    Sputils.cleanAll();
                                    Sputils.put("remeberpsd", false);
                                    Sputils.put("zwdl", false);
                                    Sputils.put("check_time", "");
                                    Sputils.put("psd", "");
                                    Sputils.put("role", 11);
                                    Sputils.put("name", "");
                                    Sputils.put("openid", "");
                                    Sputils.put("area", "");
                                    Sputils.put("finalresult", "");
                                    Sputils.put("userid", "");
                                    Sputils.put("loginTime", "");
                                    Sputils.put("isLogin", false);
                                    Sputils.put("yzm_time", "");
                                    Sputils.put("integral", "0");
                                    Sputils.put("archInput", "");
                                    Sputils.put("showTips", false);
                                    Sputils.put("isclickreceive", false);
                                    Sputils.put("isCloseDialog", false);
                                    Utils.clearImageDiskCache(ChangePhoneConfirmActivity.this);
                                    Sputils.put("register_phone", "");
                                    Sputils.put("requestCode", 0);
                                    Sputils.put("luck", false);
                                    Sputils.put("touxiangpath", "");

                                    Sputils.putBitmap("touxiang", null);
                                    Sputils.put("restart", true);
                                    // Every collected activity is finished before the login screen
                                    // starts; if neither App.isyjzs nor App.isPAY is true, no
                                    // screen is started.
                                    ActivityCollector.finishAll();
                                    if (App.isyjzs) {
                                        startActivity(new Intent(ChangePhoneConfirmActivity.this, LoginActivity.class));
                                    } else if (App.isPAY) {
                                        startActivity(new Intent(ChangePhoneConfirmActivity.this, com.zalderix.walkietalkie.mainpage.LoginActivity.class));
                                    }
                                } else {
                                    GlobalFun.INSTANCE.Toast("更换失败请联系客服处理。");
                                }
                            } else {
                                GlobalFun.INSTANCE.Toast("更换失败请联系客服处理。");
                            }

                        });

                    } catch (Exception e) {
                        GlobalFun.INSTANCE.Toast("更换失败请联系客服处理。");
                        e.printStackTrace();
                    }
                }
            });


    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep updating the button after the activity is
        // destroyed.
        if (mCountDownHelper1 != null) {
            mCountDownHelper1.cancel();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
        // Every event type falls to default and is ignored.
        switch (event.getType()) {
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks the login state each time the screen returns to the foreground.
        Utils.checkIsloginUser(this, false);
    }

    private void sendSms(String phone) {
        // Only an 11-character number passes, on top of the CharaCheck test the click handler
        // already applied.
        if (phone.length() != 11) {
            GlobalFun.INSTANCE.Toast("请输入合法的手机号");
            return;
        }
        // Two separate network checks: connectivity from isky, then an APN type of 0 is also
        // treated as offline.
        if (!NetWorkUtils.isky(context)) {
            GlobalFun.INSTANCE.Toast("网络已断开，请检查！");
            return;
        }
        if (NetWorkUtils.getapntype(context) == 0) {
            GlobalFun.INSTANCE.Toast("网络已断开，请检查！");
            return;
        }

        // Every callback path shown below sets this flag back to false on the UI thread.
        GlobalViewModel.INSTANCE.setLoading(true);
        // The list from Utils.sendSms is used crosswise: element 1 becomes field "a" and element 0
        // becomes field "b".
        List<String> jiamiList = Utils.sendSms(ChangePhoneConfirmActivity.this, phone, null, "1");
        OkHttpClient mOkHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        //添加参数
        builder.add("a", jiamiList.get(1).replaceAll(System.getProperty("line.separator"), ""));
        builder.add("b", jiamiList.get(0).replaceAll(System.getProperty("line.separator"), ""));
        FormBody body = builder.build();
        Request request = new Request.Builder().addHeader("token", Sputils.get("singletoken", ""))
                .url(Constant.SENDSMS).post(body).build();
        final Call call = mOkHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException ex) {
                LogUtils.e("sendSms", ex.getMessage() + ex.getCause());
                ex.printStackTrace();
                try {
                    ChangePhoneConfirmActivity.this.runOnUiThread(() -> {
                        GlobalViewModel.INSTANCE.setLoading(false);
                        Throwable cause = ex.getCause();
                        // A timeout message is shown only when the cause is non-null and is either
                        // a SocketTimeoutException or the message mentions "timeout"; a null cause
                        // always gets the generic message.
                        if (null != cause && (cause instanceof SocketTimeoutException || (ex.getMessage() != null && ex.getMessage().contains("timeout")))) {
                            GlobalFun.INSTANCE.Toast("网络请求超时，请检查网络连接");
                        } else {
                            GlobalFun.INSTANCE.Toast("请求失败，请稍后重试)");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onResponse(final Call call, Response response) {
                String jsonStr = "";
                try {
                    // Reply fields a and b are cleaned the same way as the request values, with b
                    // also trimmed before decoding.
                    String responseStr = response.body().string();
                    JSONObject jsonObject = JSON.parseObject(responseStr);
                    String a = jsonObject.getString("a");
                    a = a.replaceAll(System.getProperty("line.separator"), "");
                    String b = jsonObject.getString("b");
                    b = b.trim();
                    b = b.replaceAll(System.getProperty("line.separator"), "");
                    // The text recovered from a by Rsautils is passed as the second argument to
                    // Aes.desEncrypt with b, and the trimmed result is the JSON parsed below.
                    String jiemichuan = Rsautils.decryptByPublicKey(a);
                    jsonStr = Aes.desEncrypt(b, jiemichuan).trim();
                    String finalJsonStr = jsonStr;
                    ChangePhoneConfirmActivity.this.runOnUiThread(() -> {
                        GlobalViewModel.INSTANCE.setLoading(false);
                        // An empty decoded result only clears the loading flag; no toast and no
                        // countdown follow.
                        if (TextUtils.isEmpty(finalJsonStr) || finalJsonStr.equals("")) {
                        } else {
                            JSONObject jsonObject1 = JSON.parseObject(finalJsonStr);
                            Integer code = jsonObject1.getInteger("code");
                            String msg = jsonObject1.getString("msg");
                            String smsCode = jsonObject1.getString("SMSCode");
                            // lastcode is replaced from every non-empty reply before code is
                            // checked, so a failed reply can also change it.
                            lastcode = smsCode;
                            if (code == 200) {
                                Xtoastutils.success("验证码已发送，请注意查收");
                                // Starting the countdown here is what makes the "s" label check in
                                // the click handler block repeat requests.
                                mCountDownHelper1.start();
                            } else {
                                Xtoastutils.error(msg + "");
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any exception in reading, decoding or parsing the reply ends up here with an
                    // error toast.
                    ChangePhoneConfirmActivity.this.runOnUiThread(() -> {
                        Xtoastutils.error("发送失败，请稍后重试");
                        GlobalViewModel.INSTANCE.setLoading(false);
                    });
                }

            }
        });
    }
}
