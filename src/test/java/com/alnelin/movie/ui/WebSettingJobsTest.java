/*
 * Covers WebActivity's JavaScript bridge and SettingActivity through AppHost against the content
 * server. A page is opened with a url extra, and the bridge registered as java_qy is taken from
 * the WebView's Robolectric shadow; its methods are called directly, as page script would. Answers
 * to the page come back as javascript: urls loaded into the WebView, which awaitScript polls for
 * by prefix. Settings tests seed the disk cache or the server version, tap rows, confirm popups,
 * then check files, preferences and the update window. openEpisodes and tapDownload chain the
 * bridge and the download screen to test the Wi-Fi switch.
 */
package com.alnelin.movie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnelin.AppHost;
import com.alnelin.R;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.StoragePaths;
import com.alnelin.movie.util.FileUtils;
import com.alnelin.movie.util.SignUtil;
import com.alnelin.movie.web.QYWebView;
import com.alnelin.movie.web.WebJsBridge;
import com.alnelin.movie.widget.pop.QYUpdateWindow;
import com.alnelin.movie.widget.pop.RequestWindow;
import com.android.volley.Cache;
import com.qy.encrypt.Decryptor2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.ContentServer;

/** The in-app web pages with their JS bridge, and the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class WebSettingJobsTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own host.
     */
    private final AppHost host = new AppHost(null);

    @Before
    public void setUp() {
        ContentServer.ensureStarted();
        ContentServer.reset();
    }

    /** A web page as MyFragment opens it (the url extra). */
    private WebActivity openPage(String url) {
        Intent intent = new Intent(host.app(), WebActivity.class);
        intent.putExtra("url", url);
        return (WebActivity) host.launch(intent);
    }

    private static WebView inner(QYWebView web) {
        // The platform WebView inside QYWebView, whose shadow records loaded urls and the
        // registered JavaScript interfaces.
        return (WebView) web.getView();
    }

    /** The object the page reaches as window.java_qy. */
    private static WebJsBridge bridge(QYWebView web) {
        return (WebJsBridge) shadowOf(inner(web)).getJavascriptInterface("java_qy");
    }

    /** Runs the app until the page was handed a script starting with prefix. */
    private String awaitScript(QYWebView web, String prefix) {
        // Up to 50 rounds of 100 ms. Only the last loaded url is seen, so a later load would hide
        // an earlier script; on timeout the error names both the prefix and what was loaded last.
        for (int i = 0; i < 50; i++) {
            String last = shadowOf(inner(web)).getLastLoadedUrl();
            if (last != null && last.startsWith(prefix)) {
                return last;
            }
            host.run(100);
        }
        throw new AssertionError("no script " + prefix + ", last: " + shadowOf(inner(web)).getLastLoadedUrl());
    }

    /** A request as a page sends it: an 8-character key, then the request encoded with it. */
    private static String sealed(String json) {
        // The bridge takes the first 8 characters as the key, so the request is that key followed
        // by the JSON encrypted with it.
        String key = "k3y5ecr3";
        return key + new Decryptor2(key.toCharArray()).encrypt(json);
    }

    private static String decode(String base64) {
        // Parts of the callback are base64 text of UTF-8 strings.
        return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    private static String fetch(String url) throws Exception {
        // Fetches the url directly, so the relayed answer can be compared with what the server
        // returns.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    @Test
    public void pageOpensTheVideoDetailsThroughTheBridge() {
        WebActivity web = openPage(ServerUrls.disclaimerUrl);
        assertEquals(ServerUrls.disclaimerUrl, shadowOf(inner(web.mQyWebView)).getLastLoadedUrl());

        // The bridge returns 1 when it accepts the call, and the details screen then opens with
        // the same id and index.
        assertEquals(1, bridge(web.mQyWebView).openVideoDesPage("1001", "1"));

        VideoDesActivity details = host.runUntil(VideoDesActivity.class, 3000);
        assertNotNull(details);
        assertEquals("1001", details.getIntent().getStringExtra("id"));
        assertEquals("1", details.getIntent().getStringExtra("index"));
    }

    @Test
    public void aPagesPlayOfAnEpisodeTheServerLacksGoesBackToThePage() {
        WebActivity web = openPage(ServerUrls.disclaimerUrl);
        // Episode 99 is absent on the server. The call is still accepted with 1, and the page's
        // "back" callback is later called with the video id.
        assertEquals(1, bridge(web.mQyWebView).playQyVideo("1001", "99", "back"));
        assertEquals("javascript:back(1001)", awaitScript(web.mQyWebView, "javascript:back"));
    }

    @Test
    public void pageHandsAnApkToTheSystemDownloader() {
        WebActivity web = openPage(ServerUrls.helpUrl);
        String apk = ServerUrls.apiUrl + "app/apk.php?id=7001";
        // Accepted with 1. After 300 ms one DownloadManager request exists, for the same uri.
        assertEquals(1, bridge(web.mQyWebView).downloadApp(apk));
        host.run(300);
        DownloadManager manager = (DownloadManager) host.app().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        assertEquals(apk, shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());

        // an APK from another site is refused
        assertEquals(-1, bridge(web.mQyWebView).downloadApp("https://example.com/app.apk"));
        host.run(300);
        assertEquals(1, shadowOf(manager).getRequestCount());
    }

    @Test
    public void proxiedRequestHandsTheServersAnswerToThePageCallback() throws Exception {
        WebActivity web = openPage(ServerUrls.helpUrl);
        WebJsBridge bridge = bridge(web.mQyWebView);

        // a form POST: the fields reach the server, its answer and the final url reach the callback
        String url = ServerUrls.apiUrl + "h5/feedback";
        // The target url is URL-encoded inside the JSON, and params reach the server as form
        // fields.
        assertEquals(1, bridge.request(sealed("{\"id\":\"7\",\"method\":\"post\",\"callbackJs\":\"onAnswer\","
                + "\"params\":{\"msg\":\"hello\"},\"url\":\"" + URLEncoder.encode(url, "UTF-8") + "\"}")));
        String js = awaitScript(web.mQyWebView, "javascript:onAnswer(7,'");
        // The script has the form javascript:onAnswer(7,'A','B'). The substring drops the prefix
        // and the closing "')", and splitting on "','" gives [A, B]: the base64 body and the
        // base64 final url.
        String[] parts = js.substring("javascript:onAnswer(7,'".length(), js.length() - 2).split("','");
        assertEquals(fetch(url), decode(parts[0]));
        assertEquals(url, decode(parts[1]));
        List<Map<String, String>> sent = ContentServer.received("h5/feedback");
        assertEquals("hello", sent.get(0).get("msg"));

        // an error status gives -1 with the server's message; a request it cannot read, or one for
        // another site, is refused
        String missing = ServerUrls.apiUrl + "no/such/page";
        // A missing page is still accepted with 1, but its callback starts with -1 instead of the
        // id.
        assertEquals(1, bridge.request(sealed("{\"id\":\"8\",\"method\":\"get\",\"callbackJs\":\"onAnswer\","
                + "\"url\":\"" + URLEncoder.encode(missing, "UTF-8") + "\"}")));
        awaitScript(web.mQyWebView, "javascript:onAnswer(-1,'");
        // Return codes: -3 for another site, -4 for text after the key that cannot be read, -1 for
        // an empty request.
        assertEquals(-3, bridge.request(sealed("{\"id\":\"9\",\"method\":\"get\",\"callbackJs\":\"onAnswer\","
                + "\"url\":\"" + URLEncoder.encode("https://example.com/", "UTF-8") + "\"}")));
        assertEquals(-4, bridge.request("k3y5ecr3%%%"));
        assertEquals(-1, bridge.request(""));
    }

    @Test
    public void clearCacheEmptiesTheCacheAndShowsZero() {
        // A 4096-byte entry, so the size shown before clearing is not "0.0B".
        Cache.Entry entry = new Cache.Entry();
        entry.data = new byte[4096];
        AppContext.getInstance().getDiskCache().put("page", entry);

        SettingActivity settings = (SettingActivity) host.launch(new Intent(host.app(), SettingActivity.class));
        host.run(500);
        assertNotEquals("0.0B", settings.mCacheSize.getText().toString());

        settings.findViewById(R.id.rl_setting_clear_cache).performClick();
        host.run(100);
        // The confirm is a RequestWindow popup, and its right button accepts.
        PopupWindow confirm = shadowOf(host.app()).getLatestPopupWindow();
        assertTrue(confirm instanceof RequestWindow && confirm.isShowing());
        confirm.getContentView().findViewById(R.id.custom_id_pop_btn_right).performClick();

        // Clearing ends asynchronously. Polls up to 300 x 100 ms for "0.0B", then checks that the
        // cache directory is really empty.
        for (int i = 0; i < 300 && !"0.0B".equals(settings.mCacheSize.getText().toString()); i++) {
            host.run(100);
        }
        assertEquals("0.0B", settings.mCacheSize.getText().toString());
        assertEquals(0, FileUtils.getSize(host.app().getCacheDir()));
    }

    /** A page asks to download a series: the bridge opens its episode list. */
    private VideoCacheActivity openEpisodes(WebActivity web) {
        // Asking to download series 2001 opens the episode screen; 300 ms lets its list fill.
        bridge(web.mQyWebView).downloadVideo("2001");
        VideoCacheActivity cache = host.runUntil(VideoCacheActivity.class, 3000);
        assertNotNull(cache);
        host.run(300);
        return cache;
    }

    /** Picks the first episode and taps download; the number of dialogs shown since. */
    private int tapDownload(VideoCacheActivity cache) {
        // Counts dialogs shown since the start, because earlier dialogs stay in the shown list; 0
        // means the download went ahead with no notice.
        int before = ShadowDialog.getShownDialogs().size();
        cache.recyclerView.getChildAt(0).performClick();
        cache.findViewById(R.id.video_cache_down_btn).performClick();
        host.run(100);
        return ShadowDialog.getShownDialogs().size() - before;
    }

    @Test
    public void wifiSwitchIsAskedSavedAndReadByTheDownloadGate() {
        WebActivity web = openPage(ServerUrls.helpUrl);
        // off Wi-Fi with the switch off, the download gate shows its notice, which leads to settings
        assertEquals(1, tapDownload(openEpisodes(web)));
        // The notice's set_text button leads to the settings screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.set_text).performClick();
        SettingActivity settings = host.runUntil(SettingActivity.class, 1000);
        assertFalse(settings.mSwitch.isChecked());

        // off: a tap asks first and leaves it off until confirmed
        settings.mSwitch.performClick();
        host.run(100);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertFalse(settings.mSwitch.isChecked());
        // Confirming turns the switch on and stores NO_WIFI_DOWN as true.
        ask.findViewById(R.id.wifi_text).performClick();
        assertTrue(settings.mSwitch.isChecked());
        assertTrue(AppContext.getBoolean("NO_WIFI_DOWN", false));

        // the gate reads it: the download goes without the notice
        assertEquals(0, tapDownload(openEpisodes(web)));

        // on: a tap turns it off at once; the next tap asks again
        settings.mSwitch.performClick();
        assertFalse(settings.mSwitch.isChecked());
        // The default passed is true, so reading false proves false was stored.
        assertFalse(AppContext.getBoolean("NO_WIFI_DOWN", true));
        host.run(100);
        settings.mSwitch.performClick();
        assertFalse(settings.mSwitch.isChecked());
        // The second tap shows a new dialog, not the earlier one, and leaves the switch off.
        assertTrue(ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void newerVersionIsDownloadedCheckedAndOfferedForInstall() throws Exception {
        SettingActivity settings = (SettingActivity) host.launch(new Intent(host.app(), SettingActivity.class));
        settings.findViewById(R.id.rl_setting_update).performClick();
        host.run(1000);
        // With the server's default version, the check must end in the "latest version" toast;
        // polled because the answer comes over the network.
        for (int i = 0; i < 200 && !settings.getString(R.string.setting_latest_version).equals(ShadowToast.getTextOfLatestToast()); i++) {
            host.run(100);
        }
        assertEquals(settings.getString(R.string.setting_latest_version), ShadowToast.getTextOfLatestToast());

        ContentServer.setVersion(2, 0);
        settings.findViewById(R.id.rl_setting_update).performClick();
        for (int i = 0; i < 200 && settings.updateWindow == null; i++) {
            host.run(100);
        }
        QYUpdateWindow window = settings.updateWindow;
        assertTrue(window.isShowing());
        // Confirming the update off Wi-Fi brings a RequestWindow asking first, whose right button
        // starts the download.
        window.getContentView().findViewById(R.id.pop_update_notification_btn_commit).performClick();
        host.run(100);
        // not on Wi-Fi: asked before downloading
        PopupWindow ask = shadowOf(host.app()).getLatestPopupWindow();
        assertTrue(ask instanceof RequestWindow && ask.isShowing());
        ask.getContentView().findViewById(R.id.custom_id_pop_btn_right).performClick();

        // Once progress ends, the cached APK must match, by MD5, a fresh copy fetched from the
        // server's update.apk for version code 2.
        for (int i = 0; i < 200 && !window.mUpdateProgress.isFinish(); i++) {
            host.run(100);
        }
        assertTrue(window.mUpdateProgress.isFinish());
        File apk = new File(StoragePaths.cacheDir, "video-install.apk");
        File served = new File(host.app().getFilesDir(), "served.apk");
        try (FileOutputStream out = new FileOutputStream(served)) {
            out.write(new OkHttpClient().newCall(new Request.Builder()
                    .url(ContentServer.baseUrl() + "app/update.apk?versionCode=2").build()).execute().body().bytes());
        }
        assertEquals(SignUtil.fileMd5(served), SignUtil.fileMd5(apk));

        // checked again: the cached APK has the server's MD5, so the window offers the install;
        // a damaged one is downloaded again
        settings.findViewById(R.id.rl_setting_update).performClick();
        host.run(1000);
        // Polled because each check builds a new window, whose button shows the install text once
        // the cached file matches.
        for (int i = 0; i < 200 && !settings.getString(R.string.click_install).equals(commitText(settings)); i++) {
            host.run(100);
        }
        TextView commit = settings.updateWindow.getContentView().findViewById(R.id.pop_update_notification_btn_commit);
        assertEquals(settings.getString(R.string.click_install), commit.getText().toString());
        // Appending one byte changes the MD5, so the next check must offer the update again
        // instead of the install.
        try (FileOutputStream out = new FileOutputStream(apk, true)) {
            out.write(1);
        }
        settings.findViewById(R.id.rl_setting_update).performClick();
        host.run(1000);
        for (int i = 0; i < 200 && !settings.getString(R.string.btn_update).equals(commitText(settings)); i++) {
            host.run(100);
        }
        commit = settings.updateWindow.getContentView().findViewById(R.id.pop_update_notification_btn_commit);
        assertEquals(settings.getString(R.string.btn_update), commit.getText().toString());
    }

    /** The update window's button text; the window is made anew for each check. */
    private static String commitText(SettingActivity settings) {
        return ((TextView) settings.updateWindow.getContentView()
                .findViewById(R.id.pop_update_notification_btn_commit)).getText().toString();
    }
}
