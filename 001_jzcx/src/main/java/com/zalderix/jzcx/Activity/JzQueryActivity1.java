/*
 * Runs the station query screen as a plugin activity with a two-page pager: the query page at 0
 * and the local drive-test page at 1. Two header text views switch between the pages. Once
 * location permission is granted, it starts a location service, registers a receiver for three
 * broadcast actions, and asks for user data over a broadcast. The activity is registered on
 * EventBus from onCreate until onDestroy. Back sends the user to the police app's MainActivity and
 * posts GOTOJZQUERY, which this activity also receives and uses to finish itself. Each pause
 * reports the time spent here.
 */
package com.zalderix.jzcx.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.permissions.RxPermissions;
import com.qihoo360.replugin.loader.a.PluginFragmentXActivity;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.DB.model.JzQBean;
import com.zalderix.jzcx.Fragment.FragmentJzQuery;
import com.zalderix.jzcx.Fragment.FragmentJzcjnr;
import com.zalderix.jzcx.R;
import com.zalderix.police.Utils.ActivityCollector;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.listener.MyjzdataReceiver;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.jzcx.View.ContentPage;
import com.zalderix.police.View.MyTitleBar;
import com.zalderix.police.View.NoScrollViewPager;
import com.xuexiang.xui.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JzQueryActivity1 extends PluginFragmentXActivity {

    /**
     * Set to the live activity in onCreate.
     */
    private static JzQueryActivity1 instance;

    @BindView(R.id.view_pager1)
    NoScrollViewPager mViewPager;
    @BindView(R.id.show1)
    TextView show;
    @BindView(R.id.advanceQuery)
    ImageView advanceQuery;
    @BindView(R.id.jz_query)
    TextView jzQuery;
    @BindView(R.id.bj_query)
    TextView bjQuery;
    @BindView(R.id.title_bar)
    MyTitleBar titleBar1;

    @BindView(R.id.tv_jz_task)
    TextView tvJzTask;

    /**
     * Stays null until location permission is granted in checkPer, so onDestroy checks it before
     * unregistering.
     */
    public LocService2 locService2;
    public Context context;
    boolean check = true;
    private MyjzdataReceiver myjzdataReceiver;
    private String jumpType;//存储H5跳过来的类型信息

    public static synchronized JzQueryActivity1 getInstance() {
        if (instance == null) {
            instance = new JzQueryActivity1();
        }
        return instance;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        instance = this;
        setContentView(R.layout.activity_jz_query1);
        ActivityCollector.addActivity(this); //将当前Activity加入到栈中
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(true)  // 状态栏深色字体
                .init();
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//设置最常亮、防止休眠
        // Registers `context`, which is this activity, so it matches the unregister(this) call in
        // onDestroy.
        EventBus.getDefault().register(context);

        // Without location permission, neither initDatas nor initListener runs. The pager then
        // gets no adapter and the receiver stays null, which the null check in onDestroy handles.
        boolean granted = new RxPermissions(this).isGranted(Manifest.permission.ACCESS_FINE_LOCATION);

        if (granted) {
            initDatas();
            initListener();

        } else {
            Utils.focusWithCustomAnimation(this, show, "请授予定位权限后再重新进入");
            Toast.makeText(this, "请授予定位权限后再重新进入！", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * 布局中的数据设置位置
     */

    protected void initDatas() {
        List<Fragment> list = new ArrayList<>();
        FragmentJzQuery fragmentJzQuery = new FragmentJzQuery();
        list.add(fragmentJzQuery);
        // Page 0 is the query fragment and page 1 is the drive-test fragment; the click listeners
        // switch pages by these indices.
        list.add(FragmentJzcjnr.newInstance());

        mViewPager.setNoScroll(false);
        mViewPager.setAdapter(new FragmentAdapter<>(getSupportFragmentManager(), list));
        // Keeps size()-1 neighbouring pages alive. With two pages, a limit of 1 keeps both pages
        // built.
        mViewPager.setOffscreenPageLimit(ContentPage.size() - 1);// 加载全部界面防止卡(根据自己的布局加载对应个数)

        checkPer();

        tvJzTask.setVisibility(View.GONE); //默认不显示

        //跳转界面
        try {
            // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty covers
            // that before equals is called.
            jumpType = this.getIntent().getStringExtra("jumpType");

            if (!TextUtils.isEmpty(jumpType) && jumpType.equals("H5Query")) {
                // jzQBean may be null if the caller omitted the JzBean extra; it is passed to the
                // popup as it is.
                JzQBean jzQBean = this.getIntent().getParcelableExtra("JzBean");

                Handler handler = new Handler();
                // Posts the popup to this thread's looper 2500 ms later, on the same fragment
                // instance that was put into the pager. Any exception while reading the extras is
                // swallowed, so the screen then opens without a popup.
                handler.postDelayed(() -> fragmentJzQuery.showAroundPop(jzQBean), 2500);

            }

        } catch (Exception e) {
        }


    }

    //获取定位权限
    @SuppressLint("CheckResult")
    private void checkPer() {
        // Each permission is requested separately. Only the location result is acted on; the other
        // requests subscribe with no handler.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION) //定位
                .subscribe(granted -> {
                    if (granted) {
                        // 已获得定位权限，启动定位
                        Log.e("sssdsdasdasdfv", "11111111--ok");
                        // The listener is registered before the option is set and start() is
                        // called, so the first location results reach jzmListener.
                        locService2 = new LocService2(JzQueryActivity1.this);
                        locService2.registerListener(locService2.jzmListener); //注册接听监听
                        locService2.setLocationOption(locService2.getDefaultLocationClientOption());
                        locService2.start();

                    } else {
                        // 未获取定位权限
                        Log.e("sssdsdasdasdfv", "11111111--false");
                        Toast.makeText(context, "请授予位置权限，否则程序无法正常运行！", Toast.LENGTH_SHORT).show();

                    }
                });
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)  //存储权限
                .subscribe();
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE) //存储权限
                .subscribe();
        rxPermissions
                .request(Manifest.permission.READ_PHONE_STATE)  //手机状态权限
                .subscribe();
        rxPermissions
                .request(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                .subscribe();
    }

    //设置点击事件
    protected void initListener() {

        // One receiver handles all three actions added to the filter below.
        myjzdataReceiver = new MyjzdataReceiver(); //基站查询广播
//注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zalderix.police.jzdata");
        intentFilter.addAction("com.zalderix.police.userJzPut");
        intentFilter.addAction("com.zalderix.police.checkLogin");
        registerReceiver(myjzdataReceiver, intentFilter);


        //请求用户数据，结果经 com.zalderix.police.userJzPut 广播返回
        Intent logic = new Intent("HAO_PENG2");
        logic.putExtra("type", "userData");
        logic.putExtra("broadcast", "com.zalderix.police.userJzPut");
        // The receiver is registered before this request goes out, so a reply on the userJzPut
        // action can be received. The "broadcast" extra names the action the reply should use.
        sendBroadcast(logic);


        //基站查询点击事件
        jzQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Query tab: highlights its label, shows page 0, hides the task button and
                // restores the advanced-query icon.
                jzQuery.setTextColor(getColor(R.color.blue_tv1));
                bjQuery.setTextColor(getColor(R.color.gray_333333));
                mViewPager.setCurrentItem(0);
                titleBar1.setTitle("基站查询");
                tvJzTask.setVisibility(View.GONE);

                advanceQuery.setVisibility(View.VISIBLE);

            }
        });


        //本机路测栏目点击事件
        bjQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drive-test tab: highlights its label, shows page 1, hides advanced query and
                // shows the task button.
                jzQuery.setTextColor(getColor(R.color.gray_333333));
                bjQuery.setTextColor(getColor(R.color.blue_tv1));
                titleBar1.setTitle("本机路测");
                mViewPager.setCurrentItem(1);

                advanceQuery.setVisibility(View.GONE);
                tvJzTask.setVisibility(View.VISIBLE);//基站任务按钮可见

                // The three permissions are checked again on every tap, since they may have been
                // refused or revoked after checkPer.
                boolean readPer = new RxPermissions(JzQueryActivity1.this).isGranted(Manifest.permission.READ_PHONE_STATE);
                boolean locationPer = new RxPermissions(JzQueryActivity1.this).isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
                boolean storagePer = new RxPermissions(JzQueryActivity1.this).isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                // For example, if phone-state and location are granted but storage is not, the
                // condition is true and both the toast and the permission dialog appear.
                if (!readPer || !locationPer || !storagePer) {

                    Toast.makeText(context, "请授予位置/存储/手机状态权限，否则程序无法正常运行！", Toast.LENGTH_SHORT).show();

                    AlertDialogs al = new AlertDialogs(JzQueryActivity1.this);
                    al.checkPer(JzQueryActivity1.this);

                }

            }
        });


        //高级查询界面
        advanceQuery.setOnClickListener(view -> EventBus.getDefault().post(new EventBusModel(EventBusConfig.ADVANCEQUERY, view)));

        //自动任务界面
        tvJzTask.setOnClickListener(view->{

            Intent intent = new Intent(JzQueryActivity1.this, JzTaskActivity.class);
            startActivity(intent);
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            case GOTOJZQUERY:

                // This activity is registered on the bus and posts GOTOJZQUERY in onBackPressed,
                // so it receives its own event. Back therefore finishes it unless Utils.isInTask
                // is true.
                if (!Utils.isInTask)
                finish();

                break;


        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled result for GPSCODE triggers a map refresh; other results are ignored
        // here.
        if (resultCode == RESULT_CANCELED && requestCode == FragmentJzQuery.GPSCODE) {
            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESHMAP));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {


        // Clears the saved LAC/TAC inputs and sets isShowTip back to true so the next visit starts
        // fresh.
        Sputils.put("inputLac", "");
        Sputils.put("inputTac", "");
        Sputils.put(SpConstant.isShowTip, true); //恢复跳过标志

        onPause();
        Intent mIntent = new Intent();
        // The package comes from the app_police string resource, and the class is the police app's
        // MainActivity. The "back" extra tells it the user came from jzcx.
        ComponentName comp = new ComponentName(getString(R.string.app_police), "com.zalderix.police.Activity.MainActivity");
        mIntent.setComponent(comp);
        mIntent.putExtra("back", "jzcx");
        startActivity(mIntent);
        // super.onBackPressed is not called. Finishing happens through the GOTOJZQUERY subscriber
        // above, and only when Utils.isInTask is false.
        EventBus.getDefault().post(new EventBusModel(EventBusConfig.GOTOJZQUERY));
    }


    /**
     * 按返回键回到民警App中
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed and sent to the custom onBackPressed; all other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


//获取所有文件管理权限判断
    private void checkStorageManagerPermission() {
        // 检查手机是否是Android 30以上且未获得"允许访问所有文件权限"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            // Shown only on Android 11 and later when all-files access is missing. The positive
            // button has an icon but no text, and opens the system settings page for that access.
            new AlertDialog.Builder(this)
                    .setMessage("请授予“允许访问所有文件权限”以便导入工参")

                    .setPositiveButtonIcon(getDrawable(R.drawable.right1))
                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                            startActivity(intent);

                        }
                    }).show();
        } else {
            Log.d("checkStorageManagerPermission", "已获得访问所有文件权限");
        }
    }


    /** When the stay now reported began: the screen's start, then each pause (as BaseActivity counts it). */
    private long startTime = SystemClock.elapsedRealtime();

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the time since the last reset, then resets. For example, with startTime at 10000
        // ms and a pause at 25000 ms, 15000 is reported and startTime becomes 25000.
        postUseTimeCollect(SystemClock.elapsedRealtime() - startTime);
        startTime = SystemClock.elapsedRealtime();
    }

    // 埋点: 使用时长
    protected void postUseTimeCollect(long useTime) {
        // The value is in milliseconds, tagged "JUMP_STATION" under the STAYTIME event type.
        EventBus.getDefault().post(new EventBusModel(EventBusConfig.STAYTIME, "JUMP_STATION", useTime));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each cleanup step has its own try, so a failure in one does not skip the ones after it.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

            e.printStackTrace();
        }


        try {
            if (myjzdataReceiver != null) {
                // unregisterReceiver throws for a receiver that was never registered; the null
                // check covers the case where permission was refused.
                unregisterReceiver(myjzdataReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (locService2 != null) {
                locService2.unregisterListener(locService2.jzmListener);//注销掉监听
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ActivityCollector.removeActivity(this); //将当前Activity移出栈中

    }

}
