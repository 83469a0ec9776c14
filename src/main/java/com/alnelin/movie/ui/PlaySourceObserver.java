/*
 * RxJava observer for loading one play source. A result with status 0 becomes the activity's movie
 * result and message info, restarts the stall timer, reloads the video and reports statistics. A
 * request error, a null result or a non-zero status instead advances pendingPosition to the next
 * active source and switches to it, or posts message 7 once the list is used up.
 */
package com.alnelin.movie.ui;

import com.alnelin.StatsReporter;
import com.alnelin.ErrorReporter;
import com.alnelin.StatisticsReporter;
import com.alnelin.movie.bean.MovieResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PlaySourceObserver implements Observer {
    final VideoPlayerActivity activity;
    /**
     * Index into the play-from list, used here only for the statistics labels.
     */
    final int index;

    PlaySourceObserver(VideoPlayerActivity videoPlayerActivity, int i) {
        this.activity = videoPlayerActivity;
        this.index = i;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object obj) {
        applyPlayResult((MovieResult) obj);
    }

    @Override
    public void onError(Throwable e) {
        // With four active sources, pendingPosition 1 moves to 2 and switches. pendingPosition 3
        // fails 3 < 3, so message 7 shows the long-stall popup.
        if (this.activity.pendingPosition < this.activity.msgInfo.getActivefrom().size() - 1) {
            this.activity.pendingPosition = this.activity.pendingPosition + 1;
            this.activity.switchChannel(this.activity.msgInfo.getId(), this.activity.msgInfo.getIndex(), ((Integer) this.activity.msgInfo.getActivefrom().get(this.activity.pendingPosition)).intValue());
            return;
        }
        this.activity.handler.sendEmptyMessage(7);
    }

    @Override
    public void onComplete() {
    }

    public void applyPlayResult(MovieResult result) {
        if (result == null || result.getStatus() != 0) {
            if (this.activity.pendingPosition < this.activity.msgInfo.getActivefrom().size() - 1) {
                this.activity.pendingPosition = this.activity.pendingPosition + 1;
                this.activity.switchChannel(this.activity.msgInfo.getId(), this.activity.msgInfo.getIndex(), ((Integer) this.activity.msgInfo.getActivefrom().get(this.activity.pendingPosition)).intValue());
                return;
            }
            this.activity.handler.sendEmptyMessage(7);
            return;
        }
        this.activity.movieResult = result;
        this.activity.introSkipped = true;
        // msgInfo is replaced before the statistics calls below, so they describe the new source.
        this.activity.msgInfo = result.getMsg();
        this.activity.handler.removeMessages(3);
        // Re-arms the stall check so the new source gets a full blockingTime seconds before
        // message 3 fires.
        this.activity.handler.sendEmptyMessageDelayed(3, (long) (this.activity.blockingTime * 1000));
        this.activity.reloadVideo();
        // Statistics failures, including an index outside getPlayfroms, go to ErrorReporter and do
        // not undo the switch.
        try {
            StatsReporter.getInstance().reportDetail(this.activity.playSource, 3, this.activity.msgInfo.getId(), this.activity.msgInfo.getQkid(), this.activity.msgInfo.getTitle(), this.activity.msgInfo.getIndex(), (String) this.activity.msgInfo.getPlayfroms().get(this.index), String.valueOf(this.activity.msgInfo.getVideo_type()));
            if (this.activity.isFreeEpisode()) {
                StatisticsReporter.getInstance().reportPlayOk(this.activity.playSource, 3, this.activity.msgInfo.getId(), this.activity.msgInfo.getQkid(), this.activity.msgInfo.getTitle(), this.activity.msgInfo.getIndex(), (String) this.activity.msgInfo.getPlayfroms().get(this.index), String.valueOf(this.activity.msgInfo.getVideo_type()), 0);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }
}
