/*
 * Shows a form screen with a title bar, a submit button and five text fields, all looked up by id
 * after the layout is set in onCreate. The back arrow closes the screen, the activity receives
 * submit clicks, and each resume runs the login check.
 */
package com.zalderix.police.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Utils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class PersionAddActivity extends AppCompatActivity implements View.OnClickListener {
    private TitleBar titleBar;
    private Button submit;
    private EditText username,phone,account,role,gov;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_persion_add);
        // Makes the status bar transparent with dark icons, so the layout draws behind it.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        viewInit();
    }

    private void viewInit() {
        // This lookup needs the layout set in onCreate, which is why viewInit runs after
        // setContentView.
        titleBar = (TitleBar)findViewById(R.id.titlebar);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        submit = (Button)findViewById(R.id.submit);
        username = (EditText)findViewById(R.id.username);
        phone = (EditText)findViewById(R.id.phone);
        account = (EditText)findViewById(R.id.account);
        role = (EditText)findViewById(R.id.role);
        gov = (EditText)findViewById(R.id.gov);
        // Submit taps reach the activity's onClick, which dispatches by view id.
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not just at first launch.
        Utils.checkIsloginUser(this);
    }
}
