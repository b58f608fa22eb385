// Stand-in for Google Play services' Task: an already finished piece of work; failure listeners are
// called on the main thread, as the real Task does by default.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
    private final Exception exception;

    private Task(Exception exception) {
        this.exception = exception;
    }

    public static <T> Task<T> forResult(T result) {
        // Drops the result, which Play services' Task keeps for getResult and success listeners.
        return new Task<>(null);
    }

    public static <T> Task<T> forException(Exception e) {
        return new Task<>(e);
    }

    public Task<TResult> addOnFailureListener(final OnFailureListener listener) {
        if (exception != null)
            new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(exception));
        return this;
    }
}
