// Stand-in for Google Mobile Ads' AdListener (k4.c_2); AdListener and ads.BannerListener extend it.
package k4;

public abstract class c_2 {
    /** The ad failed to load. */
    public void d(i_2 loadAdError) {
    }

    /** The ad loaded. */
    public void f() {
    }
}
