package com.alnelin.movie.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Gives a view an animatable "width" property: ObjectAnimator.ofInt(wrapper, "width", ...) changes
 * the wrapped view's layout width in pixels.
 */
public class CardPageView {

    private final View target;

    public CardPageView(View target) {
        this.target = target;
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (params != null) {
            params.width = width;
            target.setLayoutParams(params);
        }
    }

    /**
     * The start value for an animator given only an end value.
     */
    public int getWidth() {
        ViewGroup.LayoutParams params = target.getLayoutParams();
        return params != null && params.width >= 0 ? params.width : target.getWidth();
    }
}
