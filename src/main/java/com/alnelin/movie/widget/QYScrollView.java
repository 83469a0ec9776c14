/*
 * ScrollView that passes each change of scroll offset to one optional ScrollListener after the
 * superclass has handled it. Setting another listener replaces the old one, and null turns the
 * reports off.
 */
package com.alnelin.movie.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll position change to a ScrollListener.
 */
public class QYScrollView extends ScrollView {

    private ScrollListener scrollListener;

    public QYScrollView(Context context) {
        super(context);
    }

    public QYScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QYScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // All in pixels: l and t are the new horizontal and vertical offsets, oldl and oldt
            // the previous ones.
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface ScrollListener {
        void onScrollChanged(QYScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
