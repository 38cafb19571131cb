package com.garrotro.lovechat.widget.transformations;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change as a card flip about the vertical axis: the leaving page turns away, the coming one
 * turns in, and each is hidden once it has turned past the half-way point.
 */
public class VerticalFlipTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Cancels the pager's own sliding, so both pages turn in place.
        page.setTranslationX(-position * page.getWidth());
        page.setCameraDistance(12000);

        if (position < 0.5 && position > -0.5) {
            page.setVisibility(View.VISIBLE);
        } else {
            page.setVisibility(View.INVISIBLE);
        }

        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 0) {
            page.setAlpha(1);
            page.setRotationY(180 * (1 - Math.abs(position) + 1));
        } else if (position <= 1) {
            page.setAlpha(1);
            page.setRotationY(-180 * (1 - Math.abs(position) + 1));
        } else {
            page.setAlpha(0);
        }
    }
}
