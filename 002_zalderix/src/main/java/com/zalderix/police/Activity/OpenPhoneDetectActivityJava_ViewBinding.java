/*
 * Binds six view fields of OpenPhoneDetectActivityJava to views in its window and releases them in
 * unbind. All lookups happen in the constructor, and unbind clears every field and may run only
 * once.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class OpenPhoneDetectActivityJava_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null means the bindings are gone.
   */
  private OpenPhoneDetectActivityJava target;

  public OpenPhoneDetectActivityJava_ViewBinding(OpenPhoneDetectActivityJava target) {
    // Uses the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public OpenPhoneDetectActivityJava_ViewBinding(OpenPhoneDetectActivityJava target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    // The ids for titleBar, add and start come from other libraries' R classes; the rest come from
    // com.zalderix.police.R.
    target.add = Utils.findRequiredViewAsType(source, razerdp.library.R.id.add, "field 'add'", TextView.class);
    target.start = Utils.findRequiredViewAsType(source, com.chad.library.R.id.start, "field 'start'", TextView.class);
    // Each lookup throws if the view is missing or has another type, so no bound field is left
    // null.
    target.emptyLayout = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.startRecy = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.start_recy, "field 'startRecy'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OpenPhoneDetectActivityJava target = this.target;
    // Stops a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.add = null;
    target.start = null;
    target.emptyLayout = null;
    target.startRecy = null;
    target.refresh = null;
  }
}
