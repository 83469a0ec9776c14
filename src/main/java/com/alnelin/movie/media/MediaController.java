package com.alnelin.movie.media;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.support.transition.AutoTransition;
import android.support.transition.Transition;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnelin.R;
import com.alnelin.VideoPlayerControl2;
import com.alnelin.movie.bean.MovieResult;
import com.alnelin.movie.util.AppLogger;
import com.alnelin.movie.widget.VideoBaseFrameLayout;
import com.alnelin.movie.widget.VideoGestureHelper;

import java.util.Locale;

/**
 * The full-screen player's controls, shown in a transparent window over the video: title and
 * source, back, download and cast buttons on top; play/pause, next episode, the seek bar (in
 * thousandths of the duration) with times, quality and episode buttons below; and a line-switch
 * prompt on the right that appears when playback stalls.
 *
 * <p>show() fades the controls in and hides them again after a few seconds (not while the seek
 * bar is dragged); a tap on the controls hides them at once. Swipes on the controls go to the
 * gesture listener, like swipes on the video. Opening a side panel (quality, episodes, lines,
 * devices) hides and locks the controls: while locked, show() instead asks the listener to close
 * the panels. Buttons are reported to the MediaControllerListener.
 */
public class MediaController extends FrameLayout {

    static AppLogger logger = new AppLogger(MediaController.class);

    private static final int DEFAULT_TIMEOUT = 4000;
    private static final int FADE_DURATION = 300;

    final Activity activity;
    /** The window the controls are shown in. */
    Dialog dialog;
    final MediaControllerHandler handler = new MediaControllerHandler(this);
    final AudioManager audioManager;
    final Transition transition = new AutoTransition();

    /** Drags of the seek bar seek as they go (debounced), with the sound off meanwhile. */
    boolean muteWhileSeeking = true;
    boolean dragging;
    Runnable pendingSeekRunnable;
    SeekListener seekListener;
    /** Last duration read from the player, in ms. */
    long duration;
    boolean isShowing;

    // Views, bound by MediaController_ViewBinding.
    ImageView mBack;
    TextView mTitle;
    TextView mSource;
    TextView mDownload;
    TextView mDevice;
    ImageView mPlayPause;
    ImageView mCenterPlay;
    ImageView mNext;
    SeekBar mSeekBar;
    TextView mCurrentTime;
    TextView mEndTime;
    TextView mQuality;
    TextView mEpisode;
    LinearLayout ll_media_controller_channel;
    TextView tv_media_controller_channel_text;
    TextView mChannel;

    private VideoPlayerControl2 player;
    private View anchor;
    private MediaControllerListener listener;
    private final GestureHelper gestureHelper;
    private ObjectAnimator fadeAnimator;
    private final Runnable fadeOutRunnable = new FadeOutRunnable();
    private final Runnable progressRunnable = new ProgressRunnable();
    private final Runnable showChannelRunnable = new ShowChannelRunnable(this);
    private boolean hideScheduled;
    private boolean autoHide = true;
    private boolean locked;
    private boolean enableDown = true;
    private boolean downM3U8;
    private boolean clickPause;
    private boolean touching;
    private boolean pendingWindowDismiss;
    private MovieResult movieResult;

    public MediaController(Activity activity) {
        super(activity);
        this.activity = activity;
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        LayoutInflater.from(activity).inflate(R.layout.media_controller, this, true);
        ButterKnife.bind(this);
        mSeekBar.setMax(1000);
        mSeekBar.setOnSeekBarChangeListener(new MediaControllerSeekBarListener(this));
        gestureHelper = new GestureHelper(activity, this);
        updateDownloadButton();
    }

    public void setOnMediaControllerListener(MediaControllerListener listener) {
        this.listener = listener;
    }

    /**
     * Swipes on the controls are reported here, as swipes on the video are.
     */
    public void setVideoGestureListener(VideoBaseFrameLayout.GestureListener listener) {
        gestureHelper.setListener(listener);
    }

    public void setMediaPlayer(VideoPlayerControl2 player) {
        this.player = player;
        updatePausePlay();
    }

