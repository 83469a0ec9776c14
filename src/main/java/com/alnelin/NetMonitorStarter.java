/*
 * Runs a one-time library call guarded by an atomic flag, so any later start call does nothing.
 */
package com.alnelin;

import java.util.concurrent.atomic.AtomicBoolean;

public class NetMonitorStarter {
    static AtomicBoolean started = new AtomicBoolean(false);

    public static synchronized void start() {
        if (started.compareAndSet(false, true)) {
            anet.channel.monitor.b.a().d();
        }
    }
}
