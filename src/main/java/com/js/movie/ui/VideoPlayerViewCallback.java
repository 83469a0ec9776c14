/*
 * Handles pause and start events from the player view's controller, cancelling or rescheduling
 * handler message 8 and possibly showing a pause ad.
 */
package com.js.movie.ui;

import com.js.movie.media.VideoPlayerView;
import com.alnelin.ErrorReporter;

class VideoPlayerViewCallback implements VideoPlayerView.ControllerEventsListener {
    final VideoPlayerActivity activity;

    VideoPlayerViewCallback(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPause() {
        // Nothing happens without a controller; during preparation or an ad, the method returns
        // before message 8 is cancelled.
        if (activity.mediaController != null) {
            try {
                if (activity.isPreparing || activity.isInAd) {
                    return;
                }
                // A window token means the decor view is attached; the pause ad is shown only
                // then, and only if the controller is visible.
                if (activity.getWindow().getDecorView().getWindowToken() != null && activity.mediaController.isShowing()) {
                    activity.mediaController.setClickPause(false);
                    activity.showPauseAd();
                }
                activity.handler.removeMessages(8);
            } catch (Exception e) {
                // Errors are reported rather than rethrown, so a failure here does not stop the
                // pause.
                ErrorReporter.report(e);
            }
        }
    }

    @Override
    public void onStart() {
        // Requires the player view; without it, message 8 is neither removed nor scheduled.
        if (activity.mPlayerView != null) {
            activity.mPlayerView.setTagShow(true);
            // Removing first leaves one pending message 8, sent 1000 ms later, even after repeated
            // starts.
            activity.handler.removeMessages(8);
            activity.handler.sendEmptyMessageDelayed(8, 1000L);
        }
    }
}
