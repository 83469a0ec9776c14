/*
 * Turns one feed reply into list changes on the video fragment. The type given at creation selects
 * behaviour and is also passed to the adapter with the items. For a non-empty page of type 1 or 2,
 * it stops and detaches the small player. For any type it then inserts a hot-list ad item built
 * from the app's control info and adds the page. For an empty page, type 1 shows a toast, type 2
 * marks the end of data, and type 3 shows an error text. onComplete and onError then reset
 * loadingMore and end the list indicators. Every view update is skipped once the fragment has no
 * host.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;
import com.alnelin.R;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.AdsInfo;
import com.alnelin.movie.bean.ControlInfo;
import com.alnelin.movie.bean.HomeInfo;
import com.alnelin.movie.bean.ItemInfo;
import com.alnelin.movie.media.SmallVideoPlayerManager;
import com.alnelin.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class VideoHomeObserver implements Observer<HomeInfo> {
    final VideoFragment fragment;
    final int type;

    VideoHomeObserver(VideoFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(HomeInfo info) {
        this.showHomeInfo(info);
    }

    public void showHomeInfo(HomeInfo info) {
        if (this.fragment.getHost() != null) {
            if (info != null) {
                ItemInfo item;
                // Code -1016 only shows a toast saying this period's videos are used up. Codes
                // other than -1016 and 1, and a null reply, change nothing here.
                switch(info.getCode()) {
                    case -1016:
                        ToastUtils.showToast(this.fragment.getActivity(), "本时段的视频已刷完");
                        break;
                    case 1:
                        List<ItemInfo> data = info.getData();
                        // A null list is a data error whatever the type; the error text is only
                        // set if its view exists.
                        if (data == null) {
                            if (this.fragment.mErrorText != null) {
                                this.fragment.mErrorText.setText(this.fragment.getString(R.string.data_error_pop));
                            }
                        } else {
                            ControlInfo controlInfo;
                            if (data.size() > 0) {
                                switch(this.type) {
                                    case 1:
                                        // For type 1 with more than six new items, the current
                                        // first item is flagged with setRefresh before the new
                                        // page is added. Six or fewer items leave it unflagged.
                                        if (this.fragment.adapter != null && data.size() > 6) {
                                            item = this.fragment.adapter.getItem(0);
                                            if (item != null) {
                                                item.setRefresh(true);
                                            }
                                        }

                                        // A playing video is paused and detached, and
                                        // playingPosition -1 marks that no row is playing. The
                                        // scroll listener then treats that position as outside the
                                        // visible range.
                                        if (this.fragment.playingLayout != null) {
                                            this.fragment.playingPosition = -1;
                                            SmallVideoPlayerManager.getInstance().pause();
                                            SmallVideoPlayerManager.getInstance().removeFromParent();
                                        }
                                        break;
                                    case 2:
                                        if (this.fragment.playingLayout != null) {
                                            this.fragment.playingPosition = -1;
                                            SmallVideoPlayerManager.getInstance().pause();
                                            SmallVideoPlayerManager.getInstance().removeFromParent();
                                        }
                                }

                                // Count is taken before the ad item is inserted, so 10 received
                                // items announce 10, not 11 or 12.
                                if (this.type == 1) {
                                    int count = data.size();
                                    if (count > 0) {
                                        ToastUtils.showToast(this.fragment.getContext(), "为您更新" + count + "条热点视频");
                                    }
                                }

                                // A single ItemInfo instance is built and used at both insert
                                // positions below. With no control info or no hot ad, no ad is
                                // inserted.
                                controlInfo = AppContext.getInstance().getControlInfo();
                                item = null;
                                if (controlInfo != null && controlInfo.getHot() != null) {
                                    AdsInfo hot = controlInfo.getHot();
                                    if (hot != null) {
                                        item = new ItemInfo();
                                        item.setType(107);
                                        item.setBaiduId(hot.getBaiduID());
                                        item.setGdtId(hot.getGdtID());
                                        item.setPid(hot.getPid());
                                        item.setAdsFrom(hot.getFrom());
                                        item.setShowtime(hot.getShowTime());
                                    }
                                }

                                // Insert the hot-list ad after the fourth item and again at the end
                                if (item != null) {
                                    // Index 4 makes the ad the fifth row. For example, 10 items
                                    // become 11 with the ad at index 4, then 12 with the same ad
                                    // last. Five items become 6 with no tail copy. Four or fewer
                                    // get no ad at all.
                                    if (data.size() > 4) {
                                        data.add(4, item);
                                    }

                                    // This check uses the size after the first insert, so 7
                                    // received items reach 8 and also get the tail copy.
                                    if (data.size() >= 8) {
                                        data.add(item);
                                    }
                                }

                                // The list was changed in place, so the adapter receives the page
                                // with the ad items already included.
                                this.fragment.adapter.addItems(this.type, data);
                                break;
                            }

                            // Reached only for an empty list, since the non-empty path breaks out
                            // of the switch above.
                            switch(this.type) {
                                case 1:
                                    ToastUtils.showToast(this.fragment.getActivity(), "本时段的视频已刷完");
                                    break;
                                case 2:
                                    this.fragment.noMoreData = true;
                                    if (this.fragment.adapter != null) {
                                        // Once noMoreData is true, the adapter is asked to update
                                        // its last position with argument 1.
                                        this.fragment.adapter.updateItem(this.fragment.adapter.getItemCount() - 1, 1);
                                    }
                                    break;
                                case 3:
                                    if (this.fragment.mErrorText != null) {
                                        this.fragment.mErrorText.setText(this.fragment.getString(R.string.data_error_pop));
                                    }
                            }
                        }
                }
            }

        }
    }

    @Override
    public void onError(Throwable e) {
        // The text changes and load-more may be asked again. RxJava does not call onComplete
        // after onError, so the load-more and refresh indicators are reset here; the loading layout
        // stays up to show the error and take the retry tap.
        this.fragment.loadingMore = false;
        // The error text needs both its view and an attached fragment, because getString throws
        // when the fragment has no host.
        if (this.fragment.mErrorText != null) {
            if (this.fragment.getHost() != null) {
                this.fragment.mErrorText.setText(this.fragment.getString(R.string.data_error_pop));
            }
        }

        if (this.fragment.getHost() != null) {
            this.fragment.mRecyclerView.setLoadMore(false);
            if (this.fragment.mSwipeRefreshLayout != null) {
                this.fragment.mSwipeRefreshLayout.setRefreshing(false);
            }
        }

    }

    @Override
    public void onComplete() {
        // Ends load-more, then, while attached, hides the loading layout and ends
        // the list's load-more and pull-to-refresh. This runs only on normal completion.
        this.fragment.loadingMore = false;
        if (this.fragment.getHost() != null) {
            if (this.fragment.mLoadingLayout != null) {
                this.fragment.mLoadingLayout.setVisibility(View.GONE);
            }

            this.fragment.mRecyclerView.setLoadMore(false);
            if (this.fragment.mSwipeRefreshLayout != null) {
                this.fragment.mSwipeRefreshLayout.setRefreshing(false);
            }
        }

    }
}
