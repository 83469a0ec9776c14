/*
 * Start listener for the fade-in animator that CacheToMovieFadeListener builds: when that animator
 * starts, it makes the fragment's movie layout shown but fully transparent.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;

class AlphaRevealStartListener extends AnimatorListenerAdapter {

    final CacheToMovieFadeListener parent;

    AlphaRevealStartListener(CacheToMovieFadeListener cacheToMovieFadeListener) {
        this.parent = cacheToMovieFadeListener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Alpha is zeroed before the view is made visible, so the layout never shows at full
        // opacity before the animator takes over.
        ViewCompat.setAlpha(this.parent.cardHolder.fragment.mMovieLayout, 0.0f);
        this.parent.cardHolder.fragment.mMovieLayout.setVisibility(View.VISIBLE);
    }
}
