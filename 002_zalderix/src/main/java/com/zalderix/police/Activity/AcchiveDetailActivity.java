package com.zalderix.police.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Utils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * One archived person, as the archive list hands it over: extras "id", "uname", "uphone", "type",
 * "glrId", "endtime", "interval", "permission" (1 authorised, 2 authorised by "permissionName")
 * and the user's quota "count"/"use".
 */
public class AcchiveDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acchive_detail);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        TitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setLeftClickListener(v -> finish());
        Intent intent = getIntent();
        titleBar.setTitle(intent.getStringExtra("uname"));
        ((TextView) findViewById(R.id.username)).setText(intent.getStringExtra("uname"));
        ((TextView) findViewById(R.id.phone)).setText(intent.getStringExtra("uphone"));
        ((TextView) findViewById(R.id.type)).setText(intent.getStringExtra("type"));
        ((TextView) findViewById(R.id.endtime)).setText(intent.getStringExtra("endtime"));
        ((TextView) findViewById(R.id.interval)).setText(intent.getStringExtra("interval"));
        String permission = intent.getStringExtra("permission");
        String permissionText;
        if ("1".equals(permission)) {
            permissionText = "已授权";
        } else if ("2".equals(permission)) {
            permissionText = intent.getStringExtra("permissionName") + "授权";
        } else {
            permissionText = "未授权";
        }
        ((TextView) findViewById(R.id.permission)).setText(permissionText);
        ((TextView) findViewById(R.id.count)).setText("可授权" + intent.getIntExtra("count", 0)
                + "人，已授权" + intent.getIntExtra("use", 0) + "人");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.checkIsloginUser(this);
    }
}
