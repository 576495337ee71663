package com.zalderix.police.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Xtoastutils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * Step one of certification: the phone being certified and the user's real name. The name is
 * kept as "register_name" (step four sends it), then step two opens.
 */
public class CertificationStep1Activity extends BaseActivity {
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.realName)
    EditText realName;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.login)
    TextView cancelCeri;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.dot1)
    ImageView dot1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.dot2)
    ImageView dot2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.dot3)
    ImageView dot3;
    @BindView(R.id.dot4)
    ImageView dot4;
    @BindView(R.id.tips2)
    TextView tips2;
    @BindView(R.id.tips3)
    TextView tips3;
    @BindView(R.id.viewLine)
    View viewLine;

    @Override
    protected int initLayout() {
        return R.layout.activity_certification_step1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // No events are handled here.
        setRegisteredEventBus(false);
    }

    @Override
    protected void initDatas() {
        // The number registration stored, else the signed-in one; Step 4 sends register_phone.
        String phone = Sputils.get("register_phone", "");
        if (TextUtils.isEmpty(phone)) {
            phone = Sputils.get("phone", "");
            Sputils.put("register_phone", phone);
        }
        mobile.setText(phone);
        realName.setText(Sputils.get("register_name", ""));
    }

    @Override
    protected void initListener() {
        titlebar.setLeftClickListener(v -> finish());
        cancelCeri.setOnClickListener(v -> finish());
        next.setOnClickListener(v -> {
            String name = realName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                Xtoastutils.error("请输入您的真实姓名");
                return;
            }
            Sputils.put("register_name", name);
            startActivity(new Intent(this, CertificationStep2Activity.class));
        });
    }
}
