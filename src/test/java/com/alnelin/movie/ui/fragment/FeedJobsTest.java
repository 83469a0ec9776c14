/*
 * Drives the rankings, news and short video screens against the stub content server under
 * Robolectric, on a 360 by 800 dp screen. Each test either starts the app from the splash through
 * the shared AppHost and runs it until the main screen appears, or hosts one fragment in a bare
 * activity through show. It then polls the app with await until the texts on screen or a list
 * adapter reach the expected state. setUp starts and resets the server and grants the network and
 * phone state permissions. tearDown closes the host, clears the player manager's static instance,
 * restores the server domain and resets the server, so a test does not see the previous test's
 * player, domain or recorded requests.
 */
package com.alnelin.movie.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alnelin.AppHost;
import com.alnelin.R;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.bean.ItemInfo;
import com.alnelin.movie.media.SmallVideoPlayerManager;
import com.alnelin.movie.media.SmallVideoPlayerView;
import com.alnelin.movie.ui.ArticleImageActivity;
import com.alnelin.movie.ui.FullScreenPlayVideoActivity;
import com.alnelin.movie.ui.MainActivity;
import com.alnelin.movie.ui.RankActivity;
import com.alnelin.movie.ui.SplashActivity;
import com.alnelin.movie.ui.VideoDesActivity;
import com.alnelin.movie.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import stubserver.ContentServer;

