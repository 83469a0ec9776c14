/*
 * Takes the ad lookup result for one ad row and, on success, copies the first ad into the row's
 * BoxInfo. It then shows that ad's thumbnail and title in the holder's views and tells the
 * fragment's ad listener. Errors, completion and the subscription are ignored, so a failed or
 * empty request leaves the row as it was.
 */
package com.js.movie.ui.fragment.nav;

import com.js.movie.R;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.PhAdResult;
import com.js.movie.bean.ResourceInfo;
import com.js.movie.db.bean.BoxInfo;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AdsResponseObserver
  implements Observer<PhAdResult>
{
  final HomeRecFragment.RecRecycleAdapter.AdsHolder holder;
  final BoxInfo info;
  
  AdsResponseObserver(HomeRecFragment.RecRecycleAdapter.AdsHolder paramAdsHolder, BoxInfo paramBoxInfo)
  {
    this.holder = paramAdsHolder;
    this.info = paramBoxInfo;
  }
  
  @Override
  public void onComplete() {}
  
  @Override
  public void onError(Throwable paramThrowable) {}
  
  @Override
  public void onNext(PhAdResult paramPhAdResult)
  {
    bindAdResult(paramPhAdResult);
  }
  
  @Override
  public void onSubscribe(Disposable paramDisposable) {}
  
  public void bindAdResult(PhAdResult paramPhAdResult)
  {
    // Goes on only when the result exists, the fragment is still attached (getHost is not null)
    // and the code is exactly 1. Any other code leaves the row untouched.
    if ((paramPhAdResult != null) && (this.holder.adapter.fragment.getHost() != null) && (paramPhAdResult.getCode() == 1))
    {
      PhAdResult.DataInfo localDataInfo = paramPhAdResult.getData();
      if (localDataInfo != null)
      {
        List<AdInfo> localList = localDataInfo.getAds();
        if ((localList != null) && (localList.size() > 0))
        {
          // Only the first ad is used, and an empty list does nothing. An ad without a resource is
          // skipped entirely, so neither BoxInfo nor the views change.
          AdInfo localAdInfo = localList.get(0);
          ResourceInfo localResourceInfo = localAdInfo.getResource();
          if (localResourceInfo != null)
          {
            // Stores the ad's title, image, links and tracking ids on the BoxInfo given at
            // construction, before any view is touched.
            this.info.setAdTitle(localAdInfo.getTitle());
            this.info.setPic(localResourceInfo.getThumb());
            this.info.setAdsGp(localAdInfo.getGp());
            this.info.setAdDownloadUrl(localAdInfo.getDownloadUrl());
            this.info.setAdsImgId(localResourceInfo.getId());
            this.info.setAdsPlanId(localAdInfo.getPlanid());
            this.info.setAdsUrl(localAdInfo.getUrl());
            this.info.setAdsZoneId(localAdInfo.getZoneid());
            // Hands the image loader the thumbnail URL and the ad placeholder drawable, with
            // iv_ad_big as the target.
            com.bumptech.glide.u2ca.ʼ(this.holder.adapter.fragment.context).ʻ(localResourceInfo.getThumb()).ʻ(R.drawable.image_ad_placeholder).ʼ(R.drawable.image_ad_placeholder).ʻ().ʻ(this.holder.iv_ad_big);
            this.holder.tv_ad_title.setText(localAdInfo.getTitle());
            // The listener is optional. When it is set, it gets the image id, plan id, zone id and
            // the row's source from BoxInfo.getFrom().
            if (this.holder.adapter.fragment.adListener != null) {
              this.holder.adapter.fragment.adListener.onAdLoaded(localResourceInfo.getId(), localAdInfo.getPlanid(), localAdInfo.getZoneid(), this.info.getFrom());
            }
          }
        }
      }
    }
  }
}
