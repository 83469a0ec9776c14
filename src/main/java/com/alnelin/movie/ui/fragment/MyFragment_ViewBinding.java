/*
 * Connects a fragment's fields and handlers to its layout. The constructor finds nine required
 * views for the fragment's fields, then registers a click listener on eight more views and a
 * long-click listener on one test button, giving each listener this binding and the fragment.
 * Every view that gets a listener is kept in a field of its own, so unbind can detach exactly what
 * was attached. unbind nulls the fragment fields, removes the listeners and refuses to run a
 * second time.
 */
package com.alnelin.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;
import com.alnelin.movie.widget.AdAppView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  private View officialWebsiteView;

  private View adButtonView;

  private View ownerCacheView;

  private View ownerHistoryView;

  private View userBackView;

  private View avoidNoteView;

  private View settingView;

  private View videoMenuView;

  /**
   * This view gets a long-click listener rather than a click listener, so unbind clears it with
   * setOnLongClickListener.
   */
  private View testButtonView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_videos, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvAd = Utils.findRequiredViewAsType(source, R.id.rec_item_ads_view, "field 'mIvAd'", ImageView.class);
    // Stored as a plain View, so the lookup checks only that the view exists and does not check
    // its type.
    target.mLlAd = Utils.findRequiredView(source, R.id.ll_ad, "field 'mLlAd'");
    target.mRlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'mRlBanner'", RelativeLayout.class);
    target.mCacheList = Utils.findRequiredViewAsType(source, R.id.cache_list, "field 'mCacheList'", RecyclerView.class);
    target.mMenuList = Utils.findRequiredViewAsType(source, R.id.video_menu_list, "field 'mMenuList'", RecyclerView.class);
    target.mShareText = Utils.findRequiredViewAsType(source, R.id.share_text, "field 'mShareText'", TextView.class);
    target.mGameRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_game, "field 'mGameRecycleView'", RecyclerView.class);
    target.mAdAppView = Utils.findRequiredViewAsType(source, R.id.aav_game_default, "field 'mAdAppView'", AdAppView.class);
    // Views bound only for a handler are not stored on the fragment; the local variable is reused
    // for each lookup and copied into a field right away.
    view = Utils.findRequiredView(source, R.id.go_official_website, "method 'goWebPage'");
    officialWebsiteView = view;
    view.setOnClickListener(new MyWebPageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_btn, "method 'clickAd'");
    adButtonView = view;
    view.setOnClickListener(new AdClickListener(this, target));
    // The six views whose label names onClick each get a separate listener class, numbered 1 to 6
    // in this order.
    view = Utils.findRequiredView(source, R.id.owner_cache, "method 'onClick'");
    ownerCacheView = view;
    view.setOnClickListener(new MyFragmentClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.owner_history, "method 'onClick'");
    ownerHistoryView = view;
    view.setOnClickListener(new MyFragmentClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.user_back_layout, "method 'onClick'");
    userBackView = view;
    view.setOnClickListener(new MyFragmentClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.avoid_note_layout, "method 'onClick'");
    avoidNoteView = view;
    view.setOnClickListener(new MyFragmentClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.setting_layout, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new MyFragmentClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.video_menu, "method 'onClick'");
    videoMenuView = view;
    view.setOnClickListener(new MyFragmentClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.btn_test, "method 'goTestPage'");
    testButtonView = view;
    view.setOnLongClickListener(new MyFragmentLongClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds target already cleared by the first call and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIvAd = null;
    target.mLlAd = null;
    target.mRlBanner = null;
    target.mCacheList = null;
    target.mMenuList = null;
    target.mShareText = null;
    target.mGameRecycleView = null;
    target.mAdAppView = null;

    // Removing the listeners drops their hold on the binding and the fragment, so these views no
    // longer call into it.
    officialWebsiteView.setOnClickListener(null);
    officialWebsiteView = null;
    adButtonView.setOnClickListener(null);
    adButtonView = null;
    ownerCacheView.setOnClickListener(null);
    ownerCacheView = null;
    ownerHistoryView.setOnClickListener(null);
    ownerHistoryView = null;
    userBackView.setOnClickListener(null);
    userBackView = null;
    avoidNoteView.setOnClickListener(null);
    avoidNoteView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    videoMenuView.setOnClickListener(null);
    videoMenuView = null;
    // Matches the long-click attachment made in the constructor.
    testButtonView.setOnLongClickListener(null);
    testButtonView = null;
  }
}
