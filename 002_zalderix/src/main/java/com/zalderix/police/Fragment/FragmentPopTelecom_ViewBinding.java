/*
 * Connects the telecom query page to its inflated layout. The constructor looks up seven views by
 * id and stores them in the page's fields, and unbind sets those same fields back to null.
 * ButterKnife's findRequiredViewAsType throws if an id is missing from the layout, and its message
 * names the quoted field, so a layout without any one of these views fails at bind time.
 */
package com.zalderix.police.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;

public class FragmentPopTelecom_ViewBinding implements Unbinder {
  /**
   * Holds the page while it is bound and becomes null once unbind has run, which is how a repeated
   * call is detected.
   */
  private FragmentPopTelecom target;

  @UiThread
  public FragmentPopTelecom_ViewBinding(FragmentPopTelecom target, View source) {
    this.target = target;

    target.sidTac = Utils.findRequiredViewAsType(source, R.id.sid_tac, "field 'sidTac'", EditText.class);
    target.nid = Utils.findRequiredViewAsType(source, R.id.Nid, "field 'nid'", EditText.class);
    target.bid = Utils.findRequiredViewAsType(source, R.id.bid, "field 'bid'", EditText.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", ImageView.class);
    target.clearSid = Utils.findRequiredViewAsType(source, R.id.clear_sid, "field 'clearSid'", ImageView.class);
    target.clearNid = Utils.findRequiredViewAsType(source, R.id.clear_nid, "field 'clearNid'", ImageView.class);
    target.clearBid = Utils.findRequiredViewAsType(source, R.id.clear_bid, "field 'clearBid'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPopTelecom target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sidTac = null;
    target.nid = null;
    target.bid = null;
    target.query = null;
    target.clearSid = null;
    target.clearNid = null;
    target.clearBid = null;
  }
}
