/*
 * One page of the guide flow: it shows an image and, when the "isJump" argument is true, a jump
 * button. Pressing that button opens MainActivity only if GuideActivity's checkPermissions returns
 * true; otherwise the press does nothing.
 */
package com.alnelin.movie.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alnelin.R;
import com.alnelin.movie.ui.GuideActivity;
import com.alnelin.movie.ui.MainActivity;

public class GuideFragment extends Fragment {
    @BindView(R.id.back_img)
    ImageView mImg;
    @BindView(R.id.iv_jump_btn)
    ImageView mJump;
    private int imageResId;
    private boolean showJump = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            showJump = getArguments().getBoolean("isJump");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fg_guid_layout, container, false);
        ButterKnife.bind(this, view);
        // Glide is used only for a positive resource id; with the default value of 0 no image load
        // is started.
        if (imageResId > 0) {
            Glide.with(this).load(imageResId).into(mImg);
        }
        if (showJump) {
            mJump.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @OnClick({R.id.iv_jump_btn})
    void OnClick(View view) {
        // The host activity must be a GuideActivity or the cast fails. Once MainActivity is
        // started, the guide activity finishes with no transition animation.
        if (((GuideActivity) getActivity()).checkPermissions()) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(0, 0);
            getActivity().finish();
        }
    }

}
