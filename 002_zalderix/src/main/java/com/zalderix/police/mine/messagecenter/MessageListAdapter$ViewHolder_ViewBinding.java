/*
 * Binds the five views of a message-list row, including the card container, to
 * MessageListAdapter.ViewHolder and later releases them. Each lookup by id under the row root
 * fails if the view is missing or of another type.
 */
package com.zalderix.police.mine.messagecenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class MessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.ViewHolder target;

  public MessageListAdapter$ViewHolder_ViewBinding(MessageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.msgtime = Utils.findRequiredViewAsType(source, R.id.msgtime, "field 'msgtime'", TextView.class);
    target.msgcontenttitle = Utils.findRequiredViewAsType(source, R.id.msgcontenttitle, "field 'msgcontenttitle'", TextView.class);
    target.msgcontent = Utils.findRequiredViewAsType(source, R.id.msgcontent, "field 'msgcontent'", TextView.class);
    target.msgimg = Utils.findRequiredViewAsType(source, R.id.msgimg, "field 'msgimg'", RadiusImageView.class);
    target.cardlayout = Utils.findRequiredViewAsType(source, R.id.cardlayout, "field 'cardlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageListAdapter.ViewHolder target = this.target;
    // unbind drops its reference before nulling the fields, so a repeated call throws instead of
    // clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgtime = null;
    target.msgcontenttitle = null;
    target.msgcontent = null;
    target.msgimg = null;
    target.cardlayout = null;
  }
}
