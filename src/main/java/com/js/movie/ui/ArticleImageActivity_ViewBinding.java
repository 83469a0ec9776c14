/*
 * Binds ArticleImageActivity to its layout. The constructor finds each required view in source,
 * casts it, stores it in the activity's fields, and attaches click listeners to the view pager,
 * the share button and the back arrow. Those three views are kept so unbind can detach the
 * listeners. unbind nulls every bound field and listener, and it works only once per binding.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.js.movie.R;
import com.js.movie.widget.ArticleAtlasViewPager;

public class ArticleImageActivity_ViewBinding implements Unbinder {
    private ArticleImageActivity target;

    private View viewPagerView;
    private View shareView;
    private View backView;

    @UiThread
    public ArticleImageActivity_ViewBinding(ArticleImageActivity target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the error thrown when the view is missing from
        // the layout; a missing view fails the whole binding.
        view = Utils.findRequiredView(source, R.id.article_view_pager, "field 'mViewPager' and method 'OnClick'");
        target.mViewPager = Utils.castView(view, R.id.article_view_pager, "field 'mViewPager'", ArticleAtlasViewPager.class);
        viewPagerView = view;
        // The pager, share and back listeners are all handed this binding and the target activity.
        view.setOnClickListener(new ArticleImageClickListener(this, target));
        target.mArticleIndex = Utils.findRequiredViewAsType(source, R.id.article_image_index, "field 'mArticleIndex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.article_image_share, "field 'mArticleShare' and method 'OnClick'");
        target.mArticleShare = Utils.castView(view, R.id.article_image_share, "field 'mArticleShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new ArticleImageBackClickListener(this, target));
        target.mArticleSave = Utils.findRequiredViewAsType(source, R.id.article_image_from, "field 'mArticleSave'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTitle'", TextView.class);
        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.find_top_bar, "field 'mTopLayout'", RelativeLayout.class);
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.fls_bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.article_atlas_empty_layout, "field 'mEmptyView'");
        target.mAdsLayout = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'mAdsLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'OnClick'");
        backView = view;
        view.setOnClickListener(new ArticleImageClickListener2(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleImageActivity target = this.target;
        // target doubles as the bound state, so a second unbind throws instead of clearing the
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mArticleIndex = null;
        target.mArticleShare = null;
        target.mArticleSave = null;
        target.mTitle = null;
        target.mTopLayout = null;
        target.mBottomLayout = null;
        target.mEmptyView = null;
        target.mAdsLayout = null;

        // Removing the listeners stops the views from keeping this binding and its activity
        // reachable after unbind.
        viewPagerView.setOnClickListener(null);
        viewPagerView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
