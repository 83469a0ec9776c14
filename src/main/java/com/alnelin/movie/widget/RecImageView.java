/*
 * Draws up to two one-line captions over a dark gradient strip along the bottom of the image,
 * after the ImageView draws itself. setReadText stores both strings and redraws; onSizeChanged
 * sizes the strip to twice the text size and builds its gradient for the current height. Both
 * captions share one baseline, inset by half the text size, the left one left-aligned and the
 * right one right-aligned.
 */
package com.alnelin.movie.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alnelin.R;

/**
 * Poster image with two captions over a dark strip at its foot: the left one (clarity or update
 * state) in white, the right one (grade or score) in the accent colour. setReadText sets both;
 * an empty caption is not drawn, and with both empty no strip is drawn.
 */
public class RecImageView extends ImageView {

    private String leftText;
    private String rightText;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stripPaint = new Paint();
    /**
     * -1 means the strip has not been sized yet; onDraw then sizes it itself.
     */
    private int stripHeight = -1;

    public RecImageView(Context context) {
        this(context, null);
    }

    public RecImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextSize(getResources().getDimension(R.dimen.rec_image_text_size));
    }

    public void setReadText(String leftText, String rightText) {
        this.leftText = leftText;
        this.rightText = rightText;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With a 24 px text size the strip is 48 px; at a height of 300 the gradient runs from y
        // 252 (clear) to 300 (darkest).
        stripHeight = (int) (textPaint.getTextSize() * 2);
        stripPaint.setShader(new LinearGradient(0, h - stripHeight, 0, h,
                0x00000000, 0x99000000, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(leftText) && TextUtils.isEmpty(rightText)) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        // Covers a draw that comes before any onSizeChanged call, so the shader exists before use.
        if (stripHeight < 0) {
            onSizeChanged(w, h, 0, 0);
        }
        canvas.drawRect(0, h - stripHeight, w, h, stripPaint);
        float padding = textPaint.getTextSize() / 2;
        // With a 24 px text size, padding is 12 and the baseline sits 12 px above the bottom edge.
        float baseline = h - padding;
        if (!TextUtils.isEmpty(leftText)) {
            textPaint.setColor(0xFFFFFFFF);
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(leftText, padding, baseline, textPaint);
        }
        if (!TextUtils.isEmpty(rightText)) {
            textPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_choose));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(rightText, w - padding, baseline, textPaint);
        }
    }
}
