/*
 * Downloads the configured test files one at a time into the cache directory and collects a speed
 * record for each, so the results can be reported as JSON. start loads the file list, and
 * downloadNext fetches the file at fileIndex. SpeedTestCallback records each outcome and calls
 * downloadNext again until the index passes the last file. testResults and finished are static, so
 * every instance shares them.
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

public class SpeedTestDownloader {
    private static boolean finished;
    static List<TestFileDownReturnInfo> testResults;
    static AppLogger logger = new AppLogger(SpeedTestDownloader.class);
    int fileIndex;
    long startTime;
    List<TestFileDownInfo> testFiles;

    static {
        finished = false;
        testResults = new ArrayList<>();
    }

    public SpeedTestDownloader() {
        this.fileIndex = 0;
    }

    public void start() {
        this.testFiles = AppContext.getInstance().getTestFileDownInfos();
        if (this.testFiles == null) {
            return;
        }
        this.fileIndex = 0;
        downloadNext();
    }

    final void downloadNext() {
        logger.info("开始下载（测试）" + this.fileIndex);
        if (this.testFiles == null) {
            return;
        }
        // Past the last file, finished becomes true only if at least one result was recorded;
        // otherwise the run ends with finished unchanged.
        if (this.fileIndex > this.testFiles.size() - 1) {
            if (testResults.size() <= 0) {
                return;
            }
            finished = true;
        } else {
            // Stamped just before each download, so the callback measures that file alone.
            this.startTime = System.currentTimeMillis();
            DownloadManager2.getInstance().download(AppContext.getInstance(),
                    this.testFiles.get(this.fileIndex).getUri(), StoragePaths.cacheDir,
                    this.testFiles.get(this.fileIndex).getName(), true, null,
                    AppContext.getInstance().getString(R.string.app_name),
                    new SpeedTestCallback(this));
        }
    }

    public static String getResultJson() {
        String str = null;
        // Returns null until a run has finished, and also when Gson throws.
        if (finished) {
            try {
                str = new Gson().toJson(testResults);
                logger.info("下载信息：" + str);
            } catch (Exception e) {
                logger.logException(e);
            }
        }
        return str;
    }
}
