// Stand-in for Google Mobile Ads' LoadAdError (k4.i_2); LoadAdError and ads.LoadError extend it.
package k4;

public class i_2 {
    public final String b;

    public i_2(String message) {
        this.b = message;
    }
}
