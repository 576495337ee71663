/*
 * Shows a web page inside a fragment and handles its navigation, errors, payment links and
 * fullscreen video. ButterKnife binds the views in onCreateView, and initView then configures the
 * WebView and loads the URL stored under integralLoadUrl. The anonymous WebViewClient sends two
 * payment URL schemes to outside apps and reloads every other link in place with a Referer header.
 * A main-frame load error swaps the WebView for the emptyWeb placeholder, and the next page start
 * swaps them back. MyWebChromeClient watches load progress on certain hash routes and, at exactly
 * progress 10, goes back and opens that route in a separate web screen with stored user values
 * appended.
 */
package com.zalderix.police.Fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.App;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.MyTitleBar;
import com.zalderix.police.Webview.GetOpenId;
import com.zalderix.police.Webview.IntentQuestionFBPage;
import com.zalderix.police.Webview.IntentShare;
import com.zalderix.police.Webview.IntentWxH5;
import com.zalderix.police.Webview.WebViewAddJSUtile;
import com.zalderix.police.okhttp.Constant;
import com.xuexiang.xutil.XUtil;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields marked with BindView stay null until ButterKnife.bind runs in onCreateView, so initView
 * and both web clients depend on that order.
 */
public class FragmentPointmalloddddddd extends Fragment {
    private View parentView;
    private Unbinder unbinder;
    @BindView(R.id.wv)
    WebView mWebView;
    @BindView(R.id.fl_video)
    FrameLayout mLayout;
    @BindView(com.xuexiang.xui.R.id.titlebar)
    MyTitleBar titlebar;
    @BindView(R.id.exit)
    TextView exit;
    @BindView(R.id.refresh)
    TextView refresh;
    @BindView(R.id.empty_web)
    FrameLayout emptyWeb;

