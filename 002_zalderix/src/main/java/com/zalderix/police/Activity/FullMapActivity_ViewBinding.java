package com.zalderix.police.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.zalderix.police.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class FullMapActivity_ViewBinding implements Unbinder {
  private FullMapActivity target;

  public FullMapActivity_ViewBinding(FullMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FullMapActivity_ViewBinding(FullMapActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, com.xuexiang.xui.R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mPanoView = Utils.findRequiredViewAsType(source, R.id.panorama, "field 'mPanoView'", PanoramaView.class);
  }

  @Override
  public void unbind() {
    FullMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mPanoView = null;
  }
}
