/*
 * Static readers of the saved home location: coordinates through PrefsStore, the city name
 * straight from the sp_options preferences, plus an empty listener for the review task.
 */
package app.prayer;

import android.content.Context;

import app.settings.PrefsStore;
import tasks.SimpleTask;
import tasks.TaskDoneListener;

/**
 * Reads of the saved location for the home screen.
 */
public final class AppUtils {

    /** A saved coordinate ("lat", "long"), stored as a float by PrefsStore; 0 when none is saved. */
    public static double getDouble(Context context, String key) {
        // The stored float is widened to double, so the result carries only float precision.
        return new PrefsStore().getFloatSetting(context, key);
    }

    /** The saved city name ("user_city" in "sp_options"), or null when none is saved. */
    public static String getCity(Context context) {
        return context.getSharedPreferences("sp_options", Context.MODE_PRIVATE).getString("user_city", null);
    }

    /**
     * Runs when the in-app review flow has ended. The review API does not tell whether the user
     * left a review, so the app simply carries on.
     */
    public static final class ReviewFlowListener implements TaskDoneListener {
        @Override
        public void onDone(SimpleTask task) {
        }
    }
}
