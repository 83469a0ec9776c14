/*
 * Shows a full-screen player in a translucent window and drives the shared SmallVideoManager
 * through the activity lifecycle. Player setup and configuration-change handling are posted to
 * playLayout, so they run after the layout is attached. onPause records the manager's play state
 * and pauses playback, and onDestroy passes that recorded value to exitFullScreen. The
 * PlayerCallback methods let the player close this activity or flip its orientation.
 */
package com.js.movie.ui;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import com.js.movie.R;
import com.js.movie.media.SmallVideoManager;
import com.js.movie.media.SmallVideoPlayerView;

public class FullScreenPlayVideoActivity extends BaseActivity implements SmallVideoPlayerView.PlayerCallback {

  RelativeLayout playLayout;
  /**
   * Stays 0 if the activity is destroyed without ever pausing.
   */
  private int savedPosition = 0;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
    playLayout = (RelativeLayout) findViewById(R.id.rl_fullscreen_play_video);
    playLayout.post(new InitPlayerRunnable(this));
  }

  @Override
  protected void initView() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_fullscreen_play_video;
  }

  /**
   * Any requested orientation other than portrait, including unspecified, switches to portrait.
   */
  public void toggleOrientation() {
    if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
      this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    } else {
      this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Read before pausePlayback, so the stored value comes from playback as it was before the
    // pause.
    savedPosition = SmallVideoManager.getInstance().getVideoPlayState();
    SmallVideoManager.getInstance().pausePlayback();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    SmallVideoManager.getInstance().exitFullScreen(savedPosition);
  }

  @Override
  public void onClose() {
    finish();
  }

  @Override
  public void onToggleOrientation() {
    toggleOrientation();
  }

  @Override
  public int getOrientation() {
    return this.getRequestedOrientation();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Playback is stopped only when the new orientation is landscape; the posted runnable then
    // runs after the new layout pass.
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      SmallVideoManager.getInstance().stopPlayback();
    }
    playLayout.post(new ConfigChangedRunnable(this));
  }
}
