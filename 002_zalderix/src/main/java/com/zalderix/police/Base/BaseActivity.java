/*
 * Gives every screen that extends it one fixed startup order: window flags, the layout from
 * initLayout, registration with ActivityCollector, a transparent status bar with dark text,
 * ButterKnife binding, then initView, EventBus registration, initDatas and initListener. onDestroy
 * undoes the collector and EventBus registrations. onPause hands the time since the last pause (or
 * creation) to the overridable postUseTimeCollect hook. One static Toast is shared by all
 * subclasses, and two helpers hide or show the soft keyboard for the focused view.
 */
package com.zalderix.police.Base;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.zalderix.police.Utils.ActivityCollector;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {
    public final String TAG = getClass().getSimpleName();
    public Context context;
    /**
     * Set in onCreate and reset after each pause report, so each reported interval runs from the
     * previous pause (or creation) to the current pause, and time spent in the background counts.
     */
    private long startTime;
    /**
     * Static so every activity reuses one Toast; a new message replaces the text of the one
     * already showing instead of queuing another.
     */
    private static Toast toast;

    private boolean isShowTitle = true; // 是否显示页面自带的标题,默认显示
    private boolean isShowStatusBar = true; //是否显示状态栏,默认显示
    private boolean isRegisteredEventBus = true; //是否注册Eventbus,默认注册

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = SystemClock.elapsedRealtime();
        context = this;

        // These flags are read only here, and requestWindowFeature has to come before
        // setContentView, so the setters take effect only when a subclass calls them before
        // super.onCreate.
        if (!isShowTitle) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);//不显示标题栏
        }
        if (!isShowStatusBar) {
            //全屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(initLayout());

        //添加到Activity管理工具类
        ActivityCollector.addActivity(this);

        //顶部状态栏透明，状态栏黑色字体
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        // Binding comes after setContentView so the views it looks up exist, and before initView
        // so subclasses can use the bound fields there.
        ButterKnife.bind(this);
        //Create initView
        initView(savedInstanceState);
        //注册EventBus
        if (isRegisteredEventBus) {
            // context is this activity, so the activity itself is the subscriber that onDestroy
            // later unregisters.
            EventBus.getDefault().register(context);
        }
        initDatas();
        initListener();
    }

    public void setShowTitle(boolean isShowTitle) {
        this.isShowTitle = isShowTitle;
    }

    public void setRegisteredEventBus(boolean isRegisteredEventBus) {
        this.isRegisteredEventBus = isRegisteredEventBus;
    }

    public void setShowStatusBar(boolean isShowStatusBar) {
        this.isShowStatusBar = isShowStatusBar;
    }

    /**
     * 设置显示layoutResID资源值
     */
    protected abstract int initLayout();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initDatas();

    protected abstract void initListener();

    public void showToast(final String msg) {
        try {
            if (toast == null) {
                // Built with the application context, so the shared Toast does not reference
                // whichever activity first created it.
                toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
            } else {
                toast.setText(msg);
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toast.show();
                }
            });
        } catch (Exception e) {
            // If creating or updating the shared Toast throws, a fresh single-use Toast with the
            // same message is shown on the UI thread instead.
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    //隐藏软件盘
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //得到InputMethodManager的实例
        if (getCurrentFocus() != null && imm != null) {
            //当前有焦点控件时
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                    0);
        }
    }

    public void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //得到InputMethodManager的实例
        if (getCurrentFocus() != null && imm != null) {
            //当前有焦点控件时
            imm.showSoftInput(this.getCurrentFocus(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);

        // The same flag decides unregistering, so it must still hold the value it had when
        // onCreate ran.
        if (isRegisteredEventBus) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Example: created at 10000 ms and paused at 25000 ms reports 15000; if the next pause
            // comes at 40000 ms, it reports 15000 again.
            postUseTimeCollect(SystemClock.elapsedRealtime() - startTime);
            startTime = SystemClock.elapsedRealtime();
        } catch (Exception e) {

        }
    }

    /**
     * 使用时间上报
     */
    protected void postUseTimeCollect(long useTime) {

    }
}
