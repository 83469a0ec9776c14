package com.alnelin.movie.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.alnelin.movie.bean.event.NetworkEvent;
import com.alnelin.movie.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered by MainActivity for CONNECTIVITY_ACTION. networkState holds the last known state,
 * 821 on WIFI and 769 otherwise; when a broadcast changes it, a NetworkEvent goes out on EventBus
 * (MyFragment and DownloadingVideoActivity react to it).
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    public static int networkState;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        boolean wifi = NetworkUtils.isWifiConnected(context);
        int state = wifi ? 821 : 769;
        // The sticky broadcast delivered on registration repeats the state MainActivity already
        // set, so it sends nothing.
        if (state != networkState) {
            networkState = state;
            EventBus.getDefault().post(new NetworkEvent(wifi));
        }
    }
}
