/*
 * Butter Knife click binding that forwards taps to VideoDesActivity.hintPop, with the debouncing
 * base class dropping clicks that arrive too close together.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HintPopClickListener extends DebouncingOnClickListener {
    
    final VideoDesActivity activity;
    final VideoDesActivity_ViewBinding binding;
    
    HintPopClickListener(VideoDesActivity_ViewBinding binding, VideoDesActivity videoDesActivity) {
        super();
        this.binding = binding;
        this.activity = videoDesActivity;
    }
    
    @Override
    public void doClick(View v) {
        activity.hintPop(v);
    }
}
