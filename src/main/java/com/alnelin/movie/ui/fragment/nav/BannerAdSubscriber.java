/*
 * Observer that fills one banner slot with a fetched ad. It receives a single PhAdResult and
 * copies the first ad's fields into the VideoInfo at the slot's position. It then puts the ad
 * title into the holder's titles list at the same index, loads the ad thumbnail into the slot's
 * ImageView with Glide, and reports the shown ad through the fragment's adReporter.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alnelin.movie.bean.AdInfo;
import com.alnelin.movie.bean.PhAdResult;
import com.alnelin.movie.bean.ResourceInfo;
import com.alnelin.movie.db.bean.VideoInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class BannerAdSubscriber implements Observer {
    final Context context;
    final HomeRecFragment.RecRecycleAdapter.BannerHolder holder;
    final ImageView imageView;
    final int position;

    BannerAdSubscriber(HomeRecFragment.RecRecycleAdapter.BannerHolder holder, final int position, final Context context, final ImageView imageView) {
        this.holder = holder;
        this.position = position;
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    public void onNext(Object object) {
        // Each emitted item is cast to PhAdResult, so the source must emit only that type or a
        // ClassCastException is thrown here.
        applyAd((PhAdResult) object);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    public void applyAd(final PhAdResult result) {
        // Nothing is touched once the fragment has no activity or its activity is destroyed, so a
        // late network reply cannot write into a dead screen.
        if (this.holder.adapter.fragment.getActivity() != null && !this.holder.adapter.fragment.getActivity().isDestroyed()) {
            VideoInfo videoBean = this.holder.videos.get(this.position);
            // The ad is applied only when the result code is 1 and the ad list is non-empty. A
            // null result, any other code, or missing data leaves the slot as it was.
            if (!(result == null || result.getCode() != 1 || result.getData() == null || result.getData().getAds() == null || result.getData().getAds().size() <= 0)) {
                // Only the first ad in the list is used; any further ads are ignored.
                AdInfo adInfo = result.getData().getAds().get(0);
                ResourceInfo resource = adInfo.getResource();
                // With no resource there is no image to show, so the VideoInfo and title stay
                // unchanged.
                if (resource != null) {
                    videoBean.setAdsGp(adInfo.getGp());
                    videoBean.setDownloadUrl(adInfo.getDownloadUrl());
                    videoBean.setAdsImgId(resource.getId());
                    videoBean.setAdsPlanId(adInfo.getPlanid());
                    videoBean.setAdsUrl(adInfo.getUrl());
                    videoBean.setZoneId(adInfo.getZoneid());
                    videoBean.setAdsImgUrl(resource.getThumb());
                    // titles and videos share indexes, so position must be valid in both lists.
                    this.holder.titles.set(this.position, adInfo.getTitle());
                    // A null context skips only the image load; the VideoInfo fields and title
                    // above have already been updated.
                    if (this.context != null) {
                        Glide.with(this.context).load(resource.getThumb()).into(this.imageView);
                    }
                    if (this.holder.adapter.fragment.adReporter != null) {
                        this.holder.adapter.fragment.adReporter.reportAd(resource.getId(), adInfo.getPlanid(), adInfo.getZoneid(), videoBean.getFrom());
                    }
                }
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onComplete() {
    }
}
