/*
 * Wires the views of an ArticleImageActivity layout into the activity's fields and click handlers,
 * and later detaches them. The constructor looks up each view by id in the source view, casts it
 * to the field's type and stores it on the target. Three clickable views are also kept in this
 * object so unbind can clear their listeners. unbind must be called at most once after
 * construction, and it leaves the target's view fields null.
 */
package com.alnelin.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;
import com.alnelin.movie.widget.ArticleAtlasViewPager;

public class ArticleImageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; nulling it is what makes a second unbind fail.
   */
  private ArticleImageActivity target;

  private View viewArticleViewPager;

  private View viewArticleImageShare;

  private View viewToolBarArrow;

  @UiThread
  public ArticleImageActivity_ViewBinding(final ArticleImageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source hierarchy, and the quoted text
    // names the field and method in that error, so a layout missing any of these ids fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.article_view_pager, "field 'mViewPager' and method 'OnClick'");
    target.mViewPager = Utils.castView(view, R.id.article_view_pager, "field 'mViewPager'", ArticleAtlasViewPager.class);
    // Kept so unbind can remove the listener set on the next line.
    viewArticleViewPager = view;
    view.setOnClickListener(new ArticleImageClickListener(this, target));
    target.mArticleIndex = Utils.findRequiredViewAsType(source, R.id.article_image_index, "field 'mArticleIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.article_image_share, "field 'mArticleShare' and method 'OnClick'");
    target.mArticleShare = Utils.castView(view, R.id.article_image_share, "field 'mArticleShare'", ImageView.class);
    viewArticleImageShare = view;
    view.setOnClickListener(new ArticleImageDebouncedClickListener(this, target));
    target.mArticleSave = Utils.findRequiredViewAsType(source, R.id.article_image_from, "field 'mArticleSave'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTitle'", TextView.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.find_top_bar, "field 'mTopLayout'", RelativeLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.fls_bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.article_atlas_empty_layout, "field 'mEmptyView'");
    target.mAdsLayout = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'mAdsLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'OnClick'");
    viewToolBarArrow = view;
    view.setOnClickListener(new ArticleImageClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call hits the check above.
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

    // The three views stored in the constructor are the only ones given listeners, so they are the
    // only ones cleared here.
    viewArticleViewPager.setOnClickListener(null);
    viewArticleViewPager = null;
    viewArticleImageShare.setOnClickListener(null);
    viewArticleImageShare = null;
    viewToolBarArrow.setOnClickListener(null);
    viewToolBarArrow = null;
  }
}
