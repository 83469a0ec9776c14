/*
 * Runs when the user confirms an update. Update type 0 closes the window, while any other type
 * keeps it open and shows a waiting toast. Next, the APK is installed if installNow is set.
 * Otherwise the download starts at once, unless the type is 0 and Wi-Fi is off; then a prompt asks
 * first and RetryInstallClickListener starts the download.
 */
package com.js.movie.ui;

import android.view.Gravity;

import com.js.movie.R;
import com.js.movie.PathConfig;
import com.js.movie.bean.VersionInfo;
import com.js.movie.util.AppLaunchUtil;
import com.js.movie.util.NetworkUtil;
import com.js.movie.util.ToastUtil;
import com.js.movie.widget.pop.QYUpdateWindow;
import com.js.movie.widget.pop.RequestWindow;

class UpdateWindowCallback2 implements QYUpdateWindow.ConfirmListener {
    final VersionInfo info;
    final boolean installNow;
    final MainActivity activity;

    UpdateWindowCallback2(MainActivity activity, VersionInfo info, boolean installNow) {
        this.activity = activity;
        this.info = info;
        this.installNow = installNow;
    }

    @Override
    public void onConfirmUpdate() {
        if (info.getUpdateType() == 0) {
            activity.updateWindow.dismiss();
        } else {
            ToastUtil.show("正在更新，请稍等...");
        }
        if (installNow) {
            // downloadDir is joined to the file name without a separator, so it must end with one.
            AppLaunchUtil.installApk(activity, PathConfig.downloadDir + "video-install.apk");
        } else if (info.getUpdateType() != 0) {
            // Non-zero update types download even without Wi-Fi and show no prompt.
            activity.downloadUpdateDefault(info, true);
        } else if (!NetworkUtil.isWifiConnected(activity.getBaseContext())) {
            // The prompt's cancel button gets no listener here.
            RequestWindow window = new RequestWindow.Builder(activity)
                    .setTitle((CharSequence) activity.getString(R.string.title_pop_update))
                    .setMessage((CharSequence) activity.getString(R.string.message_pop_update_no_wifi))
                    .setLeftText(activity.getString(R.string.btn_cancel))
                    .setRightText(activity.getString(R.string.btn_confirm))
                    .setRightClickListener(new RetryInstallClickListener(this))
                    .create();
            window.showAtLocation(activity.mViewPager, Gravity.CENTER, 0, 0);
        } else {
            activity.downloadUpdateDefault(info, true);
        }
    }
}
