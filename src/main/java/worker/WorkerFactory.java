/*
 * Creates a new Worker on each get(), backed by whatever executor TaskExecutorProvider.instance
 * hands out.
 */
package worker;

import executors.TaskExecutorProvider;
import factories.Factory;

public final class WorkerFactory implements Factory<Worker> {
    @Override
    public Worker get() {
        return new Worker(TaskExecutorProvider.instance.get());
    }
}
