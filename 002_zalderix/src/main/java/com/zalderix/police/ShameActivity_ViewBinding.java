/*
 * Connects ShameActivity's ivEntry field to the image view with id iv_entry and clears it on
 * unbind. The one-argument constructor searches the activity's decor view. unbind clears target
 * first, so a second call throws IllegalStateException.
 */
package com.zalderix.police;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShameActivity_ViewBinding implements Unbinder {
  private ShameActivity target;

  @UiThread
  public ShameActivity_ViewBinding(ShameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShameActivity_ViewBinding(ShameActivity target, View source) {
    this.target = target;

    // The lookup fails if iv_entry is missing or is not an ImageView, and the quoted field name
    // appears in that error.
    target.ivEntry = Utils.findRequiredViewAsType(source, R.id.iv_entry, "field 'ivEntry'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEntry = null;
  }
}
