/*
 * Handles the result of an update check on the settings screen. Both the result and the error path
 * first dismiss the loading indicator; a code-1 result with config info opens the update window
 * for its version, and anything else shows a failure toast.
 */
package com.js.movie.ui;

import com.js.movie.bean.ConfigInfo;
import com.js.movie.bean.ConfigResult;
import com.js.movie.util.NetworkUtil;
import com.js.movie.util.ToastUtil;
import com.alnelin.ErrorReporter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class UpdateCheckObserver implements Observer {

    final SettingActivity activity;

    UpdateCheckObserver(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object result) {
        this.handleConfigResult((ConfigResult) result);
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
        activity.dismissLoading();
        // The error toast tells having no network apart from other failures by checking
        // connectivity at that moment.
        if (!NetworkUtil.isNetworkAvailable(activity.context))  {
            ToastUtil.show("没有网络");
        } else {
            ToastUtil.show("检查更新失败");
        }
    }

    @Override
    public void onComplete() {

    }

    public void handleConfigResult(ConfigResult result) {
        activity.dismissLoading();
        if (result != null && result.getCode() == 1) {
            ConfigInfo configInfo = result.getConfigInfo();
            if (configInfo != null) {
                activity.showUpdateWindow(configInfo.getVersionInfo());
                return;
            }
        }
        ToastUtil.show("检查更新失败");
    }
}
