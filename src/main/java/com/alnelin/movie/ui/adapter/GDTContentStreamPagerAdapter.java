/*
 * Supplies one GDTContentStreamFragment page per entry of contentTypes, titled by the entry at the
 * same index in pageTitles. The page count comes from contentTypes alone, and a null array gives
 * zero pages. pageTitles must therefore be at least as long as contentTypes.
 */
package com.alnelin.movie.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alnelin.movie.ui.fragment.GDTContentStreamFragment;

public class GDTContentStreamPagerAdapter extends FragmentPagerAdapter {
    String[] contentTypes;
    String[] pageTitles;
    public GDTContentStreamPagerAdapter(FragmentManager fm, String[] contentTypes,String[] pageTitles) {
        super(fm);
        this. contentTypes=contentTypes;
        this. pageTitles=pageTitles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it does not already hold a fragment for the
        // position.
        return GDTContentStreamFragment.newInstance(contentTypes[position]);
    }

    @Override
    public int getCount() {
        return contentTypes == null ? 0 : contentTypes.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }



}
