/*
 * Applies one search reply to the search fragment and times the request. The observer is created
 * with the request's start time, so the reported duration runs up to delivery of the reply. A
 * successful reply fills the adapter with the returned videos, or shows the empty view if none
 * came back. On success it also passes the reply's cypher to the host activity when the host is a
 * SearchActivity. A null reply, a non-success code or an error clears the list and shows the empty
 * view.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;
import com.alnelin.StatisticsReporter;
import com.alnelin.movie.bean.search.SResult;
import com.alnelin.movie.ui.SearchActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class SearchResultObserver implements Observer<SResult> {
    final SearchFragment fragment;
    final long startTime;

    SearchResultObserver(SearchFragment fragment, long startTime) {
        this.fragment = fragment;
        this.startTime = startTime;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(SResult result) {
        this.showResult(result);
    }

    public void showResult(SResult result) {
        // Converts elapsed milliseconds to seconds, e.g. a request started 1500 ms earlier gives
        // 1.5. The value is reported under code 4 whatever the outcome.
        float seconds = (float)(System.currentTimeMillis() - this.startTime) / 1000.0F;
        StatisticsReporter.getInstance().reportLoadTime(4, seconds);
        if (result != null && result.getCode() == 1) {
            if (this.fragment.adapter != null) {
                List videos;
                if (result.getData() != null && result.getData().size() > 0) {
                    // INVISIBLE, so the empty view keeps its layout space. If the
                    // adapter is null on success, the empty view is left unchanged.
                    this.fragment.emptyView.setVisibility(View.INVISIBLE);
                    this.fragment.adapter.setVideos(result.getData());
                } else {
                    this.fragment.emptyView.setVisibility(View.VISIBLE);
                    videos = null;
                    this.fragment.adapter.setVideos(videos);
                }

                // getActivity may return another host type or null; the instanceof check skips
                // both.
                if (this.fragment.getActivity() instanceof SearchActivity) {
                    SearchActivity activity = (SearchActivity)this.fragment.getActivity();
                    activity.setCypher(result.getCypher());
                }
            }
        } else {
            // Any null reply or code other than 1 is treated as a failure.
            if (this.fragment.adapter != null) {
                this.fragment.adapter.setVideos((List)null);
            }

            this.fragment.emptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onError(Throwable e) {
        if (this.fragment.adapter != null) {
            this.fragment.adapter.setVideos((List) null);
        }

        this.fragment.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete() {
    }
}
