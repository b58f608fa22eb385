/*
 * Singleton provider of a serial storage executor.
 */
package executors;

import java.util.concurrent.Executors;

import inject.Provider;

/**
 * Provides the storage background executor: one thread that runs its tasks in order.
 */
public final class BackgroundExecutorProvider implements Provider<TaskExecutor> {
    public static final BackgroundExecutorProvider instance = new BackgroundExecutorProvider();

    @Override
    public TaskExecutor get() {
        // Each get builds a new single-thread executor, so tasks are ordered only among callers
        // sharing one returned instance.
        return Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "storage-background");
            // A daemon thread does not keep the JVM alive.
            thread.setDaemon(true);
            return thread;
        })::execute;
    }
}
