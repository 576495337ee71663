/*
 * Shows the user's certification state, chosen by the int extra "cerStatus", and lets them start
 * or redo certification. initView sets the label and button directly for 205 and 204. For 206 it
 * builds a loading dialog and calls getRefuse, which fetches the failure reason for the stored
 * openid over OkHttp and fills the views on the UI thread. initListener wires the back arrow, the
 * action button that opens CertificationStep1Activity, and the protocol link. onResume repeats a
 * login check each time the screen comes back.
 */
package com.zalderix.police.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.okhttp.Constant;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.LoadingDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @Title: InviteCerActivity
 * @Description: 邀请认证
 */
public class InviteCerActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    private int cerStatus;
    @BindView(R.id.certificationStatus)
    TextView certificationStatus;
    @BindView(R.id.protocol)
    TextView protocol;
    @BindView(R.id.complete)
    Button complete;
    @BindView(R.id.reason)
    TextView reason;
    /**
     * Created only in the 206 branch of initView, so getRefuse must not run before it is set.
     */
    private LoadingDialog mLoadingDialog;
    @BindView(R.id.tips1)
    TextView tips1;

    @Override
    protected int initLayout() {
        return R.layout.activity_invate_cer;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.setRegisteredEventBus(false);  //不注册事件总线

        // A missing extra gives 0, which matches no branch, so the layout's default texts stay as
        // they are.
        cerStatus = getIntent().getIntExtra("cerStatus", 0);
        // 205 shows the under-review texts and disables the button, so certification cannot be
        // restarted from here.
        if (cerStatus == 205) {
            certificationStatus.setText("认证中");
            complete.setText("等待审核");
            complete.setBackgroundDrawable(getResources().getDrawable(R.mipmap.btn_click));
            certificationStatus.setTextColor(getResources().getColor(R.color.black));
            complete.setEnabled(false);
        } else if (cerStatus == 206) {
            //认证失败
            mLoadingDialog = WidgetUtils.getLoadingDialog(this)
                    .setLoadingIcon(getResources().getDrawable(R.mipmap.ic_launcher))
                    .setIconScale(0.4F)
                    .setLoadingSpeed(8);
            mLoadingDialog.updateMessage("状态查询中，请稍候...");
            // Runs after mLoadingDialog is assigned just above, since getRefuse shows and
            // dismisses it without a null check.
            getRefuse();


        } else if (cerStatus == 204) {
            certificationStatus.setText("未认证");
            complete.setText("开始认证");
            complete.setEnabled(true);
        }
    }

    private void getRefuse() {
        mLoadingDialog.show();
        OkHttpClient client = new OkHttpClient();
        // An empty openid is still sent, as an empty userId query value.
        String openid = Sputils.get("openid", "");
        Request request = new Request.Builder()
                .url(Constant.verifyReason + "?userId=" + openid)
                .get()
                .build();
        // enqueue returns at once and calls back on an OkHttp worker thread, which is why every
        // view change below goes through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    // The Handler is created inside runOnUiThread, so it binds to the main looper
                    // and the dismiss runs there 500 ms later.
                    new Handler().postDelayed(() -> mLoadingDialog.dismiss(), 500);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Reading the body or parsing non-JSON text throws into the catch block below,
                    // which dismisses the dialog at once instead of after the delay.
                    JSONObject object = JSON.parseObject(response.body().string());
                    Integer code = object.getInteger("code");
                    LogUtils.iTag("审核失败原因", object.toJSONString());

                    runOnUiThread(() -> {
                        new Handler().postDelayed(() -> mLoadingDialog.dismiss(), 500);

                        // code is a boxed Integer, and the null check avoids an unboxing
                        // NullPointerException when the "code" key is absent.
                        if (code != null && code == 200) {
                            String data = object.getString("data");
                            // When code is 200 but data is empty, only the dialog closes: views
                            // keep their defaults and no toast is shown.
                            if (!TextUtils.isEmpty(data)) {
                                // data arrives as a JSON string and is parsed a second time; a
                                // missing "reason" key shows as the text "失败原因：null" through
                                // string concatenation.
                                JSONObject datajsonObj = JSON.parseObject(data);
                                String reasonData = datajsonObj.getString("reason");
                                String inTime = datajsonObj.getString("intime");
                                reason.setVisibility(View.VISIBLE);
                                certificationStatus.setText("认证失败");
                                certificationStatus.setTextColor(getResources().getColor(R.color.red));
                                complete.setText("重新认证");
                                complete.setEnabled(true);
                                reason.setText("失败原因：" + reasonData);
                                tips1.setText("时间:" + inTime);
                            }
                        } else {
                            Xtoastutils.info("未查询到具体信息");
                        }
                    });
                } catch (Exception e) {
                    runOnUiThread(() -> {
                        mLoadingDialog.dismiss();
                        Xtoastutils.info("未查询到具体信息");
                    });
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.checkIsloginUser(this);
    }

    @Override
    protected void initListener() {
        titlebar.setLeftClickListener(v -> finish());
        complete.setOnClickListener(v -> {
            // The same screen opens for 204 and 206, and for 205 the button is disabled so this
            // never fires.
            startActivity(new Intent(this, CertificationStep1Activity.class));
        });

        protocol.setOnClickListener(v -> {
            Utils.goWeb(context, "https://agreement.example:28344/pushutil/views/useragreement.html", null);
        });
    }

    @Override
    protected void initDatas() {
    }

}
