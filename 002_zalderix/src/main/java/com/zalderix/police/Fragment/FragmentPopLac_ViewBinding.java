/*
 * Binds the three views of FragmentPopLac from the inflated popwin4 layout to its fields by id,
 * and nulls them on unbind; a missing or wrongly typed view fails with the quoted field name.
 */
package com.zalderix.police.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;

public class FragmentPopLac_ViewBinding implements Unbinder {
  private FragmentPopLac target;

  public FragmentPopLac_ViewBinding(FragmentPopLac target, View source) {
    this.target = target;

    target.lacTac = Utils.findRequiredViewAsType(source, R.id.lac_tac, "field 'lacTac'", EditText.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", ImageView.class);
    target.clearLac = Utils.findRequiredViewAsType(source, R.id.clear_lac, "field 'clearLac'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentPopLac target = this.target;
    // The target is cleared after the first unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lacTac = null;
    target.query = null;
    target.clearLac = null;
  }
}
