package com.alnelin.movie.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout holding the home screen's filter bar; its width and background are animated from
 * outside (see CardPageView).
 */
public class UnRelativeLayout extends RelativeLayout {

    public UnRelativeLayout(Context context) {
        super(context);
    }

    public UnRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
