// Stand-in for AppCompat's app-locales storage (d.t_2): the language tags the app stored, kept in
// the preferences file "app_locales" under "locales".
package d;

import android.content.Context;

public final class t_2 {
    /** The stored language tags; empty when none. */
    public static String b(Context context) {
        return context.getSharedPreferences("app_locales", Context.MODE_PRIVATE).getString("locales", "");
    }
}
