/*
 * Holds only a log tag, built once in the static initializer by WorkLogger.tagWithPrefix.
 */
package app.network;

import app.work.WorkLogger;

public final class WorkConstraintsTracker {
    public static final String TAG;

    static {
        String tag = WorkLogger.tagWithPrefix("WorkConstraintsTracker");
        TAG = tag;
    }
}
