package com.alnelin.movie.media;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnelin.ErrorReporter;
import com.alnelin.R;
import com.alnelin.movie.util.AppLogger;

import java.io.IOException;
import java.util.Locale;

import io.reactivex.disposables.Disposable;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Inline video player for list rows, which SmallVideoPlayerManager moves between a row and the
 * full-screen activity. It plays one URL through an IjkMediaPlayer on its own surface, with a
 * controller (title, play/pause, seek bar, times, full-screen and, in full screen, back and
 * orientation buttons), a loading spinner and an error view that retries on a tap. In full
 * screen, swipes on the video seek, and change brightness (left half) or volume (right half).
 *
 * <p>Play states: 1 idle, 2 preparing, 3 prepared, 4 playing, 5 paused, 6 completed, 7 error.
 * Screen states: 8 full screen, 9 inline.
 */
public class SmallVideoPlayerView extends FrameLayout {

    static AppLogger logger = new AppLogger(SmallVideoPlayerView.class);

    static final int STATE_IDLE = 1;
    static final int STATE_PREPARING = 2;
    static final int STATE_PREPARED = 3;
    static final int STATE_PLAYING = 4;
    static final int STATE_PAUSED = 5;
    static final int STATE_COMPLETED = 6;
    static final int STATE_ERROR = 7;
    static final int SCREEN_FULL = 8;
    static final int SCREEN_SMALL = 9;

    int playState = STATE_IDLE;
    private int playScreenState = SCREEN_SMALL;

    IMediaPlayer mediaPlayer;
    /** The URL being played; " " once it has played to the end. */
    String playingUrl;
    boolean buffering;
    /** Set while a swipe gesture runs, so a tap-driven controller toggle leaves it alone. */
    boolean isLocked;
    /** Set while the seek swipe's overlay is up. */
    boolean isChangingProgress;
    Disposable progressDisposable;
    Disposable visibilityDisposable;
    int videoWidth;
    int videoHeight;

    // Views, bound by SmallVideoPlayerView_ViewBinding.
    View mVideoLayout;
    SurfaceView mSurfaceView;
    View mControllerLayout;
    ImageView mBackView;
    TextView mTitleView;
    ImageView mStateView;
    SeekBar mVideoSeekBar;
    TextView mCurrentTimeTextView;
    TextView mTotalTimeTextView;
    ImageView mFullView;
    ImageView mOrientationView;
    ProgressBar mLoadingProgressBar;
    View mErrorLayout;
    TextView mErrorTextView;
    TextView mVideoChangeProgressView;
    TextView mVideoVolumeView;
    TextView mVideoBrightnessView;

    private ViewGroup container;
    private String title;
    private SurfaceHolder surfaceHolder;
    private FullScreenListener fullScreenListener;
    private final GestureDetector gestureDetector;
    private final SmallVideoPlayerViewGestureListener gestureListener;

    public SmallVideoPlayerView(Context context) {
        this(context, null);
    }

