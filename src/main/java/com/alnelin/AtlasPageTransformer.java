package com.alnelin;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Photo gallery page change: the page moving off to the left stays where it is, shrinks slightly
 * and fades out, uncovering the next one as it slides in (the pager draws the leaving page on top
 * when set up with reverse drawing order).
 */
public class AtlasPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1f || position >= 1f) {
            // Off screen: reset, so a page coming back starts from its normal look.
            page.setAlpha(1f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setTranslationX(0f);
        } else if (position <= 0f) {
            // The page leaving to the left stays in place, shrinks and fades.
            float factor = 1f + position;
            float scale = MIN_SCALE + (1f - MIN_SCALE) * factor;
            page.setTranslationX(page.getWidth() * -position);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(factor);
        } else {
            // The page coming in from the right slides normally.
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setAlpha(1f);
        }
    }
}
