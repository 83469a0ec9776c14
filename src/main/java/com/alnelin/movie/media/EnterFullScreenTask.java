/*
 * Runnable that SmallVideoPlayerManager.enterFullScreen posts to the new container; it refreshes
 * the player and then resumes it.
 */
package com.alnelin.movie.media;

class EnterFullScreenTask implements Runnable {

	final SmallVideoPlayerManager manager;

	EnterFullScreenTask(SmallVideoPlayerManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		manager.smallPlayer.refresh();
		manager.smallPlayer.resume();
	}
}
