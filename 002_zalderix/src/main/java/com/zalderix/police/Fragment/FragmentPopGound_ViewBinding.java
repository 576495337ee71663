/*
 * Looks up the five views of FragmentPopGound by id in the inflated layout and assigns them to its
 * fields, then nulls them again on unbind. findRequiredViewAsType fails with the quoted field name
 * if an id is missing or has the wrong view type.
 */
package com.zalderix.police.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;

public class FragmentPopGound_ViewBinding implements Unbinder {
  private FragmentPopGound target;

  public FragmentPopGound_ViewBinding(FragmentPopGound target, View source) {
    this.target = target;

    target.lacTac = Utils.findRequiredViewAsType(source, R.id.lac_tac, "field 'lacTac'", EditText.class);
    target.ciEcgi = Utils.findRequiredViewAsType(source, R.id.ci_ecgi, "field 'ciEcgi'", EditText.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", ImageView.class);
    target.clearLac = Utils.findRequiredViewAsType(source, R.id.clear_lac, "field 'clearLac'", ImageView.class);
    target.clearCi = Utils.findRequiredViewAsType(source, R.id.clear_ci, "field 'clearCi'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentPopGound target = this.target;
    // The target is cleared on the first call, so a second unbind throws. FragmentPopGound calls
    // it once in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lacTac = null;
    target.ciEcgi = null;
    target.query = null;
    target.clearLac = null;
    target.clearCi = null;
  }
}
