package com.garrotro.lovechat.tools.pagestate.my;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Switches part of a screen between its content and a loading, empty or error view. init wraps
 * the given view in a FrameLayout (taking over its place, layout params and id) and lays the
 * state views over it. The message of showEmpty/showError goes into the state view's first
 * TextView; tapping the error view calls the listener's onReallyRetry.
 */
public class MyPageManager {
    private static int defaultEmptyLayoutId;
    private static int defaultLoadingLayoutId;
    private static int defaultErrorLayoutId;

    private final View contentView;
    private final ViewGroup container;
    private final MyPageListener listener;
    private View emptyView;
    private View loadingView;
    private View errorView;

    /**
     * The app-wide default layouts of the three states.
     */
    public static void initWhenAppOnCreate(Context context, int emptyLayoutId, int loadingLayoutId, int errorLayoutId) {
        defaultEmptyLayoutId = emptyLayoutId;
        defaultLoadingLayoutId = loadingLayoutId;
        defaultErrorLayoutId = errorLayoutId;
    }

    public static MyPageManager init(View contentView, MyPageListener listener) {
        return new MyPageManager(contentView, listener);
    }

    private MyPageManager(View contentView, MyPageListener listener) {
        this.contentView = contentView;
        this.listener = listener;
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            FrameLayout frame = new FrameLayout(contentView.getContext());
            int index = parent.indexOfChild(contentView);
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            parent.removeView(contentView);
            frame.addView(contentView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (parent instanceof com.scwang.smart.refresh.layout.SmartRefreshLayout) {
                // A refresh layout lays out only its content view, so the frame becomes that view.
                ((com.scwang.smart.refresh.layout.SmartRefreshLayout) parent).setRefreshContent(frame);
            } else {
                parent.addView(frame, index, lp);
            }
            container = frame;
        } else if (contentView instanceof ViewGroup) {
            // The root of a screen: the state views are laid over its children.
            container = (ViewGroup) contentView;
        } else {
            container = null;
        }
    }

    public void showContent() {
        hide(emptyView);
        hide(loadingView);
        hide(errorView);
        if (container != contentView) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    public void showLoading() {
        loadingView = show(loadingView, layout(listener == null ? 0 : listener.generateLoadingLayoutId(), defaultLoadingLayoutId), null);
    }

    public void showEmpty() {
        showEmpty(null);
    }

    public void showEmpty(String msg) {
        emptyView = show(emptyView, layout(listener == null ? 0 : listener.generateEmptyLayoutId(), defaultEmptyLayoutId), msg);
    }

    public void showError() {
        showError(null);
    }

    public void showError(String msg) {
        boolean isNew = errorView == null;
        errorView = show(errorView, layout(listener == null ? 0 : listener.generateRetryLayoutId(), defaultErrorLayoutId), msg);
        if (isNew && errorView != null && listener != null) {
            listener.setRetryEvent(errorView);
        }
    }

    private static int layout(int own, int fallback) {
        return own != 0 ? own : fallback;
    }

    /**
     * Shows the state view (inflating it the first time) and hides the others and the content.
     */
    private View show(View stateView, int layoutId, String msg) {
        if (container == null || layoutId == 0) {
            return stateView;
        }
        if (stateView == null) {
            stateView = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
            container.addView(stateView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        for (View v : new View[]{emptyView, loadingView, errorView}) {
            if (v != null && v != stateView) hide(v);
        }
        if (container != contentView) {
            contentView.setVisibility(View.GONE);
        }
        stateView.setVisibility(View.VISIBLE);
        stateView.bringToFront();
        if (!TextUtils.isEmpty(msg)) {
            TextView tv = firstTextView(stateView);
            if (tv != null) tv.setText(msg);
        }
        return stateView;
    }

    private static void hide(View v) {
        if (v != null) v.setVisibility(View.GONE);
    }

    private static TextView firstTextView(View v) {
        if (v instanceof TextView) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView tv = firstTextView(g.getChildAt(i));
                if (tv != null) return tv;
            }
        }
        return null;
    }
}
