/*
 * Binds three views from an inflated layout into a FragmentPopLac's fields, then clears them on
 * unbind using Butter Knife's Unbinder contract; a second unbind throws.
 */
package com.zalderix.jzcx.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.jzcx.R;

public class FragmentPopLac_ViewBinding implements Unbinder {
  private FragmentPopLac target;

  public FragmentPopLac_ViewBinding(FragmentPopLac target, View source) {
    this.target = target;

    // Butter Knife fails here if the id is absent or of another type; the quoted text names the
    // field in that error.
    target.lacTac = Utils.findRequiredViewAsType(source, R.id.lac_tac04, "field 'lacTac'", EditText.class);
    target.clearLac = Utils.findRequiredViewAsType(source, R.id.clear_lac04, "field 'clearLac'", ImageView.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query04, "field 'query'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentPopLac target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind hit the exception above.
    this.target = null;

    target.lacTac = null;
    target.clearLac = null;
    target.query = null;
  }
}
