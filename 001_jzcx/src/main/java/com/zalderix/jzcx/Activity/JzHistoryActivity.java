/*
 * Shows two history lists in a swipeable pager, with JzHistoryFragment as page 0 and
 * JdHistoryFragment as page 1. The radio group and the pager are kept in step in both directions:
 * a tapped button moves the pager, and a swiped page updates which button is marked selected.
 * Leaving with back posts CONTINUELOCATION on the default EventBus before the screen finishes.
 */
package com.zalderix.jzcx.Activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zalderix.jzcx.Fragment.JdHistoryFragment;
import com.zalderix.jzcx.Fragment.JzHistoryFragment;
import com.zalderix.jzcx.R;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JzHistoryActivity extends BaseActivity {


    @BindView(R.id.titlebar2)
    TitleBar titlebar;
    @BindView(R.id.radio_roup)
    RadioGroup radioGroup;
    @BindView(R.id.viewpager1)
    ViewPager viewpager;
    @BindView(R.id.jzQuery)
    RadioButton jzQuery;
    @BindView(R.id.latQuery)
    RadioButton latQuery;
    private long startTime;

    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The BaseActivity event-bus flag starts off here and is switched on in initDatas.
        setRegisteredEventBus(false);
        startTime = SystemClock.elapsedRealtime();
    }

    @Override
    protected void initDatas() {
        // Marks the first tab as selected so it matches the page chosen by setCurrentItem(0)
        // below.
        jzQuery.setSelected(true);
        setRegisteredEventBus(true);//设置事件通线开启
        JzHistoryFragment jzHistoryFragment = new JzHistoryFragment();
        JdHistoryFragment jdHistoryFragment = new JdHistoryFragment();


        // The order of adding fixes the page indices that the radio and page listeners rely on:
        // history list at 0, the other list at 1.
        fragments.add(jzHistoryFragment);
        fragments.add(jdHistoryFragment);


        viewpager.setAdapter(new FragmentAdapter<>(getSupportFragmentManager(), fragments));
        viewpager.setCurrentItem(0);

    }

    @Override
    protected void initListener() {
        radioGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            // Only the jzQuery id maps to page 0. Every other id goes to page 1, including -1 if
            // the group's check is cleared.
            if(id==R.id.jzQuery){
                viewpager.setCurrentItem(0);
            }else{
                viewpager.setCurrentItem(1);
            }

        });


        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Swiping changes only the selected state of the buttons, not the group's checked
                // state. For example, reaching page 1 gives jzQuery false and latQuery true.
                jzQuery.setSelected(position==0);
                latQuery.setSelected(position!=0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
        if (event.getType() == EventBusConfig.QUERYPHONESTATUS) {

        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {

        onPause();
        // The event is posted before finish() so that subscribers still hear about it while this
        // screen is closing.
        EventBus.getDefault().post(new EventBusModel(EventBusConfig.CONTINUELOCATION));
        finish();

        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_jz_history1;
    }




}
