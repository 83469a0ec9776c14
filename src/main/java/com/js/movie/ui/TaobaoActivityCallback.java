/*
 * Rx observer for the Taobao activity request. When the result's Taobao info has both a non-empty
 * command and a non-empty url, the command is copied to the system clipboard and the url is stored
 * as the activity's customUrl. Null or incomplete results and request errors change neither the
 * clipboard nor customUrl.
 */
package com.js.movie.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.js.movie.bean.TaoBaoActivityResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class TaobaoActivityCallback implements Observer<TaoBaoActivityResult> {
   final VideoDesActivity activity;

   TaobaoActivityCallback(VideoDesActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onNext(TaoBaoActivityResult taoBaoActivityResult) {
      onTaobaoResult(taoBaoActivityResult);
   }

   public void onTaobaoResult(TaoBaoActivityResult result) {
      // Both fields must be non-empty; a command without a url, or a url without a command,
      // changes nothing.
      if (result != null && result.getTaobaoInfo() != null && !TextUtils.isEmpty(result.getTaobaoInfo().getCommand()) && !TextUtils.isEmpty(result.getTaobaoInfo().getUrl())) {
         ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
         // The clipboard is written before customUrl is set, both on the thread that delivers
         // onNext.
         clip.setText(result.getTaobaoInfo().getCommand());
         activity.customUrl = result.getTaobaoInfo().getUrl();
      }
   }

   @Override
   public void onError(Throwable throwable) {}

   @Override
   public void onComplete() {}

   @Override
   public void onSubscribe(Disposable disposable) {}
}
