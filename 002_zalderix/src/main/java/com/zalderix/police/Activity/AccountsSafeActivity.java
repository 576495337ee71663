/*
 * Account security screen. It shows a masked phone number and the real-name certification state;
 * when started with a non-empty "key_url" extra, it hides that layout and shows the page in a
 * WebView instead. Once the network check passes, initView requests the certification status, and
 * a GETCERFICATIONSTATUS event on the main thread saves the response and sets the certification
 * row's icon and click target from its code. In web mode, keyboard show and hide are forwarded to
 * the page's showKeyboard and closeKeyboard functions, and Back walks the WebView history before
 * closing.
 */
package com.zalderix.police.Activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
import com.zalderix.police.Utils.ActivityCollector;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.SoftKeyBoardListener;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.Webview.IntentWxH5;
import com.zalderix.police.Webview.PublishData;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountsSafeActivity extends BaseActivity {
    @BindView(com.xuexiang.xui.R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.phone)
    SuperTextView phone;
    @BindView(R.id.smrz)
    SuperTextView smrz;
    @BindView(R.id.btn_loginout)
    Button btnLoginout;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.layout1)
    LinearLayout layout1;

    private String phoneNumber;
    /**
     * Holds the last certification code received; the 206 click listener reads it at tap time, not
     * when the listener is set.
     */
    private int certificateCode;
    /**
     * Null or empty selects the native account layout, and any other value selects web mode;
     * onKeyDown reads it again.
     */
    private String keyUrl;

    @Override
    protected int initLayout() {
        return R.layout.activity_accounts_safe;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // With no usable network, nothing below runs: no status bar styling, no layout choice, no
        // status request, and the phone row stays unfilled.
        if (!NetWorkUtils.isky(this) || (NetWorkUtils.getapntype(this) == 0)) {
            Xtoastutils.info("网络已断开，请检查！");
            return;
        }

        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .init();

        keyUrl = getIntent().getStringExtra("key_url");
        if (keyUrl == null || TextUtils.isEmpty(keyUrl)){
            layout1.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
            titlebar.setVisibility(View.VISIBLE);
        }else{
            layout1.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            titlebar.setVisibility(View.GONE);

            setWebSeeting();
        }

        //获取手机号码
        phoneNumber = Sputils.get("phone", "");
        // Starts the certification status request; the GETCERFICATIONSTATUS case below updates the
        // smrz row from the response.
        getStatus();
        // Only values longer than ten characters are masked, keeping the first three characters
        // and everything from index 7: 13812345678 becomes 138****5678. Shorter values leave the
        // row unchanged.
        if (phoneNumber.length() > 10) {
            String maskedPhone = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
            phone.setRightString(maskedPhone);
        }
    }

    /**
     * Sets up the WebView for the page in keyUrl: scripts and DOM storage on, zoom and wide
     * viewport, mixed content blocked, two script bridges named Android and AndroidWx, and
     * keyboard changes forwarded to the page.
     */
    private void setWebSeeting() {
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Utils.openOtherSite decides each navigation: true stops the WebView from loading
                // the URL itself, false lets it load in place.
                return Utils.openOtherSite(AccountsSafeActivity.this, url, keyUrl);
            }
        });

        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE,null);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        //开启本地DOM存储
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultFontSize(12);
        //设置插件
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, an HTTPS page may not load HTTP resources.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        
        mWebView.loadUrl(keyUrl);
        
        //H5调用移动端方法
        mWebView.addJavascriptInterface(new PublishData(AccountsSafeActivity.this), "Android");
        //H5调用移动端微信方法
        mWebView.addJavascriptInterface(new IntentWxH5(AccountsSafeActivity.this), "AndroidWx");

        // On show, the keyboard height and the real screen height go to testJS; on hide, closeTest
        // notifies the page, and the height passed in is only logged.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            int keyHeight;
            int screenHeight;

            @Override
            public void keyBoardShow(int height) {
                LogUtils.iTag("higiht", "keyBoardShow:键盘高度" + height);
                keyHeight = height;
                screenHeight = initScreenInfo();
                testJS(keyHeight, screenHeight);
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtils.iTag("higiht", "keyBoardShow:键盘高度" + height);
                closeTest();
            }
        });
    }

    //获取屏幕真实的高度

    private int initScreenInfo() {
        // Calls Display.getRealMetrics by reflection to get the full panel height in pixels,
        // system bars included; any exception is printed and 0 is returned.
        Display display = getWindowManager().getDefaultDisplay();
        int ScreenHeight = 0;
        int ScreenWidth = 0;
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            ScreenHeight = dm.heightPixels;
            ScreenWidth = dm.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ScreenHeight;
    }

    private int getNavigationBarHeight() {//底部导航栏高度
        Resources resources = this.getResources();
        // Looks up the platform dimension named navigation_bar_height and converts it to pixels.
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        //获取NavigationBar的高度
        int height = resources.getDimensionPixelSize(resourceId);
        LogUtils.vTag("dbw", "Navi height:" + height);
        return height;
    }

    /**
     * Passes the keyboard's share of the screen height to the page's showKeyboard function,
     * formatted to four decimals: 840 over 2400 gives 0.35, sent as showKeyboard(0.3500).
     */
    public void testJS(int keyboardHeight, int screenHeight) {
        //数字保留四位小数
        String bili = null;
        try {
            DecimalFormat df = new DecimalFormat("0.0000");
            float v = (float) keyboardHeight / (float) screenHeight;
            bili = df.format(v);
            LogUtils.iTag("运算", "testJS: " + bili);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A javascript: URL runs the call inside the current page instead of navigating away.
        mWebView.loadUrl("javascript:showKeyboard(" + bili + ")");
    }

    public void closeTest() {
        mWebView.loadUrl("javascript:closeKeyboard()");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDatas() {

    }

    //查询认证进度
    private void getStatus() {
        // Builds the request from the value saved under requestStatus, encodes it with
        // Utils.registerDataEncode in confirm mode, and hands the list to
        // LoginUtils.getRegisterStatus.
        String requestStatus = Sputils.get("requestStatus", "");
        List<String> registerParam = Utils.registerDataEncode(this, requestStatus, null, "confirm");
        LoginUtils.getRegisterStatus(this, registerParam);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            case GETCERFICATIONSTATUS:
                //查询认证进度
                String loginData = event.getContent();
                // The raw response and its code are saved before branching, so they are stored
                // whatever the code is.
                Sputils.put("loginData", loginData);
                JSONObject jsonObject = JSON.parseObject(loginData);
                int code = jsonObject.getInteger("code");
                Sputils.put("requestCode", code);
                //实名认证字样
                certificateCode = code;
                // Each known code sets the row icon and, for every code except 200, a click
                // target: 204 opens CertificationStep1Activity, 205 opens
                // CertificationCompleteActivity, and 206 opens InviteCerActivity with the code as
                // cerStatus. For 200, the response goes to Utils.getVipInfo. Other codes leave the
                // row as it was.
                switch (certificateCode) {
                    case 204://未认证
                        smrz.setRightIcon(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.cer_ucer));
                        smrz.setOnClickListener(view -> {
                            Intent intent1 = new Intent(AccountsSafeActivity.this, CertificationStep1Activity.class);
                            startActivity(intent1);
                        });
                        break;
                    case 205: //认证中
                        smrz.setRightIcon(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.cer_cering));
                        smrz.setOnClickListener(view -> {
                            Intent intent1 = new Intent(AccountsSafeActivity.this, CertificationCompleteActivity.class);
                            startActivity(intent1);
                        });
                        break;
                    case 206://认证失败
                        smrz.setRightIcon(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.cer_failed));
                        smrz.setOnClickListener(view -> {
                            Intent intent1 = new Intent(AccountsSafeActivity.this, InviteCerActivity.class);
                            intent1.putExtra("cerStatus", certificateCode);
                            startActivity(intent1);
                        });
                        break;
                    case 200://认证成功
                        smrz.setRightIcon(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.cer_success));
                        Utils.getVipInfo(jsonObject);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @OnClick({com.xuexiang.xui.R.id.titlebar, R.id.btn_loginout})
    public void onViewClicked(View view) {
        // Utils.isFastClick drops rapid repeat taps before either action runs.
        if (Utils.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.btn_loginout) {
            // Opens the change-user dialog with the stored phone number.
            new AlertDialogs(AccountsSafeActivity.this).changeUser(AccountsSafeActivity.this, true, phoneNumber);
        } else if (id == com.xuexiang.xui.R.id.titlebar) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from ActivityCollector and unregisters it from the default
        // EventBus.
        ActivityCollector.removeActivity(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics resume is paired with onPause; Utils.checkIsloginUser runs each time the
        // screen comes back.
        MobclickAgent.onResume(this);
        Utils.checkIsloginUser(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In web mode, Back steps through page history, closes the screen only at the first page,
        // and consumes the event. In native mode, Back closes the screen; that case and every
        // other key return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(keyUrl)){
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                return true;
            }else{
                finish();
            }
        }
        return false;
    }
}
