/*
 * Stand-in for cn.bingoogolapple.progressbar.BGAProgressBar (BGAProgressBar, not served): a plain
 * android.widget.ProgressBar, which the real view also extends; the app only calls setMax and
 * setProgress. The real one draws a styled circle or bar; this one draws the platform bar.
 */
package cn.bingoogolapple.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class BGAProgressBar extends ProgressBar {
    public BGAProgressBar(Context context) {
        this(context, null);
    }

    public BGAProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public BGAProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
