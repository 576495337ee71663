package com.zalderix.police.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Webview.ClosePage;
import com.zalderix.police.Webview.IntentWxH5;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * A plain web page a page opens through the "intentWeb" bridge: extras "key_url" and "key_name"
 * (the title). Back goes back in the page's history first.
 */
public class WebH5Activity extends AppCompatActivity {
    private WebView mWebView;
    private FrameLayout emptyWeb;
    private ProgressBar progressBar;
    private String keyUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        keyUrl = getIntent().getStringExtra("key_url");
        TitleBar titlebar = findViewById(R.id.titlebar);
        titlebar.setTitle(getIntent().getStringExtra("key_name"));
        titlebar.setLeftClickListener(v -> back());
        mWebView = findViewById(R.id.webview);
        emptyWeb = findViewById(R.id.empty_web);
        progressBar = findViewById(R.id.progressBar1);
        findViewById(R.id.helpDoc).setVisibility(View.GONE);
        findViewById(R.id.refresh).setOnClickListener(v -> mWebView.loadUrl(keyUrl));
        findViewById(R.id.exit).setOnClickListener(v -> finish());
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                emptyWeb.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    emptyWeb.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        });
        mWebView.addJavascriptInterface(new ClosePage(this), "Android");
        mWebView.addJavascriptInterface(new IntentWxH5(this), "AndroidWx");
        mWebView.loadUrl(keyUrl);
    }

    private void back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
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
