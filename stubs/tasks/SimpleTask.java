// Stand-in for Play Core's Task (tasks.SimpleTask): completed with a result by TaskSource or by
// its caller; the stand-in review flow never fails.
package tasks;

public final class SimpleTask {
    public final Object lock = new Object();
    public boolean complete;
    public Object result;
    public final ListenerQueue listeners = new ListenerQueue();

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete;
        }
    }

    public Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            return result;
        }
    }

    public void flushListeners() {
        listeners.flush(this);
    }
}
