/*
 * Opens the detail screen for one menu row: a click logs the "my_menu_item" analytics event, then
 * starts VideoDesActivity with the row bean's id and index as extras, reaching the activity
 * through the holder's adapter and its fragment.
 */
package com.alnelin.movie.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alnelin.movie.ui.VideoDesActivity;
import com.umeng.analytics.MobclickAgent;

class MenuItemClickListener implements View.OnClickListener {
    final MyFragment.MenuAdapter.MenuHolder holder;
    final MyFragment.MenuAdapter adapter;

    MenuItemClickListener(MyFragment.MenuAdapter.MenuHolder holder, MyFragment.MenuAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(holder.adapter.fragment.getActivity(), "my_menu_item");
        Intent intent = new Intent(holder.adapter.fragment.getActivity(), VideoDesActivity.class);
        // The id is concatenated onto an empty string, so the receiving screen must read "id" as a
        // String, while "index" keeps the getter's own type.
        intent.putExtra("id", "" + holder.bean.getV_id());
        intent.putExtra("index", holder.bean.getV_index());
        holder.adapter.fragment.startActivity(intent);
    }
}
