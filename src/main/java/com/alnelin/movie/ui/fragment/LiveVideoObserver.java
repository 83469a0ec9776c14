/*
 * RxJava observer for a live stream lookup. A reply with code 1 has its play URL wrapped in a new
 * MovieResult that opens VideoPlayerActivity through start2. A null reply, another code or an
 * error shows a parse-failure toast through a runnable posted to the UI thread, and completion
 * calls the fragment's finishLoading.
 */
package com.alnelin.movie.ui.fragment;

import com.alnelin.movie.bean.MovieResult;
import com.alnelin.movie.bean.live.LiveVideo;
import com.alnelin.movie.ui.VideoPlayerActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class LiveVideoObserver implements Observer {
    final LiveFragment.LiveAdapter.LiveHolder holder;

    LiveVideoObserver(LiveFragment.LiveAdapter.LiveHolder liveHolder) {
        this.holder = liveHolder;
    }

    @Override
    public void onSubscribe(Disposable p0) {
    }

    @Override
    public void onNext(Object data) {
        handleVideo((LiveVideo) data);
    }

    @Override
    public void onError(Throwable e) {
        if (this.holder.adapter.fragment.isAdded() && this.holder.adapter.fragment.activity != null) {
            // The toast is posted through runOnUiThread so it runs on the main thread whichever
            // thread delivers the error.
            this.holder.adapter.fragment.activity.runOnUiThread(new ParseErrorRetryRunnable(this));
        }
    }

    @Override
    public void onComplete() {
        // finishLoading runs only on completion; by the RxJava contract it is not reached after
        // onError.
        this.holder.adapter.fragment.finishLoading();
    }

    public void handleVideo(LiveVideo video) {
        // A fragment that is no longer added drops the reply without any toast.
        if (this.holder.adapter.fragment.isAdded()) {
            if (video == null || video.getCode() != 1) {
                if (this.holder.adapter.fragment.activity != null) {
                    this.holder.adapter.fragment.activity.runOnUiThread(new ParseErrorToastRunnable(this));
                    return;
                }
                return;
            }
            // A minimal MovieResult is built: source and type get fixed labels and the play URL
            // becomes the HD entry, with all other fields left at their defaults.
            MovieResult movieResult = new MovieResult();
            MovieResult.MsgInfo msgInfo = new MovieResult.MsgInfo();
            msgInfo.setFrom("直播");
            msgInfo.setType("电影");
            MovieResult.MovieInfo movieInfo = new MovieResult.MovieInfo();
            movieInfo.setUrl(video.getPlayurl());
            msgInfo.setHD(movieInfo);
            movieResult.setMsg(msgInfo);
            VideoPlayerActivity.start2(this.holder.adapter.fragment.activity, movieResult);
        }
    }
}
