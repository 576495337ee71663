/*
 * Links WxH5Activity's annotated fields to their views. The constructor finds each required view
 * by id in the source view, or the window's decor view, and assigns it to the activity; unbind
 * sets them all back to null.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xuexiang.xui.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class WxH5Activity_ViewBinding implements Unbinder {
  private WxH5Activity target;

  public WxH5Activity_ViewBinding(WxH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WxH5Activity_ViewBinding(WxH5Activity target, View source) {
    this.target = target;

    target.exit = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.exit, "field 'exit'", TextView.class);
    target.show = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.show, "field 'show'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.refresh, "field 'refresh'", TextView.class);
    target.emptyWeb = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.empty_web, "field 'emptyWeb'", FrameLayout.class);
    // The title bar id comes from the UI library's R, unlike the other ids, which come from the
    // app's R.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.webview, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
    target.helpDoc = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.helpDoc, "field 'helpDoc'", TextView.class);
  }

  @Override
  public void unbind() {
    WxH5Activity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exit = null;
    target.show = null;
    target.refresh = null;
    target.emptyWeb = null;
    target.titlebar = null;
    target.mWebView = null;
    target.progressBar = null;
    target.helpDoc = null;
  }
}
