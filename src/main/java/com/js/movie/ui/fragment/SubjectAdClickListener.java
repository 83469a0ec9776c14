/*
 * Debounced click handler held with the view binding of SubjectFragment's ad holder. Each accepted
 * click is passed, with the clicked view, to that holder's OnClick.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubjectAdClickListener extends DebouncingOnClickListener {

    final SubjectFragment$AdsHolder_ViewBinding binding;

    final SubjectFragment.AdsHolder holder;

    SubjectAdClickListener(SubjectFragment$AdsHolder_ViewBinding binding, SubjectFragment.AdsHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.OnClick(view);
    }
}
