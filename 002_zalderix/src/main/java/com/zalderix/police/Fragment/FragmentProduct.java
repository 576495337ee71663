/*
 * Shows a web menu inside a WebView and keeps the surrounding views in step with the page.
 * initView builds the start address from the saved openid and two menu values, loads it, and
 * exposes four script bridges. HelloWebViewClient decides where each link opens, swaps in an error
 * layout when the main document fails and sets the title bar's left view, while MyWebChromeClient
 * moves fullscreen video into a separate frame. The fragment registers with EventBus in
 * onCreateView and unregisters in onDestroyView, saves and restores the page history with its
 * state, and lets a parent step back through that history with onKeyDownChild.
 */
package com.zalderix.police.Fragment;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Webview.ClosePage;
import com.zalderix.police.Webview.IntentQuestionFBPage;
import com.zalderix.police.Webview.IntentShare;
import com.zalderix.police.Webview.IntentWxH5;
import com.zalderix.police.Webview.WebViewAddJSUtile;
import com.zalderix.police.okhttp.Constant;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentProduct extends Fragment {

    @BindView(R.id.wv)
    WebView mWebView;
    @BindView(R.id.fl_video)
    FrameLayout mLayout;
    @BindView(com.xuexiang.xui.R.id.titlebar)
    TitleBar titlebar;
    private View parentView;
    @BindView(R.id.webview_btn_back)
    TextView exit;
    @BindView(R.id.webview_btn_refresh)
    TextView refresh;
    @BindView(R.id.emptyWeb)
    FrameLayout emptyWeb;

    /**
     * Set once in initView. It is read by the refresh button and by the link check, which compares
     * its scheme with each target's.
     */
    private String keyUrl;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.activity_video_view, container, false);
        unbinder = ButterKnife.bind(this, parentView);
        // EventBus throws if the same object registers twice, so each registration here relies on
        // the matching unregister in onDestroyView.
        EventBus.getDefault().register(this);//注册EventBus
        initView();
        titlebar.setOnLongClickListener(null);
        return parentView;
    }

    protected void initView() {
        // Hidden at start; onPageFinished sets its visibility again for each page that loads.
        titlebar.disableLeftView();
        //窗口硬件加速
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings settings = mWebView.getSettings();
        // A fixed 100 percent keeps page text from following the system font scale.
        settings.setTextZoom(100);
        //设置默认文本编码
        settings.setDefaultTextEncodingName("utf-8");
        //设置是否启用与JavaScript
        settings.setJavaScriptEnabled(true);
        //启用DOM存储
        settings.setDomStorageEnabled(true);
        //打开触摸放大缩小，目前不清楚是否影响缩放按钮
        settings.setBuiltInZoomControls(true);
        //允许js自动打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //开启缓存
        settings.setAppCacheEnabled(true);
        // 按webView宽度缩放页面
        settings.setLoadWithOverviewMode(true);
        //不支持缩放
        settings.setSupportZoom(false);
        //使用宽视口
        settings.setUseWideViewPort(true);
        //设置排版方式
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //缩放控件
        settings.setDisplayZoomControls(false);
        //设置默认字体大小
        settings.setDefaultFontSize(12);
        // 启用插件
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        //https页面可加载http图片，不加载http脚本
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        String openId = Sputils.get("openid", "");
        List<String> menuContest = Utils.getMenuContest(getContext(), openId, "PC");
        // Example: if getMenuContest returns [x, y], the address becomes menuUrl + "?a=y&b=x". A
        // list shorter than two entries throws IndexOutOfBoundsException.
        keyUrl = Constant.menuUrl + "?a=" + menuContest.get(1) + "&b=" + menuContest.get(0);
        mWebView.loadUrl(keyUrl);
        LogUtils.iTag("加载: ", keyUrl);
        mWebView.setWebViewClient(new HelloWebViewClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());
        WebViewAddJSUtile.webaddjs(mWebView, getActivity());
        // Page scripts reach these four objects as window.Android, window.AndroidWx,
        // window.AndroidShare and window.AndroidQFB.
        mWebView.addJavascriptInterface(new ClosePage(getActivity()), "Android");
        mWebView.addJavascriptInterface(new IntentWxH5(getActivity()), "AndroidWx");
        mWebView.addJavascriptInterface(new IntentShare(getActivity()), "AndroidShare");
        mWebView.addJavascriptInterface(new IntentQuestionFBPage(getActivity()), "AndroidQFB");

        // Reloads the start address rather than the current page, so a refresh after following
        // links returns to the menu.
        refresh.setOnClickListener(v -> {
            mWebView.loadUrl(keyUrl);
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mWebView.destroy();
        mWebView = null;
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the back/forward history into the fragment's bundle, and onViewStateRestored
        // reads it back from the same bundle.
        mWebView.saveState(outState);

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Runs after initView has loaded the start address, and replaces it with the saved
            // history when state exists.
            mWebView.restoreState(savedInstanceState);
        }
    }

    //返回true 时父fragment 不进行处理
    public boolean onKeyDownChild() {
        // Steps come from the WebView's own history, so on the first page loaded this returns
        // false.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            return false;
        }
    }

    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri target = Uri.parse(url);
            // The app's mall (see onPageFinished) loads here too, as the app's own pages do; other
            // sites open outside, away from the bridges this page gets.
            boolean mall = "wx.vendor.example".equals(target.getHost())
                    && TextUtils.equals(target.getScheme(), Uri.parse(keyUrl).getScheme());
            // Example: a link to the mall host with the same scheme as the start address loads
            // here without consulting openOtherSite. Any other link loads here only when
            // openOtherSite returns false.
            if (mall || !Utils.openOtherSite(view.getContext(), url, keyUrl)) {
                view.loadUrl(url);
            }
            // Returning true in every case stops the WebView from loading the link itself, so each
            // load happens only through the call above.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Hides any error layout left by an earlier failure, so each new load starts with the
            // page shown.
            if (emptyWeb != null) {
                emptyWeb.setVisibility(View.GONE);
            }
            mWebView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures in subframes or resources, such as a broken image, leave the page visible;
            // only a failure of the main document swaps in the error layout. This overload is used
            // from API 23, and the next one on older systems.
            if (request.isForMainFrame()) {
                emptyWeb.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The older callback carries no request, so any error it reports switches to the error
            // layout.
            emptyWeb.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            if (request.isForMainFrame()) { // 仅针对主页面的错误
                mWebView.setVisibility(View.GONE);
                emptyWeb.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The left view shows on every page except two exact mall home addresses that differ
            // only in port. Any other URL shows it, even the same page with extra text appended.
            titlebar.setLeftVisible(!url.equals("https://wx.vendor.example:18897/mallH5/index.html#/index?t=payapp")
                    && !url.equals("https://wx.vendor.example:33221/mallH5/index.html#/index?t=payapp"));
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        /**
         * Non-null exactly while a fullscreen view is shown, and both show and hide check it.
         */
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        /**
         * 回调方法，用来添加H5 video 标签.  比如网页中有播放小视频的代码，必须要实现,否则没有办法进行播放
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            //回调
            super.onShowCustomView(view, callback);
            // A second request while one is already showing is declined by hiding the new view at
            // once, so only one fullscreen view exists at a time.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            mCustomView.setVisibility(View.VISIBLE);
            mCustomViewCallback = callback;
            mLayout.addView(mCustomView);//将视频播放控件添加到 视频布局container
            mLayout.setVisibility(View.VISIBLE);    //视频容器布局可见
            mLayout.bringToFront();
            // The title bar stays hidden until onHideCustomView restores it.
            titlebar.setVisibility(View.GONE);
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
            // A failure from the callback is ignored so that the title bar is still shown again.
            try {
                mCustomViewCallback.onCustomViewHidden();
            } catch (Exception e) {

            }
            //显示标题栏
            titlebar.setVisibility(View.VISIBLE);
        }
    }

    private void callWebView() {  //使用他跟js交互
        // Runs the page's global backFun function in the current document; if the page defines
        // none, the error stays in the page's script console.
        mWebView.loadUrl("javascript:backFun()");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
    }
}
