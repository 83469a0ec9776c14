/*
 * Decides what confirming the update window does, based on the version's update type, the force
 * flag and whether Wi-Fi is connected. A forced update installs the package already in the cache
 * directory. Otherwise the download starts in the background, except that when the update type is
 * 0 and Wi-Fi is off, the user is asked first.
 */
package com.alnelin.movie.ui;

import android.view.Gravity;

import com.alnelin.R;
import com.alnelin.movie.StoragePaths;
import com.alnelin.movie.bean.VersionInfo;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.util.ToastUtils;
import com.alnelin.movie.widget.pop.QYUpdateWindow;
import com.alnelin.movie.widget.pop.RequestWindow;

class UpdateWindowConfirmListener implements QYUpdateWindow.UpdateWindowCallback {

    final MainActivity activity;
    final VersionInfo info;
    final boolean force;

    UpdateWindowConfirmListener(MainActivity activity, VersionInfo versionInfo, boolean forceUpdate) {
        this.activity = activity;
        this.info = versionInfo;
        this.force = forceUpdate;
    }

    @Override
    public void onConfirm() {
        // Type 0 closes the window; any other type keeps it open and shows an in-progress toast.
        if (info.getUpdateType() == 0)
            activity.updateWindow.dismiss();
        else
            ToastUtils.showToast("正在更新，请稍等...");
        // The forced path skips downloading and expects video-install.apk to exist already.
        if (force) {
            String fileName = StoragePaths.cacheDir + "video-install.apk";
            AppUtils.installApk(activity, fileName);
        } else {
            // A non-zero type downloads at once, whatever the network.
            if (info.getUpdateType() != 0) {
                activity.downloadUpdateInBackground(info, true);
            } else {//如果非wifi网络下更新提醒
                // Off Wi-Fi the download waits for the prompt's right button, handled by
                // NoWifiUpdateClickListener; the left button only cancels.
                if (!NetworkUtils.isWifiConnected(activity.getBaseContext())) {
                    new RequestWindow.Builder(activity)
                            .setTitle(activity.getString(R.string.title_pop_update))
                            .setMessage(activity.getString(R.string.message_pop_update_no_wifi))
                            .setLeftText(activity.getString(R.string.btn_cancel))
                            .setRightText(activity.getString(R.string.btn_confirm))
                            .setRightClickListener(new NoWifiUpdateClickListener(this))
                            .build()
                            .showAtLocation(activity.mViewPager, Gravity.CENTER, 0, 0);
                } else {
                    activity.downloadUpdateInBackground(info, true);
                }
            }
        }
    }
}
