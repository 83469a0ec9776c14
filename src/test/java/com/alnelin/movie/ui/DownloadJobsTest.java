/*
 * Drives the app's download flows end to end under Robolectric against the stub content server,
 * and checks results on disk, in the download table and in the server's request logs. Episodes are
 * picked in the picker and downloaded, their bytes are compared with the server's files, and they
 * are then listed and deleted. HLS downloads are read back through the local M3u8 server. Pause
 * and resume run against an in-test slow server that records Range headers. Failover across
 * sources and super download is checked by counting play.php and down.php requests. Waits run the
 * host loop in 100 ms steps against a real-time limit, because downloads finish on other threads.
 */
package com.alnelin.movie.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alnelin.AppHost;
import com.alnelin.ServiceFactory;
import com.alnelin.VideoApiService;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.MovieResult;
import com.alnelin.movie.bean.VPlayResult;
import com.alnelin.movie.db.bean.DownloadVideoInfo;
import com.alnelin.movie.db.help.DownLoadHelp;
import com.alnelin.movie.download.DownloadError;
import com.alnelin.movie.download.DownloadListener2;
import com.alnelin.movie.download.VideoDownloadManager;
import com.alnelin.movie.download.m3u8downloader.server.M3u8ServerUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.ContentServer;

/** Downloads: picking episodes, HLS with offline playback, pause and resume, failover, delete. */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {

    private final AppHost host = new AppHost(null);
    /**
     * Used only by fetch, to read files straight from a server for byte-for-byte comparison.
     */
    private final OkHttpClient http = new OkHttpClient();

    @Before
    public void setUp() {
        ContentServer.ensureStarted();
        // Clearing the request logs matters: counts such as three act=down reports or one play.php
        // call must only see this test's requests.
        ContentServer.reset();
        AppContext.getInstance().ready = false;
        ConnectivityManager cm = (ConnectivityManager) host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wifi is reported connected before each test, since every flow here goes over the
        // network.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void tearDown() {
        host.close();
        // Called after every test, including those that never started the local M3u8 server.
        M3u8ServerUtil.reset();
    }

    @Test
    public void pickedEpisodeIsDownloadedThenListedAndDeleted() throws Exception {
        // The config the start fetches turns the statistics on.
        AppContext.getInstance().fetchConfig();
        // The statistics flag must be set before the download starts, or the statistics start
        // report counted below would not be sent.
        assertTrue(until(() -> AppContext.getBoolean("sp_key_is_statistics_record_down", false), 10_000));
        DownloadVideoInfo info = pickAndDownload("1002", "老街笑事");
        assertFalse(info.isHls());
        File file = new File(info.getFilePath());
        // The saved file must equal the server's clip exactly, not just match it in length.
        assertArrayEquals(fetch(ContentServer.baseUrl() + "media/clip.mp4"), Files.readAllBytes(file.toPath()));
        // The download is reported: its start by the statistics, its end by the manager and the statistics.
        assertTrue(until(() -> ContentServer.received("?act=down").size() == 3, 10_000));

        // The first cached video opens its episode list. A long click selects the row and the
        // delete button removes it. The record and the file must both go, and the list screen
        // finishes.
        OfflineCacheActivity cache = (OfflineCacheActivity) host.launch(new Intent(host.app(), OfflineCacheActivity.class));
        row(cache.mRecycleView, 0).performClick();
        DownloadedVideoActivity episodes = host.runUntil(DownloadedVideoActivity.class, 2_000);
        assertNotNull(episodes);
        assertEquals("1002", episodes.getIntent().getStringExtra("video_id"));
        row(episodes.mRecycleView, 0).performLongClick();
        episodes.mDeleteBtn.performClick();
        assertNull(DownLoadHelp.HELP.unique("1002", "1"));
        assertFalse(file.exists());
        assertTrue(episodes.isFinishing());
    }

    @Test
    public void hlsEpisodeIsSavedAndPlaysThroughTheLocalServer() throws Exception {
        // Started before the download, because the check below expects the saved path to point at
        // this local server.
        M3u8ServerUtil.start(host.app());
        DownloadVideoInfo info = pickAndDownload("1003", "雨夜追踪");
        assertTrue(info.isHls());
        // For HLS the saved path is an http URL on the local server, not a file on disk.
        assertTrue(info.getFilePath(), info.getFilePath().startsWith("http://127.0.0.5:8687/"));

        Intent intent = new Intent(host.app(), DownloadedVideoActivity.class)
                .putExtra("video_id", "1003").putExtra("title", "雨夜追踪");
        DownloadedVideoActivity episodes = (DownloadedVideoActivity) host.launch(intent);
        row(episodes.mRecycleView, 0).performClick();
        Intent play = shadowOf(host.app()).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player is handed a MovieResult whose source name marks the episode as local.
        MovieResult.MsgInfo msg = ((MovieResult) play.getSerializableExtra("video")).getMsg();
        assertEquals("本地", msg.getFrom());

        HttpUrl playlist = HttpUrl.get(msg.getHD().getUrl());
        // Lines that are non-empty and do not start with '#' are segment URIs. Each is resolved
        // against the playlist URL, since it may be relative, and compared with the stub server's
        // seg0..seg2.ts.
        List<String> segments = new ArrayList<>();
        for (String line : new String(fetch(playlist.toString()), "UTF-8").split("\n")) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                segments.add(line);
            }
        }
        assertEquals(3, segments.size());
        for (int i = 0; i < segments.size(); i++) {
            assertArrayEquals(fetch(ContentServer.baseUrl() + "media/hls/seg" + i + ".ts"),
                    fetch(playlist.resolve(segments.get(i)).toString()));
        }
    }

    @Test
    public void pauseStopsTheDownloadAndResumeCompletesIt() throws Exception {
        try (SlowServer slow = new SlowServer()) {
            // The record is stored, in state 5, before the downloading list opens, so the list has
            // a row for it.
            DownloadVideoInfo info = record("3001", "1", slow.url());
            DownloadingVideoActivity list = (DownloadingVideoActivity) host.launch(
                    new Intent(host.app(), DownloadingVideoActivity.class));
            DownloadingVideoActivity.VideoHolder holder = (DownloadingVideoActivity.VideoHolder)
                    list.mRecycleView.getChildViewHolder(row(list.mRecycleView, 0));
            VideoDownloadManager.getInstance().startDownload(info);
            assertTrue(until(() -> "下载中".equals(holder.tv_state.getText().toString()), 5_000));

            // The pause is written at once: state 1 is checked right after the click.
            holder.iv_btn.performClick();
            assertEquals(1, state(info.getFileUrl()));
            File file = new File(DownLoadHelp.HELP.unique(info.getFileUrl()).getFilePath());
            // After 2.5 s for the stop to take hold, the file must not grow over another real 0.5
            // s and must hold only part of the 64 KB.
            host.run(2_500);
            long paused = file.length();
            Thread.sleep(500);
            assertEquals(paused, file.length());
            assertTrue(paused > 0 && paused < SlowServer.BODY.length);

            // The holder is looked up again because the row may be rebound after the pause.
            DownloadingVideoActivity.VideoHolder again = (DownloadingVideoActivity.VideoHolder)
                    list.mRecycleView.getChildViewHolder(row(list.mRecycleView, 0));
            assertEquals("暂停", again.tv_state.getText().toString());
            again.iv_btn.performClick();
            assertTrue(until(() -> state(info.getFileUrl()) == 3, 10_000));
            assertArrayEquals(SlowServer.BODY, Files.readAllBytes(file.toPath()));
            // Resuming asks only for the tail, and the first request sent no Range. For example,
            // with 20480 bytes paused the only range seen is "bytes=20480-", answered 206 with
            // "bytes 20480-65535/65536".
            assertEquals(Arrays.asList("bytes=" + paused + "-"), slow.ranges);
        }
    }

    @Test
    public void failingLinkMovesToTheNextSourceThenToSuperDownloadThenFails() throws Exception {
        // A path the stub server is expected to fail on. Each case appends its own episode number,
        // so each record has a distinct URL.
        String missing = ContentServer.baseUrl() + "media/missing.mp4?v=2001&e=";

        // With sources 0 and 1 listed, the failure leads to one play.php lookup for another
        // source, which completes without any down.php call.
        DownloadVideoInfo channels = record("2001", "1", missing + 1);
        channels.setChannels(Arrays.asList(0, 1));
        DownLoadHelp.HELP.add(channels);
        VideoDownloadManager.getInstance().startDownload(channels);
        assertTrue(until(() -> done("2001", "1"), 10_000));
        assertEquals(1, ContentServer.received("app/android_v1.2/play.php").size());
        assertTrue(ContentServer.received("app/android_v1.2/down.php").isEmpty());

        // Without a source list, the failure goes to super download instead: exactly one down.php
        // call.
        DownloadVideoInfo superDown = record("2001", "2", missing + 2);
        VideoDownloadManager.getInstance().startDownload(superDown);
        assertTrue(until(() -> done("2001", "2"), 10_000));
        assertEquals(1, ContentServer.received("app/android_v1.2/down.php").size());

        // Already marked as super-downloaded, the next failure has nowhere to go. It is reported
        // as SERVER_ERROR, the record is removed, and down.php is not called again.
        DownloadVideoInfo none = record("2001", "3", missing + 3);
        DownLoadHelp.HELP.updateIsSupeDown(none.getFileUrl());
        List<DownloadError> failures = new CopyOnWriteArrayList<>();
        VideoDownloadManager.getInstance().addListener(none.getFileUrl(), new FailureListener(failures));
        VideoDownloadManager.getInstance().startDownload(none);
        assertTrue(until(() -> !failures.isEmpty(), 10_000));
        assertEquals(DownloadError.ErrorType.SERVER_ERROR, failures.get(0).getErrorType());
        assertNull(DownLoadHelp.HELP.unique(none.getFileUrl()));
        assertEquals(1, ContentServer.received("app/android_v1.2/down.php").size());
    }

    @Test
    public void aPickStaysPickedWhenItsRowIsBoundAgain() {
        VideoCacheActivity picker = openPicker("1002", "老街笑事");
        row(picker.recyclerView, 0).performClick();
        // As when the row scrolls out and back in.
        RecyclerView.Adapter adapter = picker.recyclerView.getAdapter();
        // Rebinding position 0 must not clear the pick made by the click above, or the download
        // button would start nothing.
        adapter.bindViewHolder(picker.recyclerView.findViewHolderForAdapterPosition(0), 0);
        picker.mDownBtn.performClick();
        assertTrue(until(() -> done("1002", "1"), 15_000));
    }

    /** The episode picker as the details' download button opens it. */
    private VideoCacheActivity openPicker(String id, String title) {
        // blockingFirst waits for the play info fetched through the app's own API service before
        // the picker opens.
        VPlayResult episodes = ServiceFactory.create(VideoApiService.class).getPlayInfo(id).blockingFirst();
        Intent intent = new Intent(host.app(), VideoCacheActivity.class)
                .putExtra("video", episodes).putExtra("id", id).putExtra("type", (String) null).putExtra("title", title);
        return (VideoCacheActivity) host.launch(intent);
    }

    /** Picks episode 1 of the video in the episode picker and waits for its download to end. */
    private DownloadVideoInfo pickAndDownload(String id, String title) {
        VideoCacheActivity picker = openPicker(id, title);
        row(picker.recyclerView, 0).performClick();
        picker.mDownBtn.performClick();
        assertTrue(until(() -> done(id, "1"), 15_000));
        // Once the download ends, the picker's button switches to offering the cache.
        assertEquals("查看缓存", picker.mDownBtn.getText().toString());
        return DownLoadHelp.HELP.unique(id, "1");
    }

    private static DownloadVideoInfo record(String id, String episode, String url) {
        DownloadVideoInfo info = new DownloadVideoInfo();
        info.setVideoId(id);
        info.setEpisode(episode);
        info.setTitle("t" + id);
        info.setFileUrl(url);
        // New records start in state 5 with channel index -1. The tests treat state 3 as finished.
        info.setDownloadState(5);
        info.setCurrentChannelIdx(-1);
        info.setDownloadDate(System.currentTimeMillis());
        DownLoadHelp.HELP.add(info);
        return info;
    }

    private static boolean done(String id, String episode) {
        DownloadVideoInfo info = DownLoadHelp.HELP.unique(id, episode);
        return info != null && info.getDownloadState() == 3;
    }

    private static int state(String url) {
        DownloadVideoInfo info = DownLoadHelp.HELP.unique(url);
        // A missing record reads as -1, so a wait for state 3 keeps polling instead of failing on
        // null.
        return info == null ? -1 : info.getDownloadState();
    }

    /** Runs the app until the condition holds, for at most maxMs of real time. */
    private boolean until(BooleanSupplier condition, long maxMs) {
        long end = System.currentTimeMillis() + maxMs;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            host.run(100);
        }
        // Checked once more so a condition that turned true at the deadline still counts.
        return condition.getAsBoolean();
    }

    private View row(RecyclerView list, int position) {
        // Pending work runs first. If the row has no view yet, the list is measured and laid out
        // at 1080x1920. The index counts child views, so it matches the adapter position only
        // while the list is unscrolled. It returns null past the last child.
        host.run(200);
        if (list.getChildCount() <= position) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        return list.getChildAt(position);
    }

    private byte[] fetch(String url) throws IOException {
        try (Response response = http.newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-200 response fails the test, with the URL as the message.
            assertEquals(url, 200, response.code());
            return response.body().bytes();
        }
    }

    /**
     * Records only failures. The list is a CopyOnWriteArrayList so the test thread can poll it
     * while download threads add to it.
     */
    private static final class FailureListener implements DownloadListener2 {
        final List<DownloadError> failures;

        FailureListener(List<DownloadError> failures) {
            this.failures = failures;
        }

        @Override public void onStart() { }

        @Override public void onPause() { }

        @Override public void onProgress(String url, long downloaded, long total) { }

        @Override public void onSuccess(String url, String filePath) { }

        @Override public void onFailure(String url, DownloadError error) {
            failures.add(error);
        }

        @Override public void onFileExist(String url, File file) { }
    }

    /** Serves 64 KB slowly (1 KB every 30 ms), honouring "Range: bytes=N-", and notes the ranges asked for. */
    private static final class SlowServer implements AutoCloseable {
        static final byte[] BODY = new byte[64 * 1024];

        static {
            for (int i = 0; i < BODY.length; i++) {
                // A fixed pattern, so a resumed file can be compared with BODY. The i >> 9 term
                // shifts the pattern every 512 bytes. For example, i = 513 gives 3591 + 1 = 3592,
                // which stores as byte 8.
                BODY[i] = (byte) (i * 7 + (i >> 9));
            }
        }

        /**
         * Port 0 lets the system pick a free port on loopback, and url() reads it back.
         */
        final ServerSocket socket = new ServerSocket(0, 10, InetAddress.getByName("127.0.0.1"));
        final List<String> ranges = new CopyOnWriteArrayList<>();

        SlowServer() throws IOException {
            Thread thread = new Thread(this::serveAll);
            // A daemon thread, so a server left blocked in accept does not keep the JVM alive.
            thread.setDaemon(true);
            thread.start();
        }

        String url() {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/slow.mp4";
        }

        private void serveAll() {
            // Serves one connection at a time. Closing the socket makes accept throw, which is
            // caught, and the loop then sees the socket closed and stops.
            while (!socket.isClosed()) {
                try (Socket client = socket.accept()) {
                    serve(client);
                } catch (IOException | InterruptedException e) {
                    // the client went away (a pause) or the server closed
                }
            }
        }

        private void serve(Socket client) throws IOException, InterruptedException {
            BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), "ISO-8859-1"));
            int from = 0;
            String line;
            // Headers are read up to the blank line. Only the start of a "bytes=N-" range is used;
            // anything after '-' is ignored. A range from 0 is answered like no range, with 200.
            while ((line = in.readLine()) != null && !line.isEmpty()) {
                if (line.toLowerCase().startsWith("range: ")) {
                    String range = line.substring("range: ".length()).trim();
                    ranges.add(range);
                    from = Integer.parseInt(range.substring("bytes=".length(), range.indexOf('-')));
                }
            }
            OutputStream out = client.getOutputStream();
            String status = from > 0
                    ? "HTTP/1.1 206 Partial Content\r\nContent-Range: bytes " + from + "-" + (BODY.length - 1) + "/" + BODY.length
                    : "HTTP/1.1 200 OK";
            out.write((status + "\r\nContent-Length: " + (BODY.length - from) + "\r\nConnection: close\r\n\r\n")
                    .getBytes("ISO-8859-1"));
            // 64 chunks of 1 KB with 30 ms between them take about 1.9 s in all, long enough to
            // pause midway. A client that disconnects makes the write throw, ending this response.
            for (int i = from; i < BODY.length; i += 1024) {
                out.write(BODY, i, Math.min(1024, BODY.length - i));
                out.flush();
                Thread.sleep(30);
            }
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }
}
