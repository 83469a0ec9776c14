/*
 * Listener on the animation that hides the cache layout. When that animation ends, it restores the
 * two depot titles and then starts a 300 ms fade-in of the movie layout. The fade-in is stored in
 * the fragment's shared toastAnimator field and paired with MovieRevealStartListener. Finally it
 * resizes the card to the tab width for its position.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import com.alnelin.movie.widget.CardPageView;

class CacheHideFadeListener extends AnimatorListenerAdapter {
    final int position;
    final HomeDataPageChangeListener cardHolder;
    final CardPageView cardView;

    CacheHideFadeListener(HomeDataPageChangeListener holder, CardPageView cardPageView, int p) {
        this.cardHolder = holder;
        this.cardView = cardPageView;
        this.position = p;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // INVISIBLE keeps the cache layout's space in the layout while hiding it.
        this.cardHolder.fragment.mCacheLayout.setVisibility(View.INVISIBLE);
        this.cardHolder.fragment.mTextView1.setText(this.cardHolder.fragment.firstDepotTitle);
        this.cardHolder.fragment.mTextView2.setText(this.cardHolder.fragment.secondDepotTitle);
        // Any earlier fade still running on the shared field is ended first. end() jumps it to its
        // final alpha, so the layout is hidden again until the new fade's start listener resets
        // it.
        if (this.cardHolder.fragment.toastAnimator != null && this.cardHolder.fragment.toastAnimator.isRunning()) {
            this.cardHolder.fragment.toastAnimator.end();
            this.cardHolder.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
        }
        // The new animator replaces the shared reference, so the next transition can find and end
        // this one.
        this.cardHolder.fragment.toastAnimator = ObjectAnimator.ofFloat(this.cardHolder.fragment.mMovieLayout, "alpha", 0.0f, 1.0f);
        this.cardHolder.fragment.toastAnimator.addListener(new MovieRevealStartListener(this));
        this.cardHolder.fragment.toastAnimator.setDuration(300);
        this.cardHolder.fragment.toastAnimator.setInterpolator(new FastOutSlowInInterpolator());
        this.cardHolder.fragment.toastAnimator.start();
        // The card width is set after the fade starts, from the fragment's width calculation for
        // this tab position.
        this.cardView.setWidth(this.cardHolder.fragment.calculateTabWidth(this.position));
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // The movie layout stays hidden while the cache layout fades out, so both layers are never
        // visible together.
        this.cardHolder.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
    }
}
