/*
 * Opens the sp_options file and keeps one editor on it for the screens to share.
 */
package prayer;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The "sp_options" preferences file, which holds user_city, time_method and ramadan_start next to
 * the saved location read by the home and prayer screens.
 */
public final class AppPreferences {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("sp_options", Context.MODE_PRIVATE);
        // One editor is kept, so edits from different callers pile up until someone commits or
        // applies them.
        editor = preferences.edit();
    }
}
