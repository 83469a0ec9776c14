/*
 * Receives an ad query result as an RxJava observer and uses only the first ad, and only when the
 * code is 1 and that ad's resource has a non-empty thumb. It copies the ad's fields onto the held
 * VideoInfo, loads the thumb into the holder's ad view with Glide and reports the show to the
 * fragment's adListener. Stream errors go to ErrorReporter, while completion and subscription are
 * ignored.
 */
package com.js.movie.ui.fragment;

import com.bumptech.glide.Glide;
import com.js.movie.R;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.PhAdResult;
import com.js.movie.bean.ResourceInfo;
import com.js.movie.bean.VideoInfo;
import com.js.movie.util.StringUtil;
import com.alnelin.ErrorReporter;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AdsInfoObserver implements Observer {
  final com.js.movie.ui.fragment.VideoSortFragment.AdsHolder holder;
  final VideoInfo info;

  AdsInfoObserver(com.js.movie.ui.fragment.VideoSortFragment.AdsHolder adsholder, VideoInfo videoinfo) {
    this.holder = adsholder;
    this.info = videoinfo;
  }

  public void handleAdResult(PhAdResult phadresult) {
    // A code other than 1, or a null along data or ads, drops the result silently and leaves info
    // unchanged.
    if (phadresult.getCode() == 1 && phadresult.getData() != null && phadresult.getData().getAds() != null) {
      List list = phadresult.getData().getAds();
      if (list.size() > 0) {
        AdInfo adinfo = (AdInfo)list.get(0);
        if (adinfo != null) {
          ResourceInfo resourceinfo = adinfo.getResource();
          if (resourceinfo != null && !StringUtil.isEmpty(resourceinfo.getThumb())) {
            // info is filled before the activity check, so a detached fragment still keeps the ad
            // fields even though nothing is shown or reported.
            info.setAdsGp(adinfo.getGp());
            info.setDownloadUrl(adinfo.getDownloadUrl());
            info.setAdsImgUrl(resourceinfo.getThumb());
            info.setAdsImgId(resourceinfo.getId());
            info.setAdsUrl(adinfo.getUrl());
            if (holder.fragment.getActivity() == null) {
              return;
            }
            Glide.with(holder.fragment.getActivity()).load(resourceinfo.getThumb()).ʻ(R.drawable.image_ad_placeholder).ʼ(R.drawable.image_ad_placeholder).ʻ().into(holder.mAdsView);
            // The show is reported only after the image load is started, and only when a listener
            // is set.
            if (holder.fragment.adListener != null) {
              holder.fragment.adListener.reportAdShow(resourceinfo.getId(), adinfo.getPlanid(), adinfo.getZoneid(), info.getFrom());
            }
          }
        }
      }
    }
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onError(Throwable throwable) {
    ErrorReporter.report(throwable);
  }

  @Override
  public void onNext(Object obj) {
    handleAdResult((PhAdResult)obj);
  }

  @Override
  public void onSubscribe(Disposable disposable) {
  }
}
