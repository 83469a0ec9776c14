/*
 * Computes what percentage of a view's height is currently on screen. It uses one lazily created
 * shared instance that reuses a single Rect across calls.
 */
package com.js.movie.util;

import android.graphics.Rect;
import android.view.View;

public class ViewVisibilityCalculator {

    private static ViewVisibilityCalculator instance = null;
    /**
     * Overwritten by each getVisiblePercent call, so it only reflects the latest view measured.
     */
    private final Rect visibleRect = new Rect();

    public static ViewVisibilityCalculator getInstance() {
        if (instance == null) {
            // The second null test stops two threads that both passed the first one from each
            // constructing an instance.
            synchronized (ViewVisibilityCalculator.class) {
                if (instance == null) {
                    instance = new ViewVisibilityCalculator();
                }
            }
        }
        return instance;
    }

    private ViewVisibilityCalculator() {
    }

    public int getVisiblePercent(View child) {
        if (child != null && child.getVisibility() != View.GONE) {
            int height = 100;
            // Fills visibleRect with the visible part in the child's own coordinates.
            child.getLocalVisibleRect(visibleRect);
            int childRealHeight = child.getHeight();
            // Top clipping is checked first; e.g. with height 200 and top 50, (200-50)*100/200 =
            // 75, while bottom clipping at 80 gives 80*100/200 = 40. Otherwise the full 100
            // stands, and integer division truncates.
            if (isTopClipped()) {
                height = (childRealHeight - visibleRect.top) * 100 / childRealHeight;
            } else {
                if (isBottomClipped(childRealHeight)) {
                    height = visibleRect.bottom * 100 / childRealHeight;
                }
            }
            return height;
        }
        // Null and GONE views count as 0 percent.
        return 0;
    }

    private boolean isTopClipped() {
        return visibleRect.top > 0;
    }

    private boolean isBottomClipped(int childRealHeight) {
        return visibleRect.bottom > 0 && visibleRect.bottom < childRealHeight;
    }


}
