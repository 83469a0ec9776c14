/*
 * Callback for one file in a DownloadTestTask run. onSuccess and onFailure each record a result
 * for the owner's current index, delete the downloaded or partial file, advance the index and
 * start the next download. This chains the files one after another.
 */
package com.alnelin;

import com.alnelin.movie.StoragePaths;
import com.alnelin.movie.bean.TestFileDownReturnInfo;
import com.alnelin.movie.download.DownloadError;
import com.alnelin.movie.download.DownloadListener2;
import com.alnelin.movie.download.DownloadManager2;
import com.alnelin.movie.util.FileUtils;

import java.io.File;

class DownloadTestListener implements DownloadListener2 {

    /**
     * Shared with the task: this listener reads files, index and startTime, and it increments
     * index.
     */
    final DownloadTestTask owner;

    DownloadTestListener(DownloadTestTask task) {
        this.owner = task;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFileExist(String uri, File tempFile) {
        // Deletes the temporary file, but records no result and does not call downloadNext, so the
        // chain does not advance from this callback.
        FileUtils.deleteFile(tempFile);
    }

    @Override
    public void onProgress(String uri, long bytesWritten, long totalSize) {

    }

    @Override
    public void onSuccess(String uri, String absolutePath) {
        DownloadTestTask.log.info("下载成功（测试）" + uri);
        // Size is in KB through integer division. Example: 5120 KB downloaded in 2500 ms gives 2 s
        // and so 2560 KB/s. Any run under 1000 ms divides by 1.
        long size = FileUtils.getSize(absolutePath) / 1024;
        // at least one second, so that fast downloads do not divide by zero
        int averageSpeed = (int) (size / Math.max(1L, (System.currentTimeMillis() - owner.startTime) / 1000));
        TestFileDownReturnInfo result = new TestFileDownReturnInfo();
        // index still points at this file here; it is incremented only after the result is stored.
        result.setId(owner.files.get(owner.index).getId());
        result.setAverageSpeed(averageSpeed);
        result.setDownState(1);

        DownloadTestTask.results.add(result);

        FileUtils.deleteFile(new File(absolutePath));
        // Must come before downloadNext so that the next call picks the following file, or ends
        // the run after the last one.
        owner.index++;
        owner.downloadNext();
    }

    @Override
    public void onFailure(String uri, DownloadError error) {
        DownloadTestTask.log.info("下载失败（测试）" + uri);
        TestFileDownReturnInfo result = new TestFileDownReturnInfo();
        result.setId(owner.files.get(owner.index).getId());
        result.setAverageSpeed(0);
        result.setDownState(0);

        DownloadTestTask.results.add(result);

        // Cancels the transfer, then deletes the partial file at cacheDir plus the file name,
        // which is the same location downloadNext asked for.
        DownloadManager2.getInstance().cancel(uri);
        FileUtils.deleteFile(new File(StoragePaths.cacheDir + owner.files.get(owner.index).getName()));
        owner.index++;
        owner.downloadNext();
    }

    @Override
    public void onPause() {

    }
}
