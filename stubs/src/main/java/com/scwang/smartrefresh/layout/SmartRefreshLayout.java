// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.SmartRefreshLayout (1.x is not
// served): the served 2.x kernel's com.scwang.smart.refresh.layout.SmartRefreshLayout under its 1.x
// name. The kernel does the work: pulling the content down past the header calls the refresh
// listener, autoRefresh() calls it too, finishRefresh() / finishLoadMore() close the header / footer.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
