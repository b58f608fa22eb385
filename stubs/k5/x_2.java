// Stand-in for Google Mobile Ads' flag registry (k5.x_2): the flags the app reads, all off.
package k5;

import android.content.Context;

public final class x_2 {
    /** Initialize in the background. */
    public static final x_2 k = new x_2(false);
    /** Load app-open ads in the background. */
    public static final x_2 l = new x_2(false);

    public final Boolean value;

    public x_2(Boolean value) {
        this.value = value;
    }

    /** Readies the flags; the stand-in has no remote flags to fetch. */
    public static void a(Context context) {
    }
}
