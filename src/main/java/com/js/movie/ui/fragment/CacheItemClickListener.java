/*
 * Handles a tap on a cache row in MyFragment. It logs the my_cache_item analytics event, then
 * opens either the downloading screen or the downloaded-videos screen for the row's item.
 */
package com.js.movie.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.js.movie.ui.DownloadedVideoActivity;
import com.js.movie.ui.DownloadingVideoActivity;
import com.umeng.analytics.MobclickAgent;

class CacheItemClickListener implements View.OnClickListener {

    final MyFragment.CacheAdapter.CacheHolder holder;

    final MyFragment.CacheAdapter adapter;

    CacheItemClickListener(MyFragment.CacheAdapter.CacheHolder holder, MyFragment.CacheAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(holder.adapter.fragment.getActivity(), "my_cache_item");
        // A row with an empty video id only records the analytics event.
        if (!TextUtils.isEmpty(holder.item.getVideo_id())) {
            // A video_id equal to this literal opens DownloadingVideoActivity with no extras; any
            // other id opens DownloadedVideoActivity with video_id and title.
            if ("暂停".equals(holder.item.getVideo_id())) {
                Intent intent = new Intent(holder.adapter.fragment.getActivity(), DownloadingVideoActivity.class);// 正在下载页面
                holder.adapter.fragment.getActivity().startActivity(intent);
            } else {
                Intent intent = new Intent(holder.adapter.fragment.getActivity(), DownloadedVideoActivity.class);// 已下载页面
                intent.putExtra("video_id", holder.item.getVideo_id());
                intent.putExtra("title", holder.item.getTitle());
                holder.adapter.fragment.getActivity().startActivity(intent);
            }
        }
    }
}
