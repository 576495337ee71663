/*
 * Fills each bound field of the fragment from the inflated layout, failing fast when a required id
 * is missing or has the wrong type. unbind clears the same fields and can run only once.
 */
package com.zalderix.police.Fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;
import com.zalderix.police.View.MyTitleBar;

public class FragmentPointmalloddddddd_ViewBinding implements Unbinder {
  private FragmentPointmalloddddddd target;

  @UiThread
  public FragmentPointmalloddddddd_ViewBinding(FragmentPointmalloddddddd target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mLayout'", FrameLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, com.xuexiang.xui.R.id.titlebar, "field 'titlebar'", MyTitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", WebView.class);
    target.exit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'exit'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TextView.class);
    target.emptyWeb = Utils.findRequiredViewAsType(source, R.id.empty_web, "field 'emptyWeb'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPointmalloddddddd target = this.target;
    // A second unbind throws, because the first call nulls target before clearing the fragment's
    // fields.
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
