/*
 * Binds the five views of the web detect screen, the WebView, its progress bar, the empty view and
 * its refresh and exit buttons, into DetectWebFragment by id, failing on a missing or mistyped
 * view. unbind nulls them all, which the fragment's WebView callbacks check for.
 */
package com.zalderix.police.Fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;

public class DetectWebFragment_ViewBinding implements Unbinder {
  private DetectWebFragment target;

  public DetectWebFragment_ViewBinding(DetectWebFragment target, View source) {
    this.target = target;

    target.exit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'exit'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TextView.class);
    target.emptyWeb = Utils.findRequiredViewAsType(source, R.id.empty_web, "field 'emptyWeb'", FrameLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DetectWebFragment target = this.target;
    // target is cleared before the fields, so a second call throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exit = null;
    target.refresh = null;
    target.emptyWeb = null;
    target.mWebView = null;
    target.progressBar = null;
  }
}
