/*
 * On a row click, opens the bound game's download URI in WebActivity with the application context;
 * nothing happens before the holder is bound or when the URI is empty.
 */
package com.js.movie.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.js.movie.AppContext;
import com.js.movie.ui.WebActivity;

class H5GameClickListener implements View.OnClickListener {
  final H5GameAdapter.GameHolder holder;
  final H5GameAdapter adapter;

  H5GameClickListener(H5GameAdapter.GameHolder holder, H5GameAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override public void onClick(View view) {
    if (holder.info == null) return;
    String url = holder.info.getDownUri();
    if (!TextUtils.isEmpty(url)){
      WebActivity.start(AppContext.getInstance(),url,true);
    }
  }
}
