// Stand-in for Play Core's TaskExecutors (tasks.TaskRunners).
package tasks;

import concurrent.MainExecutor;

public final class TaskRunners {
    public static final MainExecutor MAIN_THREAD = new MainExecutor();
}
