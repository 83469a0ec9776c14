/*
 * Handles pause and play events from VideoPlayerView's controller for VideoPlayerActivity. Pause,
 * when not preparing or in an ad, may show the pause ad popup and cancels handler message 8; play
 * shows the player tag and re-posts message 8 after 1000 ms.
 */
package com.alnelin.movie.ui;

import com.alnelin.ErrorReporter;
import com.alnelin.movie.media.VideoPlayerView;

class VideoPlayerControlListener implements VideoPlayerView.ControllerEventsListener {

  final VideoPlayerActivity activity;

  VideoPlayerControlListener(VideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPause() {
    if (activity.mediaController != null) {
      try {
        // This early return also leaves message 8 queued.
        if (activity.preparing || activity.adPlaying) {
          return;
        }
        // A null window token means the decor view is detached, so no popup is attempted.
        if (activity.getWindow().getDecorView().getWindowToken() != null) {
          if (activity.mediaController.isPlaying()) {
            activity.mediaController.setClickPause(false);
            activity.showPauseAdPopup();
          }
        }
        activity.handler.removeMessages(8);
      } catch (Exception e) {
        ErrorReporter.report(e);
      }
    }
  }

  @Override
  public void onPlay() {
    if (activity.mPlayerView != null) {
      activity.mPlayerView.setTagShow(true);
      activity.handler.removeMessages(8);
      // Removing first keeps at most one pending message 8, so repeated play events restart the
      // one-second delay.
      activity.handler.sendEmptyMessageDelayed(8, 1000);
    }
  }
}
