/*
 * Builds a row of text tabs, one per adapter page, and keeps the selected tab in step with a
 * ViewPager in both directions. setupWithViewPager drops the old pager's listener and tabs,
 * creates equal-weight TextViews with a selected/unselected colour list, and selects the pager's
 * current page. PageListener reselects when the pager changes page; TabClick moves the pager
 * without animation, selects, then notifies the click listener; TabLongClick consumes the press
 * only when a long-click listener is set. Tabs are built only in setupWithViewPager, so a later
 * change in the adapter's page count needs another call.
 */
package com.alnelin.movie.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnelin.R;

/**
 * Bottom tab bar of the main screen: one equal-width tab per ViewPager page. It follows the pager
 * (the current page's tab is selected), a click switches the pager and is reported to
 * TabClickListener, and a long click is reported to TabLongClickListener. Labels come from the
 * adapter's page titles, or from R.array.main_tab_titles when the adapter gives none.
 */
public class QYTabLayout extends LinearLayout {

    private ViewPager viewPager;
    private TabClickListener tabClickListener;
    private TabLongClickListener tabLongClickListener;
    /**
     * One shared instance, so the same object can later be removed from the old pager.
     */
    private final PageListener pageListener = new PageListener();

    public QYTabLayout(Context context) {
        this(context, null);
    }

    public QYTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QYTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setTabClickListener(TabClickListener listener) {
        this.tabClickListener = listener;
    }

    public void setTabLongClickListener(TabLongClickListener listener) {
        this.tabLongClickListener = listener;
    }

    /**
     * Builds the tabs from the pager's adapter, which must be set first.
     */
    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            // Without this, the old pager would still move the selection of the new tabs.
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        // Each call rebuilds from scratch; a null pager or one without an adapter leaves the bar
        // empty.
        removeAllViews();
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        pager.addOnPageChangeListener(pageListener);
        PagerAdapter adapter = pager.getAdapter();
        String[] defaults = getResources().getStringArray(R.array.main_tab_titles);
        // States are matched in order: the first entry covers selected tabs, and the empty set
        // matches anything else, so unselected tabs get color_33.
        ColorStateList textColors = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[0]},
                new int[]{ContextCompat.getColor(getContext(), R.color.text_choose),
                        ContextCompat.getColor(getContext(), R.color.color_33)});
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            // With four default titles and five untitled pages, the fifth tab keeps a null, so it
            // shows no text.
            if (title == null && i < defaults.length) {
                title = defaults[i];
            }
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tab.setTextColor(textColors);
            tab.setOnClickListener(new TabClick(i));
            tab.setOnLongClickListener(new TabLongClick(i));
            // Width 0 with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        selectTab(pager.getCurrentItem());
    }

    /**
     * Exactly one tab is selected when position is in range; out of range, none is.
     */
    void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    private class PageListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    }

    private class TabClick implements OnClickListener {
        final int position;

        TabClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (viewPager != null) {
                // false switches without a smooth scroll. When the tab's page is already current
                // the pager reports no change, so selectTab is called directly below.
                viewPager.setCurrentItem(position, false);
            }
            selectTab(position);
            if (tabClickListener != null) {
                tabClickListener.onTabClick(v, position);
            }
        }
    }

    private class TabLongClick implements OnLongClickListener {
        final int position;

        TabLongClick(int position) {
            this.position = position;
        }

        @Override
        public boolean onLongClick(View v) {
            if (tabLongClickListener != null) {
                tabLongClickListener.onTabLongClick(position);
                // true consumes the long press; with no listener it is left unconsumed.
                return true;
            }
            return false;
        }
    }

    public interface TabClickListener {
        void onTabClick(View view, int position);
    }

    public interface TabLongClickListener {
        void onTabLongClick(int position);
    }
}
