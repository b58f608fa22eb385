// Stand-in for Google Mobile Ads' FullScreenContentCallback (k.c_2).
package k;

public abstract class c_2 {
    /** The callback's kind as the app passes it; the stand-in ads do not use it. */
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    /** The ad was dismissed. */
    public void e() {
    }

    /** The ad failed to show. */
    public void g() {
    }

    /** The ad was shown. */
    public void i() {
    }
}
