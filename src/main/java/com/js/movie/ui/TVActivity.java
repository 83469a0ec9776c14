/*
 * Shows a LiveFragment in the man_movie_layout container, hides that layout's toolbar, and logs an
 * analytics event each time onCreate runs, recreations included.
 */
package com.js.movie.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.js.movie.R;
import com.js.movie.ui.fragment.LiveFragment;
import com.umeng.analytics.MobclickAgent;

public class TVActivity extends AppCompatActivity{
  @BindView(R.id.tool_bar_layout)
  RelativeLayout layout;
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.man_movie_layout);
    ButterKnife.bind(this);
    layout.setVisibility(View.GONE);
    FragmentManager manager=getSupportFragmentManager();
    FragmentTransaction transaction=manager.beginTransaction();
    // After recreation the fragment manager restores the earlier LiveFragment itself, so adding
    // one only without saved state prevents a second copy in the container.
    if (savedInstanceState == null) {
      transaction.add(R.id.man_movie_layout,new LiveFragment());
    }
    // When nothing was added the transaction is empty. Allowing state loss lets the commit go
    // ahead instead of throwing if state was already saved.
    transaction.commitAllowingStateLoss();
    MobclickAgent.onEvent(TVActivity.this, "rec_fls_viable");
  }
}
