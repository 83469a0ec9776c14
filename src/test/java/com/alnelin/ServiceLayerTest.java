/*
 * Exercises the service layer's failure handling under Robolectric against the local content
 * server. The server domain is shared static state in ServerUrls, so it is set to
 * ServerUrls.SERVER both before and after the test to keep a switched or broken domain from
 * reaching other tests. The test first sends the episode fetch to a path the server answers with
 * an error and expects the answer to still arrive, with baseDomain now equal to backupDomain. It
 * then points at a port with nothing listening and checks that the search-show report clears its
 * flag at once and that the failure handler sets it back.
 */
package com.alnelin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.bean.VPlayResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import stubserver.ContentServer;

/** The service layer's error paths through the real Retrofit path against the content server. */
@RunWith(RobolectricTestRunner.class)
public class ServiceLayerTest {

    @Before
    public void startServer() {
        // The server must be up before any request in the test is made.
        ContentServer.ensureStarted();
        ServerUrls.setDomain(ServerUrls.SERVER);
    }

    @After
    public void restoreServer() {
        // Undoes the backup or broken domain the test leaves behind.
        ServerUrls.setDomain(ServerUrls.SERVER);
    }

    @Test
    public void aBadStatusSwitchesToTheBackupServerAndAnUnreachableServerReachesTheObserver() throws Exception {
        // a base the server answers 404 on: the remote switches to the backup domain and asks again
        ServerUrls.setDomain(ServerUrls.SERVER + "gone/");
        VPlayResult episodes = ServiceFactory.create(VideoApiService.class).fetchEpisodes("2001").blockingFirst();
        assertEquals(4, episodes.getMoves().size());
        // Checked after the fetch, because the switch to the backup domain happens while the first
        // request fails.
        assertEquals(ServerUrls.backupDomain, ServerUrls.baseDomain);

        // no server at all: the report fails and its observer restores the first-report flag
        int closedPort;
        // Binding port 0 gets a free port from the system, and closing the socket right away
        // leaves that port with no listener, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ServerUrls.setDomain("http://127.0.0.1:" + closedPort + "/");
        // Both statistics flags are switched on so that reportSearchShow actually sends a report.
        switchStatisticsOn();
        StatisticsReporter.getInstance().reportSearchShow("星际");
        // Straight after the call the flag reads 0; the default of 1 means a missing key would
        // fail here.
        assertEquals(0, AppContext.getInt("sp_key_search_show_used", 1));
        // Polls at most 300 times, each round idling the main looper by 50 ms and sleeping 50 ms
        // of real time, so the network failure can happen and its main-thread callback can run; it
        // stops as soon as the flag leaves 0.
        for (int i = 0; i < 300 && AppContext.getInt("sp_key_search_show_used", 1) == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            sleep();
        }
        // The default here is 0, so this only passes if the flag was written back as 1.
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
            // Sets the interrupt flag again so the interruption isn't lost.
            Thread.currentThread().interrupt();
        }
    }
}
