package com.alnelin;

import com.alnelin.movie.bean.PhAdResult;

import io.reactivex.Observable;

/**
 * The ad calls as the article screens name them; made by AdService.
 */
public interface AdApi {

    Observable<PhAdResult> getAd(String pid, int from);

    Observable<PhAdResult> loadAd(String pid, int from);

    /** Reports a shown ad. */
    void loadAd(int resourceId, int planId, int zoneId, int from);

    void reportExposure(int resourceId, int planId, int zoneId, int from);

    void reportClick(String gp, int resourceId, int from);
}
