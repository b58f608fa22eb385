// Stand-in for Play Core's OnCompleteListener (tasks.TaskDoneListener).
package tasks;

public interface TaskDoneListener {
    void onDone(SimpleTask task);
}
