/*
 * Connects SettingWalletChangePwdPage to its layout. The constructor looks up each view by id,
 * casts it into the page's fields, and gives the three clear icons, the submit button and the link
 * a DebouncingOnClickListener that forwards to the page's onViewClicked. It keeps its own
 * reference to each clickable view so that unbind can detach the listeners, then clears both the
 * page's fields and its own.
 */
package com.zalderix.police.mine.boxhelper;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.police.R;
import com.zalderix.police.View.MyTitleBar;

public class SettingWalletChangePwdPage_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * cleared.
   */
  private SettingWalletChangePwdPage target;

  /**
   * Kept only so unbind can remove this view's click listener; the four fields below serve the
   * same purpose for the other clickable views.
   */
  private View view7f0903e2;

  private View view7f0903e1;

  private View view7f0903e0;

  private View view7f09013d;

  private View view7f090310;

  /**
   * Uses the window's decor view as the search root, so any view in the content layout can be
   * found.
   */
  public SettingWalletChangePwdPage_ViewBinding(SettingWalletChangePwdPage target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingWalletChangePwdPage_ViewBinding(final SettingWalletChangePwdPage target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is missing or the type does not
    // match, and puts the quoted description in the message.
    target.mOldPwdView = Utils.findRequiredViewAsType(source, R.id.oldpwd, "field 'mAccountView0'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_oldpwd, "field 'mClearAccountView0' and method 'onViewClicked'");
    target.mClearOldPwdView = Utils.castView(view, R.id.iv_clear_oldpwd, "field 'mClearAccountView0'", ImageView.class);
    view7f0903e2 = view;
    // DebouncingOnClickListener drops further clicks until a reset it posts to the main thread has
    // run, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNewPwdView = Utils.findRequiredViewAsType(source, R.id.et_input_account, "field 'mAccountView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_account, "field 'mClearAccountView' and method 'onViewClicked'");
    target.mClearNewPwdView = Utils.castView(view, R.id.iv_clear_account, "field 'mClearAccountView'", ImageView.class);
    view7f0903e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mConfirmPwdView = Utils.findRequiredViewAsType(source, R.id.et_input_account1, "field 'mAccountView1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_account1, "field 'mClearAccountView1' and method 'onViewClicked'");
    target.mClearConfirmPwdView = Utils.castView(view, R.id.iv_clear_account1, "field 'mClearAccountView1'", ImageView.class);
    view7f0903e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The button has no clear icon, and it is the only binding whose click leads on to the checks
    // in readytologin3.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'next' and method 'onViewClicked'");
    target.loginButton = Utils.castView(view, R.id.btn_login, "field 'next'", Button.class);
    view7f09013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar id comes from the xui library's R class, not the app's own.
    target.titlebar = Utils.findRequiredViewAsType(source, com.xuexiang.xui.R.id.titlebar, "field 'titlebar'", MyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.gotocodessetpw, "field 'gotocodessetpw' and method 'onViewClicked'");
    target.gotocodessetpw = Utils.castView(view, R.id.gotocodessetpw, "field 'gotocodessetpw'", TextView.class);
    view7f090310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingWalletChangePwdPage target = this.target;
    // A second call to unbind fails fast instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the page's fields drops its view references; any later access from the page would
    // then throw NullPointerException.
    target.mOldPwdView = null;
    target.mClearOldPwdView = null;
    target.mNewPwdView = null;
    target.mClearNewPwdView = null;
    target.mConfirmPwdView = null;
    target.mClearConfirmPwdView = null;
    target.loginButton = null;
    target.titlebar = null;
    target.gotocodessetpw = null;

    // Removing each listener breaks the link from the view back to the target page.
    view7f0903e2.setOnClickListener(null);
    view7f0903e2 = null;
    view7f0903e0.setOnClickListener(null);
    view7f0903e0 = null;
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
    view7f09013d.setOnClickListener(null);
    view7f09013d = null;
    view7f090310.setOnClickListener(null);
    view7f090310 = null;
  }
}
