// Stand-in for Google Play services' Preconditions (b5.n) as the ads code calls it.
package b5;

import android.os.Looper;

public final class n {
    public static <T> T g(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void d() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
