package executors;

import java.util.concurrent.Executor;

/**
 * Runs storage tasks off the calling thread.
 */
public interface TaskExecutor extends Executor {
}
