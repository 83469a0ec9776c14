/*
 * On click, reloads the fragment's card list, or shows a fixed toast when no network connection is
 * available.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import com.js.movie.util.NetworkUtil;
import com.js.movie.util.ToastUtil;

class NetworkRetryClickListener implements View.OnClickListener {
    final HomeDataFragment fragment;

    NetworkRetryClickListener(HomeDataFragment homedatafragment) {
        fragment = homedatafragment;
    }

    /**
     * Not debounced, so every tap while online starts another loadCardList.
     */
    @Override
    public void onClick(View view) {
        if (!NetworkUtil.isNetworkAvailable(fragment.context)) {
            ToastUtil.showToast(fragment.getContext(), "\u8BF7\u68C0\u67E5\u7F51\u7EDC\u94FE\u63A5");
            return;
        } else {
            fragment.loadCardList();
            return;
        }
    }
}
