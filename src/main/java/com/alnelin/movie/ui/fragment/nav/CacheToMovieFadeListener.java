/*
 * Listener that drives the switch from the cache layout back to the movie layout. At the end of
 * the outgoing animation, it restores both depot titles and hides the cache layout. It then ends
 * any fade still held in the fragment's shared toastAnimator and starts a new 300 ms alpha fade,
 * whose start is handled by AlphaRevealStartListener. It also sets the card width for the given
 * position.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import com.alnelin.movie.widget.CardPageView;

class CacheToMovieFadeListener extends AnimatorListenerAdapter {
    final int position;
    final HomeDataPageChangeListener cardHolder;
    final CardPageView cardView;

    CacheToMovieFadeListener(HomeDataPageChangeListener holder, final CardPageView cardView, final int position) {
        this.cardHolder = holder;
        this.cardView = cardView;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The titles are written before the cache layout is hidden, so they are already correct
        // when the movie layout fades in.
        this.cardHolder.fragment.mTextView1.setText(this.cardHolder.fragment.firstDepotTitle);
        this.cardHolder.fragment.mTextView2.setText(this.cardHolder.fragment.secondDepotTitle);
        this.cardHolder.fragment.mCacheLayout.setVisibility(View.INVISIBLE);
        // Ending a running fade snaps it to alpha 1; hiding the layout right after keeps it from
        // flashing until the new fade begins.
        if (this.cardHolder.fragment.toastAnimator != null && cardHolder.fragment.toastAnimator.isRunning()) {
            cardHolder.fragment.toastAnimator.end();
            this.cardHolder.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
        }
        // The fade runs on the alpha property from 0 to 1, and the reference is kept in the
        // fragment so a later transition can cancel it.
        cardHolder.fragment.toastAnimator = ObjectAnimator.ofFloat(this.cardHolder.fragment.mMovieLayout, "alpha", 0.0f, 1.0f);
        cardHolder.fragment.toastAnimator.addListener(new AlphaRevealStartListener(this));
        cardHolder.fragment.toastAnimator.setDuration(300);
        cardHolder.fragment.toastAnimator.setInterpolator(new FastOutSlowInInterpolator());
        cardHolder.fragment.toastAnimator.start();
        // Width comes from the fragment's per-position tab width, applied once the reveal has
        // started.
        this.cardView.setWidth(this.cardHolder.fragment.calculateTabWidth(this.position));
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // The movie layout stays invisible for the whole outgoing animation.
        this.cardHolder.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
    }
}
