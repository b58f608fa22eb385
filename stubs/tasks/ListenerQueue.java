// Stand-in for Play Core's task listener queue: listeners wait here until the task completes.
package tasks;

import java.util.ArrayDeque;

public final class ListenerQueue {
    private final ArrayDeque<ListenerEntry> entries = new ArrayDeque<>();

    public synchronized void add(ListenerEntry entry) {
        entries.add(entry);
    }

    /** Calls and drops every waiting listener, once the task is complete. */
    public void flush(SimpleTask task) {
        synchronized (task.lock) {
            if (!task.complete) {
                return;
            }
        }
        while (true) {
            ListenerEntry entry;
            synchronized (this) {
                entry = entries.poll();
            }
            if (entry == null) {
                return;
            }
            entry.call(task);
        }
    }
}
