/*
 * Shows a web page in a WebView inside a title-bar screen, taking the address from the "key_url"
 * intent extra and the title from "key_name". The WebViewClient sets and clears the shared isError
 * flag, which picks between the page and the empty placeholder and decides whether the back key or
 * title-bar back calls the page's backFun or closes the screen. Every navigation is intercepted:
 * weixin pay links go to an outside app and other links are reloaded with a fixed Referer header.
 * EventBus events update the stored certification code and the title, scan results are routed by
 * their host, and time on screen is reported for three page names.
 */
package com.zalderix.police.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.ml.scan.HmsScan;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.RawPlayer;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.Webview.ClosePage;
import com.zalderix.police.Webview.GoToCallPhone;
import com.zalderix.police.Webview.IntentCerActivity;
import com.zalderix.police.Webview.IntentScan;
import com.zalderix.police.Webview.IntentTitle;
import com.zalderix.police.Webview.IntentWxH5;
import com.zalderix.police.Webview.RefreshVipInfo;
import com.zalderix.police.Webview.SaveImage;
import com.zalderix.police.Webview.ShowSelectPop;
import com.zalderix.police.demon.utils.Util;
import com.zalderix.police.okhttp.Constant;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WxH5Activity extends BaseActivity {
    /**
     * Built in initView and handed to Util.qrcodeencode when a scanned code is not a matching
     * https link.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Set to true only by main-frame load errors and reset by onPageStarted; onPageFinished and
     * both back paths read it.
     */
    private boolean isError;

    @BindView(com.xuexiang.xui.R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar;
    @BindView(R.id.exit)
    TextView exit;
    @BindView(R.id.show)
    TextView show;
    @BindView(R.id.refresh)
    TextView refresh;
    @BindView(R.id.empty_web)
    FrameLayout emptyWeb;
    @BindView(R.id.helpDoc)
    TextView helpDoc;

    /**
     * Also reused by the refresh button, which always reloads this first address rather than the
     * current page.
     */
    private String keyUrl;
    /**
     * name.equals is called with no null check in initView, shouldOverrideUrlLoading and
     * postUseTimeCollect, so "key_name" must be supplied.
     */
    private String name;
    @Override
    protected int initLayout() {
        return R.layout.activity_wx;
    }

    @Override
    protected void initView(Bundle bundle) {
        // Only warns; the page load below still goes ahead when offline.
        if(!NetWorkUtils.isky(WxH5Activity.this)||NetWorkUtils.getapntype(WxH5Activity.this)==0){
            Xtoastutils.info("网络已断开，请检查！");
        }
        setRegisteredEventBus(true);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        keyUrl = getIntent().getStringExtra("key_url");
        name = getIntent().getStringExtra("key_name");
        // Appending "" shows the text "null" here instead of failing when the extra is absent.
        titlebar.setTitle(name + "");
        // The flag is written as true right after, so the long-press hint is shown only on the
        // first launch.
        if (!Sputils.get(SpConstant.isShowTip,false)){
            Utils.focusWithCustomAnimation(this, show, "长按标题栏可以快速返回啦");
        }
        Sputils.put(SpConstant.isShowTip,true);
        LogUtils.iTag("网址", keyUrl);
        // Installs the clients and starts loading, so keyUrl and name must already be read; the
        // loading dialog built next is only needed later, in onActivityResult.
        setWebSeeting();
        mLoadingDialog = WidgetUtils.getLoadingDialog(this)
                .setLoadingIcon(getResources().getDrawable(R.mipmap.ic_launcher))
                .setIconScale(0.4F)
                .setLoadingSpeed(8);
        mLoadingDialog.updateMessage("正在解析，请稍候...");

        // Only these two page names get a help link, and each opens its own help page through
        // Utils.goWeb.
        if (name.equals("车辆追踪")||name.equals("电子车牌")){
            helpDoc.setVisibility(View.VISIBLE);
            helpDoc.setText("操作指南");
            helpDoc.setOnClickListener(view -> {
                if (name.equals("电子车牌")){
                    Utils.goWeb(WxH5Activity.this,Constant.CARHELP,"操作指南");
                }else if (name.equals("车辆追踪")){
                    Utils.goWeb(WxH5Activity.this,Constant.GPSHELP,"操作指南");
                }
            });
        }else {
            helpDoc.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDatas() {

    }

    private void setWebSeeting() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Cleared on every new load so an earlier failure does not keep the placeholder
                // over a good page.
                isError = false;
                if (null != emptyWeb){
                    emptyWeb.setVisibility(View.GONE);
                }
                mWebView.setVisibility(View.VISIBLE);
            }

            // Returns true in every branch, so the WebView never follows a link itself; non-pay
            // links are loaded by hand with the Referer header. On the membership page with the
            // stored code still at its default 0, nothing loads and a certification dialog is
            // shown instead.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (name.equals("开通会员")) {
                    // Written by the GETCERFICATIONSTATUS event below; only 200 lets links on this
                    // page proceed.
                    int requestCode = Sputils.get("requestCode",0);
                    if (requestCode == 200) {
                        if (url.startsWith("weixin://wap/pay?")) {
                            Intent ie = new Intent();
                            ie.setAction(Intent.ACTION_VIEW);
                            ie.setData(Uri.parse(url));
                            // Checks that some app can handle the pay scheme before starting it,
                            // so startActivity is not called with no target.
                            if (getPackageManager().resolveActivity(ie, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                startActivity(ie);
                            } else {
                                Xtoastutils.info("调用失败，请检查是否安装微信");
                            }
                            return true;
                        } else {
                            Map<String,String> extraHeaders = new HashMap<String,String>();
                            extraHeaders.put("Referer","https://wl.example");
                            webView.loadUrl(url,extraHeaders);
                        }
                    }else {
                        AlertDialogs alertDialogs = new AlertDialogs(WxH5Activity.this);
                        alertDialogs.showCerDialog(requestCode,WxH5Activity.this);
                    }
                } else {
                    if (url.startsWith("weixin://wap/pay?")) {
                        Intent ie = new Intent();
                        ie.setAction(Intent.ACTION_VIEW);
                        ie.setData(Uri.parse(url));
                        if (getPackageManager().resolveActivity(ie, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                            startActivity(ie);
                        } else {
                            Xtoastutils.info("调用失败，请检查是否安装微信");
                        }
                        return true;
                    } else {
                        Map<String,String> extraHeaders = new HashMap<String,String>();
                        extraHeaders.put("Referer","https://wl.example");
                        webView.loadUrl(url,extraHeaders);
                    }
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView wv, SslErrorHandler handler, SslError error) {
                // Cancelling on each certificate error means such pages do not load.
                handler.cancel();
            }

             @Override
             public void onPageFinished(WebView view, String url) {
             super.onPageFinished(view, url);
                 // onPageFinished also fires after a failed load, so the check keeps the
                 // placeholder visible in that case.
                 if (!isError) {
                     emptyWeb.setVisibility(View.GONE);
                     mWebView.setVisibility(View.VISIBLE);
                 }
             }

             @Override
             public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
             super.onReceivedError(view, errorCode, description, failingUrl);
                 emptyWeb.setVisibility(View.VISIBLE);
                 mWebView.setVisibility(View.GONE);
                 progressBar.setVisibility(View.GONE);
                 isError = true;
             }

             @Override
             public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                 super.onReceivedError(view, request, error);
                 // Only main-document failures show the placeholder; a failed image or script
                 // leaves the page visible.
                 if (request.isForMainFrame())
                 {
                     emptyWeb.setVisibility(View.VISIBLE);
                     mWebView.setVisibility(View.GONE);
                     progressBar.setVisibility(View.GONE);
                     isError = true;
                 }
             }

             @Override
             public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                 super.onReceivedHttpError(view, request, errorResponse);
                 // An HTTP error status on the main document is handled like a load error.
                 if (request.isForMainFrame()){
                     emptyWeb.setVisibility(View.VISIBLE);
                     mWebView.setVisibility(View.GONE);
                     progressBar.setVisibility(View.GONE);
                     isError = true;
                 }

             }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // At 100 the bar is hidden; below that it is shown with the current value, e.g. 40
                // puts the bar at 40.
                if (newProgress == 100) {
                    if (null != progressBar){
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    if (null != progressBar){
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }

            }

            //配置权限
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // The dialog cannot be dismissed without a button, so the callback always gets an
                // answer; the false third argument means the choice is not remembered.
                new AlertDialog.Builder(WxH5Activity.this)
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setPositiveButton("允许", (d, w) -> callback.invoke(origin, true, false))
                        .setNegativeButton("拒绝", (d, w) -> callback.invoke(origin, false, false))
                        .setCancelable(false)
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });

        /**
         * 左上角导航返回
         */
        titlebar.setLeftClickListener(v -> {
            // After a good load, back is passed to the page's script; after an error that script
            // may not be there, so the screen closes.
            if(!isError){
                callWebView();
            }else{
                LogUtils.iTag("dianjifanhui","finish");
                finish();
            }
        });

        // Long-pressing the title bar always closes the screen, as the first-launch hint says.
        titlebar.setOnLongClickListener(v -> {
            finish();
            return true;
        });
        refresh.setOnClickListener(v -> mWebView.loadUrl(keyUrl));

        exit.setOnClickListener(v -> finish());


        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = mWebView.getSettings();
        //设置是否缩放到屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        // 设置WebView是否开启DatabaseStorage API功能
        webSettings.setDatabaseEnabled(true);
        // Private app directory that holds the geolocation database set next.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        // 设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(dir);
        // 设置默认的编码格式，推荐在服务端设置好
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        // 设置WebView是否需要使用DomStorage API，如果使用需要设置为true。
        // 这是针对HTML5/W3C的Web Storage规范，是为应用存储Web Storage数据的接口。
        webSettings.setDomStorageEnabled(true);
        //设置js能否自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //让WebView的APPCache API可以使用
        webSettings.setAppCacheEnabled(true);
        //设置是否支持缩放
        webSettings.setSupportZoom(true);
        //设置WebView是否使用宽视口
        webSettings.setUseWideViewPort(true);
        //WebView运行在一个COLUMN中，即一个简单的线性布局，文本重新布局。
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置是否显示WebView缩放的屏幕控制缩放
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultFontSize(12);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 设置支持flash
        mWebView.getSettings().setPluginState(android.webkit.WebSettings.PluginState.ON);

        // 页面支持http和https混合模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http content.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mWebView.loadUrl(keyUrl);
        LogUtils.iTag("加载网址", keyUrl);
        //注册供网页调用的js接口
        mWebView.addJavascriptInterface(new ClosePage(this), "Android");
        mWebView.addJavascriptInterface(new IntentWxH5(this), "AndroidWx");
        mWebView.addJavascriptInterface(new IntentScan(this), "AndroidScan");
        mWebView.addJavascriptInterface(new RefreshVipInfo(this),"Android6");
        mWebView.addJavascriptInterface(new GoToCallPhone(this),"Android4");
        mWebView.addJavascriptInterface(new ShowSelectPop(this),"Android5");
        mWebView.addJavascriptInterface(new IntentTitle(this),"AndroidTitle");
        mWebView.addJavascriptInterface(new IntentCerActivity(this),"AndroidCer");
        mWebView.addJavascriptInterface(new SaveImage(this),"AndroidSave");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event){
        switch (event.getType()){
            case REFRESH_CERSTATUS:
                // Encodes the stored "requestStatus" value and passes it to
                // LoginUtils.getRegisterStatus.
                String requestStatus = Sputils.get("requestStatus","");
                List<String> param = Utils.registerDataEncode(this,requestStatus,null,"confirm");
                LoginUtils.getRegisterStatus(this,param);
                break;
            case GETCERFICATIONSTATUS:
                String data = event.getContent();
                // Stores the raw data and its code; the code becomes the "requestCode" that link
                // handling and scan handling read. getIntValue gives 0 when "code" is absent.
                Sputils.put("loginData",data);
                JSONObject jsonObject = JSON.parseObject(data);
                int requestCode = jsonObject.getIntValue("code");
                Sputils.put("requestCode",requestCode);
                if (requestCode == 200){
                    Utils.getVipInfo(jsonObject);
                }
                break;
            case INTENTTITLE:
                String title = event.getContent();
                // The null check covers events that arrive after the bindings have been cleared.
                if (null != titlebar){
                    titlebar.setTitle(title);
                }
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any exception from the page call falls back to closing the screen; every key returns
        // false and super is never called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if(!isError){
                    callWebView();
                }else{
                    finish();
                }
            }catch(Exception e){
                finish();
            }
        }
        return false;
    }

    /**
     * 调用网页方法
     */
    private void callWebView(){
        LogUtils.iTag("dianjifanhui","================");
        // Runs the page's global backFun, so the page decides what back does.
        mWebView.loadUrl("javascript:backFun()");
        LogUtils.iTag("dianjifanhui","--------------------");
    }

    /**
     * Compared with the request code of each returning result; other codes are ignored here.
     */
    private static final int REQUEST_CODE_SCAN_ONE = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_SCAN_ONE) {
            // On success plays the scan sound and reads the HmsScan result stored under
            // "SCAN_RESULT".
            if (resultCode == RESULT_OK && data != null) {
                new RawPlayer(WxH5Activity.this).play(RawPlayer.Scan.CORRECT);
                HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                String qrcodeinfo = obj.getOriginalValue();
                Uri qrUri = Uri.parse(qrcodeinfo);
                // Matching links go by the stored code: 204, 205 or 206 show the certification
                // dialog, 200 opens the link, and any other code does nothing. With 200 and openid
                // "abc", a link ending "?id=7" opens as "...?id=7&from=app&wxid=abc".
                if ("https".equals(qrUri.getScheme()) && "wx.example".equals(qrUri.getHost())){
                    Integer requestCode1 = Sputils.get("requestCode",0);
                    String openid1 = Sputils.get("openid","");

                    if (requestCode1 == 204||requestCode1 == 205||requestCode1 == 206){
                        AlertDialogs alertDialogs = new AlertDialogs(this);
                        alertDialogs.showCerDialog(requestCode1,this);
                    }else if (requestCode1 == 200){
                        String xqmsg = qrcodeinfo+"&from=app&wxid="+openid1;
                        Utils.goWeb(this,xqmsg, "快速扫码");
                    }
                }else {
                    // Any other scanned content goes to Util.qrcodeencode together with the
                    // loading dialog.
                    Util.qrcodeencode(qrcodeinfo,mLoadingDialog,this);
                }
            }
        }

    }

    @Override
    protected void postUseTimeCollect(long milliseconds) {
        String biaoshi = "";
        if (name.equals("车辆追踪")){
            biaoshi = "JUMP_GPS_CAR";
        }else if (name.equals("电子车牌")){
            biaoshi ="JUMP_CAR_NUMBER";
        }else if (name.equals("积分商城")){
            biaoshi ="JUMP_MALL";
        }
        if (!biaoshi.equals("")){
            LogUtils.iTag("时长统计页面",milliseconds+biaoshi);
            EventBus.getDefault().post(new EventBusModel(EventBusConfig.STAYTIME,biaoshi,milliseconds));
        }
    }

}
