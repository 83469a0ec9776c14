/*
 * RxJava observer for ranked video pages in VideoSortFragment. The fragment is in one of three
 * states: a first load while mLLLoading is visible, paging while loadingMore is set, or a refresh
 * otherwise; results and failures are handled per state. Status 0 means videos, 1 means empty and
 * anything else is an error. loadingMore is cleared only by onError and onComplete, so it still
 * marks a paging request while handleRankResult runs.
 */
package com.alnelin.movie.ui.fragment;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import com.alnelin.R;
import com.alnelin.movie.bean.RankVideosResult;
import com.alnelin.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class VideoSortRankObserver implements Observer<Object> {
    final VideoSortFragment fragment;
    VideoSortRankObserver(VideoSortFragment videoSortFragment){
        fragment = videoSortFragment;
    }
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object value) {
        handleRankResult((RankVideosResult) value);
    }

    @Override
    public void onError(Throwable e) {
        // loadingMore is read before it is reset so the last row can still be removed below for a
        // paging request.
        boolean wasLoadingMore = fragment.loadingMore;
        fragment.loading = false;
        fragment.loadingMore = false;
        // The flags are reset even when the fragment is detached, but views are touched only while
        // it is attached.
        if (fragment.isAdded()) {
            fragment.mSwipeRefreshLayout.setRefreshing(false);
            // On a first load the error stays in the loading layout, which is made clickable.
            if (fragment.mLLLoading.getVisibility() == VISIBLE) {
                fragment.mIvLoadingName.setText(fragment.getString(R.string.network_error_pop));
                fragment.mLLLoading.setClickable(true);
            } else {
                // A later load failed: a paging footer is dropped and a toast is shown.
                if (wasLoadingMore) {
                    fragment.adapter.removeItem(fragment.adapter.getItemCount() - 1);
                }
                ToastUtils.showToast(fragment.getString(R.string.network_error_pop));
            }
        }
    }

    @Override
    public void onComplete() {
        fragment.loadingMore = false;
    }

    public void handleRankResult(RankVideosResult rankVideosResult) {
        // A result for a detached fragment is dropped entirely, leaving loading set.
        if (fragment.isAdded()) {
            fragment.loading = false;
            fragment.mSwipeRefreshLayout.setRefreshing(false);
            if (rankVideosResult.getStatus() == 0) {
                if (fragment.mLLLoading.getVisibility() == VISIBLE) {
                    // First successful load: stop the animation, swap the loading layout for the
                    // list, and attach the adapter to the RecyclerView only now.
                    fragment.loadingAnim.stop();
                    fragment.mLLLoading.setVisibility(GONE);
                    fragment.mSwipeRefreshLayout.setVisibility(VISIBLE);
                    fragment.adapter.setItems(rankVideosResult.getVideos());
                    fragment.mRecyclerView.setAdapter(fragment.adapter);
                } else if (fragment.loadingMore) {
                    // A paging result is appended after the existing rows.
                    fragment.adapter.appendItems(rankVideosResult.getVideos());
                } else {
                    // A refresh replaces all rows and scrolls back to the top.
                    fragment.adapter.setItems(rankVideosResult.getVideos());
                    fragment.adapter.notifyDataSetChanged();
                    fragment.mRecyclerView.scrollToPosition(0);
                }
            } else {
                if (fragment.mLLLoading.getVisibility() == VISIBLE) {
                    // On a first load, status 1 shows the empty message and any other status the
                    // error message, each in the loading layout and as a toast.
                    if (rankVideosResult.getStatus() == 1) {
                        // 加载空数据
                        fragment.mIvLoadingName.setText(fragment.getString(R.string.data_empty_pop));
                        ToastUtils.showToast(fragment.getString(R.string.data_empty_pop));
                    } else {
                        // 加载错误
                        fragment.mIvLoadingName.setText(fragment.getString(R.string.data_error_pop));
                        ToastUtils.showToast(fragment.getString(R.string.data_error_pop));
                    }
                    fragment.mLLLoading.setClickable(true);
                } else {
                    // Outside the first load, an empty result always toasts no more data, whether
                    // paging or refreshing.
                    if (rankVideosResult.getStatus() == 1) {
                        // 加载空数据
                        if (fragment.loadingMore) {
                            // noMoreData is set only for an empty page while paging, not for an
                            // empty refresh.
                            fragment.noMoreData = true;
                        }
                        ToastUtils.showToast(fragment.getString(R.string.no_more_data));
                    } else {
                        // 加载错误
                        ToastUtils.showToast(fragment.getString(R.string.data_error_pop));
                    }
                    // Both empty and error while paging remove the paging footer.
                    if (fragment.loadingMore) {
                        fragment.adapter.removeItem(fragment.adapter.getItemCount() - 1);
                    }
                }
            }
        }
    }
}
