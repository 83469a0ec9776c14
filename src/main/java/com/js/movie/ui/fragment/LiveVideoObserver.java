/*
 * Turns a live channel lookup from LiveFragment's list into a player launch: a LiveVideo with code
 * 1 is wrapped in a MovieResult whose HD entry carries the play URL, and VideoPlayerActivity is
 * started with it. Failures, whether an error signal or a bad response, post a failure toast to
 * the UI thread when the fragment's activity is available.
 */
package com.js.movie.ui.fragment;

import com.js.movie.bean.MovieResult;
import com.js.movie.bean.live.LiveVideo;
import com.js.movie.ui.VideoPlayerActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class LiveVideoObserver implements Observer<LiveVideo> {
    final LiveFragment.LiveAdapter.LiveHolder holder;

    LiveVideoObserver(LiveFragment.LiveAdapter.LiveHolder liveHolder) {
        this.holder = liveHolder;
    }

    @Override
    public void onError(Throwable e) {
        if (this.holder.adapter.fragment.isAdded() && this.holder.adapter.fragment.activity != null) {
            this.holder.adapter.fragment.activity.runOnUiThread(new ParseFailedToastRunnable(this));
        }
    }

    @Override
    public void onComplete() {
        // Runs whether or not the fragment is still added, unlike the other callbacks.
        this.holder.adapter.fragment.onLoadComplete();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(LiveVideo liveVideo) {
        playLiveVideo(liveVideo);
    }

    public void playLiveVideo(LiveVideo liveVideo) {
        if (this.holder.adapter.fragment.isAdded()) {
            // A null video or any code other than 1 counts as a failed parse; the toast goes
            // through runOnUiThread so it is shown on the main thread whichever thread delivers
            // the result.
            if (liveVideo == null || liveVideo.getCode() != 1) {
                if (this.holder.adapter.fragment.activity != null) {
                    this.holder.adapter.fragment.activity.runOnUiThread(new ParseFailToastRunnable(this));
                }
                return;
            }
            MovieResult bangumiInfo = new MovieResult();
            MovieResult.MsgInfo msgInfo = new MovieResult.MsgInfo();
            msgInfo.setFrom("直播");
            msgInfo.setType("电影");
            MovieResult.MovieInfo movieInfo = new MovieResult.MovieInfo();
            movieInfo.setUrl(liveVideo.getPlayurl());
            msgInfo.setHD(movieInfo);
            bangumiInfo.setMsg(msgInfo);
            VideoPlayerActivity.launch(this.holder.adapter.fragment.activity, bangumiInfo);
        }
    }
}
