/*
 * Wires the player screen in one pass over the layout. It stores 46 views on the activity,
 * covering the episode tabs and pager, the progress, error, ad and device views and the player
 * view, and it gives ten views a click listener each. The ten click views are kept in this object
 * so that unbind can detach their listeners after nulling every activity field. The constructor
 * must finish before the activity touches any of these fields, and unbind may run only once.
 */
package com.alnelin.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;
import com.alnelin.movie.media.VideoPlayerView;
import com.alnelin.movie.widget.FullShareView;
import com.alnelin.movie.widget.SplitLineView;
import com.alnelin.movie.widget.VideoBaseFrameLayout;

/**
 * Binds the player screen's views and its @OnClick handlers (ButterKnife's generated form, kept as
 * source because annotation processing is off). Each click view keeps its listener until unbind.
 */
public class VideoPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind nulls it first and uses that to reject a
   * second call.
   */
  private VideoPlayerActivity target;

  /**
   * Views kept only so that unbind can clear their listeners, and each one gets its listener in
   * the constructor.
   */
  private View view_close_ads;
  private View view_media_quality_bhd;
  private View view_media_quality_shd;
  private View view_media_quality_sd;
  private View view_media_quality_hd;
  private View view_tv_jump_ad;
  private View view_video_ads_image_view;
  private View view_video_ads_image_view_02;
  private View view_video_guide_view;
  private View view_video_retry_btn;

  /**
   * Binds against the window's decor view, so every id is searched for in the whole activity
   * window.
   */
  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and the first missing view throws and stops the bind, so fields assigned
   * before it stay set.
   */
  @UiThread
  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is absent or the view
    // found there has a different type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.media_episode_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.media_episode_viewpager, "field 'mViewPager'", ViewPager.class);
    target.video_loading_text = Utils.findRequiredViewAsType(source, R.id.video_loading_text, "field 'video_loading_text'", TextView.class);
    target.mForwardLayout = Utils.findRequiredViewAsType(source, R.id.media_forword_layout, "field 'mForwardLayout'", RelativeLayout.class);
    target.mForWordImg = Utils.findRequiredViewAsType(source, R.id.media_forword_img, "field 'mForWordImg'", ImageView.class);
    target.mForWordText = Utils.findRequiredViewAsType(source, R.id.media_forword_duration_text, "field 'mForWordText'", TextView.class);
    target.mSecondText = Utils.findRequiredViewAsType(source, R.id.media_forword_second_text, "field 'mSecondText'", TextView.class);
    target.rl_ad_native = Utils.findRequiredViewAsType(source, R.id.rl_ad_native, "field 'rl_ad_native'", RelativeLayout.class);
    target.rl_ads_timer_lyt = Utils.findRequiredViewAsType(source, R.id.rl_ads_timer_lyt, "field 'rl_ads_timer_lyt'", RelativeLayout.class);
    target.mVolumeText = Utils.findRequiredViewAsType(source, R.id.media_volume_text, "field 'mVolumeText'", TextView.class);
    target.mVolumeSeekBar = Utils.findRequiredViewAsType(source, R.id.media_volume_seek_bar, "field 'mVolumeSeekBar'", ProgressBar.class);
    target.mVolumeLayout = Utils.findRequiredViewAsType(source, R.id.media_gesture_layout, "field 'mVolumeLayout'", RelativeLayout.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.video_error_text, "field 'mErrorText'", TextView.class);
    target.tv_ad_more_btn = Utils.findRequiredViewAsType(source, R.id.tv_ad_more_btn, "field 'tv_ad_more_btn'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_id_pop_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mVideoPrepareLayout = Utils.findRequiredViewAsType(source, R.id.video_start, "field 'mVideoPrepareLayout'", RelativeLayout.class);
    // Typed to the app's own frame layout class, so the layout must use that class at this id.
    target.baseFrameLayout = Utils.findRequiredViewAsType(source, R.id.playerFrame, "field 'baseFrameLayout'", VideoBaseFrameLayout.class);
    // Click views follow one pattern: the view is found once, cast for the field, kept for unbind
    // and given a listener that receives both this binding and the activity.
    view = Utils.findRequiredView(source, R.id.video_guide_view, "field 'mGuideView' and method 'onVideoClick'");
    target.mGuideView = Utils.castView(view, R.id.video_guide_view, "field 'mGuideView'", ImageView.class);
    view_video_guide_view = view;
    view.setOnClickListener(new VideoViewClickListener(this, target));
    target.mHdMenu = Utils.findRequiredViewAsType(source, R.id.media_controller_hd_check, "field 'mHdMenu'", LinearLayout.class);
    target.mChannelListLayout = Utils.findRequiredViewAsType(source, R.id.ll_channel_list, "field 'mChannelListLayout'", LinearLayout.class);
    target.mChannelList = Utils.findRequiredViewAsType(source, R.id.rv_channel_list, "field 'mChannelList'", RecyclerView.class);
    target.mRlStartLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlStartLoading'", RelativeLayout.class);
    // Bound as a plain View, so any view type at this id is accepted; mAdCountdown, mPreLoadAnim
    // and mBufferingIndicator below are bound the same way.
    target.v_start_div = Utils.findRequiredViewAsType(source, R.id.v_start_div, "field 'v_start_div'", View.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.split_line, "field 'lineView'", SplitLineView.class);
    target.mAnimImageView = Utils.findRequiredViewAsType(source, R.id.bili_anim, "field 'mAnimImageView'", ImageView.class);
    target.mAdCountdown = Utils.findRequiredViewAsType(source, R.id.ads_timer_lyt, "field 'mAdCountdown'", View.class);
    target.mPreLoadAnim = Utils.findRequiredViewAsType(source, R.id.pre_load_anim, "field 'mPreLoadAnim'", View.class);
    view = Utils.findRequiredView(source, R.id.video_retry_btn, "field 'mErrorTry' and method 'onVideoClick'");
    target.mErrorTry = Utils.castView(view, R.id.video_retry_btn, "field 'mErrorTry'", TextView.class);
    view_video_retry_btn = view;
    // The guide view and the retry button each get their own listener instance, and the two belong
    // to different classes.
    view.setOnClickListener(new VideoViewOnClickListener(this, target));
    target.mEpisodeLyt = Utils.findRequiredViewAsType(source, R.id.media_bili_episode_layout, "field 'mEpisodeLyt'", RelativeLayout.class);
    // The stub itself is stored. Once a ViewStub is inflated it is removed from the hierarchy, so
    // this field keeps pointing at the stub and not at the inflated layout.
    target.mShareStub = Utils.findRequiredViewAsType(source, R.id.media_share_stub, "field 'mShareStub'", ViewStub.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.video_frame_load_view, "field 'mLoadView'", ImageView.class);
    target.mAdsPer = Utils.findRequiredViewAsType(source, R.id.ads_lyt, "field 'mAdsPer'", RelativeLayout.class);
    // Each ad image view, the skip text and the close text gets a separate listener class and is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.video_ads_image_view, "field 'mAdsPerView' and method 'OnClick'");
    target.mAdsPerView = Utils.castView(view, R.id.video_ads_image_view, "field 'mAdsPerView'", ImageView.class);
    view_video_ads_image_view = view;
    view.setOnClickListener(new VideoPlayerBindingClickThree(this, target));
    view = Utils.findRequiredView(source, R.id.video_ads_image_view_02, "field 'mAdsPerView02' and method 'OnClick'");
    target.mAdsPerView02 = Utils.castView(view, R.id.video_ads_image_view_02, "field 'mAdsPerView02'", ImageView.class);
    view_video_ads_image_view_02 = view;
    view.setOnClickListener(new VideoPlayerBindingClickFour(this, target));
    // The ad time and ad jump texts only get fields here; this binding gives them no listener.
    target.mAdsTime = Utils.findRequiredViewAsType(source, R.id.video_ads_time, "field 'mAdsTime'", TextView.class);
    target.video_ads_jump = Utils.findRequiredViewAsType(source, R.id.video_ads_jump, "field 'video_ads_jump'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jump_ad, "field 'tv_jump_ad' and method 'OnClick'");
    target.tv_jump_ad = Utils.castView(view, R.id.tv_jump_ad, "field 'tv_jump_ad'", TextView.class);
    view_tv_jump_ad = view;
    view.setOnClickListener(new VideoPlayerBindingClickTwo(this, target));
    view = Utils.findRequiredView(source, R.id.close_ads, "field 'mCloseAds' and method 'OnClick'");
    target.mCloseAds = Utils.castView(view, R.id.close_ads, "field 'mCloseAds'", TextView.class);
    view_close_ads = view;
    view.setOnClickListener(new PlayerOnClickListener(this, target));
    target.mIvAdTag = Utils.findRequiredViewAsType(source, R.id.iv_ad_tag, "field 'mIvAdTag'", ImageView.class);
    // Typed to the app's own share view class, so the layout must use that class at this id.
    target.mFullShareView = Utils.findRequiredViewAsType(source, R.id.fsv_playing_share, "field 'mFullShareView'", FullShareView.class);
    target.mBufferingIndicator = Utils.findRequiredViewAsType(source, R.id.buffering_indicator, "field 'mBufferingIndicator'", View.class);
    target.mDeviceListLayout = Utils.findRequiredViewAsType(source, R.id.ll_device_list, "field 'mDeviceListLayout'", LinearLayout.class);
    target.mSearchDecviceLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_device, "field 'mSearchDecviceLayout'", LinearLayout.class);
    target.mDeviceList = Utils.findRequiredViewAsType(source, R.id.rv_device_list, "field 'mDeviceList'", RecyclerView.class);
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'mPlayerView'", VideoPlayerView.class);
    // The four quality options are bound only for clicks, and the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.media_quality_bhd, "method 'OnClick'");
    view_media_quality_bhd = view;
    view.setOnClickListener(new PlayerOnClickListenerB(this, target));
    view = Utils.findRequiredView(source, R.id.media_quality_shd, "method 'OnClick'");
    view_media_quality_shd = view;
    view.setOnClickListener(new PlayerOnClickListenerC(this, target));
    view = Utils.findRequiredView(source, R.id.media_quality_sd, "method 'OnClick'");
    view_media_quality_sd = view;
    view.setOnClickListener(new PlayerOnClickListenerD(this, target));
    view = Utils.findRequiredView(source, R.id.media_quality_hd, "method 'OnClick'");
    view_media_quality_hd = view;
    view.setOnClickListener(new VideoPlayerBindingClickOne(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after the target reference has already been
    // dropped.
    VideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity holds no views of the old
    // layout and reading one after unbind gives null.
    target.mTabLayout = null;
    target.mViewPager = null;
    target.video_loading_text = null;
    target.mForwardLayout = null;
    target.mForWordImg = null;
    target.mForWordText = null;
    target.mSecondText = null;
    target.rl_ad_native = null;
    target.rl_ads_timer_lyt = null;
    target.mVolumeText = null;
    target.mVolumeSeekBar = null;
    target.mVolumeLayout = null;
    target.mErrorText = null;
    target.tv_ad_more_btn = null;
    target.mProgressBar = null;
    target.mVideoPrepareLayout = null;
    target.baseFrameLayout = null;
    target.mGuideView = null;
    target.mHdMenu = null;
    target.mChannelListLayout = null;
    target.mChannelList = null;
    target.mRlStartLoading = null;
    target.v_start_div = null;
    target.tv_tips = null;
    target.lineView = null;
    target.mAnimImageView = null;
    target.mAdCountdown = null;
    target.mPreLoadAnim = null;
    target.mErrorTry = null;
    target.mEpisodeLyt = null;
    target.mShareStub = null;
    target.mLoadView = null;
    target.mAdsPer = null;
    target.mAdsPerView = null;
    target.mAdsPerView02 = null;
    target.mAdsTime = null;
    target.video_ads_jump = null;
    target.tv_jump_ad = null;
    target.mCloseAds = null;
    target.mIvAdTag = null;
    target.mFullShareView = null;
    target.mBufferingIndicator = null;
    target.mDeviceListLayout = null;
    target.mSearchDecviceLayout = null;
    target.mDeviceList = null;
    target.mPlayerView = null;

    // Listeners are removed in a different order from the one used in the constructor, which is
    // harmless since each view is cleared on its own.
    view_close_ads.setOnClickListener(null);
    view_close_ads = null;
    view_media_quality_bhd.setOnClickListener(null);
    view_media_quality_bhd = null;
    view_media_quality_shd.setOnClickListener(null);
    view_media_quality_shd = null;
    view_media_quality_sd.setOnClickListener(null);
    view_media_quality_sd = null;
    view_media_quality_hd.setOnClickListener(null);
    view_media_quality_hd = null;
    view_tv_jump_ad.setOnClickListener(null);
    view_tv_jump_ad = null;
    view_video_ads_image_view.setOnClickListener(null);
    view_video_ads_image_view = null;
    view_video_ads_image_view_02.setOnClickListener(null);
    view_video_ads_image_view_02 = null;
    view_video_guide_view.setOnClickListener(null);
    view_video_guide_view = null;
    // This is the last listener removal; after it the binding holds no views.
    view_video_retry_btn.setOnClickListener(null);
    view_video_retry_btn = null;
  }
}
