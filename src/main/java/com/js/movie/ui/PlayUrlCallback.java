/*
 * Rx observer for the play-URL request in the detail activity. A status-0 result with a non-empty
 * moves list opens the cache activity with the video id, the result, and type and title from the
 * favorite record when one exists. Null, non-zero-status or empty results, and request errors,
 * show the same fetch-failure toast.
 */
package com.js.movie.ui;

import com.js.movie.bean.VPlayResult;
import com.js.movie.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class PlayUrlCallback implements Observer<VPlayResult> {
   final VideoDesActivity activity;

   PlayUrlCallback(VideoDesActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onNext(VPlayResult vPlayResult) {
      onPlayResult(vPlayResult);
   }

   public void onPlayResult(VPlayResult playResult) {
      // Once the activity is destroyed nothing happens, not even dismissing the loading indicator.
      if (activity.isDestroyed()) {
         return;
      }
      activity.dismissLoading();
      if (playResult != null && playResult.getStatus() == 0 && playResult.getMoves() != null && playResult.getMoves().size() > 0) {
         int playUrlSize = playResult.getMoves().size();
         if (playUrlSize > 0) {
            String vid = "" + activity.videoId;
            // Without a favorite record the type falls back to the literal "剧集" and the episode
            // name is passed as null.
            String type = activity.favoriteVideo != null ? activity.favoriteVideo.getType() : "剧集";
            String episodeName = activity.favoriteVideo != null ? activity.favoriteVideo.getTitle() : null;
            VideoCacheActivity.start(activity.activity, vid, playResult, type, episodeName);
         } else {
            ToastUtil.show(activity.activity, "获取剧集信息失败");
         }
      } else {
         ToastUtil.show(activity.activity, "获取剧集信息失败");
      }
   }

   @Override
   public void onError(Throwable throwable) {
      // Errors hide loading and show the same toast as a bad result, then are logged.
      activity.dismissLoading();
      ToastUtil.show(activity.activity, "获取剧集信息失败");
      VideoDesActivity.log.error(throwable);
   }

   @Override
   public void onComplete() {
      VideoDesActivity.log.debug("downloadVideo onCompleted");
   }

   @Override
   public void onSubscribe(Disposable disposable) {}
}
