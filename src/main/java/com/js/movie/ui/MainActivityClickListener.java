/*
 * Passes a click to MainActivity.onAdClick with the clicked view.
 */
package com.js.movie.ui;

import android.view.View;

class MainActivityClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onAdClick(v);
    }
}
