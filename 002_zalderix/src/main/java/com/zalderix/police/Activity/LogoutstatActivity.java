/*
 * Shows the result screen after account deletion and offers a way back to a login screen. The
 * title bar's back control is hidden, and the save button chooses which login activity to open
 * from two App flags.
 */
package com.zalderix.police.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderix.police.App;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Utils;
import com.zalderix.posthouse.LoginActivity;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LogoutstatActivity extends BaseActivity {


    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.logo_id)
    ImageView logo;

    @Override
    protected int initLayout() {
        return R.layout.activity_logoutstate;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setRegisteredEventBus(true);
    }

    @Override
    protected void initDatas() {
        initView();

    }

    /**
     * With App.isyjzs set, the posthouse LoginActivity opens; otherwise, with App.isPAY set, the
     * walkietalkie LoginActivity opens. If neither flag is set the tap does nothing, and this
     * screen is not finished in either case.
     */
    private void initView() {//逻辑在这里
        title.setLeftVisible(false);
        save.setOnClickListener(view -> {
            if (App.isyjzs) {
                startActivity(new Intent(this, LoginActivity.class));
            } else if (App.isPAY) {
                startActivity(new Intent(this, com.zalderix.walkietalkie.mainpage.LoginActivity.class));
            }
        });
        logo.setImageDrawable(getResources().getDrawable(GlobalViewModel.INSTANCE.getAppIcon()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initListener() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel eventBusModel) {
        switch (eventBusModel.getType()) {
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.checkIsloginUser(this, false);
    }

}
