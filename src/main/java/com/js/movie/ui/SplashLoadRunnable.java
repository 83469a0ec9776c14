/*
 * Requests IP info from ApiService using the parameters from NetworkUtil.getIpParams, chains ʼ and
 * ʻ with the IO and main schedulers, and hands the result to IpInfoObserver.
 */
package com.js.movie.ui;

import com.js.movie.util.NetworkUtil;
import com.alnelin.ApiService;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.ServiceFactory2;

class SplashLoadRunnable implements Runnable {
    final SplashActivity activity;

    SplashLoadRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ServiceFactory2.create(ApiService.class).getIpInfo(NetworkUtil.getIpParams()).ʼ(IoScheduler.get()).ʻ(MainScheduler.get())
                .ʼ(new IpInfoObserver(this));
    }
}
