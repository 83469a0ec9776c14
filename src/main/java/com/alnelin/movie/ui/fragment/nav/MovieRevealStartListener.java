/*
 * Start listener for the fade-in that CacheHideFadeListener starts: as that animator begins, it
 * makes the fragment's movie layout visible but at alpha 0.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;

class MovieRevealStartListener extends AnimatorListenerAdapter {
    final CacheHideFadeListener parent;

    MovieRevealStartListener(CacheHideFadeListener cacheHideFadeListener) {
        this.parent = cacheHideFadeListener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Alpha is set before visibility, so the layout never shows at full opacity before the
        // first animated frame.
        ViewCompat.setAlpha(this.parent.cardHolder.fragment.mMovieLayout, 0.0f);
        this.parent.cardHolder.fragment.mMovieLayout.setVisibility(View.VISIBLE);
    }
}
