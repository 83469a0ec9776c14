/*
 * Seek bar listener for the media controller. A drag keeps the controller shown, stops the
 * once-a-second progress loop and, in delayed mode, mutes music. Each user change updates the time
 * label and, in delayed mode, queues a seek. On release, non-delayed mode seeks at once, then
 * music is unmuted and the loop restarts a second later.
 */
package com.js.movie.media;

import android.media.AudioManager;
import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final MediaController controller;

    SeekBarListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        controller.isSeeking = true;
        controller.show(3600000);
        controller.handler.removeMessages(2);
        if (controller.useSeekDelay) {
            controller.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
        if (fromuser) {
            // Progress is scaled against 1000: with duration 120000 and progress 250, newposition
            // is 30000.
            final long newposition = (controller.duration * progress) / 1000L;
            String time = MediaController.formatTime(newposition);
            if (controller.useSeekDelay) {
                // only the last position within 200 ms is actually seeked to
                controller.handler.removeCallbacks(controller.pendingSeekTask);
                controller.pendingSeekTask = new DelayedSeekTask(this, newposition);
                controller.handler.postDelayed(controller.pendingSeekTask, 200);
            }
            if (controller.mCurrentTime != null)
                controller.mCurrentTime.setText(time);
            MediaController.logger.debug("onProgressChanged=" + time + "   " + newposition);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        controller.handler.removeMessages(2);
        if (!controller.useSeekDelay) {
            new DelayedSeekTask(this, (controller.duration * bar.getProgress()) / 1000L).run();
        }
        // Unmuting runs in both modes, although only delayed mode muted.
        controller.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        controller.isSeeking = false;
        // Restarts the progress loop that message 2 drives in ControllerHandler.
        controller.handler.sendEmptyMessageDelayed(2, 1000);
    }
}
