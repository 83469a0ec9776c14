package com.alnelin.movie.util;

import android.view.View;

/**
 * Tells a repeated click on the same view within a short time from a real one.
 */
public class FastClickUtils {

    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;
    private static int lastViewId = View.NO_ID;

    /** True when the same view was clicked less than 500 ms ago. */
    public static boolean isFastClick(View view) {
        long now = System.currentTimeMillis();
        boolean fast = view.getId() == lastViewId && now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        lastViewId = view.getId();
        return fast;
    }
}
