/*
 * Opens the tapped H5 game's download URI in WebActivity. It reads the holder's current gameInfo
 * at click time.
 */
package com.alnelin.movie.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.ui.WebActivity;

class H5GameItemClickListener implements View.OnClickListener {
    final H5GameAdapter.GameHolder holder;
    final H5GameAdapter adapter;

    H5GameItemClickListener(H5GameAdapter.GameHolder holder, H5GameAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Covers a click before the holder has ever been bound.
        if (holder.gameInfo == null) return;
        String downUrl = holder.gameInfo.getDownUri();
        // An empty or null URI does nothing, so rows without a link are not clickable in effect.
        if (!TextUtils.isEmpty(downUrl)){
            WebActivity.start(AppContext.getInstance(),downUrl,true);
        }
    }
}
