/*
 * Opens the feedback web page in WebActivity when the bound view is tapped. It builds an explicit
 * intent from the fragment's host activity and puts the feedback address under the "url" extra.
 */
package com.alnelin.movie.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.ui.WebActivity;

class SearchFragmentWebClickListener implements View.OnClickListener {
    final SearchFragment fragment;

    SearchFragmentWebClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), WebActivity.class);
        intent.putExtra("url", ServerUrls.feedbackUrl);
        this.fragment.startActivity(intent);
    }
}
