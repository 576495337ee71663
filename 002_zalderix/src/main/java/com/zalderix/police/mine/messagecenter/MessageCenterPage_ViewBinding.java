/*
 * Binds the seven views of the message-center activity to its fields and releases them again. Each
 * view is looked up by id and type under the given root, and a missing or mistyped view makes the
 * lookup fail. unbind clears its own reference first, so calling it twice throws.
 */
package com.zalderix.police.mine.messagecenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalderix.police.R;
import com.zalderix.police.View.EmptyRecyclerView;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class MessageCenterPage_ViewBinding implements Unbinder {
  private MessageCenterPage target;

  /**
   * Used when only the activity is given: the window's decor view becomes the root, so the lookups
   * search the whole window.
   */
  public MessageCenterPage_ViewBinding(MessageCenterPage target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageCenterPage_ViewBinding(MessageCenterPage target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when a lookup fails.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.msgtitlebar, "field 'titlebar'", TitleBar.class);
    target.msgrefreshLayout = Utils.findRequiredViewAsType(source, R.id.msgrefreshLayout, "field 'msgrefreshLayout'", SmartRefreshLayout.class);
    target.rv22 = Utils.findRequiredViewAsType(source, R.id.rv22, "field 'rv22'", EmptyRecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty'", FrameLayout.class);
    target.msgframlayout = Utils.findRequiredViewAsType(source, R.id.msgframlayout, "field 'msgframlayout'", FrameLayout.class);
    target.nodatanonetimg = Utils.findRequiredViewAsType(source, R.id.nodatanonetimg, "field 'nodatanonetimg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageCenterPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.msgrefreshLayout = null;
    target.rv22 = null;
    target.noData = null;
    target.empty = null;
    target.msgframlayout = null;
    target.nodatanonetimg = null;
  }
}
