// Stand-in for Play Core's TaskCompletionSource (tasks.TaskSource).
package tasks;

public final class TaskSource {
    public final SimpleTask task = new SimpleTask();

    public void setResult(Object result) {
        synchronized (task.lock) {
            if (task.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            task.complete = true;
            task.result = result;
        }
        task.flushListeners();
    }
}
