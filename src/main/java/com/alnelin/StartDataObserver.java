/*
 * Decides whether start records sent by uploadSavedStartData must be kept. A failed request, or a
 * reply whose code is 0, puts the sent text back into the start-data preference; any other reply
 * clears the stored error JSON. The sent text still lacks its closing bracket, so it can join
 * records saved during the request.
 */
package com.alnelin;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.SampleResult;
import com.umeng.analytics.MobclickAgent;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class StartDataObserver implements Observer {
    final AppStartTracker owner;
    final String startData;

    StartDataObserver(AppStartTracker owner, String startData) {
        this.owner = owner;
        this.startData = startData;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object obj) {
        SampleResult result = (SampleResult) obj;
        onResult(result);
    }

    @Override
    public void onError(Throwable e) {
        // 重新保存
        String savedData = AppContext.getString("sp_key_start_data", "");
        // Empty means no record arrived during the request, so the sent text is stored back
        // unchanged.
        if ("".equals(savedData)) {
            AppContext.putString("sp_key_start_data", startData);
        } else {
            if (startData.length() > 5) {
                // substring(1) drops the sent text's leading "[", so saved "[{b}" and sent "[{a}"
                // become "[{b},{a}". Text of five characters or fewer is reported to the analytics
                // agent instead of merged.
                String newStartData = savedData + "," + startData.substring(1, startData.length());
                AppContext.putString("sp_key_start_data", newStartData);
            } else {
                MobclickAgent.reportError(AppContext.getInstance(),
                        "启动数据拼接异常");
            }
        }
    }

    @Override
    public void onComplete() {

    }

    public void onResult(SampleResult result) {
        // A code of 0 counts a statistical_error event and restores the records the same way
        // onError does.
        if (result != null && result.getCode() == 0) {
            MobclickAgent.onEvent(AppContext.getInstance(), "statistical_error");

            // 重新保存
            String savedData = AppContext.getString("sp_key_start_data", "");
            if ("".equals(savedData)) {
                AppContext.putString("sp_key_start_data", startData);
            } else {
                if (startData.length() > 5) {
                    String newStartData = savedData + "," + startData.substring(1, startData.length());
                    AppContext.putString("sp_key_start_data", newStartData);
                } else {
                    MobclickAgent.reportError(AppContext.getInstance(),
                            "启动数据拼接异常");
                }
            }
        } else {
            // 成功,清除错误数据
            AppContext.putString("sp_key_down_error_json", "");
        }
    }
}