/**
 * Rankings (from the home shortcut), the news feed and the short video feed against the content
 * server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class FeedJobsTest {

    /**
     * A fresh host per test instance, so each test runs with an application of its own; tearDown
     * closes it.
     */
    private final AppHost host = new AppHost(null);
    /**
     * The screen whose views texts and find search; startHome, show and the switch to RankActivity
     * each replace it.
     */
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // The server is started once, and then reset so requests recorded by an earlier test do
        // not count here.
        ContentServer.ensureStarted();
        ContentServer.reset();
        // The app reads network and phone state while it starts; without these grants it would not
        // get the permissions it asks for.
        shadowOf(host.app()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() throws Exception {
        // The host is closed before the static player instance is cleared and the domain and
        // server are reset.
        host.close();
        // The player manager lives as long as the process; each test has an application of its own.
        java.lang.reflect.Field instance = SmallVideoPlayerManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Tests that point the app at an unreachable domain rely on this line to undo it.
        ServerUrls.setDomain(ServerUrls.SERVER);
        ContentServer.reset();
    }

    /** A screen holding the fragment, as a page of the main screen or of a tab pager holds it. */
    private void show(Fragment fragment) {
        // A plain AppCompatActivity, brought up by setup, stands in for the screen that normally
        // holds the fragment.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout page = new FrameLayout(activity);
        // The container needs an id for the fragment transaction, and generateViewId gives one
        // that clashes with no layout id.
        page.setId(View.generateViewId());
        activity.setContentView(page);
        // commitNow adds the fragment at once, so its views exist when this method returns.
        activity.getSupportFragmentManager().beginTransaction().add(page.getId(), fragment).commitNow();
    }

    /** Runs the app until done holds (10 s at most), failing with the texts on screen. */
    private void await(BooleanSupplier done) {
        // Each round lets the host run for 100 before done is checked again, for at most 300
        // rounds; the loop stops as soon as done holds.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            host.run(100);
        }
        // done is checked once more after the loop, and on failure the message lists every text on
        // screen.
        assertTrue(texts().toString(), done.getAsBoolean());
    }

    private List<String> texts() {
        // All texts under the window's decor view, so dialogs or menus placed there are included
        // as well as the page.
        return AppHost.texts(activity.getWindow().getDecorView());
    }

    /**
     * Depth first, in child order; returns the first TextView showing exactly text, or null when
     * none does.
     */
    private static TextView find(View root, String text) {
        // isShown excludes a TextView that is hidden itself or has a hidden ancestor, so a page or
        // tab that is not visible cannot match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the app from the splash as a returning user (no guide), up to the main screen. */
    private void startHome() {
        // Stores the running app's own version name under the last-version key before the splash
        // is launched.
        AppContext.putString("sp_ket_last_app_version", AppUtils.getVersionName(host.app()));
        host.launch(new Intent(Intent.ACTION_MAIN).setClass(host.app(), SplashActivity.class));
        // runUntil gives null if MainActivity is not reached within 20_000; the assertion then
        // lists the screens that were reached.
        activity = host.runUntil(MainActivity.class, 20_000);
        assertNotNull("screens: " + host.reached(), activity);
    }

    @Test
    public void rankingsFromTheHomeShortcutShowATabPerRankingWithItsVideosInOrder() {
        // The "排行" shortcut is a TextView on the home screen; it is found again for the click
        // because await only checks it.
        startHome();
        await(() -> find(activity.getWindow().getDecorView(), "排行") != null);
        find(activity.getWindow().getDecorView(), "排行").performClick();
        // From here on activity is the rankings screen, so texts and find search it.
        activity = host.runUntil(RankActivity.class, 3_000);
        assertNotNull(host.reached().toString(), activity);
        // "山海客栈" is a video of the first ranking; its showing means the first page has loaded.
        await(() -> texts().contains("山海客栈"));
        List<String> texts = texts();
        // One tab per ranking the server returns, each found by its title.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("热播榜", "好评榜", "新片榜")));
        // The most watched first, numbered from 1.
        assertTrue(texts.toString(), texts.indexOf("1") < texts.indexOf("山海客栈")
                && texts.indexOf("山海客栈") < texts.indexOf("星际信使"));

        ((View) find(activity.getWindow().getDecorView(), "山海客栈").getParent().getParent()).performClick();
        // The row is clicked through the title's grandparent, and the details screen must receive
        // the video's id "2001" as its "id" string extra.
        VideoDesActivity details = host.runUntil(VideoDesActivity.class, 3_000);
        assertNotNull(host.reached().toString(), details);
        assertEquals("2001", details.getIntent().getStringExtra("id"));
    }

    @Test
    public void aFailedRankingsLoadShowsTheErrorAndATapRetries() {
        // Points the app at a domain where nothing answers, so the first rankings load fails.
        ServerUrls.setDomain("http://127.0.0.1:1/");
        SortHomeFragment rankings = new SortHomeFragment();
        show(rankings);
        // The error text appears in the loading view that covers the page.
        await(() -> texts().contains("网络出错了，点击重试"));
        // mLLLoading must become clickable on failure; a tap on it is the retry.
        assertTrue(rankings.mLLLoading.isClickable());

        // The domain is restored before the tap, so the retry reaches the server.
        ServerUrls.setDomain(ServerUrls.SERVER);
        rankings.mLLLoading.performClick();
        await(() -> texts().contains("热播榜"));
        // After a successful retry the loading view is gone, not only hidden.
        assertEquals(View.GONE, rankings.mLLLoading.getVisibility());
    }

    @Test
    public void aFailedRefreshOfAShownRankingKeepsItsVideos() {
        SortHomeFragment rankings = new SortHomeFragment();
        show(rankings);
        await(() -> texts().contains("山海客栈"));
        // Picks the ranking page currently shown, the child fragment whose user visible hint is
        // set, from all pages the pager holds.
        VideoSortFragment ranking = (VideoSortFragment) rankings.getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof VideoSortFragment && page.getUserVisibleHint()).findFirst().get();
        // The row count before the refresh, compared after it fails.
        int rows = ranking.adapter.getItemCount();

        ServerUrls.setDomain("http://127.0.0.1:1/");
        // Calls the refresh listener directly, as a pull on the list would, with the server now
        // unreachable.
        new VideoSortRefreshListener(ranking).onRefresh();
        // The loading flag clearing marks the end of the failed request.
        await(() -> !ranking.loading);
        // The failure leaves the adapter's rows as they were instead of emptying the list.
        assertEquals(rows, ranking.adapter.getItemCount());
        assertTrue(texts().contains("山海客栈"));
    }

    @Test
    public void newsTabShowsTheFeedsAndAnImageSetOpensInTheGallery() {
        // From the start, the main screen's 热点 tab.
        startHome();
        // "热点" is the main screen's news tab; "《山海客栈》拍摄花絮" is a feed item of its first category.
        find(activity.getWindow().getDecorView(), "热点").performClick();
        await(() -> texts().contains("《山海客栈》拍摄花絮"));
        // The category tabs and a second feed item must show together with the first.
        assertTrue(texts().toString(), texts().containsAll(Arrays.asList("推荐", "娱乐", "福利", "《机甲少年》机甲是怎样画出来的")));
        // The category's banner shows its first item.
        assertTrue(texts().toString(), texts().contains("海边客栈的清晨"));

        // Clicking an image set item starts the gallery; getNextStartedActivity returns that
        // intent.
        find(activity.getWindow().getDecorView(), "《山海客栈》拍摄花絮").performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleImageActivity.class.getName(), gallery.getComponent().getClassName());
        // The item travels as a Serializable ItemInfo under "item_info" inside the "key.bundle"
        // bundle, and its id must be 502.
        Bundle bundle = gallery.getBundleExtra("key.bundle");
        assertEquals(502, ((ItemInfo) bundle.getSerializable("item_info")).getId());
    }

    @Test
    public void shortVideosPageOnWithoutRepeatsFromTheFootersTap() {
        // From the start: 热点, then its 小视频 category.
        startHome();
        // Opens the news tab, then waits until its "小视频" category tab is visible.
        find(activity.getWindow().getDecorView(), "热点").performClick();
        await(() -> find(activity.getWindow().getDecorView(), "小视频") != null);
        ((View) find(activity.getWindow().getDecorView(), "小视频").getParent()).performClick();
        // shortVideos searches every fragment again on each round, since the short video page is
        // created only after the category click; more than one item means at least one video
        // besides the footer.
        await(() -> shortVideos(activity.getSupportFragmentManager()) != null
                && shortVideos(activity.getSupportFragmentManager()).adapter.getItemCount() > 1);
        VideoFragment videos = shortVideos(activity.getSupportFragmentManager());
        // The item count after the first page, footer included.
        int first = videos.adapter.getItemCount();

        // The first footer tap must add items: the second page.
        tapFooter(videos);
        await(() -> videos.adapter.getItemCount() > first);
        Set<Integer> ids = new HashSet<>();
        // The last position is the footer, so only the items before it are checked; a repeated id
        // fails the assertion with that id.
        for (int i = 0; i < videos.adapter.getItemCount() - 1; i++) {
            assertTrue("repeated " + videos.adapter.getItem(i).getId(), ids.add(videos.adapter.getItem(i).getId()));
        }
        // The footer loads the next page again: the server has no more.
        tapFooter(videos);
        // Three requests for the short video category: the first load and one per footer tap.
        await(() -> shortVideoPages().size() == 3);
        // The third request's news_id must be the id of the last video above the footer, so the
        // next page is asked for after the last item shown.
        assertEquals(String.valueOf(videos.adapter.getItem(videos.adapter.getItemCount() - 2).getId()),
                shortVideoPages().get(2).get("news_id"));
    }

    /** The short video page among the fragments the manager holds, at any depth. */
    private static VideoFragment shortVideos(FragmentManager fragments) {
        // This support library's manager answers null before it holds a fragment.
        if (fragments.getFragments() == null) {
            // Without this check the loop below would fail on a null list.
            return null;
        }
        for (Fragment fragment : fragments.getFragments()) {
            // Descends into the child fragments of each added fragment; null entries and fragments
            // not added are skipped.
            VideoFragment found = fragment instanceof VideoFragment ? (VideoFragment) fragment
                    : fragment != null && fragment.isAdded() ? shortVideos(fragment.getChildFragmentManager()) : null;
            // A VideoFragment whose adapter is still null has not built its list yet, so the
            // search goes on.
            if (found != null && found.adapter != null) {
                return found;
            }
        }
        return null;
    }

    /** The short video category's (25) page requests that the server received. */
    private static List<Map<String, String>> shortVideoPages() {
        List<Map<String, String>> pages = new ArrayList<>();
        // Every recorded request to the content list action, each as a map of its parameters.
        for (Map<String, String> request : ContentServer.received("api.php?action=get_content_list")) {
            // Parameters are compared as strings; "25" is the short video category named above.
            if ("25".equals(request.get("catid"))) {
                pages.add(request);
            }
        }
        return pages;
    }

    /** Scrolls the short videos to their footer and taps it. */
    private void tapFooter(VideoFragment videos) {
        // The last position holds the footer.
        int last = videos.adapter.getItemCount() - 1;
        videos.mRecyclerView.scrollToPosition(last);
        // The host runs after the scroll so the list lays out the footer; findViewByPosition
        // returns null for a position not laid out.
        host.run(300);
        videos.mRecyclerView.getLayoutManager().findViewByPosition(last).performClick();
    }

    @Test
    public void shortVideosPlayInlineAndGoFullScreen() {
        // As after the start, so a new screen is not taken for a restart.
        AppContext.getInstance().ready = false;
        // The player manager is set up for this test's application before the fragment is shown;
        // tearDown clears it again.
        SmallVideoPlayerManager.init3(host.app());
        show(new VideoFragment());
        // The only fragment added, read back from the manager.
        VideoFragment videos = (VideoFragment) activity.getSupportFragmentManager().getFragments().get(0);
        await(() -> videos.adapter != null && videos.adapter.getItemCount() > 1);
        ItemInfo first = videos.adapter.getItem(0);
        // Registers the first video's URL with Robolectric's media player shadow, with a 60_000 ms
        // duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first.getVideoUrl()),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        host.run(500);

        View row = videos.mRecyclerView.getLayoutManager().findViewByPosition(0);
        // The row's image frame, which the click turns into the inline player's container.
        ViewGroup frame = (ViewGroup) row.findViewById(R.id.fg_home_item_lmg_lyt);
        frame.performClick();
        host.run(500);
        // The inline player is added as the frame's last child.
        assertTrue(frame.getChildAt(frame.getChildCount() - 1) instanceof SmallVideoPlayerView);

        frame.getChildAt(frame.getChildCount() - 1).findViewById(R.id.small_video_full).performClick();
        // The full-screen button on the inline player opens FullScreenPlayVideoActivity.
        FullScreenPlayVideoActivity full = host.runUntil(FullScreenPlayVideoActivity.class, 3_000);
        assertNotNull(host.reached().toString(), full);
        host.run(500);
        ViewGroup fullRoot = (ViewGroup) full.findViewById(R.id.rl_fullscreen_play_video);
        // In full screen the player is again the last child, here of the full-screen root layout.
        assertTrue(fullRoot.getChildAt(fullRoot.getChildCount() - 1) instanceof SmallVideoPlayerView);
        SmallVideoPlayerView player = (SmallVideoPlayerView) fullRoot.getChildAt(fullRoot.getChildCount() - 1);
        int playing = 4;
        // The play state checked here is compared again after the turn to landscape, and must not
        // change.
        assertEquals(playing, player.getVideoPlayState());

        // Turned to landscape, as the system tells an activity that handles the change itself.
        Configuration landscape = new Configuration(full.getResources().getConfiguration());
        // A copy of the current configuration with only the orientation changed.
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // onConfigurationChanged is called directly instead of recreating the activity.
        full.onConfigurationChanged(landscape);
        host.run(500);
        assertEquals(playing, player.getVideoPlayState());
    }
}
