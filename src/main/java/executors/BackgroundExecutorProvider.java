package util;

import java.util.concurrent.Executors;

import executors.TaskExecutor;
import inject.Provider;

/**
 * Provides the storage background executor: one thread that runs its tasks in order.
 */
public final class Angles implements Provider<TaskExecutor> {
    public static final Angles instance = new Angles();

    @Override
    public TaskExecutor get() {
        return Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "storage-background");
            thread.setDaemon(true);
            return thread;
        })::execute;
    }
}
