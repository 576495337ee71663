/*
 * Fills InviteCerActivity's view fields by looking up ids, and clears them again on unbind. The
 * one-argument constructor searches the activity window's decor view. The two-argument one finds
 * each id in source and casts it, failing if a view is missing or of the wrong type. unbind may
 * succeed only once per instance.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xuexiang.xui.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class InviteCerActivity_ViewBinding implements Unbinder {
  private InviteCerActivity target;

  public InviteCerActivity_ViewBinding(InviteCerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteCerActivity_ViewBinding(InviteCerActivity target, View source) {
    this.target = target;

    // titlebar's id comes from the imported xui R class, while the other fields use the app's own
    // R.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.certificationStatus = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.certificationStatus, "field 'certificationStatus'", TextView.class);
    target.protocol = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.protocol, "field 'protocol'", TextView.class);
    target.complete = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.complete, "field 'complete'", Button.class);
    target.reason = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.reason, "field 'reason'", TextView.class);
    target.tips1 = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.tips1, "field 'tips1'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteCerActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.certificationStatus = null;
    target.protocol = null;
    target.complete = null;
    target.reason = null;
    target.tips1 = null;
  }
}
