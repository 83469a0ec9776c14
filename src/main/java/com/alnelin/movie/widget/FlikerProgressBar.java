/*
 * Draws a pill-shaped progress bar whose fill, moving highlight band and two-colour centred label
 * all follow one clamped progress value. setProgress stores the value and calls refresh, directly
 * on the main thread or through a posted RefreshRunnable from any other thread; refresh starts or
 * stops the repeating sweep animator and invalidates. The animator's FlikerUpdateListener writes
 * flikerOffset and invalidates, so each onDraw reads both progress and flikerOffset. Detaching
 * from the window stops the animator, and reattaching restarts it while a download is under way.
 */
package com.alnelin.movie.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.alnelin.R;

/**
 * Download progress button: a rounded bar filled to the progress (0..100) with the percentage in
 * its middle and a light band sweeping over the filled part while it runs. At 100 it reads as the
 * install button (isFinish()).
 */
public class FlikerProgressBar extends View {

    /**
     * Kept within 0..100 by setProgress; any value of 100 counts as finished.
     */
    private float progress;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint flikerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int accentColor;
    /**
     * Band position as a fraction 0..1 of its sweep, written by the animator and read in onDraw.
     */
    private float flikerOffset;
    /**
     * Null when no sweep exists; stopFliker clears it so that startFliker builds a fresh animator
     * next time.
     */
    private ValueAnimator flikerAnimator;

    public FlikerProgressBar(Context context) {
        this(context, null);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        accentColor = ContextCompat.getColor(context, R.color.colorAccent);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        // One dp wide; onDraw insets the rect by half of this so the stroke is not cut off at the
        // view's edges.
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(accentColor);
        fillPaint.setColor(accentColor);
        // scaledDensity makes the 14 follow the user's font size setting as well as screen
        // density.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Values are clamped to 0..100. Download callbacks may call this off the main thread; the
     * redraw is then posted to it.
     */
    public void setProgress(float progress) {
        // For example 120 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0f, Math.min(100f, progress));
        // invalidate and starting a ValueAnimator belong on the main thread, so calls from other
        // threads post the work there instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            refresh();
        } else {
            post(new RefreshRunnable());
        }
    }

    void refresh() {
        if (isFinish()) {
            stopFliker();
        } else if (ViewCompat.isAttachedToWindow(this)) {
            startFliker();
        }
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public boolean isFinish() {
        return progress >= 100f;
    }

    private void startFliker() {
        // setProgress may be called many times a second; this check keeps one animator instead of
        // stacking new ones.
        if (flikerAnimator != null && flikerAnimator.isRunning()) {
            return;
        }
        // One sweep from 0 to 1 every 1200 ms at constant speed, repeated until stopFliker cancels
        // it.
        flikerAnimator = ValueAnimator.ofFloat(0f, 1f);
        flikerAnimator.setDuration(1200);
        flikerAnimator.setRepeatCount(ValueAnimator.INFINITE);
        flikerAnimator.setInterpolator(new LinearInterpolator());
        flikerAnimator.addUpdateListener(new FlikerUpdateListener());
        flikerAnimator.start();
    }

    private void stopFliker() {
        if (flikerAnimator != null) {
            flikerAnimator.cancel();
            flikerAnimator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isFinish() && progress > 0) {
            startFliker();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before super so the endless animator stops invalidating a view that is no longer
        // shown.
        stopFliker();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = borderPaint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        float radius = rect.height() / 2;
        canvas.drawRoundRect(rect, radius, radius, borderPaint);

        // With rect.left 0, width 200 and progress 25, fillRight is 50.
        float fillRight = rect.left + rect.width() * progress / 100f;
        canvas.save();
        // The clip cuts the rounded fill at fillRight while keeping its rounded left end.
        canvas.clipRect(rect.left, rect.top, fillRight, rect.bottom);
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
        if (!isFinish() && progress > 0) {
            float bandWidth = rect.width() / 4;
            // With rect.left 0 and width 200 the band is 50 wide: offset 0 puts it at -50 (just
            // off the left), 0.5 at 75, 1 at 200 (just off the right). The clip above limits it to
            // the filled part.
            float bandLeft = rect.left - bandWidth + (rect.width() + bandWidth) * flikerOffset;
            // A new shader is needed each frame because the gradient's ends move with bandLeft.
            flikerPaint.setShader(new LinearGradient(bandLeft, 0, bandLeft + bandWidth, 0,
                    new int[]{0x00FFFFFF, 0x66FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
            canvas.drawRect(bandLeft, rect.top, bandLeft + bandWidth, rect.bottom, flikerPaint);
        }
        canvas.restore();

        String text = isFinish() ? getContext().getString(R.string.click_install)
                : getContext().getString(R.string.fliker_downloading, progress);
        // ascent is negative and descent positive, so subtracting half their sum centres the
        // glyphs vertically on the bar.
        float baseline = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        // The text is drawn twice: accent over the empty part, white over the filled part.
        canvas.save();
        canvas.clipRect(fillRight, rect.top, rect.right, rect.bottom);
        textPaint.setColor(accentColor);
        canvas.drawText(text, rect.centerX(), baseline, textPaint);
        canvas.restore();
        canvas.save();
        // The two clips meet at fillRight, so each part of the label is drawn once in the colour
        // that contrasts with what lies under it.
        canvas.clipRect(rect.left, rect.top, fillRight, rect.bottom);
        textPaint.setColor(0xFFFFFFFF);
        canvas.drawText(text, rect.centerX(), baseline, textPaint);
        canvas.restore();
    }

    private class RefreshRunnable implements Runnable {
        @Override
        public void run() {
            refresh();
        }
    }

    private class FlikerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The animated value is a boxed Float from 0 to 1.
            flikerOffset = (float) animation.getAnimatedValue();
            invalidate();
        }
    }
}
