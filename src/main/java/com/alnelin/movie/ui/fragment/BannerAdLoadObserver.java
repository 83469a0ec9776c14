/*
 * Fills an empty ad slot in a banner list item once an ad request emits a PhAdResult. onNext hands
 * the result to loadAdIntoBanner, which reads the item at the captured position in holder.videos.
 * It copies the first ad's fields into that item and its title into holder.titles at the same
 * index. It then loads the thumbnail into the given ImageView with Glide and reports the shown ad
 * through the fragment's adListener. Errors and completion are ignored, so a failed request leaves
 * the item unchanged.
 */
package com.alnelin.movie.ui.fragment;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.alnelin.R;
import com.alnelin.movie.bean.AdInfo;
import com.alnelin.movie.bean.ItemInfo;
import com.alnelin.movie.bean.PhAdResult;
import com.alnelin.movie.bean.ResourceInfo;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class BannerAdLoadObserver implements Observer<PhAdResult> {
  private final FLFragment.FLSAdapter.BannerHolder holder;

  /**
   * Index into both holder.videos and holder.titles, fixed when the observer is built; the
   * callback edits whatever item sits at this index when the result arrives.
   */
  private final int position;

  private final ImageView view;

  BannerAdLoadObserver(FLFragment.FLSAdapter.BannerHolder holder, int position, ImageView view) {
    this.holder = holder;
    this.position = position;
    this.view = view;
  }

  @Override public void onSubscribe(Disposable disposable) {
  }

  @Override public void onNext(PhAdResult result) {
    loadAdIntoBanner(result);
  }

  @Override public void onError(Throwable e) {
  }

  @Override public void onComplete() {
  }

  public void loadAdIntoBanner(PhAdResult phAdResult) {
    // The item is fetched and its ad URL read before the null check on the result, so
    // holder.videos must hold an entry at position even when the result is null.
    ItemInfo resourceInfo = holder.videos.get(position);
    String oAdUrl = resourceInfo.getAdsImgUrl();
    // only fill in the ad when the item has no ad image yet
    if (phAdResult != null && TextUtils.isEmpty(oAdUrl) && phAdResult.getCode() == 1) {
      PhAdResult.DataInfo dataInfo = phAdResult.getData();
      if (dataInfo != null) {
        List<AdInfo> adInfoList = dataInfo.getAds();
        if (adInfoList != null && adInfoList.size() > 0) {
          // Only the first ad in the list is used; any further ads in the response are ignored.
          AdInfo adInfo = adInfoList.get(0);
          ResourceInfo resourceAd = adInfo.getResource();
          if (resourceAd != null) {
            resourceInfo.setAdsGp(adInfo.getGp());
            resourceInfo.setAdDownloadUrl(adInfo.getDownloadUrl());
            resourceInfo.setAdsImgId(resourceAd.getId());
            resourceInfo.setAdsPlanId(adInfo.getPlanid());
            resourceInfo.setAdsUrl(adInfo.getUrl());
            resourceInfo.setZoneId(adInfo.getZoneid());
            resourceInfo.setAdsImgUrl(resourceAd.getThumb());
            // Sets the title at the same index as the item, so holder.titles must be at least as
            // long as holder.videos up to this position.
            holder.titles.set(position, resourceAd.getTitle());

            // Thumbs ending in "gif" load with source disk caching into an GlideDrawableImageViewTarget. Others
            // are center-cropped, with the placeholder used while loading and on error.
            String thumb = resourceAd.getThumb();
            if (!TextUtils.isEmpty(thumb) && thumb.endsWith("gif")) {
              // The Glide call needs the fragment's context; when it is null the item fields are
              // still updated and the ad is still reported, but no image is loaded.
              if (holder.adapter.fragment.context != null) {
                // The second constructor argument is Glide's max loop count, so an animated
                // thumbnail plays once.
                Glide.with(holder.adapter.fragment.context).load(thumb).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new GlideDrawableImageViewTarget(view, 1));
              }
            }else {
              if (holder.adapter.fragment.context != null) {
                Glide.with(holder.adapter.fragment.context).load(thumb).centerCrop()
                        .placeholder(R.drawable.image_ad_placeholder)
                        .error(R.drawable.image_ad_placeholder)
                        .into(view);
              }
            }
            // The report sends the resource id, plan id, zone id and the item's own ads-from
            // value, and it runs only after an ad with a resource has been applied.
            if (holder.adapter.fragment.adListener != null) {
              holder.adapter.fragment.adListener.reportAd(resourceAd.getId(), adInfo.getPlanid(), adInfo.getZoneid(), resourceInfo.getAdsFrom());
            }
          }
        }
      }
    }
  }
}
