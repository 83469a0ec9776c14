/*
 * Observes the reply to a search-show report and acts only on failure. If that report carried used
 * 1, it stores 1 again under sp_key_search_show_used, restoring the value StatisticsReporter set
 * to 0 once the report was sent. Successful replies go to an empty handleResult.
 */
package com.alnelin;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.SampleResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

 class SearchShowSubscriber implements Observer {
     final StatisticsReporter reporter;
     final int used;
     SearchShowSubscriber(StatisticsReporter reporter,int used) {
         this.reporter = reporter;
         this.used = used;
     }

     @Override
     public void onSubscribe(Disposable d) {

     }

     @Override
     public void onNext(Object o) {
         SampleResult result = (SampleResult)o;
         handleResult(result);
     }

     public void handleResult(SampleResult result) {

     }

     @Override
     public void onError(Throwable e) {
         if (used == 1) {
             AppContext.putInt("sp_key_search_show_used",1);
         }
     }

     @Override
     public void onComplete() {

     }
 }
