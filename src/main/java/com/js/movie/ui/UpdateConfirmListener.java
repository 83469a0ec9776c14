/*
 * Confirm-button callback for the update window. When installReady is true it installs the fixed
 * file in PathConfig.apkDir; otherwise it downloads at once on Wi-Fi, or first shows a
 * RequestWindow whose right button starts the same download through DownloadConfirmClickListener.
 */
package com.js.movie.ui;

import android.view.Gravity;

import com.js.movie.PathConfig;
import com.js.movie.R;
import com.js.movie.bean.VersionInfo;
import com.js.movie.util.AppLaunchUtil;
import com.js.movie.util.NetworkUtil;
import com.js.movie.widget.pop.QYUpdateWindow;
import com.js.movie.widget.pop.RequestWindow;

class UpdateConfirmListener implements QYUpdateWindow.ConfirmListener {

    final SettingActivity activity;
    final boolean installReady;
    final VersionInfo versionInfo;

    UpdateConfirmListener(SettingActivity activity, boolean installReady, VersionInfo versionInfo) {
        this.activity = activity;
        this.installReady = installReady;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onConfirmClick() {
        if (installReady) {
            AppLaunchUtil.installApk(activity.getBaseContext(),
                    PathConfig.apkDir + "video-install.apk");
        } else {
            // Off Wi-Fi the download waits for the user's confirmation; only the right button gets
            // a listener here.
            if (!NetworkUtil.isWifiConnected(activity.context)) {
                new RequestWindow.Builder(activity.getBaseContext())
                        .setTitle((CharSequence) activity.getString(R.string.title_pop_update))
                        .setMessage((CharSequence) activity.getString(R.string.message_pop_update_no_wifi))
                        .setLeftText(activity.getString(R.string.btn_cancel))
                        .setRightText(activity.getString(R.string.btn_confirm))
                        .setRightClickListener(new DownloadConfirmClickListener(this))
                        .create()
                        .showAtLocation(activity.mCacheSize, Gravity.CENTER, 0, 0);
            } else {
                // On Wi-Fi the same downloadApk call runs directly, with no prompt.
                activity.downloadApk(versionInfo, true);
            }
        }
    }
}
