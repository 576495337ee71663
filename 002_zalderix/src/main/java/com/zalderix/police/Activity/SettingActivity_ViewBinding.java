/*
 * Binds the settings screen's title bar and six SuperTextView rows into SettingActivity's fields,
 * and clears them again on unbind. Views are looked up under the window's decor view unless
 * another root is passed, so the content view must already be set.
 */
package com.zalderix.police.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xuexiang.xui.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Only the title bar id comes from the XUI library's R class; the other six come from the
    // app's R class.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.clean = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.clean, "field 'clean'", SuperTextView.class);
    target.policy = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.policy, "field 'policy'", SuperTextView.class);
    target.logout = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.logout, "field 'logout'", SuperTextView.class);
    target.superSwitchHd = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.super_switch_hd, "field 'superSwitchHd'", SuperTextView.class);
    target.autoSet = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.auto_set, "field 'autoSet'", SuperTextView.class);
    target.qxset = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.qxset, "field 'qxset'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Because target is cleared first, a repeated unbind fails at once with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.clean = null;
    target.policy = null;
    target.logout = null;
    target.superSwitchHd = null;
    target.autoSet = null;
    target.qxset = null;
  }
}
