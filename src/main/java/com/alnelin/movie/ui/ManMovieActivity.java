/*
 * Shows a titled category screen that hosts one HomeRecFragment for the column given in the
 * launching intent. The column and title come from the "col" and "title" extras. Known titles
 * report a category number to StatsReporter, and the column is also sent to analytics.
 * ButterKnife.bind must run before mTitleView is used.
 */
package com.alnelin.movie.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.R;
import com.alnelin.StatsReporter;
import com.alnelin.movie.ui.fragment.nav.HomeRecFragment;
import com.umeng.analytics.MobclickAgent;

public class ManMovieActivity extends AppCompatActivity {
    @BindView(R.id.tv_web_title)
    TextView mTitleView;

    private String column;
    private String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.man_movie_layout);
        ButterKnife.bind(this);

        // The title is read only when "col" is present. Without it both stay null, the title falls
        // back to the app name, and the event name becomes "rec_movie_null".
        if (getIntent().hasExtra("col")) {
            column = getIntent().getStringExtra("col");
            title = getIntent().getStringExtra("title");
        }
        // Titles other than the four listed report no category.
        if(!TextUtils.isEmpty(title)) {
            if ("男人影院".equals(title)) {
                StatsReporter.getInstance().reportCategoryStat(5);
            } else if ("热门网剧".equals(title)) {
                StatsReporter.getInstance().reportCategoryStat(6);
            } else if ("欧美大片".equals(title)) {
                StatsReporter.getInstance().reportCategoryStat(8);
            } else if ("高清影院".equals(title)) {
                StatsReporter.getInstance().reportCategoryStat(11);
            }
        }

        mTitleView.setText(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title);

        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.man_movie_layout, HomeRecFragment.newInstance(0, "", "", "", column, "男人影院"));
            // commitAllowingStateLoss still commits if state was already saved, at the cost of
            // losing this add on restore.
            transaction.commitAllowingStateLoss();
        }

        MobclickAgent.onEvent(this, "rec_movie_" + column);
    }

    @OnClick(R.id.tool_bar_arrow)
    void onBack(View v) {
        onBackPressed();
    }
}
