/*
 * Draws one line through the centre of the view in the split_line colour: horizontal when the view
 * is at least as wide as it is tall, otherwise vertical.
 */
package com.alnelin.movie.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.alnelin.R;

/**
 * A one-pixel dividing line drawn across the middle of the view, along its longer side.
 */
public class SplitLineView extends View {

    private final Paint paint = new Paint();

    public SplitLineView(Context context) {
        this(context, null);
    }

    public SplitLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplitLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(ContextCompat.getColor(context, R.color.split_line));
        // Width 1 is in pixels, not dp, so the line is one pixel thick on every screen density.
        paint.setStrokeWidth(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // A square view falls into this branch and gets a horizontal line.
        if (w >= h) {
            canvas.drawLine(0, h / 2f, w, h / 2f, paint);
        } else {
            canvas.drawLine(w / 2f, 0, w / 2f, h, paint);
        }
    }
}
