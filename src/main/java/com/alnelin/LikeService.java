package com.alnelin;

import android.content.Context;
import android.os.Build;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.StoragePaths;
import com.alnelin.movie.bean.LikeResult;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.SignUtil;

import io.reactivex.Observable;

/**
 * The "guess you like" videos, through ChannelApi: the page of the app's channel. The response is
 * plain JSON converted to LikeResult.
 */
public class LikeService extends BaseRemote {

    private final ChannelApi api;

    public LikeService() {
        super(ServerUrls.apiUrl);
        api = retrofit.create(ChannelApi.class);
    }

    /**
     * first is true for the fetch at launch and false for the popup's refresh; both ask the same
     * page, which the server fills anew on every request.
     */
    public Observable<LikeResult> fetchGuessYouLike(boolean first) {
        Context context = AppContext.getInstance();
        String time = String.valueOf(System.currentTimeMillis());
        String sign = SignUtil.sign(time + StoragePaths.apiSecret);
        return api.fetchChannelPage(AppUtils.getChannel(context), time, sign, "Android",
                String.valueOf(Build.VERSION.SDK_INT), AppUtils.getVersionName(context));
    }
}
