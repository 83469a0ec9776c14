/*
 * Shows one guide page image with an optional jump button. When the button is tapped and the host
 * GuideActivity allows it, MainActivity is started with no transition and the guide activity
 * finishes.
 */
package com.js.movie.ui.fragment;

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
import com.js.movie.R;
import com.js.movie.ui.GuideActivity;
import com.js.movie.ui.MainActivity;

public class GuideFragment extends Fragment {
    @BindView(R.id.back_img)
    ImageView mImg;
    @BindView(R.id.iv_jump_btn)
    ImageView mJump;
    private int imageResId;
    private boolean jumpEnabled =false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "isJump" argument decides whether the jump button is shown; with no arguments it
        // stays false.
        if (getArguments() != null) {
            jumpEnabled = getArguments().getBoolean("isJump");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the container's context, so this needs a non-null container.
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.fg_guid_layout, container, false);
        ButterKnife.bind(this, view);
        if (imageResId>0){
            Glide.with(this)
                    .load(Integer.valueOf(imageResId)).into(mImg);
        }
        if (jumpEnabled) mJump.setVisibility(View.VISIBLE);
        return view;
    }

    @OnClick({R.id.iv_jump_btn})
    void OnClick(View button) {
        // The host must be a GuideActivity for this cast; when it refuses the jump, the tap does
        // nothing.
        boolean startjump =((GuideActivity)getActivity()).isJumpAllowed();
        if (startjump){
            Intent intent = new Intent(getActivity(), MainActivity.class);
            getActivity().startActivity(intent);
            // Passing 0, 0 turns off the transition animation, and finish removes the guide from
            // the back stack.
            getActivity().overridePendingTransition(0, 0);
            getActivity().finish();
        }
    }


}
