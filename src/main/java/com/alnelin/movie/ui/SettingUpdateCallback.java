/*
 * Observes the check-for-update request on the settings screen. The loading indicator is hidden on
 * both the success path and the error path before any message or dialog appears.
 */
package com.alnelin.movie.ui;

import com.alnelin.ErrorReporter;
import com.alnelin.movie.bean.ConfigInfo;
import com.alnelin.movie.bean.ConfigResult;
import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SettingUpdateCallback implements Observer {
  final SettingActivity activity;

  SettingUpdateCallback(SettingActivity ac) {
    this.activity = ac;
  }

  @Override
  public void onSubscribe(Disposable disposable) {
  }

  @Override
  public void onNext(Object pts) {
    this.handleConfigResult((ConfigResult) pts);
  }

  @Override
  public void onError(Throwable e) {
    ErrorReporter.report(e);
    this.activity.hideLoading();
    // After the error is reported, the toast reads no network when the device is offline and the
    // update-check failure message otherwise.
    if(!NetworkUtils.isNetworkConnected(this.activity.context)){
      ToastUtils.showToast("没有网络");
    }else{
      ToastUtils.showToast("检查更新失败");
    }
  }

  @Override
  public void onComplete() {
  }

  public void handleConfigResult(ConfigResult result) {
    this.activity.hideLoading();

    // Only code 1 with a non-null config info opens the update dialog; a null result, another code
    // or a missing config falls through to the failure toast.
    if (result != null && result.getCode() == 1) {
      ConfigInfo info = result.getConfigInfo();
      if (info != null) {
        this.activity.showUpdateDialog(info.getVersionInfo());
        return;
      }
    }

    ToastUtils.showToast("检查更新失败");

  }
}
