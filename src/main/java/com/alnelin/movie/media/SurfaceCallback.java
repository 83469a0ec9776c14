/*
 * Keeps VideoPlayerView in step with its drawing surface. It stores the holder and opens or
 * resumes the player when the surface appears. It starts playback when the surface size matches
 * the video, and drops the player when the surface goes away unless it is suspended.
 */
package com.alnelin.movie.media;

import android.view.SurfaceHolder;

class SurfaceCallback implements SurfaceHolder.Callback {

	 final VideoPlayerView view;

	 SurfaceCallback(VideoPlayerView view) {
		this.view = view;
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height) {
		boolean playFlag, sizeMatch;
		view.surfaceHolder = surfaceholder;
		if(view.mediaPlayer != null) {
			view.mediaPlayer.setDisplay(view.surfaceHolder);
		}
		view.surfaceWidth = width;
		view.surfaceHeight = height;
		playFlag = view.targetState == VideoPlayerView.STATE_PLAYING;
		// Playback starts only when play was requested and the surface has the video's exact size,
		// as fixed by setVideoLayout; any pending non-zero seek is applied first.
		sizeMatch = view.videoWidth == width && view.videoHeight == height;
		if(view.mediaPlayer != null && playFlag && sizeMatch) {
			if(view.seekWhenReady != 0L)
				view.seekTo(view.seekWhenReady);
			view.start();
			if(view.mediaController != null && view.mediaController.isShowing())
				view.mediaController.hide(false, true);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceholder) {
		view.surfaceHolder = surfaceholder;
		// A suspended player whose target is STATE_RESUME is reused on the new surface; otherwise
		// openVideo builds a new player if a URI is set.
		if(view.mediaPlayer != null && view.currentState == VideoPlayerView.STATE_SUSPEND && view.targetState == VideoPlayerView.STATE_RESUME) {
			view.mediaPlayer.setDisplay(view.surfaceHolder);
			view.resume();
		} else {
			view.openVideo();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceholder) {
		view.surfaceHolder = null;
		if(view.mediaController != null) {
			view.mediaController.hide(true, false);
		}
		// A suspended view keeps its player through surface loss so surfaceCreated can reattach
		// it.
		if(view.currentState != VideoPlayerView.STATE_SUSPEND) {
			view.resetPlayer(true);
		}
	}
}
