// Stand-in for Google Mobile Ads' logger (k5.o4_2): writes to logcat under the tag "Ads".
package k5;

import android.util.Log;

public final class o4_2 {
    public static void b(String message) {
        Log.i("Ads", message);
    }

    public static void d(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void f(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
