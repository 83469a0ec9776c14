/*
 * Wraps TabLayout's listener so callers see only a TabItem, which exposes just the position. Each
 * addTabSelectedListener call registers a new wrapper, so adding the same listener twice makes it
 * hear every change twice.
 */
package com.alnelin.movie.widget.tab;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * Tab strip that follows a ViewPager (setupWithViewPager) and reports selection changes to
 * OnTabChangeListener with a TabItem carrying the tab's position. setTabMode takes TabLayout's
 * modes: 1 fixed, 0 scrollable.
 */
public class YJTabLayout extends TabLayout {

    public YJTabLayout(Context context) {
        super(context);
    }

    public YJTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YJTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addTabSelectedListener(OnTabChangeListener listener) {
        addOnTabSelectedListener(new TabChangeAdapter(listener));
    }

    /**
     * Bridges TabLayout's selection callbacks to an OnTabChangeListener.
     */
    static class TabChangeAdapter implements OnTabSelectedListener {
        final OnTabChangeListener listener;

        TabChangeAdapter(OnTabChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onTabSelected(Tab tab) {
            // Each callback gets a fresh TabItem, so callers should compare positions, not TabItem
            // instances.
            listener.onTabSelected(new TabItem(tab));
        }

        @Override
        public void onTabUnselected(Tab tab) {
            listener.onTabUnselected(new TabItem(tab));
        }

        @Override
        public void onTabReselected(Tab tab) {
            listener.onTabReselected(new TabItem(tab));
        }
    }

    public static class TabItem {
        private final Tab tab;

        TabItem(Tab tab) {
            this.tab = tab;
        }

        public int getPosition() {
            // Asks the wrapped tab on each call, so a TabItem kept after the tabs are reordered
            // reports the new position.
            return tab.getPosition();
        }
    }

    public interface OnTabChangeListener {
        void onTabSelected(TabItem tab);

        /**
         * When the selection moves, TabLayout reports the old tab here before the new tab reaches
         * onTabSelected.
         */
        void onTabUnselected(TabItem tab);

        void onTabReselected(TabItem tab);
    }
}
