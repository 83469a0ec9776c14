/*
 * Debounced click handler built from a MyFragment view binding and its fragment; an accepted click
 * calls the fragment's goWebPage together with the clicked view.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyWebPageClickListener extends DebouncingOnClickListener {
    final MyFragment_ViewBinding binding;
    final MyFragment target;

    MyWebPageClickListener(MyFragment_ViewBinding myFragment_ViewBinding, MyFragment myFragment) {
        this.binding = myFragment_ViewBinding;
        this.target = myFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.goWebPage(view);
    }
}
