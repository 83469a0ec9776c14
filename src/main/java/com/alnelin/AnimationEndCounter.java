/*
 * Folds the per-view callbacks of a ViewAnimatorSet into one start event and one end event for the
 * whole set. The first start callback is forwarded once to the owner's listener. Each end callback
 * is counted, and when the count equals the owner's animator count the end is forwarded. Then this
 * counter and the owner are reset.
 */
package com.alnelin;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

class AnimationEndCounter extends ViewPropertyAnimatorListenerAdapter {

    final ViewAnimatorSet owner;
    private boolean started = false;
    //动画结束的数量
    private int finishedCount = 0;

    AnimationEndCounter(ViewAnimatorSet owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(View view) {
        // The flag keeps the listener to one start call per run, however many views start; null is
        // passed because no single view stands for the set.
        if (!started) {
            started = true;
            if (owner.listener != null) {
                owner.listener.onAnimationStart(null);
            }
        }
    }

    @Override
    public void onAnimationEnd(View view) {
        finishedCount ++;
        // With three animators, only the third end callback fires the listener.
        if (finishedCount == owner.animators.size()) {
            if (owner.listener != null) {
                owner.listener.onAnimationEnd(null);
            }

            reset();
        }
    }

    void reset() {
        finishedCount = 0;
        started = false;
        owner.reset();
    }
}
