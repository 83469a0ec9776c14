/*
 * Debounced ButterKnife click listener that passes each accepted click on a guide screen view to
 * GuideFragment.OnClick with the clicked view.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideClickListener extends DebouncingOnClickListener {
    final GuideFragment_ViewBinding binding;
    final GuideFragment fragment;
    GuideClickListener(GuideFragment_ViewBinding viewBinding,GuideFragment guideFragment){
        binding = viewBinding;
        fragment = guideFragment;
    }
    @Override
    public void doClick(View view) {
        fragment.OnClick(view);
    }
}
