/*
 * Shows, hides or swaps the ad badge on a home banner as the user pages through it. On each
 * selected page the ViewPager position is shifted down by one to index into holder.videos. The
 * from value of that entry picks which badge image is shown.
 */
package com.js.movie.ui.fragment.nav;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.js.movie.R;
import com.js.movie.db.bean.VideoInfo;

/**
 * banner 切换时更改广告标识
 * */
class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    final HomeRecFragment.RecRecycleAdapter.BannerHolder holder;
    BannerPageChangeListener(HomeRecFragment.RecRecycleAdapter.BannerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPageScrolled(int position1, float positionOffset1, int positionOffsetPixels1) {

    }

    @Override
    public void onPageSelected(int position) {

        // A null or empty video list leaves the badge as it was.
        if (holder.videos != null && holder.videos.size() > 0) {

            // Page positions run one ahead of the videos list, and page 0 wraps to the last video.
            // With 4 videos, page 0 maps to index 3, page 1 to index 0 and page 4 to index 3.
            int position1 = position - 1;
            if (position1 < 0) {
                position1 = holder.videos.size() - 1;
            }

            // Positions past the end of the list are ignored; with 4 videos, page 5 maps to index
            // 4 and changes nothing.
            if (holder.videos.size() > position1) {
                VideoInfo videoInfo = holder.videos.get(position1);

                if (videoInfo != null) {

                    // A from value of 0 hides the badge, 1 and 3 show jk_ad_logo, and any other
                    // value shows gdt_ad_logo.
                    switch (videoInfo.getFrom()) {
                        case 0:
                            holder.iv_ad_tag.setVisibility(View.GONE);
                            break;
                        case 1:
                        case 3:
                            holder.iv_ad_tag.setVisibility(View.VISIBLE);
                            holder.iv_ad_tag.setImageResource(R.drawable.jk_ad_logo);
                            break;
                        default:
                            holder.iv_ad_tag.setVisibility(View.VISIBLE);
                            holder.iv_ad_tag.setImageResource(R.drawable.gdt_ad_logo);
                            break;
                    }
                } else {
                    // A null entry hides the badge.
                    holder.iv_ad_tag.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state1) {

    }
}
