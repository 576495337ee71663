package com.zalderix.police.Webview;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.okhttp.Constant;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The X5 web screen (Utils.goTBSWeb): extras "key_url", "key_name" (the title) and "key_flag"
 * (true for promotion pages: no title row, only a floating back button). Pages reach the app
 * through the bridges of WebViewAddJSUtile.
 */
public class TBSH5Activity extends BaseActivity {
    @BindView(R.id.show)
    TextView show;
    @BindView(R.id.refresh)
    TextView refresh;
    @BindView(R.id.empty_web)
    FrameLayout emptyWeb;
    @BindView(com.xuexiang.xui.R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.titlecon)
    ConstraintLayout titlecon;
    @BindView(R.id.backbacks)
    ImageView backback;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar;
    @BindView(R.id.helpDoc)
    TextView helpDoc;

    private String keyUrl;

    @Override
    protected int initLayout() {
        return R.layout.activity_tbs_h5;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        keyUrl = getIntent().getStringExtra("key_url");
        titlebar.setTitle(getIntent().getStringExtra("key_name"));
        boolean flag = getIntent().getBooleanExtra("key_flag", false);
        titlecon.setVisibility(flag ? View.GONE : View.VISIBLE);
        backback.setVisibility(flag ? View.VISIBLE : View.GONE);
        show.setVisibility(View.GONE);
        helpDoc.setVisibility(View.GONE);
    }

    @Override
    protected void initDatas() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                emptyWeb.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Payment apps open outside; other pages load here with the app's Referer.
                if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        startActivity(intent);
                    } else {
                        Xtoastutils.info("调用失败，请检查是否安装对应应用");
                    }
                    return true;
                }
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", Constant.wlroot);
                view.loadUrl(url, extraHeaders);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                emptyWeb.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        });
        WebViewAddJSUtile.webaddjs(mWebView, this);
        mWebView.loadUrl(keyUrl);
    }

    @Override
    protected void initListener() {
        titlebar.setLeftClickListener(v -> back());
        backback.setOnClickListener(v -> back());
        refresh.setOnClickListener(v -> mWebView.loadUrl(keyUrl));
    }

    private void back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            case INTENTTITLE:
                titlebar.setTitle(event.getContent());
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.checkIsloginUser(this);
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
