/*
 * Connects MyInviteActivity's @BindView fields to the views of its layout and later clears them.
 * Both constructors fill all ten fields at once; the one-argument form searches the window's decor
 * view, and unbind may be called only once.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalderix.police.View.CustomViewPager;
import com.xuexiang.xui.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class MyInviteActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null to mark the binding as cleared.
   */
  private MyInviteActivity target;

  public MyInviteActivity_ViewBinding(MyInviteActivity target) {
    // The decor view covers the whole window, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyInviteActivity_ViewBinding(MyInviteActivity target, View source) {
    this.target = target;

    // This id comes from com.xuexiang.xui.R, imported here as R; the other ids use
    // com.zalderix.police.R.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, so every bound field is non-null after construction.
    target.nowInvite = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.nowInvite, "field 'nowInvite'", ImageView.class);
    target.grandTotal = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.grandTotal, "field 'grandTotal'", TextView.class);
    target.inviteInfo = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.inviteInfo, "field 'inviteInfo'", TextView.class);
    target.inviteInfo1 = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.inviteInfo1, "field 'inviteInfo1'", TextView.class);
    target.today = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.today, "field 'today'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    target.ruleIv = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.ruleIv, "field 'ruleIv'", ImageView.class);
    target.inviteLayout = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.inviteLayout, "field 'inviteLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MyInviteActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.titlebar = null;
    target.nowInvite = null;
    target.grandTotal = null;
    target.inviteInfo = null;
    target.inviteInfo1 = null;
    target.today = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ruleIv = null;
    target.inviteLayout = null;
  }
}