    /**
     * The controls are only shown once there is an anchor (the player's container).
     */
    public void setAnchorView(View view) {
        this.anchor = view;
    }

    public void setMovieInfo(MovieResult result) {
        this.movieResult = result;
        if (result != null && result.getMsg() != null) {
            setTitle(result.getMsg().getTitle(), result.getMsg().getFrom());
        }
    }

    public void setTitle(String title, String source) {
        mTitle.setText(title);
        mSource.setText(source);
        mSource.setVisibility(TextUtils.isEmpty(source) ? View.GONE : View.VISIBLE);
    }

    public void setQualityText(String quality) {
        mQuality.setText(quality);
    }

    public void setEpisodeVisibility(boolean visible) {
        mEpisode.setVisibility(visible ? View.VISIBLE : View.GONE);
        mNext.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnableDown(boolean enable) {
        this.enableDown = enable;
        updateDownloadButton();
    }

    /**
     * True while the video is a download played back from the local server: there is nothing
     * left to download.
     */
    public void setDownM3U8(boolean downM3U8) {
        this.downM3U8 = downM3U8;
        updateDownloadButton();
    }

    private void updateDownloadButton() {
        mDownload.setVisibility(enableDown && !downM3U8 ? View.VISIBLE : View.GONE);
    }

    /**
     * Set while a side panel is open; the panels clear it when they close.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mPlayPause.setEnabled(enabled);
        mCenterPlay.setEnabled(enabled);
        mNext.setEnabled(enabled);
        mSeekBar.setEnabled(enabled);
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Whether the controls' full-screen window is up.
     */
    public boolean isFullScreen() {
        return isShowing && dialog != null && dialog.isShowing();
    }

    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    /**
     * Shows the controls and hides them after timeout ms; 0 keeps them up.
     */
    public void show(int timeout) {
        show(timeout, true);
    }

    /**
     * Shows the controls, faded in when animate is set; with autoHide they go after the usual
     * delay, otherwise they stay until hidden.
     */
    public void show(boolean animate, boolean autoHide) {
        show(autoHide ? DEFAULT_TIMEOUT : 0, animate);
    }

    private void show(int timeout, boolean animate) {
        if (locked) {
            // A side panel is open: the tap closes it instead.
            locked = false;
            if (listener != null) {
                listener.onMenusDismissed();
            }
            return;
        }
        if (!isShowing) {
            // The window can only be added once the anchor's own window is up.
            if (anchor == null || anchor.getWindowToken() == null || activity.isFinishing()) {
                return;
            }
            showWindow();
            isShowing = true;
            setVisibility(View.VISIBLE);
            startFade(animate ? 0f : 1f, 1f, false);
            if (listener != null) {
                listener.onMenusDismissed();
            }
        } else if (fadeAnimator != null && fadeAnimator.isRunning()) {
            // Shown again while fading out: fade back in instead.
            startFade(getAlpha(), 1f, false);
        }
        updatePausePlay();
        updateProgress();
        handler.removeMessages(2);
        handler.sendEmptyMessage(2);

        autoHide = timeout != 0;
        cancelAutoHide();
        if (autoHide && !dragging) {
            handler.postDelayed(fadeOutRunnable, timeout);
            hideScheduled = true;
        }
    }

    private void showWindow() {
        pendingWindowDismiss = false;
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.MediaControllerDialog);
            dialog.setContentView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                // Not focusable: keys (back, volume) stay with the activity.
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void startFade(float from, float to, boolean hiding) {
        if (fadeAnimator != null) {
            fadeAnimator.removeAllListeners();
            fadeAnimator.cancel();
        }
        fadeAnimator = ObjectAnimator.ofFloat(this, "alpha", from, to);
        fadeAnimator.setDuration(FADE_DURATION);
        if (hiding) {
            fadeAnimator.addListener(new ControllerFadeOutListener(this));
        }
        fadeAnimator.start();
    }

    private void cancelAutoHide() {
        handler.removeCallbacks(fadeOutRunnable);
        hideScheduled = false;
    }

    public void hide() {
        hide(true, false);
    }

    /**
     * Hides the controls, faded out when animate is set. Without force, the controls stay while
     * the seek bar is being dragged.
     */
    public void hide(boolean animate, boolean force) {
        if (!isShowing) {
            return;
        }
        if (dragging && !force) {
            return;
        }
        cancelAutoHide();
        if (animate) {
            startFade(getAlpha(), 0f, true);
        } else {
            hideImmediately();
        }
    }

    /**
     * Hides at once, without the fade.
     */
    public void dismiss() {
        hide(false, true);
    }

    /**
     * Ends hiding: stops the progress ticks, tells the listener and removes the window. A window
     * still being touched (a swipe that started on the controls) is removed when the finger
     * lifts, so the swipe is not cut off.
     */
    void hideImmediately() {
        if (fadeAnimator != null) {
            fadeAnimator.removeAllListeners();
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
        cancelAutoHide();
        handler.removeMessages(2);
        boolean wasShowing = isShowing;
        isShowing = false;
        setVisibility(View.INVISIBLE);
        if (touching) {
            pendingWindowDismiss = true;
        } else {
            dismissWindow();
        }
        if (wasShowing && listener != null) {
            listener.onFullScreenEntered();
        }
    }

    private void dismissWindow() {
        pendingWindowDismiss = false;
        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    /**
     * Closes the controls' own menu: the line-switch prompt.
     */
    public void dismissMenus() {
        handler.removeCallbacks(showChannelRunnable);
        tv_media_controller_channel_text.setVisibility(View.GONE);
        ll_media_controller_channel.setVisibility(View.GONE);
    }

    /**
     * Shows or hides the line-switch prompt. With showText, its explanation slides in a moment
     * after the prompt appears.
     */
    public void setChannelVisibility(int visibility, boolean showText) {
        handler.removeCallbacks(showChannelRunnable);
        ll_media_controller_channel.setVisibility(visibility);
        tv_media_controller_channel_text.setVisibility(View.GONE);
        if (visibility == View.VISIBLE && showText) {
            handler.postDelayed(showChannelRunnable, 500);
        }
    }

    /**
     * For the device list: hiding the controls locks them until the list closes.
     */
    public void setDeviceVisibility(boolean visible, boolean animate) {
        if (visible) {
            show(DEFAULT_TIMEOUT, animate);
        } else {
            hide(animate, true);
            locked = true;
        }
    }

    /**
     * True while a pause asked for with the controls' own button is pending: playback was
     * running when the button was pressed. setClickPause(false) consumes it.
     */
    public boolean isPlaying() {
        return clickPause;
    }

    public void setClickPause(boolean clickPause) {
        this.clickPause = clickPause;
    }

    /**
     * Shows the play/pause buttons for a paused or playing video (when the pause came from
     * elsewhere) and records whether the pause was the user's.
     */
    public void updatePauseState(boolean paused, boolean clickPause) {
        this.clickPause = clickPause;
        showPaused(paused);
    }

    private void updatePausePlay() {
        showPaused(player == null || !player.isPlaying());
    }

    private void showPaused(boolean paused) {
        mPlayPause.setImageResource(paused ? R.drawable.player_icon_play : R.drawable.player_icon_stop);
        mCenterPlay.setVisibility(paused ? View.VISIBLE : View.GONE);
    }

    private void doPauseResume() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            clickPause = true;
            player.pause();
        } else {
            clickPause = false;
            player.start();
        }
        updatePausePlay();
    }

    public long getPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    /**
     * The seek bar position, 0..1000.
     */
    public long getProgress() {
        return mSeekBar.getProgress();
    }

    /**
     * Refreshes the seek bar and times from the player. Callable from any thread; off the main
     * thread the refresh is posted to it. Once a drag has ended, the pending auto-hide is set up
     * again here.
     */
    public void updateProgress() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(progressRunnable);
            return;
        }
        if (player == null || dragging) {
            return;
        }
        long position = player.getCurrentPosition();
        long playerDuration = player.getDuration();
        if (playerDuration > 0) {
            duration = playerDuration;
            mSeekBar.setProgress((int) (1000L * position / playerDuration));
        }
        mSeekBar.setSecondaryProgress(player.getBufferPercentage() * 10);
        mEndTime.setText(formatTime(duration));
        mCurrentTime.setText(formatTime(position));
        if (isShowing && autoHide && !hideScheduled) {
            handler.postDelayed(fadeOutRunnable, DEFAULT_TIMEOUT);
            hideScheduled = true;
        }
    }

    /**
     * Moves the seek bar and time to a position the player was just sent to.
     */
    public void setCurrentPosition(int position) {
        if (duration > 0) {
            mSeekBar.setProgress((int) (1000L * position / duration));
        }
        mCurrentTime.setText(formatTime(position));
    }

    /**
     * A seek from the controls. The listener is told first, since the seek may stall playback
     * while it buffers.
     */
    public void seekTo(int position) {
        if (player == null) {
            return;
        }
        if (listener != null) {
            listener.onManualBlocking();
        }
        player.seekTo(position);
        setCurrentPosition(position);
    }

    /**
     * "h:mm:ss" from an hour up, "mm:ss" below; e.g. 65000 gives "01:05".
     */
    public static String formatTime(long millis) {
        long totalSeconds = millis / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * Stops all timers and removes the window, for the activity's end.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        if (fadeAnimator != null) {
            fadeAnimator.removeAllListeners();
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
        isShowing = false;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The buttons of MediaController_ViewBinding all come here.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.media_controller_back || id == R.id.media_controller_title) {
            if (listener != null) {
                listener.onExitRequested();
            }
        } else if (id == R.id.media_controller_play_pause || id == R.id.media_controller_center_play) {
            doPauseResume();
            show(DEFAULT_TIMEOUT);
        } else if (id == R.id.media_controller_next) {
            hide(false, true);
            if (listener != null) {
                listener.onNextEpisodeRequested();
            }
        } else if (id == R.id.media_controller_quality) {
            if (listener != null && listener.onQualityMenuRequested()) {
                openPanel();
            }
        } else if (id == R.id.media_controller_episode) {
            if (listener != null && listener.onEpisodeListRequested()) {
                openPanel();
            }
        } else if (id == R.id.media_controller_channel || id == R.id.tv_media_controller_channel_text) {
            if (listener != null && listener.onChannelListRequested()) {
                openPanel();
            }
        } else if (id == R.id.media_controller_download) {
            if (listener != null) {
                listener.onControllerEvent();
            }
        } else if (id == R.id.media_controller_device) {
            if (listener != null) {
                listener.onCastRequested();
            }
        }
    }

    private void openPanel() {
        hide(false, true);
        locked = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        }
        gestureHelper.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            if (pendingWindowDismiss) {
                dismissWindow();
            }
        }
        return true;
    }

    /**
     * Swipes go to the gesture listener; a tap on the controls' empty area hides them and is
     * reported as onAdSkipRequested.
     */
    private class GestureHelper extends VideoGestureHelper {
        GestureHelper(Context context, View view) {
            super(context, view);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            hide(true, false);
            if (listener != null) {
                listener.onAdSkipRequested();
            }
            return true;
        }
    }

    private class FadeOutRunnable implements Runnable {
        @Override
        public void run() {
            hideScheduled = false;
            hide(true, false);
        }
    }

    private class ProgressRunnable implements Runnable {
        @Override
        public void run() {
            updateProgress();
        }
    }

    /**
     * Told just before a debounced seek from the seek bar is made.
     */
    public interface SeekListener {
        void onSeekStart();
    }

    /**
     * The controls' requests. onMenusDismissed comes when the controls show (or a tap asks to
     * close the side panels) and onFullScreenEntered when they are gone; onManualBlocking before
     * a seek the user made; onControllerEvent is the download button; onAdSkipRequested a tap on
     * the controls. The three panel requests answer whether the panel opens.
     */
    public interface MediaControllerListener {
        void onExitRequested();

        void onNextEpisodeRequested();

        boolean onQualityMenuRequested();

        boolean onEpisodeListRequested();

        boolean onChannelListRequested();

        void onCastRequested();

        void onControllerEvent();

        void onAdSkipRequested();

        void onManualBlocking();

        void onMenusDismissed();

        void onFullScreenEntered();
    }
}
