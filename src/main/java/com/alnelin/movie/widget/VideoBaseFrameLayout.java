package com.alnelin.movie.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Frame around the video. Its touches go to a VideoGestureHelper: swipes become seek, brightness
 * and volume calls on the GestureListener, and a tap becomes onGestureMove, which the player uses
 * to show or hide its controller.
 */
public class VideoBaseFrameLayout extends FrameLayout {

    private final VideoGestureHelper gestureHelper;

    public VideoBaseFrameLayout(Context context) {
        this(context, null);
    }

    public VideoBaseFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoBaseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureHelper = new VideoGestureHelper(context, this);
    }

    public void setVideoGestureListener(GestureListener listener) {
        gestureHelper.setListener(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureHelper.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * Swipe values are totals since touch-down (see VideoGestureHelper). onGestureStart comes
     * before the first value of a swipe and onGestureEnd when it is released; onTouchUp follows
     * every release, swipe or not.
     */
    public interface GestureListener {
        void onVolumeChanged(float volume);

        void onBrightnessChanged(float brightness);

        void onSeekChanged(float seek);

        void onGestureStart();

        void onGestureMove();

        void onGestureEnd();

        void onTouchUp();
    }
}
