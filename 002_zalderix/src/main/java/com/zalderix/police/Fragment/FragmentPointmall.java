/*
 * Hosts a points-mall web page in an X5 WebView and routes its navigation. initView configures the
 * WebView, loads the URL stored under "integralLoadUrl", and installs a WebViewClient. That client
 * sends Alipay and WeChat pay links to external apps, reloads every other link in place with a
 * Referer header, and swaps the page for the emptyWeb error panel when the main document fails. A
 * layout listener reports the soft-keyboard height to the page's keyBoardHeight function. An
 * EventBus subscription reloads the page on REFRESHPOINT2, and callWebView asks the page's own
 * script to handle back navigation.
 */
package com.zalderix.police.Fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zalderix.police.App;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.MyTitleBar;
import com.zalderix.police.Webview.WebViewAddJSUtile;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.xuexiang.xutil.XUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describer 积分商城
 */

public class FragmentPointmall extends Fragment {

    /**
     * Container that MyWebChromeClient fills with the full-screen custom view supplied by the
     * page, for example a video.
     */
    @BindView(R.id.fl_video)
    FrameLayout mLayout;
    @BindView(com.xuexiang.xui.R.id.titlebar)
    MyTitleBar titlebar;
    @BindView(R.id.wv)
    public WebView mWebView;
    @BindView(R.id.exit)
    TextView exit;
    @BindView(R.id.refresh)
    TextView refresh;
    @BindView(R.id.empty_web)
    FrameLayout emptyWeb;
    private Unbinder unbinder;
    private View parentView;
    /**
     * Start URL of the mall, read once in initView; the refresh button loads it again, so refresh
     * returns to the start page rather than reloading the current one.
     */
    private String keyUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.activity_fragmentpointmall_view, container, false);
        // Binding must come before initView, because initView dereferences every bound field. The
        // EventBus registration here is paired with the unregister in onDestroyView.
        unbinder = ButterKnife.bind(this, parentView);
        EventBus.getDefault().register(this);
        initView();
        return parentView;
    }

    protected void initView() {
        titlebar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.goBack();
            }
        });
        requireActivity().getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                        , WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);


        mWebView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);

        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);

        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setTextZoom(100);

        mWebSettings.setDefaultTextEncodingName("utf-8");//设置编码格式

        //设置支持js调用
        mWebSettings.setJavaScriptEnabled(true);

        //支持Cookie
        CookieManager.getInstance().setAcceptCookie(true);

        mWebSettings.setDomStorageEnabled(true);//设置适应Html5
        mWebSettings.setBuiltInZoomControls(true);// 设置显示缩放按钮
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //设置可以缓存
        mWebSettings.setAppCacheEnabled(true);

        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSupportZoom(false);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setDisplayZoomControls(false);

        mWebSettings.setDefaultFontSize(12); //设置默认字体大小

        //设置缓存模式
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The LOAD_NO_CACHE mode set just above makes each load fetch from the network, even
        // though AppCache and DOM storage are enabled.
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Mixed-content mode exists only from API 21, so older devices keep the WebView default.
        if (Build.VERSION.SDK_INT >= 21) {
            // no insecure scripts in secure pages
            mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);

        String openId = Sputils.get("openid", "");
        Utils.getMenuContest(getContext(), openId, "PC");

        // An empty string is the default when the preference was never written; that empty value
        // is then passed straight to loadUrl and to the refresh button.
        keyUrl = Sputils.get("integralLoadUrl", "");

        mWebView.setVisibility(View.VISIBLE);
        titlebar.setLeftVisible(false);
        mWebView.loadUrl(keyUrl);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                // emptyWeb is null-checked here, while the error callbacks below use it directly.
                // A new page start always hides the error panel and shows the WebView again.
                if (emptyWeb != null)
                    emptyWeb.setVisibility(View.GONE);

                mWebView.setVisibility(
                        View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest url) {
                // The request-based overload delegates to the string overload, so both WebView API
                // paths follow the same routing rules.
                return shouldOverrideUrlLoading(webView, url.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String schemePath) {
                LogUtils.e("shouldOverrideUrlLoading", schemePath + "");
                //支付宝
                if (schemePath.startsWith("alipays://")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(schemePath));
                    // resolveActivity with MATCH_DEFAULT_ONLY checks that some installed app
                    // accepts the intent before startActivity, which would otherwise throw
                    // ActivityNotFoundException. If no app matches, a toast is shown instead.
                    ResolveInfo resolveInfo = XUtil.getPackageManager()
                            .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (resolveInfo != null) {
                        startActivity(intent);
                    } else {
                        GlobalFun.INSTANCE.Toast("调用失败，请检查是否安装支付宝");
                    }

                    return true;
                }
                //微信
                else if (schemePath.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(schemePath));
                    ResolveInfo resolveInfo = XUtil.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (resolveInfo != null) {
                        startActivity(intent);
                    } else {
                        GlobalFun.INSTANCE.Toast("调用失败，请检查是否安装微信");
                    }
                    return true;
                } else {
                    // Each in-page navigation carries Constant.wlroot as its Referer, which a
                    // plain WebView navigation would not set.
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", Constant.wlroot);
                    webView.loadUrl(schemePath, extraHeaders);
                }

                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling makes any page with a certificate error fail to load, and the error
                // is only logged.
                sslErrorHandler.cancel();
                Log.e("ffffffffsrgsg", sslError.toString());
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                emptyWeb.setVisibility(
                        View.VISIBLE);
                mWebView.setVisibility(
                        View.GONE);

            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                // Only main-frame failures switch to the error panel. A failed image or script
                // leaves the page visible.
                if (request.isForMainFrame()) {
                    // 在这里显示自定义错误页
                    emptyWeb.setVisibility(
                            View.VISIBLE);
                    mWebView.setVisibility(
                            View.GONE);
                }
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                // Same rule for HTTP status errors: a 404 on the main document shows the panel,
                // while a 404 on a sub-resource does not.
                if (webResourceRequest.isForMainFrame()) {
                    // 在这里显示自定义错误页
                    emptyWeb.setVisibility(
                            View.VISIBLE);
                    mWebView.setVisibility(
                            View.GONE);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {

                String schemePath = webResourceRequest.getUrl().toString();

                return null;
            }

        }

        );


        WebViewAddJSUtile.webaddjs(mWebView, getActivity());

        // The listener runs on every layout pass, so the page is re-notified whenever the visible
        // frame changes, including each keyboard open and close.
        mWebView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        try {
                            //获取当前界面可视部分
                            Rect r = new Rect();
                            mWebView.getWindowVisibleDisplayFrame(
                                    r);

                            //获取屏幕的高度
                            int screenHeight = mWebView.getRootView()
                                    .getHeight();
                            //此处就是用来获取键盘高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                            int heightDifference = screenHeight - r.bottom;
                            if (heightDifference > screenHeight * 0.15) {
                                String X = heightDifference + "--" + screenHeight;
                                mWebView.loadUrl("javascript:keyBoardHeight('" + X + "')");
                            } else {
                                mWebView.loadUrl("javascript:keyBoardHeight('" + "0" + "')");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


        // Loads keyUrl again instead of calling reload(), so after an error the user returns to
        // the mall start page.
        refresh.setOnClickListener(view -> mWebView.loadUrl(keyUrl));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int orientation = newConfig.orientation;
    }

    @Override
    public void onDestroyView() {
        // Unregistering in onDestroyView, rather than onDestroy, matches the registration in
        // onCreateView. A recreated view can then register again without a duplicate-registration
        // failure.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed only when the fragment itself is destroyed, after
        // super.onDestroy.
        mWebView.destroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel info) {
        // REFRESHPOINT2 is the only event type acted on; every other type is ignored.
        switch (info.getType()) {
            case REFRESHPOINT2:
                // The subscription already runs on the main thread, and runOnUiThread then
                // executes the reload immediately rather than posting it.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.reload();
                    }
                });
                break;
        }
    }

    //返回键逻辑
    private void goback(WebView webView) {
        webView.goBack();
    }

    /**
     * Always returns false. When the WebView has history, it also asks the page to handle back via
     * callWebView.
     */
    public boolean onKeyDownChild() {
        if (mWebView.canGoBack()) {
            callWebView();
        }

        return false;
    }


    /**
     * Chrome client that shows and hides page-supplied full-screen views in mLayout, and appends
     * user parameters to certain mall URLs while they load.
     */
    private class MyWebChromeClient extends WebChromeClient {
        private View mCustomView;
        private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            super.onShowCustomView(view, customViewCallback);
            // Only one custom view is shown at a time; a second request is dismissed at once
            // through its callback.
            if (mCustomView != null) {
                customViewCallback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            mCustomView.setVisibility(View.VISIBLE);
            mCustomViewCallback = customViewCallback;
            //添加一个view，该view为全屏状态下显示的view
            mLayout.addView(mCustomView);
            mLayout.setVisibility(View.VISIBLE);
            mLayout.bringToFront();//置于顶层

        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            if (mCustomView == null) {
                return;
            }
            mCustomView.setVisibility(View.GONE);
            mLayout.removeView(mCustomView);
            mCustomView = null;
            mLayout.setVisibility(View.GONE);
            // Exceptions from the hide callback are swallowed, so the container is cleared even if
            // the callback throws.
            try {
                mCustomViewCallback.onCustomViewHidden();
            } catch (Exception e) {
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The wallet branch runs at any progress value. The detail, order and record branches
            // run only when progress is exactly 10.
            boolean contains = view.getUrl()
                    .contains("html#/wallet/");
            if (contains) {
                if (Utils.isFastClick()) {
                    return;
                }
                // Each branch is skipped when Utils.isFastClick() returns true. Offline-login
                // users, or those whose getGoRenZheng() is 1, get an info toast instead of the
                // reload.
                if (Sputils.get("offlineLogin", false) || App.appDetailInfo.getGoRenZheng() == 1) {
                    Xtoastutils.info("请认证通过后再试");
                    return;
                }
                String phone = Sputils.get("phone", "");
                String openId = Sputils.get("openid", "");
                // The appended r value is (random * 9 + 1) * 100000, cast to int, so it ranges
                // from 100000 to 999999; for example, random 0.5 gives 550000. This branch and the
                // order and record branches start the parameters with "?".
                String url = view.getUrl() + "?wxid=" + openId + "&phoneNum=" + phone + "&t=" + App.appDetailInfo.getAppInviteType() + "&r=" + (int) ((Math.random() * 9 + 1) * 100000);
                mWebView.loadUrl(url);
            } else if (view.getUrl()
                    .contains("html#/goods/detail") && newProgress == 10) {
                if (Utils.isFastClick()) {
                    return;
                }
                if (Sputils.get("offlineLogin", false) || App.appDetailInfo.getGoRenZheng() == 1) {
                    Xtoastutils.info("请认证通过后再试");
                    return;
                }
                String phone = Sputils.get("phone", "");
                String openId = Sputils.get("openid", "");
                // Unlike the other branches, this one joins the parameters onto the current URL
                // with "&" instead of "?".
                String url = view.getUrl() + "&wxid=" + openId + "&phoneNum=" + phone + "&t=" + App.appDetailInfo.getAppInviteType() + "&r=" + (int) ((Math.random() * 9 + 1) * 100000);
                mWebView.loadUrl(url);
            } else if (view.getUrl()
                    .contains("html#/order/") && newProgress == 10) {
                if (Utils.isFastClick()) {
                    return;
                }
                if (Sputils.get("offlineLogin", false) || App.appDetailInfo.getGoRenZheng() == 1) {
                    Xtoastutils.info("请认证通过后再试");
                    return;
                }
                String phone = Sputils.get("phone", "");
                String openId = Sputils.get("openid", "");
                String url = view.getUrl() + "?wxid=" + openId + "&phoneNum=" + phone + "&t=" + App.appDetailInfo.getAppInviteType() + "&r=" + (int) ((Math.random() * 9 + 1) * 100000);
                mWebView.loadUrl(url);
            } else if (view.getUrl()
                    .contains("html#/jfRecord/") && newProgress == 10) {
                if (Utils.isFastClick()) {
                    return;
                }
                if (Sputils.get("offlineLogin", false) || App.appDetailInfo.getGoRenZheng() == 1) {
                    Xtoastutils.info("请认证通过后再试");
                    return;
                }
                String phone = Sputils.get("phone", "");
                String openId = Sputils.get("openid", "");
                String url = view.getUrl() + "?wxid=" + openId + "&phoneNum=" + phone + "&t=" + App.appDetailInfo.getAppInviteType() + "&r=" + (int) ((Math.random() * 9 + 1) * 100000);
                mWebView.loadUrl(url);
            }
        }
    }

    /**
     * Delegates back navigation to the page's script instead of calling goBack directly.
     */
    public void callWebView() {

        // On the mall index route nothing happens, so back does nothing inside the mall there.
        if (mWebView.getUrl()
                .contains("/mallH5/index.html#/index")) {
            return;
        }

        LogUtils.e("url", mWebView.getUrl());
        // The confirm-pay route calls the page's backPrev(); every other route calls backFun().
        if (mWebView.getUrl()
                .contains("#/order/confirmPay")) {
            mWebView.loadUrl("javascript:backPrev()");//调用js中的backPrev()方法

        } else {
            mWebView.loadUrl("javascript:backFun()");//调用js中的backFun()方法

        }


    }
}
