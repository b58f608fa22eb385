// Stand-in for Google Mobile Ads' FullScreenContentCallback (k.c_2).
package k;

public abstract class c_2 {
    /** The app passes the callback's kind; the stand-in ads do not need it. */
    public c_2(int kind) {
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
