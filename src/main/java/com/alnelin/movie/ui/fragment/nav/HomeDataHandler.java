/*
 * Turns message 102 into a call to the fragment's hideResumeToast; any other what value falls
 * through the switch and is ignored.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.os.Handler;
import android.os.Message;

class HomeDataHandler extends Handler {
    final HomeDataFragment homeFragment;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so this must be
     * built on a Looper thread such as the main thread.
     */
    HomeDataHandler(HomeDataFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    //将消息队列中的消息进行处理，如果设置不同的指令可以分别进行区分处理
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 102:
                homeFragment.hideResumeToast();
                break;
        }
    }
}
