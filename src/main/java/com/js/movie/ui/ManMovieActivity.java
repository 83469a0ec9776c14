/*
 * Shows a column of movies under a title taken from the launching intent. It reports an event to
 * the start tracker for four known titles and logs an analytics event per column. The content is a
 * HomeRecFragment for the "col" extra, added only on a fresh start, and the toolbar arrow acts as
 * the back key.
 */
package com.js.movie.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.js.movie.R;
import com.js.movie.ui.fragment.nav.HomeRecFragment;
import com.alnelin.AppStartTracker;
import com.umeng.analytics.MobclickAgent;

public class ManMovieActivity extends AppCompatActivity {

  @BindView(R.id.tv_web_title) TextView mTitleView;
  private String column, title;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.man_movie_layout);
    ButterKnife.bind(this);
    // The title is read only when "col" is present, so an intent that carries only a title shows
    // the app name.
    if (getIntent().hasExtra("col")) {
      column = getIntent().getStringExtra("col");
      title = getIntent().getStringExtra("title");
    }
    if (!(TextUtils.isEmpty(title))) {
      // Any title that matches none of these four reports no event.
      if ("男人影院".equals(title)) {
        AppStartTracker.getInstance().reportPlayEvent(5);
      } else if ("热门网剧".equals(title)) {
        AppStartTracker.getInstance().reportPlayEvent(6);
      } else if ("欧美大片".equals(title)) {
        AppStartTracker.getInstance().reportPlayEvent(8);
      } else if ("高清影院".equals(title)) {
        AppStartTracker.getInstance().reportPlayEvent(11);
      }
    }
    mTitleView.setText(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title);
    // A recreated activity gets its fragment back from the saved state.
    if (savedInstanceState == null) {
      FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
      fragmentTransaction.add(R.id.man_movie_layout,
          HomeRecFragment.newInstance(0, "", "", "", column, "男人影院"));
      // Allows the commit even if the activity state has already been saved.
      fragmentTransaction.commitAllowingStateLoss();
    }
    // Without a "col" extra, column is null and the event name becomes "rec_movie_null".
    MobclickAgent.onEvent(this, "rec_movie_" + column);
  }

  @OnClick(R.id.tool_bar_arrow) void onBack(View view) {
    onBackPressed();
  }
}
