package com.zalderix.police.Activity;

import android.os.Bundle;

import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * Shown while the submitted certification papers wait for review (status 205); both the back
 * arrow and the button close it.
 */
public class CertificationCompleteActivity extends BaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.activity_certification_complete;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setRegisteredEventBus(false);
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected void initListener() {
        ((TitleBar) findViewById(R.id.titlebar)).setLeftClickListener(v -> finish());
        findViewById(R.id.complete).setOnClickListener(v -> finish());
    }
}
