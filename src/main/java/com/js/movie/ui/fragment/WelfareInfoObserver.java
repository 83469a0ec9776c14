/*
 * Turns one welfare-feed response for FLFragment into list updates; pageType picks the branch:
 * type 1 toasts how many items arrived, type 2 ends paging, and type 3 prepends a position header
 * item. onNext edits the received list in place, inserting header and ad items, and then passes it
 * with the same pageType to the adapter's updateData. onComplete and onError then settle the
 * loading and refresh indicators. Shared state touched includes the fragment's hasMore,
 * playingPosition, lastItem, positionData and showFooter fields, plus the SmallVideoManager
 * singleton.
 */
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

class WelfareInfoObserver implements Observer<HomeInfo> {
    final FLFragment fragment;
    /**
     * Request kind; the branches below handle 1, 2 and 3, and any other value skips the per-type
     * steps but still sets lastItem and gets ad placement.
     */
    final int pageType;

    WelfareInfoObserver(FLFragment fLFragment, int i) {
        this.fragment = fLFragment;
        this.pageType = i;
    }

    @Override
    public void onError(Throwable e) {
        // hasMore is cleared on every error, even when the fragment is detached or hidden.
        this.fragment.hasMore = false;
        // Errors are shown only while the fragment is attached and visible. Otherwise they are
        // dropped. onComplete does not follow, so the load-more and refresh indicators stop here.
        if (this.fragment.getHost() != null && this.fragment.mErrorText != null && this.fragment.isVisible()) {
            this.fragment.mErrorText.setText(this.fragment.getString(R.string.data_error_pop));
        }
        if (this.fragment.getHost() != null && this.fragment.isVisible()) {
            this.fragment.recyclerView.setLoadMore(false);
            if (this.fragment.swipeRefreshLayout != null) {
                this.fragment.swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onComplete() {
        // Loading and refresh indicators are cleared only while the fragment is
        // attached and visible.
        if (this.fragment.getHost() != null && this.fragment.isVisible()) {
            // The loading layout is hidden only on completion and never on error.
            if (this.fragment.mLoadingLayout != null) {
                this.fragment.mLoadingLayout.setVisibility(View.GONE);
            }
            this.fragment.recyclerView.setLoadMore(false);
            if (this.fragment.swipeRefreshLayout != null) {
                this.fragment.swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(HomeInfo homeInfo) {
        handleHomeInfo(homeInfo);
    }

    public void handleHomeInfo(HomeInfo homeInfo) {
        // Responses are dropped when the fragment has no host, is hidden or the body is null; only
        // codes -1016 and 1 are acted on, and any other code returns.
        if (this.fragment.getHost() != null && homeInfo != null && this.fragment.isVisible()) {
            switch (homeInfo.getCode()) {
                // -1016 always toasts that this period's welfare is used up. Page type 3 also
                // shows the error text.
                case -1016:
                    if (this.pageType == 3) {
                        this.fragment.mLoadingLayout.setVisibility(View.VISIBLE);
                        this.fragment.mErrorText.setVisibility(View.VISIBLE);
                        this.fragment.mErrorText.setText("获取数据错误");
                    }
                    ToastUtil.show(this.fragment.getActivity(), "本时段的福利已看完");
                    return;
                case 1:
                    List<ItemInfo> itemList = homeInfo.getData();
                    ItemInfo itemInfo;
                    // A null data list on code 1 only sets the error text when that view exists;
                    // the adapter is not touched.
                    if (itemList == null) {
                        if (this.fragment.mErrorText != null) {
                            this.fragment.mErrorText.setText(this.fragment.getString(R.string.data_error_pop));
                            return;
                        }
                        return;
                    } else if (itemList.size() > 0) {
                        switch (this.pageType) {
                            case 1:
                                // Only more than 6 new items flag the refresh: with 7, item 1 of
                                // the adapter's current data is marked before updateData runs, but
                                // with 6 nothing is marked.
                                if (this.fragment.adapter != null && itemList.size() > 6) {
                                    ItemInfo refreshItem = this.fragment.adapter.getItem(1);
                                    if (refreshItem != null) {
                                        refreshItem.setRefresh(true);
                                    }
                                }
                                // Page types 1 and 2 reset playback the same way when the video
                                // container exists: playingPosition goes to -1, and the shared
                                // player is paused and removed from its parent.
                                if (this.fragment.videoContainer != null) {
                                    this.fragment.playingPosition = -1;
                                    SmallVideoManager.getInstance().pausePlayback();
                                    SmallVideoManager.getInstance().removeFromParent();
                                    break;
                                }
                                break;
                            case 2:
                                // Type 2 sets hasMore to false whenever a non-empty page arrives.
                                this.fragment.hasMore = false;
                                if (this.fragment.videoContainer != null) {
                                    this.fragment.playingPosition = -1;
                                    SmallVideoManager.getInstance().pausePlayback();
                                    SmallVideoManager.getInstance().removeFromParent();
                                    break;
                                }
                                break;
                            case 3:
                                // positionData is replaced only when the response carries position
                                // data; a type-106 item then goes to index 0, so the list grows by
                                // one and the ad slot at index 4 is counted after it.
                                if (homeInfo.getPosition_data() != null) {
                                    this.fragment.positionData.clear();
                                    this.fragment.positionData.addAll(homeInfo.getPosition_data());
                                    itemInfo = new ItemInfo();
                                    itemInfo.setType(106);
                                    itemList.add(0, itemInfo);
                                    break;
                                }
                                break;
                        }
                        // The toast count is taken before any ad item is added; other page types
                        // instead record the last item as lastItem, also before the ads are
                        // appended.
                        if (this.pageType == 1) {
                            ToastUtil.show(this.fragment.getContext(), "为您更新" + itemList.size() + "条福利");
                        } else {
                            this.fragment.lastItem = (ItemInfo) itemList.get(itemList.size() - 1);
                        }
                        AdsInfo adsInfo = null;
                        ItemInfo welfareItem = null;
                        // Ad placement depends on the app-wide ControlInfo's welfare entry;
                        // without one, the list reaches the adapter with only the steps above
                        // applied.
                        ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
                        if (!(controlInfo == null || controlInfo.getWelfare() == null)) {
                            adsInfo = controlInfo.getWelfare();
                        }
                        if (adsInfo != null) {
                            // Type 107 marks the ad row; its ids, source and show time are copied
                            // from the welfare entry.
                            welfareItem = new ItemInfo();
                            welfareItem.setType(107);
                            welfareItem.setPid(adsInfo.getPid());
                            welfareItem.setBaiduId(adsInfo.getBaiduID());
                            welfareItem.setGdtId(adsInfo.getGdtID());
                            welfareItem.setAdsFrom(adsInfo.getFrom());
                            welfareItem.setShowtime(adsInfo.getShowTime());
                        }
                        // the welfare ad goes after the fourth item and again at the end of longer lists
                        if (welfareItem != null) {
                            // The size is checked again after each insert: 4 items get no ad, 5
                            // become 6 with the ad at index 4, and 7 become 8 after the first
                            // insert, which also triggers the trailing ad for 9 in all. The same
                            // ItemInfo object fills both slots.
                            if (itemList.size() > 4) {
                                itemList.add(4, welfareItem);
                            }
                            if (itemList.size() >= 8) {
                                itemList.add(welfareItem);
                            }
                        }
                        // The list passed is the same object that was received, now holding any
                        // inserted header and ad items.
                        this.fragment.adapter.updateData(this.pageType, itemList);
                        return;
                    } else {
                        // For an empty list, type 1 toasts that the welfare is used up, type 2
                        // sets showFooter and asks the adapter to add an item, type 3 writes the
                        // error text, and any other type does nothing.
                        switch (this.pageType) {
                            case 1:
                                ToastUtil.show(this.fragment.getActivity(), "本时段的福利已看完");
                                return;
                            case 2:
                                this.fragment.showFooter = true;
                                if (this.fragment.adapter != null) {
                                    // The position passed is one less than the current count, so
                                    // with 3 items this becomes addItem(2, 1).
                                    this.fragment.adapter.addItem(this.fragment.adapter.getItemCount() - 1, 1);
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
}
