/*
 * Binds DetectActivity's four @BindView fields to views looked up by id under a root view. unbind
 * clears them and refuses to run a second time.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalderix.police.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class DetectActivity_ViewBinding implements Unbinder {
  private DetectActivity target;

  public DetectActivity_ViewBinding(DetectActivity target) {
    // When only the activity is given, its window decor view is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  public DetectActivity_ViewBinding(DetectActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // name appears in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.easy_indicator, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.titlebar = Utils.findRequiredViewAsType(source, com.xuexiang.xui.R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.advanceQuery = Utils.findRequiredViewAsType(source, R.id.advanceQuery, "field 'advanceQuery'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetectActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.titlebar = null;
    target.advanceQuery = null;
  }
}
