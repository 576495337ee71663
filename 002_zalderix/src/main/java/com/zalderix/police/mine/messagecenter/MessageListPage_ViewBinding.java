/*
 * Binds the activity's views by id for ButterKnife. The constructor finds each required view in
 * the source view and assigns it to the matching MessageListPage field, and unbind sets those
 * fields back to null.
 */
package com.zalderix.police.mine.messagecenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalderix.police.R;
import com.zalderix.police.View.EmptyRecyclerView;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class MessageListPage_ViewBinding implements Unbinder {
  private MessageListPage target;

  public MessageListPage_ViewBinding(MessageListPage target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageListPage_ViewBinding(MessageListPage target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted field name is used in
    // that error message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.msgtitlebar, "field 'titlebar'", TitleBar.class);
    target.msgrefreshLayout = Utils.findRequiredViewAsType(source, R.id.msgrefreshLayout, "field 'msgrefreshLayout'", SmartRefreshLayout.class);
    target.rv22 = Utils.findRequiredViewAsType(source, R.id.rv22, "field 'rv22'", EmptyRecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data_tip, "field 'noData'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MessageListPage target = this.target;
    // The first unbind clears target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.msgrefreshLayout = null;
    target.rv22 = null;
    target.noData = null;
    target.empty = null;
  }
}
