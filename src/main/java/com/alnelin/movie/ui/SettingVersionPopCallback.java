/*
 * Decides what the update window's confirm button does for one version. With force set it installs
 * the APK already saved in the cache directory. Otherwise it downloads the update, first asking
 * through a request window when the device is not on Wi-Fi. Only the window's right button gets a
 * listener here, so the left (cancel) button starts nothing.
 */
package com.alnelin.movie.ui;

import com.alnelin.R;
import com.alnelin.movie.StoragePaths;
import com.alnelin.movie.bean.VersionInfo;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.widget.pop.QYUpdateWindow;
import com.alnelin.movie.widget.pop.RequestWindow;

class SettingVersionPopCallback implements QYUpdateWindow.UpdateWindowCallback {
  final SettingActivity activity;
  final boolean force;
  final VersionInfo info;

  SettingVersionPopCallback(SettingActivity activity, boolean force, VersionInfo info) {
    this.activity = activity;
    this.force = force;
    this.info = info;
  }

  @Override
  public void onConfirm() {
    if (force) {
      AppUtils.installApk(this.activity.getBaseContext(), StoragePaths.cacheDir + "video-install.apk");
    } else {
      if (!NetworkUtils.isWifiConnected(activity.context)) {
        // not on wifi: ask before downloading the update
        RequestWindow.Builder builder = new RequestWindow.Builder(this.activity.getBaseContext());
        CharSequence title = activity.getString(R.string.title_pop_update),
            message = activity.getString(R.string.message_pop_update_no_wifi);
        String cancel = activity.getString(R.string.btn_cancel),
            confirm = activity.getString(R.string.btn_confirm);

        // The right-button listener reads this callback's activity and info fields to start the
        // download.
        RequestWindow windo = builder.setTitle(title)
            .setMessage(message)
            .setLeftText(cancel)
            .setRightText(confirm)
            .setRightClickListener(new SettingRequestWindowClickListener(this))
            .build();

        // Gravity 17 is Gravity.CENTER, so the prompt is centered in the window that holds the
        // cache size view; that view serves only as the anchor.
        windo.showAtLocation(activity.mCacheSize, 17, 0, 0);

      } else {
        // On Wi-Fi the download starts at once, with no prompt.
        activity.downloadUpdate(info, true);
      }
    }
  }
}
