/*
 * Shows a web page in a WebView, taking the address from the key_url intent extra, with
 * JavaScript, DOM storage and a zoom-free wide-viewport layout enabled. The title bar and the back
 * key follow one rule: if the WebView has history the page's own backFun script is called,
 * otherwise the activity finishes. HelloWebViewClient keeps links inside the WebView and swaps in
 * the empty_web view when the main page fails. MyWebChromeClient moves fullscreen video into
 * fl_video and switches the orientation. Pages can call into the app through the objects exposed
 * as Android and AndroidWx.
 */
package com.zalderix.police.Activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.Webview.ClosePage;
import com.zalderix.police.Webview.IntentWxH5;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 内嵌网页
 */
public class VideoViewActivity extends BaseActivity {
	@BindView(R.id.fl_video)
	FrameLayout mLayout;
	@BindView(R.id.ll_content)
	LinearLayout llContent;
	@BindView(com.xuexiang.xui.R.id.titlebar)
	TitleBar titlebar;
	@BindView(R.id.wv)
	WebView mWebView;
	@BindView(R.id.exit)
	TextView exit;
	@BindView(R.id.refresh)
	TextView refresh;
	@BindView(R.id.empty_web)
	FrameLayout emptyWeb;
	private String keyUrl;
	@Override
	protected void initView(Bundle savedInstanceState) {
		// A lost connection only shows a toast; the page load below still runs.
		if (!(NetWorkUtils.isky(this))||((NetWorkUtils.getapntype(this))==0)){
			Xtoastutils.info("网络已断开，请检查！");
		}
		ImmersionBar mImmersionBar = ImmersionBar.with(this);
		mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
		Intent intent = getIntent();
		keyUrl = intent.getStringExtra("key_url");
		// After the activity is recreated, the WebView history saved in onSaveInstanceState is
		// restored from the bundle.
		if (savedInstanceState != null) {
			mWebView = findViewById(R.id.wv);
			mWebView.restoreState(savedInstanceState);
		}
		titlebar.setLeftClickListener(view -> {
			if (mWebView.canGoBack()) {
				callWebView();
			} else {
				finish();
			}
		});
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
				WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSupportZoom(false);
		// 设置此属性，可任意比例缩放
		webSettings.setUseWideViewPort(true); // 自适应分辨率
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setDisplayZoomControls(false);
		webSettings.setDefaultFontSize(12);
		mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		// Mixed content mode exists from Lollipop on; compatibility mode lets HTTPS pages load
		// some HTTP content.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		mWebView.setLayerType(WebView.LAYER_TYPE_HARDWARE,null);
		mWebView.loadUrl(keyUrl);
		LogUtils.iTag("加载网址",keyUrl);
		mWebView.setWebViewClient(new HelloWebViewClient());
		mWebView.setWebChromeClient(new MyWebChromeClient());
		// The ClosePage and IntentWxH5 objects become JavaScript globals named Android and
		// AndroidWx in the loaded pages.
		mWebView.addJavascriptInterface(new ClosePage(this), "Android");
		mWebView.addJavascriptInterface(new IntentWxH5(this), "AndroidWx");
	}
	@Override
	protected void initDatas() {
	}
	@Override
	protected void initListener() {
	}
	@Override
	protected int initLayout() {
		return R.layout.activity_video_view;
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		switch (newConfig.orientation) {
			case Configuration.ORIENTATION_LANDSCAPE:
				//加载布局为横屏的布局
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				break;
			case Configuration.ORIENTATION_PORTRAIT:
				//加载布局为竖屏时的布局
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				break;
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The WebView is destroyed after super.onDestroy, and the field is cleared.
		mWebView.destroy();
		mWebView = null;
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the WebView history into the bundle for initView or onRestoreInstanceState to
		// restore.
		mWebView.saveState(outState);
	}
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mWebView.restoreState(savedInstanceState);
	}
	
	/**
	 * 接收数据
	 *
	 * @param event*/
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(EventBusModel event) {
	}
	//拦截返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mWebView.canGoBack()) {
				callWebView();
			} else {
				finish();
			}
		}
		return false;
	}
	private class HelloWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Each new load hides the error view and shows the WebView again.
			if (emptyWeb!=null){
				emptyWeb.setVisibility(View.GONE);
			}
			mWebView.setVisibility(View.VISIBLE);
		}
		@TargetApi(Build.VERSION_CODES.M)
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request,
									WebResourceError error) {
			super.onReceivedError(view, request, error);
			// 这里进行无网络或错误处理，具体可以根据errorCode的值进行判断，做跟详细的处理。
			if (request.isForMainFrame()) {
				emptyWeb.setVisibility(View.VISIBLE);
				mWebView.setVisibility(View.GONE);
			}
		}
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}
	}
	private class MyWebChromeClient extends WebChromeClient {
		/**
		 * Fullscreen view supplied by the page's player; it is non-null while fullscreen is shown.
		 */
		private View mCustomView;
		private CustomViewCallback mCustomViewCallback;
		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			super.onShowCustomView(view, callback);
			// A second request while a view is already shown is refused at once through its
			// callback.
			if (mCustomView != null) {
				callback.onCustomViewHidden();
				return;
			}
			mCustomView = view;
			mCustomView.setVisibility(View.VISIBLE);
			mCustomViewCallback = callback;
			// The view goes into fl_video above the page, the title bar is hidden and the screen
			// is forced to landscape.
			mLayout.addView(mCustomView);
			mLayout.setVisibility(View.VISIBLE);
			mLayout.bringToFront();
			titlebar.setVisibility(View.GONE);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
		}
		@Override
		public void onHideCustomView() {
			super.onHideCustomView();
			// Nothing to undo when no fullscreen view is shown.
			if (mCustomView == null) {
				return;
			}
			mCustomView.setVisibility(View.GONE);
			mLayout.removeView(mCustomView);
			mCustomView = null;
			mLayout.setVisibility(View.GONE);
			// A failure in the callback is ignored so that the title bar and portrait orientation
			// are still restored.
			try {
				mCustomViewCallback.onCustomViewHidden();
			} catch (Exception e) {
			}
			titlebar.setVisibility(View.VISIBLE);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
		}
	}
	private void callWebView() {
		// Runs the page's backFun function, so the page decides how to go back.
		mWebView.loadUrl("javascript:backFun()");
	}
}
