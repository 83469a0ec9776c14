/*
 * Builds the hot tab from the hot channel setting in AppContext. The comma-separated channel id
 * string is split into one page per id. The ids are passed to GDTContentStreamPagerAdapter with
 * generated titles, and the tab strip is tied to the pager, all once the layout is inflated.
 */
package com.alnelin.movie.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnelin.R;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.ui.adapter.GDTContentStreamPagerAdapter;
import com.alnelin.movie.widget.tab.YJTabLayout;

/**
 * The hot tab as GDT content streams: one page per channel of the hot channel setting (channel
 * ids separated by commas), each a GDTContentStreamFragment.
 */
public class GDTContentChannelFragmenet extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fg_gdt_channel_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing hot channel setting is treated like an empty id string.
        String channelIds = AppContext.getInstance().getHotChannelInfo() != null
                ? AppContext.getInstance().getHotChannelInfo().getChannelId() : null;
        // An empty or missing id string gives zero pages. A value like "12,34" gives two pages,
        // one for "12" and one for "34".
        String[] channels = TextUtils.isEmpty(channelIds) ? new String[0] : channelIds.split(",");
        String[] titles = new String[channels.length];
        for (int i = 0; i < channels.length; i++) {
            // The first tab is plain "热点" and later tabs append their 1-based index, so three
            // channels give 热点, 热点2 and 热点3.
            titles[i] = i == 0 ? "热点" : "热点" + (i + 1);
        }
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        YJTabLayout tabLayout = (YJTabLayout) view.findViewById(R.id.tab_layout);
        viewPager.setAdapter(new GDTContentStreamPagerAdapter(getChildFragmentManager(), channels, titles));
        tabLayout.setupWithViewPager(viewPager);
        // A single channel needs no tab strip.
        tabLayout.setVisibility(channels.length > 1 ? View.VISIBLE : View.GONE);
    }
}