    /**
     * Assigned once in initView from the stored preference and never changed afterwards, so the
     * refresh button always reloads the starting page rather than the page currently shown.
     */
    private String keyUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.activity_fragmentpointmall_view, container, false);
        // Binding must come before initView, which uses every bound view. Registering here pairs
        // with unregistering in onDestroyView, so each created view registers once; EventBus
        // throws if the same subscriber registers twice.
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

        // The window flag and the WebView's hardware layer together turn on hardware acceleration,
        // which the fullscreen video path in MyWebChromeClient renders into.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //支持硬件加速
        WebSettings webSetting = mWebView.getSettings();
        // A fixed zoom of 100 keeps page text at its designed size whatever font scale the system
        // is set to.
        webSetting.setTextZoom(100);
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setJavaScriptEnabled(true);// 支持 js 与Android交互
        CookieManager.getInstance().setAcceptCookie(true);
        webSetting.setDomStorageEnabled(true);// 开启DOM存储
        webSetting.setBuiltInZoomControls(true);//显示放大缩小
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);//允许使用js弹窗
        webSetting.setAppCacheEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportZoom(false);
        // 这个属性能够满足 自适应屏幕
        webSetting.setUseWideViewPort(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setDisplayZoomControls(false);
        webSetting.setDefaultFontSize(12);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);

        // setMixedContentMode exists only from API 21. Compatibility mode lets some plain-http
        // subresources load inside https pages.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        String openid = Sputils.get("openid", "");
        Utils.getMenuContest(getContext(), openid, "PC");
        // With no stored value the default is an empty string, and that empty string is what
        // loadUrl and the refresh button receive.
        String integralLoadUrl = Sputils.get("integralLoadUrl", "");
        LogUtils.e("sdasfasgfsgas", integralLoadUrl);
        keyUrl = integralLoadUrl;
        mWebView.setVisibility(View.VISIBLE);

        // The left button's click listener was set above but is hidden here, so history navigation
        // comes through onKeyDownChild instead.
        titlebar.setLeftVisible(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                // Each new page start undoes the error swap made by the onReceived*Error
                // callbacks, which is how a refresh after a failure brings the page back.
                if (emptyWeb != null) {
                    emptyWeb.setVisibility(View.GONE);
                }
                mWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The platform's default for this overload forwards to the String overload below,
                // so all URL routing happens there.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("alipays://")) {
                    //用于拉起支付宝app
                    Intent intent = null;
                    try {
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        // Clearing the component makes the parsed intent resolve by its data and
                        // category alone, not by a component named inside the URL.
                        intent.setComponent(null);
                        startActivity(intent);
                    } catch (URISyntaxException | ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    // True is returned even when parsing or launching failed, so the WebView never
                    // tries to load this scheme itself.
                    return true;
                } else if (url.startsWith("weixin://wap/pay?")) {
                    //调用微信支付快捷h5
                    final Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    PackageManager pm = XUtil.getPackageManager();
                    // MATCH_DEFAULT_ONLY limits matches to activities that accept implicit
                    // intents. A null result means nothing can handle the link, and the user gets
                    // a toast instead of a crash.
                    ResolveInfo info = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (info == null) {
                        //未安装微信
                        Xtoastutils.info("调用失败，请检查是否安装微信");
                    } else {
                        startActivity(intent);
                    }
                    return true;
                } else {
                    // Returning true after loadUrl stops the WebView from also loading the URL
                    // without the header. The Referer value is the same Constant.wlroot for every
                    // link.
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", Constant.wlroot);
                    view.loadUrl(url, extraHeaders);
                    return true;
                }
            }

            // Cancelling makes any page with a certificate problem fail to load instead of
            // continuing.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时取消加载
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                emptyWeb.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                //判断是否是主页面的错误
                if (request.isForMainFrame()) {
                    //显示加载错误页面
                    emptyWeb.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // HTTP error statuses follow the same main-frame rule as network errors.
                if (request.isForMainFrame()) {
                    emptyWeb.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                request.getUrl().toString();

                XUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.d("shouldInterceptRequest", view.getUrl() + "===Loading URL: ");
                    }
                });
                // Returning null leaves every request to the WebView's normal network loading.
                return null;
            }
        });
        mWebView.setWebChromeClient(new MyWebChromeClient());
        // The interfaces are registered before loadUrl so they are present on the first page;
        // WebView exposes added objects only from the next page load. Page scripts reach them
        // under the names given here.
        WebViewAddJSUtile.webaddjs(mWebView, getActivity());

        //h5交互
        mWebView.addJavascriptInterface(new IntentWxH5(getActivity()), "AndroidWx");
        mWebView.addJavascriptInterface(new IntentShare(getActivity()), "AndroidShare");
        mWebView.addJavascriptInterface(new GetOpenId(getActivity()), "AndroidOpenID");
        mWebView.addJavascriptInterface(new IntentQuestionFBPage(getActivity()), "AndroidQFB");

        mWebView.loadUrl(keyUrl);
        LogUtils.iTag("加载: ", keyUrl);

        // The lambda reads keyUrl when clicked, which is still the starting URL (see the field
        // note).
        refresh.setOnClickListener(view -> mWebView.loadUrl(keyUrl));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so a recreated view can register again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the WebView releases its native resources, and the field is nulled after
        // that.
        mWebView.destroy();
        mWebView = null;
    }


    /**
     * Alternative client that reloads links in place without extra headers and uses the same
     * placeholder swapping as the anonymous client.
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.e("shouldInterceptRequestonPageStarted", view.getUrl());

            if (emptyWeb != null) {
                emptyWeb.setVisibility(View.GONE);
            }
            mWebView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            //判断是否是主页面的错误
            if (request.isForMainFrame()) {
                //显示加载错误页面
                emptyWeb.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Unlike the anonymous client, this swaps views before calling super, and the
            // HTTP-error handler below never calls super.
            emptyWeb.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            if (request.isForMainFrame()) {
                mWebView.setVisibility(View.GONE);
                emptyWeb.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
        }
    }

    private void goback(WebView view) {
        view.goBack();
    }

    /**
     * 处理返回事件
     *
     * @return 网页是否执行了后退
     */
    public boolean onKeyDownChild() {
        // True means the back press was used to move back through page history. False means there
        // is no history and the caller should handle back itself.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }


    /**
     * 调用网页端方法
     */
    private void callWebView() {
        mWebView.loadUrl("javascript:backFun()");
    }


    /**
     * mCustomView being non-null marks a fullscreen view as currently shown; the show and hide
     * callbacks keep this in step.
     */
    private class MyWebChromeClient extends WebChromeClient {
        // 视频播放用View
        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            //  newProgress：处理进度（0-100）
            LogUtils.iTag("onReceivedTitleurl", "url:" + view.getUrl() + "--onProgressChanged:" + newProgress + "  view:" + view);
            // The URL can be null before the first page commits, and every check below reads it.
            if (view.getUrl() == null) {
                return;
            }
            // Each route fires only when the reported progress is exactly 10, so a load that skips
            // that value opens nothing. Every branch checks, in the same order, for a fast repeat,
            // then guest mode, then goes back and opens the new screen.
            if (view.getUrl().contains("html#/wallet/") && newProgress == 10) {
                if (Utils.isFastClick()) {
                    return;
                }
                if (Sputils.get("offlineLogin", false)) {
                    Xtoastutils.info("游客模式下无法使用此功能");
                    return;
                }
                goback(view);
                String phone = Sputils.get("phone", "");
                String openid = Sputils.get("openid", "");
                // The r value is a six-digit random number. Math.random() is in [0,1), so
                // (x*9+1)*100000 lies in [100000,1000000); for example, 0.5 gives 5.5*100000, or
                // 550000.
                String keyUrl = view.getUrl() + "?wxid=" + openid + "&phoneNum=" + phone + "&t=" + App.appDetailInfo.getAppInviteType() + "&r=" + (int) ((Math.random() * 9 + 1) * 100000);
                Utils.goPointWeb(getActivity(), keyUrl, "积分商城");
            } else if (view.getUrl().contains("html#/goods/detail") && newProgress == 10) {
                LogUtils.e("跳转webview", "tiaozhuan ");
                if (Utils.isFastClick()) {
                    return;
                }
                if (Sputils.get("offlineLogin", false)) {
                    Xtoastutils.info("游客模式下无法使用此功能");
                    return;
                }
                goback(view);
                String phone = Sputils.get("phone", "");
                String openid = Sputils.get("openid", "");
                // This branch joins with & where the other three use ?, so its parameters follow
                // whatever the current URL already ends with.
                String keyUrl = view.getUrl() + "&wxid=" + openid + "&phoneNum=" + phone + "&t=" + App.appDetailInfo.getAppInviteType() + "&r=" + (int) ((Math.random() * 9 + 1) * 100000);
                Utils.goPointWeb(getActivity(), keyUrl, "商品");
            } else if (view.getUrl().contains("html#/order/") && newProgress == 10) {
                if (Utils.isFastClick()) {
                    return;
                }
                if (Sputils.get("offlineLogin", false)) {
                    Xtoastutils.info("游客模式下无法使用此功能");
                    return;
                }
                goback(view);
                String phone = Sputils.get("phone", "");
                String openid = Sputils.get("openid", "");
                String keyUrl = view.getUrl() + "?wxid=" + openid + "&phoneNum=" + phone + "&t=" + App.appDetailInfo.getAppInviteType() + "&r=" + (int) ((Math.random() * 9 + 1) * 100000);
                Utils.goPointWeb(getActivity(), keyUrl, "我的订单");
            } else if (view.getUrl().contains("html#/jfRecord/") && newProgress == 10) {
                if (Utils.isFastClick()) {
                    return;
                }
                if (Sputils.get("offlineLogin", false)) {
                    Xtoastutils.info("游客模式下无法使用此功能");
                    return;
                }
                goback(view);
                String phone = Sputils.get("phone", "");
                String openid = Sputils.get("openid", "");
                String keyUrl = view.getUrl() + "?wxid=" + openid + "&phoneNum=" + phone + "&t=" + App.appDetailInfo.getAppInviteType() + "&r=" + (int) ((Math.random() * 9 + 1) * 100000);
                Utils.goPointWeb(getActivity(), keyUrl, "积分记录");
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }


        // 播放网络视频时全屏会被调用的方法
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // A second request while one view is showing is refused at once through its own
            // callback, so at most one custom view sits in mLayout.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            mCustomView.setVisibility(View.VISIBLE);
            mCustomViewCallback = callback;
            // mLayout is brought to the front so the video covers the WebView until
            // onHideCustomView removes it.
            mLayout.addView(mCustomView);
            mLayout.setVisibility(View.VISIBLE);
            mLayout.bringToFront();
            boolean isPOSTHOSE = App.isPOSTHOSE;
        }

        // 视频播放退出全屏会被调用的
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            if (mCustomView == null) {
                return;
            }
            // The view is removed and the state cleared before the callback is notified, so an
            // exception from the callback is swallowed without leaving the container visible.
            mCustomView.setVisibility(View.GONE);

            // 移除全屏视频容器
            mLayout.removeView(mCustomView);
            mCustomView = null;
            mLayout.setVisibility(View.GONE);
            try {
                mCustomViewCallback.onCustomViewHidden();
            } catch (Exception e) {
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel eventBusModel) {
        // Only REFRESHPOINT is matched; every other event type falls through with no effect.
        switch (eventBusModel.getType()) {
            case REFRESHPOINT:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                break;
        }
    }

}
