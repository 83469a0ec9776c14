/*
 * Hosts a LiveFragment inside the shared man_movie_layout screen, with the toolbar hidden, and
 * logs an analytics event each time the activity is created.
 */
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
import com.alnelin.movie.ui.fragment.LiveFragment;
import com.umeng.analytics.MobclickAgent;

public class TVActivity extends AppCompatActivity {

    @BindView(R.id.tool_bar_layout)
    RelativeLayout layout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.man_movie_layout);
        // Binding must happen before layout is used on the next line.
        ButterKnife.bind(this);
        // The layout is shared with other screens, so this screen hides its tool_bar_layout.
        layout.setVisibility(View.GONE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // A new LiveFragment is added to the man_movie_layout container when there is no saved state.
        LiveFragment tvFragment = new LiveFragment();

        if (savedInstanceState == null) {
            fragmentTransaction.add(R.id.man_movie_layout,tvFragment);
        }
        // The transaction is committed even when nothing was added. Allowing state loss keeps the
        // commit from throwing if the activity state was already saved.
        fragmentTransaction.commitAllowingStateLoss();
        // A Umeng MobclickAgent event is recorded on every onCreate, including recreations.
        MobclickAgent.onEvent(this, "rec_fls_viable");
    }
}
