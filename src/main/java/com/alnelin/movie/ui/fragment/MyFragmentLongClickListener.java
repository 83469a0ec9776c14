/*
 * Turns a long press on the bound view into a call to the fragment's goTestPage.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;

class MyFragmentLongClickListener implements View.OnLongClickListener {
    final MyFragment_ViewBinding binding;
    final MyFragment fragment;

    MyFragmentLongClickListener(MyFragment_ViewBinding binding, MyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        // The returned boolean tells Android whether the long press was consumed.
        return this.fragment.goTestPage();
    }
}
