/*
 * Opens the subject detail screen for the video held by the tapped row, passing that video as the
 * "video" intent extra.
 */
package com.alnelin.movie.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alnelin.movie.ui.SubjectDetailActivity;

class SubjectVideoClickListener implements View.OnClickListener {

    private final SubjectFragment.SubjectAdapter.VideoHolder holder;

    private final SubjectFragment.SubjectAdapter adapter;

    SubjectVideoClickListener(SubjectFragment.SubjectAdapter.VideoHolder holder, SubjectFragment.SubjectAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.adapter.fragment.getActivity(), SubjectDetailActivity.class);
        // The extra is read from the holder when the tap happens, so it is whichever video the
        // holder was last bound to.
        intent.putExtra("video", holder.video);
        holder.adapter.fragment.getActivity().startActivity(intent);
    }
}
