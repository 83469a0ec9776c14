/*
 * Fills the VIP screen's pager with one page per channel from a list loaded over the network, and
 * page and tab listeners keep the tab layout in step with it. initView installs an empty adapter
 * first and then requests the channel list with a signed query. The response is parsed on the IO
 * scheduler and handed to VipChannelSubscriber on the main thread.
 */
package com.alnelin.movie.ui;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnelin.HomeApi2;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.R;
import com.alnelin.ServiceFactory;
import com.alnelin.movie.StoragePaths;
import com.alnelin.movie.bean.channel.CBean;
import com.alnelin.movie.bean.channel.CResult;
import com.alnelin.movie.ui.fragment.nav.HomeRecFragment;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.DeviceUtils;
import com.alnelin.movie.util.ResponseParser;
import com.alnelin.movie.util.SignUtil;
import com.alnelin.movie.widget.tab.YJTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The VIP channels: an image tab per channel over a pager of the channels' card pages.
 */
public class VipActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    YJTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Empty until the channel data arrives and setData fills it.
     */
    ChannelPagerAdapter channelAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initView() {
        channelAdapter = new ChannelPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(channelAdapter);
        viewPager.addOnPageChangeListener(new VipPageChangeListener(this));
        tabLayout.addTabSelectedListener(new VipTabSelectedListener(this));
        // The same millisecond time is both sent as a parameter and signed together with the
        // secret, so both must come from this one call.
        long time = System.currentTimeMillis();
        String sign = SignUtil.sign(time + StoragePaths.apiSecret);
        ServiceFactory.create(HomeApi2.class)
                .getSubtvip("Android", String.valueOf(Build.VERSION.SDK_INT),
                        String.valueOf(AppUtils.getVersionCode(this)), time, 0L, DeviceUtils.getOperatorType(), sign)
                .map(body -> ResponseParser.parseResponse(body, CResult.class))
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new VipChannelSubscriber(this));
    }

    @OnClick(R.id.tool_bar_arrow)
    void onBack() {
        finish();
    }

    /**
     * One card page per channel, loaded by the channel's cid.
     */
    class ChannelPagerAdapter extends FragmentPagerAdapter {
        private final List<CBean> channels = new ArrayList<>();

        ChannelPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        void setData(List<CBean> list) {
            // Clearing first means a null list empties the pager rather than keeping the old
            // pages.
            channels.clear();
            if (list != null) {
                channels.addAll(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            CBean channel = channels.get(position);
            // Empty strings fill three arguments, while the page position and the channel's cid
            // and title are what this page receives.
            return HomeRecFragment.newInstance(position, "", "", "", channel.getCid(), channel.getTitle());
        }

        @Override
        public int getCount() {
            return channels.size();
        }
    }
}
