package com.zalderix.police.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Xtoastutils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * Step three of certification: the area the user serves in, kept as "registerAddress" (step four
 * sends it as "area"), then step four opens.
 */
public class CertificationStep3Activity extends BaseActivity {
    private TitleBar titlebar;
    private EditText area;
    private Button next;

    @Override
    protected int initLayout() {
        return R.layout.activity_certification_step3;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setRegisteredEventBus(false);
        titlebar = findViewById(R.id.titlebar);
        area = findViewById(R.id.area);
        next = findViewById(R.id.next);
        ((ImageView) findViewById(R.id.dot2)).setImageResource(R.mipmap.complete);
        ((ImageView) findViewById(R.id.dot3)).setImageResource(R.mipmap.complete);
        findViewById(R.id.line1).setBackgroundColor(getResources().getColor(R.color.line_blue));
        findViewById(R.id.line2).setBackgroundColor(getResources().getColor(R.color.line_blue));
    }

    @Override
    protected void initDatas() {
        area.setText(Sputils.get("registerAddress", ""));
    }

    @Override
    protected void initListener() {
        titlebar.setLeftClickListener(v -> finish());
        next.setOnClickListener(v -> {
            String address = area.getText().toString().trim();
            if (TextUtils.isEmpty(address)) {
                Xtoastutils.error("请输入您所在的地区");
                return;
            }
            Sputils.put("registerAddress", address);
            startActivity(new Intent(this, CertificationStep4Activity.class));
        });
    }
}
