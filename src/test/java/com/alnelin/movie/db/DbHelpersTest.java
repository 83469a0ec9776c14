/*
 * Checks the download table that DownLoadHelp.HELP keeps. Adding the same URL twice leaves one
 * row, and pausing changes the stored state. Recording a file path moves a download from the
 * loading list to the cache list, and deleting removes both the row and the file. The steps run in
 * order on the one shared helper, and each relies on the rows the step before left behind.
 */
package com.alnelin.movie.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.db.bean.DownloadVideoInfo;
import com.alnelin.movie.db.help.DownLoadHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

/** The local database's rules that downloads rest on. */
@RunWith(RobolectricTestRunner.class)
public class DbHelpersTest {

    /**
     * Only the URL, video id, episode and date differ between calls; every entry starts in state 5
     * and has a title built from its id.
     */
    private static DownloadVideoInfo download(String url, String videoId, String episode, long date) {
        DownloadVideoInfo info = new DownloadVideoInfo();
        info.setFileUrl(url);
        info.setVideoId(videoId);
        info.setEpisode(episode);
        info.setTitle("Video " + videoId);
        info.setDownloadState(5);
        info.setDownloadDate(date);
        return info;
    }

    @Test
    public void aDownloadIsUniqueByUrlAndMovesFromLoadingToCacheWhenDone() throws Exception {
        DownLoadHelp help = DownLoadHelp.HELP;
        help.add(download("http://127.0.0.1/a1.mp4", "a", "1", 1));
        help.add(download("http://127.0.0.1/a1.mp4", "a", "1", 1));
        help.add(download("http://127.0.0.1/b1.mp4", "b", "1", 2));
        // Three adds but two rows: the second add of the a1 URL creates no new entry.
        assertEquals(2, help.loadLoadingAll().size());
        assertEquals("b", help.isExistInfo("b", "1").getVideoId());

        help.pauseToWait();
        // The a1 entry was added in state 5 and reads state 1 after pauseToWait.
        assertEquals(1, help.unique("http://127.0.0.1/a1.mp4").getDownloadState());

        File file = new File(AppContext.getInstance().getFilesDir(), "a1.mp4");
        assertTrue(file.createNewFile());
        help.updateFilePath("http://127.0.0.1/a1.mp4", file.getAbsolutePath());
        List<DownloadVideoInfo> loading = help.loadLoadingAll();
        assertEquals(1, loading.size());
        assertEquals("b", loading.get(0).getVideoId());
        // loadCache(true) puts an entry with the video id LOADING_GROUP_ID first, then the
        // finished downloads, which here is only a.
        List<DownloadVideoInfo> cache = help.loadCache(true);
        assertEquals(DownLoadHelp.LOADING_GROUP_ID, cache.get(0).getVideoId());
        assertEquals("a", cache.get(1).getVideoId());
        assertNull("unchanged since the last call", help.loadCache(false));

        // The row is looked up again by URL so that the delete gets the stored entry with its file
        // path.
        help.deleteDataAndFile(AppContext.getInstance(), help.unique("http://127.0.0.1/a1.mp4"));
        assertNull(help.unique("http://127.0.0.1/a1.mp4"));
        // deleteDataAndFile removes the file created above as well as the row.
        assertFalse(file.exists());
    }
}
