/*
 * Turns the channel-list reply for the VIP screen into image tabs and pager pages. Errors and
 * completion are ignored, so a failed request leaves the current tabs as they are; only a non-null
 * reply with status 0 changes anything.
 */
package com.alnelin.movie.ui;

import android.support.design.widget.TabLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alnelin.movie.bean.channel.CBean;
import com.alnelin.movie.bean.channel.CResult;
import com.alnelin.movie.util.DeviceUtils;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class VipChannelSubscriber implements Observer<CResult> {
    final VipActivity activity;

    VipChannelSubscriber(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(CResult value) {
        showChannels(value);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * 解析channel信息，展示
     */
    public void showChannels(CResult songList) {
        if (songList == null) return;
        if (songList.getStatus() == 0) {
            List<CBean> carList = songList.getCars();
            if (carList != null) {
                if (activity.tabLayout != null) {
                    // Old tabs are cleared first so a repeated reply does not append duplicates.
                    activity.tabLayout.removeAllTabs();
                }
                for (CBean cBean : carList) {
                    ImageView item = new ImageView(activity.getBaseContext());
                    // Each tab image is 57 by 48 dp, converted to pixels for the device's density.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DeviceUtils.dpToPx(activity.getBaseContext(), 57), DeviceUtils.dpToPx(activity.getBaseContext(), 48));
                    item.setLayoutParams(layoutParams);
                    TabLayout.Tab tab = activity.tabLayout.newTab();
                    tab.setCustomView(item);
                    activity.tabLayout.addTab(tab);
                    // Glide fills the image asynchronously from cBean.getImg() after the tab is
                    // already added.
                    Glide.with(activity.getBaseContext()).load(cBean.getImg()).into(item);
                }
            }
            if (activity.channelAdapter != null && carList != null) {
                // An offscreen limit equal to the channel count keeps every channel page alive
                // once created, e.g. 5 channels keep all 5.
                activity.viewPager.setOffscreenPageLimit(songList.getCars().size());
                activity.channelAdapter.setData(songList.getCars());
            }
        }
    }
}
