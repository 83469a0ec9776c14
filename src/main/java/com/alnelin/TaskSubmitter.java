/*
 * Accepts a Task for submission and returns a Future for it.
 */
package com.alnelin;

import java.util.concurrent.Future;

public interface TaskSubmitter {
    interface Task {

    }

    Future submit(final Task task);
}
