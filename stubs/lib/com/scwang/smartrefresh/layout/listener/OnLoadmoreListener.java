// Stand-in for SmartRefreshLayout's OnLoadmoreListener (1.0.x, not served): called when a pull-up at the end starts loading more.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {

    void onLoadmore(RefreshLayout refreshlayout);
}
