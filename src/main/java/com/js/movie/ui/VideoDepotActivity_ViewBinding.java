/*
 * Connects VideoDepotActivity to its layout. The constructor finds the list, the refresh layout,
 * the filter menu scrolls and rows, the title, the loading views and the menu info row by id,
 * casts each to its widget type and stores it in the activity's fields. The menu info row, the
 * find icon and the toolbar arrow get debouncing click listeners that all forward to the
 * activity's onClick, which tells them apart by view id. unbind nulls every field and detaches the
 * three listeners, and it may run only once.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.js.movie.R;
import com.js.movie.widget.XRecycleView;

public class VideoDepotActivity_ViewBinding implements Unbinder {
    private VideoDepotActivity target;

    /**
     * Held only so that unbind can detach the listeners. The find icon and the arrow have no
     * activity field of their own.
     */
    private View menuInfoLayoutView;
    private View findView;
    private View arrowView;

    @UiThread
    public VideoDepotActivity_ViewBinding(final VideoDepotActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has another
        // type, so the layout and the field types must stay in step.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.depot_recycle_view, "field 'recyclerView'", XRecycleView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mMenuLayout = Utils.findRequiredViewAsType(source, R.id.depot_tab_menu, "field 'mMenuLayout'", LinearLayout.class);
        target.mGenresMenuRecycle = Utils.findRequiredViewAsType(source, R.id.depot_tab_genres_scroll, "field 'mGenresMenuRecycle'", HorizontalScrollView.class);
        target.mAreaMenuRecycle = Utils.findRequiredViewAsType(source, R.id.depot_tab_area_scroll, "field 'mAreaMenuRecycle'", HorizontalScrollView.class);
        target.mTimeMenuRecycle = Utils.findRequiredViewAsType(source, R.id.depot_tab_time_scroll, "field 'mTimeMenuRecycle'", HorizontalScrollView.class);
        target.mGenresMenuLayout = Utils.findRequiredViewAsType(source, R.id.depot_genres_layout, "field 'mGenresMenuLayout'", LinearLayout.class);
        target.mAreaMenuLayout = Utils.findRequiredViewAsType(source, R.id.depot_area_layout, "field 'mAreaMenuLayout'", LinearLayout.class);
        target.mTimeMenuLayout = Utils.findRequiredViewAsType(source, R.id.depot_time_layout, "field 'mTimeMenuLayout'", LinearLayout.class);
        target.mMenuInfo = Utils.findRequiredViewAsType(source, R.id.menu_info_text, "field 'mMenuInfo'", TextView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTitleView'", TextView.class);
        target.mLoadText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mLoadText'", TextView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLoadingView'", LinearLayout.class);
        target.mLaodImg = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLaodImg'", ImageView.class);
        // The menu info row is both a field and a click target, so one lookup feeds both the cast
        // and the listener.
        view = Utils.findRequiredView(source, R.id.menu_info_layout, "field 'mMenuInfoLayout' and method 'onClick'");
        target.mMenuInfoLayout = Utils.castView(view, R.id.menu_info_layout, "field 'mMenuInfoLayout'", RelativeLayout.class);
        menuInfoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_find, "method 'onClick'");
        findView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'onClick'");
        arrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoDepotActivity target = this.target;
        // The target is cleared before its fields, so any later call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.mMenuLayout = null;
        target.mGenresMenuRecycle = null;
        target.mAreaMenuRecycle = null;
        target.mTimeMenuRecycle = null;
        target.mGenresMenuLayout = null;
        target.mAreaMenuLayout = null;
        target.mTimeMenuLayout = null;
        target.mMenuInfo = null;
        target.mTitleView = null;
        target.mLoadText = null;
        target.mLoadingView = null;
        target.mLaodImg = null;
        target.mMenuInfoLayout = null;

        // Listeners are removed through the views kept in this binding, not through the activity's
        // fields, which are already null at this point.
        menuInfoLayoutView.setOnClickListener(null);
        menuInfoLayoutView = null;
        findView.setOnClickListener(null);
        findView = null;
        arrowView.setOnClickListener(null);
        arrowView = null;
    }
}
