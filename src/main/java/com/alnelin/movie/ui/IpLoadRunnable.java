/*
 * Starts a one-shot IP lookup whose result an IpInfoObserver saves on the main thread.
 */
package com.alnelin.movie.ui;

import com.alnelin.IoScheduler;
import com.alnelin.IpApi;
import com.alnelin.MainScheduler;
import com.alnelin.ServiceFactory;
import com.alnelin.movie.util.NetworkUtils;

class IpLoadRunnable implements Runnable {
    final SplashActivity activity;

    IpLoadRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void run() {
        // NetworkUtils.getNetIp() runs on the thread that calls run(), because the argument is
        // evaluated before subscribeOn takes effect; only the request itself moves to the IO
        // scheduler.
        ServiceFactory.create(IpApi.class)
                .getIpInfo(NetworkUtils.getNetIp())
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new IpInfoObserver(this));

    }
}