    public SmallVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.small_video_player, this, true);
        ButterKnife.bind(this);
        mSurfaceView.getHolder().addCallback(new SurfaceCallbacks());
        mVideoSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        gestureListener = new SmallVideoPlayerViewGestureListener(this);
        gestureDetector = new GestureDetector(context, gestureListener);
        mVideoLayout.setOnTouchListener(new VideoTouchListener());
        setVideoPlayState(STATE_IDLE);
        refresh();
    }

    /**
     * Plays url in container. The same video in the same container is paused or resumed instead
     * of being opened again.
     */
    public void playVideo(ViewGroup container, String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.equals(playingUrl) && container == this.container && mediaPlayer != null
                && (playState == STATE_PLAYING || playState == STATE_PAUSED || playState == STATE_PREPARED)) {
            play();
            return;
        }
        release();
        setContainer(container);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != container) {
            if (parent != null) {
                parent.removeView(this);
            }
            container.addView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        this.title = title;
        mTitleView.setText(title);
        playingUrl = url;
        openPlayer(url);
    }

    private void openPlayer(String url) {
        videoWidth = 0;
        videoHeight = 0;
        buffering = false;
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setOnPreparedListener(new SmallPlayerPreparedListener(this));
        mediaPlayer.setOnCompletionListener(new SmallPlayerCompletionListener(this));
        mediaPlayer.setOnErrorListener(new PlayerErrorListener(this));
        mediaPlayer.setOnInfoListener(new PlayerInfoListener(this));
        mediaPlayer.setOnVideoSizeChangedListener(new SmallVideoPlayerViewSizeListener(this));
        setVideoPlayState(STATE_PREPARING);
        try {
            mediaPlayer.setDataSource(url);
            if (surfaceHolder != null) {
                mediaPlayer.setDisplay(surfaceHolder);
            }
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            ErrorReporter.report(e);
            mErrorTextView.setText(getContext().getString(R.string.video_error));
            setVideoPlayState(STATE_ERROR);
            release();
        }
    }

    /**
     * Toggles playback: pauses while playing, otherwise starts (from the start after completion).
     */
    public void play() {
        if (mediaPlayer == null) {
            return;
        }
        if (playState == STATE_PLAYING) {
            pause();
            return;
        }
        if (playState == STATE_PREPARED || playState == STATE_PAUSED || playState == STATE_COMPLETED) {
            mediaPlayer.start();
            setVideoPlayState(STATE_PLAYING);
        }
    }

    public void pause() {
        if (mediaPlayer != null && playState == STATE_PLAYING) {
            mediaPlayer.pause();
            setVideoPlayState(STATE_PAUSED);
        }
    }

    /**
     * Starts again only what pause() stopped.
     */
    public void resume() {
        if (mediaPlayer != null && playState == STATE_PAUSED) {
            mediaPlayer.start();
            setVideoPlayState(STATE_PLAYING);
        }
    }

    /**
     * Frees the player and stops the progress and auto-hide streams. The play state is left as it
     * is (an error stays shown).
     */
    public void release() {
        if (progressDisposable != null) {
            progressDisposable.dispose();
            progressDisposable = null;
        }
        if (visibilityDisposable != null) {
            visibilityDisposable.dispose();
            visibilityDisposable = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
            mediaPlayer.release();
            mediaPlayer = null;
        }
        buffering = false;
    }

    public void setVideoPlayState(int state) {
        playState = state;
        mLoadingProgressBar.setVisibility(state == STATE_PREPARING ? View.VISIBLE : View.GONE);
        mErrorLayout.setVisibility(state == STATE_ERROR ? View.VISIBLE : View.GONE);
        mStateView.setImageResource(state == STATE_PLAYING ? R.drawable.player_icon_stop : R.drawable.player_icon_play);
        if (state == STATE_PREPARED && mediaPlayer != null) {
            int duration = (int) mediaPlayer.getDuration();
            mVideoSeekBar.setMax(Math.max(0, duration));
            mTotalTimeTextView.setText(formatTime(duration));
        }
        switch (state) {
            case STATE_IDLE:
            case STATE_PREPARING:
            case STATE_ERROR:
                hide();
                break;
            case STATE_PAUSED:
            case STATE_COMPLETED:
                show();
                break;
        }
    }

    public int getVideoPlayState() {
        return playState;
    }

    public void setPlayScreenState(int state) {
        playScreenState = state;
        refresh();
    }

    public int getPlayScreenState() {
        return playScreenState;
    }

    public void setFullScreenListener(FullScreenListener listener) {
        this.fullScreenListener = listener;
    }

    /**
     * The container this player belongs to, where errorOnclick plays again.
     */
    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void show() {
        mControllerLayout.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mControllerLayout.setVisibility(View.GONE);
    }

    /**
     * Lays the controller out for the screen state and fits the video to its new frame.
     */
    public void refresh() {
        boolean full = playScreenState == SCREEN_FULL;
        mBackView.setVisibility(full ? View.VISIBLE : View.GONE);
        mOrientationView.setVisibility(full && fullScreenListener != null ? View.VISIBLE : View.GONE);
        if (full && fullScreenListener != null) {
            boolean portrait = fullScreenListener.getOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            mOrientationView.setImageResource(portrait ? R.drawable.ic_small_video_landscape : R.drawable.ic_small_video_portrait);
        }
        mFullView.setImageResource(full ? R.drawable.ic_small_video_shrink : R.drawable.ic_small_video_full);
        updateLayout();
    }

    /**
     * Fits the video inside its frame, keeping its shape; waits for the frame's size if it has
     * none yet.
     */
    public void updateLayout() {
        int frameWidth = mVideoLayout.getWidth();
        int frameHeight = mVideoLayout.getHeight();
        if (frameWidth == 0 || frameHeight == 0) {
            if (videoWidth > 0 && videoHeight > 0) {
                mVideoLayout.post(new LayoutRunnable());
            }
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mSurfaceView.getLayoutParams();
        if (videoWidth <= 0 || videoHeight <= 0) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (frameWidth * videoHeight > frameHeight * videoWidth) {
            // The frame is wider than the video: full height, bars at the sides.
            params.height = frameHeight;
            params.width = frameHeight * videoWidth / videoHeight;
        } else {
            params.width = frameWidth;
            params.height = frameWidth * videoHeight / videoWidth;
        }
        mSurfaceView.setLayoutParams(params);
    }

    /**
     * The player fills whatever container it is added to, also when added without layout
     * parameters (which would otherwise mean wrap_content around a surface of no size).
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(new LayoutRunnable());
    }

    /**
     * Buffering has begun: the controls step aside for the spinner.
     */
    void startBuffering() {
        hide();
    }

    /**
     * The video has ended: the bar goes to its end and the controls stay up with the replay
     * button.
     */
    void onPlayCompleted() {
        if (progressDisposable != null) {
            progressDisposable.dispose();
            progressDisposable = null;
        }
        mVideoSeekBar.setProgress(mVideoSeekBar.getMax());
        show();
    }

    /**
     * e.g. 65000 ms gives "01:05".
     */
    String formatTime(int millis) {
        int totalSeconds = Math.max(0, millis) / 1000;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds / 60) % 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    void onStateClick() {
        play();
        show();
    }

    void onFullClick() {
        if (playScreenState == SCREEN_FULL) {
            if (fullScreenListener != null) {
                fullScreenListener.onCloseRequest();
            }
        } else {
            SmallVideoPlayerManager.getInstance().openFullScreenActivity(getContext());
        }
    }

    void onMediaBackClick() {
        if (playScreenState == SCREEN_FULL && fullScreenListener != null) {
            fullScreenListener.onCloseRequest();
        }
    }

    void onChangeOrientationClick() {
        if (fullScreenListener != null) {
            fullScreenListener.onToggleOrientation();
        }
    }

    /**
     * Tries the last video again after an error.
     */
    void errorOnclick() {
        String url = playingUrl;
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(url.trim()) && container != null) {
            playingUrl = null;
            playVideo(container, url, title);
        }
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private class LayoutRunnable implements Runnable {
        @Override
        public void run() {
            if (mVideoLayout.getWidth() > 0 && mVideoLayout.getHeight() > 0) {
                updateLayout();
            }
        }
    }

    private class SurfaceCallbacks implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceHolder = holder;
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        /**
         * Moving the player to another container destroys the surface; the sound plays on and the
         * picture returns with the next surface.
         */
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceHolder = null;
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(null);
            }
        }
    }

    /**
     * Feeds the video frame's touches to the gesture detector in full screen. Once a swipe has
     * begun the touches are kept from the frame, so it does not also count a click.
     */
    private class VideoTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (playScreenState != SCREEN_FULL || mediaPlayer == null) {
                return false;
            }
            boolean wasScrolling = gestureListener.scrolling;
            gestureDetector.onTouchEvent(event);
            int action = event.getActionMasked();
            if (!wasScrolling && gestureListener.scrolling) {
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                v.onTouchEvent(cancel);
                cancel.recycle();
            }
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                boolean consumed = gestureListener.scrolling;
                gestureListener.onGestureUp();
                return consumed;
            }
            return gestureListener.scrolling;
        }
    }

    /**
     * Full-screen swipes: horizontal seeks (shown while swiping, done on release), vertical
     * changes brightness on the left half and volume on the right half. Each overlay hides a
     * moment after the finger lifts.
     */
    class SmallVideoPlayerViewGestureListener extends GestureDetector.SimpleOnGestureListener {
        private static final int MODE_SEEK = 1;
        private static final int MODE_VOLUME = 2;
        private static final int MODE_BRIGHTNESS = 3;

        final SmallVideoPlayerView view;
        boolean scrolling;
        private int mode;
        private long startPosition;
        private long targetPosition;
        private int startVolume;
        private float startBrightness;

        SmallVideoPlayerViewGestureListener(SmallVideoPlayerView view) {
            this.view = view;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            scrolling = false;
            mode = 0;
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent down, MotionEvent current, float distanceX, float distanceY) {
            if (down == null || view.mediaPlayer == null) {
                return false;
            }
            float dx = current.getX() - down.getX();
            float dy = down.getY() - current.getY();
            if (!scrolling) {
                scrolling = true;
                view.isLocked = true;
                view.hide();
                if (Math.abs(dx) >= Math.abs(dy)) {
                    mode = MODE_SEEK;
                    startPosition = view.mediaPlayer.getCurrentPosition();
                    view.isChangingProgress = true;
                } else if (down.getX() < view.getWidth() / 2f) {
                    mode = MODE_BRIGHTNESS;
                    Activity activity = findActivity(view.getContext());
                    startBrightness = activity == null ? 0.5f : activity.getWindow().getAttributes().screenBrightness;
                    if (startBrightness < 0) {
                        startBrightness = 0.5f;
                    }
                } else {
                    mode = MODE_VOLUME;
                    startVolume = audioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
                }
            }
            int width = Math.max(1, view.getWidth());
            int height = Math.max(1, view.getHeight());
            switch (mode) {
                case MODE_SEEK:
                    seekBy(dx / width);
                    break;
                case MODE_VOLUME:
                    changeVolume(dy / height);
                    break;
                case MODE_BRIGHTNESS:
                    changeBrightness(dy / height);
                    break;
            }
            return true;
        }

        /**
         * A full-width swipe moves by a third of the video, at most.
         */
        private void seekBy(float fraction) {
            long duration = view.mediaPlayer.getDuration();
            if (duration <= 0) {
                targetPosition = startPosition;
                return;
            }
            targetPosition = startPosition + (long) (fraction * duration / 3);
            targetPosition = Math.max(0, Math.min(duration, targetPosition));
            view.removeCallbacks(hideProgress);
            view.mVideoChangeProgressView.setText(view.formatTime((int) targetPosition) + " / " + view.formatTime((int) duration));
            view.mVideoChangeProgressView.setVisibility(View.VISIBLE);
        }

        private void changeVolume(float fraction) {
            AudioManager audioManager = audioManager();
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume = Math.max(0, Math.min(max, startVolume + (int) (fraction * max)));
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            view.removeCallbacks(hideVolume);
            view.mVideoVolumeView.setText(view.getContext().getString(R.string.small_video_volume, max == 0 ? 0 : volume * 100 / max));
            view.mVideoVolumeView.setVisibility(View.VISIBLE);
        }

        private void changeBrightness(float fraction) {
            Activity activity = findActivity(view.getContext());
            if (activity == null) {
                return;
            }
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.screenBrightness = Math.max(0.01f, Math.min(1f, startBrightness + fraction));
            activity.getWindow().setAttributes(params);
            view.removeCallbacks(hideBrightness);
            view.mVideoBrightnessView.setText(view.getContext().getString(R.string.small_video_brightness, (int) (params.screenBrightness * 100)));
            view.mVideoBrightnessView.setVisibility(View.VISIBLE);
        }

        /**
         * The finger lifted: a seek swipe seeks now, and the overlays go a moment later.
         */
        void onGestureUp() {
            if (scrolling) {
                if (mode == MODE_SEEK && view.mediaPlayer != null) {
                    view.mediaPlayer.seekTo(targetPosition);
                    view.mVideoSeekBar.setProgress((int) targetPosition);
                    view.postDelayed(hideProgress, 500);
                } else if (mode == MODE_VOLUME) {
                    view.postDelayed(hideVolume, 1000);
                } else if (mode == MODE_BRIGHTNESS) {
                    view.postDelayed(hideBrightness, 1000);
                }
            }
            scrolling = false;
            mode = 0;
            view.isLocked = false;
        }

        private AudioManager audioManager() {
            return (AudioManager) view.getContext().getSystemService(Context.AUDIO_SERVICE);
        }

        private final Runnable hideProgress = new HideProgressRunnable(this);
        private final Runnable hideVolume = new HideVolumeRunnable(this);
        private final Runnable hideBrightness = new HideBrightnessRunnable(this);
    }

    /**
     * What the full-screen host does for the player's buttons.
     */
    public interface FullScreenListener {
        /** The host's requested orientation (ActivityInfo.SCREEN_ORIENTATION_*). */
        int getOrientation();

        void onCloseRequest();

        void onToggleOrientation();
    }
}
