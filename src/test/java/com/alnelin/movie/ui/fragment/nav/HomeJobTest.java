/*
 * Checks the home tab against the stub content server under Robolectric, on a 360 by 800 dp
 * screen. The single test hosts HomeDataFragment in a bare activity laid out as the main screen
 * lays it out, then polls the host until a card title shows. It then checks the tabs on screen and
 * those stored through CardHelp, the requests a pull to refresh sends, and the details screen a
 * video click starts. setUp starts and resets the server and grants network and phone state
 * permissions; tearDown closes the host and resets the server.
 */
package com.alnelin.movie.ui.fragment.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alnelin.AppHost;
import com.alnelin.R;
import com.alnelin.movie.db.bean.CardInfo;
import com.alnelin.movie.db.help.CardHelp;
import com.alnelin.movie.ui.VideoDesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.ContentServer;

/** The home tab: the server's tabs and cards, pull to refresh, and a video opening its details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class HomeJobTest {

    /**
     * A fresh host per test instance, so each test runs with an application of its own.
     */
    private final AppHost host = new AppHost(null);

    @Before
    public void setUp() {
        ContentServer.ensureStarted();
        // Reset so the getCard requests checked below are only this test's.
        ContentServer.reset();
        shadowOf(host.app()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        host.close();
        // Clears the requests recorded here before the next test.
        ContentServer.reset();
    }

    /** The first view under root that is a TextView showing text and has one of the ids. */
    static TextView findText(View root, String text, int... ids) {
        // Matches exact text, and then only a view whose id is one of ids; with no ids nothing
        // matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            for (int id : ids) {
                if (root.getId() == id) {
                    return (TextView) root;
                }
            }
        }
        // Depth first in child order, so the first match in layout order wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text, ids);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void homeShowsTheServersTabsAndCardsRefreshesAndOpensAVideo() {
        // As on the main screen: the home tab in a page, the channel menu's container over it.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        FrameLayout page = new FrameLayout(activity);
        // The page needs an id for the fragment transaction; generateViewId gives one that clashes
        // with no layout id.
        page.setId(View.generateViewId());
        FrameLayout menu = new FrameLayout(activity);
        // The menu container takes the layout id R.id.menu_content and is added after the page, so
        // it lies over it.
        menu.setId(R.id.menu_content);
        root.addView(page);
        root.addView(menu);
        activity.setContentView(root);
        HomeDataFragment home = new HomeDataFragment();
        // commitNow adds the fragment at once, so its views exist for the search below.
        activity.getSupportFragmentManager().beginTransaction().add(page.getId(), home).commitNow();

        View decor = activity.getWindow().getDecorView();
        // Runs the host for 100 per round, at most 300 rounds, until "星际信使" shows in a first top
        // title of a card.
        for (int i = 0; i < 300 && findText(decor, "星际信使", R.id.fg_rec_content_top_title1) == null; i++) {
            host.run(100);
        }
        List<String> texts = AppHost.texts(decor);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("推荐", "电影", "电视剧", "综艺", "动漫")));
        // The tabs are kept for the next start and for the depot's filters.
        List<CardInfo> cards = CardHelp.HELP.loadAll();
        // Five tabs on screen and five stored cards; the second card is "电影", the same order as
        // the tabs.
        assertEquals(5, cards.size());
        assertEquals("电影", cards.get(1).getTitle());

        // Pull to refresh asks only for what is newer than the page's last answer.
        HomeRecFragment recommend = (HomeRecFragment) home.pagerAdapter.getItem(0);
        // Called directly, as a pull gesture on the first page would call it.
        recommend.onRefresh();
        // Waits, at most 200 rounds of 100, for the toast "已是最新数据".
        for (int i = 0; i < 200 && !"已是最新数据".equals(ShadowToast.getTextOfLatestToast()); i++) {
            host.run(100);
        }
        assertEquals("已是最新数据", ShadowToast.getTextOfLatestToast());
        // The first getCard request asks for cid 0 with last_ts 0, and the last carries the page's
        // stored lastTs.
        List<Map<String, String>> asked = ContentServer.received("app/android_v1.2/getCard.php");
        assertEquals("0", asked.get(0).get("cid"));
        assertEquals("0", asked.get(0).get("last_ts"));
        assertEquals(String.valueOf(recommend.lastTs), asked.get(asked.size() - 1).get("last_ts"));

        // A video of a box opens its details.
        TextView title = findText(decor, "星际信使", R.id.fg_rec_content_top_title1);
        ((View) title.getParent()).performClick();
        // getNextStartedActivity returns the intent the click started, which must be
        // VideoDesActivity with id "1001".
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertNotNull(details);
        assertEquals(VideoDesActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1001", details.getStringExtra("id"));
    }
}
