package com.garrotro.lovechat.widget.badgeview;

import android.view.View;

/**
 * A number badge drawn over a target view. The setters return the badge so calls can be chained.
 */
public interface Badge {

    /**
     * 0 hides the badge; above 99 shows "99+".
     */
    Badge setBadgeNumber(int badgeNum);

    int getBadgeNumber();

    /**
     * One of the Gravity corner combinations, e.g. Gravity.END | Gravity.TOP.
     */
    Badge setBadgeGravity(int gravity);

    int getBadgeGravity();

    /**
     * Offset of the badge from its corner, in dp when isDpValue, otherwise in px.
     */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge bindTarget(View view);

    View getTargetView();

    void hide(boolean animate);
}
