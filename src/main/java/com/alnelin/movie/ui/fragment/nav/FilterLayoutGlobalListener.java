/*
 * One-shot layout listener: after the first layout pass, it widens the tab search layout to
 * stretch up to the filter layout and removes the movie layout from view.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.view.View;

import com.alnelin.R;

class FilterLayoutGlobalListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HomeDataFragment fragment;

    FilterLayoutGlobalListener(HomeDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so the layout change below does not trigger it again.
        this.fragment.mMovieLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.fragment.mTabSearchLayout.getLayoutParams();
        // -1 is MATCH_PARENT, and rule 0 is RelativeLayout.LEFT_OF, so the search bar fills the
        // space up to the left edge of the filter layout.
        params.width = -1;
        params.addRule(0, R.id.fg_tab_filter_layout);
        this.fragment.mMovieLayout.setVisibility(View.GONE);
        this.fragment.mTabSearchLayout.requestLayout();
    }
}
