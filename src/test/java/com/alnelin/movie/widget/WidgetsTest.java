/*
 * Checks the player controls and list widgets that the screens build on, each in isolation within
 * one bare activity run by Robolectric. A swipe helper feeds a gesture to VideoBaseFrameLayout and
 * records what its listener receives. MediaController's auto hide is timed by idling the main
 * looper, and its time format is checked on fixed values. XRecycleView's load more callback is
 * driven through onScrolled. QYTabLayout is checked against a three-page ViewPager for selection
 * in both directions and click reports.
 */
package com.alnelin.movie.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alnelin.movie.media.MediaController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The rules of the player controls and lists that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Measures with exact specs and lays out at the origin, so the view gets exactly width by
     * height without a window.
     */
    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** Records what a swipe reports. */
    private static class Gestures implements VideoBaseFrameLayout.GestureListener {
        /**
         * The order in which the listener's methods were called, by short names.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * The value of the last volume, brightness or seek report.
         */
        float last;

        public void onVolumeChanged(float volume) { calls.add("volume"); last = volume; }
        public void onBrightnessChanged(float brightness) { calls.add("brightness"); last = brightness; }
        public void onSeekChanged(float seek) { calls.add("seek"); last = seek; }
        public void onGestureStart() { calls.add("start"); }
        public void onGestureMove() { calls.add("tap"); }
        public void onGestureEnd() { calls.add("end"); }
        public void onTouchUp() { calls.add("up"); }
    }

    /**
     * Sends a down at the start point, four moves in quarter steps and an up at the end point 50
     * ms after the down.
     */
    private static Gestures swipe(VideoBaseFrameLayout view, float x0, float y0, float x1, float y1) {
        Gestures gestures = new Gestures();
        view.setVideoGestureListener(gestures);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 4; i++) {
            // For example, from y 400 to y 150 the moves land at 337.5, 275, 212.5 and 150.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x1, y1, 0));
        return gestures;
    }

    @Test
    public void anUpDownSwipeSetsBrightnessLeftOrVolumeRight() {
        VideoBaseFrameLayout view = new VideoBaseFrameLayout(activity);
        // 1000 wide and 500 high, so x 100 lies in the left part and x 900 in the right.
        layout(view, 1000, 500);

        // An upward swipe of 250 on the left side: the expected 0.5 is 250 over the view's 500
        // height.
        Gestures brightness = swipe(view, 100, 400, 110, 150);
        assertTrue(brightness.calls.contains("brightness"));
        assertEquals(0.5f, brightness.last, 0.01f);

        // A downward swipe of 250 on the right side gives volume -0.5, the same ratio with the
        // sign reversed.
        Gestures volume = swipe(view, 900, 100, 905, 350);
        assertTrue(volume.calls.contains("volume"));
        assertEquals(-0.5f, volume.last, 0.01f);
    }

    @Test
    public void theControllerHidesItselfAfterItsDelayAndFormatsTime() {
        FrameLayout anchor = new FrameLayout(activity);
        activity.setContentView(anchor);
        MediaController controller = new MediaController(activity);
        controller.setAnchorView(anchor);
        // The controller is anchored to a view of the activity before show.
        controller.show();
        assertTrue(controller.isShowing());
        // Still showing after 3 s of idle, and hidden after 6 s in total, so its hide delay falls
        // between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(controller.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(controller.isShowing());

        // 65000 ms is 65 s, shown as minutes and seconds both padded to two digits.
        assertEquals("01:05", MediaController.formatTime(65000));
        // 3661000 ms is 1 h 1 min 1 s; with hours the hour is not padded.
        assertEquals("1:01:01", MediaController.formatTime(3661000));
    }

    @Test
    public void loadMoreFiresAtTheEndOnlyWhenNoPageIsLoading() {
        // Twenty rows 100 px high in a list 500 high, so only the first five fit.
        XRecycleView list = new XRecycleView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView text = new TextView(parent.getContext());
                text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(text) { };
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            public int getItemCount() { return 20; }
        });
        final int[] loads = {0};
        list.setLoadMoreListener(new XRecycleView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loads[0]++;
            }
        });
        layout(list, 300, 500);

        // At the top, a scroll report fires no load.
        list.onScrolled(0, 10);
        assertEquals("not at the end yet", 0, loads[0]);
        list.scrollToPosition(19);
        // Laid out again so the jump to the last row takes effect before the next scroll report.
        layout(list, 300, 500);
        // With a page marked as loading, reaching the end fires nothing.
        list.setLoadMore(true);
        list.onScrolled(0, 10);
        assertEquals("a page is loading", 0, loads[0]);
        // Once loading is cleared, the same scroll at the end fires exactly one load.
        list.setLoadMore(false);
        list.onScrolled(0, 10);
        assertEquals(1, loads[0]);
    }

    @Test
    public void theTabsFollowThePagerAndReportClicks() {
        // Three pages whose titles are "Tab 0" to "Tab 2".
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            public int getCount() { return 3; }
            public boolean isViewFromObject(View view, Object object) { return view == object; }
            public CharSequence getPageTitle(int position) { return "Tab " + position; }
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        QYTabLayout tabs = new QYTabLayout(activity);
        final int[] clicked = {-1};
        tabs.setTabClickListener(new QYTabLayout.TabClickListener() {
            public void onTabClick(View view, int position) { clicked[0] = position; }
        });
        // One TextView child per page, titled by getPageTitle.
        tabs.setupWithViewPager(pager);
        assertEquals(3, tabs.getChildCount());
        assertEquals("Tab 1", ((TextView) tabs.getChildAt(1)).getText().toString());

        // Changing the pager's page selects the matching tab and deselects the one before.
        pager.setCurrentItem(2);
        assertTrue(tabs.getChildAt(2).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());

        // A tab click moves the pager to that page, reports its position and selects it.
        tabs.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, clicked[0]);
        assertTrue(tabs.getChildAt(0).isSelected());
    }
}
