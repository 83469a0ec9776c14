package com.alnelin.movie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnelin.AppHost;
import com.alnelin.R;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.db.bean.HVideoBean;
import com.alnelin.movie.db.help.AlreadyShareInfoHelp;
import com.alnelin.movie.db.help.HVideoHelp;
import com.alnelin.movie.media.VideoPlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubserver.ContentServer;

/** Details and full-screen playback: details, play, swipe seek, next episode, source switch, history, share. */
@RunWith(RobolectricTestRunner.class)
public class DetailsJobsTest {

    private static final int CLIP_MS = 1_200_000;

    private final AppHost host = new AppHost(null);

    @Before
    public void setUp() {
        ContentServer.ensureStarted();
        ContentServer.reset();
        AppContext.getInstance().ready = false;
        ConnectivityManager cm = (ConnectivityManager) host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The server's clips (video 2001, episodes 1..4, both sources) as the media player sees them.
        for (int e = 1; e <= 4; e++) {
            media(mp4(2001, e), clip());
            media(hls(2001, e), clip());
        }
    }

    @After
    public void tearDown() {
        host.close();
        ServerUrls.setDomain(ServerUrls.SERVER);
    }

    @Test
    public void detailsOfACatalogueVideoShowItsTitleAndEpisodes() {
        VideoDesActivity details = openDetails("2001");
        assertEquals("山海客栈", details.mTvVideoTitle.getText().toString());
        assertEquals(View.VISIBLE, details.mLlJujiContent.getVisibility());
        assertEquals(4, details.mRvEpisode.getAdapter().getItemCount());
        assertEquals("第2集", ((TextView) row(details.mRvEpisode, 1).findViewById(R.id.tv_index)).getText().toString());
    }

    @Test
    public void playResolvesTheEpisodesUrlAndReachesPlaying() {
        VideoPlayerActivity player = playEpisode("2001", 2);
        assertEquals("2", player.msgInfo.getIndex());
        assertEquals(mp4(2001, 2), player.mPlayerView.getUri().toString());
        assertTrue(player.mPlayerView.isPlaying());
        assertEquals(3, player.mPlayerView.getCurrentState());
        assertEquals(View.GONE, player.mVideoPrepareLayout.getVisibility());
    }

