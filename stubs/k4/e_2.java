// Stand-in for Google Mobile Ads' AdRequest (k4.e_2); AdRequest and ads.BannerRequest extend it.
package k4;

public class e_2 {
    /** The builder the request was made from. */
    public final a_2 a;

    public e_2(a_2 builder) {
        this.a = builder;
    }

    /** Stand-in for AdRequest.Builder: the stand-in ads take no targeting. */
    public static class a_2 {
    }
}
