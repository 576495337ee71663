/*
 * Connects the six annotated fields of the points-mall fragment to views found by ID in the
 * inflated layout. The constructor performs the lookups, and unbind nulls the fields so the
 * fragment no longer holds those views.
 */
package com.zalderix.police.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.zalderix.police.R;
import com.zalderix.police.View.MyTitleBar;

public class FragmentPointmall_ViewBinding implements Unbinder {
  private FragmentPointmall target;

  public FragmentPointmall_ViewBinding(FragmentPointmall target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has the wrong type, naming the field in
    // the message.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mLayout'", FrameLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, com.xuexiang.xui.R.id.titlebar, "field 'titlebar'", MyTitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", WebView.class);
    target.exit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'exit'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TextView.class);
    target.emptyWeb = Utils.findRequiredViewAsType(source, R.id.empty_web, "field 'emptyWeb'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FragmentPointmall target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.titlebar = null;
    target.mWebView = null;
    target.exit = null;
    target.refresh = null;
    target.emptyWeb = null;
  }
}
