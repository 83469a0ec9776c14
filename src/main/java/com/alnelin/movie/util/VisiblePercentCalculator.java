/*
 * Computes what percentage of a view's height is visible on screen from View.getLocalVisibleRect,
 * using a lazily created singleton that reuses one Rect. Because that Rect is shared, concurrent
 * calls would overwrite each other's bounds, so measurements belong on a single thread.
 */
package com.alnelin.movie.util;

import android.graphics.Rect;
import android.view.View;

/**
 * view 在屏幕中可见度的计算器，利用 View.getLocalVisibleRect()。 这个方法返回的是以一个view为准的局部可见区域Rect。
 * 对于这个局部区域来说，他的top=0, left=0. bottom和right根据相应的可见性变化而变化
 */
public class VisiblePercentCalculator {

    private static VisiblePercentCalculator instance = null;
    /**
     * Reused so each measurement allocates nothing, and it holds only the bounds from the latest
     * call.
     */
    private final Rect visibleRect;

    private VisiblePercentCalculator() {
        visibleRect = new Rect();
    }

    public static VisiblePercentCalculator getInstance() {
        if (instance == null) {
            synchronized (VisiblePercentCalculator.class) {
                if (instance == null) {
                    instance = new VisiblePercentCalculator();
                }
            }
        }
        return instance;
    }

    /**
     * Null or GONE views give 0; otherwise the result starts at 100 and is reduced only when the
     * visible rect shows clipping.
     */
    public int getVisiblePercent(final View v) {
        if (v == null) {
            return 0;
        }
        if (v.getVisibility() == View.GONE) {
            return 0;
        }
        int rate = 0;
        // 百分百可见
        rate = 100;
        v.getLocalVisibleRect(visibleRect);
        // bottom代表可见的height
        int height = v.getHeight();
        // Top clipping is checked first: for height 200, top 50 gives (200-50)*100/200 = 75, a
        // bottom-only clip at 120 gives 60, and an unclipped view stays 100.
        if (isTopClipped()) {
            rate = (height - visibleRect.top) * 100 / height;
        } else if (isBottomClipped(height)) {
            rate = visibleRect.bottom * 100 / height;
        }

        return rate;
    }

    private boolean isTopClipped() {
        // getLocalVisibleRect 返回值为top=0, left=0 , bottom = height, right= width
        // 但是如果是上边裁剪的话，top 为被裁剪掉的高度
        return visibleRect.top > 0;
    }

    private boolean isBottomClipped(int height) {
        // getLocalVisibleRect 返回值为top=0, left=0 , bottom = height, right= width
        // 但是如果是下边裁剪的话，bottom最多只能为height
        // 因为visibleRect.bottom你是可以直接看出来可见的高度
        return visibleRect.bottom > 0 && visibleRect.bottom < height;
    }
}
