/*
 * Displays details of one phone from a JSON string passed in the data intent extra. initDatas
 * parses it and fills the text views, and initListener makes the title's back control close the
 * screen.
 */
package com.zalderix.police.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusModel;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MobileInforDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar titlebar;
    @BindView(R.id.phone_img)
    ImageView phoneImg;
    @BindView(R.id.phone_name)
    TextView phoneName;
    @BindView(R.id.tc_brand)
    TextView tcBrand;
    @BindView(R.id.tc_imsi)
    TextView tcImsi;
    @BindView(R.id.tc_ver)
    TextView tcVer;
    @BindView(R.id.tc_call_state)
    TextView tcCallState;





    @Override
    protected int initLayout() {
        return R.layout.activity_mobileinfo_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initDatas() {
        // Any exception while parsing or reading keys is caught and printed, leaving the remaining
        // views as the layout set them. A missing key gives null, which a TextView shows as empty.
        try {
            Intent intent = getIntent();
            String data = intent.getStringExtra("data");
            JSONObject jsonObject = JSON.parseObject(data);
            tcBrand.setText(jsonObject.getString("tcBrand"));
            tcVer.setText(jsonObject.getString("tcVer"));
            // The tcImsi value fills both the name line and the tcImsi line; phoneImg is bound but
            // not set here.
            phoneName.setText(jsonObject.getString("tcImsi"));
            tcImsi.setText(jsonObject.getString("tcImsi"));
            String tcCallState = jsonObject.getString("tcCallState");
            // Only the string 1 means forwarding is on and shows 转移至 (forwarded to) followed by
            // tcCallPhone; any other value, including an absent one, shows 否 (no).
            if("1".equals(tcCallState)){
                this.tcCallState.setText("转移至"+jsonObject.getString("tcCallPhone"));
            }else {
                this.tcCallState.setText("否");
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        titlebar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel eventBusModel) {
    }
}
