/*
 * Connects the Unicom query form to its layout. The constructor finds its five views by id, casts
 * each to the expected type and stores it in the form's fields, and unbind nulls them again. A
 * missing id or a wrong view type makes ButterKnife throw during binding.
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

public class FragmentPopUnicom_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and the first unbind; a second unbind finds it null and throws.
   */
  private FragmentPopUnicom target;

  @UiThread
  public FragmentPopUnicom_ViewBinding(FragmentPopUnicom target, View source) {
    this.target = target;

    target.lacTac = Utils.findRequiredViewAsType(source, R.id.lac_tac, "field 'lacTac'", EditText.class);
    target.ciEcgi = Utils.findRequiredViewAsType(source, R.id.ci_ecgi, "field 'ciEcgi'", EditText.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", ImageView.class);
    target.clearLac = Utils.findRequiredViewAsType(source, R.id.clear_lac, "field 'clearLac'", ImageView.class);
    target.clearCi = Utils.findRequiredViewAsType(source, R.id.clear_ci, "field 'clearCi'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPopUnicom target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lacTac = null;
    target.ciEcgi = null;
    target.query = null;
    target.clearLac = null;
    target.clearCi = null;
  }
}
