/*
 * Receives the result of each speed-test download and moves SpeedTestDownloader on to its next
 * file. Success records the file's id with an average speed and state 1, while failure records
 * speed 0 and state 0. Both paths delete the file, add the record to the shared testResults,
 * increment fileIndex and call downloadNext, so the files download one after another.
 */
package com.alnelin;

import com.alnelin.movie.StoragePaths;
import com.alnelin.movie.bean.TestFileDownReturnInfo;
import com.alnelin.movie.download.DownloadError;
import com.alnelin.movie.download.DownloadListener2;
import com.alnelin.movie.download.DownloadManager2;
import com.alnelin.movie.util.DeviceIdStore;

import java.io.File;

class SpeedTestCallback implements DownloadListener2 {
    final SpeedTestDownloader owner;

    SpeedTestCallback(SpeedTestDownloader speedTestDownloader) {
        this.owner = speedTestDownloader;
    }

    @Override // com.alnelin.movie.download.DownloadListener2
    public void onStart() {
    }

    @Override // com.alnelin.movie.download.DownloadListener2
    public void onProgress(String str, long j, long j2) {
    }

    @Override // com.alnelin.movie.download.DownloadListener2
    public void onSuccess(String str, String str2) {
        SpeedTestDownloader.logger.info("下载成功（测试）" + str);
        // at least one second, so that fast downloads do not divide by zero
        long elapsedSeconds = Math.max(1L, (System.currentTimeMillis() - this.owner.startTime) / 1000);
        // The size divided by 1024, then divided by whole seconds, all in integer division: a size
        // of 5242880 after 4500 ms gives 5242880/1024 = 5120, then 5120/4 = 1280.
        int averageSpeed = (int) ((DeviceIdStore.getPathSize(str2) / 1024) / elapsedSeconds);
        TestFileDownReturnInfo testFileDownReturnInfo = new TestFileDownReturnInfo();
        // fileIndex still points at the file that just finished, because it is only incremented
        // below.
        testFileDownReturnInfo.setId(this.owner.testFiles.get(this.owner.fileIndex).getId());
        testFileDownReturnInfo.setAverageSpeed(averageSpeed);
        testFileDownReturnInfo.setDownState(1);
        SpeedTestDownloader.testResults.add(testFileDownReturnInfo);
        DeviceIdStore.deleteRecursively(new File(str2));
        SpeedTestDownloader speedTestDownloader = this.owner;
        speedTestDownloader.fileIndex++;
        speedTestDownloader.downloadNext();
    }

    @Override // com.alnelin.movie.download.DownloadListener2
    public void onFailure(String str, DownloadError downloadError) {
        SpeedTestDownloader.logger.info("下载失败（测试）" + str);
        TestFileDownReturnInfo testFileDownReturnInfo = new TestFileDownReturnInfo();
        testFileDownReturnInfo.setId(this.owner.testFiles.get(this.owner.fileIndex).getId());
        testFileDownReturnInfo.setAverageSpeed(0);
        testFileDownReturnInfo.setDownState(0);
        SpeedTestDownloader.testResults.add(testFileDownReturnInfo);
        // The failed download is cancelled before its cache file is removed, and the file's path
        // is rebuilt from cacheDir and the test file's name.
        DownloadManager2.getInstance().cancel(str);
        DeviceIdStore.deleteRecursively(
                new File(StoragePaths.cacheDir + this.owner.testFiles.get(this.owner.fileIndex).getName()));
        SpeedTestDownloader speedTestDownloader = this.owner;
        speedTestDownloader.fileIndex++;
        speedTestDownloader.downloadNext();
    }

    @Override // com.alnelin.movie.download.DownloadListener2
    public void onPause() {
    }

    @Override
    public void onFileExist(String str, File file) {
        // An existing file is deleted without recording a result or advancing the index.
        DeviceIdStore.deleteRecursively(file);
    }
}
