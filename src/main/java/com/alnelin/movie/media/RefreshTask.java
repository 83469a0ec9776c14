/*
 * Runnable that SmallVideoPlayerManager.postUpdate posts to the player view, so the refresh runs
 * later on the UI thread.
 */
package com.alnelin.movie.media;

class RefreshTask implements Runnable {

	final SmallVideoPlayerManager manager;

	RefreshTask(SmallVideoPlayerManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		manager.smallPlayer.refresh();
	}
}
