/*
 * Connects ChangePhoneActivity's annotated view fields to views in its layout and clears them
 * again. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor looks up each id under the given root, checks its type and assigns it to the
 * matching field. unbind nulls every field and can succeed only once.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Passing the decor view lets the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is missing or the view has a
    // different type.
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo_id, "field 'logo'", ImageView.class);
    target.outphone = Utils.findRequiredViewAsType(source, R.id.outphone, "field 'outphone'", TextView.class);
    target.outcode = Utils.findRequiredViewAsType(source, R.id.outcode, "field 'outcode'", EditText.class);
    target.getcode = Utils.findRequiredViewAsType(source, R.id.bt_countdown1, "field 'getcode'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // Because target is cleared just below, a second unbind call throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.save = null;
    target.title = null;
    target.logo = null;
    target.outphone = null;
    target.outcode = null;
    target.getcode = null;
  }
}
