/*
 * Hides the HomeDataFragment's toast layout when its hide animation finishes.
 */
package com.js.movie.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ToastHideAnimListener extends AnimatorListenerAdapter {
    final HomeDataFragment fragment;

    ToastHideAnimListener(HomeDataFragment homedatafragment) {
        super();
        fragment = homedatafragment;
    }

    /**
     * The layout stays shown for the whole animation and is hidden only once it ends.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // INVISIBLE, so the hidden layout keeps its space instead of collapsing.
        fragment.mToastLayout.setVisibility(View.INVISIBLE);
    }
}
