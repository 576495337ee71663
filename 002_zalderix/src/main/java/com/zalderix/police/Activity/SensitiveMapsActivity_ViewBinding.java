/*
 * Binds ten views of SensitiveMapsActivity by id and casts each to its field type, without
 * installing any click listeners. unbind clears every field and throws if it has already run,
 * because target is set to null on the first call.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.xuexiang.xui.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class SensitiveMapsActivity_ViewBinding implements Unbinder {
    private SensitiveMapsActivity target;

    public SensitiveMapsActivity_ViewBinding(SensitiveMapsActivity target) {
        // Searches the window's decor view when no root view is given.
        this(target, target.getWindow().getDecorView());
    }

    public SensitiveMapsActivity_ViewBinding(SensitiveMapsActivity target, View source) {
        this.target = target;

        // R here is com.xuexiang.xui.R, so titlebar looks up the library's id, while every other
        // id is qualified with com.zalderix.police.R. Changing the import changes which id titlebar
        // resolves to.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        // Every lookup here is required, so a missing id or a mismatched type throws with the
        // quoted field name in the message.
        target.payRecode = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.pay_recode, "field 'payRecode'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.layout, "field 'layout'", ConstraintLayout.class);
        // MapView comes from com.baidu.mapapi.map; only the reference is stored here.
        target.mMapView = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.mMapView, "field 'mMapView'", MapView.class);
        target.square = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.square, "field 'square'", TextView.class);
        target.round = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.round, "field 'round'", TextView.class);
        target.noRule = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.noRule, "field 'noRule'", TextView.class);
        target.clean = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.clean, "field 'clean'", TextView.class);
        // radioGroup is bound as a LinearLayout, so the field must be declared with that type or a
        // supertype.
        target.radioGroup = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.radioGroup, "field 'radioGroup'", LinearLayout.class);
        target.areasafeListItemRl = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.areasafe_list_item_rl, "field 'areasafeListItemRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SensitiveMapsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With no listeners set, unbind only nulls the fields.
        target.titlebar = null;
        target.payRecode = null;
        target.layout = null;
        target.mMapView = null;
        target.square = null;
        target.round = null;
        target.noRule = null;
        target.clean = null;
        target.radioGroup = null;
        target.areasafeListItemRl = null;
    }
}
