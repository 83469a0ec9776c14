package com.alnelin.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that calls the fragment's OnClick; the clicked view is not passed on.
 */
class VideoFragmentClickListener extends DebouncingOnClickListener {
    final VideoFragment_ViewBinding binding;
    final VideoFragment fragment;
    VideoFragmentClickListener(VideoFragment_ViewBinding viewBinding,VideoFragment videoFragment){
        binding = viewBinding;
        fragment = videoFragment;
    }
    @Override
    public void doClick(View view) {
        fragment.OnClick();
    }
}
