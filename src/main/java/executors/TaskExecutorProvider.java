/*
 * Singleton provider that adapts the JVM's common ForkJoinPool to TaskExecutor.
 */
package executors;

import java.util.concurrent.ForkJoinPool;

import inject.Provider;

/**
 * Provides the executor for storage input and output: the shared pool of daemon threads.
 */
public final class TaskExecutorProvider implements Provider<TaskExecutor> {
    public static final TaskExecutorProvider instance = new TaskExecutorProvider();

    @Override
    public TaskExecutor get() {
        // Every get returns a view onto the same shared pool; nothing new is created.
        return ForkJoinPool.commonPool()::execute;
    }
}
