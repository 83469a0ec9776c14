package com.js.movie.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.js.movie.ServerUrls;
import com.js.movie.ui.WebActivity;

class SearchFragmentWebClickListener implements View.OnClickListener {
    final SearchFragment fragment;

    SearchFragmentWebClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The fragment's host activity serves as the package context for this explicit intent.
        Intent webIntent = new Intent(this.fragment.getActivity(), WebActivity.class);
        webIntent.putExtra("url", ServerUrls.url);
        this.fragment.startActivity(webIntent);
    }
}
