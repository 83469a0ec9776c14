/*
 * Click listener that passes the clicked view to the main activity's handleAdClick.
 */
package com.alnelin.movie.ui;

import android.view.View;

class MainActivityClick implements View.OnClickListener {
    final MainActivity activity;

    MainActivityClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleAdClick(view);
    }
}
