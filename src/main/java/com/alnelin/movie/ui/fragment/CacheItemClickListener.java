/*
 * Handles a tap on a cache list entry by opening the matching download screen. Each tap first logs
 * a "my_cache_item" analytics event, then picks the target activity from the entry's video_id.
 */
package com.alnelin.movie.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alnelin.movie.ui.DownloadedVideoActivity;
import com.alnelin.movie.ui.DownloadingVideoActivity;
import com.umeng.analytics.MobclickAgent;

class CacheItemClickListener implements View.OnClickListener {
  private final MyFragment.CacheAdapter.CacheHolder holder;

  private final MyFragment.CacheAdapter adapter;

  CacheItemClickListener(MyFragment.CacheAdapter.CacheHolder holder,
      MyFragment.CacheAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override public void onClick(View view) {
    MobclickAgent.onEvent(holder.adapter.fragment.getActivity(),"my_cache_item");
    // An entry with an empty video_id does nothing beyond the analytics event.
    if (!TextUtils.isEmpty(holder.info.getVideo_id())) {
      // When video_id is exactly the literal "暂停", the in-progress downloads screen opens with no
      // extras; any other non-empty id opens the downloaded-video screen with video_id and title
      // extras.
      if ("暂停".equals(holder.info.getVideo_id())) {
        Intent intent = new Intent(holder.adapter.fragment.getActivity(), DownloadingVideoActivity.class);
        holder.adapter.fragment.getActivity().startActivity(intent);
      } else {
        Intent intent = new Intent(holder.adapter.fragment.getActivity(), DownloadedVideoActivity.class);
        intent.putExtra("video_id", holder.info.getVideo_id());
        intent.putExtra("title", holder.info.getTitle());
        holder.adapter.fragment.getActivity().startActivity(intent);
      }
    }
  }
}
