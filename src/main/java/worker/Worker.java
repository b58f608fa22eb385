/*
 * Holds the executor its tasks are posted to and a volatile started flag, so a write from an
 * executor thread is seen by other threads.
 */
package worker;

import executors.TaskExecutor;

/**
 * Background worker of the storage; its tasks run on executor.
 */
public final class Worker {
    public final TaskExecutor executor;
    /**
     * Set once a start task (code 0) has run.
     */
    public volatile boolean started;

    public Worker(TaskExecutor executor) {
        this.executor = executor;
    }
}
