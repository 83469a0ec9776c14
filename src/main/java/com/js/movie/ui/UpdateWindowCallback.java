/*
 * Handles the update window's confirm button. For a local install it installs a fixed APK from the
 * download directory. Otherwise it checks the network: on Wi-Fi it starts the download directly,
 * and on other connections it first shows a confirmation window whose right button starts the
 * download. With no network it only shows a toast.
 */
package com.js.movie.ui;

import android.view.Gravity;

import com.js.movie.AppContext;
import com.js.movie.PathConfig;
import com.js.movie.R;
import com.js.movie.bean.VersionInfo;
import com.js.movie.util.AppLaunchUtil;
import com.js.movie.util.NetworkUtil;
import com.js.movie.util.ToastUtil;
import com.js.movie.widget.pop.QYUpdateWindow;
import com.js.movie.widget.pop.RequestWindow;

class UpdateWindowCallback implements QYUpdateWindow.ConfirmListener {
    final MainActivity activity;
    final boolean localInstall;
    /**
     * Held so UpdateConfirmClickListener can start the download for this version.
     */
    final VersionInfo versionInfo;

    UpdateWindowCallback(MainActivity activity, boolean localInstall, VersionInfo versionInfo) {
        this.activity = activity;
        this.localInstall = localInstall;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onConfirm() {
        // The file name is fixed, so a local install only works if the package was saved under
        // that name in the download directory.
        if (localInstall) {
            AppLaunchUtil.installApk(activity.getBaseContext(), PathConfig.DOWNLOAD_DIR + "video-install.apk");
        } else {
            if (NetworkUtil.isNetworkAvailable(activity)) {
                if (!NetworkUtil.isWifi(activity)) {
                    // Only the right button gets a listener here; it downloads through
                    // UpdateConfirmClickListener.
                    new RequestWindow.Builder(activity.getBaseContext())
                            .setTitle(activity.getString(R.string.title_pop_update))
                            .setMessage(activity.getString(R.string.message_pop_update_no_wifi))
                            .setLeftText(activity.getString(R.string.btn_cancel))
                            .setRightText(activity.getString(R.string.btn_confirm))
                            .setRightClickListener(new UpdateConfirmClickListener(this))
                            .create()
                            .showAtLocation(activity.mViewPager, Gravity.CENTER, 0, 0);
                } else {
                    activity.downloadUpdate(versionInfo, true);
                }
            } else {
                ToastUtil.show(AppContext.getInstance(), activity.getString(R.string.video_error_no_network));
            }
        }
    }
}
