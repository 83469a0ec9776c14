package com.alnelin.movie.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns touches on a video surface into VideoBaseFrameLayout.GestureListener calls. The first
 * scroll of a gesture picks its kind: a mostly horizontal swipe seeks, a vertical one on the left
 * half changes brightness, on the right half volume. Values are totals since touch-down: seek in
 * thousandths of the view width (right is positive), brightness and volume as a fraction of the
 * view height (up is positive). A single tap is reported as onGestureMove.
 */
public class VideoGestureHelper extends GestureDetector.SimpleOnGestureListener {

    private static final int MODE_NONE = 0;
    private static final int MODE_SEEK = 1;
    private static final int MODE_VOLUME = 2;
    private static final int MODE_BRIGHTNESS = 3;

    private final View view;
    private final GestureDetector detector;
    private VideoBaseFrameLayout.GestureListener listener;
    private int mode = MODE_NONE;

    public VideoGestureHelper(Context context, View view) {
        this.view = view;
        this.detector = new GestureDetector(context, this);
    }

    public void setListener(VideoBaseFrameLayout.GestureListener listener) {
        this.listener = listener;
    }

    /**
     * Returns true when the event belongs to a gesture this helper handles.
     */
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mode != MODE_NONE && listener != null) {
                listener.onGestureEnd();
            }
            mode = MODE_NONE;
            if (listener != null) {
                listener.onTouchUp();
            }
        }
        return handled || listener != null;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        mode = MODE_NONE;
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (listener != null) {
            listener.onGestureMove();
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent down, MotionEvent current, float distanceX, float distanceY) {
        if (listener == null || down == null) {
            return false;
        }
        float totalX = current.getX() - down.getX();
        float totalY = down.getY() - current.getY();
        if (mode == MODE_NONE) {
            if (Math.abs(totalX) >= Math.abs(totalY)) {
                mode = MODE_SEEK;
            } else if (down.getX() < view.getWidth() / 2f) {
                mode = MODE_BRIGHTNESS;
            } else {
                mode = MODE_VOLUME;
            }
            listener.onGestureStart();
        }
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        switch (mode) {
            case MODE_SEEK:
                listener.onSeekChanged(totalX * 1000f / width);
                break;
            case MODE_VOLUME:
                listener.onVolumeChanged(totalY / height);
                break;
            case MODE_BRIGHTNESS:
                listener.onBrightnessChanged(totalY / height);
                break;
        }
        return true;
    }
}
