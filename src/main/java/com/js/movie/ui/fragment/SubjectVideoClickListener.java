/*
 * Opens SubjectDetailActivity for a tapped subject video row, passing the holder's video as the
 * extra named video.
 */
package com.js.movie.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.js.movie.ui.SubjectDetailActivity;

class SubjectVideoClickListener implements View.OnClickListener {

    final SubjectFragment.SubjectAdapter.VideoHolder holder;

    final SubjectFragment.SubjectAdapter adapter;

    SubjectVideoClickListener(SubjectFragment.SubjectAdapter.VideoHolder holder, SubjectFragment.SubjectAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(holder.adapter.fragment.getActivity(),
                SubjectDetailActivity.class);
        // holder.video is read at click time, so the extra reflects whatever item the holder is
        // bound to at that moment.
        intent.putExtra("video", holder.video);
        holder.adapter.fragment.getActivity().startActivity(intent);
    }
}
