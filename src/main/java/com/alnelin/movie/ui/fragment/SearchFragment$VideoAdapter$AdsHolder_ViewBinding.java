/*
 * Finds the ad container of a search-result ad row and stores it in the holder's mSearchResultAds,
 * throwing if the id is missing or the view is not a RelativeLayout. unbind nulls that field again
 * and throws if it is called twice.
 */
package com.alnelin.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;

public class SearchFragment$VideoAdapter$AdsHolder_ViewBinding implements Unbinder {
  private SearchFragment.VideoAdapter.AdsHolder target;

  @UiThread
  public SearchFragment$VideoAdapter$AdsHolder_ViewBinding(SearchFragment.VideoAdapter.AdsHolder target,
      View source) {
    this.target = target;

    target.mSearchResultAds = Utils.findRequiredViewAsType(source, R.id.rl_search_result_ads, "field 'mSearchResultAds'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment.VideoAdapter.AdsHolder target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchResultAds = null;
  }
}
