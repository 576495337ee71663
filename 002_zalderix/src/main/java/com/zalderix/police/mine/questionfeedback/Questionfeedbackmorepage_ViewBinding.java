/*
 * Fills the activity's five view fields by looking each id up under a source view and checking its
 * type, and clears them again in unbind. The one-argument constructor uses the window's decor view
 * as the source, so it must run after setContentView has inflated the layout. unbind may run once;
 * a second call finds target null and throws.
 */
package com.zalderix.police.mine.questionfeedback;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalderix.police.R;
import com.zalderix.police.View.EmptyRecyclerView;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class Questionfeedbackmorepage_ViewBinding implements Unbinder {
  private Questionfeedbackmorepage target;

  public Questionfeedbackmorepage_ViewBinding(Questionfeedbackmorepage target) {
    this(target, target.getWindow().getDecorView());
  }

  public Questionfeedbackmorepage_ViewBinding(Questionfeedbackmorepage target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when an id is missing or has another
    // type, so a layout mismatch shows up at bind time.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.msgtitlebar, "field 'titlebar'", TitleBar.class);
    target.msgrefreshLayout = Utils.findRequiredViewAsType(source, R.id.msgrefreshLayout, "field 'msgrefreshLayout'", SmartRefreshLayout.class);
    target.rv22 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv22'", EmptyRecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    Questionfeedbackmorepage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.msgrefreshLayout = null;
    target.rv22 = null;
    target.noData = null;
    target.empty = null;
  }
}
