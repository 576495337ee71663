package com.zalderix.jzcx.Activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.zalderix.jzcx.R;

public class JzHistoryActivity_ViewBinding implements Unbinder {
  private JzHistoryActivity target;

  public JzHistoryActivity_ViewBinding(JzHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JzHistoryActivity_ViewBinding(JzHistoryActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar2, "field 'titlebar'", TitleBar.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_roup, "field 'radioGroup'", RadioGroup.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager1, "field 'viewpager'", ViewPager.class);
    target.jzQuery = Utils.findRequiredViewAsType(source, R.id.jzQuery, "field 'jzQuery'", RadioButton.class);
    target.latQuery = Utils.findRequiredViewAsType(source, R.id.latQuery, "field 'latQuery'", RadioButton.class);
  }

  @Override
  public void unbind() {
    JzHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.radioGroup = null;
    target.viewpager = null;
    target.jzQuery = null;
    target.latQuery = null;
  }
}
