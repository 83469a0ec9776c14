/*
 * Consumes the recommendation card response for HomeRecFragment and drives its refresh UI. For
 * each CardBean it may first report the elapsed load time. It may then save the first page to the
 * disk cache, guarded by the static HomeRecFragment.cardSaved flag. If the fragment is still
 * attached, it stops the refresh spinner, records last_ts and hands the boxes to the adapter.
 * Errors are reported and counted as analytics events before the error text is shown, and
 * completion only stops the spinner.
 */
package com.js.movie.ui.fragment.nav;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.js.movie.AppContext;
import com.js.movie.R;
import com.js.movie.bean.CardBean;
import com.js.movie.db.bean.BoxInfo;
import com.js.movie.util.StringUtil;
import com.js.movie.util.ToastUtil;
import com.alnelin.ErrorReporter;
import com.alnelin.ExtendedStatsReporter;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CardObserver implements Observer {
    final HomeRecFragment fragment;
    /**
     * Request start time in milliseconds; a value of 1 or less skips the timing report.
     */
    final long startTime;

    CardObserver(HomeRecFragment fragment, long startTime) {
        this.fragment = fragment;
        this.startTime = startTime;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object value) {
        handleCardResult((CardBean) value);
    }

    public void handleCardResult(CardBean data) {

        // Timing is reported only when channelId is empty and a start time was given. A request
        // started 2500 ms earlier passes 2.5F as the duration.
        if (TextUtils.isEmpty(fragment.channelId) && startTime > 1) {
            float exeDuration = (System.currentTimeMillis() - startTime) / 1000F;
            ExtendedStatsReporter.getInstance().report(1, exeDuration);
        }

        //缓存
        if (fragment.pageIndex == 0 && AppContext.getInstance().getDiskCache() != null && StringUtil.isValid(fragment.channelId) &&
                data != null && !HomeRecFragment.cardSaved) {
            // The static flag is set before saving, so later responses are not cached while it
            // stays true. Only page 0 is cached, and only with a valid channelId and non-null
            // data.
            HomeRecFragment.cardSaved = true;
            // The card is serialized to JSON with the app's Gson and wrapped in a NetworkResponse,
            // so Volley's header parser can build a cache entry. The entry is stored under the key
            // "recommend_card_info".
            Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(new NetworkResponse(AppContext.getInstance().getGson().
                            toJson(data).getBytes()));
            AppContext.getInstance().getDiskCache().put("recommend_card_info", entry);

        }

        // Caching above runs even when the fragment is detached; all view work below needs the
        // fragment to still have a host.
        if (fragment.getHost() == null) {
            return;
        }

        if (fragment.mSwipeRefreshLayout != null) {
            fragment.mSwipeRefreshLayout.setRefreshing(false);
        }

        if (data != null) {
            // lastTs is updated from every non-null response, including the one with no newer
            // data.
            fragment.lastTs = data.getLast_ts();

            // Status 1 means there is no newer data: a toast says so and the adapter is left
            // untouched.
            if (data.getStatus() == 1) {//没有更多数据
                ToastUtil.show(fragment.getContext(), "已是最新数据");
            } else {
                List<BoxInfo> boxInfoList = data.getBoxes();
                if (boxInfoList != null) {
                    // When another page key exists, a placeholder box of type "more" is appended
                    // to the returned list before it reaches the adapter.
                    if (!TextUtils.isEmpty(fragment.nextPageKey)) {
                        BoxInfo lastBane = new BoxInfo();
                        lastBane.setType("more");
                        boxInfoList.add(lastBane);
                    }
                    if (fragment.mLoadingLayout != null) {
                        fragment.mLoadingLayout.setVisibility(View.GONE);
                    }

                    if (fragment.adapter != null) {
                        fragment.adapter.setBoxes(boxInfoList);
                    }
                }
            }

        }
    }

    @Override
    public void onError(Throwable e) {

        // Every error is reported before the host check, so failures are recorded even after
        // detach.
        ErrorReporter.report(e);

        // A timeout sends the timeout event and also the general error event, because it is not a
        // ConnectException.
        if (e instanceof SocketTimeoutException) {
            HashMap<String, String> map = new HashMap<>();
            map.put("request_err", e.getMessage());
            MobclickAgent.onEvent(fragment.getContext(), "time_out_of_getcard", map);
        }
        // Connection failures skip the general error event.
        if (!(e instanceof ConnectException)) {

            HashMap<String, String> map = new HashMap<>();
            map.put("request_err", e.getMessage());
            MobclickAgent.onEvent(fragment.getContext(), "error_of_getcard", map);
        }


        if (fragment.getHost() == null) {
            return;
        }
        if (fragment.mSwipeRefreshLayout != null) {
            fragment.mSwipeRefreshLayout.setRefreshing(false);
        }

        if (fragment.mErrorText != null) {
            // The error text shows the data error message from resources.
            fragment.mErrorText.setText(fragment.getString(R.string.data_error_pop));
        }

    }

    @Override
    public void onComplete() {

        // Completion only stops the refresh spinner, and only while the fragment is attached.
        if (fragment.getHost() == null) {
            return;
        }

        if (fragment.mSwipeRefreshLayout != null) {
            fragment.mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
