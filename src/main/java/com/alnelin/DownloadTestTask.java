/*
 * Runs test downloads of the file list held by AppContext one at a time, collecting a result for
 * each file in a static list. downloadNext starts the file at index, and its listener calls back
 * into it after each file. getResultJson returns that list as JSON once a run has ended with at
 * least one result.
 */
package com.alnelin;

import com.google.gson.Gson;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.StoragePaths;
import com.alnelin.movie.bean.TestFileDownInfo;
import com.alnelin.movie.bean.TestFileDownReturnInfo;
import com.alnelin.movie.download.DownloadManager2;
import com.alnelin.movie.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class DownloadTestTask {

    List<TestFileDownInfo> files;
    static AppLogger log = new AppLogger(DownloadTestTask.class);
    int index = 0;
    long startTime;
    /**
     * Static, like results. begin() resets neither, so later runs append to earlier results.
     */
    private static boolean finished = false;
    static List<TestFileDownReturnInfo> results = new ArrayList<TestFileDownReturnInfo>();

    public void begin() {
        // A null list starts nothing. An empty list ends at once in downloadNext, and finished
        // stays false because there are no results.
        files = AppContext.getInstance().getTestFileDownInfos();
        if (files == null) {
            return;
        }

        index = 0;
        downloadNext();
    }

    public static String  getResultJson() {
        String temp = null;
        // Returns null until a run has finished. A serialization error is logged and also yields
        // null.
        if (finished) {
            Gson gson = new Gson();

            try {
                temp =  gson.toJson(results);
                log.info("下载信息："+temp);
            } catch (Exception e) {
                log.logException(e);
            }
        }
        return temp;
    }


    final void downloadNext() {
        log.info("开始下载（测试）" + index);
        if (files == null) {
            return;
        }

        // Reached once index passes the last element, which ends the run.
        if (index > files.size() - 1) { // end
            if (results.size() > 0) {
                finished = true;
            }

            return;
        }

        // Reset for each file, so the listener's speed covers only that file's download.
        startTime = System.currentTimeMillis();
        // Each file is saved to cacheDir under its own name, with a fresh listener bound to this
        // task.
        DownloadManager2.getInstance().download(AppContext.getInstance(), files.get(index).getUri(), StoragePaths.cacheDir, files.get(index).getName(),
                true, null, AppContext.getInstance().getString(R.string.app_name), new DownloadTestListener(this));

    }
}
