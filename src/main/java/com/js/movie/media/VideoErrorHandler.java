/*
 * Error listener for the small player view. It shows the localized error text, moves the view to
 * state 7 and stops playback. It then logs the raw extra and names both codes where they match
 * known player constants. It always returns true.
 */
package com.js.movie.media;

import com.js.movie.R;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoErrorHandler implements IMediaPlayer.OnErrorListener {
    final SmallVideoPlayerView view;

    VideoErrorHandler(SmallVideoPlayerView view) {
        this.view = view;
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        view.mErrorTextView.setText(view.getContext().getString(R.string.video_error));
        view.setVideoPlayState(7);
        view.stopPlayback();
        // extra is logged raw first, because the switches below name only a few known values.
        SmallVideoPlayerView.logger.error("extra＝" + extra);
        // what is matched against seven error constants, and any other code adds nothing to the
        // log here.
        switch (what) {
            case IMediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                SmallVideoPlayerView.logger.error("MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
                break;
            case IMediaPlayer.MEDIA_ERROR_SERVER_DIED:
                SmallVideoPlayerView.logger.error("MEDIA_ERROR_SERVER_DIED");
                break;
            case IMediaPlayer.MEDIA_ERROR_TIMED_OUT:
                SmallVideoPlayerView.logger.error("MEDIA_ERROR_TIMED_OUT");
                break;
            case IMediaPlayer.MEDIA_ERROR_MALFORMED:
                SmallVideoPlayerView.logger.error("MEDIA_ERROR_MALFORMED");
                break;
            case IMediaPlayer.MEDIA_ERROR_IO:
                SmallVideoPlayerView.logger.error("MEDIA_ERROR_IO");
                break;
            case IMediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                SmallVideoPlayerView.logger.error("MEDIA_ERROR_UNSUPPORTED");
                break;
            case IMediaPlayer.MEDIA_ERROR_UNKNOWN:
                SmallVideoPlayerView.logger.error("MEDIA_ERROR_UNKNOWN");
                break;
        }
        // extra is matched against eight info constants, and any other value appears only in the
        // raw log above.
        switch (extra) {
            case IMediaPlayer.MEDIA_INFO_UNKNOWN:
                SmallVideoPlayerView.logger.error("MEDIA_INFO_UNKNOWN");
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                SmallVideoPlayerView.logger.error("MEDIA_INFO_VIDEO_TRACK_LAGGING");
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                SmallVideoPlayerView.logger.error("MEDIA_INFO_VIDEO_RENDERING_START");
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                SmallVideoPlayerView.logger.error("MEDIA_INFO_METADATA_UPDATE");
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                SmallVideoPlayerView.logger.error("MEDIA_INFO_BUFFERING_END");
                break;
            case IMediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                SmallVideoPlayerView.logger.error("MEDIA_INFO_BAD_INTERLEAVING");
                break;
            case IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                SmallVideoPlayerView.logger.error("MEDIA_INFO_NOT_SEEKABLE");
                break;
            case IMediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                SmallVideoPlayerView.logger.error("MEDIA_INFO_METADATA_UPDATE");
                break;
        }
        // Returning true reports the error to the player as handled.
        return true;
    }
}
