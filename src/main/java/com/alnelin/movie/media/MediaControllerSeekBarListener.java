/*
 * Handles drags on the controller's seek bar, whose progress is read as parts per thousand of the
 * duration. A drag pins the controller and pauses the refresh loop; moving updates the time label
 * and, in mute mode, a debounced seek; release seeks otherwise, unmutes and restarts the loop.
 */
package com.alnelin.movie.media;

import android.media.AudioManager;
import android.widget.SeekBar;

class MediaControllerSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final MediaController controller;

    MediaControllerSeekBarListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        controller.dragging = true;

        // Shows the controller for an hour, so it does not auto-hide during the drag.
        controller.show(3600000);

        // Stops the message-2 refresh loop for the length of the drag.
        controller.handler.removeMessages(2);
        if (controller.muteWhileSeeking) {
            controller.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }

        // For example, a duration of 90,000 ms and progress 250 give 22,500 ms.
        long newPosition = (controller.duration * progress) / 1000L;
        String time = MediaController.formatTime(newPosition);
        if (controller.muteWhileSeeking) {
            // debounce: only the last position within 200 ms is sought to
            controller.handler.removeCallbacks(controller.pendingSeekRunnable);
            controller.pendingSeekRunnable = new SeekDelayRunnable(this, newPosition);
            controller.handler.postDelayed(controller.pendingSeekRunnable,
                    200L);
        }

        if (controller.mCurrentTime != null)
            controller.mCurrentTime.setText(time);

        MediaController.logger.debug("onProgressChanged=" + time + "   " + newPosition);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!controller.muteWhileSeeking) {
            // Outside mute mode, this is the only seek, made at the released position.
            controller.handler.post(new SeekDelayRunnable(this,
                    (controller.duration * seekBar.getProgress()) / 1000L));
        }
        controller.handler.removeMessages(2);

        // Unmuted on every release, even when mute mode was off.
        controller.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);

        controller.dragging = false;

        // Restarts the refresh loop a second later; it is sent after dragging is cleared because
        // message 2 does nothing while dragging.
        controller.handler.sendEmptyMessageDelayed(2, 1000);
    }

}
