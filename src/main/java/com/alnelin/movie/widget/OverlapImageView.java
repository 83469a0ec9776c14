package com.alnelin.movie.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alnelin.R;

/**
 * Poster image that can draw two marks over itself: "overlap", a stack of card edges along the top
 * that marks an item standing for a set of videos, and "mark", a corner triangle on saved items.
 * setRepaint(overlap, mark) chooses them and redraws.
 */
public class OverlapImageView extends ImageView {

    private boolean overlap;
    private boolean mark;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public OverlapImageView(Context context) {
        this(context, null);
    }

    public OverlapImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlapImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRepaint(boolean overlap, boolean mark) {
        this.overlap = overlap;
        this.mark = mark;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float unit = getResources().getDisplayMetrics().density * 3;
        if (overlap) {
            // Two thin bars, each a little narrower, read as cards stacked behind the poster.
            paint.setColor(ContextCompat.getColor(getContext(), R.color.overlap_card_edge));
            canvas.drawRect(unit * 2, 0, w - unit * 2, unit / 2, paint);
            canvas.drawRect(unit, unit, w - unit, unit * 1.5f, paint);
        }
        if (mark) {
            float size = Math.min(w, h) / 5f;
            path.reset();
            path.moveTo(w - size, 0);
            path.lineTo(w, 0);
            path.lineTo(w, size);
            path.close();
            paint.setColor(ContextCompat.getColor(getContext(), R.color.text_choose));
            canvas.drawPath(path, paint);
        }
    }
}
