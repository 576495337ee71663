package com.zalderix.police.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalderix.police.R;
import com.zalderix.police.View.EmptyRecyclerView;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

public class QueryFragment_ViewBinding implements Unbinder {
  private QueryFragment target;

  public QueryFragment_ViewBinding(QueryFragment target, View source) {
    this.target = target;

    target.selectorType = Utils.findRequiredViewAsType(source, R.id.selectorType, "field 'selectorType'", MaterialSpinner.class);
    target.selectorTv = Utils.findRequiredViewAsType(source, R.id.selectorTv, "field 'selectorTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", EmptyRecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.searchtxt = Utils.findRequiredViewAsType(source, R.id.searchtxt, "field 'searchtxt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", FrameLayout.class);
    target.clearImage = Utils.findRequiredViewAsType(source, R.id.clearImage, "field 'clearImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    QueryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectorType = null;
    target.selectorTv = null;
    target.recyclerView = null;
    target.search = null;
    target.searchtxt = null;
    target.refreshLayout = null;
    target.noData = null;
    target.empty = null;
    target.clearImage = null;
  }
}
