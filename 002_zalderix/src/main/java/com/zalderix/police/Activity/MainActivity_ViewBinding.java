/*
 * Binds MainActivity's view pager, five tab views, navigation bar, container and floating button,
 * looking each one up by id under a source view. Each tab gets a DebouncingOnClickListener that
 * forwards the clicked view to target.onClickTab, so MainActivity tells the tabs apart by the view
 * passed in. The binding also keeps its own reference to each tab view, because unbind clears the
 * activity's fields first and then needs those references to detach the click listeners.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.police.R;
import com.zalderix.police.View.DragFloatActionButton;
import com.zalderix.police.View.NoScrollViewPager;
import com.zalderix.police.View.TabView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View shouyeTabView;
  private View servelTabView;
  private View productTabView;
  private View messageTabView;
  private View moreTabView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    View view;
    // The description string is only used in the exception message thrown when the view is missing
    // or has the wrong type.
    view = Utils.findRequiredView(source, R.id.shouye, "field 'shouye' and method 'onClickTab'");
    target.shouye = Utils.castView(view, R.id.shouye, "field 'shouye'", TabView.class);
    // Saved here, not read back from target.shouye, because unbind nulls the target field before
    // it removes this listener.
    shouyeTabView = view;
    // DebouncingOnClickListener ignores a click arriving before the previous one has been handled,
    // so a quick double tap calls onClickTab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.servel, "field 'servel' and method 'onClickTab'");
    target.servel = Utils.castView(view, R.id.servel, "field 'servel'", TabView.class);
    servelTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product, "field 'product' and method 'onClickTab'");
    target.product = Utils.castView(view, R.id.product, "field 'product'", TabView.class);
    productTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onClickTab'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", TabView.class);
    messageTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onClickTab'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TabView.class);
    moreTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);

    target.chajianback = Utils.findRequiredViewAsType(source, R.id.chajianback, "field 'chajianback'", DragFloatActionButton.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.shouye = null;
    target.servel = null;
    target.product = null;
    target.message = null;
    target.more = null;
    target.navigation = null;
    target.container = null;

    target.chajianback = null;

    // Listeners are removed through the saved references so the tab views no longer point back to
    // the activity after unbinding.
    shouyeTabView.setOnClickListener(null);
    shouyeTabView = null;
    servelTabView.setOnClickListener(null);
    servelTabView = null;
    productTabView.setOnClickListener(null);
    productTabView = null;
    messageTabView.setOnClickListener(null);
    messageTabView = null;
    moreTabView.setOnClickListener(null);
    moreTabView = null;
  }
}
