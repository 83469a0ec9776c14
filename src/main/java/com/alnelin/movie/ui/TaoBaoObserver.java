/*
 * Receives a promotion result for VideoDesActivity. When it carries both a non-empty command and a
 * non-empty URL, the command goes onto the system clipboard and the URL is stored on the activity
 * for later opening. Stream errors and incomplete results are ignored, so any URL stored earlier
 * stays in place.
 */
package com.alnelin.movie.ui;

import android.content.ClipboardManager;
import android.text.TextUtils;

import com.alnelin.movie.bean.TaoBaoActivityResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class TaoBaoObserver implements Observer<TaoBaoActivityResult> {
    final VideoDesActivity activity;

    TaoBaoObserver(VideoDesActivity videoDesActivity) {
        this.activity = videoDesActivity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(TaoBaoActivityResult taoBaoActivityResult) {
        handleTaoBaoResult(taoBaoActivityResult);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    public void handleTaoBaoResult(TaoBaoActivityResult taoBaoActivityResult) {
        // The null checks run in order, so getTaobaoInfo is only read after the result itself is
        // known to be non-null; if either string is null or empty, neither the clipboard nor the
        // stored URL changes.
        if (taoBaoActivityResult != null && taoBaoActivityResult.getTaobaoInfo() != null && !TextUtils.isEmpty(taoBaoActivityResult.getTaobaoInfo().getCommand()) && !TextUtils.isEmpty(taoBaoActivityResult.getTaobaoInfo().getUrl())) {

            // copy command to clipboard
            ((ClipboardManager) activity.getSystemService("clipboard")).setText(taoBaoActivityResult.getTaobaoInfo().getCommand());
            // Overwrites any URL stored by an earlier result.
            activity.taobaoUri = taoBaoActivityResult.getTaobaoInfo().getUrl();
        }
    }
}
