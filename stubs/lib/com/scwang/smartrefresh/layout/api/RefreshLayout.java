// Stand-in for SmartRefreshLayout's RefreshLayout (not served): what a listener may call on the layout that called it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();
}
