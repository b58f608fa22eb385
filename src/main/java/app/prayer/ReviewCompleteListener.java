/*
 * Continues an in-app review once the request for review info finishes; a failed request does
 * nothing. If reviewInfo.m() is true, a new task is completed at once with a null result.
 * Otherwise the Play Core dialog wrapper activity is started with the confirmation intent and a
 * result receiver bound to a TaskSource, whose task completes later. In both cases an
 * AppUtils.ReviewFlowListener is attached on the main-thread executor to run when that task
 * completes.
 */
package app.prayer;

import android.content.Intent;

import com.example.myramazancalender.MainActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import concurrent.MainExecutor;
import review.ReviewClient;
import review.ReviewResultReceiver;
import tasks.ListenerEntry;
import tasks.SimpleTask;
import tasks.TaskDoneListener;
import tasks.TaskRunners;
import tasks.TaskSource;

public final class ReviewCompleteListener implements TaskDoneListener {
    public final MainActivity activity;
    public final ReviewClient reviewManager;

    public ReviewCompleteListener(MainActivity activity, ReviewClient reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public void onDone(SimpleTask request) {
        MainActivity activity = this.activity;
        ReviewClient reviewManager = this.reviewManager;
        if (request.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) request.getResult();
            SimpleTask task;
            if (reviewInfo.m()) {
                task = new SimpleTask();
                // Completion is checked and set under the task's lock, so a second completion
                // throws IllegalStateException instead of overwriting the result.
                synchronized(task.lock) {
                    boolean notComplete = !task.complete;
                    if (notComplete) {
                        task.complete = true;
                        task.result = null;
                    } else {
                        throw new IllegalStateException("Task is already complete");
                    }
                }
                // Runs any listeners already registered on the task. None have been added yet at
                // this point.
                task.listeners.flush(task);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.f());
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskSource taskSource = new TaskSource();
                // The receiver is built with the review client's handler and the TaskSource, which
                // ties the wrapper's reply to taskSource.task.
                intent.putExtra("result_receiver", new ReviewResultReceiver(reviewManager.handler, taskSource));
                activity.startActivity(intent);
                task = taskSource.task;
            }
            AppUtils.ReviewFlowListener listener = new AppUtils.ReviewFlowListener();
            MainExecutor executor = TaskRunners.MAIN_THREAD;
            // In the immediate branch the listener is added after the task was already flushed, so
            // flushListeners runs again to reach it.
            task.listeners.add(new ListenerEntry(executor, listener));
            task.flushListeners();
        }
    }

}
