/*
 * Butter Knife binding for CertificationStep4Activity: the constructor looks up each bound view by
 * ID under a source view and assigns it to the matching activity field, and unbind nulls those
 * fields again. A required view that cannot be found makes the lookup fail during construction.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;
import com.zalderix.police.View.EmptyRecyclerView;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class CertificationStep4Activity_ViewBinding implements Unbinder {
  private CertificationStep4Activity target;

  public CertificationStep4Activity_ViewBinding(CertificationStep4Activity target) {
    // An activity has no single root view, so its window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationStep4Activity_ViewBinding(CertificationStep4Activity target, View source) {
    this.target = target;

    target.dot1 = Utils.findRequiredViewAsType(source, R.id.dot1, "field 'dot1'", ImageView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.dot2 = Utils.findRequiredViewAsType(source, R.id.dot2, "field 'dot2'", ImageView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.dot3 = Utils.findRequiredViewAsType(source, R.id.dot3, "field 'dot3'", ImageView.class);
    target.pic1 = Utils.findRequiredViewAsType(source, R.id.pic1, "field 'pic1'", ImageView.class);
    target.pic2 = Utils.findRequiredViewAsType(source, R.id.pic2, "field 'pic2'", ImageView.class);
    // The field "download" is bound to the view with ID info1; renaming either side must keep this
    // pairing.
    target.download = Utils.findRequiredViewAsType(source, R.id.info1, "field 'download'", TextView.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.dot4 = Utils.findRequiredViewAsType(source, R.id.dot4, "field 'dot4'", ImageView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", Button.class);
    target.dotLayout = Utils.findRequiredViewAsType(source, R.id.dotLayout, "field 'dotLayout'", ConstraintLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", EmptyRecyclerView.class);
  }

  @Override
  public void unbind() {
    CertificationStep4Activity target = this.target;
    // target doubles as a bound flag. It is cleared before the fields, so a second unbind throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dot1 = null;
    target.line1 = null;
    target.dot2 = null;
    target.line2 = null;
    target.dot3 = null;
    target.pic1 = null;
    target.pic2 = null;
    target.download = null;
    target.line3 = null;
    target.dot4 = null;
    target.complete = null;
    target.dotLayout = null;
    target.titlebar = null;
    target.mRecyclerView = null;
  }
}