    @Test
    public void aHorizontalSwipeSeeks() {
        VideoPlayerActivity player = playEpisode("2001", 1);
        int before = player.mPlayerView.getCurrentPosition();
        View frame = player.baseFrameLayout;
        int w = frame.getWidth();
        int y = frame.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.1f, y, 0));
        for (int i = 1; i <= 5; i++) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, w * (0.1f + 0.1f * i), y, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, w * 0.6f, y, 0));
        host.run(300);
        // Half the width is 500 per mille of the gesture, a fifth of it on the seek bar: 10 % of the clip.
        int after = player.mPlayerView.getCurrentPosition();
        assertTrue(before + " -> " + after, after >= before + CLIP_MS / 10 - 2_000);
    }

    @Test
    public void nextEpisodeMovesToTheNextEpisodesUrl() {
        VideoPlayerActivity player = playEpisode("2001", 2);
        tapController(player, R.id.media_controller_next);
        host.run(3_000);
        for (int i = 0; i < 200 && !("3".equals(player.msgInfo.getIndex()) && player.mPlayerView.isPlaying()); i++) {
            host.run(100);
        }
        assertEquals("3", player.msgInfo.getIndex());
        assertEquals(mp4(2001, 3), player.mPlayerView.getUri().toString());
        assertTrue(player.mPlayerView.isPlaying());
        // The episode left is kept in the history with its position.
        assertEquals("2", HVideoHelp.HELP.loadOne("2001&2").getIndex());
    }

    @Test
    public void sourceSwitchPlaysThePickedSourceThenFallsBackWhenTheLastFails() throws IOException {
        VideoPlayerActivity player = playEpisode("2001", 1);
        int playing = player.msgInfo.getCurrentfrom();
        // The active sources come shuffled; the first one to be tried is made the one not playing.
        List<Integer> active = player.msgInfo.getActivefrom();
        if (active.get(0) == playing) {
            Collections.reverse(active);
        }
        // A pick in the source panel loads the next active source from the server and plays it.
        pickSource(player);
        List<Map<String, String>> asked = ContentServer.received("app/android_v1.2/play.php");
        assertEquals(1, asked.size());
        int source = player.msgInfo.getCurrentfrom();
        assertTrue(source != playing);
        assertEquals(asked.get(0).get("fromindex"), String.valueOf(source));
        assertEquals(source == 0 ? mp4(2001, 1) : hls(2001, 1), player.mPlayerView.getUri().toString());
        // When the last active source cannot be had, the player falls back to the download prompt.
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        ServerUrls.setDomain("http://127.0.0.1:" + closed + "/");
        pickSource(player);
        PopupWindow popup = shadowOf(host.app()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        assertEquals(player.getString(R.string.video_error_text_unknown),
                ((TextView) popup.getContentView().findViewById(R.id.error_message)).getText().toString());
    }

    @Test
    public void aStallOffersTheLineSwitchAndThePickPlaysTheNextActiveLine() {
        // 雨夜追踪 starts on its unnamed HLS line; it stalls on both lines: buffering starts and never ends.
        ShadowMediaPlayer.MediaInfo stalling = clip();
        stalling.scheduleInfoAtOffset(500, MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        media(mp4(1003, 1), stalling);
        media(hls(1003, 1), stalling);
        VideoPlayerActivity player = playEpisode("1003", 1);
        // The first stall reloads the line; the next one offers the switch.
        TextView prompt = (TextView) player.mediaController.findViewById(R.id.tv_media_controller_channel_text);
        for (int i = 0; i < 90 && prompt.getVisibility() != View.VISIBLE; i++) {
            host.run(500);
        }
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertEquals("播放卡顿？试试切换线路", prompt.getText().toString());
        assertTrue(ContentServer.received("app/android_v1.2/play.php").isEmpty());
        int next = player.msgInfo.getActivefrom().get(player.pendingPosition + 1);
        pickSource(player);
        List<Map<String, String>> asked = ContentServer.received("app/android_v1.2/play.php");
        assertEquals(1, asked.size());
        assertEquals(String.valueOf(next), asked.get(0).get("fromindex"));
        assertEquals(next, player.msgInfo.getCurrentfrom());
        assertEquals(next == 0 ? hls(1003, 1) : mp4(1003, 1), player.mPlayerView.getUri().toString());
        // The switch is reported as act=play with fialt 3.
        boolean reported = false;
        for (int i = 0; i < 50 && !reported; i++) {
            host.run(100);
            for (Map<String, String> report : ContentServer.received("?act=play")) {
                reported |= "3".equals(report.get("fialt"));
            }
        }
        assertTrue(reported);
    }

    @Test
    public void aStreamErrorShowsTheCannotPlayPopup() {
        ShadowMediaPlayer.MediaInfo failing = clip();
        failing.scheduleErrorAtOffset(200, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        media(mp4(2001, 3), failing);
        media(hls(2001, 3), failing);
        VideoPlayerActivity player = playEpisode("2001", 3);
        host.run(1_000);
        PopupWindow popup = shadowOf(host.app()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        assertEquals(player.getString(R.string.video_error_text_unknown),
                ((TextView) popup.getContentView().findViewById(R.id.tv_exit_message)).getText().toString());
    }

    @Test
    public void aPanelRefusedOfflineLeavesTheControlsToTheNextTap() {
        VideoPlayerActivity player = playEpisode("2001", 2);
        ConnectivityManager cm = (ConnectivityManager) host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
        tapController(player, R.id.media_controller_episode);
        assertEquals("网络未连接，请检查网络", ShadowToast.getTextOfLatestToast());
        // The controls go by themselves; a tap on the video brings them back.
        host.run(5_000);
        tapVideo(player);
        assertTrue(player.mediaController.isShowing());
    }

    @Test
    public void progressIsSavedToHistoryOnExit() {
        // The config the start fetches turns the statistics on.
        AppContext.getInstance().fetchConfig();
        for (int i = 0; i < 200 && !AppContext.getBoolean("sp_key_is_statistics_record_play", false); i++) {
            host.run(100);
        }
        VideoPlayerActivity player = playEpisode("2001", 2);
        player.seekTo(300_000);
        host.run(5_000);
        host.back();
        host.run(500);
        assertTrue(player.isFinishing());
        HVideoBean saved = HVideoHelp.HELP.loadOneId("2001");
        assertNotNull(saved);
        assertEquals("2", saved.getIndex());
        assertEquals(CLIP_MS, saved.getTotal());
        assertTrue(String.valueOf(saved.getP_index()), saved.getP_index() >= 300_000);
        // The play is reported: its start on the named MP4 line by the statistics (fialt 4), its end
        // by the player and the statistics.
        for (int i = 0; i < 200 && ContentServer.received("?act=play").size() < 3; i++) {
            host.run(100);
        }
        List<Map<String, String>> reports = ContentServer.received("?act=play");
        assertEquals(3, reports.size());
        int starts = 0;
        for (Map<String, String> report : reports) {
            if ("4".equals(report.get("fialt"))) {
                starts++;
                assertEquals("2001/2/直连源", report.get("vid") + "/" + report.get("index") + "/" + report.get("playfrom"));
            }
        }
        assertEquals(1, starts);
        // The details now offer to go on with that episode.
        VideoDesActivity details = openDetails("2001");
        assertEquals(" 继续看第2集", details.tv_resume.getText().toString());
    }

    @Test
    public void sharingInThePlayerReportsSuccess() {
        VideoPlayerActivity player = playEpisode("2001", 1);
        player.seekTo(610_000);
        host.run(2_000);
        // Past ten minutes of a shareable video the share prompt stops the video.
        assertEquals(View.VISIBLE, player.mFullShareView.getVisibility());
        assertFalse(player.mPlayerView.isPlaying());
        player.mFullShareView.findViewById(R.id.iv_wechat).performClick();
        host.run(500);
        assertEquals(Intent.ACTION_CHOOSER, host.external().get(host.external().size() - 1).getAction());
        assertEquals(View.GONE, player.mFullShareView.getVisibility());
        assertTrue(AlreadyShareInfoHelp.HELP.isAlready("2001"));
        assertFalse(player.finishing);
    }

    @Test
    public void aRecommendedAppDownloadsWithTheSystemAndGoesToTheInstaller() {
        VideoDesActivity details = openDetails("2001");
        assertEquals("随手记账", ((TextView) details.mAdAppView1.findViewById(R.id.tv_app_name)).getText().toString());
        details.mAdAppView1.performClick();
        host.run(200);
        DownloadManager dm = (DownloadManager) host.app().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(dm);
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(ServerUrls.apiUrl + "app/apk.php?id=7002", shadowOf(request).getUri().toString());
        // The system fetches the package, then broadcasts the completion.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        host.app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        host.run(200);
        Intent install = host.external().get(host.external().size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    // ---- helpers ----

    private static String mp4(int id, int episode) {
        return ServerUrls.baseDomain + "media/clip.mp4?v=" + id + "&e=" + episode + "&q=hd";
    }

    private static String hls(int id, int episode) {
        return ServerUrls.baseDomain + "media/hls/index.m3u8?v=" + id + "&e=" + episode;
    }

    private static void media(String url, ShadowMediaPlayer.MediaInfo info) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), info);
    }

    /** A clip of CLIP_MS whose first frame renders as playback starts. */
    private static ShadowMediaPlayer.MediaInfo clip() {
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(CLIP_MS, 0);
        info.scheduleInfoAtOffset(100, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        return info;
    }

    /** Opens the details as the app does (string extras id and index) and waits for them. */
    private VideoDesActivity openDetails(String id) {
        Intent intent = new Intent(host.app(), VideoDesActivity.class).putExtra("id", id).putExtra("index", "0");
        VideoDesActivity details = (VideoDesActivity) host.launch(intent);
        for (int i = 0; i < 300 && details.mLLLoading.getVisibility() == View.VISIBLE; i++) {
            host.run(100);
        }
        assertEquals(View.GONE, details.mLLLoading.getVisibility());
        return details;
    }

    /**
     * Taps the episode in the details' strip, or the big play button of a single episode, which has
     * no strip, and waits until the player plays it.
     */
    private VideoPlayerActivity playEpisode(String id, int episode) {
        VideoDesActivity details = openDetails(id);
        if (details.mRvEpisode.getAdapter() == null) {
            details.findViewById(R.id.iv_big_play).performClick();
        } else {
            row(details.mRvEpisode, episode - 1).findViewById(R.id.rl_choose_btn).performClick();
        }
        VideoPlayerActivity player = host.runUntil(VideoPlayerActivity.class, 5_000);
        assertNotNull("screens: " + host.reached(), player);
        surface(player);
        host.run(1_500);
        // The play data comes over the network: wait for playback (bounded), however busy the machine.
        for (int i = 0; i < 200 && !player.mPlayerView.isPlaying(); i++) {
            host.run(100);
        }
        return player;
    }

    /** The player's surface becomes available, as the window system would report it. */
    private void surface(VideoPlayerActivity player) {
        VideoPlayerView view = player.mPlayerView;
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        host.run(300);
    }

    /** Opens the source panel from the controller's source button and taps a source not playing. */
    private void pickSource(VideoPlayerActivity player) {
        tapController(player, R.id.media_controller_channel);
        host.run(600);
        for (int i = 0; i < player.mChannelList.getAdapter().getItemCount(); i++) {
            View channel = row(player.mChannelList, i).findViewById(R.id.tv_channel);
            if (channel.hasOnClickListeners()) {
                channel.performClick();
                break;
            }
        }
        host.run(2_000);
    }

    /** Brings the controls up, as a tap on the video does, and taps one of their buttons. */
    private void tapController(VideoPlayerActivity player, int id) {
        if (!player.mediaController.isShowing()) {
            tapVideo(player);
        }
        player.mediaController.findViewById(id).performClick();
    }

    /** A tap in the middle of the video, which shows the controls when they are hidden. */
    private void tapVideo(VideoPlayerActivity player) {
        View frame = player.baseFrameLayout;
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, frame.getWidth() / 2f, frame.getHeight() / 2f, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, frame.getWidth() / 2f, frame.getHeight() / 2f, 0));
        // The tap is confirmed once no second tap follows.
        host.run(500);
    }

    private View row(RecyclerView list, int position) {
        host.run(200);
        if (list.getChildCount() <= position) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        return list.getChildAt(position);
    }
}
