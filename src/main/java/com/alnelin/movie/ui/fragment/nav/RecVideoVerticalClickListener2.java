/*
 * Routes a debounced tap on a vertical video row view to the holder's OnClick together with the
 * tapped view.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * FileName: RecVideoVerticalClickListener2
 */
class RecVideoVerticalClickListener2 extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder videoVerticalHolder;

    RecVideoVerticalClickListener2(HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding,
            HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder videoVerticalHolder) {
        this.binding = binding;
        this.videoVerticalHolder = videoVerticalHolder;
    }

    /**
     * The target is the same as RecVideoVerticalClickListener1, so only the view separates the
     * two.
     */
    @Override
    public void doClick(View view) {
        videoVerticalHolder.OnClick(view);
    }
};
