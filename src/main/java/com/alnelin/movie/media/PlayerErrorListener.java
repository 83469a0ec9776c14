/*
 * Turns a player error into the view's error state and then logs the error codes. The listener
 * keeps a reference to one SmallVideoPlayerView and writes into it directly: it sets the view's
 * error text field, moves it to play state 7, releases the player, and then writes to the view's
 * static logger. The first switch logs a name for the `what` value. The second switch compares
 * `extra` against the info constants and logs the one that matches. Values that match no case add
 * nothing beyond the raw `extra` line. The method always returns true, which reports the error as
 * handled.
 */
package com.alnelin.movie.media;

import com.alnelin.R;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PlayerErrorListener implements IMediaPlayer.OnErrorListener {

    final SmallVideoPlayerView view;

    PlayerErrorListener(SmallVideoPlayerView playerView) {
        view = playerView;
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        // The UI is updated before release(), so the message is in place once playback has
        // stopped.
        view.mErrorTextView.setText(view.getContext().getString(R.string.video_error));
        view.setVideoPlayState(7);
        view.release();

        // The raw extra code is logged first, so codes that no case below names are still
        // recorded.
        SmallVideoPlayerView.logger.debug("extra＝" + extra);
        switch (what) {
            case IMediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                SmallVideoPlayerView.logger.debug("MEDIA_ERROR_UNSUPPORTED");
                break;
            case IMediaPlayer.MEDIA_ERROR_SERVER_DIED:
                SmallVideoPlayerView.logger.debug("MEDIA_ERROR_SERVER_DIED");
                break;
            case IMediaPlayer.MEDIA_ERROR_IO:
                SmallVideoPlayerView.logger.debug("MEDIA_ERROR_IO");
                break;
            case IMediaPlayer.MEDIA_ERROR_TIMED_OUT:
                SmallVideoPlayerView.logger.debug("MEDIA_ERROR_TIMED_OUT");
                break;
            case IMediaPlayer.MEDIA_ERROR_UNKNOWN:
                SmallVideoPlayerView.logger.debug("MEDIA_ERROR_UNKNOWN");
                break;
            case IMediaPlayer.MEDIA_ERROR_MALFORMED:
                SmallVideoPlayerView.logger.debug("MEDIA_ERROR_MALFORMED");
                break;
            case IMediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                SmallVideoPlayerView.logger.debug("MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
                break;

        }
        switch (extra) {
            case IMediaPlayer.MEDIA_INFO_UNKNOWN:
                SmallVideoPlayerView.logger.debug("MEDIA_INFO_UNKNOWN");
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                SmallVideoPlayerView.logger.debug("MEDIA_INFO_VIDEO_RENDERING_START");
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                SmallVideoPlayerView.logger.debug("MEDIA_INFO_VIDEO_TRACK_LAGGING");
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                SmallVideoPlayerView.logger.debug("MEDIA_INFO_METADATA_UPDATE");
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                SmallVideoPlayerView.logger.debug("MEDIA_INFO_BUFFERING_END");
                break;
            case IMediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                SmallVideoPlayerView.logger.debug("MEDIA_INFO_BAD_INTERLEAVING");
                break;
            case IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                SmallVideoPlayerView.logger.debug("MEDIA_INFO_NOT_SEEKABLE");
                break;
            case IMediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                SmallVideoPlayerView.logger.debug("MEDIA_INFO_METADATA_UPDATE");
                break;
        }
        // Returning true in this MediaPlayer-style callback marks the error as consumed.
        return true;
    }

}
