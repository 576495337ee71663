/*
 * Looks up views in a layout holding a MapView, a TabLayout and a ViewPager, stores them into
 * fields of a FragmentJzQuery, and routes clicks from nine views to its single onViewClick method;
 * unbind reverses both steps. Lookups run in constructor order and fail fast with
 * IllegalStateException when an id is absent or has the wrong type. The clickable views are kept
 * in private fields here so their listeners can still be removed after the target's fields are
 * nulled. unbind may run only once, because the target field doubles as the bound flag.
 */
package com.zalderix.police.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.google.android.material.tabs.TabLayout;
import com.zalderix.police.R;

public class FragmentJzQuery_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to reject a repeat call.
   */
  private FragmentJzQuery target;

  /**
   * One field per clickable view. The last one, openVipBtClickView, has no matching target field
   * and is kept only so unbind can clear its listener.
   */
  private View satelliteClickView;

  private View cleanClickView;

  private View historyClickView;

  private View mLocationClickView;

  private View resultInfoClickView;

  private View distanceClickView;

  private View areaQueryClickView;

  private View aroundClickView;

  private View openVipBtClickView;

  /**
   * source is the inflated root. A failed lookup throws partway, leaving the fields and listeners
   * assigned before it in place.
   */
  public FragmentJzQuery_ViewBinding(final FragmentJzQuery target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    // The id easy_indicator is bound to the field indicator, so renaming either side must keep
    // this pairing.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.easy_indicator, "field 'indicator'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.satellite, "field 'satellite' and method 'onViewClick'");
    target.satellite = Utils.castView(view, R.id.satellite, "field 'satellite'", LinearLayout.class);
    satelliteClickView = view;
    // The listener captures target, so the view keeps the fragment reachable until unbind detaches
    // it. The debouncing base drops a repeat click that arrives before the main thread re-enables
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the nine listeners calls this same method with the clicked view, so onViewClick
        // has to branch on that view to know which control fired.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean, "field 'clean' and method 'onViewClick'");
    target.clean = Utils.castView(view, R.id.clean, "field 'clean'", LinearLayout.class);
    cleanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "field 'history' and method 'onViewClick'");
    target.history = Utils.castView(view, R.id.history, "field 'history'", LinearLayout.class);
    historyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.mLocation, "field 'mLocation' and method 'onViewClick'");
    target.mLocation = Utils.castView(view, R.id.mLocation, "field 'mLocation'", LinearLayout.class);
    mLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mapType = Utils.findRequiredViewAsType(source, R.id.mapType, "field 'mapType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resultInfo, "field 'resultInfo' and method 'onViewClick'");
    target.resultInfo = Utils.castView(view, R.id.resultInfo, "field 'resultInfo'", TextView.class);
    resultInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.distance, "field 'distance' and method 'onViewClick'");
    target.distance = Utils.castView(view, R.id.distance, "field 'distance'", LinearLayout.class);
    distanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distanceTv, "field 'distanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.areaQuery, "field 'areaQuery' and method 'onViewClick'");
    target.areaQuery = Utils.castView(view, R.id.areaQuery, "field 'areaQuery'", LinearLayout.class);
    areaQueryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.around, "field 'around' and method 'onViewClick'");
    target.around = Utils.castView(view, R.id.around, "field 'around'", LinearLayout.class);
    aroundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.vipLayout = Utils.findRequiredViewAsType(source, R.id.vipLayout, "field 'vipLayout'", LinearLayout.class);
    target.hotTip = Utils.findRequiredViewAsType(source, R.id.hotTip, "field 'hotTip'", ConstraintLayout.class);
    target.hotShow = Utils.findRequiredViewAsType(source, R.id.hotShow, "field 'hotShow'", TextView.class);
    // Only a listener is attached here. With no target field for this view, unbind nulls no field
    // for it but still clears openVipBtClickView.
    view = Utils.findRequiredView(source, R.id.open_vip_bt, "method 'onViewClick'");
    openVipBtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Held in a local so the target's fields can be cleared after this.target is set to null.
    FragmentJzQuery target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest, so a second unbind throws at the check above rather than clearing
    // twice.
    this.target = null;

    // Leaves these fragment fields null; any fragment code that reads them after unbind must allow
    // for that.
    target.mMapView = null;
    target.mView = null;
    target.indicator = null;
    target.satellite = null;
    target.clean = null;
    target.history = null;
    target.viewpager = null;
    target.mLocation = null;
    target.mapType = null;
    target.resultInfo = null;
    target.distance = null;
    target.distanceTv = null;
    target.areaQuery = null;
    target.around = null;
    target.vipLayout = null;
    target.hotTip = null;
    target.hotShow = null;

    // All nine click fields are non-null here, because the constructor either set each one or
    // threw. Detaching the listeners drops the views' references back to the fragment.
    satelliteClickView.setOnClickListener(null);
    satelliteClickView = null;
    cleanClickView.setOnClickListener(null);
    cleanClickView = null;
    historyClickView.setOnClickListener(null);
    historyClickView = null;
    mLocationClickView.setOnClickListener(null);
    mLocationClickView = null;
    resultInfoClickView.setOnClickListener(null);
    resultInfoClickView = null;
    distanceClickView.setOnClickListener(null);
    distanceClickView = null;
    areaQueryClickView.setOnClickListener(null);
    areaQueryClickView = null;
    aroundClickView.setOnClickListener(null);
    aroundClickView = null;
    openVipBtClickView.setOnClickListener(null);
    openVipBtClickView = null;
  }
}
