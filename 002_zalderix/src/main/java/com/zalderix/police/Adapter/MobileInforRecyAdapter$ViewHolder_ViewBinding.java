/*
 * Looks up each view of one mobile-info list row by its id and stores it in the matching field of
 * the row's holder, then clears those fields again on unbind. The constructor must run first with
 * the row's inflated view. After that, unbind may be called once: a second call finds the target
 * already null and throws.
 */
package com.zalderix.police.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;

public class MobileInforRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, and that is how a repeated unbind is
   * detected.
   */
  private MobileInforRecyAdapter.ViewHolder target;

  @UiThread
  public MobileInforRecyAdapter$ViewHolder_ViewBinding(MobileInforRecyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: if the row layout lacks one of these ids, or the view has another
    // type, the lookup throws here with the quoted field name in its message.
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
    target.tcStatus = Utils.findRequiredViewAsType(source, R.id.tcStatus, "field 'tcStatus'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.mobile_layout1, "field 'layout1'", LinearLayout.class);
    target.mobileBrand = Utils.findRequiredViewAsType(source, R.id.mobile_brand, "field 'mobileBrand'", TextView.class);
    target.mobileVer = Utils.findRequiredViewAsType(source, R.id.mobile_ver, "field 'mobileVer'", TextView.class);
    target.mobileImsi = Utils.findRequiredViewAsType(source, R.id.mobile_imsi, "field 'mobileImsi'", TextView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.mobile_layout2, "field 'layout2'", LinearLayout.class);
    target.hjzyState = Utils.findRequiredViewAsType(source, R.id.hjzy_state, "field 'hjzyState'", TextView.class);
    target.hjzyPhone = Utils.findRequiredViewAsType(source, R.id.hjzy_phone, "field 'hjzyPhone'", TextView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.noDataTv, "field 'noDataTv'", TextView.class);
    // Kept as a plain View, so only the view's presence is checked and no cast is made.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.gotoDetail = Utils.findRequiredViewAsType(source, R.id.goto_detail, "field 'gotoDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileInforRecyAdapter.ViewHolder target = this.target;
    // A null target marks a binding that was already released, and this throws rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the holder keeps none of the row's views after release.
    target.phoneNumber = null;
    target.tcStatus = null;
    target.time = null;
    target.layout1 = null;
    target.mobileBrand = null;
    target.mobileVer = null;
    target.mobileImsi = null;
    target.layout2 = null;
    target.hjzyState = null;
    target.hjzyPhone = null;
    target.noDataTv = null;
    target.line = null;
    target.gotoDetail = null;
  }
}
