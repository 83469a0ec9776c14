/*
 * RxJava observer that builds YouLiaoFragment's card tabs. A result with code 1 and a non-empty
 * card list gets a new CardPagerAdapter on the view pager, linked to the tab layout, and hides the
 * error layout. A null result, another code, an empty list or a stream error shows the error
 * layout instead.
 */
package com.alnelin.movie.ui.fragment;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import com.alnelin.movie.bean.BaiduCard;
import com.alnelin.movie.bean.depot.Card;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class YouLiaoCardObserver implements Observer<Object> {
    final YouLiaoFragment fragment;
    YouLiaoCardObserver(YouLiaoFragment youLiaoFragment){
        fragment = youLiaoFragment;
    }
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object value) {
        handleCards((BaiduCard) value);
    }

    @Override
    public void onError(Throwable e) {
        fragment.mErrorLoadLayout.setVisibility(VISIBLE);
    }

    @Override
    public void onComplete() {

    }
    public void handleCards(BaiduCard baiduCard) {
        if(baiduCard!=null&&baiduCard.getCode()==1){
            List<Card> list = baiduCard.getCards();
            if(list!=null&&list.size()>0){
                // A new adapter is made for each result, so earlier pages are replaced rather than
                // merged.
                fragment.pagerAdapter = fragment.new CardPagerAdapter(fragment.getChildFragmentManager());
                fragment.pagerAdapter.setCards(list);
                // The offscreen limit equals the card count, so with 5 cards the pager keeps up to
                // 5 pages on each side of the current one.
                fragment.viewPager.setOffscreenPageLimit(list.size());
                fragment.viewPager.setAdapter(fragment.pagerAdapter);
                fragment.yjTabLayout.setupWithViewPager(fragment.viewPager);
                fragment.mErrorLoadLayout.setVisibility(GONE);
            }else{
                fragment.mErrorLoadLayout.setVisibility(VISIBLE);
            }

        }else{
            fragment.mErrorLoadLayout.setVisibility(VISIBLE);
        }
    }
}
