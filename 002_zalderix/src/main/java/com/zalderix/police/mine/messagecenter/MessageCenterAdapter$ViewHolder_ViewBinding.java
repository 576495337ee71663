/*
 * Binds the five views of a message-center row to the fields of MessageCenterAdapter.ViewHolder,
 * then releases them. The constructor looks each view up by id inside the row's root view. unbind
 * drops its own reference before nulling the fields, so a second call finds null and throws
 * instead of running twice.
 */
package com.zalderix.police.mine.messagecenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class MessageCenterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageCenterAdapter.ViewHolder target;

  public MessageCenterAdapter$ViewHolder_ViewBinding(MessageCenterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws an exception naming the quoted field if the id is absent or the view has
    // another type.
    target.msgtime = Utils.findRequiredViewAsType(source, R.id.msgtime, "field 'msgtime'", TextView.class);
    target.msgcontenttitle = Utils.findRequiredViewAsType(source, R.id.msgcontenttitle, "field 'msgcontenttitle'", TextView.class);
    target.msgcontent = Utils.findRequiredViewAsType(source, R.id.msgcontent, "field 'msgcontent'", TextView.class);
    target.msgimg = Utils.findRequiredViewAsType(source, R.id.msgimg, "field 'msgimg'", RadiusImageView.class);
    target.read = Utils.findRequiredViewAsType(source, R.id.read, "field 'read'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageCenterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgtime = null;
    target.msgcontenttitle = null;
    target.msgcontent = null;
    target.msgimg = null;
    target.read = null;
  }
}
