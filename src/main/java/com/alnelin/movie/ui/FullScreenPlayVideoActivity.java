/*
 * Hosts full-screen playback for the shared SmallVideoPlayerManager and serves as the player
 * view's full-screen listener. Playback start is posted to playRoot so it runs once the view is
 * laid out. onPause records the player state and pauses, and onDestroy passes that recorded state
 * to exitFullScreen. Orientation requests from the player switch between portrait and landscape.
 */
package com.alnelin.movie.ui;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import com.alnelin.R;
import com.alnelin.movie.media.SmallVideoPlayerManager;
import com.alnelin.movie.media.SmallVideoPlayerView;

public class FullScreenPlayVideoActivity extends BaseActivity implements SmallVideoPlayerView.FullScreenListener {
    RelativeLayout playRoot;
    /**
     * Holds the value of getPlayState() read in onPause, which onDestroy passes to exitFullScreen;
     * it stays 0 if onPause never ran.
     */
    private int savedOrientation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        playRoot = (RelativeLayout) findViewById(R.id.rl_fullscreen_play_video);

        // Posting queues the start task behind the pending layout pass, so playRoot is attached
        // and measured when playback begins.
        playRoot.post(new FullScreenStartPlaybackTask(this));
    }

    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fullscreen_play_video;
    }

    public void toggleOrientation() {
        int layoutOrientation = getRequestedOrientation();

        // Any requested orientation other than portrait switches to portrait; for example, the
        // unspecified value (-1) on a first call leads to portrait, not landscape.
        if (layoutOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        savedOrientation = SmallVideoPlayerManager.getInstance().getPlayState();
        SmallVideoPlayerManager.getInstance().pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SmallVideoPlayerManager.getInstance().exitFullScreen(savedOrientation);
    }

    @Override
    public void onCloseRequest() {
        finish();
    }

    @Override
    public void onToggleOrientation() {
        toggleOrientation();
    }

    @Override
    public int getOrientation() {
        return getRequestedOrientation();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int layoutOrientation = newConfig.orientation;
        // Entering landscape pauses the player. The posted task then runs after the new
        // configuration has been laid out, and resumes the video if it was playing (state 4).
        boolean playing = SmallVideoPlayerManager.getInstance().getPlayState() == 4;
        // The playing flag is read before stop(), so it reflects the state from before the
        // rotation and the posted task can restore it.
        if (layoutOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            SmallVideoPlayerManager.getInstance().stop();
        }
        playRoot.post(new FullScreenPausePlaybackTask(this, playing));
    }
}
