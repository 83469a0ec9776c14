/*
 * Holds one SmallVideoPlayerView for the process and moves it between view containers. init3 must
 * run before getInstance, which throws otherwise; play, pause, stop and resume pass straight to
 * the player. enterFullScreen detaches the player, remembers its parent and places it in a
 * full-screen container. exitFullScreen reverses this, and the player's play state and screen
 * state decide whether it is re-added.
 */
package com.alnelin.movie.media;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.alnelin.movie.ui.FullScreenPlayVideoActivity;
import com.alnelin.movie.util.AppLogger;

public class SmallVideoPlayerManager {

    /**
     * volatile so that a thread calling getInstance sees the instance that init3 published.
     */
    private static volatile SmallVideoPlayerManager instance = null;

	SmallVideoPlayerView smallPlayer;
	/**
	 * Parent the player had before enterFullScreen; exitFullScreen restores the player into it and
	 * then clears it.
	 */
	private ViewGroup savedParent;

	private static AppLogger logger = new AppLogger(SmallVideoPlayerManager.class);

    public void removeFromParent(){
        if (smallPlayer != null) {
            ViewGroup viewParent = (ViewGroup) smallPlayer.getParent();
            if (viewParent != null) {
                viewParent.removeView(smallPlayer);
            }
        }
    }

    public void addToParent(ViewGroup parent ){
		// The player is re-attached only when its play state is not 1, 7 or 2 and it has no
		// parent, since a view can belong to only one parent.
		if(getPlayState() != 1 &&
				getPlayState() != 7
				 && getPlayState() != 2 &&
                smallPlayer != null){
            ViewGroup      viewParent = (ViewGroup) smallPlayer.getParent();
            if (viewParent == null){
                parent.addView(smallPlayer);
            }
        }
    }

    private SmallVideoPlayerManager(Context context){
		smallPlayer = new SmallVideoPlayerView(context);
    }


    public static void init3(Context context) {
		// Once an instance exists, later calls leave it, and the context it was built with,
		// unchanged.
		if (instance == null) {
			synchronized (SmallVideoPlayerManager.class) {
				instance = new SmallVideoPlayerManager(context);
			}
		}
	}

	public static SmallVideoPlayerManager getInstance() {
		if (instance == null) {
			throw new NullPointerException("must be invoke init() method first");
		}
		return instance;
	}
      
    public void play(ViewGroup container,String url, String title){
			smallPlayer.playVideo(container, url, title);
    }

    public void stop() {
			smallPlayer.pause();
    }

    public void pause() {
			smallPlayer.pause();
    }

    public void resume() {
			smallPlayer.resume();
    }

//-------大小屏切换----------
    
    public void openFullScreenActivity(Context context) {
    	Intent intent=new Intent(context,FullScreenPlayVideoActivity.class);
		context.startActivity(intent);
    }
    
    public void enterFullScreen(ViewGroup videocontainer, SmallVideoPlayerView.FullScreenListener listener) {
		// The player must leave its old parent before videocontainer can take it; the old parent
		// is stored for exitFullScreen.
		savedParent = (ViewGroup) smallPlayer.getParent();
    	if(savedParent != null){
			savedParent.removeView(smallPlayer);
    	}
		smallPlayer.setFullScreenListener(listener);
		smallPlayer.setPlayScreenState(8);
		videocontainer.addView(smallPlayer);
		// Refresh and resume are deferred to the container's queue so they run after the add has
		// been processed.
		videocontainer.post(new EnterFullScreenTask(this));
    }
    
    public void postUpdate() {
		smallPlayer.post(new RefreshTask(this));
    }
       
    public void exitFullScreen(int i) {
		// Screen state 9 is what this method sets on the way out, so a repeated call in that state
		// does nothing.
		if (smallPlayer.getPlayScreenState() != 9) {
			ViewGroup viewparent = (ViewGroup) smallPlayer.getParent();
			if (viewparent != null) {
				viewparent.removeView(smallPlayer);
			}
			smallPlayer.setFullScreenListener(null);
			if (savedParent != null) {
				smallPlayer.setContainer(savedParent);
				// With play state 1 the player is not re-added and savedParent is kept, though the
				// container is still updated and the screen state still becomes 9.
				if (getPlayState() != 1) {
					savedParent.addView(smallPlayer);
					savedParent = null;
					// Playback restarts here only when the caller passes 4.
					if (i == 4) {
						smallPlayer.play();
					}
					smallPlayer.setPlayScreenState(9);
				} else {
					smallPlayer.setPlayScreenState(9);
				}
			}
		}
	}

    public int getPlayState(){
       return smallPlayer.getVideoPlayState();
    }

}
