/*
 * RxJava observer for live channel data that flattens the grouped LiveResult into one LiveBean
 * list for the fragment's adapter, with a title row before each group and one ad row after the
 * first group. A failure, a code other than 1 or null data shows the retry message through the
 * fragment's loading view; completion and error both stop the refresh spinner.
 */
package com.alnelin.movie.ui.fragment;

import com.alnelin.movie.bean.live.LiveBean;
import com.alnelin.movie.bean.live.LiveResult;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class LiveDataObserver implements Observer<Object> {
    final LiveFragment liveFragment;
    LiveDataObserver(LiveFragment fragment){
        liveFragment = fragment;
    }
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object value) {
        // Values are cast to LiveResult, so any other emitted type throws ClassCastException.
        handleLiveResult((LiveResult) value);
    }

    @Override
    public void onError(Throwable e) {
        if (liveFragment.swipeRefreshLayout != null)
            liveFragment.swipeRefreshLayout.setRefreshing(false);
        liveFragment.showLoading("数据错误，点击重试");
    }

    @Override
    public void onComplete() {
        // onComplete and onError stop the spinner.
        if (liveFragment.swipeRefreshLayout != null)
            liveFragment.swipeRefreshLayout.setRefreshing(false);
    }
    public void handleLiveResult(LiveResult liveResult) {
        if (liveResult == null || liveResult.getCode() != 1) {
            liveFragment.showLoading("数据错误，点击重试");
        } else {
            List<LiveResult.LiveItem> liveItems = liveResult.getData();
            if(liveItems!=null) {
                List<LiveBean> liveBeans = new ArrayList<>();
                if (liveItems.size() > 0) {
                    for (int i = 0; i < liveItems.size(); i++) {
                        LiveResult.LiveItem liveItem = liveItems.get(i);
                        LiveBean typeTitle = new LiveBean();
                        typeTitle.setTitle(liveItem.getTitle());
                        // Type 1 marks a title row, which LiveSpanSizeLookup stretches across the
                        // whole grid width.
                        typeTitle.setType(1);
                        liveBeans.add(typeTitle);
                        liveBeans.addAll(liveItem.getData());
                        // The ad row is added only after the first group and only when the
                        // fragment has ad info, and it takes liveType as its view type. Example:
                        // groups of 3 and 2 items with ads give title, 3 items, ad, title, 2
                        // items, so 8 rows.
                        if (i == 0&& liveFragment.adsInfo != null) {
                            LiveBean adsBean = new LiveBean();
                            adsBean.setType(liveFragment.liveType);
                            liveBeans.add(adsBean);
                        }
                    }

                }
                // An empty group list also ends here, hiding the loading view and setting an empty
                // list.
                liveFragment.hideLoading();
                liveFragment.adapter.setItems(liveBeans);
            }else{
                liveFragment.showLoading("数据错误，点击重试");
            }
        }
    }
}
