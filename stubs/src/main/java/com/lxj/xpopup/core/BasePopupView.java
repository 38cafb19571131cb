// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (XPopup is not served).
// A popup is a full-window FrameLayout laid over the host Activity's decor view: a dimmed
// background, and a content container holding the view inflated from getImplLayoutId().
// show() attaches it (onCreate the first time, then onShow); dismiss() removes it and calls
// onDismiss. A back key goes to the focused popup's onKeyDown, which dismisses when
// dismissOnBackPressed (the Activity's own onBackPressed stays the Activity's); a tap outside the
// content dismisses when dismissOnTouchOutside.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private boolean created;
    private boolean showing;
    private final Runnable dismissTask = this::dismiss;
    private final ViewTreeObserver.OnGlobalLayoutListener keyboardListener = this::moveUpToKeyboard;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setFocusableInTouchMode(true);
        addView(new PopupContainer(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** The content container that holds the inflated implementation layout. */
    public View getPopupContentView() {
        return getChildAt(0);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    /** A fixed content height in px; 0 lets the content wrap. */
    protected int getPopupHeight() {
        return 0;
    }

    /** Inflates getImplLayoutId() into the content container; called once, before onCreate. */
    protected void addInnerContent() {
        if (getImplLayoutId() != 0) {
            ViewGroup container = (ViewGroup) getPopupContentView();
            container.addView(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false));
        }
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null) throw new IllegalArgumentException("A popup needs an Activity context");
        if (activity.isFinishing()) return this;
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        if (!created) {
            created = true;
            addInnerContent();
            onCreate();
            if (!showing) return this;
        }
        getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        requestFocus();
        EditText input = popupInfo.autoOpenSoftInput ? findEditText(this) : null;
        if (input != null) {
            input.requestFocus();
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, 0);
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        removeCallbacks(dismissTask);
        release();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    public void delayDismiss(long delay) {
        removeCallbacks(dismissTask);
        postDelayed(dismissTask, delay);
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popupInfo.isDismissOnBackPressed) dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back goes to onKeyDown even while a child (an input) has the focus.
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) onKeyDown(event.getKeyCode(), event);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no content view took end here: the screen behind gets none, and a tap
        // outside the content dismisses.
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside) {
            View c = getPopupContentView();
            float x = event.getX(), y = event.getY();
            if (x < c.getLeft() || x > c.getRight() || y < c.getTop() || y > c.getBottom()) dismiss();
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The host went away without a dismiss (Activity destroyed).
        if (showing && getParent() != null) {
            showing = false;
            release();
        }
    }

    private void release() {
        getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
    }

    /** Lifts the content above the soft keyboard when moveUpToKeyboard is set. */
    private void moveUpToKeyboard() {
        View c = getPopupContentView();
        Rect frame = new Rect();
        getWindowVisibleDisplayFrame(frame);
        int keyboard = getRootView().getHeight() - frame.bottom;
        if (!popupInfo.isMoveUpToKeyboard || keyboard < getRootView().getHeight() / 5) {
            c.setTranslationY(0);
        } else {
            c.setTranslationY(-Math.max(0, c.getBottom() - (getHeight() - keyboard)));
        }
    }

    private static EditText findEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = findEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Sets where the content sits in the window (Gravity flags). */
    protected void setContentGravity(int gravity) {
        ((LayoutParams) getPopupContentView().getLayoutParams()).gravity = gravity;
    }

    /** The content container: its size follows getMaxWidth, getMaxHeight and getPopupHeight. */
    private class PopupContainer extends FrameLayout {
        PopupContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
            int maxW = getMaxWidth(), maxH = getMaxHeight(), popupH = getPopupHeight();
            if (maxW > 0) widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(maxW, w), MeasureSpec.AT_MOST);
            if (popupH > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(popupH, h), MeasureSpec.EXACTLY);
            } else if (maxH > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(maxH, h), MeasureSpec.AT_MOST);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
