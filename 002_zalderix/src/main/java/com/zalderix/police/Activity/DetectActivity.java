/*
 * Shows two query modes as swipeable tabs. Page 0 is a web fragment that receives the "dectetUrl"
 * extra, and page 1 is a native DetectFragment. Tab labels come from titles by index.
 * QUERYPHONESTATUS events are only logged, and the time spent on this screen is reported through
 * an EventBus STAYTIME event tagged "JUMP_DETECT".
 */
package com.zalderix.police.Activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.Fragment.DetectFragment;
import com.zalderix.police.Fragment.DetectWebFragment;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.okhttp.Constant;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetectActivity extends BaseActivity {
    @BindView(R.id.easy_indicator)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(com.xuexiang.xui.R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.advanceQuery)
    ImageView advanceQuery;
    /**
     * Index order must match titles: 0 is the web fragment and 1 is the native fragment.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private String[] titles = {"有感查询", "无感查询"};


    @Override
    protected int initLayout() {
        return R.layout.activity_detect;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initDatas() {
        // The launching intent's URL is passed to the web fragment's arguments under the same
        // "dectetUrl" key, and may be null if the extra is absent.
        String url = getIntent().getStringExtra("dectetUrl");
        DetectFragment detectFragment = new DetectFragment();
        DetectWebFragment detectWebFragment = new DetectWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dectetUrl", url);
        detectWebFragment.setArguments(bundle);
        fragments.add(detectWebFragment);
        fragments.add(detectFragment);

        //给ViewPager设置适配器

        viewPager.setOffscreenPageLimit(1);
        // setupWithViewPager below removes these tabs and rebuilds them from the adapter's
        // getPageTitle, so the labels shown come from titles through the adapter.
        for (String s:titles){
            tabLayout.addTab(tabLayout.newTab().setText(s));
        }

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED, and
        // the other page stays at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Passing false means the tabs are not rebuilt automatically when the adapter's data
        // changes.
        tabLayout.setupWithViewPager(viewPager, false);

    }

    @Override
    protected void initListener() {
        titlebar.setLeftClickListener(v -> {
            onPause();
            finish();
        });
        // Opens the help page whose URL is Constant.HELPDOC followed by "sjzt".
        advanceQuery.setOnClickListener(view -> {
            Utils.goWeb(this, Constant.HELPDOC + "sjzt", "帮助文档");
        });
    }

    /**
     * Only QUERYPHONESTATUS is handled, and only by logging its content; every other event type
     * falls through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel eventBusModel) {
        switch (eventBusModel.getType()) {
            case QUERYPHONESTATUS:
                LogUtils.iTag("无感探测","onEventMainThread: "+eventBusModel.getContent());
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 权限检查
        Utils.checkIsloginUser(this);
    }


    @Override
    public void onBackPressed() {
        onPause();
        super.onBackPressed();
    }

    @Override
    protected void postUseTimeCollect(long time) {
        // Elapsed time on this screen is posted as a STAYTIME event tagged "JUMP_DETECT".
        EventBus.getDefault().post(new EventBusModel(EventBusConfig.STAYTIME, "JUMP_DETECT", time));
    }
}
