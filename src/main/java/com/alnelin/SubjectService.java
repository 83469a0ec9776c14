package com.alnelin;

import android.content.Context;

import com.alnelin.movie.bean.subject.SjCard;
import com.alnelin.movie.bean.subject.SjDetail;
import com.alnelin.movie.bean.subject.SjList;

import io.reactivex.Observable;

/**
 * The topic calls as SubjectRepository2 makes them (TopicApi); the same endpoints as
 * SubjectContract.
 */
public interface SubjectService {

    Observable<SjCard> fetchCard(Context context);

    /**
     * The three ints go out as current_page, id and size.
     */
    Observable<SjList> fetchList(Context context, int cid, int pageIndex, int pageSize);

    Observable<SjDetail> fetchDetail(Context context, int id);
}
