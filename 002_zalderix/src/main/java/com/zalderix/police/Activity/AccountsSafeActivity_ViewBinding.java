/*
 * Looks up AccountsSafeActivity's six views, stores them in its fields, and routes clicks on the
 * title bar and the logout button to onViewClicked through DebouncingOnClickListener. unbind
 * clears the fields and detaches both click listeners.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public class AccountsSafeActivity_ViewBinding implements Unbinder {
  private AccountsSafeActivity target;

  /**
   * Keeps the title bar view so that unbind can remove its click listener.
   */
  private View view7f0906a9;

  /**
   * Keeps the logout button view for the same purpose.
   */
  private View view7f09010b;

  public AccountsSafeActivity_ViewBinding(AccountsSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountsSafeActivity_ViewBinding(final AccountsSafeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are separate steps here because the untyped view is also
    // needed to attach the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.titlebar, "field 'titlebar' and method 'onViewClicked'");
    target.titlebar = Utils.castView(view, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    view7f0906a9 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
    // re-enables it, so a burst of taps calls onViewClicked once; Utils.isFastClick then filters
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The app's R is written out in full because this file imports the UI library's R for the
    // title bar ID.
    target.phone = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.phone, "field 'phone'", SuperTextView.class);
    target.smrz = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.smrz, "field 'smrz'", SuperTextView.class);
    view = Utils.findRequiredView(source, com.zalderix.police.R.id.btn_loginout, "field 'btnLoginout' and method 'onViewClicked'");
    target.btnLoginout = Utils.castView(view, com.zalderix.police.R.id.btn_loginout, "field 'btnLoginout'", Button.class);
    view7f09010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.webview, "field 'mWebView'", WebView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.layout1, "field 'layout1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccountsSafeActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.phone = null;
    target.smrz = null;
    target.btnLoginout = null;
    target.mWebView = null;
    target.layout1 = null;

    // Detaching the listeners stops both views from calling back into the activity after unbind.
    view7f0906a9.setOnClickListener(null);
    view7f0906a9 = null;
    view7f09010b.setOnClickListener(null);
    view7f09010b = null;
  }
}
