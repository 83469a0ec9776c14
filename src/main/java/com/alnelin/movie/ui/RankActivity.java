package com.alnelin.movie.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelin.R;
import com.alnelin.movie.ui.fragment.SortHomeFragment;

/**
 * The rankings page, opened from the home shortcut row: SortHomeFragment has a bar of its own
 * (back and search), so the page's tool bar is hidden.
 */
public class RankActivity extends AppCompatActivity {

    @BindView(R.id.tool_bar_layout)
    RelativeLayout layout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.man_movie_layout);
        ButterKnife.bind(this);
        layout.setVisibility(View.GONE);
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.man_movie_layout, new SortHomeFragment());
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
