/*
 * Connects a MediaController to the views of its inflated layout. The constructor looks up each
 * view by id under the given root and casts it into a field of the controller. For the eleven
 * clickable controls it also keeps the view here and attaches a listener built from this binding
 * and the controller. unbind reverses this: it clears the controller's fields, detaches each
 * listener and drops the kept views, and the target field marks whether the binding is still live.
 */
package com.alnelin.movie.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;

/**
 * Binds the player controls' views. Every button goes to the one onClick, which tells them apart
 * by id. Single-use: a second unbind throws.
 */
public class MediaController_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind reads it to refuse a second call.
   */
  private MediaController target;
  /**
   * These eleven references exist only so unbind can reach the same views again to remove their
   * listeners after the controller's fields are cleared.
   */
  private View backView;
  private View titleView;
  private View playPauseView;
  private View centerPlayView;
  private View nextView;
  private View qualityView;
  private View episodeView;
  private View downloadView;
  private View deviceView;
  private View channelView;
  private View channelTextView;

  @UiThread
  public MediaController_ViewBinding(final MediaController target, View source) {
    this.target = target;

    // One local is reused for every clickable control: it is found, cast into the controller,
    // stored, then given its listener.
    View view;
    // These five views only get a field and no listener. Each description string names the field
    // in the error Butter Knife raises if the id is missing or the view has another type, so a
    // layout change surfaces here at bind time.
    target.mSource = Utils.findRequiredViewAsType(source, R.id.media_controller_source, "field 'mSource'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.media_controller_seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mCurrentTime = Utils.findRequiredViewAsType(source, R.id.media_controller_time_current, "field 'mCurrentTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.media_controller_time_total, "field 'mEndTime'", TextView.class);
    target.ll_media_controller_channel = Utils.findRequiredViewAsType(source, R.id.ll_media_controller_channel, "field 'll_media_controller_channel'", LinearLayout.class);
    // Clickable controls are fetched untyped first so the same View can be both stored below and
    // cast for the controller's typed field.
    view = Utils.findRequiredView(source, R.id.media_controller_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.media_controller_back, "field 'mBack'", ImageView.class);
    backView = view;
    // Each listener holds both this binding and the controller, so the controller stays reachable
    // from the view until unbind detaches it.
    view.setOnClickListener(new MediaControllerClickListenerFirst(this, target));
    view = Utils.findRequiredView(source, R.id.media_controller_title, "field 'mTitle' and method 'onClick'");
    target.mTitle = Utils.castView(view, R.id.media_controller_title, "field 'mTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new MediaControllerClickListenerSecond(this, target));
    view = Utils.findRequiredView(source, R.id.media_controller_play_pause, "field 'mPlayPause' and method 'onClick'");
    target.mPlayPause = Utils.castView(view, R.id.media_controller_play_pause, "field 'mPlayPause'", ImageView.class);
    playPauseView = view;
    view.setOnClickListener(new MediaControllerClickListenerThird(this, target));
    view = Utils.findRequiredView(source, R.id.media_controller_center_play, "field 'mCenterPlay' and method 'onClick'");
    target.mCenterPlay = Utils.castView(view, R.id.media_controller_center_play, "field 'mCenterPlay'", ImageView.class);
    centerPlayView = view;
    view.setOnClickListener(new MediaControllerClickListenerFourth(this, target));
    view = Utils.findRequiredView(source, R.id.media_controller_next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.media_controller_next, "field 'mNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new MediaControllerClickListenerFifth(this, target));
    view = Utils.findRequiredView(source, R.id.media_controller_quality, "field 'mQuality' and method 'onClick'");
    target.mQuality = Utils.castView(view, R.id.media_controller_quality, "field 'mQuality'", TextView.class);
    qualityView = view;
    view.setOnClickListener(new MediaControllerClickListenerSixth(this, target));
    view = Utils.findRequiredView(source, R.id.media_controller_episode, "field 'mEpisode' and method 'onClick'");
    target.mEpisode = Utils.castView(view, R.id.media_controller_episode, "field 'mEpisode'", TextView.class);
    episodeView = view;
    view.setOnClickListener(new MediaControllerClickListenerSeventh(this, target));
    view = Utils.findRequiredView(source, R.id.media_controller_download, "field 'mDownload' and method 'onClick'");
    target.mDownload = Utils.castView(view, R.id.media_controller_download, "field 'mDownload'", TextView.class);
    downloadView = view;
    view.setOnClickListener(new MediaControllerClickListenerEighth(this, target));
    view = Utils.findRequiredView(source, R.id.media_controller_device, "field 'mDevice' and method 'onClick'");
    target.mDevice = Utils.castView(view, R.id.media_controller_device, "field 'mDevice'", TextView.class);
    deviceView = view;
    view.setOnClickListener(new MediaControllerClickListenerNinth(this, target));
    view = Utils.findRequiredView(source, R.id.media_controller_channel, "field 'mChannel' and method 'onClick'");
    target.mChannel = Utils.castView(view, R.id.media_controller_channel, "field 'mChannel'", TextView.class);
    channelView = view;
    view.setOnClickListener(new MediaControllerClickListenerTenth(this, target));
    // The last control, the channel text, follows the same pattern as the ten before it.
    view = Utils.findRequiredView(source, R.id.tv_media_controller_channel_text, "field 'tv_media_controller_channel_text' and method 'onClick'");
    target.tv_media_controller_channel_text = Utils.castView(view, R.id.tv_media_controller_channel_text, "field 'tv_media_controller_channel_text'", TextView.class);
    channelTextView = view;
    view.setOnClickListener(new MediaControllerClickListenerEleventh(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local before nulling the field lets the rest of the method use the controller
    // while any later call sees null and throws.
    MediaController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the controller's fields first means it no longer holds any view after unbind, even
    // if the layout lives on.
    target.mSource = null;
    target.mSeekBar = null;
    target.mCurrentTime = null;
    target.mEndTime = null;
    target.ll_media_controller_channel = null;
    target.mBack = null;
    target.mTitle = null;
    target.mPlayPause = null;
    target.mCenterPlay = null;
    target.mNext = null;
    target.mQuality = null;
    target.mEpisode = null;
    target.mDownload = null;
    target.mDevice = null;
    target.mChannel = null;
    target.tv_media_controller_channel_text = null;

    // Each listener is removed before its reference is dropped, because a listener still attached
    // would keep the binding and controller reachable from the view tree.
    backView.setOnClickListener(null);
    backView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    playPauseView.setOnClickListener(null);
    playPauseView = null;
    centerPlayView.setOnClickListener(null);
    centerPlayView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    qualityView.setOnClickListener(null);
    qualityView = null;
    episodeView.setOnClickListener(null);
    episodeView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    deviceView.setOnClickListener(null);
    deviceView = null;
    channelView.setOnClickListener(null);
    channelView = null;
    channelTextView.setOnClickListener(null);
    channelTextView = null;
  }
}
