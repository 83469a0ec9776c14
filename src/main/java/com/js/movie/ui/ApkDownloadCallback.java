/*
 * Relays download events for an update package to MainActivity's install window. Progress becomes
 * a percentage and is pushed onto the UI thread through DownloadProgressRunnable. On success an
 * ApkInstallRunnable is posted to the activity's handler and the bar is filled. Errors post a
 * DownloadErrorRunnable. The runnables read this object's fields, so the format, install mode and
 * version info are fixed when the callback is built.
 */
package com.js.movie.ui;

import com.js.movie.bean.VersionInfo;
import com.js.movie.download.DownloadError;
import com.js.movie.download.DownloadListener2;

import java.io.File;
import java.text.DecimalFormat;

class ApkDownloadCallback implements DownloadListener2 {
        final MainActivity activity;
        final DecimalFormat decimalFormat;
        /**
         * Read by ApkInstallRunnable: when true the downloaded file is installed directly,
         * otherwise the install window is shown again.
         */
        final boolean localInstall;
        final VersionInfo versionInfo;

        ApkDownloadCallback(MainActivity activity, DecimalFormat decimalFormat, boolean localInstall, VersionInfo versionInfo) {
            this.activity = activity;
            this.decimalFormat = decimalFormat;
            this.localInstall = localInstall;
            this.versionInfo = versionInfo;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onProgress(String url, long progress, long length) {
            // Float division, so 512 of 2048 bytes gives 25.0; a zero length gives NaN or infinity
            // rather than an exception.
            float prog = (float) progress / (float) length * 100F;
            if (activity.installUpdateWindow != null) {
                // Updates are dropped while the activity is finishing; the runnable checks the
                // progress view again once it runs on the UI thread.
                if (activity.installUpdateWindow.mUpdateProgress != null && !activity.isFinishing()) {
                    activity.runOnUiThread(new DownloadProgressRunnable(this, prog));
                }
            }
        }

        @Override
        public void onStop() {

        }

        @Override
        public void onSuccess(String url, String path) {
            // The install step is queued before the bar is set to 100, so the handler runs it
            // after this callback returns.
            activity.handler.post(new ApkInstallRunnable(this, path));
            if (activity.installUpdateWindow != null) {
                if (!activity.isFinishing() && activity.installUpdateWindow.mUpdateProgress != null) {
                    activity.installUpdateWindow.mUpdateProgress.setProgress(100.0F);
                }
            }
        }

        @Override
        public void onFileCreated(String url, File file) {

        }

        @Override
        public void onError(String url, final DownloadError e) {
            activity.handler.post(new DownloadErrorRunnable(this, e));
        }
    }
