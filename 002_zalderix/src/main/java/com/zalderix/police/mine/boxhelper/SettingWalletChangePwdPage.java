/*
 * Activity screen where the user changes a six-character wallet password. It has three fields
 * (old, new, confirm), and each field has a clear icon that a TextWatcher shows only while the
 * field holds text. The submit button goes through onViewClicked into readytologin3, which checks
 * the input, then checks the network, then opens SettingWalletPwdResultPage and closes itself; a
 * separate link instead switches to SettingWalletPwdPage. ButterKnife fills the view fields in
 * onCreate, which must happen before intiview uses them, and the activity stays registered on the
 * EventBus from onCreate until onDestroy.
 */
package com.zalderix.police.mine.boxhelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zalderix.police.R;
import com.zalderix.police.Utils.ActivityCollector;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.MyTitleBar;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.widget.BaseDialog;
import com.zalderix.walkietalkie.base.widget.WaitDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingWalletChangePwdPage extends AppCompatActivity {

    /**
     * ButterKnife.bind in onCreate sets these fields; they are null until then, so no code may
     * touch these views earlier.
     */
    @BindView(R.id.et_input_account)
    EditText mNewPwdView;
    @BindView(R.id.oldpwd)
    EditText mOldPwdView;
    @BindView(R.id.et_input_account1)
    EditText mConfirmPwdView;
    @BindView(R.id.iv_clear_account)
    ImageView mClearNewPwdView;
    @BindView(R.id.iv_clear_oldpwd)
    ImageView mClearOldPwdView;
    @BindView(R.id.iv_clear_account1)
    ImageView mClearConfirmPwdView;

    @BindView(R.id.btn_login)
    Button loginButton;
    @BindView(com.xuexiang.xui.R.id.titlebar)
    MyTitleBar titlebar;
    @BindView(R.id.gotocodessetpw)
    TextView gotocodessetpw;
    private BaseDialog waitDialog;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindowManager();
        setContentView(R.layout.setting_wallet_pwd_change_pages);
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();
        ActivityCollector.addActivity(this);
        // This registration is matched by unregister in onDestroy; without the pair,
        // onEventMainThread would get no events, or the bus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().register(this);
        // Must run after setContentView so the views exist, and before intiview, which
        // dereferences the bound fields.
        ButterKnife.bind(this);
        context=this;
        intiview();
    }

    private void intiview() {
        // The title bar's left action closes the screen straight away, with no check or prompt.
        titlebar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The watchers are field initializers, so they already exist when they are attached here;
        // each one only toggles its own clear icon.
        mNewPwdView.addTextChangedListener(newPwdWatcher);
        mConfirmPwdView.addTextChangedListener(confirmPwdWatcher);
        mOldPwdView.addTextChangedListener(oldPwdWatcher);

        waitDialog = new WaitDialog.Builder(this)
                .setMessage(getString(R.string.common_loading))
                .create();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private long mPressedTime = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Runs on the main thread for each EventBusModel posted; SET_ZQD is matched but does nothing,
     * and no other type has a case, so events end here with no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel model) {
        switch (model.getType()) {
            case SET_ZQD:
                break;

        }
    }
    /**
     * One handler for all five bound clicks; the binding class wraps each one in a debouncing
     * listener before it reaches this method.
     */
    @OnClick({R.id.iv_clear_account, R.id.iv_clear_account1, R.id.btn_login, R.id.iv_clear_oldpwd, R.id.gotocodessetpw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gotocodessetpw:
                // Calling finish after the start keeps this page off the back stack, so pressing
                // back on the other page does not return here.
                startActivity(new Intent(this, SettingWalletPwdPage.class));
                finish();
                break;
            case R.id.iv_clear_oldpwd:
                // Setting empty text fires the matching TextWatcher, which hides the clear icon
                // again.
                mOldPwdView.setText("");
                break;
            case R.id.iv_clear_account:
                mNewPwdView.setText("");
                break;
            case R.id.iv_clear_account1:
                mConfirmPwdView.setText("");
                break;
            case R.id.btn_login:
                readytologin3();
                break;
            default:
                break;
        }
    }

    // Checks the old password and the two new 6-digit entries, then opens the result page when online.
    private void readytologin3() {
        // A repeat tap that isFastClick catches is ignored before any check or toast.
        if (Utils.isFastClick()) {
            return;
        }

        // Every check uses the trimmed text, so " 123456 " counts as six characters and passes,
        // while "12345" fails with the old-password error.
        if (StringUtils.isEmpty(mOldPwdView.getText().toString().trim()) || mOldPwdView.getText().toString().trim().length() != 6) {
            Xtoastutils.error("请正确填写旧密码！");
            return;
        }
        // Both new entries must be non-empty and exactly six characters after trimming; the first
        // one that fails stops the flow with a single error toast.
        if (StringUtils.isEmpty(mNewPwdView.getText().toString().trim())||StringUtils.isEmpty(mConfirmPwdView.getText().toString().trim())||mNewPwdView.getText().toString().trim().length() != 6||mConfirmPwdView.getText().toString().trim().length()!=6) {
            Xtoastutils.error("请正确填写新密码！");
            return;
        }
        // Reached only when both entries have length six; for example, "654321" against "654320"
        // fails here with the mismatch toast.
        if (!mNewPwdView.getText().toString().trim().equals(mConfirmPwdView.getText().toString().trim())){
            Xtoastutils.error("两次填写密码不一致");
            return;
        }
        // Treated as offline when isky returns false or getapntype returns 0; this check comes
        // after the input checks, so bad input is reported even with no network.
        if (!NetWorkUtils.isky(context)||NetWorkUtils.getapntype(context)==0){
            GlobalFun.INSTANCE.Toast("网络已断开，请检查！");
            return;
        }
        GlobalFun.INSTANCE.Toast("提交！");
        Intent i=new Intent(this,SettingWalletPwdResultPage.class);
        // The result page receives the string extra code set to "1"; finish then removes this form
        // from the back stack.
        i.putExtra("code","1");
        startActivity(i);
        finish();
    }

    /**
     * The watchers refer to the clear-icon fields but only read them in afterTextChanged, which
     * runs after binding has set those fields.
     */
    TextWatcher newPwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String textSring0 = s.toString();
            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift as
            // the field empties or fills.
            if (textSring0.length() == 0) {
                mClearNewPwdView.setVisibility(View.INVISIBLE);
            } else {
                mClearNewPwdView.setVisibility(View.VISIBLE);
            }
        }
    };

    TextWatcher oldPwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String textSring0 = s.toString();
            if (textSring0.length() == 0) {
                mClearOldPwdView.setVisibility(View.INVISIBLE);
            } else {
                mClearOldPwdView.setVisibility(View.VISIBLE);
            }
        }
    };


    TextWatcher confirmPwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String textSring0 = s.toString();
            if (textSring0.length() == 0) {
                mClearConfirmPwdView.setVisibility(View.INVISIBLE);
            } else {
                mClearConfirmPwdView.setVisibility(View.VISIBLE);
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }






    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
