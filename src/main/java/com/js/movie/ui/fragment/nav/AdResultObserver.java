/*
 * Fills one slot of a home recommendation banner with an ad that an RxJava stream delivers as a
 * PhAdResult. onNext casts each emitted value and passes it to applyAdResult. That method copies
 * the first ad's fields into the VideoInfo at this slot's position and replaces the slot's title.
 * It then loads the ad thumbnail into the given ImageView with Glide and reports the impression
 * through the fragment's ad stats listener. The holder's videos and titles lists are shared with
 * the banner holder and are changed in place.
 */
package com.js.movie.ui.fragment.nav;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.PhAdResult;
import com.js.movie.bean.ResourceInfo;
import com.js.movie.db.bean.VideoInfo;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AdResultObserver implements Observer {
    /**
     * Banner holder whose videos and titles lists are read and written at position.
     */
    final HomeRecFragment.RecRecycleAdapter.BannerHolder holder;
    /**
     * Index into both holder.videos and holder.titles, so it must be in range for each.
     */
    final int position;

    final Context context;
    final ImageView imageView;

    AdResultObserver(HomeRecFragment.RecRecycleAdapter.BannerHolder holder, int position, Context context, ImageView imageView) {
        this.holder = holder;
        this.position = position;
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object value) {
        // The stream must emit only PhAdResult values, since the cast throws ClassCastException on
        // any other type.
        applyAdResult((PhAdResult) value);
    }

    public void applyAdResult(PhAdResult phAdResult) {

        // Stops before touching data or views once the hosting activity is gone or destroyed,
        // because Glide and the view updates need a live activity.
        if (holder.adapter.fragment.getActivity() == null ||
                holder.adapter.fragment.getActivity().isDestroyed()) {

            return;
        }

        VideoInfo info = holder.videos.get(position);

        // Only a result code of 1 is used; a null result, another code, missing data, an empty ad
        // list or an ad without a resource leaves the slot unchanged.
        if (phAdResult != null && phAdResult.getCode() == 1) {
            PhAdResult.DataInfo dataInfo = phAdResult.getData();
            if (dataInfo != null) {
                List<AdInfo> adInfos = dataInfo.getAds();
                if (adInfos != null && adInfos.size() > 0) {
                    // Only the first ad is used, even when several are returned.
                    AdInfo adInfo = adInfos.get(0);

                    ResourceInfo resourceInfo = adInfo.getResource();
                    if (resourceInfo != null) {
                        info.setAdsGp(adInfo.getGp());
                        info.setDownloadUrl(adInfo.getDownloadUrl());
                        info.setAdsImgId(resourceInfo.getId());
                        info.setAdsPlanId(adInfo.getPlanid());
                        info.setAdsUrl(adInfo.getUrl());
                        info.setZoneId(adInfo.getZoneid());
                        info.setAdsImgUrl(resourceInfo.getThumb());
                        // Overwrites the slot's entry in the shared titles list, so the banner
                        // shows the ad's title for this position.
                        holder.titles.set(position, adInfo.getTitle());

                        // Without a context the VideoInfo and title are still updated, but no
                        // image is loaded.
                        if (context != null) {
                            Glide.with(context).load(resourceInfo.getThumb()).into(imageView);
                        }

                        // The impression is reported only when a listener is set, using the
                        // resource id, plan id, zone id and the slot's from value.
                        if (holder.adapter.fragment.adStatsListener != null) {
                            holder.adapter.fragment.adStatsListener.reportAd(resourceInfo.getId(), adInfo.getPlanid(), adInfo.getZoneid(), info.getFrom());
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
