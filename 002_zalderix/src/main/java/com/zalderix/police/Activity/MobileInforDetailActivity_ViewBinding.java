/*
 * Binds the seven views of MobileInforDetailActivity by id for ButterKnife. The one-argument
 * constructor resolves them under the activity's window decor view, and unbind clears them and
 * marks the binding as used.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class MobileInforDetailActivity_ViewBinding implements Unbinder {
  private MobileInforDetailActivity target;

  public MobileInforDetailActivity_ViewBinding(MobileInforDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MobileInforDetailActivity_ViewBinding(MobileInforDetailActivity target, View source) {
    this.target = target;

    // The layout id title is bound to the field titlebar; each lookup fails with the quoted field
    // name if the view is missing or has another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebar'", TitleBar.class);
    target.phoneImg = Utils.findRequiredViewAsType(source, R.id.phone_img, "field 'phoneImg'", ImageView.class);
    target.phoneName = Utils.findRequiredViewAsType(source, R.id.phone_name, "field 'phoneName'", TextView.class);
    target.tcBrand = Utils.findRequiredViewAsType(source, R.id.tc_brand, "field 'tcBrand'", TextView.class);
    target.tcImsi = Utils.findRequiredViewAsType(source, R.id.tc_imsi, "field 'tcImsi'", TextView.class);
    target.tcVer = Utils.findRequiredViewAsType(source, R.id.tc_ver, "field 'tcVer'", TextView.class);
    target.tcCallState = Utils.findRequiredViewAsType(source, R.id.tc_call_state, "field 'tcCallState'", TextView.class);
  }

  @Override
  public void unbind() {
    MobileInforDetailActivity target = this.target;
    // Throws on a second call, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.phoneImg = null;
    target.phoneName = null;
    target.tcBrand = null;
    target.tcImsi = null;
    target.tcVer = null;
    target.tcCallState = null;
  }
}
