/*
 * Binds VideoViewActivity's fields to its views. Each id is looked up under a root view, and the
 * lookup fails if a view is missing or has another type. The one-argument constructor uses the
 * window's decor view as that root, so the whole window is searched. unbind sets all seven fields
 * and the stored target to null.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 内嵌网页布局
 */
public class VideoViewActivity_ViewBinding implements Unbinder {
	private VideoViewActivity target;
	
	public VideoViewActivity_ViewBinding(VideoViewActivity target) {
		this(target, target.getWindow().getDecorView());
	}
	
	public VideoViewActivity_ViewBinding(VideoViewActivity target, View source) {
		this.target = target;
		
		target.mLayout = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mLayout'", FrameLayout.class);
		target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
		target.titlebar = Utils.findRequiredViewAsType(source, com.xuexiang.xui.R.id.titlebar, "field 'titlebar'", TitleBar.class);
		target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", WebView.class);
		target.exit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'exit'", TextView.class);
		target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TextView.class);
		target.emptyWeb = Utils.findRequiredViewAsType(source, R.id.empty_web, "field 'emptyWeb'", FrameLayout.class);
	}
	
	@Override
	public void unbind() {
		VideoViewActivity target = this.target;
		// A second unbind throws, because the first call has already cleared the target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.mLayout = null;
		target.llContent = null;
		target.titlebar = null;
		target.mWebView = null;
		target.exit = null;
		target.refresh = null;
		target.emptyWeb = null;
	}
}
