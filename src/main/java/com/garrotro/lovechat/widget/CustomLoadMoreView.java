package com.garrotro.lovechat.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.garrotro.lovechat.R;

/**
 * The lists' load-more footer: a spinner while loading, a retry text on failure and a quiet
 * "没有更多了" at the end.
 */
public final class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
