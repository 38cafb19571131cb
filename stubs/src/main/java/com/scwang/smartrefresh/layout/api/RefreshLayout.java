// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.api.RefreshLayout (1.x is not
// served): the 1.x name of the served 2.x kernel's com.scwang.smart.refresh.layout.api.RefreshLayout,
// whose members (finishRefresh, autoRefresh, ...) it keeps.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
