/*
 * Binds the inline player's views when it is constructed. Each required view is looked up in
 * source by id, cast where the target field has a narrower type, and stored on the target. Five of
 * the views also get a click listener built from this binding and the target. The binding keeps
 * its own references to those five views so that unbind can still reach them after it has cleared
 * the target's fields. unbind may run only once, and only after the constructor has finished.
 */
package com.alnelin.movie.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;

/**
 * Binds the inline player's views and its five buttons (back, retry after an error, full screen,
 * orientation, play/pause). Single-use: a second unbind throws.
 */
public class SmallVideoPlayerView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private SmallVideoPlayerView target;

  /**
   * These are kept here rather than read back from the target, because unbind nulls the target's
   * fields before it removes the listeners.
   */
  private View backView;
  private View errorView;
  private View fullView;
  private View orientationView;
  private View stateView;

  @UiThread
  public SmallVideoPlayerView_ViewBinding(final SmallVideoPlayerView target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is missing from source or the
    // view has a different type. The quoted text names the field in the error message, so a layout
    // missing any of these ids fails here rather than later.
    target.mVideoLayout = Utils.findRequiredView(source, R.id.small_video_layout, "field 'mVideoLayout'");
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.small_video_surface, "field 'mSurfaceView'", SurfaceView.class);
    target.mControllerLayout = Utils.findRequiredView(source, R.id.small_video_controller, "field 'mControllerLayout'");
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.small_video_title, "field 'mTitleView'", TextView.class);
    target.mVideoSeekBar = Utils.findRequiredViewAsType(source, R.id.small_video_seek_bar, "field 'mVideoSeekBar'", SeekBar.class);
    target.mCurrentTimeTextView = Utils.findRequiredViewAsType(source, R.id.small_video_time_current, "field 'mCurrentTimeTextView'", TextView.class);
    target.mTotalTimeTextView = Utils.findRequiredViewAsType(source, R.id.small_video_time_total, "field 'mTotalTimeTextView'", TextView.class);
    target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.small_video_loading, "field 'mLoadingProgressBar'", ProgressBar.class);
    target.mErrorTextView = Utils.findRequiredViewAsType(source, R.id.small_video_error_text, "field 'mErrorTextView'", TextView.class);
    target.mVideoChangeProgressView = Utils.findRequiredViewAsType(source, R.id.small_video_change_progress, "field 'mVideoChangeProgressView'", TextView.class);
    target.mVideoVolumeView = Utils.findRequiredViewAsType(source, R.id.small_video_volume, "field 'mVideoVolumeView'", TextView.class);
    target.mVideoBrightnessView = Utils.findRequiredViewAsType(source, R.id.small_video_brightness, "field 'mVideoBrightnessView'", TextView.class);
    // The description names both the field and the click method, since one lookup serves both of
    // them.
    view = Utils.findRequiredView(source, R.id.small_video_back, "field 'mBackView' and method 'onMediaBackClick'");
    target.mBackView = Utils.castView(view, R.id.small_video_back, "field 'mBackView'", ImageView.class);
    backView = view;
    view.setOnClickListener(new SmallVideoPlayerViewBackClickListener(this, target));
    // The error layout is stored as a plain View, so unlike the other four clickable views it
    // needs no cast.
    view = Utils.findRequiredView(source, R.id.small_video_error_layout, "field 'mErrorLayout' and method 'errorOnclick'");
    target.mErrorLayout = view;
    errorView = view;
    view.setOnClickListener(new SmallVideoPlayerViewErrorClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.small_video_full, "field 'mFullView' and method 'onFullClick'");
    target.mFullView = Utils.castView(view, R.id.small_video_full, "field 'mFullView'", ImageView.class);
    fullView = view;
    view.setOnClickListener(new SmallVideoPlayerViewFullClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.small_video_orientation, "field 'mOrientationView' and method 'onChangeOrientationClick'");
    target.mOrientationView = Utils.castView(view, R.id.small_video_orientation, "field 'mOrientationView'", ImageView.class);
    orientationView = view;
    view.setOnClickListener(new SmallVideoPlayerViewOrientationClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.small_video_state, "field 'mStateView' and method 'onStateClick'");
    target.mStateView = Utils.castView(view, R.id.small_video_state, "field 'mStateView'", ImageView.class);
    stateView = view;
    view.setOnClickListener(new SmallVideoPlayerViewStateClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling target before anything else makes a second call throw here, instead of
    // calling setOnClickListener on views that have already been set to null.
    SmallVideoPlayerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoLayout = null;
    target.mSurfaceView = null;
    target.mControllerLayout = null;
    target.mTitleView = null;
    target.mVideoSeekBar = null;
    target.mCurrentTimeTextView = null;
    target.mTotalTimeTextView = null;
    target.mLoadingProgressBar = null;
    target.mErrorTextView = null;
    target.mVideoChangeProgressView = null;
    target.mVideoVolumeView = null;
    target.mVideoBrightnessView = null;
    target.mBackView = null;
    target.mErrorLayout = null;
    target.mFullView = null;
    target.mOrientationView = null;
    target.mStateView = null;

    // Removing each listener before dropping the binding's reference means a click after unbinding
    // reaches no handler.
    backView.setOnClickListener(null);
    backView = null;
    errorView.setOnClickListener(null);
    errorView = null;
    fullView.setOnClickListener(null);
    fullView = null;
    orientationView.setOnClickListener(null);
    orientationView = null;
    stateView.setOnClickListener(null);
    stateView = null;
  }
}
