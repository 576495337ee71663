/*
 * Provides the account-deletion screen: tapping the save view opens a full-screen confirmation
 * dialog, and confirming calls logOut, which posts the stored openid to Constant.LOGOUT through
 * OkHttp. Network callbacks arrive off the main thread and hop back with runOnUiThread before
 * touching views. A JSON reply with code 200 resets a long list of Sputils preferences, clears the
 * image disk cache, closes the activities tracked by ActivityCollector and opens LoginActivity,
 * and every parsed reply toasts the server's content text. mLoadingDialog is created in the
 * private initView(), which is also where the save click is wired, so the dialog exists before
 * logOut can run.
 */
package com.zalderix.police.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
import com.zalderix.police.Utils.ActivityCollector;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.posthouse.LoginActivity;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.LoadingDialog;

import java.io.IOException;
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

public class LogoutActivity extends BaseActivity {

    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.title)
    TitleBar title;

    private LoadingDialog mLoadingDialog;


    @Override
    protected int initLayout() {
        return R.layout.activity_logout;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setRegisteredEventBus(true);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initDatas() {
        // Calls the private no-argument initView overload, not the overridden initView(Bundle)
        // above.
        initView();
    }


    private void initView() {

        /**
         * 左侧返回键
         */
        title.setLeftClickListener(v -> finish());


        // Built once here and reused by every logOut call, which only shows it; the network
        // callbacks dismiss it.
        mLoadingDialog = WidgetUtils.getLoadingDialog(this)
                .setLoadingIcon(getResources().getDrawable(R.mipmap.ic_launcher))
                .setIconScale(0.4F)
                .setLoadingSpeed(8);
        mLoadingDialog.updateMessage("正在注销账号，请稍候...");

        save.setOnClickListener(v -> {
            // A fresh dialog is inflated on every click; the local title below shadows the
            // TitleBar field only inside this lambda.
            Dialog dialog = new Dialog(context, R.style.AddDialog);
            View view1 = LayoutInflater.from(context).inflate(R.layout.layout_dialog_exit, null, false);
            TextView title = view1.findViewById(R.id.title);
            TextView inputPhone = view1.findViewById(R.id.inputPhone);
            TextView login_bt = view1.findViewById(R.id.login_bt);
            TextView cancel_bt = view1.findViewById(R.id.cancel_bt);
            TextView restart = view1.findViewById(R.id.restart);

            // The shared layout_dialog_exit layout carries a restart button this confirmation does
            // not use, so only the confirm and cancel buttons are shown.
            cancel_bt.setVisibility(View.VISIBLE);
            login_bt.setVisibility(View.VISIBLE);
            restart.setVisibility(View.GONE);
            login_bt.setText("去意已决");
            cancel_bt.setText("继续使用");
            title.setText("即将注销账号，请您确认");
            inputPhone.setText("注销账号危险操作，注销后将永久清除账号数据，为防止误触，请确认是否继续？");
            cancel_bt.setOnClickListener(view -> {
                dialog.dismiss();
            });
            // logOut only enqueues the request and returns, so the dialog closes at once while the
            // loading dialog takes over.
            login_bt.setOnClickListener(view -> {
                logOut();
                dialog.dismiss();
            });
            dialog.setContentView(view1);
            dialog.getWindow().setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(layoutParams);
            // With both outside taps and back disabled, the user can leave only through one of the
            // two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.show();
        });
    }


    /**
     * Sends the deletion request and handles the reply; it must run after initView has created
     * mLoadingDialog, because the first step shows it.
     */
    private void logOut() {
        mLoadingDialog.show();
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        String openid = Sputils.get("openid", "");
        // The openid goes in twice inside a nested list, e.g. openid "abc" is sent as the form
        // field ids=[["abc","abc"]]; with nothing stored, the default "" is sent in both slots.
        List<String> ids = new ArrayList<>();
        ids.add(openid);
        ids.add(openid);
        List<List<String>> userids = new ArrayList<>();
        userids.add(ids);
        formBody.add("ids", JSONObject.toJSONString(userids));

        Request request = new Request.Builder()
                .url(Constant.LOGOUT)
                .post(formBody.build())
                .build();

        // enqueue returns immediately and OkHttp runs the callbacks on a background thread, which
        // is why each UI step below goes through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    LogUtils.eTag("基站查询结果", e.getMessage());
                    // On a network failure only the loading dialog is closed; no message is shown
                    // to the user.
                    runOnUiThread(() -> {
                        if (mLoadingDialog.isShowing()) {
                            mLoadingDialog.dismiss();
                        }
                    });
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, final Response response) {
                try {
                    // The body is read here on the background thread, since string() performs I/O
                    // and consumes the body, so it can be read only once.
                    final String body = response.body().string();
                    runOnUiThread(() -> {
                        // Dismissal is scheduled 500 ms later, separately from the parsing below,
                        // so the dialog still closes when the body is empty or fails to parse.
                        new Handler().postDelayed(() -> {
                            try {
                                if (mLoadingDialog != null)
                                    mLoadingDialog.dismiss();
                            } catch (Exception e) {
                            }
                        }, 500);
                        // An empty body ends handling silently, apart from the delayed dismissal.
                        if (!TextUtils.isEmpty(body)) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = JSON.parseObject(body);
                            } catch (Exception e) {
                                // A body that is not valid JSON is dropped without a toast.
                                return;
                            }
                            // getIntValue yields 0 when "code" is absent, so such a reply is
                            // treated as a failure but its content is still toasted.
                            int code = jsonObject.getIntValue("code");
                            String content = jsonObject.getString("content");
                            if (code == 200) {//注销成功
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
                                Sputils.put("integral","0");
                                Sputils.put("archInput","");
                                Sputils.put("showTips", false);
                                Sputils.put("isclickreceive", false);
                                Sputils.put("isCloseDialog", false);
                                //清空缓存
                                Utils.clearImageDiskCache(LogoutActivity.this);

                                //清除手机号
                                Sputils.put("register_phone","");
                                Sputils.put("requestCode", 0);//注销了，
                                Sputils.put("luck", false);

                                //清除头像信息
                                Sputils.put("touxiangpath", "");
                                Sputils.putBitmap("touxiang", null);

                                // ActivityCollector.finishAll() runs before LoginActivity is
                                // started, so the activities it tracks are closed and the login
                                // screen opens from this context.
                                Sputils.put("restart", true);
                                ActivityCollector.finishAll();
                                startActivity(new Intent(LogoutActivity.this, LoginActivity.class));
                            }
                            // Runs for every parsed reply, success or not; a missing content field
                            // is shown as the text "null" because of the string concatenation.
                            Xtoastutils.info(content+"");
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
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel eventBusModel) {
        eventBusModel.getType().ordinal();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The login check runs again each time this screen returns to the foreground.
        Utils.checkIsloginUser(this);
    }
}
