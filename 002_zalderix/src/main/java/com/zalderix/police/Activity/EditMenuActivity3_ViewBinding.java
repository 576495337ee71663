/*
 * Binds EditMenuActivity3's editmenu and titlebar fields to views found under a root, and clears
 * them on unbind.
 */
package com.zalderix.police.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class EditMenuActivity3_ViewBinding implements Unbinder {
  private EditMenuActivity3 target;

  public EditMenuActivity3_ViewBinding(EditMenuActivity3 target) {
    // When only the activity is given, its window decor view is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  public EditMenuActivity3_ViewBinding(EditMenuActivity3 target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the requested type, naming the field in
    // the message.
    target.editmenu = Utils.findRequiredViewAsType(source, R.id.editmenu, "field 'editmenu'", RecyclerView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, com.xuexiang.xui.R.id.titlebar, "field 'titlebar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    EditMenuActivity3 target = this.target;
    // A second unbind throws because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editmenu = null;
    target.titlebar = null;
  }
}
