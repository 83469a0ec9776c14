package com.js.movie.ui.fragment;

import android.view.View;
import com.js.movie.AppContext;
import com.js.movie.R;
import com.js.movie.bean.AdsInfo;
import com.js.movie.bean.ControlInfo;
import com.js.movie.bean.HomeInfo;
import com.js.movie.bean.ItemInfo;
import com.js.movie.media.SmallVideoManager;
import com.js.movie.util.ToastUtil;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class VideoFragmentHomeObserver implements Observer {
    final VideoFragment fragment;
    final int type;

    VideoFragmentHomeObserver(VideoFragment fragment, int t) {
        this.fragment = fragment;
        this.type = t;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object o) {
        handleHomeInfo((HomeInfo) o);
    }

    public void handleHomeInfo(HomeInfo homeInfo) {
        // getHost() is null once the fragment is detached. A null response is also ignored, and
        // codes other than -1016 and 1 are dropped without any feedback.
        if (this.fragment.getHost() != null && homeInfo != null) {
            List<ItemInfo> itemList;
            switch (homeInfo.getCode()) {
                // Code -1016 shows a toast saying that the videos for this time slot have all been
                // viewed, and adds nothing to the list.
                case -1016:
                    ToastUtil.show(this.fragment.getActivity(), "本时段的视频已刷完");
                    return;
                case 1:
                    itemList = homeInfo.getData();
                    // A successful response with no data list only sets the data-error text, and
                    // only when that view exists.
                    if (itemList == null) {
                        if (this.fragment.mErrorText != null) {
                            this.fragment.mErrorText.setText(this.fragment.getString(R.string.data_error_pop));
                            return;
                        }
                        return;
                    } else if (itemList.size() > 0) {
                        switch (this.type) {
                            case 1:
                                // Example: a type 1 page of 7 items flags the adapter's current
                                // first item for refresh; a page of 6 or fewer leaves it
                                // unflagged.
                                if (this.fragment.adapter != null && itemList.size() > 6) {
                                    ItemInfo item = this.fragment.adapter.getItem(0);
                                    if (item != null) {
                                        item.setRefresh(true);
                                    }
                                }
                                // A non-null playingLayout triggers the reset: playingPosition
                                // becomes -1, meaning nothing is playing, and the shared player is
                                // paused and detached from its parent before the list changes.
                                if (this.fragment.playingLayout != null) {
                                    this.fragment.playingPosition = -1;
                                    SmallVideoManager.getInstance().pausePlayback();
                                    SmallVideoManager.getInstance().removeFromParent();
                                    break;
                                }
                                break;
                            case 2:
                                if (this.fragment.playingLayout != null) {
                                    this.fragment.playingPosition = -1;
                                    SmallVideoManager.getInstance().pausePlayback();
                                    SmallVideoManager.getInstance().removeFromParent();
                                    break;
                                }
                                break;
                        }
                        // Example: a type 1 page of 12 items shows a toast saying 12 hot videos
                        // were updated. The count is taken before ad items are inserted, so ads
                        // never inflate it.
                        if (this.type == 1) {
                            int size = itemList.size();
                            if (size > 0) {
                                ToastUtil.show(this.fragment.getContext(), "为您更新" + size + "条热点视频");
                            }
                        }
                        ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
                        ItemInfo itemInfo = null;
                        // The ad item has type 107 and copies the Baidu and GDT ids, the pid, the
                        // source and the show time from the hot ads settings. Without those
                        // settings, no ad is inserted.
                        if (!(controlInfo == null || controlInfo.getHot() == null)) {
                            AdsInfo adsInfo = controlInfo.getHot();
                            if (adsInfo != null) {
                                itemInfo = new ItemInfo();
                                itemInfo.setType(107);
                                itemInfo.setBaiduId(adsInfo.getBaiduID());
                                itemInfo.setGdtId(adsInfo.getGdtID());
                                itemInfo.setPid(adsInfo.getPid());
                                itemInfo.setAdsFrom(adsInfo.getFrom());
                                itemInfo.setShowtime(adsInfo.getShowTime());
                            }
                        }
                        // Insert the ad item after the fourth entry and at the end of longer lists
                        if (itemInfo != null) {
                            // Worked example: 7 items become 8 after the insert at index 4, which
                            // reaches the limit of 8 and appends the same ItemInfo object again at
                            // the end, giving 9. 5 items give 6 with no append, and 4 or fewer
                            // items get no ad at all.
                            if (itemList.size() > 4) {
                                itemList.add(4, itemInfo);
                            }
                            if (itemList.size() >= 8) {
                                itemList.add(itemInfo);
                            }
                        }
                        this.fragment.adapter.addData(this.type, itemList);
                        return;
                    } else {
                        // Empty page: type 1 shows a toast that this slot's videos are used up.
                        // Type 2 sets noMoreData and sets the adapter's last item to state 1. Type
                        // 3 shows the data-error text. Other types do nothing.
                        switch (this.type) {
                            case 1:
                                ToastUtil.show(this.fragment.getActivity(), "本时段的视频已刷完");
                                return;
                            case 2:
                                this.fragment.noMoreData = true;
                                if (this.fragment.adapter != null) {
                                    // Example: with 10 items in the adapter, position 9 gets state
                                    // 1.
                                    this.fragment.adapter.updateItemState(this.fragment.adapter.getItemCount() - 1, Integer.valueOf(1));
                                    return;
                                }
                                return;
                            case 3:
                                if (this.fragment.mErrorText != null) {
                                    this.fragment.mErrorText.setText(this.fragment.getString(R.string.data_error_pop));
                                    return;
                                }
                                return;
                            default:
                                return;
                        }
                    }
                default:
                    return;
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Sets the error text, then clears the load-more and refresh indicators here, because in
        // RxJava onComplete does not follow onError. The loading layout stays up to show the error
        // and take the retry tap.
        if (this.fragment.mErrorText != null && this.fragment.getHost() != null) {
            this.fragment.mErrorText.setText(this.fragment.getString(R.string.data_error_pop));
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
        // Unlike onError, completion also hides the loading layout. Both then stop the load-more
        // flag and the refresh spinner.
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
