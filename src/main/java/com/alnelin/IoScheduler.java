package com.alnelin;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The scheduler for network and disk work.
 */
public class IoScheduler {

    public static Scheduler io() {
        return Schedulers.io();
    }
}
