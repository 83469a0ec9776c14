/*
 * Handles the reply for one play source. A failed request, or a result whose status is not 0,
 * falls through to the next active source and, once none remain, posts message 7 for the error
 * popup. A good result replaces movieResult and msgInfo, sets isAdPending, rearms the stall timer
 * and resets the player. It then reports play detail statistics using the play source name at
 * playFromIndex.
 */
package com.js.movie.ui;

import com.js.movie.bean.MovieResult;
import com.alnelin.AppStartTracker;
import com.alnelin.ErrorReporter;
import com.alnelin.ExtendedStatsReporter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PlaySourceObserver implements Observer {
    final VideoPlayerActivity activity;
    /**
     * Index into getPlayfroms, fixed at construction and read only by the stats calls.
     */
    final int playFromIndex;

    PlaySourceObserver(VideoPlayerActivity activity, int i) {
        this.activity = activity;
        this.playFromIndex = i;
    }

    @Override
    public void onNext(Object obj) {
        handleResult((MovieResult) obj);
    }

    @Override
    public void onError(Throwable th) {
        // Same fallback as a bad status: with three active sources and selectedChannel 0, the next
        // try uses index 1, and after index 2 message 7 is sent.
        if (this.activity.selectedChannel < this.activity.msgInfo.getActivefrom().size() - 1) {
            this.activity.switchChannel(this.activity.msgInfo.getId(), this.activity.msgInfo.getIndex(), this.activity.msgInfo.getActivefrom().get(++this.activity.selectedChannel));
            return;
        }
        this.activity.handler.sendEmptyMessage(7);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }

    public void handleResult(MovieResult movieResult) {
        if (movieResult == null || movieResult.getStatus() != 0) {
            if (this.activity.selectedChannel < this.activity.msgInfo.getActivefrom().size() - 1) {
                this.activity.switchChannel(this.activity.msgInfo.getId(), this.activity.msgInfo.getIndex(), this.activity.msgInfo.getActivefrom().get(++this.activity.selectedChannel));
                return;
            }
            this.activity.handler.sendEmptyMessage(7);
            return;
        }
        this.activity.movieResult = movieResult;
        this.activity.isAdPending = true;
        this.activity.msgInfo = movieResult.getMsg();
        // Rearming before resetPlayer gives the new source a full blockingTime window before the
        // message 3 stall check runs.
        this.activity.handler.removeMessages(3);
        this.activity.handler.sendEmptyMessageDelayed(3, this.activity.blockingTime * 1000);
        this.activity.resetPlayer();
        // Exceptions from the stats calls, such as a playFromIndex past the end of getPlayfroms,
        // go to the error reporter, so the player setup done above is kept.
        try {
            AppStartTracker.getInstance().onPlayDetail(this.activity.playRecordType, 3, this.activity.msgInfo.getId(), this.activity.msgInfo.getQkid(), this.activity.msgInfo.getTitle(), this.activity.msgInfo.getIndex(), this.activity.msgInfo.getPlayfroms().get(this.playFromIndex), String.valueOf(this.activity.msgInfo.getVideo_type()));
            if (this.activity.isStatsEnabled()) {
                ExtendedStatsReporter.getInstance().reportPlayDetail(this.activity.playRecordType, 3, this.activity.msgInfo.getId(), this.activity.msgInfo.getQkid(), this.activity.msgInfo.getTitle(), this.activity.msgInfo.getIndex(), this.activity.msgInfo.getPlayfroms().get(this.playFromIndex), String.valueOf(this.activity.msgInfo.getVideo_type()), 0);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }
}
