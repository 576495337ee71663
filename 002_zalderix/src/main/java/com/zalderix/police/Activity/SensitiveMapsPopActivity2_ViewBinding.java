/*
 * Connects the views of the SensitiveMapsPopActivity2 layout to the activity's fields and later
 * clears them. The one-argument constructor looks up views in the activity window's decor view and
 * passes that root to the two-argument constructor. That constructor resolves each id and casts
 * the view to the field's type. unbind may be called once; after it, the activity no longer holds
 * these views.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zalderix.police.View.ClearEditText;
import com.xuexiang.xui.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class SensitiveMapsPopActivity2_ViewBinding implements Unbinder {
  private SensitiveMapsPopActivity2 target;

  public SensitiveMapsPopActivity2_ViewBinding(SensitiveMapsPopActivity2 target) {
    // The decor view spans the whole window, so setContentView must have run before this
    // constructor, or the required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public SensitiveMapsPopActivity2_ViewBinding(SensitiveMapsPopActivity2 target, View source) {
    this.target = target;

    // Only the title bar id comes from the XUI library's R class; every other id comes from the
    // app's own R class. Each lookup throws an exception naming the field if the view is missing
    // or has another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.payRecode = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.payRecode, "field 'payRecode'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.layout, "field 'layout'", ConstraintLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.mMapView, "field 'mMapView'", MapView.class);
    // The field scorllView is bound to the area_done id, so the field name and the layout id
    // differ.
    target.scorllView = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.area_done, "field 'scorllView'", ScrollView.class);
    target.editInput = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.area_name_et, "field 'editInput'", ClearEditText.class);
    target.cancle = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.cancle_tv, "field 'cancle'", TextView.class);
    target.areaOkTv = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.area_ok_tv, "field 'areaOkTv'", TextView.class);
    target.areasafeListItemRl = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.areasafe_list_item_rl, "field 'areasafeListItemRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SensitiveMapsPopActivity2 target = this.target;
    // Because target is cleared on the first call, a second unbind throws here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.payRecode = null;
    target.layout = null;
    target.mMapView = null;
    target.scorllView = null;
    target.editInput = null;
    target.cancle = null;
    target.areaOkTv = null;
    target.areasafeListItemRl = null;
  }
}
