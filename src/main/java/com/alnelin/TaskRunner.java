package com.alnelin;

/**
 * Work SystemService holds while it runs: on the service's destroy it is run a last time, then
 * ended.
 */
public interface TaskRunner {

    void run();

    void end();
}
