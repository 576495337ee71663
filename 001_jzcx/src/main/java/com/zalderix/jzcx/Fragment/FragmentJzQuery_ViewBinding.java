/*
 * Looks up the query fragment's map, tab, pager, text and layout views in an inflated view tree,
 * stores them in that fragment's fields, and routes clicks from ten views into its single
 * onViewClick method. The constructor does every lookup at once, so each listed id must exist in
 * the tree with a compatible type or construction fails. Each clickable view is also kept in a
 * field of this binding. This lets unbind, which may run at most once, detach its listener after
 * nulling the fragment's fields.
 */
package com.zalderix.jzcx.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.google.android.material.tabs.TabLayout;
import com.zalderix.jzcx.R;

public class FragmentJzQuery_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value makes any later unbind call
     * throw.
     */
    private FragmentJzQuery target;

    /**
     * These ten fields each keep one view that got a click listener, including two views with no
     * matching fragment field, so unbind can remove exactly those listeners.
     */
    private View view7f090374;
    private View view7f090123;
    private View view7f0901f0;
    private View view7f090297;
    private View view7f090355;
    private View view7f090179;
    private View view7f0900a6;
    private View view7f0900aa;
    private View view7f090304;
    private View view7f0902f9;

    /**
     * Each lookup throws if its id is absent from source or its view has the wrong class, and the
     * quoted description names the member that failed. A layout change that drops or retypes one
     * of these views therefore breaks binding at creation time.
     */
    public FragmentJzQuery_ViewBinding(final FragmentJzQuery target, View source) {
        this.target = target;

        View view;
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
        target.mView = Utils.findRequiredView(source, R.id.view02, "field 'mView'");
        target.indicator = Utils.findRequiredViewAsType(source, R.id.easy_indicator, "field 'indicator'", TabLayout.class);
        // One lookup serves both the field and the click handler; castView then checks that same
        // view against LinearLayout before it is stored.
        view = Utils.findRequiredView(source, R.id.satellite, "field 'satellite' and method 'onViewClick'");
        target.satellite = Utils.castView(view, R.id.satellite, "field 'satellite'", LinearLayout.class);
        view7f090374 = view;
        // Each listener filters rapid repeated clicks and passes the clicked view on, so
        // onViewClick must tell the ten sources apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clean, "field 'clean' and method 'onViewClick'");
        target.clean = Utils.castView(view, R.id.clean, "field 'clean'", LinearLayout.class);
        view7f090123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.history, "field 'history' and method 'onViewClick'");
        target.history = Utils.castView(view, R.id.history, "field 'history'", LinearLayout.class);
        view7f0901f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.mLocation, "field 'mLocation' and method 'onViewClick'");
        target.mLocation = Utils.castView(view, R.id.mLocation, "field 'mLocation'", LinearLayout.class);
        view7f090297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mapType = Utils.findRequiredViewAsType(source, R.id.mapType, "field 'mapType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.resultInfo, "field 'resultInfo' and method 'onViewClick'");
        target.resultInfo = Utils.castView(view, R.id.resultInfo, "field 'resultInfo'", TextView.class);
        view7f090355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.distance, "field 'distance' and method 'onViewClick'");
        target.distance = Utils.castView(view, R.id.distance, "field 'distance'", LinearLayout.class);
        view7f090179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distanceTv, "field 'distanceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.areaQuery, "field 'areaQuery' and method 'onViewClick'");
        target.areaQuery = Utils.castView(view, R.id.areaQuery, "field 'areaQuery'", LinearLayout.class);
        view7f0900a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.around, "field 'around' and method 'onViewClick'");
        target.around = Utils.castView(view, R.id.around, "field 'around'", LinearLayout.class);
        view7f0900aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.vipLayout = Utils.findRequiredViewAsType(source, R.id.vipLayout, "field 'vipLayout'", LinearLayout.class);
        target.hotTip = Utils.findRequiredViewAsType(source, R.id.hotTip, "field 'hotTip'", ConstraintLayout.class);
        // Field and id names differ here: hotShow is filled from the view with id tips02.
        target.hotShow = Utils.findRequiredViewAsType(source, R.id.tips02, "field 'hotShow'", TextView.class);
        // This view and now_location are bound only for clicks; the fragment has no field for
        // them, so the cached fields in this binding are the only references unbind can use.
        view = Utils.findRequiredView(source, R.id.open_vip_bt, "method 'onViewClick'");
        view7f090304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.now_location, "method 'onViewClick'");
        view7f0902f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read and cleared before any other work, so a second unbind call hits the
        // null check and throws instead of nulling fields twice.
        FragmentJzQuery target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment's view fields are null, so fragment code that runs
        // after unbind must check them before use.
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

        // Listeners are cleared through the cached views rather than the fragment's fields, which
        // were nulled above and do not cover the two click-only views.
        view7f090374.setOnClickListener(null);
        view7f090374 = null;
        view7f090123.setOnClickListener(null);
        view7f090123 = null;
        view7f0901f0.setOnClickListener(null);
        view7f0901f0 = null;
        view7f090297.setOnClickListener(null);
        view7f090297 = null;
        view7f090355.setOnClickListener(null);
        view7f090355 = null;
        view7f090179.setOnClickListener(null);
        view7f090179 = null;
        view7f0900a6.setOnClickListener(null);
        view7f0900a6 = null;
        view7f0900aa.setOnClickListener(null);
        view7f0900aa = null;
        view7f090304.setOnClickListener(null);
        view7f090304 = null;
        view7f0902f9.setOnClickListener(null);
        view7f0902f9 = null;
    }
}
