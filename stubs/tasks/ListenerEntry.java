// Stand-in for Play Core's task listener entry (tasks.ListenerEntry): a listener and the executor it runs on.
package tasks;

import java.util.concurrent.Executor;

public final class ListenerEntry {
    public final Executor executor;
    public final TaskDoneListener listener;

    public ListenerEntry(Executor executor, TaskDoneListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void call(final SimpleTask task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onDone(task);
            }
        });
    }
}
