/*
 * Receives the IP lookup result requested by SplashLoadRunnable and saves its ISP value in app
 * preferences under sp_key_ip_type. When the result, its data or the ISP is missing or empty, the
 * fixed string 5001 is saved instead. Errors and completion are ignored, so a failed request
 * leaves any stored value unchanged.
 */
package com.js.movie.ui;

import android.text.TextUtils;

import com.js.movie.AppContext;
import com.js.movie.bean.IPInfo;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class IpInfoObserver implements Observer {
    final SplashLoadRunnable runnable;

    IpInfoObserver(SplashLoadRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object value) {
        IPInfo info = (IPInfo) value;
        this.saveIpType(info);
    }

    public void saveIpType(IPInfo info) {
        if (info != null && info.getData() != null && !TextUtils.isEmpty(info.getData().getIsp())) {
            AppContext.putString("sp_key_ip_type", info.getData().getIsp());
        } else {
            AppContext.putString("sp_key_ip_type", "5001");
        }

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
