/*
 * Feeds the subject card list into SubjectActivity's pager. A null response or a non-zero status
 * switches the screen to loading state 2, and a request error does the same.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.bean.depot.Card;
import com.alnelin.movie.bean.subject.SjCard;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SubjectCardObserver implements Observer<SjCard> {

    final SubjectActivity activity;

    SubjectCardObserver(SubjectActivity subjectActivity) {
        this.activity = subjectActivity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(SjCard resp) {
        handleCards(resp);
    }

    public void handleCards(SjCard resp) {
        if (resp != null && resp.getStatus() == 0) {
            List<Card> list = resp.getCards();
            // A status-0 response with no card list, or with no adapter yet, changes nothing and
            // leaves the loading view up. The offscreen limit equals the card count, so pages are
            // kept once created.
            if (list != null && activity.cardAdapter != null) {
                activity.hideLoading();
                activity.viewPager.setOffscreenPageLimit(list.size());
                activity.cardAdapter.setCards(list);
            }
        } else {
            // 请求错误
            SubjectActivity.showLoadingState(activity, 2);
        }
    }


    @Override
    public void onError(Throwable throwable) {
        SubjectActivity.showLoadingState(activity, 2);
    }

    @Override
    public void onComplete() {

    }
}
