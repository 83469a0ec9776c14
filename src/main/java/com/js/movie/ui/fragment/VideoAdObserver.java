package com.js.movie.ui.fragment;

import com.bumptech.glide.Glide;
import com.js.movie.R;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.ItemInfo;
import com.js.movie.bean.PhAdResult;
import com.js.movie.bean.ResourceInfo;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class VideoAdObserver implements Observer {
    final VideoFragment.AdsHolder holder;
    final ItemInfo info;

    VideoAdObserver(VideoFragment.AdsHolder holder, ItemInfo i) {
        this.holder = holder;
        this.info = i;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object o) {
        handleAdResult((PhAdResult) o);
    }

    public void handleAdResult(PhAdResult adResult) {
        if (adResult != null && adResult.getCode() == 1) {
            AdInfo adInfo;
            ResourceInfo resourceInfo;
            PhAdResult.DataInfo data = adResult.getData();
            if (data != null) {
                List<AdInfo> adsList = data.getAds();
                if (adsList != null && adsList.size() > 0) {
                    // Only index 0 is used; any further ads in the list are ignored.
                    adInfo = adsList.get(0);
                    resourceInfo = adInfo.getResource();
                    if (resourceInfo != null) {
                        this.info.setAdsImgUrl(resourceInfo.getThumb());
                        this.info.setAdsGp(adInfo.getGp());
                        this.info.setAdDownloadUrl(adInfo.getDownloadUrl());
                        this.info.setAdsImgId(resourceInfo.getId());
                        this.info.setAdsPlanId(adInfo.getPlanid());
                        this.info.setAdsUrl(adInfo.getUrl());
                        this.info.setZoneId(adInfo.getZoneid());
                        // The image load is skipped when the fragment has no context, but the item
                        // fields above are set either way.
                        if (this.holder.videoFragment.context != null) {
                            Glide.with(this.holder.videoFragment.context).load(resourceInfo.getThumb()).ʻ(R.drawable.image_ad_placeholder).ʼ(R.drawable.image_ad_placeholder).ʻ().into(this.holder.mAdsView);
                        }
                        // The ad API receives the same resource, plan and zone ids just stored on
                        // the item, together with the source already held by the item.
                        if (this.holder.videoFragment.adApi != null) {
                            this.holder.videoFragment.adApi.loadAd(resourceInfo.getId(), adInfo.getPlanid(), adInfo.getZoneid(), this.info.getAdsFrom());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
