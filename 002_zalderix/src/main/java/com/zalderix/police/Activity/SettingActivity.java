/*
 * Shows either the settings list or a feedback form, chosen by the boolean showSuggest intent
 * extra, and wires each settings row to its action. onCreate sets the layout and binds the views
 * before initview runs, because initview reads the bound fields. One Handler carries both the
 * cache-clean result back to the clean row and the delayed feedback confirmation. onDestroy
 * empties that handler and removes the activity from ActivityCollector, matching the add in
 * onCreate.
 */
package com.zalderix.police.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zalderix.police.R;
import com.zalderix.police.Utils.ActivityCollector;
import com.zalderix.police.Utils.DataCleanManager;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.demon.utils.Util;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public class SettingActivity extends AppCompatActivity {
    @BindView(com.xuexiang.xui.R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.clean)
    SuperTextView clean;
    @BindView(R.id.policy)
    SuperTextView policy;
    @BindView(R.id.logout)
    SuperTextView logout;
    @BindView(R.id.super_switch_hd)
    SuperTextView superSwitchHd;
    @BindView(R.id.auto_set)
    SuperTextView autoSet;
    @BindView(R.id.qxset)
    SuperTextView qxset;
    private NestedScrollView suggestLayout;
    private LinearLayout normalLayout;
    private String total;
    private LoadingDialog mLoadingDialog;
    private Button apply;
    private EditText editText;
    /**
     * A message with what 0, sent through the handler given to the clean dialog, changes the clean
     * row's right text to the cleaned label. Any exception while doing so is only printed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                try {
                    clean.setRightString("已清理");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // Binding must follow setContentView so the annotated views exist, and must come before
        // initview, which uses them.
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        initview();
    }

    private void initview() {
        normalLayout = findViewById(R.id.normalLayout);
        suggestLayout = findViewById(R.id.suggestLayout);
        try {
            // The default is false, so an intent without this extra opens the normal settings
            // list.
            boolean showSuggest = getIntent().getBooleanExtra("showSuggest", false);
            if (showSuggest) {
                normalLayout.setVisibility(View.GONE);
                suggestLayout.setVisibility(View.VISIBLE);
                titlebar.setTitle("投诉反馈");
                initSuggest();
            } else {
                normalLayout.setVisibility(View.VISIBLE);
                suggestLayout.setVisibility(View.GONE);
                titlebar.setTitle("设置");
            }
            // The cache size is recomputed and shown as the clean row's right text each time the
            // screen is created.
            total = DataCleanManager.getTotalCacheSize(this);
            clean.setRightString(total);
            // With no stored value the switch starts checked. Each toggle writes the new state
            // back under the same key, so the stored flag and the switch stay in step.
            boolean isShow1 = Sputils.get("hd_notifi", true);
            superSwitchHd.setSwitchIsChecked(isShow1);
            titlebar.setLeftClickListener(view -> {
                finish();
            });
            superSwitchHd.setSwitchCheckedChangeListener((buttonView, isChecked) -> {
                Sputils.put("hd_notifi", isChecked);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        clean.setOnSuperTextViewClickListener(view -> {
            new AlertDialogs(this).cleanHc(mHandler);
        });
        policy.setOnSuperTextViewClickListener(view -> {
            Utils.goWeb(this, "https://police-app.example:28344/pushutil/views/privacypolicy.html", null);
        });
        logout.setOnSuperTextViewClickListener(view -> {
            startActivity(new Intent(SettingActivity.this, LogoutActivity.class));
        });

        autoSet.setOnSuperTextViewClickListener(view -> {
            Util.startToAutoStartSetting(this);
        });
        // The row is hidden in both the settings and the feedback mode.
        qxset.setVisibility(View.GONE);
        qxset.setOnSuperTextViewClickListener(view -> {
            Utils.goWeb(this, Uri.parse("https://police-app.example:28344/pushutil/views/app/document/appDocument.html").toString(), null);
        });
    }

    private void initSuggest() {
        // The loading dialog is built only in feedback mode and is shown while the submission wait
        // runs.
        mLoadingDialog = WidgetUtils.getLoadingDialog(this)
                .setLoadingIcon(getResources().getDrawable(R.mipmap.ic_launcher))
                .setIconScale(0.4f)
                .setLoadingSpeed(8);
        apply = findViewById(R.id.applyquestion);
        apply.setOnClickListener(view -> {
            // Only plain spaces are stripped before the check: three spaces become empty and show
            // the warning, while "a b" becomes "ab" and proceeds. editText is read at click time,
            // so it is already assigned by the line below.
            if ("".equals(editText.getText().toString().replaceAll(" ", ""))) {
                Xtoastutils.info("反馈不能为空！");
            } else {
                mLoadingDialog.show();
                // After 2000 ms the dialog closes, the input is cleared and a confirmation is
                // shown. The callback is posted to mHandler so that onDestroy can drop it.
                mHandler.postDelayed(() -> runOnUiThread(() -> {
                    mLoadingDialog.dismiss();
                    editText.setText("");
                    Xtoastutils.info("问题已提交，请耐心等待。");
                }), 2000);
            }
        });
        editText = findViewById(R.id.question);
        // Let the input scroll on its own inside the outer scroll view until the finger lifts
        editText.setOnTouchListener((view, event) -> {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            // Masking removes the pointer-index bits, so only the action code is compared with
            // ACTION_UP.
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false leaves the normal EditText handling of the touch in place.
            return false;
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending clean message and the delayed feedback callback, so neither runs
        // against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        ActivityCollector.removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This call is paired with the one in onPause so the Umeng analytics SDK can measure the
        // time spent on this screen.
        MobclickAgent.onResume(this);
        Utils.checkIsloginUser(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
