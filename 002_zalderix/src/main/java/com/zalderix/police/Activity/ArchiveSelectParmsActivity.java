package com.zalderix.police.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Utils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * The archive list's filters: labels ("type") and organisation ("org", with its "orgId"), given
 * as extras and handed back with result code 1 when confirmed. Several values are separated by
 * ",".
 */
public class ArchiveSelectParmsActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText type;
    private EditText org;
    private String orgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archive_select_parms);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        TitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setLeftClickListener(v -> finish());
        type = findViewById(R.id.type);
        org = findViewById(R.id.org);
        Intent intent = getIntent();
        type.setText(intent.getStringExtra("type"));
        org.setText(intent.getStringExtra("org"));
        orgId = intent.getStringExtra("orgId");
        TextView ok = findViewById(R.id.select_ok);
        TextView reset = findViewById(R.id.select_reset);
        ok.setOnClickListener(this);
        reset.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.select_reset) {
            type.setText("");
            org.setText("");
            orgId = "";
        } else if (id == R.id.select_ok) {
            String orgText = org.getText().toString().trim();
            Intent data = new Intent();
            data.putExtra("type", type.getText().toString().trim());
            data.putExtra("org", orgText);
            data.putExtra("orgId", orgText.isEmpty() ? "" : orgId);
            setResult(1, data);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.checkIsloginUser(this);
    }
}
