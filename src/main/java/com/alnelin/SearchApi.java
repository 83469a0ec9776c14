package com.alnelin;

import android.content.Context;

import com.alnelin.movie.bean.search.SKeys;
import com.alnelin.movie.bean.search.SResult;

import io.reactivex.Observable;

/**
 * The search calls, made by SearchRemote (SerApi).
 */
public interface SearchApi {

    /** The default list shown before a keyword is entered (ser_default.php). */
    Observable<SResult> getSearchResult(Context context);

    /** The videos matching a keyword (ser_list.php). */
    Observable<SResult> searchResultByKeyword(Context context, String keyword);

    /** Keyword suggestions (ser_suggest.php). */
    Observable<SKeys> getSearchKeys(Context context, String keyword);

    default Observable<SResult> search(Context context, String keyword) {
        return searchResultByKeyword(context, keyword);
    }
}
