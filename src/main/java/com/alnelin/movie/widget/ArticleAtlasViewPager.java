package com.alnelin.movie.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for zoomable photos. A pinch inside a page can hand the pager a pointer index it no
 * longer tracks, which makes ViewPager throw IllegalArgumentException; such an event is dropped
 * instead.
 */
public class ArticleAtlasViewPager extends ViewPager {

    public ArticleAtlasViewPager(Context context) {
        super(context);
    }

    public ArticleAtlasViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
