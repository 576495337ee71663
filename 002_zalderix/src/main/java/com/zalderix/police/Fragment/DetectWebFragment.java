/*
 * Shows a web page, whose address arrives in the fragment arguments, inside a WebView with
 * JavaScript on and four Java objects exposed to its scripts. onCreateView binds the views and
 * reads the address, then onViewCreated builds a loading dialog and setWebSeeting configures the
 * WebView, wires its clients and starts the load. Page progress drives a progress bar, and a
 * failed main-frame load or HTTP error swaps the WebView for an empty view with refresh and exit
 * buttons. EventBus messages, received between onCreateView and onDestroyView, show or close the
 * loading dialog, and the page reloads whenever the fragment becomes visible to the user.
 */
package com.zalderix.police.Fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Webview.GoToCallPhone;
import com.zalderix.police.Webview.IntentWxH5;
import com.zalderix.police.Webview.ShowDialog;
import com.zalderix.police.Webview.ShowWebDialog;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetectWebFragment extends Fragment {

    @BindView(R.id.webView)
    WebView mWebView;
    /**
     * Start address read once from the arguments; the first load, the refresh button and every
     * visibility reload go back to this value, not to the page currently shown.
     */
    private String detectUrl;
    @BindView(R.id.refresh)
    TextView refresh;
    @BindView(R.id.exit)
    TextView exit;
    @BindView(R.id.empty_web)
    FrameLayout emptyWeb;
    //ButterKnife解绑句柄
    private Unbinder bind;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar;
    /**
     * Built in onViewCreated and only shown or dismissed in response to EventBus messages.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detect_web, container, false);
        bind = ButterKnife.bind(this, view);
        // The key is spelled dectetUrl and must match what the creator of the fragment put in the
        // arguments; with no arguments Bundle this line throws NullPointerException.
        detectUrl = getArguments().getString("dectetUrl");
        // Registration here is undone in onDestroyView, so each view lifecycle registers and
        // unregisters once and a recreated view can register again.
        EventBus.getDefault().register(this);
        LogUtils.iTag("yougantance", "onCreateView: " + detectUrl);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog needs a Context and resources, so it is created here once the view exists,
        // before this view can handle any show or close event.
        mLoadingDialog = WidgetUtils.getLoadingDialog(getContext())
                .setLoadingIcon(getResources().getDrawable(R.mipmap.ic_launcher))
                .setIconScale(0.4f)
                .setLoadingSpeed(8);
        mLoadingDialog.updateMessage("数据加载中，请稍候...");
        // Runs after onCreateView, so mWebView and detectUrl are already set when the load starts.
        setWebSeeting();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Unbinding sets every bound view field to null; the null checks in the WebView callbacks
        // guard against callbacks that arrive after this point.
        bind.unbind();
    }

    //设置WebVIew
    private void setWebSeeting() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning false lets the WebView open the link itself instead of handing it to
                // another app.
                return false;
            }
        });
        //硬件加速
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSetting = mWebView.getSettings();
        //默认编码Utf-8
        webSetting.setDefaultTextEncodingName("utf-8");
        //js交互
        webSetting.setJavaScriptEnabled(true);
        //DOM存储
        webSetting.setDomStorageEnabled(true);
        //允许JS自动打开窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        //启用缓存
        webSetting.setAppCacheEnabled(true);
        //可以缩放
        webSetting.setSupportZoom(true);
        //使用宽视口
        webSetting.setUseWideViewPort(true);
        //单列布局
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setDisplayZoomControls(true);
        //默认字体大小为12
        webSetting.setDefaultFontSize(12);

        //注册供js调用的接口
        mWebView.addJavascriptInterface(new ShowDialog(), "Android");
        // Each object becomes a global under the given name in page scripts, for example
        // AndroidCall; added objects take effect on the next page load, so they are registered
        // before loadUrl.
        mWebView.addJavascriptInterface(new ShowWebDialog(getActivity()), "Android4");
        mWebView.addJavascriptInterface(new IntentWxH5(getActivity()), "AndroidWx");
        //调用电话接口
        mWebView.addJavascriptInterface(new GoToCallPhone(getActivity()), "AndroidCall");

        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // setMixedContentMode exists only from API 21; compatibility mode lets an HTTPS page load
        // some HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
// 加载地址
        mWebView.loadUrl(detectUrl);
        LogUtils.dTag("开关机探测", detectUrl);
        // Progress runs from 0 to 100: at 40 the bar is shown and set to 40, at 100 it is hidden.
        // The null checks cover progress reports that arrive after unbind.
        mWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                    }
                } else {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(progress);
                    }
                }
            }
        });
        // 页面加载状态与错误处理
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Utils.openOtherSite receives the requested URL and the start address; a true
                // result stops the WebView from loading the URL, false lets it navigate in place.
                return Utils.openOtherSite(webView.getContext(), url, detectUrl);
            }

            // Each new load hides the empty view and shows the WebView again, which is how a
            // refresh after an error brings the page back.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (emptyWeb != null) {
                    emptyWeb.setVisibility(View.GONE);
                }
                if (mWebView != null) {
                    mWebView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (mWebView == null) {
                    return;
                }
                // 断网或者网络连接超时
                emptyWeb.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only failures of the top-level document swap the views; a failed image or script
                // leaves the page visible.
                if (request.isForMainFrame() && mWebView != null) {
                    // 断网或者网络连接超时
                    emptyWeb.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);


                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The bar is hidden here as well as at progress 100, so it ends hidden whichever
                // callback comes last.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                }
                super.onPageFinished(view, url);

            }

            // Called for responses with an HTTP error status such as 404 or 500; again only the
            // main frame switches to the empty view.
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (request.isForMainFrame() && mWebView != null) {
                    emptyWeb.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);

                }
            }

        });
        // Reloads the start address; onPageStarted then hides the empty view and shows the
        // WebView.
        refresh.setOnClickListener(view -> {
            mWebView.loadUrl(detectUrl);
        });
        // Exit closes the whole host activity, not just this fragment.
        exit.setOnClickListener(view ->
                getActivity().finish());
    }

    /**
     * MAIN mode delivers the event on the UI thread, so the dialog can be shown or dismissed
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel eventBusModel) {
        // Only SHOWCLOSEDIALOG is acted on: content show opens the dialog, close dismisses it if
        // open, and any other content or type is ignored.
        switch (eventBusModel.getType()) {
            case SHOWCLOSEDIALOG:
                String content = eventBusModel.getContent();
                if (content.equals("show")) {
                    mLoadingDialog.show();
                } else if (content.equals("close")) {
                    if (mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                }
                break;
        }
    }

    /**
     * The pager calls this when the page becomes visible or hidden, and a visible page reloads the
     * start address each time. Before onCreateView mWebView is still null, so an early call loads
     * nothing and the first load comes from setWebSeeting.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mWebView != null && detectUrl != null && !TextUtils.isEmpty(detectUrl)) {
                mWebView.loadUrl(detectUrl);
            }
        }
    }


}
