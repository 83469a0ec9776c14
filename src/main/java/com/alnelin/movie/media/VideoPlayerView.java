/*
 * A SurfaceView that plays a URI with IjkMediaPlayer and tracks two states: currentState, what the
 * player is doing, and targetState, what the caller asked for. setVideoURI stores the source and
 * calls openVideo, which builds a player only once SurfaceCallback has supplied a holder;
 * surfaceCreated calls openVideo again. Player events go to internal listener objects built in
 * init. start, pause and seekTo record requests so SurfaceCallback can apply them once the surface
 * is ready.
 */
package com.alnelin.movie.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.alnelin.ErrorReporter;
import com.alnelin.VideoPlayerControl2;
import com.alnelin.movie.util.AppLogger;

import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoPlayerView extends SurfaceView implements VideoPlayerControl2{

    private static final String TAG = VideoPlayerView.class.getName();
    private Uri videoUri;
    /**
     * Request headers; when null or empty, openVideo passes the URI as a plain string instead.
     */
    private Map<String,String> headers;
    /**
     * Last percentage given to setCurrentBufferPercentage; openVideo resets it to 0 for each new
     * player.
     */
    private int bufferPercentage;
    private Context context;
    /**
     * Layout mode last passed to setVideoLayout, stored even when no resize happened.
     */
    int videoLayout = 1;

    // 所有可能的内部状态。
    static final int STATE_ERROR = -1;
    static final int STATE_IDLE = 0;			//空闲
    static final int STATE_PREPARING = 1;		//准备
    static final int STATE_PLAYING = 3;			//播放
    static final int STATE_PAUSED = 4;			//暂停
    static final int STATE_SUSPEND = 6;			//暂停在后台
    static final int STATE_RESUME = 7;			//唤醒
    /**
     * In this state resume reopens the video from scratch.
     */
    static final int STATE_SUSPEND_UNSUPPORTED = 8;

    // 可以设置为这些状态。
    int currentState = STATE_IDLE;
    /**
     * Requested state. SurfaceCallback starts playback when it is STATE_PLAYING and reuses a
     * suspended player when it is STATE_RESUME.
     */
    int targetState = STATE_IDLE;

    /**
     * Cached length from the player, -1 while unknown; getDuration fills it.
     */
    private long duration;


    //基础组件
    SurfaceHolder surfaceHolder = null;
    /**
     * Null until openVideo succeeds and again after release or resetPlayer; callers check for null
     * or isInPlaybackState before using it.
     */
    IMediaPlayer mediaPlayer = null;
    private boolean pauseAllowed = true;
    private boolean seekBackAllowed = true;
    private boolean seekForwardAllowed = true;
    /**
     * When false, toggleController leaves the controller as it is; set through setTagShow.
     */
    private boolean tagShowEnabled = true;
    private ControllerEventsListener controllerListener;

    MediaController mediaController;
    /**
     * These owner-set listeners are not registered with the player; openVideo registers the
     * internal listeners built in init, and InfoListener, for one, forwards to infoListener.
     */
    IMediaPlayer.OnCompletionListener completionListener;		//播放结束
    IMediaPlayer.OnPreparedListener preparedListener;			//播放准备完毕

    /**
     * 错误监听器。
     */
    IMediaPlayer.OnErrorListener errorListener;
    IMediaPlayer.OnInfoListener infoListener;
    IMediaPlayer.OnBufferingUpdateListener bufferingUpdateListener;
    IMediaPlayer.OnSeekCompleteListener seekCompleteListener;
    IMediaPlayer.OnVideoSizeChangedListener internalVideoSizeListener;
    IMediaPlayer.OnPreparedListener internalPreparedListener;
    /**
     * Last requested seek position; SurfaceCallback applies it before starting when it is
     * non-zero, and setVideoURI clears it.
     */
    long seekWhenReady; //播放进度信息
    /**
     * Shown on buffering start and hidden on buffering end by InfoListener unless an owner info
     * listener is set.
     */
    View bufferingIndicator;

    /**
     * Video and surface sizes in pixels; the video sizes stay 0 until known, and setVideoLayout
     * does no sizing while either is 0.
     */
    int videoWidth;
    int videoHeight;
    int surfaceWidth;
    int surfaceHeight;
    /**
     * Sample aspect ratio numerator and denominator; setVideoLayout applies them only when both
     * are positive.
     */
    int videoSarNum;	//纵横比    sar：sample aspect ratio
    int videoSarDen;




    SurfaceHolder.Callback surfaceCallback;


    private IMediaPlayer.OnCompletionListener internalCompletionListener;
    private IMediaPlayer.OnErrorListener internalErrorListener;
    private IMediaPlayer.OnInfoListener internalInfoListener;
    private IMediaPlayer.OnBufferingUpdateListener internalBufferingUpdateListener;
    private IMediaPlayer.OnSeekCompleteListener internalSeekCompleteListener;

	static AppLogger logger = new AppLogger(VideoPlayerView.class);

    public VideoPlayerView(Context context) {
        super(context);
        init(context);
    }

    public VideoPlayerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }

	/**
	 * Delegates to the three-argument constructor with style 0, so init runs exactly once.
	 */
	public VideoPlayerView(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// getDefaultSize uses the video size only for an UNSPECIFIED spec; with AT_MOST or EXACTLY
		// the spec's size wins.
		setMeasuredDimension(getDefaultSize(videoWidth, widthMeasureSpec),
							 getDefaultSize(videoHeight, heightMeasureSpec));
	}

	public void setVideoLayout(int layout) {
		ViewGroup.LayoutParams containerLayoutParams = getLayoutParams();
		Pair<Integer, Integer> displaySize = DisplayUtils.getDisplaySize(this.context);
		int     displayWidth = displaySize.first;
		int     displayHeight = displaySize.second;
		// Example: a 1920x1080 display gives 1920/1080 ≈ 1.778.
		float   displayAspectRatio = displayWidth / (float)displayHeight;
		int     temp1 = videoSarNum;
		int     temp2 = videoSarDen;
		if (videoHeight > 0 && videoWidth > 0) {
			float   videoAspectRatio = videoWidth / (float)videoHeight;
			if (temp1 > 0 && temp2 > 0) {
				// Example: 640x480 video (1.333) with a 4:3 sample ratio becomes 1.333*4/3 ≈
				// 1.778.
				videoAspectRatio = videoAspectRatio * temp1 / temp2;
			}
			surfaceHeight = videoHeight;
			surfaceWidth = videoWidth;
			// Mode 0 with a video smaller than the display in both directions keeps the video
			// height. Example: 640x480 at ratio 1.333 on 1920x1080 gives 640x480.
			if (layout == 0 && surfaceWidth < displayWidth && surfaceHeight < displayHeight) {
				containerLayoutParams.width = (int) (videoAspectRatio * surfaceHeight);
				containerLayoutParams.height = surfaceHeight;
			} else if (layout == 3) {
				// Mode 3 picks the larger fit so the view covers the display. Example: 1.333 video
				// on a 1.778 display gives width 1920 and height 1920/1.333 = 1440, overflowing
				// vertically.
				containerLayoutParams.width = displayAspectRatio > videoAspectRatio ? displayWidth : (int) (displayHeight * videoAspectRatio);
				containerLayoutParams.height = displayAspectRatio < videoAspectRatio ? displayHeight : (int) (displayWidth / videoAspectRatio);
			} else {
				// Mode 2 takes the display size exactly, stretching the picture. Other modes fit
				// inside the display; a 1.333 video on 1920x1080 gives 1440x1080.
				boolean lastFrame = layout == 2;
				containerLayoutParams.width = !lastFrame && !(displayAspectRatio < videoAspectRatio)
						? (int) (displayHeight * videoAspectRatio) : displayWidth;
				containerLayoutParams.height = !lastFrame && !(displayAspectRatio > videoAspectRatio)
						? (int) (displayWidth / videoAspectRatio) : displayHeight;
			}
			setLayoutParams(containerLayoutParams);
			// The surface buffer keeps the video's own pixel size while the layout params scale
			// the view; surfaceChanged starts playback only when it reports this same size.
			getHolder().setFixedSize(surfaceWidth, surfaceHeight);
		}
		videoLayout = layout;
	}

    /**
     * Every internal listener holds this view, and the surface callback added here later triggers
     * openVideo.
     */
    private void init(Context context) {
		internalVideoSizeListener = new VideoPlayerSizeChangedListener(this);
		internalPreparedListener = new VideoPlayerPreparedListener(this);
		surfaceCallback = new SurfaceCallback(this);
		internalCompletionListener = new VideoPlayerCompletionListener(this);
		internalErrorListener = new VideoPlayerErrorListener(this);
		internalBufferingUpdateListener = new VideoPlayerBufferingListener(this);
		internalInfoListener = new InfoListener(this);
		internalSeekCompleteListener = new VideoPlayerSeekCompleteListener(this);
        this.context = context;
        this.videoWidth = 0;
        this.videoHeight = 0;
        this.videoSarNum = 0;
        this.videoSarDen = 0;
        getHolder().addCallback(surfaceCallback);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        this.currentState = STATE_IDLE;
        this.targetState = STATE_IDLE;
        // Hardware volume keys then adjust the music stream while this activity is in front.
        if(context instanceof Activity) {
            ((Activity)context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }    
    }
    
    public void setVideoPath(String string) {
    	logger.debug("setVideoPath   path=" + string);
        setVideoURI(Uri.parse(string), null);
    }
    
    public void setVideoPath(String string, Map<String,String> map) {
		logger.debug("setVideoPath2   path=" + string);
        setVideoURI(Uri.parse(string), map);
    }
    
    public void setVideoURI(Uri uri, Map<String,String> map) {
		logger.debug("setVideoURI   " + "uri=" + uri);
        this.headers = map;
        this.videoUri = uri;
        // A new source starts from the beginning, so any pending seek is dropped.
        this.seekWhenReady = 0L;
        // Does nothing yet if there is no surface; surfaceCreated calls openVideo again later.
        openVideo();
        requestLayout();
        invalidate();
    }

    public void release() {
        if(mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
        }
    }

	final void openVideo() {
		// Both a URI and a surface are needed; otherwise nothing happens until surfaceCreated
		// retries.
		if(this.videoUri != null && this.surfaceHolder != null) {

            // Broadcasts a pause command to the music service so its audio does not mix with the
            // video.
            Intent intent = new Intent("com.android.music.musicservicecommand");
            intent.putExtra("command", "pause");
            this.context.sendBroadcast(intent);
            // Passing false keeps targetState, so a play requested before this reopen still
            // happens once the surface matches.
            resetPlayer(false);
            try {
                this.duration = -1L;
                this.bufferPercentage = 0;
                this.mediaPlayer = new IjkMediaPlayer();
                // Headers need the context-based setDataSource overload; without them the URI goes
                // in as its string form.
                if (this.headers != null && this.headers.size() > 0) {
                    this.mediaPlayer.setDataSource(this.context, this.videoUri, this.headers);
                } else {
                    this.mediaPlayer.setDataSource(this.videoUri.toString());
                }
                mediaPlayer.setOnPreparedListener(internalPreparedListener);
                mediaPlayer.setOnVideoSizeChangedListener(internalVideoSizeListener);
                mediaPlayer.setOnCompletionListener(internalCompletionListener);
                mediaPlayer.setOnErrorListener(internalErrorListener);
                mediaPlayer.setOnBufferingUpdateListener(internalBufferingUpdateListener);
                mediaPlayer.setOnInfoListener(internalInfoListener);
                mediaPlayer.setOnSeekCompleteListener(internalSeekCompleteListener);
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(surfaceHolder);
                    mediaPlayer.setScreenOnWhilePlaying(true);
                    mediaPlayer.prepareAsync();
                    // prepareAsync returns at once; the registered prepared listener receives the
                    // ready event.
                    currentState = STATE_PREPARING;
                }
                attachMediaController();
            } catch (IllegalArgumentException e) {
                // Both catch branches report error 1 with extra 0 to the internal error listener;
                // the IOException branch also reports the exception and releases the player.
                currentState = STATE_ERROR;
                targetState = STATE_ERROR;
                internalErrorListener.onError(mediaPlayer, 1, 0);
            } catch (IOException e) {
                ErrorReporter.report(e);
                currentState = STATE_ERROR;
                targetState = STATE_ERROR;
                internalErrorListener.onError(mediaPlayer, 1, 0);
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        }
    }
    
    /**
     * The old controller is hidden before replacement; attaching needs a player, otherwise
     * openVideo attaches it later.
     */
    public void setMediaController(MediaController mediaCtrl) {
        if(mediaController != null)
            mediaController.hide(true, false);
        mediaController = mediaCtrl;
        attachMediaController();
    }

    public void setMediaBufferingIndicator(View view) {
        if(bufferingIndicator != null)
            bufferingIndicator.setVisibility(View.GONE);
        bufferingIndicator = view;
    }
    
    private void attachMediaController() {
        if(mediaPlayer != null && mediaController != null) {
            mediaController.setMediaPlayer(this);
            // Anchors the controller on the parent when the parent is a View, else on this view,
            // and enables it only in a playback state.
            View view = getParent() instanceof View ? (View) getParent() : this;
            mediaController.setAnchorView(view);
            mediaController.setEnabled(isInPlaybackState());
        }
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        bufferingUpdateListener = listener;
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnControllerEventsListener(ControllerEventsListener listener) {
        controllerListener = listener;
    }

    /**
     * Unlike release, this skips stop. openVideo passes false to keep the requested state, while
     * surfaceDestroyed passes true.
     */
    void resetPlayer(boolean clearTarget) {
        if(mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (clearTarget)
                targetState = STATE_IDLE;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionevent) {
        // Touches are never consumed here, so they go on to the parent.
        return false;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent motionevent) {
        if(isInPlaybackState() && mediaController != null)
            toggleController();
        return false;
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent) {
        boolean flag = isInPlaybackState();
        // Back, volume, menu and call keys are left to the system.
        boolean flag1 = i != KeyEvent.KEYCODE_BACK && i != KeyEvent.KEYCODE_VOLUME_UP && i != KeyEvent.KEYCODE_VOLUME_DOWN && i != KeyEvent.KEYCODE_MENU && i != KeyEvent.KEYCODE_CALL && i != KeyEvent.KEYCODE_ENDCALL;
        if(flag && flag1 && mediaController != null) {
            // Headset hook, play/pause and space toggle playback, showing the controller while
            // paused; only these keys are consumed.
            if(i == KeyEvent.KEYCODE_HEADSETHOOK || i == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || i == KeyEvent.KEYCODE_SPACE) {
                if(mediaPlayer.isPlaying()) {
                    pause();
                    mediaController.show();
                } else {
                    start();
                    mediaController.hide(true, false);
                }
                return true;
            }
            // Stop pauses only when playing; any other key toggles the controller, and still goes
            // to the superclass.
            if(i == KeyEvent.KEYCODE_MEDIA_STOP && mediaPlayer.isPlaying()) {
                pause();
                mediaController.show();
            } else {
                toggleController();
            }
        }
        return super.onKeyDown(i, keyevent);
    }

    private void toggleController() {
        if(tagShowEnabled) {
            if (mediaController.isShowing())
                mediaController.hide(true, false);
            else
                mediaController.show();
        }
    }

    @Override
    public void start() {
        // The player starts only in a playback state, but targetState is set either way so
        // SurfaceCallback can start it later.
        if(isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }
        targetState = STATE_PLAYING;
        if(controllerListener != null)
            controllerListener.onPlay();
    }

    @Override
    public void pause() {
        if(isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
        }
        // Recorded even when nothing was playing, so a later surface change will not auto-start.
        targetState = STATE_PAUSED;
        if(controllerListener != null)
            controllerListener.onPause();
    }

	/**
	 * Without a surface, a suspended player is only marked STATE_RESUME, which surfaceCreated
	 * completes; in STATE_SUSPEND_UNSUPPORTED the video reopens. Other states are left alone.
	 */
	public void resume() {
		if (surfaceHolder == null && currentState == STATE_SUSPEND) {
			targetState = STATE_RESUME;
		}else if (currentState == STATE_SUSPEND_UNSUPPORTED) {
			openVideo();
		}
	}

    @Override
    public int getDuration() {
        // The first call in a playback state caches the player's value, and a cached value of 0 or
        // less is fetched again; outside a playback state it clears the cache and returns -1.
        if(isInPlaybackState()) {
            if(duration > 0L)
                return (int)duration;
            duration = mediaPlayer.getDuration();
            return (int)duration;
        } else {
            duration = -1L;
            return (int)duration;
        }
    }

    @Override
    public int getCurrentPosition() {
        return !isInPlaybackState() ? 0 : (int)mediaPlayer.getCurrentPosition();
    }

    public long getCurrentPositionLong() {
        return !isInPlaybackState() ? 0L : mediaPlayer.getCurrentPosition();
    }

    @Override
    public void seekTo(long l) {
        // The position is stored in both branches, so a seek made before playback is applied by
        // SurfaceCallback before starting.
        if(isInPlaybackState()) {
            mediaPlayer.seekTo(l);
            seekWhenReady = l;
        } else {
            seekWhenReady = l;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    public void setCurrentBufferPercentage(int i) {
        bufferPercentage = i;
    }

    @Override
    public int getBufferPercentage() {
        // Returns 0 once the player is gone, even if a stale percentage is stored.
        return mediaPlayer == null ? 0 : bufferPercentage;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    protected boolean isInPlaybackState() {
        // Any state but error and idle counts, so a player still preparing also qualifies.
        return mediaPlayer != null && currentState != -1 && currentState != 0;
    }

    @Override
    public boolean isPrepared() {
        return pauseAllowed;
    }

    public void toggleControllerIfReady() {
        if(isInPlaybackState() && mediaController != null) {
            toggleController();
        }
    }

    public void hideController() {
        if(isInPlaybackState() && mediaController != null && mediaController.isShowing()) {
            mediaController.dismiss();
        }
    }

    public Uri getUri() {
        return videoUri;
    }

    public long getSeekProgress() {
        // 0 when no controller is attached.
        return mediaController != null ? mediaController.getProgress() : 0L;
    }

    public boolean isFullScreen() {
        return mediaController != null && mediaController.isFullScreen();
    }

    public void setEpisodeVisibility(boolean flag) {
        if(mediaController != null)
            mediaController.setEpisodeVisibility(flag);
    }

    public void setVideoTitle(String title, String sourceLevel) {
        if(mediaController != null)
            mediaController.setTitle(title,sourceLevel);
    }

	/**
	 * Lets the owner set the request directly, for example STATE_RESUME so surfaceCreated reuses a
	 * suspended player.
	 */
	public void setTargetState(int state) {
		targetState = state;
	}

	public int getTargetState() {
		return targetState;
	}

	public int getCurrentState() {
		return currentState;
	}

	public void setTagShow(boolean tagShow) {
		this.tagShowEnabled = tagShow;
	}

	/**
	 * start and pause notify this on every call, whether or not the player changed state.
	 */
	public interface ControllerEventsListener {

        void onPause();

        void onPlay();
    }
}
