/*
 * Drives the browse screens through an AppHost at a fixed 360×800 dp screen: the video depot,
 * topics, VIP channels, live TV and the image gallery. Each test launches an activity with the
 * extras its caller would put in the intent. It then uses await to run the app until an expected
 * text or field holds, and checks both the screen and the query parameters the content server
 * recorded through ContentServer.received. The server's request log is reset before and after
 * every test, so those lookups only see requests made by the current test. Network, Wi-Fi and
 * phone-state permissions are granted before anything is launched.
 */
package com.alnelin.movie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnelin.AdService2;
import com.alnelin.AppHost;
import com.alnelin.ServiceFactory;
import com.alnelin.VideoApiService;
import com.alnelin.movie.bean.ItemInfo;
import com.alnelin.movie.bean.subject.SjVideo;
import com.alnelin.movie.db.help.CardHelp;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.ContentServer;

/** The depot, topics, VIP channels, live TV and the image gallery against the content server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BrowseJobsTest {

    /**
     * One host per test instance; tearDown closes it.
     */
    private final AppHost host = new AppHost(null);

    @Before
    public void setUp() {
        ContentServer.ensureStarted();
        ContentServer.reset();
        // Granted before any launch, so screens that check these permissions find them held.
        shadowOf(host.app()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        host.close();
        // Clears the request log again once the host is closed.
        ContentServer.reset();
    }

    /** Runs the app until done holds (10 s at most), failing with the texts of the top screen. */
    private void await(BooleanSupplier done) {
        // Checks done before each of at most 300 runs of 100 ms of app time and leaves as soon as
        // it holds.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            host.run(100);
        }
        // Checked once more after the loop so that the last run counts; the failure message is the
        // top screen's texts, or empty when no screen is up.
        assertTrue(host.top() == null ? "" : texts(host.top()).toString(), done.getAsBoolean());
    }

    private static Map<String, String> last(List<Map<String, String>> requests) {
        // The most recent request; an empty list makes get(-1) throw, so it is only called where a
        // request must already have been made.
        return requests.get(requests.size() - 1);
    }

    private static List<String> texts(Activity activity) {
        return AppHost.texts(activity.getWindow().getDecorView());
    }

    /** The on-screen TextView under root showing text, or null. */
    private static TextView find(View root, String text) {
        // A view only matches if it is shown, so hidden views with the same text are skipped; the
        // search goes depth first in child order and returns the first match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && root.isShown()) {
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

    /** The depot as the home tab's "筛选" opens it for a card, after the home tab stored the cards. */
    private VideoDepotActivity openDepot(int cid, String title) {
        // Fills CardHelp with the cards that the ad service's loadAds returns, as the home tab
        // does before it opens the depot.
        CardHelp.HELP.add(new AdService2().loadAds(host.app()).blockingFirst().getCards());
        Intent intent = new Intent(host.app(), VideoDepotActivity.class)
                .putExtra("cid", cid).putExtra("genres_key", "0").putExtra("area_key", "全部")
                .putExtra("time_key", "全部").putExtra("title", title);
        return (VideoDepotActivity) host.launch(intent);
    }

    @Test
    public void depotShowsTheCardsVideosAndAnAreaShowsOnlyThatAreasVideos() {
        VideoDepotActivity depot = openDepot(1, "电影");
        // Waits for one known title so that the list has loaded before the other titles are
        // checked.
        await(() -> texts(depot).contains("樱花站台"));
        List<String> all = texts(depot);
        assertTrue(all.toString(), all.containsAll(Arrays.asList("电影", "星际信使", "老街笑事", "雨夜追踪")));
        // This title must be missing from the list for card 1.
        assertFalse(all.contains("山海客栈"));

        // The area row heading the list narrows the list to that area.
        find(depot.recyclerView, "美国").performClick();
        // The disappearance of a title from the unfiltered list shows that the area's list has
        // replaced it.
        await(() -> !texts(depot).contains("老街笑事"));
        assertTrue(texts(depot).contains("星际信使"));
        // The latest getVodList request carries the chosen area, keeps genre and cid, and starts
        // again at page 1.
        Map<String, String> last = last(ContentServer.received("app/android_v1.2/getVodList.php"));
        assertEquals("美国", last.get("area"));
        assertEquals("0", last.get("genres"));
        assertEquals("1", last.get("cid"));
        assertEquals("1", last.get("page"));
    }

    @Test
    public void depotPagingAsksForTheNextPageWithTheSameFiltersAndAppendsIt() {
        VideoDepotActivity depot = openDepot(0, "推荐");
        // Waits for the first page to arrive and for no load to be running, so the ids captured
        // next are page one only.
        await(() -> depot.videoList != null && !depot.loading);
        List<Integer> shown = new ArrayList<>();
        for (SjVideo video : depot.items) {
            shown.add(video.getId());
        }
        // Called directly instead of scrolling; completion is seen when loadingMore drops.
        depot.onLoadMore();
        await(() -> !depot.loadingMore);
        Map<String, String> next = last(ContentServer.received("app/android_v1.2/getVodList.php"));
        // The next request asks for page 2 and keeps the area and cid of the first.
        assertEquals("2", next.get("page"));
        assertEquals("全部", next.get("area"));
        assertEquals("0", next.get("cid"));
        // The second page follows the first.
        for (SjVideo video : ServiceFactory.create(VideoApiService.class)
                .getSubjects(host.app(), "0", "全部", "全部", 0, 2).blockingFirst().getSubjects()) {
            shown.add(video.getId());
        }
        List<Integer> now = new ArrayList<>();
        for (SjVideo video : depot.items) {
            now.add(video.getId());
        }
        // The depot's items must equal page one followed by page two, which is fetched directly
        // with the same filters, in that order.
        assertEquals(shown, now);
    }

    /** Wi-Fi on or off, as the system reports it. */
    private void wifi(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile is set to null so that Wi-Fi is the only network the manager reports.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        // Availability and both states follow on, so off reads as a disconnected, unavailable
        // Wi-Fi network.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, on, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void topicsListTheServersTopicsAndATopicOpensWithItsVideos() {
        // As the detail page's "more topics" opens it; offline it says so, and a tap retries.
        wifi(false);
        SubjectActivity topics = (SubjectActivity) host.launch(new Intent(host.app(), SubjectActivity.class));
        // Gives the first load time to fail and show the offline text.
        host.run(500);
        assertEquals("网络链接不可用...", topics.mLoadText.getText().toString());
        wifi(true);
        // The tap on the loading view retries the load now that Wi-Fi is on again.
        topics.mLoadingView.performClick();
        await(() -> find(topics.viewPager, "今夏科幻片单") != null);
        assertTrue(texts(topics).containsAll(Arrays.asList("热门专题", "经典回顾")));

        ((View) find(topics.viewPager, "今夏科幻片单").getParent()).performClick();
        // runUntil gives the activity, or null once 3 s pass; the failure message lists the
        // screens reached.
        SubjectDetailActivity detail = host.runUntil(SubjectDetailActivity.class, 3_000);
        assertNotNull(host.reached().toString(), detail);
        // The tapped topic's id, 11, goes to the detail screen in the "video" extra and is also
        // the id sent to getTopicVod.
        assertEquals(11, ((SjVideo) detail.getIntent().getSerializableExtra("video")).getId());
        await(() -> texts(detail).contains("星际信使"));
        assertEquals("11", ContentServer.received("app/android_v1.2/getTopicVod.php").get(0).get("id"));
    }

    @Test
    public void vipShowsAChannelTabPerServerChannelWithItsCardPage() {
        // The home page's shortcut row opens it.
        VipActivity vip = (VipActivity) host.launch(new Intent(host.app(), VipActivity.class));
        // One tab per channel the server returns, three here, plus a title from a card page.
        await(() -> vip.tabLayout.getTabCount() == 3 && texts(vip).contains("星际信使"));
        assertEquals(3, vip.channelAdapter.getCount());
        // The card page comes from a getCard request.
        assertFalse(ContentServer.received("app/android_v1.2/getCard.php").isEmpty());
    }

    @Test
    public void liveTvListsTheChannelsAndPlaysOne() {
        TVActivity tv = (TVActivity) host.launch(new Intent(host.app(), TVActivity.class));
        await(() -> texts(tv).contains("新闻直播间"));
        assertTrue(texts(tv).containsAll(Arrays.asList("新闻", "财经快讯")));

        ((View) find(tv.getWindow().getDecorView(), "新闻直播间").getParent()).performClick();
        // Tapping a channel row opens the player within 3 s.
        VideoPlayerActivity player = host.runUntil(VideoPlayerActivity.class, 3_000);
        assertNotNull(host.reached().toString(), player);
        // The channel's id, 201, is the id sent to GetPlayUrl.
        assertEquals("201", ContentServer.received("index.php?r=api/piaohua/GetPlayUrl").get(0).get("id"));
    }

    @Test
    public void galleryShowsTheImagesOfTheSet() {
        // As the news feed opens an image set.
        ItemInfo item = new Gson().fromJson("{\"id\":506,\"catId\":3,\"type\":2,\"title\":\"海边客栈的清晨\",\"viewsNumber\":4400}",
                ItemInfo.class);
        // The item goes in a Bundle under "item_info", and the bundle goes in the intent under
        // "key.bundle".
        Bundle bundle = new Bundle();
        bundle.putSerializable("item_info", item);
        ArticleImageActivity gallery = (ArticleImageActivity) host.launch(
                new Intent(host.app(), ArticleImageActivity.class).putExtra("key.bundle", bundle));
        // The counter reads "1 /4": the first of the set's four images.
        await(() -> texts(gallery).contains("1 /4"));
        assertTrue(texts(gallery).contains("海边客栈的清晨"));
        // The set's id, 506, is sent to get_content_one.
        assertEquals("506", ContentServer.received("api.php?action=get_content_one").get(0).get("id"));
    }
}
