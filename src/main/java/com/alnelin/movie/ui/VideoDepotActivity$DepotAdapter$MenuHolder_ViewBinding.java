/*
 * Wires the depot filter row. Each of the three scroll containers, and each of the three linear
 * rows inside them, is looked up by id, must exist and must have the given type, and is stored in
 * the matching holder field. No listeners are set here, so unbind only nulls the six fields;
 * MenuHolder.bind later fills the rows with filter views.
 */
package com.alnelin.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alnelin.R;

/**
 * Binds the filter row heading the depot list: three scrolling rows and their containers.
 */
public class VideoDepotActivity$DepotAdapter$MenuHolder_ViewBinding implements Unbinder {
  private VideoDepotActivity.DepotAdapter.MenuHolder target;

  @UiThread
  public VideoDepotActivity$DepotAdapter$MenuHolder_ViewBinding(final VideoDepotActivity.DepotAdapter.MenuHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, stops binding with an error naming the field.
    target.mGenresScrollLayout = Utils.findRequiredViewAsType(source, R.id.depot_tab_genres_scroll, "field 'mGenresScrollLayout'", HorizontalScrollView.class);
    target.mAreaScrollLayout = Utils.findRequiredViewAsType(source, R.id.depot_tab_area_scroll, "field 'mAreaScrollLayout'", HorizontalScrollView.class);
    target.mTimeScrollLayout = Utils.findRequiredViewAsType(source, R.id.depot_tab_time_scroll, "field 'mTimeScrollLayout'", HorizontalScrollView.class);
    target.mGenresLayout = Utils.findRequiredViewAsType(source, R.id.depot_genres_layout, "field 'mGenresLayout'", LinearLayout.class);
    target.mAreaLayout = Utils.findRequiredViewAsType(source, R.id.depot_area_layout, "field 'mAreaLayout'", LinearLayout.class);
    target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.depot_time_layout, "field 'mTimeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDepotActivity.DepotAdapter.MenuHolder target = this.target;
    // Throws on a second call, once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGenresScrollLayout = null;
    target.mAreaScrollLayout = null;
    target.mTimeScrollLayout = null;
    target.mGenresLayout = null;
    target.mAreaLayout = null;
    target.mTimeLayout = null;
  }
}
