/*
 * Wires a HomeDataFragment to its layout. The constructor looks up each view by id under source,
 * stores sixteen of them in fragment fields and attaches ten click listeners, each built with this
 * binding and the fragment. unbind reverses both steps: it nulls the fragment fields, then
 * detaches every listener. A field is kept here for each clickable view, including fg_tab_file,
 * fg_tab_history, fg_tab_down_load and delete_toast_btn, which have no fragment field, because
 * unbind has no other way to reach them. unbind is allowed once per binding.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alnelin.R;
import com.alnelin.movie.widget.UnRelativeLayout;
import com.alnelin.movie.widget.tab.YJTabLayout;

/**
 * Binds the home tab: the tab strip and pager, the filter and search bar, the loading stub and the
 * "continue watching" toast, with their click handlers.
 */
public class HomeDataFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind depends on it.
   */
  private HomeDataFragment target;
  /**
   * Each of these ten fields holds a view that received a listener, so unbind can clear exactly
   * those.
   */
  private View viewIvAllChannel;
  private View viewFgTabFilter2;
  private View viewFgTabSearchLayout;
  private View viewMovieText1;
  private View viewMovieText2;
  private View viewFgTabFile;
  private View viewFgTabHistory;
  private View viewFgTabDownLoad;
  private View viewHistoryToastLayout;
  private View viewDeleteToastBtn;

  @UiThread
  public HomeDataFragment_ViewBinding(final HomeDataFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup throws an IllegalStateException if the id is missing under source or the view
    // is not of the named class, so the layout must provide all of these ids.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.main_appbar_layout, "field 'barLayout'", AppBarLayout.class);
    target.mMovieLayout = Utils.findRequiredViewAsType(source, R.id.fg_tab_filter_movie_layout, "field 'mMovieLayout'", LinearLayout.class);
    target.mCacheLayout = Utils.findRequiredViewAsType(source, R.id.fg_tab_filter_cache_layout, "field 'mCacheLayout'", LinearLayout.class);
    // CacheLayoutListener reads mCacheLayout and mFilterLayout on the first layout pass, so both
    // must already be set when that listener fires.
    target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.fg_tab_filter_layout, "field 'mFilterLayout'", UnRelativeLayout.class);
    target.mTabSearch = Utils.findRequiredViewAsType(source, R.id.fg_tab_search, "field 'mTabSearch'", TextView.class);
    // Holds the ViewStub itself; once inflated, a stub leaves the view tree, so this field does
    // not point at the inflated content.
    target.mStubPerView = Utils.findRequiredViewAsType(source, R.id.fg_home_loading_view, "field 'mStubPerView'", ViewStub.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fg_home_tab_layout, "field 'mTabLayout'", YJTabLayout.class);
    target.mSearchTabLayout = Utils.findRequiredViewAsType(source, R.id.fg_scroll_tab_layout, "field 'mSearchTabLayout'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fg_home_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mToastText = Utils.findRequiredViewAsType(source, R.id.video_refresh_toast, "field 'mToastText'", TextView.class);
    // One lookup serves both the field and the listener: findRequiredView fetches the view,
    // castView checks its type, and the same object is stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_all_channel, "field 'mAllChannelImageView' and method 'openAllChannelFram'");
    target.mAllChannelImageView = Utils.castView(view, R.id.iv_all_channel, "field 'mAllChannelImageView'", ImageView.class);
    viewIvAllChannel = view;
    view.setOnClickListener(new HomeDataAllChannelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fg_tab_filter2, "field 'mTabFilter' and method 'OnTabClick'");
    target.mTabFilter = Utils.castView(view, R.id.fg_tab_filter2, "field 'mTabFilter'", TextView.class);
    viewFgTabFilter2 = view;
    view.setOnClickListener(new HomeDataTabClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fg_tab_search_layout, "field 'mTabSearchLayout' and method 'OnTabClick'");
    target.mTabSearchLayout = Utils.castView(view, R.id.fg_tab_search_layout, "field 'mTabSearchLayout'", RelativeLayout.class);
    viewFgTabSearchLayout = view;
    view.setOnClickListener(new HomeDataTabClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.movie_text1, "field 'mTextView1' and method 'OnTabClick'");
    target.mTextView1 = Utils.castView(view, R.id.movie_text1, "field 'mTextView1'", TextView.class);
    viewMovieText1 = view;
    view.setOnClickListener(new HomeDataTabClickListener22(this, target));
    view = Utils.findRequiredView(source, R.id.movie_text2, "field 'mTextView2' and method 'OnTabClick'");
    target.mTextView2 = Utils.castView(view, R.id.movie_text2, "field 'mTextView2'", TextView.class);
    viewMovieText2 = view;
    view.setOnClickListener(new HomeDataTabClickListener23(this, target));
    // No fragment field here; the view is reachable only through viewFgTabFile.
    view = Utils.findRequiredView(source, R.id.fg_tab_file, "method 'OnTabClick'");
    viewFgTabFile = view;
    view.setOnClickListener(new HomeDataTabClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.fg_tab_history, "method 'OnTabClick'");
    viewFgTabHistory = view;
    view.setOnClickListener(new HomeDataTabClickListener32(this, target));
    view = Utils.findRequiredView(source, R.id.fg_tab_down_load, "method 'OnTabClick'");
    viewFgTabDownLoad = view;
    view.setOnClickListener(new HomeDataTabClickListener4(this, target));
    // The toast panel and delete_toast_btn both get a HomeDataClickListener, so a tap on either
    // reaches the OnClick handler named in their descriptions.
    view = Utils.findRequiredView(source, R.id.history_toast_layout, "field 'mToastLayout' and method 'OnClick'");
    target.mToastLayout = Utils.castView(view, R.id.history_toast_layout, "field 'mToastLayout'", RelativeLayout.class);
    viewHistoryToastLayout = view;
    view.setOnClickListener(new HomeDataClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.delete_toast_btn, "method 'OnClick'");
    viewDeleteToastBtn = view;
    view.setOnClickListener(new HomeDataClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDataFragment target = this.target;
    // A second unbind throws here because the first one set this.target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the views be collected while the fragment lives on; any code that
    // touches them after unbind gets null.
    target.barLayout = null;
    target.mMovieLayout = null;
    target.mCacheLayout = null;
    target.mFilterLayout = null;
    target.mTabSearch = null;
    target.mStubPerView = null;
    target.mTabLayout = null;
    target.mSearchTabLayout = null;
    target.mViewPager = null;
    target.mToastText = null;
    target.mAllChannelImageView = null;
    target.mTabFilter = null;
    target.mTabSearchLayout = null;
    target.mTextView1 = null;
    target.mTextView2 = null;
    target.mToastLayout = null;

    // The listeners hold this binding and the fragment. Detaching them stops a surviving view from
    // keeping the fragment reachable or calling into it after unbind.
    viewIvAllChannel.setOnClickListener(null);
    viewIvAllChannel = null;
    viewFgTabFilter2.setOnClickListener(null);
    viewFgTabFilter2 = null;
    viewFgTabSearchLayout.setOnClickListener(null);
    viewFgTabSearchLayout = null;
    viewMovieText1.setOnClickListener(null);
    viewMovieText1 = null;
    viewMovieText2.setOnClickListener(null);
    viewMovieText2 = null;
    viewFgTabFile.setOnClickListener(null);
    viewFgTabFile = null;
    viewFgTabHistory.setOnClickListener(null);
    viewFgTabHistory = null;
    viewFgTabDownLoad.setOnClickListener(null);
    viewFgTabDownLoad = null;
    viewHistoryToastLayout.setOnClickListener(null);
    viewHistoryToastLayout = null;
    viewDeleteToastBtn.setOnClickListener(null);
    viewDeleteToastBtn = null;
  }
}
