/*
 * Click handler for a row of MyFragment's menu list: it logs an analytics event, then opens
 * VideoDesActivity for the row's video. The activity and fragment are reached through the holder's
 * adapter.
 */
package com.js.movie.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.js.movie.ui.VideoDesActivity;
import com.umeng.analytics.MobclickAgent;

class MyMenuItemClickListener implements View.OnClickListener {
    final MyFragment.MenuAdapter adapter;
    final MyFragment.MenuAdapter.MenuHolder holder;

    MyMenuItemClickListener(MyFragment.MenuAdapter.MenuHolder menuHolder, MyFragment.MenuAdapter menuAdapter) {
        this.holder = menuHolder;
        this.adapter = menuAdapter;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(this.holder.adapter.fragment.getActivity(), "my_menu_item");
        Intent intent = new Intent(this.holder.adapter.fragment.getActivity(), VideoDesActivity.class);
        // The id is turned into a String before it is put, so the receiver must read it as a
        // string extra; index is put with its own type.
        intent.putExtra("id", this.holder.item.getV_id() + "");
        intent.putExtra("index", this.holder.item.getV_index());
        this.holder.adapter.fragment.startActivity(intent);
    }
}
