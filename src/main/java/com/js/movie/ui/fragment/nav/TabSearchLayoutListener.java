/*
 * One-shot global layout callback that widens the tab search box to fill the space left of the
 * filter button and then hides the movie layout.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.js.movie.R;

/**
 * 布局完成后让搜索框占满筛选按钮左侧并隐藏影片布局
 * */
class TabSearchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final HomeDataFragment fragment;

    TabSearchLayoutListener(HomeDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        //移除监听，只回调一次
        fragment.mMovieLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // The cast requires mTabSearchLayout's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.mTabSearchLayout.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.fg_tab_filter_layout);

        // GONE rather than INVISIBLE, so the movie layout takes no space in the new layout.
        fragment.mMovieLayout.setVisibility(View.GONE);

        // requestLayout makes the new width and LEFT_OF rule take effect.
        fragment.mTabSearchLayout.requestLayout();
    }
}
