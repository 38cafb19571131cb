package com.garrotro.lovechat.tools.pagestate.my;

import android.view.View;

/**
 * A screen's part in MyPageManager: what a retry does, and optionally its own layouts for the
 * empty, loading and error states (0 takes the app's defaults from initWhenAppOnCreate).
 */
public abstract class MyPageListener {

    /**
     * Called when the error view is tapped.
     */
    protected abstract void onReallyRetry();

    public int generateEmptyLayoutId() {
        return 0;
    }

    public int generateLoadingLayoutId() {
        return 0;
    }

    public int generateRetryLayoutId() {
        return 0;
    }

    /**
     * Makes retryView start a retry; MyPageManager calls it on the error view.
     */
    public void setRetryEvent(View retryView) {
        retryView.setOnClickListener(v -> onReallyRetry());
    }
}
