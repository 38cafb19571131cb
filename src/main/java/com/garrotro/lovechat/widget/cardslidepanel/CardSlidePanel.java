package com.garrotro.lovechat.widget.cardslidepanel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

/**
 * A stack of swipe cards. The top card follows the finger and flies out to the left (type 0) or
 * right (type 1) when dragged or flung far enough; the cards below move up one place. Only
 * VIEW_COUNT card views exist; they are re-bound to the data from the showing index on.
 */
public class CardSlidePanel extends ViewGroup {
    public static final int VANISH_TYPE_LEFT = 0;
    public static final int VANISH_TYPE_RIGHT = 1;

    private static final int VIEW_COUNT = 4;
    private static final float SCALE_STEP = 0.08f;
    private static final int ANIM_DURATION = 250;

    private final List<View> viewList = new ArrayList<>();
    private CardAdapter adapter;
    private CardSwitchListener cardSwitchListener;
    private int isShowing = 0;
    private Object showingItem;
    // The card that left last; tells an appended page from a new list once every card has left.
    private Object lastItem;
    private final int yOffsetStep;
    private final int touchSlop;
    private final int flingVelocity;
    private VelocityTracker velocityTracker;
    private float downX, downY;
    private boolean dragging;
    private boolean dragAllowed;
    private boolean animating;
    // The like and dislike buttons, looked up when a drag starts.
    private View likeButton, dislikeButton;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // An appended page keeps the card on top; a replaced list starts again at its first
            // card.
            int count = adapter.getCount();
            if (showingItem == null
                    ? isShowing > count || (isShowing > 0 && adapter.getItem(isShowing - 1) != lastItem)
                    : isShowing >= count || adapter.getItem(isShowing) != showingItem) {
                isShowing = 0;
            }
            ensureViews();
            bindCards(true);
        }
    };

    public CardSlidePanel(Context context) {
        this(context, null);
    }

    public CardSlidePanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardSlidePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        yOffsetStep = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        flingVelocity = configuration.getScaledMinimumFlingVelocity() * 8;
    }

    public void setAdapter(CardAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(dataSetObserver);
        ensureViews();
        bindCards(true);
    }

    public CardAdapter getAdapter() {
        return adapter;
    }

    public void setCardSwitchListener(CardSwitchListener cardSwitchListener) {
        this.cardSwitchListener = cardSwitchListener;
    }

    /**
     * Index of the data item on the top card.
     */
    public int getShowingIndex() {
        return isShowing;
    }

    private void ensureViews() {
        if (!viewList.isEmpty() || adapter == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < VIEW_COUNT; i++) {
            View card = inflater.inflate(adapter.getLayoutId(), this, false);
            viewList.add(card);
        }
        // The top card is added last so it is drawn over the others.
        for (int i = VIEW_COUNT - 1; i >= 0; i--) {
            addView(viewList.get(i));
        }
    }

    private void bindCards(boolean notifyShow) {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < viewList.size(); i++) {
            View card = viewList.get(i);
            resetPosition(card, i);
            int index = isShowing + i;
            if (index < count) {
                adapter.bindView(card, index);
                card.setVisibility(VISIBLE);
            } else {
                card.setVisibility(INVISIBLE);
            }
        }
        showingItem = isShowing < count ? adapter.getItem(isShowing) : null;
        lastItem = isShowing > 0 && isShowing <= count ? adapter.getItem(isShowing - 1) : null;
        if (notifyShow && cardSwitchListener != null && isShowing < count) {
            cardSwitchListener.onShow(isShowing);
        }
    }

    private void resetPosition(View card, int level) {
        card.animate().cancel();
        card.setTranslationX(0);
        card.setTranslationY(level * yOffsetStep);
        card.setRotation(0);
        float scale = 1 - SCALE_STEP * level;
        card.setScaleX(scale);
        card.setScaleY(scale);
        card.setAlpha(1f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (View card : viewList) {
            int cardWidth = card.getMeasuredWidth();
            int cardHeight = card.getMeasuredHeight();
            int left = (width - cardWidth) / 2;
            int top = getPaddingTop();
            card.layout(left, top, left + cardWidth, top + cardHeight);
        }
    }

    private View topCard() {
        return viewList.isEmpty() ? null : viewList.get(0);
    }

    private boolean hasTopCard() {
        return adapter != null && isShowing < adapter.getCount() && topCard() != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!hasTopCard() || animating) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                dragAllowed = inDraggableArea(ev.getX(), ev.getY());
                trackVelocity(ev, true);
                return false;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev, false);
                if (dragAllowed && (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop)) {
                    dragging = true;
                    findButtons();
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasTopCard() || animating) {
            return false;
        }
        trackVelocity(event, event.getActionMasked() == MotionEvent.ACTION_DOWN);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragAllowed = inDraggableArea(event.getX(), event.getY());
                return dragAllowed;
            case MotionEvent.ACTION_MOVE:
                if (!dragAllowed) {
                    return false;
                }
                if (!dragging) {
                    findButtons();
                }
                dragging = true;
                onDrag(event.getX() - downX, event.getY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    onRelease(event.getX() - downX);
                }
                dragging = false;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void trackVelocity(MotionEvent event, boolean restart) {
        if (restart && velocityTracker != null) {
            velocityTracker.clear();
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private boolean inDraggableArea(float x, float y) {
        View top = topCard();
        Rect area = adapter.obtainDraggableArea(top);
        if (area == null) {
            area = new Rect(top.getLeft(), top.getTop(), top.getRight(), top.getBottom());
        }
        return area.contains((int) x, (int) y);
    }

    private void onDrag(float dx, float dy) {
        View top = topCard();
        top.setTranslationX(dx);
        top.setTranslationY(dy);
        top.setRotation(dx / Math.max(1, getWidth()) * 15);
        float progress = Math.min(1f, Math.abs(dx) / (getWidth() / 3f + 1));
        // The cards below move up towards their next place as the top one leaves.
        for (int i = 1; i < viewList.size(); i++) {
            View card = viewList.get(i);
            float scale = 1 - SCALE_STEP * (i - progress);
            card.setScaleX(scale);
            card.setScaleY(scale);
            card.setTranslationY((i - progress) * yOffsetStep);
        }
        scaleButtons(dx > 0 ? 1 + 0.2f * progress : 1f, dx < 0 ? 1 + 0.2f * progress : 1f);
    }

    /**
     * Looks the like and dislike buttons up in the window, once per drag.
     */
    private void findButtons() {
        if (cardSwitchListener == null || !(getParent() instanceof View)) {
            return;
        }
        View root = getRootView();
        likeButton = findOutside(root, cardSwitchListener.getLeftButtonId());
        dislikeButton = findOutside(root, cardSwitchListener.getRightButtonId());
    }

    /**
     * The like button grows while the card is dragged right, the dislike button while it is
     * dragged left.
     */
    private void scaleButtons(float likeScale, float dislikeScale) {
        if (cardSwitchListener == null || !(getParent() instanceof View)) {
            return;
        }
        if (likeButton != null) {
            likeButton.setScaleX(likeScale);
            likeButton.setScaleY(likeScale);
        }
        if (dislikeButton != null) {
            dislikeButton.setScaleX(dislikeScale);
            dislikeButton.setScaleY(dislikeScale);
        }
    }

    /**
     * Looks the id up outside this panel, since the cards may use the same ids.
     */
    private View findOutside(View view, int id) {
        if (view == this) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findOutside(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void onRelease(float dx) {
        float xVelocity = 0;
        if (velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000);
            xVelocity = velocityTracker.getXVelocity();
        }
        scaleButtons(1f, 1f);
        if (dx > getWidth() / 4f || xVelocity > flingVelocity) {
            vanish(VANISH_TYPE_RIGHT, VANISH_TYPE_RIGHT);
        } else if (dx < -getWidth() / 4f || xVelocity < -flingVelocity) {
            vanish(VANISH_TYPE_LEFT, VANISH_TYPE_LEFT);
        } else {
            // Not far enough: every card goes back to its place.
            for (int i = 0; i < viewList.size(); i++) {
                View card = viewList.get(i);
                float scale = 1 - SCALE_STEP * i;
                card.animate().translationX(0).translationY(i * yOffsetStep).rotation(0).scaleX(scale).scaleY(scale)
                        .setDuration(ANIM_DURATION).setListener(null).start();
            }
        }
    }

    /**
     * Throws the top card out as if swiped: type 0 to the left, any other type to the right. The
     * type is handed to onCardVanish unchanged.
     */
    public void vanishOnBtnClick(int type) {
        if (!hasTopCard() || animating) {
            return;
        }
        vanish(type == VANISH_TYPE_LEFT ? VANISH_TYPE_LEFT : VANISH_TYPE_RIGHT, type);
    }

    private void vanish(int direction, final int type) {
        final View top = topCard();
        animating = true;
        float targetX = (direction == VANISH_TYPE_LEFT ? -1 : 1) * (getWidth() + top.getWidth());
        top.animate().translationX(targetX).rotation(direction == VANISH_TYPE_LEFT ? -20 : 20)
                .setDuration(ANIM_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        top.animate().setListener(null);
                        animating = false;
                        int vanished = isShowing;
                        isShowing++;
                        // The views are re-bound before the listener runs, so a listener that
                        // calls backOnBtnClick gets the vanished card back.
                        bindCards(false);
                        if (cardSwitchListener != null) {
                            cardSwitchListener.onCardVanish(vanished, type);
                            if (isShowing >= adapter.getCount()) {
                                cardSwitchListener.empty();
                            } else if (isShowing == vanished + 1) {
                                cardSwitchListener.onShow(isShowing);
                            }
                        }
                    }
                }).start();
    }

    /**
     * Brings back the card that left last, sliding it in from the left. Does nothing on the first
     * card.
     */
    public void backOnBtnClick() {
        if (animating) {
            topCard().animate().cancel();
        }
        if (adapter == null || isShowing <= 0) {
            return;
        }
        isShowing--;
        bindCards(false);
        View top = topCard();
        top.setTranslationX(-getWidth());
        top.animate().translationX(0).setDuration(ANIM_DURATION).setListener(null).start();
        if (cardSwitchListener != null) {
            cardSwitchListener.onShow(isShowing);
        }
    }

    /**
     * Starts again from the first card.
     */
    public void resetShowing() {
        isShowing = 0;
        bindCards(adapter != null && adapter.getCount() > 0);
    }

    /**
     * Told what the stack does. The two button ids name the like and dislike buttons beside the
     * panel, which grow while a card is dragged towards them.
     */
    public interface CardSwitchListener {
        /**
         * A new card is on top.
         */
        void onShow(int index);

        /**
         * The card at index has left; type 0 is left, 1 right, or the type given to
         * vanishOnBtnClick.
         */
        void onCardVanish(int index, int type);

        /**
         * The last card has left.
         */
        void empty();

        int getLeftButtonId();

        int getRightButtonId();
    }
}
