/*
 * Applies a filtered video list response to VideoDepotActivity. Successful pages get a top-ad row
 * spliced in and go to the adapter, while empty or rejected results clear the list with a toast.
 * Completion and errors both reset the refresh and load-more flags.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.bean.subject.SjList;
import com.alnelin.movie.bean.subject.SjVideo;
import com.alnelin.movie.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class VideoDepotObserver implements Observer<SjList> {

    final VideoDepotActivity activity;

    VideoDepotObserver(VideoDepotActivity videoDepotActivity) {
        this.activity = videoDepotActivity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(SjList sjList) {
        handleList(sjList);
    }

    @Override
    public void onError(Throwable throwable) {
        onComplete();
    }

    /**
     * RxJava calls this only after success; onError calls it as well so the refresh and loading
     * flags are cleared.
     */
    @Override
    public void onComplete() {
        // Stops the pull-to-refresh spinner and clears the loading flag; the load-more footer is
        // reset only when a load-more was running.
        if (activity.swipeRefreshLayout != null) activity.swipeRefreshLayout.setRefreshing(false);
        activity.loading = false;
        if (activity.loadingMore) {
            activity.loadingMore = false;
            if (activity.recyclerView != null) activity.recyclerView.setLoadMore(false);
        }
    }

    /**
     * Only statuses 0 and -1 are handled; a null response or any other status leaves the list and
     * flags untouched.
     */
    public void handleList(SjList resp) {
        if (resp != null) {
            if (resp.getStatus() == 0) {
                if (activity.adapter != null) {
                    activity.videoList = resp;
                    if (resp.getSubjects() != null) {
                        List<SjVideo> list = resp.getSubjects();
                        SjVideo adsItem = null;
                        if (activity.topAd != null) {
                            adsItem = new SjVideo();
                            adsItem.setType(107);
                            adsItem.setPid(activity.topAd.getPid());
                            adsItem.setAdsFrom(activity.topAd.getFrom());
                            adsItem.setShowtime(activity.topAd.getShowTime());
                        }
                        if (adsItem != null) {
                            // The ad goes into the response's own list, which must be modifiable.
                            // The insert at 9 happens first, so the 19 check sees the grown list:
                            // 20 subjects become 22, with the same ad object at 9 and 19; 18
                            // subjects get a second copy appended at the end; 8 or fewer get none.
                            if (list.size() >= 9) {
                                list.add(9, adsItem);
                            }

                            if (list.size() >= 19)
                                list.add(19, adsItem);
                        }
                        activity.hideLoading();
                        activity.adapter.setItems(resp.getSubjects());
                    } else {
                        // A null subject list during load-more marks the end of data; on a fresh
                        // load it empties the adapter and shows a toast instead.
                        if (activity.loadingMore) {
                            activity.noMoreData = true;
                        } else {
                            activity.adapter.setItems(new ArrayList<SjVideo>());
                            ToastUtils.showToast(activity.getBaseContext(), "未筛选到信息,换个条件试试吧");
                        }
                    }
                }
            } else if (resp.getStatus() == -1) {
                ToastUtils.showToast(activity.getBaseContext(), "未筛选到信息,换个条件试试吧");
                if(activity.loadingMore){
                    activity.noMoreData = true;
                }
                if (activity.adapter != null) activity.adapter.setItems(new ArrayList<SjVideo>());
            }
        }
    }
}
