/*
 * Binds the five views of FragmentPopLatLng by id and clears them on unbind. The coordinate fields
 * map onto the lac_tac, clear_lac, ci_ecgi and clear_ci ids of the shared popwin1 layout, so
 * longitude sits in the first box and latitude in the second.
 */
package com.zalderix.police.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;

public class FragmentPopLatLng_ViewBinding implements Unbinder {
  private FragmentPopLatLng target;

  public FragmentPopLatLng_ViewBinding(FragmentPopLatLng target, View source) {
    this.target = target;

    target.longitude = Utils.findRequiredViewAsType(source, R.id.lac_tac, "field 'longitude'", EditText.class);
    target.clearLong = Utils.findRequiredViewAsType(source, R.id.clear_lac, "field 'clearLong'", ImageView.class);
    target.latitude = Utils.findRequiredViewAsType(source, R.id.ci_ecgi, "field 'latitude'", EditText.class);
    target.clearLatitude = Utils.findRequiredViewAsType(source, R.id.clear_ci, "field 'clearLatitude'", ImageView.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentPopLatLng target = this.target;
    // A second unbind throws because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.longitude = null;
    target.clearLong = null;
    target.latitude = null;
    target.clearLatitude = null;
    target.query = null;
  }
}
