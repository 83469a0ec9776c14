/*
 * Stores the network operator name from an IP lookup under the preference key "sp_key_ip_type",
 * writing a fixed fallback code when the lookup gives nothing usable.
 */
package com.alnelin.movie.ui;

import android.text.TextUtils;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.IPInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class IpInfoObserver implements Observer<IPInfo> {

    final IpLoadRunnable runnable;

    IpInfoObserver(IpLoadRunnable ipLoadRunnable) {
        this.runnable = ipLoadRunnable;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(IPInfo ipInfo) {
        saveIpType(ipInfo);
    }

    /**
     * A missing response, a missing data block or an empty ISP string all count as unusable, so
     * they overwrite any earlier stored value with the fallback.
     */
    public void saveIpType(IPInfo ipInfo) {
        if (ipInfo == null || ipInfo.getData() == null || TextUtils.isEmpty(ipInfo.getData().getIsp())) {
            AppContext.putString("sp_key_ip_type", "5001");
            return;
        }

        AppContext.putString("sp_key_ip_type", ipInfo.getData().getIsp());
    }

    /**
     * Errors write nothing, so whatever value was stored before stays in place.
     */
    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onComplete() {

    }
}
