package com.alnelin;

import com.alnelin.movie.bean.RankCardResult;
import com.alnelin.movie.bean.RankVideosResult;

import io.reactivex.Observable;

/**
 * The ranking calls, made by RankRepository (getTopHead.php, getTopList.php).
 */
public interface RankContract {

    /** The ranking tabs; ts goes out as last_ts. */
    Observable<RankCardResult> fetchRankCard(int ts);

    /** One ranking: id goes out as wcid, typeId as current_page and ts as filter_id. */
    Observable<RankVideosResult> fetchRankVideos(int id, int typeId, int ts);
}
