/*
 * Consumer that toggles the small player's control panel each time it accepts a value, reading all
 * state from the player view reached through the prepared-listener holder.
 */
package com.js.movie.media;

import android.view.View;

import com.alnelin.ValueConsumer;

import io.reactivex.annotations.NonNull;

class ControllerAutoHideConsumer implements ValueConsumer<Object> {
    final SmallVideoPreparedListener holder;

    ControllerAutoHideConsumer(SmallVideoPreparedListener holder) {
        this.holder = holder;
    }

    @Override
    public void accept(@NonNull Object o) {
        // A visible panel stays up in state 5. A hidden one reappears only in state 4 or 5, and
        // never during a progress drag or an active gesture.
        if (holder.playerView.mControllerLayout.getVisibility() == View.VISIBLE && holder.playerView.playState != 5) {
            holder.playerView.hideController();//隐藏控制面板
        } else if ((holder.playerView.playState == 4 || holder.playerView.playState == 5)
                && (!holder.playerView.changingProgress && !holder.playerView.gestureActive)) {
            holder.playerView.showController();
        }
    }
}
