/*
 * Fills the subject activity's pager with the cards from an SjCard response. Load state 2 is shown
 * when the response is null, its status is nonzero, or the request fails.
 */
package com.js.movie.ui;

import com.js.movie.bean.depot.Card;
import com.js.movie.bean.subject.SjCard;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class SubjectCardObserver implements Observer {
    final SubjectActivity activity;

    SubjectCardObserver(SubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object value) {
        this.showCards((SjCard) value);
    }

    public void showCards(SjCard card) {
        if (card != null && card.getStatus() == 0) {
            List<Card> cards = card.getCards();
            // With status 0 but null cards or no pager adapter, nothing runs, so the loading view
            // stays. The offscreen limit equals the card count, so with 5 cards up to 5 pages stay
            // alive on each side.
            if (cards != null && this.activity.pagerAdapter != null) {
                this.activity.hideLoading();
                this.activity.viewPager.setOffscreenPageLimit(cards.size());
                this.activity.pagerAdapter.setCards(cards);
            }
        } else {
            this.activity.showLoadState(2);
        }

    }

    @Override
    public void onError(Throwable e) {
        this.activity.showLoadState(2);
    }

    @Override
    public void onComplete() {
    }
}
