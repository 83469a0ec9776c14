/*
 * Applies one page of depot results to VideoDepotActivity and resets its loading flags when the
 * request ends. Status 0 with subjects inserts optional ad entries and hands the list to the
 * adapter. Missing subjects either end paging or clear the list with a toast. Status -1 clears the
 * list with the same toast. A null response or any other status changes only the end-of-request
 * flags.
 */
package com.js.movie.ui;

import com.js.movie.bean.subject.SjList;
import com.js.movie.bean.subject.SjVideo;
import com.js.movie.util.ToastUtil;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

class VideoDepotListObserver implements Observer {
    final VideoDepotActivity activity;

    VideoDepotListObserver(VideoDepotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object value) {
        this.handleList((SjList) value);
    }

    public void handleList(SjList list) {
        if (list != null) {
            if (list.getStatus() == 0) {
                if (this.activity.adapter != null) {
                    // currentList is replaced before subjects are checked, so a status-0 response
                    // without subjects still becomes the current list.
                    this.activity.currentList = list;
                    if (list.getSubjects() != null) {
                        List<SjVideo> subjects = list.getSubjects();
                        SjVideo adVideo = null;
                        // The ad entry exists only when topAd is set; it gets type 107 plus the
                        // ad's pid, source and show time.
                        if (this.activity.topAd != null) {
                            adVideo = new SjVideo();
                            adVideo.setType(107);
                            adVideo.setPid(this.activity.topAd.getPid());
                            adVideo.setAdsFrom(this.activity.topAd.getFrom());
                            adVideo.setShowtime(this.activity.topAd.getShowTime());
                        }

                        if (adVideo != null) {
                            // The same ad object can land twice, and the second check sees the
                            // list after the first insert. With 18 subjects, the first insert
                            // makes 19, so a second copy goes to index 19. With 9 subjects, one ad
                            // is appended and nothing more.
                            if (subjects.size() >= 9) {
                                subjects.add(9, adVideo);
                            }

                            if (subjects.size() >= 19) {
                                subjects.add(19, adVideo);
                            }
                        }

                        this.activity.hideLoading();
                        this.activity.adapter.setData(list.getSubjects());
                    } else if (this.activity.loadMore) {
                        this.activity.noMoreData = true;
                    } else {
                        this.activity.adapter.setData(new ArrayList());
                        ToastUtil.show(this.activity.getBaseContext(), "未筛选到信息,换个条件试试吧");
                    }
                }
            } else if (list.getStatus() == -1) {
                ToastUtil.show(this.activity.getBaseContext(), "未筛选到信息,换个条件试试吧");
                if (this.activity.loadMore) {
                    this.activity.noMoreData = true;
                }

                if (this.activity.adapter != null) {
                    this.activity.adapter.setData(new ArrayList());
                }
            }
        }

    }

    @Override
    public void onError(Throwable e) {
        // Errors reuse the completion cleanup, so the spinner stops and the flags reset either
        // way; no error message is shown.
        this.onComplete();
    }

    @Override
    public void onComplete() {
        if (this.activity.swipeRefreshLayout != null) {
            this.activity.swipeRefreshLayout.setRefreshing(false);
        }

        // loading is cleared on every end. loadMore and the list's load-more state are reset only
        // when a load-more was in progress.
        this.activity.loading = false;
        if (this.activity.loadMore) {
            this.activity.loadMore = false;
            if (this.activity.recyclerView != null) {
                this.activity.recyclerView.setLoadMore(false);
            }
        }

    }
}
