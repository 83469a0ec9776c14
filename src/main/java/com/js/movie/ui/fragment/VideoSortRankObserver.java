/*
 * Applies a ranked-video result to VideoSortFragment. It tells first load, append and full replace
 * apart by the loading panel's visibility and the appending flag. While the fragment is added,
 * every delivered result clears loading and the refresh indicator, and appending is cleared on
 * completion or error. Status 0 is success, status 1 is shown as empty or no more data, and any
 * other status is shown as an error; stream errors show the network message instead.
 */
package com.js.movie.ui.fragment;

import android.view.View;
import com.js.movie.R;
import com.js.movie.bean.RankVideosResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class VideoSortRankObserver implements Observer {
  final VideoSortFragment fragment;

  VideoSortRankObserver(VideoSortFragment videosortfragment) {
    this.fragment = videosortfragment;
  }

  public void handleRankResult(RankVideosResult rankvideosresult) {
    // Results for a fragment that is not added are ignored, so no views are touched.
    if (fragment.isAdded()) {
      fragment.loading = false;
      fragment.mSwipeRefreshLayout.setRefreshing(false);
      if (rankvideosresult.getStatus() == 0) {
        // A visible loading panel means this is the first load. The panel is
        // swapped for the list, and the adapter is attached only here.
        if (fragment.mLLLoading.getVisibility() == View.VISIBLE) {
          fragment.loadingAnim.stop();
          fragment.mLLLoading.setVisibility(View.GONE);
          fragment.mSwipeRefreshLayout.setVisibility(View.VISIBLE);
          fragment.adapter.setData(rankvideosresult.getVideos());
          fragment.mRecyclerView.setAdapter(fragment.adapter);
        } else if (fragment.appending) {
          fragment.adapter.addData(rankvideosresult.getVideos());
        } else {
          // A plain refresh replaces the data, notifies the adapter and calls ʻ(0) on the
          // RecyclerView.
          fragment.adapter.setData(rankvideosresult.getVideos());
          fragment.adapter.notifyDataSetChanged();
          fragment.mRecyclerView.ʻ(0);
        }
      } else if (fragment.mLLLoading.getVisibility() == View.VISIBLE) {
        // On first load a failure keeps the panel visible, shows a message on it and makes it
        // clickable.
        if (rankvideosresult.getStatus() == 1) {
          fragment.mIvLoadingName.setText(fragment.getString(R.string.data_empty_pop));
          com.js.movie.util.ToastUtil.show(fragment.getString(R.string.data_empty_pop));
        } else {
          fragment.mIvLoadingName.setText(fragment.getString(R.string.data_error_pop));
          com.js.movie.util.ToastUtil.show(fragment.getString(R.string.data_error_pop));
        }
        fragment.mLLLoading.setClickable(true);
      } else {
        // A failure while paging removes the adapter's last item. Status 1 while paging also sets
        // noMoreData.
        if (rankvideosresult.getStatus() == 1) {
          if (fragment.appending) {
            fragment.noMoreData = true;
          }
          com.js.movie.util.ToastUtil.show(fragment.getString(R.string.no_more_data));
        } else {
          com.js.movie.util.ToastUtil.show(fragment.getString(R.string.data_error_pop));
        }
        if (fragment.appending) {
          // Removing index getItemCount() - 1 requires the adapter to hold at least one item while
          // appending.
          fragment.adapter.removeItem(fragment.adapter.getItemCount() - 1);
        }
      }
    }
  }

  @Override
  public void onComplete() {
    // appending is cleared only here and in onError, so it is still set while handleRankResult
    // runs for an appended page.
    fragment.appending = false;
  }

  @Override
  public void onError(Throwable throwable) {
    // appending is read before it is cleared so that a failed page load can still remove the
    // adapter's last item.
    boolean wasAppending = fragment.appending;
    fragment.loading = false;
    fragment.appending = false;
    if (fragment.isAdded()) {
      fragment.mSwipeRefreshLayout.setRefreshing(false);
      if (fragment.mLLLoading.getVisibility() == View.VISIBLE) {
        fragment.mIvLoadingName.setText(fragment.getString(R.string.network_error_pop));
        fragment.mLLLoading.setClickable(true);
      } else {
        if (wasAppending) {
          fragment.adapter.removeItem(fragment.adapter.getItemCount() - 1);
        }
        com.js.movie.util.ToastUtil.show(fragment.getString(R.string.network_error_pop));
      }
    }
  }

  @Override
  public void onNext(Object obj) {
    handleRankResult((RankVideosResult)obj);
  }

  @Override
  public void onSubscribe(Disposable disposable) {
  }
}
