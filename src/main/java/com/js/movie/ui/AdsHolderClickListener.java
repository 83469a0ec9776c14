/*
 * Forwards debounced clicks to an AdsHolder: ButterKnife's DebouncingOnClickListener drops rapid
 * repeat clicks, then doClick hands the clicked view to the holder's OnClick.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdsHolderClickListener extends DebouncingOnClickListener {

    final SubjectDetailActivity$SubDetailAdapter$AdsHolder_ViewBinding binding;
    final SubjectDetailActivity.SubDetailAdapter.AdsHolder holder;

    AdsHolderClickListener(SubjectDetailActivity$SubDetailAdapter$AdsHolder_ViewBinding binding,
            SubjectDetailActivity.SubDetailAdapter.AdsHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View v) {
        this.holder.OnClick(v);
    }
}
