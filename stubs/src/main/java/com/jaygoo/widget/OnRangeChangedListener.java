// Stands in for com.jaygoo.widget.OnRangeChangedListener of jaygoo RangeSeekBar 3.x (not served).
package com.jaygoo.widget;

/**
 * Told when a RangeSeekBar's values change; isFromUser is false for changes made in code.
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
