/*
 * Page listener for the banner pager that updates the ad-tag icon to match the video behind the
 * selected page. The page index is mapped back to a video index. The tag is then hidden or shown
 * with one of two logos, based on that video's from value.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.alnelin.R;
import com.alnelin.movie.db.bean.VideoInfo;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeRecFragment.RecRecycleAdapter.BannerHolder holder;

    BannerPageChangeListener(HomeRecFragment.RecRecycleAdapter.BannerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPageScrolled(int position, float fl, int m) {
    }

    @Override
    public void onPageSelected(int position) {
        if (this.holder.videos == null) {
            return;
        }
        if (this.holder.videos.size() > 0) {
            // page index is one ahead of the video index; the first page maps to the last video
            int pos = position - 1;
            // Example with 3 videos: page 0 gives -1, which wraps to video 2; page 1 gives video
            // 0; page 3 gives video 2.
            if (pos < 0) {
                pos = this.holder.videos.size() - 1;
            }
            // A page index past the end, such as page 4 with 3 videos (pos 3), fails this check
            // and leaves the tag untouched.
            if (this.holder.videos.size() > pos) {
                VideoInfo videoBean = this.holder.videos.get(pos);
                if (videoBean != null) {
                    // from 0 hides the tag, 1 and 3 show the jk logo, and every other value shows
                    // the gdt logo. Each case returns, so the hide below runs only for a null
                    // entry.
                    switch (videoBean.getFrom()) {
                        case 0:
                            this.holder.iv_ad_tag.setVisibility(View.GONE);
                            return;
                        case 1:
                        case 3:
                            this.holder.iv_ad_tag.setVisibility(View.VISIBLE);
                            this.holder.iv_ad_tag.setImageResource(R.drawable.jk_ad_logo);
                            return;
                        default:
                            this.holder.iv_ad_tag.setVisibility(View.VISIBLE);
                            this.holder.iv_ad_tag.setImageResource(R.drawable.gdt_ad_logo);
                            return;
                    }
                }
                // A null VideoInfo is reached only here and hides the tag.
                this.holder.iv_ad_tag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }
}
