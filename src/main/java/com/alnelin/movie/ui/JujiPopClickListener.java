/*
 * Butter Knife click binding that forwards taps on its view to VideoDesActivity.showJujiPop; the
 * debouncing base class drops clicks that arrive too close together.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JujiPopClickListener extends DebouncingOnClickListener {

    final VideoDesActivity activity;
    final VideoDesActivity_ViewBinding binding;

    JujiPopClickListener(VideoDesActivity_ViewBinding videoDesActivity_ViewBinding, VideoDesActivity videoDesActivity) {
        super();
        this.binding = videoDesActivity_ViewBinding;
        this.activity = videoDesActivity;
    }

    @Override
    public void doClick(View v) {
        this.activity.showJujiPop(v);
    }
}
