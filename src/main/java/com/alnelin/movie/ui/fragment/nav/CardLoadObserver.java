/*
 * RxJava observer for a card-list request in HomeRecFragment. On success, it may report load time
 * and save the first recommend response to the Volley disk cache. If the fragment is still
 * attached, it then stops the refresh spinner and passes the returned boxes to the adapter. On
 * failure, it reports the throwable, logs analytics events, and shows an error message. Every path
 * that touches views first checks getHost, because the reply can arrive after the fragment has
 * been detached.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.alnelin.R;
import com.alnelin.ErrorReporter;
import com.alnelin.StatisticsReporter;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.CardBean;
import com.alnelin.movie.db.bean.BoxInfo;
import com.alnelin.movie.util.StringUtils;
import com.alnelin.movie.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CardLoadObserver implements Observer {
    final HomeRecFragment fragment;
    final long startTime;

    /**
     * startTime is a System.currentTimeMillis value taken when the request began; values of 1 or
     * less turn off the load-time report.
     */
    CardLoadObserver(HomeRecFragment fragment, long startTime) {
        this.fragment = fragment;
        this.startTime = startTime;
    }

    @Override
    public void onNext(Object object) {
        // Each emitted item is cast to CardBean, so any other type fails with ClassCastException.
        onCardLoaded((CardBean) object);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    public void onCardLoaded(CardBean response) {
        // Load time is reported only when no channelId is set. Elapsed milliseconds are turned
        // into seconds: a request started 2500 ms ago reports 2.5.
        if (TextUtils.isEmpty(this.fragment.channelId) && this.startTime > 1) {
            StatisticsReporter.getInstance().reportLoadTime(1,  (float) (System.currentTimeMillis() - this.startTime) / 1000.0f);
        }
        // the first recommend page is written to the disk cache only once
        if (this.fragment.tabIndex == 0 && AppContext.getInstance().getDiskCache() != null && StringUtils.isValid(this.fragment.channelId) && response != null && !HomeRecFragment.cardCacheSaved) {
            // The static flag is set before writing, so the cache is written at most once per
            // process even if later loads succeed.
            HomeRecFragment.cardCacheSaved = true;
            // The response is serialized to JSON with Gson, wrapped in a NetworkResponse, and
            // turned into a Cache.Entry by HttpHeaderParser, then stored under the key
            // recommend_card_info.
            Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(new NetworkResponse(AppContext.getInstance().getGson().toJson(response).getBytes()));
            AppContext.getInstance().getDiskCache().put("recommend_card_info", entry);
        }
        if (this.fragment.getHost() != null) {
            if (this.fragment.mSwipeRefreshLayout != null) {
                this.fragment.mSwipeRefreshLayout.setRefreshing(false);
            }
            if (response != null) {
                // lastTs is saved before the status check, so it advances even when the server
                // reports nothing new.
                this.fragment.lastTs = response.getLast_ts();
                if (response.getStatus() == 1) {
                    // Status 1 means the data is already the latest; a toast says so, and the
                    // current boxes are kept.
                    ToastUtils.showToast(this.fragment.getContext(), "已是最新数据");
                    return;
                }
                List<BoxInfo> data = response.getBoxes();
                if (data != null) {
                    // When a moreUrl exists, a box of type more is appended to the end of the
                    // returned list itself, so it always comes last.
                    if (!TextUtils.isEmpty(this.fragment.moreUrl)) {
                        BoxInfo more = new BoxInfo();
                        more.setType("more");
                        data.add(more);
                    }
                    if (this.fragment.mLoadingLayout != null) {
                        this.fragment.mLoadingLayout.setVisibility(View.GONE);
                    }
                    if (this.fragment.adapter != null) {
                        // The adapter receives the list only when the boxes are non-null; a null
                        // list leaves the loading view and the old content in place.
                        this.fragment.adapter.setBoxes(data);
                    }
                }
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Every error is reported, whatever its type.
        ErrorReporter.report(throwable);
        if (throwable instanceof SocketTimeoutException) {
            HashMap<String, String> map = new HashMap<>();
            map.put("request_err", throwable.getMessage());
            MobclickAgent.onEvent(this.fragment.getContext(), "time_out_of_getcard", map);
        }
        // Any error other than ConnectException is also logged as error_of_getcard, so a timeout
        // produces both events.
        if (!(throwable instanceof ConnectException)) {
            HashMap<String, String> notNetworkerror = new HashMap<>();
            notNetworkerror.put("request_err", throwable.getMessage());
            MobclickAgent.onEvent(this.fragment.getContext(), "error_of_getcard", notNetworkerror);
        }
        if (this.fragment.getHost() != null) {
            if (this.fragment.mSwipeRefreshLayout != null) {
                this.fragment.mSwipeRefreshLayout.setRefreshing(false);
            }
            if (this.fragment.mErrorText != null) {
                // The error text is set only while attached and bound; the refresh spinner is
                // stopped first.
                this.fragment.mErrorText.setText(this.fragment.getString(R.string.data_error_pop));
            }
        }
    }

    @Override
    public void onComplete() {
        // The spinner is also stopped on completion, which covers streams that finish without an
        // emitted item.
        if (this.fragment.getHost() != null && this.fragment.mSwipeRefreshLayout != null) {
            this.fragment.mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
