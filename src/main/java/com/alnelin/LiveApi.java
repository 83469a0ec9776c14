package com.alnelin;

import android.content.Context;

import com.alnelin.movie.bean.live.LiveResult;
import com.alnelin.movie.bean.live.LiveVideo;

import io.reactivex.Observable;

/**
 * The live calls, made by LiveRemote (LiveService).
 */
public interface LiveApi {

    /** The live channel list. */
    Observable<LiveResult> getLive(Context context);

    /** The play URL of one live channel. */
    Observable<LiveVideo> getLiveVideo(Context context, String vid);

    default Observable<LiveResult> fetchLiveList(Context context) {
        return getLive(context);
    }

    default Observable<LiveVideo> fetchLiveVideo(Context context, String vid) {
        return getLiveVideo(context, vid);
    }
}
