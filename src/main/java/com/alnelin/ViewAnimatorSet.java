/*
 * Groups ViewPropertyAnimatorCompat animators so they start, share settings and cancel together.
 * Added animators and settings are collected until start(). start() applies any set duration,
 * interpolator and the end-counting listener adapter to each animator, then starts them. After
 * that, play and the setters are ignored until cancel() or reset() clears the started flag.
 */
package com.alnelin;

import android.support.annotation.RestrictTo;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.animation.Interpolator;

import java.util.ArrayList;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ViewAnimatorSet {

  final ArrayList<ViewPropertyAnimatorCompat> animators =
      new ArrayList<ViewPropertyAnimatorCompat>();

  /**
   * -1 means unset: while this stays below zero, start() leaves each animator's own duration in
   * place.
   */
  private long duration = -1;

  private Interpolator interpolator;

  ViewPropertyAnimatorListener listener;

  private boolean started;

  private final ViewPropertyAnimatorListenerAdapter listenerAdapter =
      new AnimationEndCounter(this);

  public ViewAnimatorSet play(ViewPropertyAnimatorCompat anim) {
    if (!started) {
      animators.add(anim);
    }
    return this;
  }

  public ViewAnimatorSet playSequentially(
      ViewPropertyAnimatorCompat a1, ViewPropertyAnimatorCompat a2) {
    animators.add(a1);
    // The delay is a1's duration at this moment. A later setDuration on the set changes how long
    // a1 runs but not this delay: the delay stays 300 even if 500 is applied at start. Unlike
    // play, this adds animators even after start.
    a2.setStartDelay(a1.getDuration());
    animators.add(a2);
    return this;
  }

  public void start() {
    if (!started) {
      for (ViewPropertyAnimatorCompat animator : animators) {
        if (duration >= 0) {
          animator.setDuration(duration);
        }
        if (interpolator != null) {
          animator.setInterpolator(interpolator);
        }
        if (listener != null) {
          // The set's own adapter is installed; the caller's listener only decides whether an
          // adapter is needed.
          animator.setListener(listenerAdapter);
        }
        animator.start();
      }
      started = true;
    }
  }

  void reset() {
    // Clears the flag without cancelling anything, so start() can run every animator again.
    started = false;
  }

  public void cancel() {
    if (started) {
      for (ViewPropertyAnimatorCompat animator : animators) {
        animator.cancel();
      }
      started = false;
    }
  }

  public ViewAnimatorSet setDuration(long duration) {
    if (!started) {
      this.duration = duration;
    }
    return this;
  }

  public ViewAnimatorSet setInterpolator(Interpolator interpolator) {
    if (!started) {
      this.interpolator = interpolator;
    }
    return this;
  }

  public ViewAnimatorSet setListener(ViewPropertyAnimatorListener listener) {
    if (!started) {
      this.listener = listener;
    }
    return this;
  }
}
