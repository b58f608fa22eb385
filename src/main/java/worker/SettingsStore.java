/*
 * Thin holder of the SharedPreferences instance it is given; it does no reading or writing of its
 * own.
 */
package worker;

import android.content.SharedPreferences;

/**
 * The storage settings, kept in their own preferences file.
 */
public final class SettingsStore {
    public final SharedPreferences preferences;

    public SettingsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
