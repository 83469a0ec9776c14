/*
 * Handles the SjList emitted by a subject request and drives SubjectFragment through three modes.
 * The mode is read from the fragment's flags: loading more, refreshing, or first load. A bad or
 * empty response shows a toast, marks the end of data or calls showState(2), depending on the
 * mode. A good response goes to the adapter with ad entries added. onComplete clears the refresh
 * spinner and all three request flags, and onError calls it too, so every error path resets the
 * same state.
 */
package com.alnelin.movie.ui.fragment;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.AdsInfo;
import com.alnelin.movie.bean.ControlInfo;
import com.alnelin.movie.bean.subject.SjList;
import com.alnelin.movie.bean.subject.SjVideo;
import com.alnelin.movie.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SubjectDataObserver implements Observer<SjList>{
   private final SubjectFragment fragment;

   SubjectDataObserver(SubjectFragment fragment) {
       this.fragment = fragment;
   }

   @Override
   public void onNext(SjList result) {
       handleSubjectList(result);
   }

   @Override
   public void onError(Throwable t) {
       // Loading more keeps the list on screen and only refreshes the last adapter item with
       // payload 1; the other modes switch the fragment with showState(2).
       if (fragment.loadingMore) {
           ToastUtils.showToast(fragment.getActivity(), "获取数据错误");
           if (fragment.adapter != null) {
               fragment.adapter.notifyItemChanged(fragment.adapter.getItemCount() - 1, 1);
           }
       } else if (fragment.refreshing) {
           ToastUtils.showToast(fragment.getActivity(), "获取数据错误");
           fragment.showState(2);
       } else {
           fragment.showState(2);
           fragment.showState(2);
       }
       onComplete();
   }

   @Override
   public void onComplete() {
       // RxJava does not call onComplete after onError, so onError calls this method itself.
       if (fragment.swipeRefreshLayout != null) {
           fragment.swipeRefreshLayout.setRefreshing(false);
       }
       fragment.refreshing = false;
       fragment.loadingMore = false;
       fragment.requesting = false;
       // Turns off the recycler view's load-more state so a later page request can start.
       fragment.recyclerView.setLoadMore(false);
   }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    public void handleSubjectList(SjList sjList) {
        // Status 0 means success; any other status, a null list or a fragment with no host takes
        // the failure branch. When loading more, this branch also sets noMoreData.
        if (sjList == null || sjList.getStatus() != 0 || fragment.getHost() == null) {
            if (fragment.loadingMore) {
                fragment.noMoreData = true;
                ToastUtils.showToast(fragment.getActivity(), "没有更多数据");
                if (fragment.adapter != null) {
                    fragment.adapter.notifyItemChanged(fragment.adapter.getItemCount() - 1, 1);
                }
            } else if (fragment.refreshing) {
                ToastUtils.showToast(fragment.getActivity(), "获取数据错误");
                fragment.showState(2);
            } else {
                fragment.showState(2);
            }
            return;
        }
        List<SjVideo> temp = sjList.getSubjects();
        // An empty page while loading more sets noMoreData and shows no toast, unlike the
        // failed-status branch above.
        if (temp == null || temp.size() <= 0) {
            //没数据了
            if (fragment.loadingMore) {
                fragment.noMoreData = true;
                if (fragment.adapter != null) {
                    fragment.adapter.notifyItemChanged(fragment.adapter.getItemCount() - 1, 1);
                }
            } else if (fragment.refreshing) {
                ToastUtils.showToast(fragment.getActivity(), "获取数据错误");
                fragment.showState(2);
            } else {
                fragment.showState(2);
                fragment.showState(2);
            }
            return;
        }
        // With no adapter, the data is dropped: loading is not hidden and sjList is not stored.
        if (fragment.adapter != null) {
            fragment.hideLoading();
            fragment.sjList = sjList;
            // Ads are added only when the page has more than 4 subjects. For example, 10 subjects
            // become 11 with the ad at index 4, so the old fifth subject moves to index 5; since
            // 11 is at least 8, the same ad object is appended as item 12. A page of 5 becomes 6,
            // with no second copy.
            if (temp.size() > 4) {
                ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
                if (controlInfo != null && controlInfo.getSubject() != null) {
                    AdsInfo adInfo = controlInfo.getSubject();
                    if (adInfo != null) {
                        SjVideo sjVideo = new SjVideo();
                        // Type 107 marks the entry as an ad slot; its pid, ad ids, source and show
                        // time come from the app's control info.
                        sjVideo.setType(107);
                        sjVideo.setPid(adInfo.getPid());
                        sjVideo.setBaiduId(adInfo.getBaiduID());
                        sjVideo.setGdtId(adInfo.getGdtID());
                        sjVideo.setAdsFrom(adInfo.getFrom());
                        sjVideo.setShowtime(adInfo.getShowTime());
                        temp.add(4, sjVideo);
                        if (temp.size() >= 8) {
                            // Appends the same SjVideo instance again, so both list positions
                            // share one object, and ad data filled into one shows in the other.
                            temp.add(sjVideo);
                        }
                    }
                }
            }
            // Mode 2 is passed when loading more and mode 1 otherwise, and the "subject_visible"
            // analytics event is sent only outside load-more mode.
            fragment.adapter.setVideos(temp, fragment.loadingMore ? 2 : 1);
            if (!fragment.loadingMore) {
                //合集可见
                MobclickAgent.onEvent(fragment.getContext(), "subject_visible");
            }
        }
    }
}
