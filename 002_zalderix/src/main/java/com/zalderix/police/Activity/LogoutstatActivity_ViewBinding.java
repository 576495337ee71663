/*
 * Binds the save, title and logo views of LogoutstatActivity by id for ButterKnife, looking them
 * up under the window decor view when no source view is given. unbind nulls the three fields and
 * throws IllegalStateException if it is called again.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class LogoutstatActivity_ViewBinding implements Unbinder {
  private LogoutstatActivity target;

  public LogoutstatActivity_ViewBinding(LogoutstatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogoutstatActivity_ViewBinding(LogoutstatActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType casts each view to the field's declared type, and the quoted field
    // name appears in the error raised when the id is missing.
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo_id, "field 'logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    LogoutstatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.save = null;
    target.title = null;
    target.logo = null;
  }
}
