package com.alnelin;

import com.alnelin.movie.bean.PhAdResult;
import com.alnelin.movie.bean.TaoBaoActivityResult;

import io.reactivex.Observable;

/**
 * The ad and activity-config calls as the main and video screens name them; made by AdService.
 */
public interface ConfigService {

    Observable<PhAdResult> getAdInfo(String pid, int from);

    /** Reports a shown ad. */
    void loadAd(int resourceId, int planId, int zoneId, int from);

    void reportAdClick(String gp, int resourceId, int from);

    Observable<TaoBaoActivityResult> getTaobaoConfig();
}
