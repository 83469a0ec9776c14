/*
 * Toggles the small player's controller on each emitted value: a visible controller is hidden
 * unless playState is 5, and a hidden one is shown in playState 4 or 5.
 */
package com.alnelin.movie.media;

import android.view.View;
import io.reactivex.functions.Consumer;

import io.reactivex.annotations.NonNull;

class ControllerStateConsumer implements Consumer<Object> {

    final SmallPlayerPreparedListener holder;

    ControllerStateConsumer(SmallPlayerPreparedListener holder) {
        this.holder = holder;
    }

    @Override
    public void accept(@NonNull Object value) {
        // State 5 keeps a visible controller on screen; showing it also needs no progress drag in
        // progress and no lock.
        if (holder.playerView.mControllerLayout.getVisibility() == View.VISIBLE &&
                holder.playerView.playState != 5) {
            holder.playerView.hide();
        } else if ((holder.playerView.playState == 4 || holder.playerView.playState == 5)
                && !holder.playerView.isChangingProgress
                && !holder.playerView.isLocked) {
            holder.playerView.show();
        }
    }

}
