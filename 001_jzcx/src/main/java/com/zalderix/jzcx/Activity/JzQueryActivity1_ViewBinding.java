package com.zalderix.jzcx.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.jzcx.R;
import com.zalderix.police.View.MyTitleBar;
import com.zalderix.police.View.NoScrollViewPager;

public class JzQueryActivity1_ViewBinding implements Unbinder {
  private JzQueryActivity1 target;

  public JzQueryActivity1_ViewBinding(JzQueryActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public JzQueryActivity1_ViewBinding(JzQueryActivity1 target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager1, "field 'mViewPager'", NoScrollViewPager.class);
    target.show = Utils.findRequiredViewAsType(source, R.id.show1, "field 'show'", TextView.class);
    target.advanceQuery = Utils.findRequiredViewAsType(source, R.id.advanceQuery, "field 'advanceQuery'", ImageView.class);
    target.jzQuery = Utils.findRequiredViewAsType(source, R.id.jz_query, "field 'jzQuery'", TextView.class);
    target.bjQuery = Utils.findRequiredViewAsType(source, R.id.bj_query, "field 'bjQuery'", TextView.class);
    target.titleBar1 = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar1'", MyTitleBar.class);
    target.tvJzTask = Utils.findRequiredViewAsType(source, R.id.tv_jz_task, "field 'tvJzTask'", TextView.class);
  }

  @Override
  public void unbind() {
    JzQueryActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.show = null;
    target.advanceQuery = null;
    target.jzQuery = null;
    target.bjQuery = null;
    target.titleBar1 = null;
    target.tvJzTask = null;
  }
}
