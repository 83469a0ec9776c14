/*
 * Handles confirm in the main activity's update window. A forced update installs the APK already
 * saved in the cache directory. Otherwise the network decides: Wi-Fi downloads at once, another
 * connection first asks through a RequestWindow whose right button starts the download, and no
 * connection shows a toast.
 */
package com.alnelin.movie.ui;

import android.view.Gravity;

import com.alnelin.R;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.StoragePaths;
import com.alnelin.movie.bean.VersionInfo;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.util.ToastUtils;
import com.alnelin.movie.widget.pop.QYUpdateWindow;
import com.alnelin.movie.widget.pop.RequestWindow;

class MainUpdateWindowListener implements QYUpdateWindow.UpdateWindowCallback {
    final MainActivity activity;
    final boolean forceUpdate;
    final VersionInfo versionInfo;

    MainUpdateWindowListener(MainActivity activity, boolean forceUpdate, VersionInfo versionInfo) {
        this.activity = activity;
        this.forceUpdate = forceUpdate;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onConfirm() {
        // The forced path downloads nothing and expects the package at cacheDir plus
        // video-install.apk.
        if (forceUpdate) {
            //安装
            AppUtils.installApk(activity.getBaseContext(), StoragePaths.cacheDir + "video-install.apk");
        } else {

            if (NetworkUtils.isNetworkConnected(activity)) {
                if (NetworkUtils.isWifiConnected(activity)) {
                    activity.downloadApk(versionInfo, true);
                } else {
                    // Only the right button gets a listener here, MainUpdateWindowConfirmClick,
                    // which starts the same download as the Wi-Fi branch.
                    RequestWindow window = new RequestWindow.Builder(activity.getBaseContext()).setTitle(activity.getString(R.string.title_pop_update)).setMessage(activity.getString(R.string.message_pop_update_no_wifi)).setLeftText(activity.getString(R.string.btn_cancel)).setRightText(activity.getString(R.string.btn_confirm)).setRightClickListener(new MainUpdateWindowConfirmClick(this)).build();
                    // The view pager serves as the anchor view, and the prompt is centered over
                    // it.
                    window.showAtLocation(activity.mViewPager, Gravity.CENTER, 0, 0);

                }
            } else {
                ToastUtils.showToast(AppContext.getInstance(), activity.getString(R.string.video_error_no_network));
            }
        }
    }

}
