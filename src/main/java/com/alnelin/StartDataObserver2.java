/*
 * Handles the response to a start-data upload held in startData. A non-null result with code 0
 * logs the statistical_error analytics event and then stores the start data. Any other result
 * blanks the separate down-error key. A stream error also stores the start data.
 */
package com.alnelin;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.SampleResult;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class StartDataObserver2 implements Observer<SampleResult> {
    final StatsReporter owner;
    final String startData;

    StartDataObserver2(StatsReporter owner, String startData) {
        this.owner = owner;
        this.startData = startData;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(SampleResult value) {
        handleResult(value);
    }

    public void handleResult(SampleResult result) {
        if (result != null && result.getCode() == 0) {
            MobclickAgent.onEvent(AppContext.getInstance(), "statistical_error");
            keepStartData();
        } else {
            // A null result or any non-zero code lands here and leaves the stored start data
            // untouched.
            AppContext.putString("sp_key_down_error_json", "");
        }
    }

    /**
     * Appends to the value under sp_key_start_data. Example: stored "" with startData "abcdef"
     * stores "abcdef". Stored "X" with the same startData stores "X,bcdef", because the first
     * character is dropped. A startData of 5 or fewer characters, such as "abcde", is not stored
     * when something is already saved, and an error is reported instead.
     */
    private void keepStartData() {
        String stored = AppContext.getString("sp_key_start_data", "");
        if ("".equals(stored)) {
            AppContext.putString("sp_key_start_data", startData);
        } else {
            if (startData.length() > 5) {
                AppContext.putString("sp_key_start_data", stored + "," + startData.substring(1, startData.length()));
            } else {
                MobclickAgent.reportError(AppContext.getInstance(), "启动数据拼接异常");
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        keepStartData();
    }

    @Override
    public void onComplete() {

    }
}
