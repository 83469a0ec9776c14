package com.alnelin;

import android.content.Context;

import com.alnelin.movie.bean.subject.SjCard;
import com.alnelin.movie.bean.subject.SjDetail;
import com.alnelin.movie.bean.subject.SjList;

import io.reactivex.Observable;

/**
 * The topic calls, made by SubjectRepository (getTopicType.php, getTopicList.php,
 * getTopicVod.php).
 */
public interface SubjectContract {

    Observable<SjCard> fetchSubjectCard(Context context);

    /**
     * One page of a topic's videos. The three ints go out as current_page, id and size.
     */
    Observable<SjList> fetchSubjectList(Context context, int subId, int pageIdx, int pageCnt);

    Observable<SjDetail> fetchSubjectDetail(Context context, int subjectId);

    default Observable<SjList> loadSubjects(Context context, int page, int cardId, int size) {
        return fetchSubjectList(context, page, cardId, size);
    }
}
