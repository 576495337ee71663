/*
 * Looks up each widget of the detect screen inside the given root view and stores it in the
 * matching field of DetectFragment, then clears those fields again on unbind. The constructor does
 * every lookup at once, so each listed id must exist in the inflated layout with the stated widget
 * type or construction fails. The binder holds the fragment in target until unbind, which may be
 * called only once.
 */
package com.zalderix.police.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalderix.police.View.EmptyRecyclerView;

public class DetectFragment_ViewBinding implements Unbinder {
  private DetectFragment target;

  public DetectFragment_ViewBinding(DetectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class; if
    // the view is missing or of another class it throws IllegalStateException, and the quoted
    // field text goes into the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.nodatanonetimg = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.nodatanonetimg, "field 'nodatanonetimg'", ImageView.class);
    target.noData = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.no_data, "field 'noData'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.empty, "field 'empty'", FrameLayout.class);
    target.tvDetect = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.tvDetect, "field 'tvDetect'", TextView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.tvHistory, "field 'tvHistory'", TextView.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.historyLayout, "field 'historyLayout'", SmartRefreshLayout.class);
    target.useTimes = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.useTimes, "field 'useTimes'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.price, "field 'price'", TextView.class);
    target.openVipBt = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.open_vip_bt, "field 'openVipBt'", TextView.class);
    target.vipLayout = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.vipLayout, "field 'vipLayout'", LinearLayout.class);
    target.openVipTv = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.open_vip_tv, "field 'openVipTv'", TextView.class);
    // Field names need not match ids: queryBtn comes from btn_login here and start from btn1
    // below, so renaming a layout id means editing these lines, not the field names.
    target.queryBtn = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.btn_login, "field 'queryBtn'", Button.class);
    target.detectlayout = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.detectlayout, "field 'detectlayout'", LinearLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.phone, "field 'phone'", EditText.class);
    target.info = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.info, "field 'info'", TextView.class);
    target.start = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.btn1, "field 'start'", TextView.class);
  }

  @Override
  public void unbind() {
    DetectFragment target = this.target;
    // A second unbind fails fast here; target is cleared first so the binder stops holding the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound view field of the fragment is null, so fragment code that may run
    // after unbind has to check for null.
    target.recyclerView = null;
    target.nodatanonetimg = null;
    target.noData = null;
    target.empty = null;
    target.tvDetect = null;
    target.tvHistory = null;
    target.historyLayout = null;
    target.useTimes = null;
    target.price = null;
    target.openVipBt = null;
    target.vipLayout = null;
    target.openVipTv = null;
    target.queryBtn = null;
    target.detectlayout = null;
    target.phone = null;
    target.info = null;
    target.start = null;
  }
}
