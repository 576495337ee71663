/*
 * Binds the views of a TBSH5Activity layout into the activity's fields, and later clears them. The
 * constructor looks up each view by resource id inside a source view and casts it to the field's
 * type. Finding and casting fail when a view is missing or has the wrong class. unbind nulls the
 * same fields, and it works only once for each binding.
 */
package com.zalderix.police.Webview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.zalderix.police.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class TBSH5Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; set to null on unbind, which also marks this
   * binding as used up.
   */
  private TBSH5Activity target;

  public TBSH5Activity_ViewBinding(TBSH5Activity target) {
    // Searches the window's decor view, so the activity's content view must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TBSH5Activity_ViewBinding(TBSH5Activity target, View source) {
    this.target = target;

    target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TextView.class);
    target.emptyWeb = Utils.findRequiredViewAsType(source, R.id.empty_web, "field 'emptyWeb'", FrameLayout.class);
    // This id comes from the XUI library's R class and not from the app's own R, so the layout
    // must use the library's titlebar id.
    target.titlebar = Utils.findRequiredViewAsType(source, com.xuexiang.xui.R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.titlecon = Utils.findRequiredViewAsType(source, R.id.titlecon, "field 'titlecon'", ConstraintLayout.class);
    // The field name and the id differ: the field is backback and the view id is backbacks.
    target.backback = Utils.findRequiredViewAsType(source, R.id.backbacks, "field 'backback'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
    target.helpDoc = Utils.findRequiredViewAsType(source, R.id.helpDoc, "field 'helpDoc'", TextView.class);
  }

  @Override
  public void unbind() {
    TBSH5Activity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.show = null;
    target.refresh = null;
    target.emptyWeb = null;
    target.titlebar = null;
    target.titlecon = null;
    target.backback = null;
    target.mWebView = null;
    target.progressBar = null;
    target.helpDoc = null;
  }
}
