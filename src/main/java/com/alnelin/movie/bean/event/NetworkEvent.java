package com.alnelin.movie.bean.event;

/**
 * EventBus event: the network changed; wifi tells whether it is a WIFI connection now.
 */
public class NetworkEvent {
    private boolean wifi;

    public boolean isWifi() {
        return wifi;
    }

    public NetworkEvent(boolean wifi) {
        this.wifi = wifi;
    }
}
