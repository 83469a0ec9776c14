/*
 * Runnable that removes the last item from the FL fragment's adapter, at index getItemCount minus
 * one.
 */
package com.alnelin.movie.ui.fragment;

class FLFragmentLoadMoreRunnable implements Runnable {
    final FLFragment fragment;

    FLFragmentLoadMoreRunnable(FLFragment fLFragment) {
        this.fragment = fLFragment;
    }

    @Override
    public void run() {
        this.fragment.adapter.removeItem(this.fragment.adapter.getItemCount() - 1);
    }
}
