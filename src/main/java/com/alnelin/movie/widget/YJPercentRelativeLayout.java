/*
 * Sets the layout's height from its width at measure time, using the ratio read once from XML;
 * RelativeLayout then lays out the children against that exact height.
 */
package com.alnelin.movie.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.alnelin.R;

/**
 * RelativeLayout whose height is a percentage of its measured width (attribute heightPercent,
 * 56.25 by default, i.e. 16:9), so ad images keep their shape at any screen width.
 */
public class YJPercentRelativeLayout extends RelativeLayout {

    private float heightPercent = 56.25f;

    public YJPercentRelativeLayout(Context context) {
        this(context, null);
    }

    public YJPercentRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YJPercentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YJPercentRelativeLayout);
            // The field's current value is the fallback, so an absent attribute keeps 56.25.
            heightPercent = a.getFloat(R.styleable.YJPercentRelativeLayout_heightPercent, heightPercent);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED width carries no usable size, and a percent of zero or less gives no
        // height, so both cases keep the parent's own height spec.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && heightPercent > 0) {
            // The cast truncates: width 1080 at 56.25 gives 607.5, so 607 pixels.
            int height = (int) (width * heightPercent / 100f);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
