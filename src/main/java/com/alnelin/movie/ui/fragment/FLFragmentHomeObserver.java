/*
 * RxJava observer for one page of FL home data, with a type fixed at creation that steers every
 * branch. handleHomeInfo acts only on codes -1016 and 1: on success it adjusts the list by type,
 * inserts welfare ad rows built from the app's ControlInfo, and hands the list and type to the
 * adapter's setData. onComplete and onError reset the load-more and refresh indicators. Each view
 * update first checks that the fragment has a host and is visible.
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

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class FLFragmentHomeObserver implements Observer {
    final FLFragment fragment;
    final int type;

    FLFragmentHomeObserver(FLFragment fLFragment, int type) {
        this.fragment = fLFragment;
        this.type = type;
    }

    @Override
    public void onSubscribe(Disposable p0) {
    }

    @Override
    public void onNext(Object data) {
        handleHomeInfo((HomeInfo) data);
    }

    @Override
    public void onError(Throwable t) {
        // The loading flag is cleared before any check, so it never stays set after a failure,
        // whatever state the fragment is in.
        this.fragment.loading = false;
        // The error text is shown only while the fragment is hosted and visible and the view
        // exists.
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
        // RxJava delivers either onComplete or onError, never both; onError clears the same
        // indicators but keeps the loading layout up.
        if (this.fragment.getHost() != null && this.fragment.isVisible()) {
            // Only completion hides the loading layout.
            if (this.fragment.mLoadingLayout != null) {
                this.fragment.mLoadingLayout.setVisibility(View.GONE);
            }
            this.fragment.recyclerView.setLoadMore(false);
            if (this.fragment.swipeRefreshLayout != null) {
                this.fragment.swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    public void handleHomeInfo(HomeInfo info) {
        // A response that arrives after the fragment lost its host or was hidden is dropped
        // entirely, including the adapter update.
        if (fragment.getHost() != null && info != null && fragment.isVisible()) {
            switch (info.getCode()) {
                // For type 3 the loading layout is shown again with a fixed error text; every type
                // gets the toast.
                case -1016:
                    if (this.type == 3) {
                        this.fragment.mLoadingLayout.setVisibility(View.VISIBLE);
                        this.fragment.mErrorText.setVisibility(View.VISIBLE);
                        this.fragment.mErrorText.setText("获取数据错误");
                    }
                    ToastUtils.showToast(this.fragment.getActivity(), "本时段的福利已看完");
                    break;
                // Code 1 is success; any code other than 1 and -1016 falls through to default and
                // changes nothing.
                case 1:
                    ItemInfo item;
                    List<ItemInfo> items = info.getData();
                    // A null list only sets the error text, while an empty list is handled per
                    // type in the last branch.
                    if (items == null) {
                        if (this.fragment.mErrorText != null) {
                            this.fragment.mErrorText.setText(this.fragment.getString(R.string.data_error_pop));
                            return;
                        }
                        return;
                    } else if (items.size() > 0) {
                        switch (type) {
                            case 1:
                                // For type 1 with more than 6 items, the adapter item at position
                                // 1 is flagged for refresh: 7 items qualify, 6 do not.
                                if (fragment.adapter != null && items.size() > 6) {
                                    item = fragment.adapter.getItem(1);
                                    if (item != null) {
                                        item.setRefresh(true);
                                    }
                                }
                                // When an inline player container exists, playingIndex is reset to
                                // -1 and the shared small player is paused and removed from its
                                // parent before the adapter gets new data.
                                if (fragment.playContainer != null) {
                                    fragment.playingIndex = -1;
                                    SmallVideoPlayerManager.getInstance().pause();
                                    SmallVideoPlayerManager.getInstance().removeFromParent();
                                    break;
                                }
                                break;
                            case 2:
                                // Type 2 clears the loading flag on success; types 1 and 3 leave
                                // it to other code.
                                fragment.loading = false;
                                if (fragment.playContainer != null) {
                                    fragment.playingIndex = -1;
                                    SmallVideoPlayerManager.getInstance().pause();
                                    SmallVideoPlayerManager.getInstance().removeFromParent();
                                    break;
                                }
                                break;
                            case 3:
                                // The position data replaces the contents of positionItems, and a
                                // type-106 item is put at index 0, so it counts in the size and
                                // shifts the ad slot below: 10 items become 11 before ads.
                                if (info.getPosition_data() != null) {
                                    fragment.positionItems.clear();
                                    fragment.positionItems.addAll(info.getPosition_data());
                                    ItemInfo rankItem = new ItemInfo();
                                    rankItem.setType(106);
                                    items.add(0, rankItem);
                                    break;
                                }
                                break;
                        }
                        // The toast count is taken before ads are inserted; other types record the
                        // list's current last item as lastItem.
                        if (type == 1) {
                            ToastUtils.showToast(fragment.getContext(), "为您更新" + items.size() + "条福利");
                        } else {
                            fragment.lastItem = items.get(items.size() - 1);
                        }

                        // The welfare ad settings come from the app-wide ControlInfo; without them
                        // no type-107 row is added.
                        ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
                        AdsInfo welfareAdInfo = null;
                        if (controlInfo != null && controlInfo.getWelfare() != null) {
                            welfareAdInfo = controlInfo.getWelfare();
                        }
                        ItemInfo ad = null;
                        if (welfareAdInfo != null) {
                            ad = new ItemInfo();
                            ad.setType(107);
                            ad.setPid(welfareAdInfo.getPid());
                            ad.setBaiduId(welfareAdInfo.getBaiduID());
                            ad.setGdtId(welfareAdInfo.getGdtID());
                            ad.setAdsFrom(welfareAdInfo.getFrom());
                            ad.setShowtime(welfareAdInfo.getShowTime());
                        }
                        // The same ad object is inserted up to twice: at index 4 when the list has
                        // more than 4 items, then at the end if the size, counted after the first
                        // insert, is 8 or more. 5 items become 6 with no tail ad; 7 become 8 and
                        // then 9; 4 get no ad.
                        if (ad != null) {
                            if (items.size() > 4) {
                                items.add(4, ad);
                            }
                            if (items.size() >= 8) {
                                items.add(ad);
                            }
                        }
                        // setData receives the response's own list, changed in place by the
                        // inserts above.
                        fragment.adapter.setData(type, items);
                        return;
                    } else {
                        // An empty page is handled per type: type 3 shows the error text, type 1
                        // toasts, type 2 marks noMore and replaces the adapter's last item with
                        // Integer 1; any other type does nothing.
                        switch (type) {
                            case 3:
                                if (this.fragment.mErrorText != null) {
                                    this.fragment.mErrorText.setText(this.fragment.getString(R.string.data_error_pop));
                                    return;
                                }
                                return;
                            case 1:
                                ToastUtils.showToast(this.fragment.getActivity(), "本时段的福利已看完");
                                return;
                            case 2:
                                this.fragment.noMore = true;
                                if (this.fragment.adapter != null) {
                                    this.fragment.adapter.setItem(this.fragment.adapter.getItemCount() - 1, Integer.valueOf(1));
                                    return;
                                }
                                return;
                            default:
                                return;
                        }
                    }
                default:
            }
        }
    }
}
