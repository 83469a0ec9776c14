/*
 * Runnable that, when run, removes the last item of the FLFragment adapter; with an empty adapter
 * the index passed is -1.
 */
package com.js.movie.ui.fragment;

class FLFragmentNotifyRunnable implements Runnable {
    final FLFragment fragment;

    FLFragmentNotifyRunnable(FLFragment fLFragment) {
        this.fragment = fLFragment;
    }

    @Override
    public void run() {
        this.fragment.adapter.removeAt(this.fragment.adapter.getItemCount() - 1);
    }
}
