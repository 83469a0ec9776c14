/*
 * Runs the app from the splash screen through AppHost, whose reached() lists, in order, the simple
 * names of the activities shown. setUp stores the current version name, so the guide is skipped
 * unless a test removes or lowers it. tearDown closes the host and resets the server. start
 * launches the splash with a given intent and waits up to 20 s of app time for MainActivity,
 * failing with the screens reached. Server answers come over the network, so tests poll with
 * host.run in bounded loops.
 */
package com.alnelin.movie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;

import com.alnelin.AppHost;
import com.alnelin.R;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qy.encrypt.Decryptor2;
import com.qy.encrypt.RandomGetter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import stubserver.ContentServer;

/**
 * The start: splash to the home screen (through the guide on the first run), the browser link, the
 * exit dialog and the update prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own host.
     */
    private final AppHost host = new AppHost(null);

    @Before
    public void setUp() {
        ContentServer.ensureStarted();
        ContentServer.reset();
        // A returning user (the guide was seen on the first run).
        AppContext.putString("sp_ket_last_app_version", AppUtils.getVersionName(host.app()));
    }

    @After
    public void tearDown() {
        host.close();
        ContentServer.reset();
    }

    private MainActivity start(Intent intent) {
        // setClass keeps the intent's action and data, so a VIEW link reaches the splash with its
        // uri.
        host.launch(intent.setClass(host.app(), SplashActivity.class));
        MainActivity main = host.runUntil(MainActivity.class, 20_000);
        assertNotNull("screens: " + host.reached(), main);
        return main;
    }

    @Test
    public void startReachesHomeWithTabsAndCardsFromTheServer() {
        MainActivity main = start(new Intent(Intent.ACTION_MAIN));
        // reached() starts with the splash and then AndPermission's screen, and the splash has
        // finished by the time home shows.
        assertEquals("SplashActivity", host.reached().get(0));
        // AndPermission's PermissionActivity asked for the permissions, and the host granted them.
        assertEquals("PermissionActivity", host.reached().get(1));
        assertEquals(null, host.find(SplashActivity.class));
        InputStreamReader json = new InputStreamReader(
                getClass().getResourceAsStream("/stubserver/catalogue.json"), StandardCharsets.UTF_8);
        JsonObject catalogue = new Gson().fromJson(json, JsonObject.class);
        List<String> texts = AppHost.texts(main.getWindow().getDecorView());
        boolean card = false;
        // The cards come over the network: wait for them (bounded), however busy the machine.
        for (int i = 0; i < 200 && !card; i++) {
            host.run(100);
            texts = AppHost.texts(main.getWindow().getDecorView());
            for (JsonElement video : catalogue.getAsJsonArray("videos")) {
                card |= texts.contains(video.getAsJsonObject().get("title").getAsString());
            }
        }
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("首页", "直播", "我的")));
        assertTrue("no catalogue title on home: " + texts, card);
        assertFalse(AppContext.getInstance().ready);
        assertFalse(ContentServer.received("api/config").isEmpty());
        assertFalse(ContentServer.received("?act=start").isEmpty());
        // The config answer stored the statistics switches.
        for (String key : new String[] {"", "_record_like", "_record_play", "_record_down", "_record_search", "_record_time"}) {
            assertTrue(key, AppContext.getBoolean("sp_key_is_statistics" + key, false));
        }
    }

    @Test
    public void aLongPressOnTheHomeTabOfARebuiltScreenRefreshesTheShownPage() {
        start(new Intent(Intent.ACTION_MAIN));
        String cards = "app/android_v1.2/getCard.php";
        // Waits for the first card request, so the screen is rebuilt only after home has loaded
        // once.
        for (int i = 0; i < 200 && ContentServer.received(cards).isEmpty(); i++) {
            host.run(100);
        }
        // After the rebuild, 3000 ms lets it settle, and asked counts the card requests so far. A
        // long press on tab 0 must then bring exactly one more request.
        MainActivity main = (MainActivity) host.recreate();
        host.run(3_000);
        int asked = ContentServer.received(cards).size();
        main.mQYTabLayout.getChildAt(0).performLongClick();
        for (int i = 0; i < 50 && ContentServer.received(cards).size() == asked; i++) {
            host.run(100);
        }
        assertEquals(asked + 1, ContentServer.received(cards).size());
    }

    @Test
    public void anOlderStoredVersionIsReportedOnceAsAnUpdate() {
        // A stored version of "0.9" is sent as vs in the first start's upapp report. The second
        // start, after close, must send no further report, so the total stays 1.
        AppContext.putString("sp_ket_last_app_version", "0.9");
        start(new Intent(Intent.ACTION_MAIN));
        for (int i = 0; i < 200 && ContentServer.received("?act=upapp").isEmpty(); i++) {
            host.run(100);
        }
        host.run(500);
        assertEquals("0.9", ContentServer.received("?act=upapp").get(0).get("vs"));
        host.close();
        start(new Intent(Intent.ACTION_MAIN));
        host.run(2_000);
        assertEquals(1, ContentServer.received("?act=upapp").size());
    }

    @Test
    public void refusedPermissionShowsThePermissionDialog() {
        // With storage permission refused, AndPermission's screen is still second, and the splash
        // stays open showing its permission dialog.
        host.refuse(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.launch(new Intent(Intent.ACTION_MAIN).setClass(host.app(), SplashActivity.class));
        host.run(3_000);
        SplashActivity splash = host.find(SplashActivity.class);
        assertEquals("PermissionActivity", host.reached().get(1));
        assertTrue(splash.permissionDialog != null && splash.permissionDialog.isShowing());
    }

    @Test
    public void firstStartShowsTheGuideWhoseJumpGoesHomeAndASecondStartGoesStraightHome() {
        // A fresh install: no version stored yet.
        PreferenceManager.getDefaultSharedPreferences(host.app()).edit()
                .remove("sp_ket_last_app_version").commit();
        host.launch(new Intent(Intent.ACTION_MAIN).setClass(host.app(), SplashActivity.class));
        GuideActivity guide = host.runUntil(GuideActivity.class, 20_000);
        assertNotNull("screens: " + host.reached(), guide);
        // Swipe to the last page and tap its jump.
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_view_pager);
        // Jumps straight to the last page, at index count - 1.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        host.run(500);
        guide.fragments.get(pager.getCurrentItem()).getView().findViewById(R.id.iv_jump_btn).performClick();
        assertNotNull("screens: " + host.reached(), host.runUntil(MainActivity.class, 5_000));
        // On the first run AndPermission's screen appears twice, before the guide and home.
        assertEquals(Arrays.asList("SplashActivity", "PermissionActivity", "PermissionActivity", "GuideActivity",
                "MainActivity"), host.reached());

        host.close();
        start(new Intent(Intent.ACTION_MAIN));
        // reached() keeps growing across close, so subList(5, ...) skips the first run's five
        // entries and shows the second start went from splash straight home.
        assertEquals(Arrays.asList("SplashActivity", "MainActivity"),
                host.reached().subList(5, host.reached().size()));
    }

    /** Starts the app from a browser link whose par carries query, up to the details of 1001. */
    private VideoDesActivity startFromLinkTo1001(String query) {
        // par is the query encrypted by Decryptor2 under a key made from RandomGetter's bytes,
        // which the start decrypts into the id and index of the details to open.
        String par = new Decryptor2(new String(new RandomGetter().get64Bytes1()).toCharArray()).encrypt(query);
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(ServerUrls.playUrl + "?par=" + par)));
        VideoDesActivity details = host.runUntil(VideoDesActivity.class, 5_000);
        assertNotNull("screens: " + host.reached(), details);
        assertEquals("1001", details.getIntent().getStringExtra("id"));
        return details;
    }

    @Test
    public void browserLinkOpensThatVideosDetails() {
        VideoDesActivity details = startFromLinkTo1001("id=1001&index=1");
        // The details come over the network: wait for them (bounded), however busy the machine.
        for (int i = 0; i < 200 && !"星际信使".equals(details.mTvVideoTitle.getText().toString()); i++) {
            host.run(100);
        }
        assertEquals("星际信使", details.mTvVideoTitle.getText().toString());
    }

    @Test
    public void aLinkWhoseIndexHasNoValueStillOpensThatVideosDetails() {
        // Passes if the details of 1001 open although "index" has no "=" or value.
        startFromLinkTo1001("id=1001&index");
    }

    @Test
    public void backOnHomeAsksThenConfirmFinishesTheApp() {
        MainActivity main = start(new Intent(Intent.ACTION_MAIN));
        // Back on home shows a dialog instead of finishing; its set_text button confirms,
        // finishing the screen and dismissing the dialog.
        host.back();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertFalse(main.isFinishing());
        dialog.getWindow().getDecorView().findViewById(R.id.set_text).performClick();
        assertTrue(main.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void newerVersionShowsTheUpdateWindow() throws InterruptedException {
        // The server now advertises version 2.0, which this test treats as newer than the
        // installed one.
        ContentServer.setVersion(2, 0);
        host.launch(new Intent(Intent.ACTION_MAIN).setClass(host.app(), SplashActivity.class));
        // The config comes on OkHttp's thread; waiting for it gives the order of a quick network.
        for (int i = 0; i < 200 && AppContext.getInstance().getVersionInfo() == null; i++) {
            Thread.sleep(25);
        }
        MainActivity main = host.runUntil(MainActivity.class, 20_000);
        assertNotNull(main);
        host.run(2_000);
        // After 2000 ms of app time, home must be showing its update window.
        assertTrue(main.updateWindow != null && main.updateWindow.isShowing());
    }
}
