// Stand-in for Google Mobile Ads' AdSize (k4.f_2): a banner width and height in dp.
package k4;

import android.content.Context;

public class f_2 {
    /** The standard 320x50 banner. */
    public static final f_2 i = new f_2(320, 50);
    /** A size that could not be worked out. */
    public static final f_2 q = new f_2(0, 0);

    public final int width;
    public final int height;
    /** Set when the size was computed for the screen (an adaptive banner). */
    public boolean d;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Height in pixels. */
    public int a(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    /** Width in pixels. */
    public int b(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
