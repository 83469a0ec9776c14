/*
 * Wires a video row's views into VideoFragment.VideoViewHolder. The constructor looks up each view
 * the holder uses in the row, stores it on the holder, and attaches click listeners to the picture
 * area and to the refresh toast; unbind nulls the fields and removes both listeners. Each lookup
 * is required, so a row layout missing any of these ids fails at construction. unbind can run
 * once; a second call throws.
 */
package com.alnelin.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelin.R;

public class VideoFragment$VideoViewHolder_ViewBinding implements Unbinder {
  private VideoFragment.VideoViewHolder target;

  private View view2131296439;
  private View view2131296837;

  @UiThread
  public VideoFragment$VideoViewHolder_ViewBinding(final VideoFragment.VideoViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fg_home_item_lmg_lyt, "field 'rlVideo' and method 'playVideo'");
    target.rlVideo = Utils.castView(view, R.id.fg_home_item_lmg_lyt, "field 'rlVideo'",
        RelativeLayout.class);
    // The two clickable views are kept in view2131296439 and view2131296837 so unbind can detach
    // their listeners even though the holder's fields are already nulled by then.
    view2131296439 = view;
    view.setOnClickListener(new VideoViewHolderPlayListener(this, target));
    target.tvTitle =
        Utils.findRequiredViewAsType(source, R.id.fg_home_item_title, "field 'tvTitle'",
            TextView.class);
    target.tvNum =
        Utils.findRequiredViewAsType(source, R.id.fg_home_item_num, "field 'tvNum'",
            TextView.class);
    target.tvFrom =
        Utils.findRequiredViewAsType(source, R.id.fg_home_item_from, "field 'tvFrom'",
            TextView.class);
    target.iVImg =
        Utils.findRequiredViewAsType(source, R.id.fg_home_item_img, "field 'iVImg'",
            ImageView.class);
    target.mBook =
        Utils.findRequiredViewAsType(source, R.id.channel_item_commit_view, "field 'mBook'",
            ImageView.class);
    view = Utils.findRequiredView(source, R.id.refresh_toast, "field 'mRefreshToast' and method "
        + "'playVideo'");
    target.mRefreshToast =
        Utils.castView(view, R.id.refresh_toast, "field 'mRefreshToast'", TextView.class);
    view2131296837 = view;
    view.setOnClickListener(new VideoCardClickListener(this, target));
    target.mToastlayout =
        Utils.findRequiredViewAsType(source, R.id.refresh_toast_layout, "field 'mToastlayout'",
            LinearLayout.class);
  }

  @Override @CallSuper public void unbind() {
    VideoFragment.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail the check above.
    this.target = null;

    target.rlVideo = null;
    target.tvTitle = null;
    target.tvNum = null;
    target.tvFrom = null;
    target.iVImg = null;
    target.mBook = null;
    target.mRefreshToast = null;
    target.mToastlayout = null;

    // Listeners are removed through the kept views, not the holder's fields, which were set to
    // null just above.
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
  }
}
