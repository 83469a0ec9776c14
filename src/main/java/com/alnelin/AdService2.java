/*
 * Fetches the home page tabs. loadAds signs the current time, posts platform, SDK level, version
 * code and operator type through getHead, and maps each response body to a TabBean.
 */
package com.alnelin;

import android.content.Context;
import android.os.Build;

import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.StoragePaths;
import com.alnelin.movie.bean.TabBean;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.DeviceUtils;
import com.alnelin.movie.util.ResponseParser;
import com.alnelin.movie.util.SignUtil;

import io.reactivex.Observable;

/**
 * The home page's tabs (cards), through HomeApi2.getHead. The body comes back raw and is decoded
 * with ResponseParser.
 */
public class AdService2 extends BaseRemote {

    private final HomeApi2 api;

    public AdService2() {
        super(ServerUrls.apiUrl);
        api = retrofit.create(HomeApi2.class);
    }

    public Observable<TabBean> loadAds(Context context) {
        long time = System.currentTimeMillis();
        // Here only the millisecond time and the secret are signed. The same long is sent as the
        // time field, so both must come from this one read.
        String sign = SignUtil.sign(time + StoragePaths.apiSecret);
        // The numeric version code, unlike AdService, which sends the version name.
        String appVersion = String.valueOf(AppUtils.getVersionCode(context));
        return api.getHead("Android", String.valueOf(Build.VERSION.SDK_INT), appVersion, time, 0L,
                DeviceUtils.getOperatorType(), sign)
                .map(body -> ResponseParser.parseResponse(body, TabBean.class));
    }
}
