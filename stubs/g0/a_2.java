// Stand-in for AndroidX's BuildCompat check (g0.a_2): whether the device runs API 33 or later.
package g0;

import android.os.Build;

public final class a_2 {
    public static boolean a() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
