/*
 * Handles one page load of the SubjectFragment list, whether a first load, a pull-to-refresh or a
 * load-more, as the fragment's isRefresh and isLoadMore flags indicate. A good page goes to the
 * adapter, with an ad SjVideo inserted when the page has more than four items. Empty pages and
 * failures lead, by the same flags, to a toast, a rebind of the last item or the error status
 * view. onComplete clears the refresh spinner and all three loading flags, so the next request
 * starts clean.
 */
package com.js.movie.ui.fragment;

import com.js.movie.AppContext;
import com.js.movie.bean.AdsInfo;
import com.js.movie.bean.ControlInfo;
import com.js.movie.bean.subject.SjList;
import com.js.movie.bean.subject.SjVideo;
import com.js.movie.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SubjectListObserver implements Observer {

    final SubjectFragment fragment;

    SubjectListObserver(SubjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object value) {
        // The cast is unchecked, so any type other than SjList throws ClassCastException.
        onSubjectsLoaded((SjList) value);
    }

    @Override
    public void onError(Throwable e) {
        if (fragment.isLoadMore) {
            ToastUtil.show(fragment.getActivity(), "获取数据错误");
            if (fragment.adapter != null) {
                // Rebinds only the last item, with payload 1, instead of redrawing the whole list.
                fragment.adapter.notifyItemChanged(fragment.adapter.getItemCount() - 1, 1);
            }
        } else if (fragment.isRefresh) {
            ToastUtil.show(fragment.getActivity(), "获取数据错误");
            fragment.showStatusView(2);
        } else {
            fragment.showStatusView(2);
            fragment.showStatusView(2);
        }
        onComplete();
    }

    /**
     * Runs on success, and is also called from onError because RxJava never follows onError with
     * onComplete.
     */
    @Override
    public void onComplete() {
        if (fragment.swipeRefreshLayout != null) {
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
        fragment.isRefresh = false;
        fragment.isLoadMore = false;
        fragment.isLoading = false;
        fragment.recyclerView.setLoadMore(false);
    }


    public void onSubjectsLoaded(SjList subjectList) {
        // Status 0 is the only success status. getHost is null once the fragment is detached, and
        // that case falls through to the failure branches below.
        if (subjectList != null && subjectList.getStatus() == 0 && fragment.getHost() != null) {
            List<SjVideo> items = subjectList.getSubjects();
            if (items != null && items.size() > 0) {
                if (fragment.adapter != null) {
                    fragment.showContentView();
                    //当前用于保存
                    fragment.subjectList = subjectList;

                    //插入广告
                    if (items.size() > 4) {
                        ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
                        if (controlInfo != null && controlInfo.getSubject() != null) {
                            AdsInfo adsInfo = controlInfo.getSubject();
                            if (adsInfo != null) {
                                // One SjVideo of type 107 is inserted at index 4, and the same
                                // object is appended at the end if the list then has at least 8
                                // entries. For example, a 5-item page becomes 6 items with the ad
                                // at index 4, while a 7-item page becomes 9 items with the ad at
                                // indexes 4 and 8. items is the list inside subjectList, so the
                                // saved fragment.subjectList carries the ads too.
                                SjVideo adsVideo = new SjVideo();
                                adsVideo.setType(107);
                                adsVideo.setPid(adsInfo.getPid());
                                adsVideo.setBaiduId(adsInfo.getBaiduID());
                                adsVideo.setGdtId(adsInfo.getGdtID());
                                adsVideo.setAdsFrom(adsInfo.getFrom());
                                adsVideo.setShowtime(adsInfo.getShowTime());
                                items.add(4, adsVideo);
                                if (items.size() >= 8) {
                                    items.add(adsVideo);
                                }
                            }

                        }
                    }
                    fragment.adapter.setData(items, fragment.isLoadMore ? 2 : 1);

                    if (!fragment.isLoadMore) {
                        // The subject_visible event fires for first loads and refreshes, but not
                        // for appended pages.
                        MobclickAgent.onEvent(fragment.getContext(), "subject_visible");
                    }
                }
            } else if (fragment.isLoadMore) {
                // An empty page during load-more marks the end of the list: noMoreData is set and
                // the last item is rebound, with no toast in this branch.
                fragment.noMoreData = true;
                if (fragment.adapter != null) {
                    fragment.adapter.notifyItemChanged(fragment.adapter.getItemCount() - 1, 1);
                }
            } else if (fragment.isRefresh) {
                ToastUtil.show(fragment.getActivity(), "获取数据错误");
                fragment.showStatusView(2);
            } else {
                fragment.showStatusView(2);
                fragment.showStatusView(2);
            }
        } else {
            // A null result, a non-zero status or a detached fragment ends load-more with
            // noMoreData set and the no-more-data toast.
            if (fragment.isLoadMore) {
                fragment.noMoreData = true;
                ToastUtil.show(fragment.getActivity(), "没有更多数据");
                if (fragment.adapter != null) {
                    fragment.adapter.notifyItemChanged(fragment.adapter.getItemCount() - 1, 1);
                }
            } else if (fragment.isRefresh) {
                ToastUtil.show(fragment.getActivity(), "获取数据错误");
                fragment.showStatusView(2);
            } else {
                fragment.showStatusView(2);
            }
        }
    }
}
