package com.alnelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.bean.VPlayResult;
import com.alnelin.movie.bean.search.SResult;
import com.alnelin.movie.bean.subject.SjList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.List;
import java.util.Map;

import stubserver.ContentServer;

/** The service layer through the real Retrofit path against the content server. */
@RunWith(RobolectricTestRunner.class)
public class ServiceLayerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() {
        ContentServer.ensureStarted();
        ServerUrls.setDomain(ServerUrls.SERVER);
    }

    @After
    public void restoreServer() {
        ServerUrls.setDomain(ServerUrls.SERVER);
    }

    @Test
    public void searchReturnsTheCataloguesMatchesAndNoneForAnUnknownKeyword() {
        SearchApi search = ServiceFactory.create(SearchApi.class);
        SResult found = search.search(context, "老街笑事").blockingFirst();
        assertEquals(1, found.getData().size());
        assertEquals("1002", found.getData().get(0).getId());
        SResult none = search.search(context, "无此片名").blockingFirst();
        assertTrue(none.getData() == null || none.getData().isEmpty());
    }

    @Test
    public void aVideosEpisodesComeFromTheEpisodeList() {
        VPlayResult episodes = ServiceFactory.create(VideoApiService.class).fetchEpisodes("2001").blockingFirst();
        assertEquals(4, episodes.getMoves().size());
        assertEquals("4", episodes.getMoves().get(3).getTitle());
    }

    @Test
    public void aDepotFilterPageHoldsTheCardsVideosOfTheGenre() {
        // genres, area, time, then the card (cid 1, films) and the page
        SjList page = ServiceFactory.create(VideoApiService.class)
                .getSubjects(context, "1", "全部", "全部", 1, 1).blockingFirst();
        assertEquals(2, page.getSubjects().size());
        assertEquals(1001, page.getSubjects().get(0).getId());
        assertEquals(1003, page.getSubjects().get(1).getId());
    }

    @Test
    public void aStatsReportIsRecordedByTheServer() {
        switchStatisticsOn();
        int before = ContentServer.received("?act=search2").size();
        StatisticsReporter.getInstance().reportSearchShow("星际");
        List<Map<String, String>> received = ContentServer.received("?act=search2");
        for (int i = 0; i < 300 && received.size() == before; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            sleep();
            received = ContentServer.received("?act=search2");
        }
        assertEquals(before + 1, received.size());
        Map<String, String> report = received.get(received.size() - 1);
        assertEquals("星际", report.get("val"));
        assertEquals("1", report.get("op"));
        assertEquals("1", report.get("isf"));
    }

    @Test
    public void aBadStatusSwitchesToTheBackupServerAndAnUnreachableServerReachesTheObserver() throws Exception {
        // a base the server answers 404 on: the remote switches to the backup domain and asks again
        ServerUrls.setDomain(ServerUrls.SERVER + "gone/");
        VPlayResult episodes = ServiceFactory.create(VideoApiService.class).fetchEpisodes("2001").blockingFirst();
        assertEquals(4, episodes.getMoves().size());
        assertEquals(ServerUrls.backupDomain, ServerUrls.baseDomain);

        // no server at all: the report fails and its observer restores the first-report flag
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ServerUrls.setDomain("http://127.0.0.1:" + closedPort + "/");
        switchStatisticsOn();
        StatisticsReporter.getInstance().reportSearchShow("星际");
        assertEquals(0, AppContext.getInt("sp_key_search_show_used", 1));
        for (int i = 0; i < 300 && AppContext.getInt("sp_key_search_show_used", 1) == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            sleep();
        }
        assertEquals(1, AppContext.getInt("sp_key_search_show_used", 0));
    }

    private static void switchStatisticsOn() {
        AppContext.putBoolean("sp_key_is_statistics", true);
        AppContext.putBoolean("sp_key_is_statistics_record_search", true);
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
