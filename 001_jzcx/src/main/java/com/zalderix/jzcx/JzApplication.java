/*
 * Sets up the whole process when the app starts. It stores the application context for getInstance
 * and agrees to the map SDK privacy terms before initializing the SDK with BD09LL coordinates. It
 * then installs the crash handler on the startup thread and initializes XUI. Logging is enabled
 * only for debuggable builds, and screen sizing is based on width with a 720 dp design height.
 */
package com.zalderix.jzcx;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.Utils.CrashHandler;
import com.xuexiang.xui.XUI;

import me.jessyan.autosize.AutoSizeConfig;

public class JzApplication extends Application {
    static Context context;
    public static JzApplication getInstance() {
        // Casts the stored application context. It returns null if called before onCreate has run.
        return (JzApplication) context;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

            SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
            // An initialization failure is swallowed, and setCoordType still runs afterwards.
            try {
                SDKInitializer.initialize(getApplicationContext());
            } catch (BaiduMapSDKException e) {

            }
            SDKInitializer.setCoordType(CoordType.BD09LL);

        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(this);
        // Installs the handler on the thread running onCreate only, not as the process-wide
        // default.
        Thread.currentThread().setUncaughtExceptionHandler(crashHandler);
        XUI.init(this); //初始化UI框架
        LogUtils.getConfig().setLogSwitch(isApkInDebug(this));

         // Scales by screen width, ignores the system font scale, and uses 720 dp as the design
         // height.
         AutoSizeConfig.getInstance().setBaseOnWidth(true).setExcludeFontScale(true).setDesignHeightInDp(720);

    }

    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit. Any exception gives false, which keeps logging off.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

}
