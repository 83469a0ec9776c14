/*
 * Checks the watch history screen, resuming playback from it, and the watch list, each against the
 * running content server under Robolectric. Each test seeds watch records through watched, builds
 * a screen, drains the main looper with idle, and reads rows through row, which lays the list out
 * so view holders exist. titles gathers the title text of every adapter position, and
 * startedPlayer pops queued start intents until it meets the player. The watch-list test instead
 * drives real activity launches through AppHost: the details screen adds entries, and the menu
 * screen lists, opens and deletes them.
 */
package com.alnelin.movie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alnelin.AppHost;
import com.alnelin.R;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.MovieResult;
import com.alnelin.movie.db.bean.DownloadVideoInfo;
import com.alnelin.movie.db.bean.HVideoBean;
import com.alnelin.movie.db.help.DownLoadHelp;
import com.alnelin.movie.db.help.HVideoHelp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.ContentServer;

/** Watch history, resuming from it, and the watch list, through their screens. */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobTest {

    @Before
    public void setUp() {
        // The server must be up because resuming a video that was not downloaded, and the details
        // screens, fetch from it.
        ContentServer.ensureStarted();
        // As after the splash screen, so BaseActivity does not restart through it.
        AppContext.getInstance().ready = false;
    }

    private static void idle() {
        // Runs every task already posted to the main looper, so lists filled from posted callbacks
        // are complete before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Seeds one watch record through HVideoHelp. The url joins id and index with '&', so ("b",
     * "1") gives "b&1", which the delete test reads back. time decides the order of the list, and
     * position is the resume point that the player intent carries as lastDuration.
     */
    private static void watched(String id, String index, long time, int position) {
        HVideoBean bean = new HVideoBean();
        bean.setUrl(id + "&" + index);
        bean.setVideo_id(id);
        bean.setTittle("Video " + id);
        bean.setIndex(index);
        bean.setType("电视剧");
        bean.setTime(time);
        bean.setP_index(position);
        bean.setTotal(100000);
        HVideoHelp.HELP.add(bean);
    }

    /**
     * A RecyclerView binds holders only during layout, so the list is measured and laid out at a
     * fixed 1080x1920 size before asking for the holder; without this the lookup returns null.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Assumes every row fits in the 1920-pixel layout, because a row that is not laid out has
        // no holder and row would return null.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(list, i).itemView.findViewById(R.id.video_load_title)).getText().toString());
        }
        return titles;
    }

    /** The player started by the screen, skipping any other started activity. */
    private static Intent startedPlayer(Activity activity) {
        Intent intent;
        // getNextStartedActivity removes each intent it returns, so intents before the player are
        // consumed, and a later call will not see the same player intent again.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (VideoPlayerActivity.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Two records share the url "a&1", with times 1000 and 3000. The screen must show one row for
     * a, and it comes before b because 3000 is newer than b's 2000.
     */
    @Test
    public void theHistoryScreenListsWhatWasWatchedNewestFirst() {
        watched("a", "1", 1000, 10);
        watched("b", "3", 2000, 20);
        watched("a", "1", 3000, 30);

        VideoHistoryActivity activity = Robolectric.buildActivity(VideoHistoryActivity.class).setup().get();
        idle();

        List<String> expected = new ArrayList<>();
        expected.add("Video a 第1集");
        expected.add("Video b 第3集");
        assertEquals(expected, titles(activity.mRecyclerView));
    }

    @Test
    public void deleteInEditModeRemovesOnlyTheSelectedEntries() {
        watched("a", "1", 1000, 10);
        watched("b", "1", 2000, 20);
        watched("c", "1", 3000, 30);
        VideoHistoryActivity activity = Robolectric.buildActivity(VideoHistoryActivity.class).setup().get();
        idle();

        // The menu button enters edit mode: its text turns to "完成", and delete stays disabled
        // until a row is selected.
        activity.mMenu.performClick();
        idle();
        assertEquals("完成", activity.mMenu.getText().toString());
        assertFalse(activity.mDeleteBtn.isEnabled());
        // Newest first, position 0 is c (3000) and position 2 is a (1000), so deleting leaves only
        // b, checked through its url "b&1".
        row(activity.mRecyclerView, 0).itemView.performClick();
        row(activity.mRecyclerView, 2).itemView.performClick();
        assertTrue(activity.mDeleteBtn.isEnabled());
        // In edit mode a tap only selects, so no player intent may be queued.
        assertNull("nothing plays in edit mode", startedPlayer(activity));

        activity.mDeleteBtn.performClick();
        idle();

        List<HVideoBean> left = HVideoHelp.HELP.loadAll();
        assertEquals(1, left.size());
        assertEquals("b&1", left.get(0).getUrl());
        assertEquals(1, activity.mRecyclerView.getAdapter().getItemCount());

        // Select all then delete empties the list and leaves edit mode.
        activity.mSelectBtn.performClick();
        idle();
        activity.mDeleteBtn.performClick();
        idle();
        assertTrue(HVideoHelp.HELP.loadAll().isEmpty());
        assertEquals("编辑", activity.mMenu.getText().toString());
        assertFalse(activity.mMenu.isEnabled());
    }

    @Test
    public void tappingAnEntryResumesAtTheSavedPosition() throws Exception {
        // A download in state 3 for video v, episode 2, with a local file path. The resumed player
        // is expected to get that path as its HD url rather than a network address.
        DownloadVideoInfo download = new DownloadVideoInfo();
        download.setFileUrl("http://127.0.0.1/v2.mp4");
        download.setVideoId("v");
        download.setEpisode("2");
        download.setTitle("Video v");
        download.setDownloadState(3);
        download.setFilePath("/sdcard/v2.mp4");
        DownLoadHelp.HELP.add(download);
        // Saved position 42000 must reach the player as lastDuration.
        watched("v", "2", 1000, 42000);

        VideoHistoryActivity activity = Robolectric.buildActivity(VideoHistoryActivity.class).setup().get();
        idle();
        row(activity.mRecyclerView, 0).itemView.performClick();
        idle();

        Intent intent = startedPlayer(activity);
        assertNotNull(intent);
        MovieResult.MsgInfo msg = ((MovieResult) intent.getSerializableExtra("video")).getMsg();
        assertEquals(42000, msg.getLastDuration());
        assertEquals("/sdcard/v2.mp4", msg.getHD().getUrl());

        // Not downloaded: the address is resolved on the content server, then played from there.
        watched("2001", "2", 2000, 1234);
        // The old screen is finished and a new one built so the list reloads. 2001, at time 2000,
        // is now newer than v at 1000 and sits at position 0.
        activity.finish();
        activity = Robolectric.buildActivity(VideoHistoryActivity.class).setup().get();
        idle();
        row(activity.mRecyclerView, 0).itemView.performClick();
        intent = null;
        // Resolving the address runs off the main thread. The loop alternates draining the looper
        // and sleeping 25 ms, for at most 200 rounds (about five seconds), until a player intent
        // is queued.
        for (int i = 0; i < 200 && intent == null; i++) {
            idle();
            intent = startedPlayer(activity);
            Thread.sleep(25);
        }
        assertNotNull(intent);
        msg = ((MovieResult) intent.getSerializableExtra("video")).getMsg();
        assertEquals(1234, msg.getLastDuration());
        assertTrue(msg.getHD().getUrl().contains("media/clip.mp4"));
    }

    @Test
    public void theWatchListAddsFromDetailsListsOpensAndRemoves() {
        AppHost host = new AppHost(null);
        List<String> newestFirst = new ArrayList<>();
        for (String id : new String[]{"1001", "2001"}) {
            // The details screen as the app opens it; its watch-list button adds the video.
            VideoDesActivity details = (VideoDesActivity) host.launch(new Intent(host.app(), VideoDesActivity.class)
                    .putExtra("id", id).putExtra("index", "1"));
            // Waits up to 300 steps of host.run(100) for the loading view to leave VISIBLE, after
            // which lastVideo and the menu button are ready.
            for (int i = 0; i < 300 && details.mLLLoading.getVisibility() == View.VISIBLE; i++) {
                host.run(100);
            }
            details.mVideoMenu.performClick();
            assertTrue(HVideoHelp.HELP.isExist(id));
            // Each title is inserted at the front, so after 1001 and then 2001 the list reads
            // [2001's title, 1001's title], the newest-first order the menu must show.
            newestFirst.add(0, details.lastVideo.getTitle());
            host.back();
            host.run(200);
        }

        VideoMenuActivity menu = (VideoMenuActivity) host.launch(new Intent(host.app(), VideoMenuActivity.class));
        assertEquals(newestFirst, titles(menu.mRecycleView));

        // Row 0 is 2001, the last one added, which the opened details must carry as id.
        row(menu.mRecycleView, 0).itemView.performClick();
        VideoDesActivity opened = host.runUntil(VideoDesActivity.class, 1_000);
        assertNotNull(opened);
        assertEquals("2001", opened.getIntent().getStringExtra("id"));
        host.back();
        host.run(200);
        // Back must return to the same menu instance, not a rebuilt one, so its list and buttons
        // are still the ones under test.
        assertTrue(host.top() == menu);

        // A long press enters edit mode with that entry selected; delete removes only it.
        row(menu.mRecycleView, 1).itemView.performLongClick();
        idle();
        menu.mDeleteBtn.performClick();
        idle();
        assertFalse(HVideoHelp.HELP.isExist("1001"));
        assertTrue(HVideoHelp.HELP.isExist("2001"));
        assertEquals(1, menu.mRecycleView.getAdapter().getItemCount());
        host.close();
    }
}
