/*
 * Fills an ad slot in the recommendation list from the first ad of an Rx ad result. The ad's
 * fields are copied onto the box's BoxInfo, its thumbnail and title are shown in the holder's
 * views, and an impression is reported through the fragment's adListener when one is set. Only
 * onNext has an effect, so an error leaves the slot as it was.
 */
package com.alnelin.movie.ui.fragment.nav;

import com.bumptech.glide.Glide;
import com.alnelin.R;
import com.alnelin.movie.bean.AdInfo;
import com.alnelin.movie.bean.PhAdResult;
import com.alnelin.movie.bean.ResourceInfo;
import com.alnelin.movie.db.bean.BoxInfo;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AdResultObserver implements Observer<PhAdResult> {
  final HomeRecFragment.RecRecycleAdapter.AdsHolder holder;

  final BoxInfo boxInfo;

  AdResultObserver(HomeRecFragment.RecRecycleAdapter.AdsHolder holder, BoxInfo boxInfo) {
    this.holder = holder;
    this.boxInfo = boxInfo;
  }

  @Override
  public void onSubscribe(Disposable disposable) {
  }

  @Override
  public void onNext(PhAdResult result) {
    bindAd(result);
  }

  @Override
  public void onError(Throwable throwable) {
  }

  @Override
  public void onComplete() {
  }

  public void bindAd(PhAdResult result) {
    // The result is skipped when the fragment has no host, because the context and views would
    // belong to a detached fragment; only code 1 counts as success.
    if (result == null || holder.adapter.fragment.getHost() == null || result.getCode() != 1) {
      return;
    }
    PhAdResult.DataInfo data = result.getData();
    if (data == null) {
      return;
    }
    List<AdInfo> ads = data.getAds();
    if (ads == null || ads.size() <= 0) {
      return;
    }
    // Only the first ad is used, and an ad without a resource changes nothing.
    AdInfo ad = ads.get(0);
    ResourceInfo resource = ad.getResource();
    if (resource != null) {
      boxInfo.setAdTitle(ad.getTitle());
      boxInfo.setPic(resource.getThumb());
      boxInfo.setAdsGp(ad.getGp());
      boxInfo.setAdDownloadUrl(ad.getDownloadUrl());
      boxInfo.setAdsImgId(resource.getId());
      boxInfo.setAdsPlanId(ad.getPlanid());
      boxInfo.setAdsUrl(ad.getUrl());
      boxInfo.setAdsZoneId(ad.getZoneid());
      Glide.with(holder.adapter.fragment.context).load(resource.getThumb())
          .placeholder(R.drawable.image_ad_placeholder)
          .error(R.drawable.image_ad_placeholder)
          .centerCrop()
          .into(holder.iv_ad_big);
      holder.tv_ad_title.setText(ad.getTitle());
      if (holder.adapter.fragment.adListener != null) {
        holder.adapter.fragment.adListener.reportAd(resource.getId(), ad.getPlanid(), ad.getZoneid(), boxInfo.getFrom());
      }
    }
  }
}
