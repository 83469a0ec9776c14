/*
 * Supplies one content-stream fragment per key, with the page title taken from titles at the same
 * index.
 */
package com.js.movie.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.js.movie.ui.fragment.GDTContentStreamFragment;

public class ContentPagerAdapter extends FragmentPagerAdapter {
    String[] keys;
    String[] titles;

    public ContentPagerAdapter(FragmentManager fm, String[] keys, String[] titles) {
        super(fm);
        this.keys = keys;
        this.titles = titles;
    }


    /**
     * FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so
     * newInstance runs once per page.
     */
    @Override
    public Fragment getItem(int position) {
        return GDTContentStreamFragment.newInstance(keys[position]);
    }

    /**
     * The count follows keys alone, so titles must be at least as long as keys for getPageTitle.
     */
    @Override
    public int getCount() {
        return keys == null ? 0 : keys.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
