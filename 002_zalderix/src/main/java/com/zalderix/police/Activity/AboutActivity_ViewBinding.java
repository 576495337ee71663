/*
 * Looks up the five AboutActivity views by ID and stores them in its fields, using
 * Utils.findRequiredViewAsType so that a missing or wrongly typed view fails at bind time; unbind
 * clears them again.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the search root, so it only works after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", Button.class);
    target.copyLayout = Utils.findRequiredViewAsType(source, R.id.CopyLayout, "field 'copyLayout'", ConstraintLayout.class);
    target.noticeId = Utils.findRequiredViewAsType(source, R.id.noticeId, "field 'noticeId'", TextView.class);
    target.copyText = Utils.findRequiredViewAsType(source, R.id.copyText, "field 'copyText'", TextView.class);
    target.versionname = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'versionname'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of acting
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.copyLayout = null;
    target.noticeId = null;
    target.copyText = null;
    target.versionname = null;
  }
}
